package app

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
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
        lateinit var view: View
        assertTrue(settle {
            AppHarness.allFragments(activity.supportFragmentManager).filterIsInstance<GiftsPackVoteFragmentDialog>()
                .firstOrNull()?.view?.also { view = it }?.let { commit in texts(it) } == true
        })
        return view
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
}
