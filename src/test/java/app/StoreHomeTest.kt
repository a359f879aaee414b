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
import app.framework.common.ui.home.epoxy_models.TitleItem
import elritix.io.component.widget.BannerView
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

    /** The shown views under [view] of [type], in layout order. */
    private fun <T : View> shown(view: View, type: Class<T>): List<T> = when {
        view.visibility != View.VISIBLE -> emptyList()
        type.isInstance(view) -> listOf(type.cast(view))
        view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it), type) }
        else -> emptyList()
    }

    /** The list of the home page shown (the channels' pages lie beside it). */
    private fun homeList(main: android.app.Activity): View? = shown(main.window.decorView, com.airbnb.epoxy.EpoxyRecyclerView::class.java)
        .firstOrNull { it.id == R.id.home_page_list && it.getGlobalVisibleRect(android.graphics.Rect()) }

    /** The title of the home row [row]. */
    private fun titleOf(main: android.app.Activity, row: String): View? =
        shown(main.window.decorView, TitleItem::class.java).firstOrNull { row in texts(it) }

    /** Starts the app and taps the "More" shown beside its home row [row]'s title, which links to [path]; opens that link's [page]. */
    private fun openRowMore(row: String, path: String, page: Class<*>): android.app.Activity {
        val main = AppHarness.launch().get()
        assertTrue(settle { titleOf(main, row)?.let { "More" in texts(it) } == true })
        AppHarness.clickText(titleOf(main, row)!!, "More")
        return openLink(startedLink(main, path), page)
    }

    @Test
    fun bannerSpansThePageAndOpensItsBook() {
        val main = AppHarness.launch().get()
        // The banner lies below the rows of books: scrolled to as a finger does.
        val banner = { shown(homeList(main)!!, BannerView::class.java).firstOrNull() }
        assertTrue(settle { homeList(main)?.let { "Popular now" in texts(it) } == true })
        AppHarness.swipeUntil(homeList(main)!!, banner)
        val page = main.findViewById<View>(R.id.main_fragment_container)
        assertTrue(banner()!!.width >= page.width - 100 && banner()!!.height > banner()!!.width / 4)
        AppHarness.tap(shown(banner()!!, android.widget.ImageView::class.java).first())
        AppHarness.idle()
        assertTrue(startedLink(main, "/novel/detail/101").data != null)
    }

    @Test
    fun rowMoreListsTheRowsBooks() {
        val page = openRowMore("Popular now", "/recommend/1", SubRecommendActivity::class.java)
        val shown = { texts(page.window.decorView) }
        assertTrue(settle { shown().containsAll(listOf("Letters to the Orchard", "The Lantern Road", "The Clockmaker's Alibi")) })
        assertTrue("Popular now" in shown())
        AppHarness.tap(AppHarness.backArrow(page))
        assertTrue(page.isFinishing)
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
        AppHarness.tap(AppHarness.backArrow(page))
        assertTrue(page.isFinishing)
    }

    @Test
    fun bookTagListsTheTaggedBooks() {
        val main = AppHarness.launch().get()
        // The tag on the page shown (the next channel's page lies beside it), scrolled into view as a finger does.
        assertTrue(settle { homeList(main)?.let { "Popular now" in texts(it) } == true })
        AppHarness.tap(AppHarness.swipeTo(homeList(main)!!, "detective"))
        val page = openLink(startedLink(main, "/tagbooks"), TagBookListActivity::class.java)
        assertTrue(settle { "The Clockmaker's Alibi" in texts(page.window.decorView) })
        assertTrue("The Lantern Road" !in texts(page.window.decorView))
    }

    /** The floating get-coins panel shows its art with the close X at its corner; the X hides the panel. */
    @Test
    fun rewardsPanelShowsItsArtAndItsCloseHidesIt() {
        val main = AppHarness.launch().get()
        assertTrue(settle { homeList(main)?.let { "Popular now" in texts(it) } == true })
        // The panel floats beside the home list, in the page that holds it.
        val panel = generateSequence(homeList(main)!!.parent as View?) { it.parent as? View }
            .firstNotNullOf { it.findViewById<View>(R.id.home_page_rewards) }
        val close = panel.findViewById<View>(R.id.home_page_rewards_close)
        assertTrue(panel.height > close.height * 2 && close.top == 0 && close.right == panel.width)
        AppHarness.tap(close)
        assertTrue(settle { panel.visibility == View.GONE })
    }
}
