package app

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.AppHarness.settle
import app.AppHarness.texts
import app.framework.common.MatrixApplication
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.gift.GiftsPackVoteFragmentDialog
import app.framework.common.ui.gift.giftwall.GiftWallActivity
import app.framework.common.ui.payment.PayActivity
import com.idealfic.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Gifts from a book's detail: top fans, the gift dialog, the gift wall, and recharge for a reader without coins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MatrixApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class GiftTest : BackendTest() {

    /** The app started, [email]'s reader signed in, and the detail of a book opened from its home cover. */
    private fun detailOfClockmaker(email: String): BookDetailActivity {
        val main = AppHarness.launch().get()
        AppHarness.signIn(email)
        settle { "The Clockmaker's Alibi" in texts(main.window.decorView) }
        AppHarness.tap(AppHarness.swipeTo(main.window.decorView, "The Clockmaker's Alibi"))
        val detail = AppHarness.nextStarted<BookDetailActivity>(main)
        settle { "Catalog" in texts(detail.window.decorView) }
        return detail
    }

    /** Taps "Send a gift" on [activity] and returns the gift dialog's view once its commit button has its text. */
    private fun giftDialog(activity: FragmentActivity, commit: String): View {
        AppHarness.clickText(activity.window.decorView, "Send a gift")
        return shownGiftDialog(activity, commit)
    }

    /** The gift dialog's view on [activity] once its commit button reads [commit]. */
    private fun shownGiftDialog(activity: FragmentActivity, commit: String): View {
        lateinit var view: View
        assertTrue(settle {
            AppHarness.allFragments(activity.supportFragmentManager).filterIsInstance<GiftsPackVoteFragmentDialog>()
                .firstOrNull()?.view?.also { view = it }?.let { commit in texts(it) } == true
        })
        return view
    }

    /** Turns the device: [activity] is recreated from its saved state, as the system does; returns the new instance. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> rotate(activity: T): T {
        activity.recreate()
        var now: T? = null
        assertTrue(settle { now = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .firstOrNull { it.javaClass == activity.javaClass && it !== activity } as T?; now != null })
        return now!!
    }

    @Test
    fun readerWithCoinsSendsAGiftSeenInTopFansAndOnTheGiftWall() {
        val detail = detailOfClockmaker("reader@example.com")
        AppHarness.tap(AppHarness.swipeTo(detail.findViewById(R.id.book_detail_list), "0 received"))
        val fans = AppHarness.nextStarted<FragmentActivity>(detail)
        // The gifts show their prices; the button reads for the gift picked: a 500-coin gift is more than the 300
        // coins, so it gets coins; the 200-coin one is sent, which closes the dialog.
        val gifts = giftDialog(fans, "Send")
        assertTrue(texts(gifts).containsAll(listOf("100 Coins", "5000 Coins")))
        AppHarness.tapItem(gifts.findViewById(R.id.dialog_reward_rv), 2)
        assertTrue(texts(gifts).toString(), "Get coins" in texts(gifts))
        AppHarness.tapItem(gifts.findViewById(R.id.dialog_reward_rv), 1)
        AppHarness.clickText(gifts, "Send")
        assertTrue(settle { "First Reader" in texts(fans.window.decorView) && !gifts.isAttachedToWindow })
        assertEquals(listOf(200), AppHarness.server!!.giftsTo(103).map { it["coin"] })
        AppHarness.clickText(giftDialog(fans, "Send"), "Gift wall")
        val wall = AppHarness.nextStarted<GiftWallActivity>(fans)
        assertTrue(settle { "First Reader" in texts(wall.window.decorView) })
    }

    @Test
    fun readerWithoutCoinsIsSentToRecharge() {
        val detail = detailOfClockmaker("new.reader@example.com")
        AppHarness.clickText(giftDialog(detail, "Get coins"), "Get coins")
        assertEquals(PayActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
        assertTrue(AppHarness.server!!.giftsTo(103).isEmpty())
    }

    /** With the gift dialog open on a book's gift wall, the device turns: the dialog shows again with its gifts and its Send button. */
    @Test
    fun theGiftDialogShowsAgainAfterARotation() {
        val detail = detailOfClockmaker("reader@example.com")
        AppHarness.clickText(giftDialog(detail, "Send"), "Gift wall")
        val wall = AppHarness.nextStarted<GiftWallActivity>(detail)
        giftDialog(wall, "Send")
        val gifts = shownGiftDialog(rotate(wall), "Send")
        assertTrue(texts(gifts).toString(), texts(gifts).containsAll(listOf("100 Coins", "5000 Coins", "Gift wall")))
    }

    /**
     * A gift wall of two pages (15 rows a page at the backend: a Cake, then 15 Flowers, newest first) scrolled to its
     * second; the device turns: the list starts again at the newest gifts, not at the second page's Cake.
     */
    @Test
    fun theGiftWallStartsAtItsFirstPageAfterARotation() {
        AppHarness.withSeed({ it.getJSONArray("users").getJSONObject(0).put("coin", 1700) }) {
            val detail = detailOfClockmaker("reader@example.com")
            AppHarness.clickText(giftDialog(detail, "Send"), "Gift wall")
            val wall = AppHarness.nextStarted<GiftWallActivity>(detail)
            for (gift in listOf(1) + List(15) { 0 }) {
                val dialog = giftDialog(wall, "Send")
                AppHarness.tapItem(dialog.findViewById(R.id.dialog_reward_rv), gift)
                AppHarness.clickText(dialog, "Send")
                assertTrue(settle { !dialog.isAttachedToWindow })
            }
            assertEquals(16, AppHarness.server!!.giftsTo(103).size)
            AppHarness.swipeTo(wall.findViewById(R.id.gift_list_rv), "Cake")
            val list = rotate(wall).findViewById<RecyclerView>(R.id.gift_list_rv)
            val first = { list.layoutManager?.findViewByPosition(0)?.findViewById<android.widget.TextView>(R.id.reward_desc)?.text?.toString() }
            assertTrue(texts(list).toString(), settle { first() == "Flower" })
        }
    }
}
