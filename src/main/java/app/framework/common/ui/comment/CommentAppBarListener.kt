package app.framework.common.ui.comment

import android.view.View
import com.google.android.material.appbar.AppBarLayout

class CommentAppBarListener(private val fragment: CommentFragment) : AppBarStateChangeListener() {
    /**
     * The title moves into the collapsing toolbar only when fully collapsed; expanded and idle
     * both keep the separate title view. A null sortOption leaves the collapsed title empty.
     */
    override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
        when (state) {
            State.EXPANDED -> {
                fragment.binding.collapsingToolbar.title = ""
                fragment.binding.toolbarTitle.visibility = View.VISIBLE
            }
            State.COLLAPSED -> {
                fragment.binding.toolbarTitle.visibility = View.INVISIBLE
                fragment.binding.collapsingToolbar.title = fragment.sortOption?.bookName
            }
            State.IDLE -> {
                fragment.binding.collapsingToolbar.title = ""
                fragment.binding.toolbarTitle.visibility = View.VISIBLE
            }
        }
    }
}
