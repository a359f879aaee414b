package app

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.AppHarness.settle
import app.AppHarness.texts
import app.framework.common.MatrixApplication
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.gift.GiftsPackVoteFragmentDialog
import app.framework.common.ui.download.ChapterDownloadActivity
import app.framework.common.ui.reader.ReaderActivity
import com.idealfic.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Book detail: from the store's home cover to the detail, its catalogue, its related books, its gifts' count and sharing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MatrixApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class BookDetailTest : BackendTest() {

    private fun openDetailFromHome(title: String, email: String? = null): BookDetailActivity {
        val main = AppHarness.launch().get()
        email?.let { AppHarness.signIn(it) }
        settle { title in texts(main.window.decorView) }
        AppHarness.tap(AppHarness.swipeTo(main.window.decorView, title))
        val detail = AppHarness.nextStarted<BookDetailActivity>(main)
        settle { title in texts(detail.window.decorView) && "Catalog" in texts(detail.window.decorView) }
        return detail
    }

    @Test
    fun homeCoverOpensDetailWithCatalogueAndRelatedBooks() {
        val detail = openDetailFromHome("The Clockmaker's Alibi")
        val root = detail.window.decorView
        // The catalogue entry shows the last chapter and opens the list of all three, below the app bar.
        AppHarness.clickText(root, "Winding Down")
        val index = AppHarness.nextStarted<android.app.Activity>(detail)
        settle { "Seven Past Nine" in texts(index.window.decorView) }
        assertTrue(texts(index.window.decorView).containsAll(listOf("Seven Past Nine", "The Apprentice", "Winding Down")))
        val bar = IntArray(2).also { index.findViewById<View>(R.id.topPanel).getLocationInWindow(it) }[1] +
            index.findViewById<View>(R.id.topPanel).height
        val list = IntArray(2).also { index.findViewById<View>(R.id.index_list_list).getLocationInWindow(it) }[1]
        assertTrue("list at $list, app bar ends at $bar", list >= bar)
        // Further down, the related books ("Hot") lead to the other books' details; below them, the comments.
        val details = detail.findViewById<View>(R.id.book_detail_list)
        val related = AppHarness.swipeTo(details, "The Lantern Road")
        assertTrue(texts(root).toString(), "Letters to the Orchard" in texts(root))
        AppHarness.tap(related)
        val other = AppHarness.nextStarted<BookDetailActivity>(detail)
        assertTrue(settle { "The Lantern Road" in texts(other.window.decorView) && "Ashes at Dawn" in texts(other.window.decorView) })
        AppHarness.swipeTo(details, "No comments yet")
    }

    @Test
    fun theDetailCountsTheGiftsTheBookReceived() {
        val detail = openDetailFromHome("Letters to the Orchard", "reader@example.com")
        val root = detail.window.decorView
        // Each gift sent closes the dialog, and the detail counts it.
        AppHarness.swipeTo(detail.findViewById(R.id.book_detail_list), "0 received")
        for (count in 1..2) {
            AppHarness.clickText(root, "Send a gift")
            var dialog: GiftsPackVoteFragmentDialog? = null
            assertTrue(settle {
                dialog = AppHarness.allFragments(detail.supportFragmentManager).filterIsInstance<GiftsPackVoteFragmentDialog>().firstOrNull()
                dialog?.view?.let { "Send" in texts(it) } == true
            })
            AppHarness.clickText(dialog!!.requireView(), "Send")
            assertTrue(texts(root).toString(), settle { "$count received" in texts(root) && !dialog!!.isAdded })
        }
    }

    @Test
    fun theBarsReadAddAndDownloadWithTheirWords() {
        val detail = openDetailFromHome("The Clockmaker's Alibi", "reader@example.com")
        val root = detail.window.decorView
        AppHarness.clickText(root, "Start reading")
        assertEquals(ReaderActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
        AppHarness.clickText(root, "Download")
        assertEquals(ChapterDownloadActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
        AppHarness.clickText(root, "Library")
        assertTrue(settle { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "Added to library" })
        // The bar's word holds on the shelf too (only its icon changes): a second tap takes the book off.
        val fragment = AppHarness.allFragments(detail.supportFragmentManager).filterIsInstance<app.framework.common.ui.bookdetail.BookDetailFragment>().first()
        assertTrue(settle { fragment.inLibrary })
        AppHarness.clickText(root, "Library")
        assertTrue(settle { !fragment.inLibrary })
    }

    @Test
    fun shareSendsTheBookLinkToTheShareSheet() {
        val detail = openDetailFromHome("Letters to the Orchard")
        detail.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.book_detail_share, 0)
        assertTrue(settle { AppHarness.allFragments(detail.supportFragmentManager).any { it.tag == "ShareDialogFragment" && it.view != null } })
        val dialog = AppHarness.allFragments(detail.supportFragmentManager).first { it.tag == "ShareDialogFragment" }
        AppHarness.clickText(dialog.requireView(), "Facebook")
        val chooser = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(AppHarness.server!!.baseUrl() + "v1/book.show?book_id=102", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aBookOpenedBeforeShowsItsDetailWithTheBackendStopped() {
        // Not a book of the new reader's shelf: the app stores it as its detail's fetch brought it, and asks again next time.
        val title = "The Clockmaker's Alibi"
        val main = AppHarness.launch().get()
        settle { title in texts(main.window.decorView) }
        AppHarness.tap(AppHarness.swipeTo(main.window.decorView, title))
        val before = AppHarness.nextStarted<BookDetailActivity>(main)
        assertTrue(settle { "Catalog" in texts(before.window.decorView) })
        AppHarness.tap(AppHarness.backArrow(before))
        // The backend out of reach, the book opened again shows as the app stored it, not the error page.
        // Nor does any of its fetches leave an error that no subscriber takes.
        AppHarness.collectingUntakenErrors { unhandled ->
            AppHarness.whileBackendStopped {
                AppHarness.tap(AppHarness.swipeTo(main.window.decorView, title))
                // The fetches that the detail's creation starts are counted, so that their failures are waited for.
                val work = HashSet<io.reactivex.disposables.Disposable>()
                val detail = AppHarness.countingWork(work) { AppHarness.nextStarted<BookDetailActivity>(main) }
                assertTrue(texts(detail.window.decorView).toString(), settle { title in texts(detail.window.decorView) && work.all { it.isDisposed } })
                assertTrue(texts(detail.window.decorView).toString(), "Retry" !in texts(detail.window.decorView))
                assertEquals(emptyList<Throwable>(), unhandled)
            }
        }
    }

    /** The gift sheet opened with the backend stopped: its fetches' failures, which no subscriber takes, close no app. */
    @Test
    fun theGiftSheetOpensWithTheBackendStoppedWithNoUncaughtError() {
        val detail = openDetailFromHome("The Clockmaker's Alibi", "reader@example.com")
        AppHarness.swipeTo(detail.findViewById(R.id.book_detail_list), "0 received")
        AppHarness.whileBackendStopped {
            AppHarness.collectingUncaughtErrors { uncaught ->
                // The fetches that the sheet's creation starts are counted, so that their failures are waited for.
                val work = HashSet<io.reactivex.disposables.Disposable>()
                AppHarness.countingWork(work) {
                    AppHarness.clickText(detail.window.decorView, "Send a gift")
                    assertTrue(settle { AppHarness.allFragments(detail.supportFragmentManager).any { it is GiftsPackVoteFragmentDialog && it.view != null } })
                }
                assertTrue(settle { work.isNotEmpty() && work.all { it.isDisposed } })
                assertEquals(emptyList<Throwable>(), uncaught)
            }
        }
    }

    /** Taps the detail's "Unlock the book" and returns the unlock dialog's view once it shows its button. */
    private fun openUnlockDialog(detail: BookDetailActivity): View {
        AppHarness.clickText(detail.window.decorView, "Unlock the book")
        var dialog: View? = null
        assertTrue(settle {
            dialog = AppHarness.allFragments(detail.supportFragmentManager).firstOrNull { it.tag == "UnlockBookDialog" }?.view
            dialog?.let { it.findViewById<View>(R.id.unlock_book_button).isShown } == true
        })
        return dialog!!
    }

    @Test
    fun aReaderWhoCanPayUnlocksTheBookInTheUnlockDialog() {
        val detail = openDetailFromHome("The Clockmaker's Alibi", "reader@example.com")
        val before = AppHarness.server!!.wallet("reader@example.com")
        val dialog = openUnlockDialog(detail)
        // The reader's coins and vouchers (300 and 50 as seeded, less what a gift of an earlier test took), and the
        // book's price, which they cover.
        assertTrue(texts(dialog).toString(), settle {
            texts(dialog).containsAll(listOf("${before["coin"]}", "${before["premium"]}", "Unlock")) &&
                dialog.findViewById<android.widget.TextView>(R.id.unlock_book_coin).text != "0"
        })
        AppHarness.clickText(dialog, "Unlock")
        // Charged for the book's locked chapters, which then open in the reader; the dialog and the detail's Unlock go.
        assertTrue(settle { shadowOf(detail).peekNextStartedActivity()?.component?.className == ReaderActivity::class.java.name })
        val after = AppHarness.server!!.wallet("reader@example.com")
        assertEquals(2, (after["unlocked"] as Int) - (before["unlocked"] as Int))
        assertTrue("$before, then $after", (after["coin"] as Int) + (after["premium"] as Int) < (before["coin"] as Int) + (before["premium"] as Int))
        assertTrue(settle { AppHarness.allFragments(detail.supportFragmentManager).none { it.tag == "UnlockBookDialog" } })
        assertEquals(View.GONE, detail.findViewById<View>(R.id.unlockView).visibility)
    }

    @Test
    fun aReaderWhoCannotPayGetsGetCoinsInTheUnlockDialog() {
        val detail = openDetailFromHome("The Clockmaker's Alibi", "newreader@example.com")
        val dialog = openUnlockDialog(detail)
        // A new reader holds nothing: the book's price is more than that, so the button leads to coins.
        assertTrue(texts(dialog).toString(), settle { "Get coins" in texts(dialog) && "Insufficient balance" in texts(dialog) })
        AppHarness.clickText(dialog, "Get coins")
        assertEquals(app.framework.common.ui.exchange.ExchangeActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
        assertEquals(0, AppHarness.server!!.wallet("newreader@example.com")["unlocked"])
    }

    @Test
    fun reportByFingerReachesTheStandIn() {
        val detail = openDetailFromHome("The Clockmaker's Alibi")
        // The Report under the book's copyright opens the report sheet; a type picked, then Submit, reports the book.
        AppHarness.tap(AppHarness.swipeTo(detail.findViewById(R.id.book_detail_list), "Report"))
        var sheet: View? = null
        assertTrue(settle {
            sheet = AppHarness.allFragments(detail.supportFragmentManager).filterIsInstance<app.framework.common.ui.bookdetail.BookReportDialog>()
                .firstOrNull()?.dialog?.window?.decorView
            sheet?.let { "Violence" in texts(it) } == true
        })
        val sent = AppHarness.server!!.reports().size
        AppHarness.clickText(sheet!!, "Violence")
        AppHarness.clickText(sheet!!, "Submit")
        assertTrue(settle { AppHarness.server!!.reports().size > sent })
        assertEquals(mapOf("book_id" to "103", "chapter_id" to "0", "type" to "Violence"), AppHarness.server!!.reports().last() - "lang")
    }

    /** The bar's Report lists the backend's infringement links; a signed-in reader's tap on one opens that link. */
    @Test
    fun anInfringementReportRowOpensItsOwnLink() {
        val detail = openDetailFromHome("The Clockmaker's Alibi", "reader@example.com")
        val bar = detail.findViewById<Toolbar>(R.id.toolbar)
        AppHarness.tap((0 until bar.childCount).map(bar::getChildAt).filterIsInstance<androidx.appcompat.widget.ActionMenuView>().single()
            .let { menu -> menu.getChildAt(menu.childCount - 1) })
        val popup = { (android.view.WindowManagerGlobal.getInstance().windowViews.last() as? View)?.takeIf { "Report" in texts(it) } }
        assertTrue(settle { popup() != null })
        AppHarness.clickText(popup()!!, "Report")
        var dialog: app.framework.common.ui.bookdetail.BookInfringementReportDialog? = null
        assertTrue(settle {
            dialog = AppHarness.allFragments(detail.supportFragmentManager).filterIsInstance<app.framework.common.ui.bookdetail.BookInfringementReportDialog>().firstOrNull()
            dialog?.view?.let { "Report The Clockmaker's Alibi" in texts(it) } == true
        })
        AppHarness.clickText(dialog!!.requireView(), "Report The Clockmaker's Alibi")
        val link = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link?.action)
        assertEquals(AppHarness.server!!.baseUrl() + "v1/feedback.detail?book_id=103&source_page=details&source_book_id=0", link.dataString)
        assertTrue(settle { !dialog!!.isAdded })
    }

    /** The Unlock dialog shows no discount for a book without one, and the share taken off for a discounted book. */
    @Test
    fun theUnlockDialogShowsADiscountOnlyForADiscountedBook() {
        val detail = openDetailFromHome("Letters to the Orchard", "newreader@example.com")
        val plain = openUnlockDialog(detail)
        assertTrue(texts(plain).toString(), settle { plain.findViewById<android.widget.TextView>(R.id.unlock_book_coin).text.let { it.isNotEmpty() && it.toString() != "0" } })
        assertTrue(texts(plain).toString(), texts(plain).none { it.endsWith("OFF") })
        assertEquals(View.GONE, plain.findViewById<View>(R.id.unlock_book_original_coin).visibility)
        AppHarness.tap(AppHarness.swipeTo(detail.findViewById(R.id.book_detail_list), "The Clockmaker's Alibi"))
        val other = AppHarness.nextStarted<BookDetailActivity>(detail)
        settle { "Catalog" in texts(other.window.decorView) }
        val discounted = openUnlockDialog(other)
        assertTrue(texts(discounted).toString(), settle { "50% OFF" in texts(discounted) })
    }
}
