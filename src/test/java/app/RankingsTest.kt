package app

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.AppHarness.settle
import app.AppHarness.texts
import app.framework.common.MatrixApplication
import com.idealfic.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Discover's ranking tab: the rank types, and a rank type's books in its order. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MatrixApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class RankingsTest : BackendTest() {

    private val seedBooks = listOf("The Clockmaker's Alibi", "The Lantern Road", "Letters to the Orchard")

    /** Starts the app and taps Discover's "Ranking" channel tab, shown on the top panel's colour. */
    private fun openRanking(main: android.app.Activity) {
        settle { AppHarness.viewWithText(main.window.decorView, "Ranking") != null }
        val tab = AppHarness.viewWithText(main.window.decorView, "Ranking")!! as android.widget.TextView
        // The tabs' white words lie on the top panel's colour, which the app bar's state listener gives it.
        assertTrue(main.findViewById<View>(R.id.topPanel).background != null && tab.currentTextColor == android.graphics.Color.WHITE)
        AppHarness.tap(tab)
    }

    @Test
    fun rankTypeListsItsBooks() {
        val main = AppHarness.launch().get()
        openRanking(main)
        val tabs = { main.findViewById<RecyclerView>(R.id.ranking_tab_list) }
        assertTrue(settle { tabs() != null && texts(tabs()).containsAll(listOf("Most read", "Newest")) })
        val books = { texts(main.findViewById(R.id.ranking_fragment_list)).filter { it in seedBooks } }
        assertTrue(settle { books().size >= 3 })
        AppHarness.tap(AppHarness.viewWithText(tabs(), "Newest")!!.parent as View)
        assertTrue(settle { books().size >= 3 && books()[0] == "The Clockmaker's Alibi" })
        // Newest first.
        assertEquals(listOf("The Clockmaker's Alibi", "The Lantern Road", "Letters to the Orchard"), books().take(3))
    }

    /**
     * Discover shown again in the same run lists a rank type's books once, as its first showing did (its rank types
     * come twice then, the cached ones and the backend's, and each starts a first-page load of the first rank type).
     */
    @Test
    fun discoverShownAgainListsTheRankOnce() {
        val main = AppHarness.launch().get()
        openRanking(main)
        val rankings = { AppHarness.allFragments(main.supportFragmentManager).filterIsInstance<app.framework.common.ui.ranking.RankingFragment>() }
        // The ranking page the user sees, and its books.
        val shown = { rankings().firstOrNull { it.view?.findViewById<View>(R.id.ranking_fragment_list)?.getGlobalVisibleRect(android.graphics.Rect()) == true } }
        val list = { shown()!!.requireView().findViewById<View>(R.id.ranking_fragment_list) }
        val books = { texts(list()).filter { it in seedBooks } }
        assertTrue(settle { shown() != null && books().size >= 3 && "No more" in texts(list()) })
        val first = shown()
        val nav = main.findViewById<View>(R.id.main_home_navigation)
        AppHarness.clickText(nav, "Genres")
        assertTrue(settle { main.findViewById<View>(R.id.genre_page_list)?.isShown == true })
        AppHarness.clickText(nav, "Discover")
        assertTrue(settle { shown().let { it != null && it !== first && it.mViewModel.tabsSubject.value?.status == resource.ResourceStatus.SuccessStatus &&
            it.mViewModel.pageRequest?.isDisposed == true } && "No more" in texts(list()) })
        assertEquals(listOf("Letters to the Orchard", "The Lantern Road", "The Clockmaker's Alibi"), books())
    }

    /** A rank type with more books than a page (20 at the backend): dragged to its end, it ranks each book once, 1 to 20. */
    @Test
    fun aLongRankListsEachBookOnce() {
        AppHarness.withSeed({ seed ->
            val books = seed.getJSONArray("books")
            for (i in 1..17) books.put(org.json.JSONObject(books.getJSONObject(0).toString()).put("id", 900 + i).put("name", "Ranked book $i").put("read_num", 18 - i))
        }) {
            val main = AppHarness.launch().get()
            openRanking(main)
            val list = main.findViewById<View>(R.id.ranking_fragment_list)
            // The last book, with the list's end after it.
            AppHarness.swipeUntil(list) { AppHarness.viewWithText(list, "Ranked book 17")?.takeIf { texts(list).let { it.indexOf("No more") > it.indexOf("Ranked book 17") } } }
            val rows = AppHarness.viewsWithText(list, "Ranked book 17").map { it.parent as View }
            assertEquals(listOf("20"), rows.map { it.findViewById<android.widget.TextView>(R.id.item_ranking_book_rank).text.toString() })
            assertEquals(1, AppHarness.viewsWithText(list, "Ranked book 16").size)
        }
    }

    /** A ranking row's second tag, as its first, opens the books with that tag. */
    @Test
    fun aRowsSecondTagListsTheBooksWithThatTag() {
        val main = AppHarness.launch().get()
        openRanking(main)
        val list = { main.findViewById<View>(R.id.ranking_fragment_list) }
        assertTrue(settle { list() != null && texts(list()).containsAll(listOf("journey", "magic")) })
        AppHarness.clickText(list(), "magic")
        val link = generateSequence { org.robolectric.Shadows.shadowOf(main).nextStartedActivity }.first { it.data?.path == "/tagbooks" }
        assertEquals("magic", link.data!!.getQueryParameter("keyword"))
        val page = AppHarness.openAnswered<app.framework.common.ui.home.tag.TagBookListActivity>(link)
        assertTrue(settle { "The Lantern Road" in texts(page.window.decorView) })
    }
}
