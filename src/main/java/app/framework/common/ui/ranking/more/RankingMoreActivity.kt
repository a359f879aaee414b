/*
 * Opens the ranking screen from an intent that may carry a URI. onCreate reads the URI's section
 * query into section and copies the path segment after /ranking/ into the type extra. It then
 * places a RankingFragment in the content area with these values as its arguments.
 */
package app.framework.common.ui.ranking.more

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import app.framework.common.BaseActivity
import app.framework.common.ui.ranking.RankingFragment

class RankingMoreActivity : BaseActivity() {

    /**
     * Lazy, so it is first read inside the commit block, after onCreate has written the path's
     * type into the intent.
     */
    private val mType by lazy { intent.getStringExtra("type") ?: "" }

    var section: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent.data?.let { uri ->
            uri.getQueryParameter("section")?.let {
                section = it
            }
            // For a path such as /ranking/weekly/list, group 1 is weekly and is stored as the type
            // extra.
            Regex("/ranking/([^/]+)").toPattern().matcher(uri.path ?: "").let { m ->
                if (m.find()) {
                    val type = m.group(1) ?: intent.getStringExtra("type")
                    intent.putExtra("type", type)
                }
            }
        }

        // Runs only on first creation; after recreation the fragment manager restores the existing
        // fragment with its saved arguments.
        if (savedInstanceState == null) supportFragmentManager.commit {
            val fragment = RankingFragment()
            fragment.arguments = bundleOf(
                "section" to section,
                "type" to mType,
                "source" to 1,
                "from_more" to true
            )
            replace(android.R.id.content, fragment, null)
        }
    }
}
