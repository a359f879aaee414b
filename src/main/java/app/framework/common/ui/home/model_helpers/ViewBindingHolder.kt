package app.framework.common.ui.home.model_helpers

import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyHolder
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.util.concurrent.ConcurrentHashMap

/**
 * Holder of [ViewBindingEpoxyModelWithHolder]: binds the item view once, through the static
 * bind(View) of the binding class that the model class names as its type argument.
 */
class ViewBindingHolder(private val epoxyModelClass: Class<*>) : EpoxyHolder() {
    lateinit var viewBinding: ViewBinding

    override fun bindView(itemView: View) {
        viewBinding = getBindMethodFrom(epoxyModelClass).invoke(null, itemView) as ViewBinding
    }
}

private val bindMethodByClass = ConcurrentHashMap<Class<*>, Method>()

/**
 * Walks up from the model class to the first superclass whose type arguments hold a ViewBinding
 * class, and returns that class's static bind(View). Cached per model class.
 */
internal fun getBindMethodFrom(modelClass: Class<*>): Method =
    bindMethodByClass.getOrPut(modelClass) {
        var type: Class<*>? = modelClass
        var bindingClass: Class<*>? = null
        while (type != null && bindingClass == null) {
            val superType = type.genericSuperclass
            if (superType is ParameterizedType) {
                bindingClass = superType.actualTypeArguments
                    .filterIsInstance<Class<*>>()
                    .firstOrNull { ViewBinding::class.java.isAssignableFrom(it) }
            }
            type = type.superclass
        }
        (bindingClass ?: throw IllegalStateException("No ViewBinding type argument on $modelClass"))
            .getDeclaredMethod("bind", View::class.java)
    }
