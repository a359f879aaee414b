package app

import android.view.View
import app.AppHarness.settle
import app.AppHarness.texts
import app.framework.common.MatrixApplication
import app.framework.common.ui.genre.more.GenreMoreActivity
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

    @Test
    fun genresTabListsGenresAndAGenreListsItsBooks() {
        val main = AppHarness.launch().get()
        main.findViewById<View>(R.id.main_bottom_nav_genres).performClick()
        val list = { main.findViewById<View>(R.id.genre_page_list) }
        assertTrue(settle { list() != null && texts(list()).containsAll(listOf("Fantasy", "Romance", "Mystery")) })
        var item: View = AppHarness.viewWithText(list(), "Romance")!!
        while (!item.hasOnClickListeners()) item = item.parent as View
        item.performClick()
        val genre = AppHarness.openAnswered<GenreMoreActivity>(generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == GenreMoreActivity::class.java.name })
        val shown = { texts(genre.window.decorView) }
        assertTrue(settle { "Letters to the Orchard" in shown() })
        assertEquals(listOf("Letters to the Orchard"), shown().filter { it in listOf("Letters to the Orchard", "The Lantern Road", "The Clockmaker's Alibi") })
    }
}
