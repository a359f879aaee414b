/*
 * Handles a long press on a library shelf item: unless the group selector is showing, it vibrates,
 * opens the book info dialog for that entry and logs an analytics event.
 */
package app.framework.common.ui.library

import android.view.View
import androidx.core.view.isVisible
import androidx.core.os.bundleOf
import app.model.ExtendBookShelf
import mc.VibratorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import group.deny.app.analytics.Analytics

class LibraryItemLongClickListener2(val fragment: LibraryFragment) :
    OnItemLongClickListener() {
    override fun onSimpleItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (fragment.mBinding.selectGroup.isVisible) return
        // Ignores a stale position past the end of the adapter data, where the lookup below would
        // throw.
        if (adapter.data.size <= position) return
        val item = adapter.data[position] as ExtendBookShelf
        VibratorUtils.vibrate(fragment.requireContext())
        fragment.showBookInfoDialog(item, true)
        val logger = Analytics.mFbLogger
        val bundle = bundleOf(Pair("dir", "true"))
        logger.logEvent("lib_book_long_click", bundle)
        Analytics.mAnalytics.onLoginResult(true)
    }
}
