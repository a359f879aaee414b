/*
 * Work posted for the library fragment. Mode 0 scrolls the shelf list to the top if the fragment
 * is visible. Any other mode shows the drag guide on the first shelf entry. dragGuideTarget builds
 * the highlight step that points at a given view, with a white tip text.
 */
package app.framework.common.ui.library

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.idealfic.app.R
import group.deny.highlight.HighlightImpl
import highlight.HighlightParameter

class LibraryRunnable(val fragment: LibraryFragment, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                if (fragment.isVisible) {
                    fragment.mBinding.shelfList.smoothScrollToPosition(0)
                }
            }

            else -> {
                // The guide needs a visible, attached fragment whose first item is laid out; if no
                // cover view is found, nothing happens.
                if (fragment.isVisible && !fragment.isDetached) {
                    val cover = fragment.selectAdapter.getViewByPosition(
                        0,
                        R.id.library_book_root
                    )
                    var holderCV = fragment.selectAdapter.getViewByPosition(
                        0,
                        R.id.item_shelf_cover_wrap
                    )
                    // fall back to the folder cover when the book cover is missing or hidden
                    if (holderCV == null ||
                        (cover != null && cover.visibility != View.VISIBLE)
                    ) {
                        holderCV = fragment.selectAdapter.getViewByPosition(
                            0,
                            R.id.item_shelf_cover_wrap_folder
                        )
                    }
                    // Before showing, it scrolls to the top, marks the fragment initialized and
                    // clears the user preferences cache. Dismissal is handed to
                    // dragGuideOnDismiss.
                    if (holderCV != null) {
                        fragment.mBinding.shelfList.smoothScrollToPosition(0)
                        fragment.isInitialized = true
                        fragment.viewModel.userUseCase.resetCache()
                        val highlight = HighlightImpl(fragment.requireActivity())
                        val parameter = { holderCV!!.dragGuideTarget() }
                        // The step is added only while this highlight is not already showing.
                        if (!highlight.isShowing) {
                            highlight.highlightParameters.add(listOf(parameter()))
                        }
                        highlight.onDismissListener = { fragment.dragGuideOnDismiss() }
                        highlight.show()
                    }
                }
            }

        }
    }
}

/**
 * The drag guide's step: this cover is highlighted, with a tip below it telling that a book can be
 * held and dragged onto another to make a collection.
 */
fun View.dragGuideTarget(): HighlightParameter = HighlightParameter().apply {
    highlightView = this@dragGuideTarget
    tipsView = TextView(context).apply {
        setText(R.string.library_drag_guide)
        setTextColor(Color.WHITE)
    }
}
