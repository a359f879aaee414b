package app

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GravityCompat
import app.AppHarness.settle
import app.AppHarness.texts
import app.AppHarness.viewWithText
import app.framework.common.MatrixApplication
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.reader.ReaderActivity
import app.framework.common.ui.reader.ReaderFragment
import app.framework.common.ui.reader.end.EndActivity
import app.reader.text.TextPage
import com.idealfic.app.R
import crypto.ContentCipher
import group.deny.app.reader.BookPageView2
import group.deny.app.reader.ChapterItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The reader, from the app's start: book detail's Read opens the first chapter of a seed book (four free chapters),
 * its text decrypted on the page; page turns cross into the next chapter and, after the last, to the end page;
 * the book resumes at the chapter last read; the settings panel's text size; decryption per book and chapter.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MatrixApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class ReaderTest : BackendTest() {
    companion object {
        const val BOOK = "The Lantern Road"
    }

    /**
     * Each test starts as a new install: the app's stores (the library row, the cached catalogue a test leaves) are
     * process-wide; the cache is cleared as the app's own clear-data does.
     */
    @Before
    fun newInstall() {
        app.di.ServiceLocator.initialized = false
        listOf("mmkv.default", "book:101:catalog", "book:101:chapter").forEach { com.tencent.mmkv.MMKV.mmkvWithID(it).clearAll() }
    }

    @Test
    fun readShowsTheDecryptedFirstChapterThenTheNext() {
        val page = openReader(openDetail())
        assertTrue(pageText(page).startsWith("Ivo was given the lantern on the morning the bells stopped."))
        turnToChapter(page, "Crossing the Fen")
        assertTrue(pageText(page).startsWith("The fen smelled of rain and old iron."))
    }

    @Test
    fun afterTheLastChapterTheEndPageShowsTheBook() {
        val fragment = openReaderFragment(openDetail())
        val page = fragment.binding().readerPageView
        val reader = fragment.requireActivity()
        val model = fragment.viewModel
        var turns = 0
        while (shadowOf(reader).peekNextStartedActivity() == null && turns++ < 12) {
            tap(page, page.width - 10f)
            settle {
                val chapter = page.currentChapter!!
                shadowOf(reader).peekNextStartedActivity() != null || model.currentChapterId == chapter.chapterIndex &&
                    (chapter.hasNextPage() || page.pendingChapter != null || model.currentChapter?.nextChapter == null)
            }
        }
        assertEquals("Ashes at Dawn", page.currentChapter!!.title)
        val end = AppHarness.nextStarted<EndActivity>(reader)
        // The book's status, and a finished story recommended to read next.
        assertTrue(settle { texts(end.window.decorView).containsAll(listOf("To be continued", "Letters to the Orchard")) })
        end.finish()
        AppHarness.idle()
    }

    @Test
    fun theReaderResumesAtTheChapterLastRead() {
        val detail = openDetail()
        val fragment = openReaderFragment(detail)
        turnToChapter(fragment.binding().readerPageView, "Crossing the Fen")
        fragment.requireActivity().finish()
        val again = openReader(detail)
        assertEquals("Crossing the Fen", again.currentChapter!!.title)
        assertTrue(pageText(again).startsWith("The fen smelled of rain"))
    }

    @Test
    fun theSettingsPanelsBiggerTextSizeLaysThePageOutInIt() {
        val fragment = openReaderFragment(openDetail())
        val page = fragment.binding().readerPageView
        val reader = fragment.requireActivity()
        val before = page.layout.textStyle.paint.textSize
        tap(page, page.width / 2f)
        reader.findViewById<View>(R.id.reader_settings_display).performClick()
        reader.findViewById<View>(R.id.reader_setting_font_big).performClick()
        AppHarness.idle()
        val after = page.layout.textStyle.paint.textSize
        assertEquals(before + 2 * reader.resources.displayMetrics.scaledDensity, after, 0.5f)
        assertTrue(page.currentChapter!!.words.first().width > 0f)
        assertTrue(pageText(page).startsWith("Ivo was given the lantern"))
    }

    @Test
    fun theMenusNextChapterAndCatalogueOpenChapters() {
        val fragment = openReaderFragment(openDetail())
        val page = fragment.binding().readerPageView
        val reader = fragment.requireActivity()
        tap(page, page.width / 2f)
        reader.findViewById<View>(R.id.reader_setting_next).performClick()
        assertTrue(settle { page.currentChapter?.title == "Crossing the Fen" })
        reader.findViewById<View>(R.id.reader_setting_catalog).performClick()
        val drawer = fragment.binding().readerDrawerLayout
        assertTrue(settle { drawer.isDrawerOpen(GravityCompat.START) })
        val catalogue = fragment.binding().readerCatalog
        assertEquals(listOf("The Last Flame", "Crossing the Fen", "The Toll Keeper", "Ashes at Dawn"),
            (0 until catalogue.adapter.count).map { (catalogue.adapter.getItem(it) as app.model.Chapter).title })
        catalogue.performItemClick(null, 2, catalogue.adapter.getItemId(2))
        assertTrue(settle { page.currentChapter?.title == "The Toll Keeper" })
        assertTrue(pageText(page).startsWith("A woman with a ledger stood at the bridge."))
    }

    @Test
    fun aParagraphPressedLongOffersItsComments() {
        val fragment = openReaderFragment(openDetail(signedIn = true))
        val page = fragment.binding().readerPageView
        val chapter = page.currentChapter!!
        val line = (chapter.pages[chapter.pageIndex] as TextPage.Content).lines[1]
        val top = page.layout.config.headerSpacing() + page.layout.config.paddingTop() * 2 + page.layout.textStyle.baseline()
        val time = SystemClock.uptimeMillis()
        page.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, page.width / 2f, top + line.height, 0))
        AppHarness.settle { fragment.requireActivity().findViewById<View>(R.id.pop_comment) != null }
        fragment.requireActivity().findViewById<View>(R.id.pop_comment).performClick()
        assertTrue(settle { fragment.childFragmentManager.findFragmentByTag("CommentFloatFragment") != null })
        val comments = fragment.childFragmentManager.findFragmentByTag("CommentFloatFragment")!!.requireArguments()
        assertEquals(listOf(5, 101001, line.indexOfParagraph), listOf("type", "chapter_id", "index_of_paragraph").map { comments.getInt(it) })
        assertEquals(1, line.indexOfParagraph)
    }

    @Test
    fun aChaptersTextIsDecryptedWithItsBookAndChapter() {
        AppHarness.launch()
        val api = app.di.ServiceLocator.store.requestClient
        assertEquals("Inspector Dell counted forty clocks, all stopped at seven past nine.\nThe forty-first was still ticking.",
            api.f(103, 103001, false).blockingGet().chapter!!.content)
        val sent = api.e.fetchChapterDetail(101, 101001, 0).blockingGet().chapter!!.content!!
        assertTrue(sent.isNotEmpty() && !sent.contains("lantern"))
        assertTrue(String(ContentCipher.decrypt(101, 101001, sent)).startsWith("Ivo was given the lantern"))
        assertNotEquals(runCatching { String(ContentCipher.decrypt(101, 101002, sent)) }.getOrNull()?.take(20), "Ivo was given the la")
    }

    @Test
    fun turningBackCrossesEachChapterBeforeOneOpenedFromTheCatalogue() {
        val fragment = openReaderFragment(openDetail())
        val page = fragment.binding().readerPageView
        turnToChapter(page, "Crossing the Fen")
        // The menu's Contents, and the catalogue's last chapter tapped.
        tap(page, page.width / 2f)
        AppHarness.clickText(fragment.binding().readerBottomPanel, "Contents")
        val catalogue = fragment.binding().readerCatalog
        assertTrue(settle { fragment.binding().readerDrawerLayout.isDrawerOpen(GravityCompat.START) && catalogue.childCount == 4 })
        val row = catalogue.getChildAt(3)
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            catalogue.dispatchTouchEvent(MotionEvent.obtain(time, time, action, row.left + row.width / 2f, row.top + row.height / 2f, 0))
        assertTrue(settle { page.currentChapter?.title == "Ashes at Dawn" })
        // Turning back goes through every chapter before it (not to the one read before the jump), to the book's first.
        val seen = mutableListOf("Ashes at Dawn")
        while (seen.last() != "The Last Flame" && settle { page.currentChapter!!.hasPreviousPage() || page.previousChapter != null }) {
            tap(page, 10f)
            AppHarness.idle()
            page.currentChapter!!.title.let { if (it != seen.last()) seen += it }
        }
        assertEquals(listOf("Ashes at Dawn", "The Toll Keeper", "Crossing the Fen", "The Last Flame"), seen)
    }

    private fun openDetail(signedIn: Boolean = false): BookDetailActivity {
        val main = AppHarness.launch().get()
        if (signedIn) AppHarness.signIn()
        settle { viewWithText(main.window.decorView, BOOK) != null }
        var book: View? = viewWithText(main.window.decorView, BOOK)
        while (book != null && !book.isClickable) book = book.parent as? View
        book!!.performClick()
        return AppHarness.nextStarted(main)
    }

    private fun openReader(detail: BookDetailActivity): BookPageView2 = openReaderFragment(detail).binding().readerPageView

    private fun openReaderFragment(detail: BookDetailActivity): ReaderFragment {
        settle { detail.findViewById<View>(R.id.book_detail_read) != null }
        detail.findViewById<View>(R.id.book_detail_read).performClick()
        val reader = AppHarness.nextStarted<ReaderActivity>(detail)
        val fragment = reader.supportFragmentManager.findFragmentByTag("ReaderFragment") as ReaderFragment
        val page = fragment.binding().readerPageView
        assertTrue(settle { page.currentChapter?.words?.isNotEmpty() == true && page.pendingChapter != null })
        return fragment
    }

    private fun turnToChapter(page: BookPageView2, title: String) {
        while (page.currentChapter!!.title != title) {
            tap(page, page.width - 10f)
            AppHarness.idle()
        }
        settle { page.pendingChapter?.title != null && page.pendingChapter!!.title != title }
    }

    private fun tap(view: View, x: Float) {
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, view.height / 2f, 0))
        }
    }

    /** The text of the lines on the page on screen. */
    private fun pageText(page: BookPageView2): String {
        val chapter: ChapterItem = page.currentChapter ?: return ""
        val lines = (chapter.pages.getOrNull(chapter.pageIndex) as? TextPage.Content)?.lines ?: return ""
        return lines.joinToString(" ") { chapter.processedContent.substring(it.offsetInText, it.end).trim() }
    }
}
