/*
 * Shows the arrow image only when the watched text spans three or more lines, and checks this on a
 * global layout pass.
 */
package app.framework.common.ui.comment

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import app.framework.common.ui.bookdetail.FolderTextView

class ArrowVisibilityListener(private val folderText: FolderTextView, private val arrowView: ImageView) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (folderText.lineCount > 0) {
            arrowView.visibility = if (folderText.lineCount >= 3) View.VISIBLE else View.GONE
            // The listener removes itself only after the line count is nonzero, so earlier layout
            // passes keep it waiting.
            folderText.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
}
