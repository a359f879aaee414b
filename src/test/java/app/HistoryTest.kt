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
import app.framework.common.ui.reader.ReaderFragment
import app.model.ChapterDetail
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
     * Opens the reader at [chapterId] of [bookId] with the app's own intent (it keeps the book), and once the chapter is
     * there hands it on as shown, as the reader's chapter consumer does (ChapterEventConsumer: current chapter, then
     * onChapterLoaded); the reader's own page display is the reader issue's.
     */
    private fun read(from: android.app.Activity, bookId: Int, chapterId: Int, title: String, code: Int) {
        val reader = AppHarness.open<ReaderActivity>(ReaderActivity.launcher.createIntent(from, bookId, chapterId, "other", null))
        val fragment = AppHarness.allFragments(reader.supportFragmentManager).filterIsInstance<ReaderFragment>().first()
        val model = fragment.viewModel
        settle { model.currentBook() != null }
        // The reader now shows the chapter itself (marking it read): that comes first, so the order of reads stays.
        settle { model.currentChapter?.id == chapterId && fragment.binding().readerPageView.currentChapter != null }
        model.currentChapter = ChapterDetail(chapterId, title, 0, null, null, "", 0, code)
        model.onChapterLoaded(chapterId)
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
        read(main, 101, 101002, "Crossing the Fen", 2)
        read(main, 103, 103001, "Seven Past Nine", 1)
        val history = history(main)
        val list = history.findViewById<RecyclerView>(R.id.history_list)
        settle { list.childCount == 2 }
        assertEquals(listOf("The Clockmaker's Alibi", "The Lantern Road"), (0 until list.childCount).map { texts(list.getChildAt(it))[0] })
        assertTrue("Read to chapter 2" in texts(list.getChildAt(1)))

        val toolbar = history.findViewById<Toolbar>(R.id.toolbar)
        toolbar.menu.performIdentifierAction(toolbar.menu.getItem(toolbar.menu.size() - 1).itemId, 0)
        AppHarness.idle()
        AppHarness.tapItem(list, 1)
        history.findViewById<View>(R.id.history_delete).performClick()
        AppHarness.idle()
        val dialog = history.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.first { it.tag == "history_delete_dialog" }
        dialog.requireView().findViewById<View>(R.id.dialog_library_delete).performClick()
        val removed = settle { list.childCount == 1 }
        assertTrue(removed)
        assertEquals("The Clockmaker's Alibi", texts(list.getChildAt(0))[0])
    }
}
