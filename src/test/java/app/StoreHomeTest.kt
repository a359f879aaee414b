package app

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import app.framework.common.ui.home.discount.DiscountActivity
import app.framework.common.ui.home.tag.TagBookListActivity
import app.AppHarness.settle
import app.AppHarness.texts
import app.framework.common.MatrixApplication
import app.framework.common.ui.home.recommend.SubRecommendActivity
import com.idealfic.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The store home's rows: a row's "more" opens its page with the row's books. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MatrixApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class StoreHomeTest : BackendTest() {

    /** The activity the app's link [intent] opens; while no intent filter takes it, the page its path names. */
    private fun openLink(intent: Intent, page: Class<*>): android.app.Activity {
        val manager = RuntimeEnvironment.getApplication().packageManager
        if (manager.resolveActivity(intent, 0) == null) intent.setClassName(RuntimeEnvironment.getApplication(), page.name)
        return AppHarness.openAnswered(intent)
    }

    /** The link to [path] among the intents [main] started (others, such as pop-ups, may come first). */
    private fun startedLink(main: android.app.Activity, path: String): Intent =
        generateSequence { shadowOf(main).nextStartedActivity }.first { it.data?.path == path }

    /** The shown views under [view] with [id], in layout order. */
    private fun withId(view: View, id: Int): List<View> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> listOfNotNull(view.takeIf { it.id == id }) + (0 until view.childCount).flatMap { withId(view.getChildAt(it), id) }
        else -> listOfNotNull(view.takeIf { it.id == id })
    }

    /** The "more" of the home row titled [row]. */
    private fun moreOf(main: android.app.Activity, row: String): View? =
        withId(main.window.decorView, R.id.store_item_title_more_view).firstOrNull { row in texts(it.parent as View) }

    /** Starts the app and taps the "more" of its home row [row], which links to [path]; opens that link's [page]. */
    private fun openRowMore(row: String, path: String, page: Class<*>): android.app.Activity {
        val main = AppHarness.launch().get()
        assertTrue(settle { moreOf(main, row) != null })
        moreOf(main, row)!!.performClick()
        return openLink(startedLink(main, path), page)
    }

    @Test
    fun rowMoreListsTheRowsBooks() {
        val page = openRowMore("Popular now", "/recommend/1", SubRecommendActivity::class.java)
        val shown = { texts(page.window.decorView) }
        assertTrue(settle { shown().containsAll(listOf("Letters to the Orchard", "The Lantern Road", "The Clockmaker's Alibi")) })
        assertTrue("Popular now" in shown())
    }

    @Test
    fun discountZoneListsItsBookOnceUnderItsTitle() {
        val page = openRowMore("On sale", "/discount/zone/3", DiscountActivity::class.java)
        val list = { page.findViewById<View>(R.id.recycler_view) }
        assertTrue(settle { "The Clockmaker's Alibi" in texts(list()) })
        // The zone pages on until a page comes back empty: its one book stays listed once.
        assertTrue(settle { "No more" in texts(list()) })
        assertEquals(1, texts(list()).count { it == "The Clockmaker's Alibi" })
        val title = page.findViewById<Toolbar>(R.id.toolbar)
        assertTrue(title.title == "On sale" && title.height > 0)
    }

    @Test
    fun bookTagListsTheTaggedBooks() {
        val main = AppHarness.launch().get()
        assertTrue(settle { AppHarness.viewWithText(main.window.decorView, "detective") != null })
        AppHarness.viewWithText(main.window.decorView, "detective")!!.performClick()
        val page = openLink(startedLink(main, "/tagbooks"), TagBookListActivity::class.java)
        assertTrue(settle { "The Clockmaker's Alibi" in texts(page.window.decorView) })
        assertTrue("The Lantern Road" !in texts(page.window.decorView))
    }
}
