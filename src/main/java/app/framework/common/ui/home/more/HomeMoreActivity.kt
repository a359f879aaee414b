package app.framework.common.ui.home.more

import android.os.Bundle
import androidx.core.os.bundleOf
import app.framework.common.BaseActivity

/**
 * The screen of a home row's "more" list (HomeMoreFragment), opened by the navigator's "/more/<id>" links: the id
 * after "/more/" is the fragment's "tj_id", the row whose books it lists.
 */
class HomeMoreActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val id = "/more/(\\d+)".toRegex().find(intent.data?.path.orEmpty())?.groupValues?.get(1).orEmpty()
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, HomeMoreFragment().apply { arguments = bundleOf("tj_id" to id) })
            .commit()
    }
}
