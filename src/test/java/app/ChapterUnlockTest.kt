package app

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

/** Unlocking locked chapters in the reader: one chapter bought and read; a short balance offered coins; the auto-unlock box; a batch. */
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
        AppHarness.tapAt(page, page.width / 2f, page.height * 0.75f)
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
        val reader = readToTheLockedChapter("The Clockmaker's Alibi", "The Apprentice")
        // Turning back from it reaches chapter 1, and forward again its offer.
        val page = reader.findViewById<BookPageView2>(R.id.reader_page_view)
        assertTrue(settle { page.previousChapter != null })
        AppHarness.tapAt(page, 10f)
        assertEquals("Seven Past Nine", page.currentChapter!!.title)
        turnToTheLockedChapter(page)
        // The offer drawn on the page: the reader's balance in coins and vouchers, and the unlock (not Get coins).
        val balance = listOf("${before["coin"]}", "${before["premium"]}")
        assertTrue(offerWords(page).toString(), offerWords(page).containsAll(balance + "Unlock this chapter") && "GET COINS" !in offerWords(page))
        // Its sheet: the price after the book's discount, and the balance in coins and vouchers, each beside its icon.
        tapOffer(reader)
        val sheet = ShadowDialog.getLatestDialog() as SubscribeDialog
        assertEquals(103002, sheet.chapterId)
        assertTrue(settle { texts(sheet.window!!.decorView).containsAll(listOf("6 coins", "Unlock") + balance) })
        val row = listOf(R.id.tv_coin_value_img, R.id.tv_coin_value, R.id.tv_voucher_value_img, R.id.tv_voucher_value)
            .map { sheet.findViewById<View>(it).let { v -> IntArray(2).also { at -> v.getLocationOnScreen(at) }[0] to v.width } }
        assertTrue(row.toString(), row.zipWithNext().all { (a, b) -> a.second > 0 && a.first + a.second <= b.first })
        AppHarness.clickText(sheet.window!!.decorView, "Unlock")
        // Chapter 2 of book 103 costs 6 after its discount; once bought its text shows.
        assertTrue(settle { page.unlockItem == null && page.currentChapter?.content?.startsWith("The apprentice had oil") == true })
        assertEquals(6, spent("reader@example.com", before))
    }

    /** Signs the reader in, opens [book] from the home page with Read, and turns pages until the locked [chapter] shows. */
    private fun readToTheLockedChapter(book: String, chapter: String): ReaderActivity {
        val main = AppHarness.launch().get()
        AppHarness.signIn("reader@example.com")
        assertTrue(settle { AppHarness.viewWithText(main.window.decorView, book) != null })
        AppHarness.tap(AppHarness.swipeTo(main.window.decorView, book))
        val detail = AppHarness.nextStarted<android.app.Activity>(main)
        assertTrue(settle { detail.findViewById<View>(R.id.book_detail_read)?.isShown == true })
        AppHarness.tap(detail.findViewById(R.id.book_detail_read))
        val reader = AppHarness.nextStarted<ReaderActivity>(detail)
        val page = reader.findViewById<BookPageView2>(R.id.reader_page_view)
        assertTrue(settle { page.currentChapter?.words?.isNotEmpty() == true })
        turnToTheLockedChapter(page)
        assertEquals(chapter, page.currentChapter!!.title)
        return reader
    }

    /** Turns the pages of the free chapter on screen until the next, locked, one shows with its offer. */
    private fun turnToTheLockedChapter(page: BookPageView2) {
        val free = page.currentChapter!!.title
        var turns = 0
        while (page.unlockItem?.locked != true && turns++ < 10) {
            val at = page.currentChapter!!.pageIndex
            AppHarness.tapAt(page, page.width - 10f)
            settle { page.unlockItem?.locked == true || page.currentChapter!!.title == free && page.currentChapter!!.pageIndex != at }
        }
    }

    /** The words that the unlock offer of the locked page on screen draws. */
    private fun offerWords(page: BookPageView2): List<String> {
        val words = ArrayList<String>()
        val canvas = object : android.graphics.Canvas(android.graphics.Bitmap.createBitmap(page.width, page.height, android.graphics.Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: String, x: Float, y: Float, paint: android.graphics.Paint) { words += text }
            override fun drawText(text: CharArray, index: Int, count: Int, x: Float, y: Float, paint: android.graphics.Paint) { words += String(text, index, count) }
            override fun drawText(text: CharSequence, start: Int, end: Int, x: Float, y: Float, paint: android.graphics.Paint) { words += text.substring(start, end) }
            override fun drawTextRun(text: CharArray, index: Int, count: Int, contextIndex: Int, contextCount: Int, x: Float, y: Float, isRtl: Boolean, paint: android.graphics.Paint) { words += String(text, index, count) }
            override fun drawTextRun(text: CharSequence, start: Int, end: Int, contextStart: Int, contextEnd: Int, x: Float, y: Float, isRtl: Boolean, paint: android.graphics.Paint) { words += text.substring(start, end) }
        }
        page.unlockItem!!.unlockDrawable!!.draw(canvas)
        return words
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
    fun theSheetShowsTheBooksGemsAndUnlocksWithThem() {
        // A reader with no coins or vouchers and 20 gems: the sheet counts them beside the gem icon, and unlocks.
        val (_, sheet) = openOffer("gems.reader@example.com", 103, 103002)
        assertTrue(settle { sheet.findViewById<TextView>(R.id.tv_gems_value).text.toString() == "20" })
        assertTrue(sheet.findViewById<View>(R.id.tv_gems_value).let { it.isShown && it.width > 0 })
        AppHarness.clickText(sheet.window!!.decorView, "Unlock")
        assertTrue(settle { AppHarness.server!!.wallet("gems.reader@example.com")["dedicated_premium"] == 14 })
    }

    /** Unlocks [chapterId] from its sheet with "Unlock the next chapter automatically" ticked, then turns onto the next chapter. */
    private fun unlockWithTheBoxTickedAndTurnOn(email: String, bookId: Int, chapterId: Int, price: String): BookPageView2 {
        val (reader, sheet) = openOffer(email, bookId, chapterId)
        val window = sheet.window!!.decorView
        assertTrue(settle { texts(window).contains(price) })
        AppHarness.clickText(window, "Unlock the next chapter automatically")
        AppHarness.clickText(window, "Unlock")
        val page = reader.findViewById<BookPageView2>(R.id.reader_page_view)
        assertTrue(settle { page.unlockItem == null && page.currentChapter?.words?.isNotEmpty() == true })
        var turns = 0
        while (page.currentChapter!!.chapterIndex == chapterId && turns++ < 10) {
            val at = page.currentChapter!!.pageIndex
            AppHarness.tapAt(page, page.width - 10f)
            settle { page.currentChapter!!.chapterIndex != chapterId || page.currentChapter!!.pageIndex != at }
        }
        return page
    }

    @Test
    fun theBoxTickedUnlocksTheNextChapterOnTurningOntoIt() {
        // 12 coins: chapters 2 and 3 of The Clockmaker's Alibi cost 6 each.
        val page = unlockWithTheBoxTickedAndTurnOn("auto.reader@example.com", 103, 103002, "6 coins")
        assertTrue(settle { page.unlockItem == null && page.currentChapter?.content?.startsWith("Dell wound the last clock") == true })
        assertEquals(0, AppHarness.server!!.wallet("auto.reader@example.com")["coin"])
        assertEquals(2, AppHarness.server!!.wallet("auto.reader@example.com")["unlocked"])
    }

    @Test
    fun theBoxTickedWithTooFewCoinsShowsTheNextChaptersOffer() {
        // 10 coins: chapter 2 of Letters to the Orchard takes 8, and chapter 3's 8 are more than the 2 left.
        val page = unlockWithTheBoxTickedAndTurnOn("short.reader@example.com", 102, 102002, "8 coins")
        assertTrue(settle { page.currentChapter?.title == "Harvest" && page.unlockItem?.locked == true })
        assertTrue(offerWords(page).toString(), "GET COINS" in offerWords(page))
        val reader = page.context as ReaderActivity
        tapOffer(reader)
        assertTrue(settle { AppHarness.allFragments(reader.supportFragmentManager).any { it is PaymentDialogFragment } })
        assertEquals(2, AppHarness.server!!.wallet("short.reader@example.com")["coin"])
        assertEquals(1, AppHarness.server!!.wallet("short.reader@example.com")["unlocked"])
    }

    @Test
    fun batchUnlockChargesEachLockedChapterOnceAndShowsTheChapter() {
        val before = AppHarness.server!!.wallet("reader@example.com")
        // Book 102: chapters 2 and 3 are locked, 8 coins each. Unlock more, all next 2 chapters, Unlock.
        val (reader, sheet) = openOffer("reader@example.com", 102, 102002)
        AppHarness.clickText(sheet.window!!.decorView, "Unlock more chapters")
        assertTrue(settle { AppHarness.allFragments(reader.supportFragmentManager).any { it is BatchSubscribeFragment && it.dialog?.isShowing == true } })
        val batch = AppHarness.allFragments(reader.supportFragmentManager).filterIsInstance<BatchSubscribeFragment>().first()
        val window = batch.requireDialog().window!!.decorView
        assertTrue(settle { AppHarness.viewWithText(window, "All next 2 chapters") != null })
        AppHarness.clickText(window, "All next 2 chapters")
        // Until the range's price returns, a cover lies over the Unlock button and takes a finger's touch: wait for it to go.
        val cover = window.findViewById<View>(R.id.bulk_unlock_loading)
        assertTrue(settle { !cover.isShown })
        AppHarness.clickText(window, "Unlock")
        assertTrue(settle { !batch.isAdded })
        assertEquals(16, spent("reader@example.com", before))
        assertEquals(2 + (before["unlocked"] as Int), AppHarness.server!!.wallet("reader@example.com")["unlocked"])
        // The reader reloads the chapter bought: its text shows.
        val page = reader.findViewById<BookPageView2>(R.id.reader_page_view)
        assertTrue(settle { page.unlockItem == null && page.currentChapter?.content?.startsWith("Dear filler of trees") == true })
    }
}
