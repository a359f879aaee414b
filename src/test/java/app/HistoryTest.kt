/*
 * Checks the reading history screen: the test reads two books in the reader, opens the history
 * list, then checks the order, the last chapter read and deleting a row. `read` launches
 * ReaderActivity with the app's own launch intent and turns pages until the wanted chapter title
 * is current, then destroys it. `history` opens the list once it has rows. Book 103 is read after
 * 101, so it is expected on top.
 */
package app

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.AppHarness.settle
import app.AppHarness.texts
import app.framework.common.MatrixApplication
import app.framework.common.ui.history.HistoryActivity
import app.framework.common.ui.reader.ReaderActivity
import group.deny.app.reader.BookPageView2
import com.idealfic.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Library → History: the books read, newest first, with the chapter last read; delete one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MatrixApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class HistoryTest : BackendTest() {

    /**
     * Opens the reader at the first chapter of [bookId] with the app's own intent, and turns its pages, as a reader does,
     * until the chapter [title] shows; then leaves it.
     */
    private fun read(from: android.app.Activity, bookId: Int, firstChapterId: Int, title: String) {
        // `setup()` takes the reader through create, start and resume, so its page view is laid
        // out before the test touches it.
        val controller = org.robolectric.Robolectric.buildActivity(ReaderActivity::class.java, ReaderActivity.launcher.createIntent(from, bookId, firstChapterId, "other", null)).setup()
        val reader = controller.get()
        val page = reader.findViewById<BookPageView2>(R.id.reader_page_view)
        // Taps before the first chapter's words have loaded would not turn any page.
        assertTrue(settle { page.currentChapter?.words?.isNotEmpty() == true })
        var turns = 0
        // `turns++ < 10` allows at most ten taps; if the title still differs, the assertion below
        // fails instead of looping forever.
        while (page.currentChapter!!.title != title && turns++ < 10) {
            // A forward tap only turns if there is a next page or a following chapter is pending,
            // so this waits for one of them.
            settle { page.currentChapter!!.hasNextPage() || page.pendingChapter != null }
            AppHarness.tapAt(page, page.width - 10f)
        }
        assertEquals(title, page.currentChapter!!.title)
        // Left as back leaves it (destroyed), so that nothing of it stores the book's read time again later.
        reader.finish()
        controller.pause().stop().destroy()
        AppHarness.idle()
        // Waits until the clock moves into a later whole second, so the next book read does not
        // share a second with this one.
        val second = System.currentTimeMillis() / 1000
        settle { System.currentTimeMillis() / 1000 > second }
    }

    private fun history(from: android.app.Activity): HistoryActivity {
        val history = AppHarness.open<HistoryActivity>(Intent(from, HistoryActivity::class.java))
        settle { history.findViewById<RecyclerView>(R.id.history_list).childCount > 0 }
        return history
    }

    @Test
    fun readChaptersAreListedNewestFirstAndDeleteRemovesOne() {
        val main = AppHarness.launch().get()
        read(main, 101, 101001, "Crossing the Fen")
        read(main, 103, 103001, "Seven Past Nine")
        val history = history(main)
        val list = history.findViewById<RecyclerView>(R.id.history_list)
        settle { list.childCount == 2 }
        // The first text of each row is its book's title; "Seven Past Nine" was read last, so The
        // Clockmaker's Alibi is first.
        assertEquals(listOf("The Clockmaker's Alibi", "The Lantern Road"), (0 until list.childCount).map { texts(list.getChildAt(it))[0] })
        assertTrue(texts(list.getChildAt(1)).toString(), "Read to chapter 2" in texts(list.getChildAt(1)))

        val toolbar = history.findViewById<Toolbar>(R.id.toolbar)
        // Runs the toolbar's last menu item directly. The row pick and the delete button below
        // rely on this.
        toolbar.menu.performIdentifierAction(toolbar.menu.getItem(toolbar.menu.size() - 1).itemId, 0)
        AppHarness.idle()
        AppHarness.tapItem(list, 1)
        AppHarness.tap(history.findViewById(R.id.history_delete))
        AppHarness.idle()
        // The confirm dialog is a child fragment of one of the activity's fragments, so it is
        // found by its tag among their children.
        val dialog = history.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.first { it.tag == "history_delete_dialog" }
        AppHarness.tap(dialog.requireView().findViewById(R.id.dialog_library_delete))
        val removed = settle { list.childCount == 1 }
        assertTrue(removed)
        assertEquals("The Clockmaker's Alibi", texts(list.getChildAt(0))[0])
    }
}
