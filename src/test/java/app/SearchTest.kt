package app

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import app.AppHarness.settle
import app.AppHarness.texts
import app.framework.common.MatrixApplication
import app.framework.common.ui.search.SearchActivity
import com.idealfic.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Search from the store's search bar: suggestions while typing, results, the empty state and the kept history. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MatrixApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class SearchTest : BackendTest() {

    private fun openSearch(): SearchActivity {
        val main = AppHarness.launch().get()
        settle { main.findViewById<View>(R.id.bg_search) != null }
        AppHarness.tap(main.findViewById(R.id.bg_search))
        return AppHarness.open(generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == SearchActivity::class.java.name })
    }

    /** Types [keyword] and waits for the suggestions to list [book]. */
    private fun type(activity: SearchActivity, keyword: String, book: String) {
        activity.findViewById<EditText>(R.id.search_view).setText(keyword)
        assertTrue(settle { book in texts(activity.findViewById(R.id.rv_container)) })
    }

    /** The keyboard's search action on what the box holds. */
    private fun search(activity: SearchActivity) {
        activity.findViewById<EditText>(R.id.search_view).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppHarness.idle()
    }

    private fun results(activity: SearchActivity) = texts(activity.findViewById(R.id.search_result_list))

    /** Opens search from the store, searches [keyword] and waits until the results list [book]. */
    private fun searchFor(keyword: String, book: String): SearchActivity = openSearch().also {
        type(it, keyword, book)
        search(it)
        assertTrue(settle { book in results(it) })
    }

    @Test
    fun queryFindsTheSeedBookThenOneWithoutMatchShowsTheEmptyState() {
        val activity = searchFor("lantern", "The Lantern Road")
        assertTrue("Letters to the Orchard" !in results(activity))
        activity.findViewById<EditText>(R.id.search_view).setText("zeppelin")
        search(activity)
        val status = activity.findViewById<View>(R.id.search_result_status)
        val empty = activity.getString(R.string.there_is_nothing)
        assertTrue(settle { AppHarness.viewWithText(status, empty)?.let { it.height > 0 } == true })
        assertTrue("The Lantern Road" !in results(activity))
        // The results page covers the hint page beneath it.
        assertTrue((status.parent as View).background != null)
    }

    @Test
    fun historyKeepsNewestFirstAndClearsAll() {
        val activity = openSearch()
        type(activity, "orchard", "Letters to the Orchard")
        search(activity)
        type(activity, "clock", "The Clockmaker's Alibi")
        search(activity)
        activity.onBackPressed()
        val history = { texts(activity.findViewById(R.id.search_history_container)) }
        assertTrue(settle { history().size >= 2 })
        assertEquals(listOf("clock", "orchard"), history().take(2))
        // A word's own clear icon drops that word alone.
        AppHarness.tap((AppHarness.viewWithText(activity.findViewById(R.id.search_history_container), "clock")!!.parent as View).findViewById(R.id.item_history_clear))
        assertTrue(settle { history().firstOrNull() == "orchard" })
        AppHarness.tap(activity.findViewById(R.id.search_history_clear_all))
        assertTrue(settle { history().isEmpty() })
    }

    /** A result's tag opens that tag's books in the book's section; the tag page's filter applies, and its chip removes it. */
    @Test
    fun aResultsTagListsTheTaggedBooksOfItsSection() {
        val activity = searchFor("lantern", "The Lantern Road")
        assertTrue(settle { "magic" in results(activity) })
        AppHarness.clickText(activity.findViewById(R.id.search_result_list), "magic")
        val link = shadowOf(activity).nextStartedActivity
        assertEquals("7", link.data!!.getQueryParameter("section_id"))
        val page = AppHarness.openAnswered<app.framework.common.ui.home.tag.TagBookListActivity>(link)
        assertTrue(settle { "The Lantern Road" in texts(page.window.decorView) })
        AppHarness.clickText(page.window.decorView, "Filter")
        AppHarness.clickText(page.window.decorView, "Completed")
        AppHarness.clickText(page.window.decorView, page.getString(R.string.confirm))
        assertTrue(settle { AppHarness.viewWithText(page.window.decorView, page.getString(R.string.confirm)) == null })
        val chips = page.findViewById<android.view.ViewGroup>(R.id.filter_group)
        val books = { texts(page.findViewById(R.id.recycler_view)) }
        val filter = page.findViewById<View>(R.id.search_filter)
        assertTrue(settle { texts(chips) == listOf("Completed") && filter.isSelected })
        // The applied filter's chip is removed by its clear icon, and the tag's books are listed again.
        AppHarness.tap(chips.findViewById(R.id.item_clear))
        assertTrue(settle { chips.childCount == 0 && !filter.isSelected && "The Lantern Road" in books() })
    }

    /** The results' Filter lists the backend's sections (search.filter); a status picked there narrows the results. */
    @Test
    fun aStatusPickedInTheResultsFilterNarrowsTheResults() {
        val activity = searchFor("the", "Letters to the Orchard")
        assertTrue(settle { "The Lantern Road" in results(activity) })
        AppHarness.tap(activity.findViewById(R.id.search_filter))
        val status = { activity.window.decorView.findViewById<View>(R.id.filter_status) }
        assertTrue(settle { status()?.let { "Completed" in texts(it) } == true })
        assertTrue("magic" in texts(activity.window.decorView.findViewById(R.id.filter_tag)))
        AppHarness.clickText(status(), "Completed")
        AppHarness.tap(activity.window.decorView.findViewById(R.id.filter_submit))
        assertTrue(settle { "The Lantern Road" !in results(activity) && "Letters to the Orchard" in results(activity) })
    }

    /** The results' Filter: a Sort pick orders the results by that sort, and a Tag pick narrows them to the tag's books. */
    @Test
    fun aSortAndATagPickedInTheResultsFilterOrderAndNarrowTheResults() {
        // In touch mode, as a finger puts the window: a tap outside the search box then leaves it without focus (out of
        // touch mode the box takes the focus back, and the suggestions it shows for each new search cover the Filter).
        org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().setInTouchMode(true)
        val activity = searchFor("the", "Letters to the Orchard")
        val seeded = listOf("The Lantern Road", "Letters to the Orchard", "The Clockmaker's Alibi")
        val shown = { results(activity).filter { it in seeded } }
        assertTrue(settle { shown() == seeded })
        val panel = activity.window.decorView
        fun pick(group: Int, chip: String) {
            AppHarness.tap(activity.findViewById(R.id.search_filter))
            assertTrue(settle { panel.findViewById<View>(group)?.takeIf { it.isShown }?.let { chip in texts(it) } == true })
            AppHarness.clickText(panel.findViewById(group), chip)
            AppHarness.tap(panel.findViewById(R.id.filter_submit))
        }
        pick(R.id.filter_sort, "Newest")
        assertTrue(settle { shown() == listOf("The Clockmaker's Alibi", "The Lantern Road", "Letters to the Orchard") })
        pick(R.id.filter_sort, "Most read")
        assertTrue(settle { shown() == listOf("Letters to the Orchard", "The Lantern Road", "The Clockmaker's Alibi") })
        pick(R.id.filter_tag, "magic")
        assertTrue(settle { shown() == listOf("The Lantern Road") })
    }
}
