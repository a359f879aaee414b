/*
 * Shows the help center: it binds the feedback layout, sets the toolbar's title and back
 * navigation, and loads a web page built from the app's base URL into the container. Both feedback
 * buttons open the user feedback screen, but only through runIfLoggedIn. The static helpers in the
 * companion forward clicks to those buttons, so they need onCreate to have set mBinding first. The
 * screen reports itself to the analytics tracker as "help_center".
 */
package app.framework.common.ui.help

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import app.framework.common.BaseActivity
import app.framework.common.ui.feedback.user.UserFeedBackActivity
import app.framework.common.ui.web.ExternalWebFragment
import app.ui.binding.FeedbackActivityBinding
import com.idealfic.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import org.json.JSONObject

class FeedBackActivity : BaseActivity(), ScreenAutoTracker {

    companion object {
        /** The feedback button's click, as the button's own listener handles it. */
        @JvmStatic
        fun onFeedbackButtonClick(activity: FeedBackActivity, view: View) {
            // performClick runs the listener set in onCreate; before onCreate, reading the
            // lateinit mBinding throws.
            activity.mBinding.feedbackAction.performClick()
        }

        /** The "my feedback" button's click, as the button's own listener handles it. */
        @JvmStatic
        fun onContactButtonClick(activity: FeedBackActivity, view: View) {
            activity.mBinding.feedbackActionMine.performClick()
        }
    }

    private lateinit var mBinding: FeedbackActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = FeedbackActivityBinding.bind(layoutInflater.inflate(R.layout.activity_feed_back,null,false))
        setContentView(mBinding.root)
        mBinding.toolbar.title = getString(R.string.title_feed_back)
        mBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        mBinding.feedbackActionMine.setOnClickListener {
            runIfLoggedIn {
                UserFeedBackActivity.start(this)
            }
        }
        mBinding.feedbackAction.setOnClickListener {
            runIfLoggedIn {
                UserFeedBackActivity.start(this)
            }
        }

        val url = "${app.config.AppConfig.BASE_URL}v1/h5/common/helpCenter.html"
        val fragment =
            ExternalWebFragment.newInstance(url, needUA = false, noTitle = true)

        // Each onCreate, recreation included, puts a new web fragment in place of whatever the
        // container holds.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // finish() does not end the method, so the superclass still gets the item and its result
        // is returned.
        if (item.itemId == android.R.id.home)
            finish()
        return super.onOptionsItemSelected(item)
    }

    override fun getScreenUrl(): String {
        return "help_center"
    }

    override fun getTrackProperties(): JSONObject {
        return JSONObject().apply {
            // The backslash keeps "$title" as a literal key instead of a Kotlin string template.
            put("\$title", "help_center")
        }
    }

}
