/*
 * An abstract list model whose bound hint row forwards any click to listener, which is read when
 * the click happens.
 */
package app.framework.common.ui.bookdetail.epoxy_models

import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import app.ui.binding.HintBinding

abstract class DetailCommentEntrance:ViewBindingEpoxyModelWithHolder<HintBinding>() {

    @JvmField var listener: (() -> Unit)?=null
    override fun HintBinding.bind() {
        root.setOnClickListener {
            listener?.invoke()
        }
    }
}
