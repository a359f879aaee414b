package app

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentActivity
import app.AppHarness.settle
import app.AppHarness.texts
import app.framework.common.MatrixApplication
import app.framework.common.ui.search.SearchActivity
import com.idealfic.app.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.widget.EditText
import elritix.io.component.widget.FlowLayout

/** Search from the store's search bar: suggestions while typing, results, the empty state and the kept history. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MatrixApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class SearchTest {
    companion object {
        @JvmStatic @BeforeClass fun startBackend() { AppHarness.startBackend() }
        @JvmStatic @AfterClass fun stopBackend() = AppHarness.stopBackend()
    }

    private fun openSearch(): SearchActivity {
        val main = AppHarness.launch().get()
        settle { main.findViewById<View>(R.id.bg_search) != null }
        main.findViewById<View>(R.id.bg_search).performClick()
        return AppHarness.nextStarted(main)
    }

    private fun root(activity: FragmentActivity) = activity.window.decorView

    private fun search(activity: SearchActivity, keyword: String) {
        val box = activity.findViewById<EditText>(R.id.search_view)
        box.setText(keyword)
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppHarness.idle()
    }

    @Test
    fun queryShowsSuggestionsThenFindsTheSeedBook() {
        val activity = openSearch()
        activity.findViewById<EditText>(R.id.search_view).setText("lantern")
        // The suggestions list the typed word and the book whose name holds it.
        assertTrue(settle { "The Lantern Road" in texts(activity.findViewById(R.id.rv_search_books)) })
        search(activity, "lantern")
        assertTrue(settle { "The Lantern Road" in texts(activity.findViewById(R.id.search_result_list)) })
        assertTrue("Letters to the Orchard" !in texts(activity.findViewById(R.id.search_result_list)))
    }

    @Test
    fun queryWithoutMatchShowsTheEmptyState() {
        val activity = openSearch()
        search(activity, "zeppelin")
        val status = activity.findViewById<View>(R.id.search_result_status)
        assertTrue(settle { AppHarness.viewWithText(status, "Nothing here yet")?.let { it.height > 0 } == true })
    }

    @Test
    fun historyKeepsNewestFirstAndClearsAll() {
        val activity = openSearch()
        search(activity, "orchard")
        settle { "Letters to the Orchard" in texts(activity.findViewById(R.id.search_result_list)) }
        search(activity, "clock")
        settle { "The Clockmaker's Alibi" in texts(activity.findViewById(R.id.search_result_list)) }
        activity.onBackPressed()
        val history = { texts(activity.findViewById<FlowLayout>(R.id.search_history_container)) }
        assertTrue(settle { history().size == 2 })
        assertEquals(listOf("clock", "orchard"), history())
        activity.findViewById<View>(R.id.search_history_clear_all).performClick()
        assertTrue(settle { history().isEmpty() })
    }
}
