package app

import android.view.View
import app.AppHarness.settle
import app.AppHarness.texts
import app.framework.common.MatrixApplication
import com.idealfic.app.R
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Genres tab: the seed's genres, and a genre's own books. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MatrixApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class GenresTest {
    companion object {
        @JvmStatic @BeforeClass fun startBackend() { AppHarness.startBackend() }
        @JvmStatic @AfterClass fun stopBackend() = AppHarness.stopBackend()
    }

    @Test
    fun genresTabListsGenresAndAGenreListsItsBooks() {
        val main = AppHarness.launch().get()
        main.findViewById<View>(R.id.main_bottom_nav_genres).performClick()
        val list = { main.findViewById<View>(R.id.genre_page_list) }
        assertTrue(settle { list() != null && texts(list()).containsAll(listOf("Fantasy", "Romance", "Mystery")) })
        AppHarness.viewWithText(list(), "Romance")!!.performClick()
        val genre = AppHarness.nextStarted<android.app.Activity>(main)
        val shown = { texts(genre.window.decorView) }
        assertTrue(settle { "Letters to the Orchard" in shown() })
        assertTrue("The Lantern Road" !in shown() && "The Clockmaker's Alibi" !in shown())
    }
}
