package app

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.AppHarness.settle
import app.AppHarness.texts
import app.di.ServiceLocator
import app.framework.common.MatrixApplication
import app.framework.common.ui.download.manage.ChapterDownloadManageActivity
import app.framework.common.ui.payment.PayActivity
import com.elritix.data.BookDataRepository
import com.idealfic.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** Downloading a range of a book's chapters: the locked ones unlocked, all stored, listed in the manager, deleted; a short balance. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MatrixApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class ChapterDownloadTest : BackendTest() {

    private val email = "reader@example.com"

    private fun wallet() = AppHarness.server!!.wallet(email)

    /** The dialog shown by [activity]'s fragments, once it shows. */
    private fun dialogIn(activity: FragmentActivity): DialogFragment? =
        AppHarness.allFragments(activity.supportFragmentManager).filterIsInstance<DialogFragment>().firstOrNull { it.dialog?.isShowing == true }

    @Test
    fun rangeIsUnlockedStoredListedAndDeleted() {
        AppHarness.validatedNetwork()
        val main = AppHarness.launch().get()
        AppHarness.signIn(email)
        // Book 103 from its first chapter (as the reader opens it): chapter 1 is free, chapters 2 and 3 cost 6 coins each after its discount.
        val screen = AppHarness.chooseDownloadRange(main, 103, 103001, "The Clockmaker's Alibi", "300", 3)
        assertTrue(texts(screen.window.decorView).containsAll(listOf("2 chapters to unlock", "12", "Download after unlocking")))
        val unlock = screen.findViewById<TextView>(R.id.chapter_download_unlock)
        assertEquals("Unlock and download", unlock.text.toString())
        val before = wallet()
        AppHarness.tap(unlock)
        // The two locked chapters are charged once (from the premium first), and the three are downloaded and stored.
        assertTrue(settle { dialogIn(screen) != null })
        assertEquals(12, (before["coin"] as Int) + (before["premium"] as Int) - (wallet()["coin"] as Int) - (wallet()["premium"] as Int))
        val books = ServiceLocator.provideBookRepository() as BookDataRepository
        assertTrue(settle { books.getDownloadedChapterIds(103).size == 3 })
        assertEquals(listOf(103001, 103002, 103003), books.getDownloadedChapterIds(103).filterNotNull().sorted())
        // See downloads: the manager lists the book with its three chapters.
        AppHarness.tap(dialogIn(screen)!!.dialog!!.findViewById(R.id.positive))
        val manager = AppHarness.nextStarted<ChapterDownloadManageActivity>(screen)
        val rows = manager.findViewById<RecyclerView>(R.id.download_list)
        assertTrue(settle { (rows.adapter?.itemCount ?: 0) == 1 && texts(rows).contains("The Clockmaker's Alibi") })
        assertTrue(texts(rows).toString(), texts(rows).contains("3 chapters downloaded"))
        // Edit, select the book, Delete, confirm; again when the recommendations that the manager fetches as it opens
        // land meanwhile, as they end select mode (SwitchConsumer 11) and clear the selection.
        for (attempt in 1..3) {
            manager.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.download_manager_edit, 0)
            // The select bar moves the rows as it shows: tap once they are laid out where they stand.
            val selection = (rows.adapter as app.framework.common.ui.download.manage.DownloadSelectAdapter).selectedIds
            assertTrue(settle { !rows.isLayoutRequested && (selection.isNotEmpty() || AppHarness.tapItem(rows, 0) == Unit && selection.isNotEmpty()) })
            AppHarness.tap(manager.findViewById(R.id.task_delete))
            assertTrue(settle { dialogIn(manager) != null })
            AppHarness.tap(dialogIn(manager)!!.dialog!!.findViewById(R.id.positive))
            if (settle { books.getDownloadedChapterIds(103).isEmpty() }) break
        }
        // The stored chapters go, and the manager shows its empty state with books to read from the backend.
        assertTrue(settle { !rows.isShown && books.getDownloadedChapterIds(103).isEmpty() })
        assertTrue(settle { texts(manager.window.decorView).containsAll(listOf("No downloads yet", "More to read")) })
    }

    @Test
    fun theManagerCountsTheBooksChaptersStoredOverTwoRuns() {
        AppHarness.validatedNetwork()
        val main = AppHarness.launch().get()
        AppHarness.signIn(email)
        val books = ServiceLocator.provideBookRepository() as BookDataRepository
        fun download(from: Int, upTo: Int, stored: Int) = AppHarness.chooseDownloadRange(main, 101, from, "The Lantern Road", "${wallet()["coin"]}", upTo).also { screen ->
            AppHarness.tap(screen.findViewById(R.id.chapter_download_unlock))
            assertTrue(settle { dialogIn(screen) != null && books.getDownloadedChapterIds(101).size == stored })
        }
        // The Lantern Road (four free chapters): its first chapter, then the three after it; the manager counts all four.
        download(101001, 1, 1).finish()
        val screen = download(101002, 3, 4)
        AppHarness.tap(dialogIn(screen)!!.dialog!!.findViewById(R.id.positive))
        val rows = AppHarness.nextStarted<ChapterDownloadManageActivity>(screen).findViewById<RecyclerView>(R.id.download_list)
        assertTrue(texts(rows).toString(), settle { texts(rows).containsAll(listOf("The Lantern Road", "4 chapters downloaded")) })
    }

    @Test
    fun readerShortOfCoinsIsOfferedCoinsAndChargedNothing() {
        AppHarness.validatedNetwork()
        val main = AppHarness.launch().get()
        // A new reader starts with no coins.
        AppHarness.signIn("new.reader@example.com")
        val screen = AppHarness.chooseDownloadRange(main, 103, 0, "The Clockmaker's Alibi", "0", 3)
        val unlock = screen.findViewById<TextView>(R.id.chapter_download_unlock)
        assertEquals("Get coins", unlock.text.toString())
        AppHarness.tap(unlock)
        assertEquals(PayActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertEquals(mapOf("coin" to 0, "premium" to 0, "dedicated_premium" to 0, "unlocked" to 0), AppHarness.server!!.wallet("new.reader@example.com"))
    }
}
