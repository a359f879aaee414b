/*
 * Hosts PaymentFragment full screen and passes it the intent's extras as arguments. source_page
 * comes from the deep-link query when the intent has a data URI, and from the extra otherwise.
 * Activity results are forwarded to the fragment, found by the same tag used when it was
 * committed.
 */
package app.framework.common.ui.payment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import app.framework.common.BaseActivity

class PayActivity : BaseActivity() {
    companion object {

        fun createIntent(
            context: Context,
            autoBack: Boolean = false,
            source: String? = null,
            sourcePage: String = "other",
            eventId: String? = null,
            eventType: String? = null
        ): Intent {
            val intent = Intent(context, PayActivity::class.java)

            // Always written, so the fragment reads false when the caller passes nothing.
            intent.putExtra("auto_back", autoBack)

            // Null values are left out; getStringExtra then returns null for them in onCreate.
            source?.let { intent.putExtra("source", it) }
            eventId?.let { intent.putExtra("event_id", eventId) }
            eventType?.let { intent.putExtra("event_type", eventType) }
            intent.putExtra("source_page", sourcePage)
            return intent
        }
    }

    /**
     * Stays "other" when a deep link lacks the source_page parameter.
     */
    private var sourcePage: String = "other"

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The tag must match the one passed to replace in onCreate, or the result is not
        // forwarded.
        val fragment = supportFragmentManager.findFragmentByTag("PaymentFragment")
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val data = intent.data
        // Example: with no data URI and no source_page extra, sourcePage becomes "" rather than
        // "other".
        if (data == null) {
            sourcePage = intent.getStringExtra("source_page") ?: ""
        } else {
            data.getQueryParameter("source_page")?.let { sourcePage = it }
        }

        // replace, rather than add, leaves one fragment in android.R.id.content, even when
        // onCreate runs again after recreation.
        supportFragmentManager.commit {
            val fragment = PaymentFragment()
            fragment.arguments = bundleOf(
                "auto_back" to intent.getBooleanExtra("auto_back", false),
                "source" to intent.getStringExtra("source"),
                "source_page" to sourcePage,
                "event_id" to intent.getStringExtra("event_id"),
                "event_type" to intent.getStringExtra("event_type")
            )
            replace(
                android.R.id.content,
                fragment,
                "PaymentFragment"
            )
        }
    }
}
