/*
 * Opens a channel's recommendation screen, taking the channel id from a deep-link path or an
 * intent extra and passing it to the fragment.
 */
package app.framework.common.ui.home.channel

import android.os.Bundle

import app.framework.common.BaseActivity

import androidx.core.os.bundleOf

class ChannelRecommendActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.data?.let { uri ->
            val regex = "/channel/(\\d+)"
            val pattern = regex.toPattern().matcher(uri.path ?: "")
            // For a path such as /channel/42, the digits 42 replace any existing channel_id extra.
            if (pattern.find()) intent.putExtra(
                "channel_id",
                pattern.group(1)
            )
        }
        val channelId = intent.getStringExtra("channel_id") ?: ""
        // After recreation, the restored fragment is reused instead of adding a second one.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(
                android.R.id.content, ChannelRecommendFragment().apply {
                    arguments = bundleOf(Pair("channel_id", channelId))
                }
            ).commit()
    }
}
