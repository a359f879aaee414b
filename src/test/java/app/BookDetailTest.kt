package app

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.AppHarness.settle
import app.AppHarness.texts
import app.framework.common.MatrixApplication
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.gift.GiftsPackVoteFragmentDialog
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
        AppHarness.clickText(main.window.decorView, title)
        val detail = AppHarness.nextStarted<BookDetailActivity>(main)
        settle { title in texts(detail.window.decorView) && "Hot" in texts(detail.window.decorView) }
        return detail
    }

    @Test
    fun homeCoverOpensDetailWithCatalogueAndRelatedBooks() {
        val detail = openDetailFromHome("The Clockmaker's Alibi")
        val root = detail.window.decorView
        assertTrue(texts(root).toString(), texts(root).containsAll(listOf("The Clockmaker's Alibi", "Letters to the Orchard", "The Lantern Road", "No comments yet")))
        // The catalogue entry shows the last chapter and opens the list of all three, below the app bar.
        AppHarness.clickText(root, "Winding Down")
        val index = AppHarness.nextStarted<android.app.Activity>(detail)
        settle { "Seven Past Nine" in texts(index.window.decorView) }
        assertTrue(texts(index.window.decorView).containsAll(listOf("Seven Past Nine", "The Apprentice", "Winding Down")))
        val bar = IntArray(2).also { index.findViewById<View>(R.id.topPanel).getLocationInWindow(it) }[1] +
            index.findViewById<View>(R.id.topPanel).height
        val list = IntArray(2).also { index.findViewById<View>(R.id.index_list_list).getLocationInWindow(it) }[1]
        assertTrue("list at $list, app bar ends at $bar", list >= bar)
        // The related books ("Hot") lead to the other books' details.
        AppHarness.clickText(root, "The Lantern Road")
        val other = AppHarness.nextStarted<BookDetailActivity>(detail)
        assertTrue(settle { "The Lantern Road" in texts(other.window.decorView) && "Ashes at Dawn" in texts(other.window.decorView) })
    }

    @Test
    fun theDetailCountsTheGiftsTheBookReceived() {
        val detail = openDetailFromHome("Letters to the Orchard", "reader@example.com")
        val root = detail.window.decorView
        AppHarness.clickText(root, "Send a gift")
        var gifts: View? = null
        assertTrue(settle {
            gifts = AppHarness.allFragments(detail.supportFragmentManager).filterIsInstance<GiftsPackVoteFragmentDialog>().firstOrNull()?.view
            gifts?.let { "Send" in texts(it) } == true
        })
        // The dialog stays open for more gifts; its button takes one tap in half a second.
        AppHarness.clickText(gifts!!, "Send")
        assertTrue(settle { "1 received" in texts(root) })
        Thread.sleep(500)
        AppHarness.clickText(gifts!!, "Send")
        assertTrue(texts(root).toString(), settle { "2 received" in texts(root) })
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
}
