/*
 * Base Epoxy model that gets its ViewBinding from a bind method found by reflection on the
 * subclass, caches it on the item view and passes it to the subclass's bind.
 */
package app.framework.common.ui.home.model_helpers

import android.view.View
import androidx.annotation.LayoutRes
import com.airbnb.epoxy.EpoxyModel
import com.idealfic.app.R
import java.lang.reflect.Method

abstract class ViewBindingKotlinModel<T : androidx.viewbinding.ViewBinding>
    (
    @LayoutRes private val layoutRes: Int
) : EpoxyModel<View>() {

    private val bindingMethod: Method by lazy {
        getBindMethodFrom(javaClass)
    }

    override fun bind(view: View) {
        // Reusing the binding tagged on a recycled view skips the reflective call on later binds.
        var viewBinding = view.getTag(R.id.epoxy_viewbinding) as? androidx.viewbinding.ViewBinding
        if (viewBinding == null) {
            viewBinding = bindingMethod.invoke(null, view) as T
            view.setTag(R.id.epoxy_viewbinding, viewBinding)
        }
        @Suppress("UNCHECKED_CAST")
        bind(viewBinding as T)
    }

    override fun getDefaultLayout(): Int = layoutRes

    abstract fun bind(binding: T)
}
