package app

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.AppHarness.settle
import app.framework.common.MatrixApplication
import app.framework.common.ui.payment.dialog.PaymentDialogFragment
import app.AppHarness.texts
import app.framework.common.ui.reader.BatchSubscribeFragment
import app.framework.common.ui.reader.ReaderActivity
import app.framework.common.ui.reader.SubscribeDialog
import com.idealfic.app.R
import group.deny.app.reader.BookPageView2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Unlocking locked chapters in the reader: one chapter bought and read; a short balance offered coins; a batch. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MatrixApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class ChapterUnlockTest : BackendTest() {

    private fun spent(email: String, before: Map<String, Any>): Int = AppHarness.server!!.wallet(email).let {
        (before["coin"] as Int) + (before["premium"] as Int) - (it["coin"] as Int) - (it["premium"] as Int)
    }

    /** Signs [email]'s reader in and opens [chapterId] of [bookId] in the reader, where it shows locked with its offer. */
    private fun openLockedChapter(email: String, bookId: Int, chapterId: Int): ReaderActivity {
        val main = AppHarness.launch().get()
        AppHarness.signIn(email)
        ReaderActivity.start(main, bookId, chapterId)
        val reader = AppHarness.nextStarted<ReaderActivity>(main)
        val page = reader.findViewById<BookPageView2>(R.id.reader_page_view)
        assertTrue(settle { page.unlockItem?.locked == true && page.currentChapter?.chapterIndex == chapterId })
        return reader
    }

    /** Taps the unlock offer in the lower half of the page. */
    private fun tapOffer(reader: ReaderActivity) {
        val page = reader.findViewById<BookPageView2>(R.id.reader_page_view)
        val time = android.os.SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            page.dispatchTouchEvent(MotionEvent.obtain(time, time, action, page.width / 2f, page.height * 0.75f, 0))
        AppHarness.idle()
    }

    /** The locked chapter's unlock sheet, opened by a tap on its offer. */
    private fun openOffer(email: String, bookId: Int, chapterId: Int): Pair<ReaderActivity, SubscribeDialog> {
        val reader = openLockedChapter(email, bookId, chapterId)
        tapOffer(reader)
        val sheet = ShadowDialog.getLatestDialog() as SubscribeDialog
        assertEquals(chapterId, sheet.chapterId)
        return reader to sheet
    }

    @Test
    fun readerUnlocksALockedChapterAndReadsIt() {
        val before = AppHarness.server!!.wallet("reader@example.com")
        val (reader, sheet) = openOffer("reader@example.com", 103, 103002)
        val unlock = sheet.mBinding.subscribeButtonUnlock
        assertTrue(settle { unlock.text == "Unlock" })
        unlock.performClick()
        // Chapter 2 of book 103 costs 6 after its discount; once bought its text shows.
        val page = reader.findViewById<BookPageView2>(R.id.reader_page_view)
        assertTrue(settle { page.unlockItem == null && page.currentChapter?.content?.startsWith("The apprentice had oil") == true })
        assertEquals(6, spent("reader@example.com", before))
    }

    @Test
    fun readerShortOfCoinsIsOfferedCoinsAndChargedNothing() {
        // A new reader has no coins: the offer is the payment dialog with the backend's channel and coin packs.
        val reader = openLockedChapter("poor.reader@example.com", 103, 103002)
        tapOffer(reader)
        val dialog = AppHarness.allFragments(reader.supportFragmentManager).filterIsInstance<PaymentDialogFragment>().single()
        assertTrue(settle { texts(dialog.requireView()).containsAll(listOf("Google Play", "100 Coins")) })
        assertEquals(0, AppHarness.server!!.wallet("poor.reader@example.com")["unlocked"])
    }

    @Test
    fun batchUnlockChargesEachLockedChapterOnce() {
        val before = AppHarness.server!!.wallet("reader@example.com")
        // Book 102: chapters 2 and 3 are locked, 8 coins each.
        val (reader, sheet) = openOffer("reader@example.com", 102, 102002)
        assertTrue(sheet.mBinding.subscribeButtonUnlockBulk.isShown)
        sheet.mBinding.subscribeButtonUnlockBulk.performClick()
        assertTrue(settle { AppHarness.allFragments(reader.supportFragmentManager).any { it is BatchSubscribeFragment } })
        val batch = AppHarness.allFragments(reader.supportFragmentManager).filterIsInstance<BatchSubscribeFragment>().first()
        val button = batch.requireDialog().findViewById<TextView>(R.id.bulk_unlock_button)
        assertTrue(settle { button.isEnabled && button.text == "Unlock" })
        button.performClick()
        assertTrue(settle { !batch.isAdded })
        assertEquals(16, spent("reader@example.com", before))
        assertEquals(2 + (before["unlocked"] as Int), AppHarness.server!!.wallet("reader@example.com")["unlocked"])
    }
}
