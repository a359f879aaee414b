package app

import android.view.View
import app.AppHarness.settle
import app.AppHarness.texts
import app.framework.common.MatrixApplication
import app.framework.common.ui.genre.more.GenreMoreActivity
import app.framework.common.ui.home.tag.TagBookListActivity
import org.robolectric.Shadows.shadowOf
import com.idealfic.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Genres tab: the seed's genres, and a genre's own books. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MatrixApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class GenresTest : BackendTest() {

    /** Starts the app, opens the Genres tab and taps the genre [name]; returns its page. */
    private fun openGenre(name: String): GenreMoreActivity {
        val main = AppHarness.launch().get()
        AppHarness.clickText(main.findViewById(R.id.main_home_navigation), "Genres")
        val list = { main.findViewById<View>(R.id.genre_page_list) }
        assertTrue(settle { list() != null && texts(list()).containsAll(listOf("Fantasy", "Romance", "Mystery")) })
        AppHarness.clickText(list(), name)
        return AppHarness.openAnswered(generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == GenreMoreActivity::class.java.name })
    }

    @Test
    fun genresTabListsGenresAndAGenreListsItsBooks() {
        val genre = openGenre("Romance")
        val shown = { texts(genre.window.decorView) }
        assertTrue(settle { "Letters to the Orchard" in shown() })
        assertEquals(listOf("Letters to the Orchard"), shown().filter { it in listOf("Letters to the Orchard", "The Lantern Road", "The Clockmaker's Alibi") })
        AppHarness.tap(AppHarness.backArrow(genre))
        assertTrue(genre.isFinishing)
    }

    /** A filter applied on a genre page shows as a chip, which its clear icon removes, listing the genre's books again. */
    @Test
    fun aGenresFilterChipIsRemovedByItsClearIcon() {
        val genre = openGenre("Mystery")
        val books = { texts(genre.findViewById(R.id.genre_list_list)) }
        assertTrue(settle { "The Clockmaker's Alibi" in books() })
        AppHarness.clickText(genre.window.decorView, "Filter")
        AppHarness.clickText(genre.window.decorView, "Completed")
        AppHarness.clickText(genre.window.decorView, genre.getString(R.string.confirm))
        val chips = genre.findViewById<android.view.ViewGroup>(R.id.filter_group)
        assertTrue(settle { texts(chips) == listOf("Completed") && "The Clockmaker's Alibi" !in books() })
        AppHarness.tap(chips.findViewById(R.id.item_clear))
        assertTrue(settle { chips.childCount == 0 && "The Clockmaker's Alibi" in books() })
    }

    @Test
    fun aBooksTagOnAGenrePageListsTheBooksWithThatTag() {
        val genre = openGenre("Mystery")
        assertTrue(settle { "detective" in texts(genre.window.decorView) })
        AppHarness.clickText(genre.window.decorView, "detective")
        val link = shadowOf(genre).nextStartedActivity
        assertEquals(null, link.data!!.getQueryParameter("section_id"))
        val page = AppHarness.openAnswered<TagBookListActivity>(link)
        assertTrue(settle { "The Clockmaker's Alibi" in texts(page.window.decorView) })
        AppHarness.tap(AppHarness.backArrow(page))
        assertTrue(page.isFinishing)
    }

    /** A tag on a tag page's book opens that tag's books in the book's section (7), not under its id (101). */
    @Test
    fun aBooksTagOnATagPageOpensThatTagInTheBooksSection() {
        val genre = openGenre("Fantasy")
        AppHarness.clickText(genre.window.decorView, "journey")
        val page = AppHarness.openAnswered<TagBookListActivity>(shadowOf(genre).nextStartedActivity)
        AppHarness.clickText(page.findViewById(R.id.recycler_view), "magic")
        val link = shadowOf(page).nextStartedActivity
        assertEquals("magic", link.data!!.getQueryParameter("keyword"))
        assertEquals("7", link.data!!.getQueryParameter("section_id"))
    }

    /** A tag page's Filter: a Sort pick orders the tag's books by that sort, and a Status pick narrows them to that status. */
    @Test
    fun aTagPagesSortPickOrdersAndItsStatusPickNarrows() {
        val genre = openGenre("Fantasy")
        AppHarness.clickText(genre.window.decorView, "journey")
        val page = AppHarness.openAnswered<TagBookListActivity>(shadowOf(genre).nextStartedActivity)
        val seeded = listOf("The Lantern Road", "Letters to the Orchard", "The Clockmaker's Alibi")
        val books = { texts(page.findViewById(R.id.recycler_view)).filter { it in seeded } }
        assertTrue(settle { books() == listOf("The Lantern Road", "Letters to the Orchard") })
        fun pick(group: Int, chip: String) {
            AppHarness.clickText(page.window.decorView, "Filter")
            // The sheet's options come with the backend's answer, as a user waits for them.
            val options = { page.window.decorView.findViewById<View>(group) }
            assertTrue(settle { options()?.isShown == true && chip in texts(options()) })
            AppHarness.clickText(options(), chip)
            AppHarness.clickText(page.window.decorView, page.getString(R.string.confirm))
        }
        pick(R.id.filter_sort, "Most read")
        assertTrue(settle { books() == listOf("Letters to the Orchard", "The Lantern Road") })
        pick(R.id.filter_status, "Completed")
        assertTrue(settle { books() == listOf("Letters to the Orchard") })
    }
}
