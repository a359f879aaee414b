/*
 * Switches the comment screen between its resting input row and the real input row as the watched
 * layout becomes ready or stale.
 */
package app.framework.common.ui.reader.dialog.comment

import android.view.View
import app.ui.widget.ViewLayoutWatcher

class CommentFloatKeyboardListener(val fragment: CommentFloatFragment) : ViewLayoutWatcher.Listener{

    override fun onLayoutReady() {
        // Clears focus on the real input before it is hidden.
        fragment.binding.realInput.clearFocus()
        fragment.binding.inputGroup.visibility = View.VISIBLE
        fragment.binding.realInputGroup.visibility = View.GONE
    }

    override fun onLayoutStale() {
        fragment.binding.inputGroup.visibility = View.GONE
        fragment.binding.realInputGroup.visibility = View.VISIBLE

    }

}
