package app.framework.common.ui.home.model_helpers

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder

/**
 * The viewHolder is managed for you through [ViewBindingHolder], so you just need to override
 * [bind].
 */
abstract class ViewBindingEpoxyModelWithHolder<T : androidx.viewbinding.ViewBinding> : EpoxyModelWithHolder<ViewBindingHolder>() {

    /**
     * The holder gets this model's runtime class, not the parent. The unchecked cast in bind
     * relies on the resulting binding being T.
     */
    override fun createNewHolder(parent: ViewParent) = ViewBindingHolder(javaClass)

    override fun bind(holder: ViewBindingHolder) {
        @Suppress("UNCHECKED_CAST")
        (holder.viewBinding as T).bind()
    }

    abstract fun T.bind()
}
