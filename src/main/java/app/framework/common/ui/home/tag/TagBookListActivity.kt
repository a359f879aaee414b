/*
 * Hosts TagBookListFragment for a tag keyword and an optional section id. The activity is reached
 * through a navigation URI built by Navigator.navigate. onCreate reads the two values from that
 * URI's query, or from intent extras when the intent has no data, and passes them to the fragment
 * as arguments.
 */
package app.framework.common.ui.home.tag

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import app.framework.common.BaseActivity

class TagBookListActivity : BaseActivity() {

    companion object Navigator {
        /**
         * Builds an implicit intent with a URI on the tagbooks path, adding keyword and, when
         * present, section_id as query parameters; setPackage restricts resolution to this app.
         */
        fun navigate(context: Context, tag: String, sectionId: String?) {
            context.startActivity(
                Intent("app.intent.action.NAVIGATION").apply {
                    addCategory(Intent.CATEGORY_DEFAULT)
                    data = Uri.Builder()
                        .authority("navigator")
                        .scheme("novelreader")
                        .path("tagbooks")
                        .appendQueryParameter("keyword", tag)
                        .apply {
                            if (sectionId != null) {
                                appendQueryParameter("section_id", sectionId)
                            }
                        }.build()
                    setPackage(context.packageName)
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val keyword = intent.data.let {
            if (it == null) intent.getStringExtra("keyword") else it.getQueryParameter("keyword")
        } ?: ""
        val sectionId = intent.data.let {
            if (it == null) intent.getStringExtra("section_id") else it.getQueryParameter("section_id")
        }
        // Runs only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, and replacing it again would reset its state.
        if (savedInstanceState == null) supportFragmentManager.commit {
            replace(android.R.id.content, TagBookListFragment().apply {
                arguments = bundleOf("keyword" to keyword, "section_id" to sectionId)
            }, null)
        }
    }
}
