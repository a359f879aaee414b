/*
 * Opens the reading screen for a book. The book id, chapter id, source page and position come
 * either from intent extras, as written by ReaderLauncher, or from a link URI. They are passed as
 * arguments to a new ReaderFragment that replaces the content area. onNewIntent runs the same step
 * again, so a later intent swaps in a fresh fragment. Back presses first go through the fragment's
 * view model, which may show an exit popup or an add-to-library prompt. Activity results and
 * window focus changes are passed on to the fragment, which is found by tag or by container id.
 */
package app.framework.common.ui.reader

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import androidx.core.os.bundleOf
import app.framework.common.BaseActivity
import app.framework.common.ui.settings.CommonTwoDialog
import com.idealfic.app.R
import group.deny.app.util.Utils
import java.util.regex.Pattern

class ReaderActivity : BaseActivity() {
    /**
     * These fields are filled in by showReaderFragment before each fragment is built. On the link
     * path, any value the URI lacks keeps its previous value: chapterId when there is no second
     * path segment, sourcePosition always, and sourcePage when there is no query parameter.
     */
    private var bookId = 0
    private var sourcePosition: String? = null
    private var chapterId = 0
    private var sourcePage: String = "other"
    private fun showReaderFragment() {
        intent.data.let { uri ->
            if (uri == null) {
                // Extras are strings because createIntent writes the ids with toString(). A
                // missing or non-numeric extra such as "12a" becomes 0.
                bookId = intent.getStringExtra("book_id")?.toIntOrNull() ?: 0
                chapterId = intent.getStringExtra("chapter_id")?.toIntOrNull() ?: 0
                // A missing extra gives "" here, not the "other" default of the field.
                sourcePage = intent.getStringExtra("source_page").orEmpty()
                sourcePosition = intent.getStringExtra("source_position")

            } else {
                // Link path carries the book id and an optional chapter id
                val pattern = "/novel/read/(\\d+)(?:/(\\d+))?"
                val r = Pattern.compile(pattern)
                val m = r.matcher(uri.toString())
                // find() matches anywhere in the URI. For example, ".../novel/read/123/45?x=1"
                // gives book 123 and chapter 45. A digit run beyond Int range is treated as absent.
                if (m.find()) {
                    bookId = m.group(1)?.toIntOrNull() ?: 0
                    chapterId = m.group(2)?.toIntOrNull() ?: chapterId
                }
                uri.getQueryParameter("auto_add_library")?.let {
                    // Only the exact value "true" sets the flag, and nothing in this method sets
                    // it back to false. A value from an earlier intent therefore carries into
                    // later ones.
                    if (it == "true") autoAddLibrary = true
                }
                uri.getQueryParameter("source_page")?.let {
                    sourcePage = it
                }

            }
        }
        // replace() removes whatever fragment is in the content area. On a repeated call from
        // onNewIntent the old ReaderFragment is dropped and a new one is added under the same tag.
        val fragmentFlow =
            supportFragmentManager.beginTransaction()
        ReaderFragment().also { fragment ->
            fragment.arguments = bundleOf(

                "book_id" to bookId,
                "chapter_id" to chapterId,
                "add_library" to autoAddLibrary,
                "source_page" to sourcePage,
                "source_position" to sourcePosition
            )
            // The "ReaderFragment" tag is the one onActivityResult uses to find this fragment.
            fragmentFlow.replace(android.R.id.content, fragment, "ReaderFragment")
        }
        // commit() schedules the transaction rather than running it at once, so the fragment
        // cannot be found straight after this call.
        fragmentFlow.commit()
    }

    private var autoAddLibrary: Boolean = false

    companion object : ReaderLauncher() {
        @JvmField val launcher: ReaderLauncher = this

    }

    open class ReaderLauncher {
        /**
         * Ids are stored as strings to match how showReaderFragment parses them. A null
         * sourcePosition is stored as a null extra and read back as null.
         */
        fun createIntent(
            context: Context,
            bookId: Int,
            chapterId: Int,
            source: String,
            sourcePosition: String?
        ): Intent {
            val intent = Intent(context, ReaderActivity::class.java).apply {
                putExtra("book_id", bookId.toString())
                putExtra("chapter_id", chapterId.toString())
                putExtra("source_page", source)
                putExtra("source_position", sourcePosition)
            }
            return intent
        }

        /**
         * With only a book id given, the chapter id is 0 and the source is "other".
         */
        fun start(
            context: Context,
            bookId: Int,
            chapterId: Int = 0,
            source: String = "other",
            sourcePosition: String? = null
        ) {
            context.startActivity(
                createIntent(
                    context,
                    bookId,
                    chapterId,
                    source,
                    sourcePosition
                )
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (supportFragmentManager.findFragmentByTag("ReaderFragment") as? ReaderFragment)?.onActivityResult(
            requestCode,
            resultCode,
            data
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE makes the window secure content, which blocks screenshots and showing it on
        // non-secure displays.
        window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        showReaderFragment()
    }


    override fun onBackPressed() {
        // handled is true when the fragment used up the press. A missing fragment counts as false,
        // so the default back action runs.
        val handled = (supportFragmentManager.findFragmentById(android.R.id.content) as? ReaderFragment)?.let {
            val activity = it.requireActivity() as BaseActivity
            // When the view model holds an exit popup, the activity's callback is asked first and
            // told whether the book is not yet in the library. A true reply consumes the press.
            if (it.viewModel.exitPopup != null &&
                activity.onBackPressedCallback(!it.viewModel.addedToLibrary, fromReader = true)
            ) return@let true
            // Offer to add the book to the library before leaving
            if (it.canShowAddLibraryDialog() && it.viewModel.promptAddLibrary && !it.viewModel.addedToLibrary) {
                val d = CommonTwoDialog.newInstance(
                    message = it.getString(R.string.dialog_message_exit),
                    leftText = it.getString(R.string.no),
                    rightText = it.getString(R.string.add)
                )

                // Both buttons close the activity, and the right one adds the book to the library
                // first. The dialog is hosted by the reader fragment's child manager, so
                // requireActivity() returns this activity.
                d.onLeftClick = {
                    d.requireActivity().finish()
                }
                d.onRightClick = {
                    it.viewModel.addToLibrary()
                    d.requireActivity().finish()
                }
                d.show(it.childFragmentManager, "AddToLibraryDialog")
                return@let true
            }
            return@let false
        } ?: false
        if (handled) return
        super.onBackPressed()
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent must come first, because showReaderFragment reads the intent property and
        // would otherwise rebuild from the old intent.
        setIntent(intent)
        showReaderFragment()
    }


    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        return super.onKeyUp(keyCode, event)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // When focus returns, the system bars are hidden again unless the reader settings view is
        // visible.
        if (hasFocus) (supportFragmentManager.findFragmentById(android.R.id.content) as? ReaderFragment)
            ?.let {
                if (!it.mBinding.readerSettingView.isShown) Utils.hideSystemUi(
                    it.requireView()
                )
            }
    }
}
