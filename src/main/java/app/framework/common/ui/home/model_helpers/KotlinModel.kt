package app.framework.common.ui.home.model_helpers

import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.airbnb.epoxy.EpoxyModel
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A convenience base class for [EpoxyModel].
 *
 * You'll need to override [bind] and use [bind] field delegate to get views from the item view.
 */
abstract class KotlinModel(@LayoutRes private val layoutRes: Int) : EpoxyModel<View>() {
    private var view: View? = null

    override fun bind(view: View) {
        this.view = view
        bind()
    }

    /**
     * Clearing the reference makes reads after unbind fail instead of reaching a recycled view.
     */
    override fun unbind(view: View) {
        this.view = null
    }

    override fun getDefaultLayout(): Int {
        return layoutRes
    }

    /**
     * Each read looks the view up on the currently bound view. Reading outside bind/unbind, or
     * with an ID missing from the layout, throws IllegalStateException.
     */
    fun <V : View> bind(@IdRes id: Int) = object : ReadOnlyProperty<KotlinModel, V> {
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: KotlinModel, property: KProperty<*>) =
            view?.findViewById(id) as V? ?: throw IllegalStateException(
                "View ID $id for " +
                        "'${property.name}' not found."
            )
    }

    abstract fun bind()
}
