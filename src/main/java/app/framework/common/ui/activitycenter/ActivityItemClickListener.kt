/*
 * Handles taps on activity rows. Items with status 2 only show a toast, and others are opened
 * through UrlNavigator. When navigate returns false, the login screen is started for result with
 * RequestLogin, which the fragment's onActivityResult answers by reloading.
 */
package app.framework.common.ui.activitycenter

import android.content.Intent
import android.view.View
import app.framework.common.ui.login.LoginActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.idealfic.app.R
import app.navigation.UrlNavigator
import util.showToast

class ActivityItemClickListener constructor(private val fragment: ActivityCenterFragment) : OnItemClickListener() {
    companion object {
        const val RequestLogin = 100
    }

    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item is read from the fragment's adapter data, which onViewCreated sets up before
        // adding this listener.
        val item = fragment.mAdapter.data[position]
        if (item.eventStatus == 2) {
            showToast(fragment.requireContext(), fragment.getString(R.string.activity_is_over))
        } else {
            if (!UrlNavigator()
                            .navigate(fragment.requireContext(), item.url, "event_center")
            ) {
                fragment.startActivityForResult(Intent(fragment.requireContext(), LoginActivity::class.java), RequestLogin)
            }
        }
    }
}
