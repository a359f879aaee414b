/*
 * Hosts the reading preference screen: each onCreate puts a fresh ReadingPreferenceFragment into
 * android.R.id.content with replace, which removes any fragment already there.
 */
package app.framework.common.ui.reading_preference

import android.os.Bundle
import app.framework.common.BaseActivity

class ReadingPreferenceActivity : BaseActivity() {

    companion object {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportFragmentManager.beginTransaction().apply {
            replace(android.R.id.content, ReadingPreferenceFragment.newInstance())
            commit()
        }
    }
}
