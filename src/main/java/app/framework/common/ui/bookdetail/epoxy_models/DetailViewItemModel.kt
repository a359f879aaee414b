package app.framework.common.ui.bookdetail.epoxy_models

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel

/**
 * Base of the detail rows whose view is built in code: full width, wrapped height, one view type
 * per model class. Two models are equal when their attributes are, so an unchanged row is not
 * bound again.
 */
abstract class DetailViewItemModel<V : View>(private val defaultId: String) : EpoxyModel<V>() {

    protected abstract fun createView(context: Context): V

    /** The values the row shows; a listener counts by its presence only. */
    protected abstract fun attributes(): List<Any?>

    override fun buildView(parent: ViewGroup): View = createView(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    override fun getViewType(): Int = 0

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

    fun useDefaultId() = apply { id(defaultId) }

    /** Records a change to the model before it is made, as every setter must. */
    protected fun <T> mutate(value: T): T {
        onMutation()
        return value
    }

    override fun equals(other: Any?): Boolean =
        other === this || (other is DetailViewItemModel<*> && other.javaClass == javaClass &&
            super.equals(other) && other.attributes() == attributes())

    override fun hashCode(): Int = 31 * super.hashCode() + attributes().hashCode()
}
