/*
 * Hosts SubRecommendFragment in the content area and hands it the recommend id from the intent
 * extra, or -1 when the extra is absent. If the deep-link digits do not fit in an Int, the extra
 * already present is used.
 */
package app.framework.common.ui.home.recommend

import android.os.Bundle
import androidx.core.os.bundleOf
import app.framework.common.BaseActivity

class SubRecommendActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A deep link path of the form /recommend/{id} overrides the recommend id extra.
        intent.data?.let { uri ->
            "/recommend/(\\d+)".toRegex().toPattern().matcher(uri.path.orEmpty()).let { matcher ->
                if (matcher.find()) intent.putExtra(
                    SubRecommendFragment.RECOMMEND_ID,
                    matcher.group(1)?.toIntOrNull() ?: intent.getIntExtra(
                        SubRecommendFragment.RECOMMEND_ID, -1
                    )
                )
            }
        }
        // The fragment is only placed on first creation. After recreation, the fragment manager
        // restores the existing instance with its arguments, so it is not replaced.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .replace(
                android.R.id.content, SubRecommendFragment().apply {
                    arguments = bundleOf(
                        SubRecommendFragment.RECOMMEND_ID to intent.getIntExtra(
                            SubRecommendFragment.RECOMMEND_ID,
                            -1
                        )
                    )
                }
            )
            .commit()
    }
}
