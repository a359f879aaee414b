/*
 * Hosts GenreMoreFragment full-screen, passing it a genre name and id taken from a deep-link query
 * or from the launching intent's extras.
 */
package app.framework.common.ui.genre.more

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.framework.common.BaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen

@SensorsDataIgnoreTrackAppViewScreen
class GenreMoreActivity : BaseActivity() {
    companion object {
        private const val KEY_GENRE_NAME = "genre_name"
        private const val KEY_GENRE_ID = "genre_id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val uri = intent.data
        // For a deep link, each query parameter wins over an extra of the same key. For example, a
        // genre_id query of 12 replaces an extra of 5, while a missing query keeps the extra.
        uri?.let {
            intent.putExtra(KEY_GENRE_ID, it.getQueryParameter(KEY_GENRE_ID) ?: intent.getStringExtra(KEY_GENRE_ID))
            intent.putExtra(KEY_GENRE_NAME, it.getQueryParameter(KEY_GENRE_NAME) ?: intent.getStringExtra(KEY_GENRE_NAME))
        }

        // The fragment is added only on first creation, since after recreation the fragment
        // manager restores it and adding it again would stack a second copy. Missing values are
        // passed as empty strings.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().let {

            val genreName = intent.getStringExtra(KEY_GENRE_NAME) ?: ""
            val genreId = intent.getStringExtra(KEY_GENRE_ID) ?: ""
            val fragment: Fragment = GenreMoreFragment()
            fragment.arguments = Bundle().apply {
                putString(KEY_GENRE_NAME, genreName)
                putString(KEY_GENRE_ID, genreId)
            }
            it.add(android.R.id.content, fragment)

            it.commit()
        }
    }

}
