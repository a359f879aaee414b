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

    @Test
    fun rankTypeListsItsBooks() {
        val main = AppHarness.launch().get()
        settle { AppHarness.viewWithText(main.window.decorView, "Ranking") != null }
        AppHarness.viewWithText(main.window.decorView, "Ranking")!!.performClick()
        val tabs = { main.findViewById<RecyclerView>(R.id.ranking_tab_list) }
        assertTrue(settle { tabs() != null && texts(tabs()).containsAll(listOf("Most read", "Newest")) })
        val books = { texts(main.findViewById(R.id.ranking_fragment_list)).filter { it in seedBooks } }
        assertTrue(settle { books().size >= 3 })
        (AppHarness.viewWithText(tabs(), "Newest")!!.parent as View).performClick()
        assertTrue(settle { books().size >= 3 && books()[0] == "The Clockmaker's Alibi" })
        // Newest first. (The list can gain a late answer for the first rank type when the tabs came from a stale cache
        // and then from the backend: two first-page loads of it overlap. That race is the app's own, not this rule.)
        assertEquals(listOf("The Clockmaker's Alibi", "The Lantern Road", "Letters to the Orchard"), books().take(3))
    }
}
