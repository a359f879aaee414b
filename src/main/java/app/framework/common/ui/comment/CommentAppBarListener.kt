/*
 * Switches the heading with the app bar state. Collapsed shows the book name in the toolbar and
 * hides the separate title view, while expanded and idle do the reverse.
 */
package app.framework.common.ui.comment

import android.view.View
import com.google.android.material.appbar.AppBarLayout

class CommentAppBarListener(private val fragment: CommentFragment) : AppBarStateChangeListener() {
    override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
        when (state) {
            State.EXPANDED -> {
                fragment.mBinding.collapsingToolbarLayout.title = ""
                fragment.mBinding.bookTitle.visibility = View.VISIBLE
            }
            State.COLLAPSED -> {
                // INVISIBLE rather than GONE keeps the title's space, so the layout does not shift
                // while the bar collapses.
                fragment.mBinding.bookTitle.visibility = View.INVISIBLE
                fragment.mBinding.collapsingToolbarLayout.title = fragment.book?.bookName
            }
            State.IDLE -> {
                fragment.mBinding.collapsingToolbarLayout.title = ""
                fragment.mBinding.bookTitle.visibility = View.VISIBLE
            }
        }
    }
}
