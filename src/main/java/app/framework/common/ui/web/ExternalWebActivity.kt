/*
 * Opens a web page inside this app through an in-app navigation intent and shows it in an
 * ExternalWebFragment. The launcher wraps the page address in an intent URI. onCreate reads the
 * address back and derives the fragment's options from the page's own query string. Activity
 * results are forwarded to that fragment by its tag.
 */
package app.framework.common.ui.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.framework.common.BaseActivity

class ExternalWebActivity : BaseActivity() {

    companion object launcher {
        /**
         * Packs the page address into the intent data as the "url" query parameter; onCreate reads
         * that parameter first.
         */
        fun start(context: Context, url: String) {
            val intent = Intent("elritix.intent.action.NAVIGATION")
            intent.addCategory("android.intent.category.DEFAULT")
            intent.data = Uri.Builder().authority("navigator").scheme("idealfic").path("act")
                .appendQueryParameter("url", url).build()
            // Restricting the intent to this app's package means only this app's components can
            // resolve the action.
            intent.setPackage(context.packageName)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val data = intent.data
        // Without intent data the "url" extra is used instead; if neither is present the address
        // is "", and parsing "" yields no query parameters.
        val url: String = if (data == null) {
            intent.getStringExtra("url") ?: ""
        } else {
            data.getQueryParameter("url") ?: ""
        }

        val titleBar = Uri.parse(url).getQueryParameter("titlebar")
        val sourceBookId = Uri.parse(url).getQueryParameter("source_book_id")
        val from = sourceBookId ?: "0"

        // On recreation the FragmentManager restores the existing fragment, so a new one is added
        // only on first creation.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().replace(
            android.R.id.content,
            ExternalWebFragment.newInstance(url, titleBar != "hide", false, from),
            "ExternalWebFragment"
        ).commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Uses the same tag as onCreate; if no fragment with that tag is present, the result is
        // dropped.
        val fragment = supportFragmentManager.findFragmentByTag("ExternalWebFragment")
        if (fragment != null && fragment is ExternalWebFragment) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }
}
