package app.framework.common.ui.bookdetail.epoxy_models

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

/** The row shown in place of the detail body while it loads: a centred progress indicator. */
class ModelLoadingBindingModel_ : DetailViewItemModel<FrameLayout>("detailLoadingItem") {

    override fun createView(context: Context) = FrameLayout(context).apply {
        val padding = (24 * resources.displayMetrics.density).toInt()
        setPadding(0, padding, 0, padding)
        addView(ProgressBar(context), FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER
        ))
    }

    override fun attributes() = emptyList<Any?>()
}
