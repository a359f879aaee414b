package app.framework.common.ui.home.epoxy_models

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel

/**
 * Base of the home models whose item view is built in code rather than inflated from a layout:
 * the view fills the row's width and wraps its content. View type 0 lets Epoxy give each model
 * class a view type of its own.
 */
abstract class ViewItemModel<V : View>(private val create: (Context) -> V) : EpoxyModel<V>() {

    override fun buildView(parent: ViewGroup): View = create(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    override fun getViewType(): Int = 0

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount
}
