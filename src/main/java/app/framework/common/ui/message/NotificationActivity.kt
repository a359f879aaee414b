/*
 * Hosts the notification list. It takes a message type from the launch extra or from a
 * /notification/<kind> deep-link path, and places a NotificationFragment built with that type in
 * the content view. onCreate may overwrite the intent's "type" extra before typeLazy first reads
 * it. On back, a loaded fragment showing a type other than 2 returns result 2020 with that type,
 * and then the screen finishes.
 */
package app.framework.common.ui.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import app.framework.common.BaseActivity
import com.idealfic.app.R

class NotificationActivity : BaseActivity() {
    companion object {
        fun launch(context: Context, type: Int) {
            val intent = Intent(context, NotificationActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    /**
     * Read lazily, so its first access, when the fragment arguments are built, already sees any
     * type written from the deep link. A missing intent or extra gives 2.
     */
    private val typeLazy by lazy {
        intent?.getIntExtra("type", 2) ?: 2
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentByTag("NotificationFragment")
        if (fragment != null && fragment is NotificationFragment) {
            // Type 2 sends back no result, so the caller hears only about a specific kind that has
            // loaded.
            if (fragment.hasLoaded && fragment.getMessageType() != 2)
                fragment.requireActivity().setResult(
                    2020,
                    Intent().putExtra(
                        "type",
                        fragment.getMessageType()
                    )
                )
            fragment.requireActivity().finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_common)
        val data = intent.data
        if (data != null) {
            // A path of the form /notification/<kind> launches the screen for that kind
            val matcher = """/notification/([^/]+)""".toRegex().toPattern().matcher(data.path ?: "")
            if (matcher.find()) {
                // find() matches anywhere in the path, so "/a/notification/follow/x" yields group
                // "follow" and type 4.
                val type = when (matcher.group(1)) {
                    "comment" -> 3
                    "follow" -> 4
                    "system" -> 1
                    "writer" -> 5
                    else -> 2
                }
                // Unknown kinds map to 2. The type is kept on this intent so the fragment built
                // below shows that kind.
                intent.putExtra("type", type)
            }
        }

        val ft = supportFragmentManager.beginTransaction()
        val fragment = NotificationFragment()
        fragment.arguments = bundleOf("type" to typeLazy)
        ft.replace(android.R.id.content, fragment, "NotificationFragment")
        // On recreation the fragment manager restores the earlier fragment, so this transaction is
        // committed only on a first start.
        if (savedInstanceState == null) ft.commit()
    }
}
