/*
 * A Dialog with the DefaultDialog style that hosts a given content view and sizes its window to
 * 70% of the screen width when created. show and dismiss swallow exceptions, and show is skipped
 * unless the owner context is an Activity that is not finishing.
 */
package app.framework.common.view.actiondialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.idealfic.app.R

class BaseDialog(
    var ownerContext: Context,
    @set:JvmName("setDialogContentView")
    var contentView: View
) : Dialog(ownerContext, R.style.DefaultDialog) {
    var gravity: Int = 0

    //是否点击dialog外消失
    val canceledOnTouchOutside: Boolean = true

    /**
     * Width is scaled to 70%, for example 1080 px gives 756; height is used as given. Zero or a
     * negative value leaves that dimension of the window unchanged.
     */
    fun setWindowSize(width: Int, height: Int) {
        window?.let {
            val params = it.attributes
            if (width > 0) {
                params.width = (0.7 * width).toInt()
            }
            if (height > 0) {
                params.height = height
            }
            it.attributes = params
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentView)
        contentView.viewTreeObserver.addOnGlobalLayoutListener(ActionDialogLayoutListener(this))
        // A height of 0 means only the width is changed.
        setWindowSize(context.resources.displayMetrics.widthPixels, 0)
        // canceledOnTouchOutside is always true, so this runs on first show and replaces the false
        // that AbstractActionDialog.createDialog set right after construction.
        setCanceledOnTouchOutside(canceledOnTouchOutside)
    }

    override fun show() {
        val ownerContext = this.ownerContext
        // Any other owner context, such as an application context, makes show silently do nothing.
        val isContextCorrect = ownerContext is Activity && !ownerContext.isFinishing
        if (isContextCorrect) {
            try {
                super.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun dismiss() {
        try {
            // An exception from super.dismiss is discarded, so dismiss never throws.
            super.dismiss()
        } catch (e: Exception) {
        }
    }

    /** The height the layout listener last capped the window at; 0 while uncapped. */
    @JvmField
    var maxHeight: Int = 0
}
