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
import app.framework.common.ui.reader.IssueReportDialog
import app.framework.common.ui.reader.ReaderActivity
import app.framework.common.ui.reader.ReaderFragment
import app.framework.common.ui.reader.ReaderMoreDialog
import app.framework.common.ui.reader.dialog.comment.CommentFloatFragment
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
        listOf("mmkv.default", "book:101:catalog", "book:101:chapter", "book:101:chapter:paragraph").forEach { com.tencent.mmkv.MMKV.mmkvWithID(it).clearAll() }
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
            AppHarness.tapAt(page, page.width - 10f)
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
        showMenu(fragment)
        AppHarness.clickText(fragment.binding().readerBottomPanel, "Settings")
        settle { reader.findViewById<View>(R.id.reader_setting_font_big).height > 0 }
        AppHarness.tap(reader.findViewById(R.id.reader_setting_font_big))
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
        showMenu(fragment)
        AppHarness.clickText(fragment.binding().readerBottomPanel, "Next")
        assertTrue(settle { page.currentChapter?.title == "Crossing the Fen" })
        showMenu(fragment)
        AppHarness.clickText(fragment.binding().readerBottomPanel, "Contents")
        val drawer = fragment.binding().readerDrawerLayout
        assertTrue(settle { drawer.isDrawerOpen(GravityCompat.START) })
        val catalogue = fragment.binding().readerCatalog
        assertEquals(listOf("The Last Flame", "Crossing the Fen", "The Toll Keeper", "Ashes at Dawn"),
            (0 until catalogue.adapter.count).map { (catalogue.adapter.getItem(it) as app.model.Chapter).title })
        assertTrue(settle { catalogue.childCount == 4 && !catalogue.isLayoutRequested })
        AppHarness.tap(catalogue.getChildAt(2))
        assertTrue(settle { page.currentChapter?.title == "The Toll Keeper" })
        assertTrue(pageText(page).startsWith("A woman with a ledger stood at the bridge."))
    }

    @Test
    fun aChaptersTextIsDecryptedWithItsBookAndChapter() {
        AppHarness.launch()
        val api = app.di.ServiceLocator.store.requestClient
        assertEquals("Inspector Dell counted forty clocks, all stopped at seven past nine.\nThe forty-first was still ticking.",
            api.fetchChapterDetail(103, 103001, false).blockingGet().chapter!!.content)
        val sent = api.e.fetchChapterDetail(101, 101001, 0).blockingGet().chapter!!.content!!
        assertTrue(sent.isNotEmpty() && !sent.contains("lantern"))
        assertTrue(String(ContentCipher.decrypt(101, 101001, sent)).startsWith("Ivo was given the lantern"))
        assertNotEquals(runCatching { String(ContentCipher.decrypt(101, 101002, sent)) }.getOrNull()?.take(20), "Ivo was given the la")
    }

    @Test
    fun aBookmarkMadeFromTheToolbarIsListedInTheDrawer() {
        val fragment = openReaderFragment(openDetail())
        val page = fragment.binding().readerPageView
        turnToChapter(page, "Crossing the Fen")
        AppHarness.tapAt(page, page.width / 2f)
        AppHarness.tap(toolbarItem(fragment, "Bookmark"))
        val list = bookmarks(fragment)
        assertTrue(settle { list.isShown && texts(list).contains("Crossing the Fen") })
        assertTrue(texts(list).any { it.startsWith("The fen smelled of rain and old iron.") })
    }

    @Test
    fun aBookmarkOnAOneLinePageKeepsThatLineAsItsExcerpt() {
        // Guards the excerpt of a page of a single line (the Clockmaker's chapter 2, once unlocked): it ends at the line's end.
        val fragment = readSignedIn("The Clockmaker's Alibi", "Seven Past Nine")
        val page = fragment.binding().readerPageView
        AppHarness.tapAt(page, page.width - 10f)
        assertTrue(settle { page.currentChapter?.title == "The Apprentice" && page.unlockItem?.locked == true })
        unlockFromOffer(page)
        val line = "The apprentice had oil on his cuffs and a ticket for the nine o'clock train."
        assertTrue(settle { page.unlockItem == null && pageText(page) == line })
        assertEquals(1, (page.currentChapter!!.pages[page.currentChapter!!.pageIndex] as TextPage.Content).lines.size)
        AppHarness.tapAt(page, page.width / 2f)
        AppHarness.tap(toolbarItem(fragment, "Bookmark"))
        val list = bookmarks(fragment)
        assertTrue(settle { texts(list).contains("The Apprentice") })
        assertTrue(texts(list).toString(), texts(list).map(String::trim).contains(line))
    }

    @Test
    fun aParagraphReportReachesTheBackendOnceAProblemIsChosen() {
        val fragment = openReaderFragment(openDetail())
        val reader = fragment.requireActivity()
        pressParagraph(fragment, 1)
        AppHarness.clickText(reader.findViewById<View>(R.id.pop_report).parent as View, "Report")
        assertTrue(settle { reader.supportFragmentManager.findFragmentByTag("IssueReportDialog") != null })
        val dialog = (reader.supportFragmentManager.findFragmentByTag("IssueReportDialog") as IssueReportDialog).requireDialog()
        val root = dialog.window!!.decorView
        assertTrue(texts(root).contains("His aunt pressed it into his hands and told him to walk east until the road ended."))
        // No problem chosen: the dialog says so and stays, and nothing is sent.
        val sent = AppHarness.server!!.reports().size
        AppHarness.clickText(root, "Submit")
        assertEquals("Please choose a problem", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing && AppHarness.server!!.reports().size == sent)
        AppHarness.clickText(root, "Garbled text")
        root.findViewById<android.widget.EditText>(R.id.report_issue_content).setText("Two words are swapped.")
        AppHarness.clickText(root, "Submit")
        assertTrue(settle { AppHarness.server!!.reports().size > sent })
        assertEquals(mapOf("book_id" to "101", "chapter_id" to "101001", "feed_type" to "3", "feed_content" to "Two words are swapped.",
            "chapter_error_content" to "His aunt pressed it into his hands and told him to walk east until the road ended."),
            AppHarness.server!!.reports().last()["body"])
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun aParagraphsCommentCountIsMarkedAndTheMoreSheetsSwitchHidesTheMarks() {
        AppHarness.server!!.commentOnParagraph("reader@example.com", 101001, 1, "The aunt knew more than she said.")
        val fragment = openReaderFragment(openDetail())
        val page = fragment.binding().readerPageView
        assertTrue(settle { page.currentChapter!!.commentCounts == mapOf(2 to 1) })
        assertTrue(page.currentChapter!!.drawsMarks)
        AppHarness.tapAt(page, page.width / 2f)
        AppHarness.tap(toolbarItem(fragment, "More"))
        AppHarness.idle()
        val more = fragment.requireActivity().supportFragmentManager.fragments.filterIsInstance<ReaderMoreDialog>().single()
        assertTrue(texts(more.requireView()).containsAll(listOf("Unlock the next chapter automatically", "Paragraph comments")))
        AppHarness.tap(more.requireDialog().findViewById(R.id.reader_show_paragraph_comments_switch))
        assertTrue(!page.currentChapter!!.drawsMarks)
    }

    @Test
    fun aNewerReadLogFromAnotherDeviceOffersToContinueThere() {
        // A reader of its own, whose read log no other test meets.
        val detail = openDetail()
        AppHarness.signIn("traveller@example.com")
        AppHarness.server!!.logRead("traveller@example.com", 101003)
        val fragment = openReaderFragment(detail)
        val page = fragment.binding().readerPageView
        assertTrue(settle { fragment.childFragmentManager.findFragmentByTag("ReadLatestChapterDialog") != null })
        val prompt = (fragment.childFragmentManager.findFragmentByTag("ReadLatestChapterDialog") as androidx.fragment.app.DialogFragment).requireDialog()
        assertTrue(texts(prompt.window!!.decorView).contains("You last read The Toll Keeper. Continue from there?"))
        AppHarness.clickText(prompt.window!!.decorView, "Continue")
        assertTrue(settle { page.currentChapter?.title == "The Toll Keeper" })
        assertTrue(pageText(page).startsWith("A woman with a ledger stood at the bridge."))
    }

    @Test
    fun turningBackCrossesEachChapterBeforeOneOpenedFromTheCatalogue() {
        val fragment = openReaderFragment(openDetail())
        val page = fragment.binding().readerPageView
        turnToChapter(page, "Crossing the Fen")
        // The menu's Contents, and the catalogue's last chapter tapped.
        showMenu(fragment)
        AppHarness.clickText(fragment.binding().readerBottomPanel, "Contents")
        val catalogue = fragment.binding().readerCatalog
        assertTrue(settle { fragment.binding().readerDrawerLayout.isDrawerOpen(GravityCompat.START) && catalogue.childCount == 4 })
        AppHarness.tap(catalogue.getChildAt(3))
        assertTrue(settle { page.currentChapter?.title == "Ashes at Dawn" })
        // Turning back goes through every chapter before it (not to the one read before the jump), to the book's first.
        val seen = mutableListOf("Ashes at Dawn")
        while (seen.last() != "The Last Flame" && settle { page.currentChapter!!.hasPreviousPage() || page.previousChapter != null }) {
            AppHarness.tapAt(page, 10f)
            AppHarness.idle()
            page.currentChapter!!.title.let { if (it != seen.last()) seen += it }
        }
        assertEquals(listOf("Ashes at Dawn", "The Toll Keeper", "Crossing the Fen", "The Last Flame"), seen)
    }

    @Test
    fun aParagraphCommentIsWrittenAndSentByTaps() {
        val fragment = openReaderFragment(openDetail(signedIn = true))
        val reader = fragment.requireActivity()
        val page = fragment.binding().readerPageView
        // A chapter of its own, whose counts no other test reads.
        turnToChapter(page, "Crossing the Fen")
        pressParagraph(fragment, 1)
        // The popup shows right above the pressed point.
        val popup = reader.findViewById<View>(R.id.pop_comment).parent as View
        val at = IntArray(2).also { popup.getLocationInWindow(it) }
        val pageAt = IntArray(2).also { page.getLocationInWindow(it) }
        assertEquals(pageAt[1] + page.downY, (at[1] + popup.height).toFloat(), 1f)
        AppHarness.clickText(popup, "Comment")
        assertTrue(settle { fragment.childFragmentManager.findFragmentByTag("CommentFloatFragment")?.isResumed == true })
        val root = (fragment.childFragmentManager.findFragmentByTag("CommentFloatFragment") as CommentFloatFragment).requireDialog().window!!.decorView
        AppHarness.idle()
        AppHarness.clickText(root, "Write a comment")
        root.findViewById<android.widget.EditText>(R.id.real_input).setText("The fen keeps its own road.")
        AppHarness.clickText(root, "Send")
        // The sheet lists the paragraph's new comment, and the page marks its count beside the paragraph.
        assertTrue(settle { texts(root).contains("The fen keeps its own road.") })
        assertTrue(settle { page.currentChapter!!.commentCounts == mapOf(2 to 1) })
        AppHarness.clickText(root, "Close")
        assertTrue(settle { fragment.childFragmentManager.findFragmentByTag("CommentFloatFragment") == null })
    }

    @Test
    fun aBookmarkOnTheFirstPageShowsThereAndOpensItFromTheDrawer() {
        val fragment = openReaderFragment(openDetail())
        val page = fragment.binding().readerPageView
        AppHarness.tapAt(page, page.width / 2f)
        AppHarness.tap(toolbarItem(fragment, "Bookmark"))
        turnToChapter(page, "Crossing the Fen")
        val list = bookmarks(fragment)
        assertTrue(settle { texts(list).contains("The Last Flame") })
        AppHarness.tapItem(list, 0)
        assertTrue(settle { drawFrame(page); !fragment.binding().readerDrawerLayout.isDrawerOpen(GravityCompat.START) && page.currentChapter?.title == "The Last Flame" })
        assertTrue(pageText(page).startsWith("Ivo was given the lantern"))
        assertTrue(settle { drawFrame(page); page.currentChapter!!.highlightedLines == setOf(0) })
        // The toolbar's Bookmark on that page takes the bookmark away.
        AppHarness.tapAt(page, page.width / 2f)
        AppHarness.tap(toolbarItem(fragment, "Bookmark"))
        assertTrue(settle { !texts(bookmarks(fragment)).contains("The Last Flame") })
    }

    /** Draws [view]'s window as a display frame does (Robolectric draws none): the page its marks, the drawer its slide. */
    private fun drawFrame(view: View) = view.rootView.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(view.rootView.width, view.rootView.height, android.graphics.Bitmap.Config.ARGB_8888)))

    /** The drawer's bookmark list, opened by the menu's Contents and the drawer's Bookmark tab. */
    private fun bookmarks(fragment: ReaderFragment): androidx.recyclerview.widget.RecyclerView {
        showMenu(fragment)
        AppHarness.clickText(fragment.binding().readerBottomPanel, "Contents")
        AppHarness.clickText(fragment.binding().readerCatalogPanel, "Bookmark")
        settle { fragment.binding().readerDrawerLayout.isDrawerOpen(GravityCompat.START) && fragment.binding().bookmarksList.isShown }
        return fragment.binding().bookmarksList
    }

    @Test
    fun theSettingsPanelsRowsCanBeTappedAndTheMenuComesBackAfterIt() {
        val fragment = openReaderFragment(openDetail())
        val page = fragment.binding().readerPageView
        val panel = fragment.binding().readerBottomPanel
        showMenu(fragment)
        AppHarness.clickText(panel, "Settings")
        assertTrue(settle { viewWithText(panel, "Libre")?.height ?: 0 > 0 })
        // A font, a theme, a line spacing and a page turn, each tapped where it shows, and laid out on the page.
        for (choice in listOf("Libre", "Green", "Wide", "Fade")) AppHarness.clickText(panel, choice)
        assertEquals(android.graphics.Typeface.SERIF, page.layout.textStyle.paint.typeface)
        assertEquals("theme.5", page.layout.theme.themeName)
        assertEquals(util.DensityUtil.dp(20).toFloat(), page.layout.config.lineGap.toFloat(), 0.5f)
        // A tap in the page's middle hides the panel, the next brings the menu back (not the settings).
        AppHarness.tapAt(page, page.width / 2f)
        showMenu(fragment)
        AppHarness.clickText(panel, "Next")
        assertTrue(settle { page.currentChapter?.title == "Crossing the Fen" })
    }

    @Test
    fun theErrorPagesRetryLoadsTheBookOnceTheBackendAnswers() {
        val detail = openDetail()
        assertTrue(settle { detail.findViewById<View>(R.id.book_detail_read)?.isShown == true })
        // The backend stops after the detail: the reader shows its error page.
        val fragment = AppHarness.whileBackendStopped {
            AppHarness.tap(detail.findViewById(R.id.book_detail_read))
            val reader = AppHarness.nextStarted<ReaderActivity>(detail).supportFragmentManager.findFragmentByTag("ReaderFragment") as ReaderFragment
            assertTrue(settle { viewWithText(reader.binding().readerStatus, "Retry")?.width ?: 0 > 0 })
            reader
        }
        // Once it answers again, Retry loads the book and its first chapter.
        val status = fragment.binding().readerStatus
        assertTrue(texts(status).contains("Something went wrong. Tap to retry."))
        AppHarness.clickText(status, "Retry")
        val page = fragment.binding().readerPageView
        assertTrue(settle { page.currentChapter?.words?.isNotEmpty() == true && page.isShown })
        assertTrue(pageText(page).startsWith("Ivo was given the lantern"))
    }

    @Test
    fun turningBackToALockedChapterOpensItsOffer() {
        // Letters to the Orchard: chapter 1 is free, chapters 2 and 3 are locked.
        val fragment = readSignedIn("Letters to the Orchard", "First Letter")
        val page = fragment.binding().readerPageView
        // Chapter 3 from the catalogue, unlocked from its offer.
        showMenu(fragment)
        AppHarness.clickText(fragment.binding().readerBottomPanel, "Contents")
        val catalogue = fragment.binding().readerCatalog
        assertTrue(settle { catalogue.childCount == 3 && !catalogue.isLayoutRequested })
        AppHarness.tap(catalogue.getChildAt(2))
        assertTrue(settle { page.currentChapter?.title == "Harvest" && page.unlockItem?.locked == true })
        unlockFromOffer(page)
        assertTrue(settle { page.unlockItem == null && pageText(page).startsWith("The apples came in early") })
        // Turning back from its first page opens chapter 2, locked, with its offer.
        AppHarness.tapAt(page, 10f)
        assertTrue(settle { page.currentChapter?.title == "The Reply" && page.unlockItem?.locked == true })
    }

    @Test
    fun theEndPagesFollowGiftAndReadNowWorkByTheirWords() {
        val end = readToTheEndPage(signedIn = true)
        val root = end.window.decorView
        // The book's status row can come in after the rows below it, above the list's top: a finger pulls it down.
        val list = end.findViewById<View>(R.id.book_end_list)
        assertTrue(texts(root).toString(), settle { pullDown(list); texts(root).containsAll(listOf("Follow", "Send a gift", "Read now")) })
        // The author is followed with a tap on the word, and the backend keeps it.
        AppHarness.clickText(root, "Follow")
        assertTrue(settle { 501 in AppHarness.server!!.follows("reader@example.com") && viewWithText(root, "Following") != null })
        // Send a gift opens the gift sheet.
        AppHarness.clickText(root, "Send a gift")
        assertTrue(settle { end.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .any { it is app.framework.common.ui.gift.GiftsPackVoteFragmentDialog } })
        AppHarness.idle()
        end.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<androidx.fragment.app.DialogFragment>().forEach { it.dismissAllowingStateLoss() }
        // Read now opens the book recommended there, at the chapter after the one the page shows of it (the
        // recommendation comes on its own requests, after the rows above).
        assertTrue(texts(root).toString(), settle { texts(root).contains("First Letter") })
        AppHarness.clickText(root, "Read now")
        val next = AppHarness.nextStarted<ReaderActivity>(end)
        val page = (next.supportFragmentManager.findFragmentByTag("ReaderFragment") as ReaderFragment).binding().readerPageView
        assertTrue(settle { page.currentChapter?.title == "The Reply" })
    }

    @Test
    fun leavingABookNotInTheLibraryOffersToAddItAndAddAddsIt() {
        val detail = openDetail(signedIn = true)
        val fragment = openReaderFragment(detail)
        val reader = fragment.requireActivity()
        reader.onBackPressed()
        assertTrue(settle { fragment.childFragmentManager.findFragmentByTag("AddToLibraryDialog")?.isResumed == true })
        val dialog = (fragment.childFragmentManager.findFragmentByTag("AddToLibraryDialog") as androidx.fragment.app.DialogFragment).requireDialog()
        AppHarness.idle()
        assertTrue(texts(dialog.window!!.decorView).containsAll(listOf("Add this book to your library?", "No", "Add")))
        AppHarness.clickText(dialog.window!!.decorView, "Add")
        assertTrue(settle { reader.isFinishing && fragment.viewModel.addedToLibrary })
        assertTrue(settle { 101 in AppHarness.server!!.shelfOf("reader@example.com") })
        // Opened again, the book is in the library: leaving asks nothing.
        val again = openReaderFragment(detail)
        again.requireActivity().onBackPressed()
        assertTrue(settle { again.requireActivity().isFinishing })
        assertEquals(null, again.childFragmentManager.findFragmentByTag("AddToLibraryDialog"))
    }

    /** Drags [list] down by half its height with a finger, as a user scrolls back to its top. */
    private fun pullDown(list: View) {
        val at = IntArray(2).also { list.getLocationInWindow(it) }
        AppHarness.drag(list, at[0] + list.width / 2f, at[1] + list.height / 4f, list.height / 2f, fling = true)
        AppHarness.idle()
    }

    /** Turns the pages of the book to its end and opens the end page that the reader starts there. */
    private fun readToTheEndPage(signedIn: Boolean): EndActivity {
        val fragment = openReaderFragment(openDetail(signedIn))
        val page = fragment.binding().readerPageView
        val reader = fragment.requireActivity()
        var turns = 0
        while (shadowOf(reader).peekNextStartedActivity() == null && turns++ < 12) {
            AppHarness.tapAt(page, page.width - 10f)
            settle {
                val chapter = page.currentChapter!!
                shadowOf(reader).peekNextStartedActivity() != null || fragment.viewModel.currentChapterId == chapter.chapterIndex &&
                    (chapter.hasNextPage() || page.pendingChapter != null || fragment.viewModel.currentChapter?.nextChapter == null)
            }
        }
        return AppHarness.nextStarted(reader)
    }

    @Test
    fun aPageTurnChosenInTheSettingsTurnsThePagesAndIsCheckedWhenTheReaderReopens() {
        val detail = openDetail()
        val fragment = openReaderFragment(detail)
        val page = fragment.binding().readerPageView
        showMenu(fragment)
        AppHarness.clickText(fragment.binding().readerBottomPanel, "Settings")
        assertTrue(settle { viewWithText(fragment.binding().readerBottomPanel, "Slide")?.height ?: 0 > 0 })
        AppHarness.clickText(fragment.binding().readerBottomPanel, "Slide")
        AppHarness.tapAt(page, page.width / 2f)
        // Forward, the page turned from slides out to the left as the next slides in from the right, a page apart,
        // until the next page alone shows in its place.
        val shown = page.currentChapter!!.title to page.currentChapter!!.pageIndex
        val frames = turnForward(page)
        assertNotEquals(shown, page.currentChapter!!.title to page.currentChapter!!.pageIndex)
        assertTrue(frames.toString(), frames.any { (from, to) -> from.x < 0f && to.x > 0f && to.x < page.width && Math.abs(to.x - from.x - page.width) < 0.5f && from.y == 0f && to.y == 0f })
        assertEquals(listOf(android.graphics.PointF(0f, 0f)), drawnPages(page))
        // Reopened, the reader's settings show Slide checked, and its pages turn by it.
        fragment.requireActivity().finish()
        val again = openReaderFragment(detail)
        showMenu(again)
        AppHarness.clickText(again.binding().readerBottomPanel, "Settings")
        val slide = again.requireActivity().findViewById<android.widget.CompoundButton>(R.id.reader_setting_animation_shift)
        assertTrue(settle { slide.isShown } && slide.isChecked)
        AppHarness.tapAt(again.binding().readerPageView, again.binding().readerPageView.width / 2f)
        assertTrue(turnForward(again.binding().readerPageView).any { it.size == 2 && it[1].x > 0f && it[1].x < page.width })
    }

    /**
     * Turns [page] forward with a tap on its right and returns where it drew its page bitmaps at each step of the turn,
     * as a display draws it frame by frame.
     */
    private fun turnForward(page: BookPageView2): List<List<android.graphics.PointF>> {
        val frames = ArrayList<List<android.graphics.PointF>>()
        val frame = android.animation.ValueAnimator.AnimatorUpdateListener { frames += drawnPages(page) }
        page.turnAnimator.addUpdateListener(frame)
        AppHarness.tapAt(page, page.width - 10f)
        assertTrue(settle { !page.turnAnimator.isRunning })
        page.turnAnimator.removeUpdateListener(frame)
        return frames
    }

    /** Where [page] draws its page bitmaps in a frame: the page on screen, or while a turn runs the two pages. */
    private fun drawnPages(page: BookPageView2): List<android.graphics.PointF> {
        val at = ArrayList<android.graphics.PointF>()
        page.draw(object : android.graphics.Canvas(android.graphics.Bitmap.createBitmap(page.width, page.height, android.graphics.Bitmap.Config.ARGB_8888)) {
            override fun drawBitmap(bitmap: android.graphics.Bitmap, left: Float, top: Float, paint: android.graphics.Paint?) { at += android.graphics.PointF(left, top) }
        })
        return at
    }

    @Test
    fun theMoreSheetsAutoUnlockSwitchIsStoredForTheBook() {
        val detail = openDetail()
        val fragment = openReaderFragment(detail)
        AppHarness.tapAt(fragment.binding().readerPageView, fragment.binding().readerPageView.width / 2f)
        AppHarness.tap(toolbarItem(fragment, "More"))
        val more = fragment.requireActivity().supportFragmentManager.fragments.filterIsInstance<ReaderMoreDialog>().single()
        val switch = more.requireDialog().findViewById<android.widget.CompoundButton>(R.id.reader_auto_unlock)
        assertTrue(!switch.isChecked)
        AppHarness.tap(switch)
        assertTrue(switch.isChecked)
        // The book's library row holds the choice (read off the main thread, as Room asks).
        val store = app.di.ServiceLocator.store
        fun stored() = io.reactivex.Single.fromCallable { store.assetPackStore.database.sessionDao().find(store.getBalance(), 101)?.autoSubscribe == true }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet()
        assertTrue(settle { stored() })
        // Reopened, the reader's More sheet shows it on.
        fragment.requireActivity().finish()
        val again = openReaderFragment(detail)
        AppHarness.tapAt(again.binding().readerPageView, again.binding().readerPageView.width / 2f)
        AppHarness.tap(toolbarItem(again, "More"))
        val moreAgain = again.requireActivity().supportFragmentManager.fragments.filterIsInstance<ReaderMoreDialog>().single()
        assertTrue(moreAgain.requireDialog().findViewById<android.widget.CompoundButton>(R.id.reader_auto_unlock).isChecked)
    }

    /** Taps the page's middle and waits until the menu shows, laid out. */
    private fun showMenu(fragment: ReaderFragment) {
        if (!fragment.binding().readerBottomPanel.isShown) AppHarness.tapAt(fragment.binding().readerPageView, fragment.binding().readerPageView.width / 2f)
        assertTrue(settle { fragment.binding().readerBottomPanel.let { it.isShown && !it.isLayoutRequested && it.height > 0 } })
    }

    /** The toolbar's shown action item titled [title]. */
    private fun toolbarItem(fragment: ReaderFragment, title: String): View {
        val found = ArrayList<View>()
        // The menu opens with the page's tap; its items are laid out in the next frames.
        settle { found.clear(); fragment.binding().toolbar.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT or View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION); found.any { it.isShown && it.width > 0 } }
        return found.single { it.isShown }
    }

    /** Presses the line [line] of the page on screen long, as a finger does. */
    private fun pressParagraph(fragment: ReaderFragment, line: Int) {
        val page = fragment.binding().readerPageView
        val chapter = page.currentChapter!!
        val height = (chapter.pages[chapter.pageIndex] as TextPage.Content).lines[line].height
        val top = page.layout.config.headerSpacing() + page.layout.config.paddingTop() * 2 + page.layout.textStyle.baseline()
        val time = SystemClock.uptimeMillis()
        page.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, page.width / 2f, top + height * line, 0))
        settle { fragment.requireActivity().findViewById<View>(R.id.pop_report) != null }
    }

    private fun openDetail(signedIn: Boolean = false): BookDetailActivity {
        val main = AppHarness.launch().get()
        if (signedIn) AppHarness.signIn()
        settle { viewWithText(main.window.decorView, BOOK) != null }
        AppHarness.tap(AppHarness.swipeTo(main.window.decorView, BOOK))
        return AppHarness.nextStarted(main)
    }

    private fun openReader(detail: BookDetailActivity): BookPageView2 = openReaderFragment(detail).binding().readerPageView

    private fun openReaderFragment(detail: BookDetailActivity): ReaderFragment {
        settle { detail.findViewById<View>(R.id.book_detail_read) != null }
        AppHarness.tap(detail.findViewById(R.id.book_detail_read))
        val reader = AppHarness.nextStarted<ReaderActivity>(detail)
        val fragment = reader.supportFragmentManager.findFragmentByTag("ReaderFragment") as ReaderFragment
        val page = fragment.binding().readerPageView
        assertTrue(settle { page.currentChapter?.words?.isNotEmpty() == true && page.pendingChapter != null })
        return fragment
    }

    /**
     * Signs in, opens [book] from the home page and reads it, up to its [firstChapter] on screen. Unlike
     * [openReaderFragment], it waits for no next chapter, which is never fetched while that one is locked.
     */
    private fun readSignedIn(book: String, firstChapter: String): ReaderFragment {
        val main = AppHarness.launch().get()
        AppHarness.signIn()
        assertTrue(settle { viewWithText(main.window.decorView, book) != null })
        AppHarness.tap(AppHarness.swipeTo(main.window.decorView, book))
        val detail = AppHarness.nextStarted<BookDetailActivity>(main)
        assertTrue(settle { detail.findViewById<View>(R.id.book_detail_read)?.isShown == true })
        AppHarness.tap(detail.findViewById(R.id.book_detail_read))
        val fragment = AppHarness.nextStarted<ReaderActivity>(detail).supportFragmentManager.findFragmentByTag("ReaderFragment") as ReaderFragment
        assertTrue(settle { fragment.binding().readerPageView.currentChapter?.title == firstChapter })
        return fragment
    }

    /** Taps the locked chapter's offer on the page, then "Unlock" in the dialog it opens. */
    private fun unlockFromOffer(page: BookPageView2) {
        AppHarness.tapAt(page, page.width / 2f, page.height * 0.75f)
        AppHarness.clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, "Unlock")
    }

    private fun turnToChapter(page: BookPageView2, title: String) {
        while (page.currentChapter!!.title != title) {
            AppHarness.tapAt(page, page.width - 10f)
            AppHarness.idle()
        }
        settle { page.pendingChapter?.title != null && page.pendingChapter!!.title != title }
    }

    /** The text of the lines on the page on screen. */
    private fun pageText(page: BookPageView2): String {
        val chapter: ChapterItem = page.currentChapter ?: return ""
        val lines = (chapter.pages.getOrNull(chapter.pageIndex) as? TextPage.Content)?.lines ?: return ""
        return lines.joinToString(" ") { chapter.processedContent.substring(it.offsetInText, it.end).trim() }
    }

    @Test
    fun aParagraphCommentOfOnlySpacesIsRefusedAndTheReaderGoesOn() {
        AppHarness.collectingUntakenErrors { unhandled ->
            val fragment = openReaderFragment(openDetail(signedIn = true))
            val page = fragment.binding().readerPageView
            pressParagraph(fragment, 1)
            AppHarness.clickText(fragment.requireActivity().findViewById<View>(R.id.pop_comment).parent as View, "Comment")
            assertTrue(settle { fragment.childFragmentManager.findFragmentByTag("CommentFloatFragment")?.isResumed == true })
            val sheet = fragment.childFragmentManager.findFragmentByTag("CommentFloatFragment") as CommentFloatFragment
            val root = sheet.requireDialog().window!!.decorView
            AppHarness.idle()
            AppHarness.clickText(root, "Write a comment")
            root.findViewById<android.widget.EditText>(R.id.real_input).setText("   ")
            AppHarness.clickText(root, "Send")
            // The backend refuses it and the sheet says why; no error is left untaken.
            assertTrue(settle { org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.contains("empty comment") == true })
            assertEquals(emptyList<Throwable>(), unhandled)
            // And the reader goes on: the sheet closes and the page turns to the next chapter.
            AppHarness.clickText(root, "Close")
            assertTrue(settle { fragment.childFragmentManager.findFragmentByTag("CommentFloatFragment") == null })
            turnToChapter(page, "Crossing the Fen")
            assertEquals("Crossing the Fen", page.currentChapter!!.title)
        }
    }

    @Test
    fun reportByFingerReachesTheStandIn() {
        val fragment = openReaderFragment(openDetail())
        AppHarness.tapAt(fragment.binding().readerPageView, fragment.binding().readerPageView.width / 2f)
        // The toolbar's More, then Report: the report sheet, once it shows its types.
        fun openReport(): View {
            AppHarness.tap(toolbarItem(fragment, "More"))
            val more = fragment.requireActivity().supportFragmentManager.fragments.filterIsInstance<ReaderMoreDialog>().single()
            AppHarness.clickText(more.requireDialog().window!!.decorView, "Report")
            var sheet: View? = null
            assertTrue(settle {
                sheet = fragment.childFragmentManager.fragments.filterIsInstance<app.framework.common.ui.bookdetail.BookReportDialog>().firstOrNull()?.dialog?.window?.decorView
                sheet?.let { "Other" in texts(it) } == true
            })
            return sheet!!
        }
        // Submits [sheet]: the chapter's report reaches the stand-in with [type].
        fun submit(sheet: View, type: String) {
            val sent = AppHarness.server!!.reports().size
            AppHarness.clickText(sheet, "Submit")
            assertTrue(settle { AppHarness.server!!.reports().size > sent })
            assertEquals(mapOf("book_id" to "101", "chapter_id" to "101001", "type" to type), AppHarness.server!!.reports().last() - "lang")
        }
        // A picked type reaches the stand-in as its label.
        var sheet = openReport()
        AppHarness.clickText(sheet, "Copyright infringement")
        submit(sheet, "Copyright infringement")
        // "Other" opens the field for the reader's words, which the chapter's report sends.
        assertTrue(settle { fragment.childFragmentManager.fragments.none { it is app.framework.common.ui.bookdetail.BookReportDialog } })
        sheet = openReport()
        AppHarness.clickText(sheet, "Other")
        sheet.findViewById<android.widget.EditText>(R.id.book_report_others).setText("The last page repeats.")
        submit(sheet, "The last page repeats.")
    }

    @Test
    fun theToolbarsBookmarkOnAMarkedPageTakesTheMarkAwayAndAgainMarksIt() {
        val fragment = openReaderFragment(openDetail())
        val page = fragment.binding().readerPageView
        turnToChapter(page, "Crossing the Fen")
        val chapterId = page.currentChapter!!.chapterIndex
        val store = app.di.ServiceLocator.store
        fun stored() = io.reactivex.Single.fromCallable { store.assetPackStore.database.taskDao().getChapterBookmarks(chapterId, 101, store.getBalance()).size }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet()
        // Each tap on the same page marks it, takes the mark away, marks it again: the page and the database follow.
        for (marks in listOf(1, 0, 1)) {
            AppHarness.tapAt(page, page.width / 2f)
            AppHarness.tap(toolbarItem(fragment, "Bookmark"))
            assertTrue(settle { drawFrame(page); page.currentChapter!!.highlightedLines.size == marks && stored() == marks })
        }
        val list = bookmarks(fragment)
        assertTrue(settle { texts(list).count { it == "Crossing the Fen" } == 1 })
    }

    @Test
    fun theEndPagesFollowTappedAgainUnfollows() {
        val end = readToTheEndPage(signedIn = true)
        val root = end.window.decorView
        val list = end.findViewById<View>(R.id.book_end_list)
        fun follows() = 501 in AppHarness.server!!.follows("reader@example.com")
        val word = mapOf(true to "Following", false to "Follow")
        // An earlier test of the class may have followed the author: two taps bring back the state it began with.
        val before = follows()
        assertTrue(settle { pullDown(list); viewWithText(root, word.getValue(before)) != null })
        for (now in listOf(!before, before)) {
            AppHarness.clickText(root, word.getValue(!now))
            assertTrue(settle { follows() == now && viewWithText(root, word.getValue(now)) != null })
        }
    }

    @Test
    fun nightTheTextSizeAndLineSpacingChosenInTheMenuAreKeptWhenTheReaderReopens() {
        val detail = openDetail()
        val fragment = openReaderFragment(detail)
        val page = fragment.binding().readerPageView
        val panel = fragment.binding().readerBottomPanel
        // One tap on the menu's Night gives Night; the settings' smaller text size and Wide lay the page out in them.
        showMenu(fragment)
        AppHarness.clickText(panel, "Night")
        assertTrue(page.layout.theme.isNightMode)
        AppHarness.clickText(panel, "Settings")
        val small = fragment.requireActivity().findViewById<View>(R.id.reader_setting_font_small)
        assertTrue(settle { small.isShown && small.height > 0 })
        AppHarness.tap(small)
        AppHarness.clickText(panel, "Wide")
        val size = page.layout.textStyle.paint.textSize
        assertEquals(util.DensityUtil.sp(14f), size, 0.5f)
        fragment.requireActivity().finish()
        // Reopened, the page, the panel and its Night button show them.
        val again = openReaderFragment(detail)
        val pageAgain = again.binding().readerPageView
        val panelAgain = again.binding().readerBottomPanel
        assertTrue(pageAgain.layout.theme.isNightMode)
        assertEquals(size, pageAgain.layout.textStyle.paint.textSize, 0f)
        assertEquals(util.DensityUtil.dp(20), pageAgain.layout.config.lineGap)
        showMenu(again)
        assertTrue(panelAgain.isSelected)
        // Its mode button now offers Day; Day, then one tap on Night, gives Night.
        AppHarness.clickText(panelAgain, "Day")
        assertTrue(!pageAgain.layout.theme.isNightMode && !panelAgain.isSelected)
        AppHarness.clickText(panelAgain, "Night")
        assertTrue(pageAgain.layout.theme.isNightMode && panelAgain.isSelected)
        AppHarness.clickText(panelAgain, "Settings")
        val activity = again.requireActivity()
        assertTrue(settle { activity.findViewById<View>(R.id.reader_setting_font_small).isShown })
        assertTrue(activity.findViewById<android.widget.CompoundButton>(R.id.reader_setting_theme_6).isChecked)
        assertTrue(activity.findViewById<android.widget.CompoundButton>(R.id.reader_setting_line_3).isChecked)
        assertEquals(1, activity.findViewById<app.framework.common.widgets.SegmentSeekBar>(R.id.reader_setting_font_progress).getProgress())
    }

    @Test
    fun aBookmarkedPageDrawsItsMarkAndAnUnmarkedPageNone() {
        val fragment = openReaderFragment(openDetail())
        val page = fragment.binding().readerPageView
        val unmarked = topRightCorner(page)
        AppHarness.tapAt(page, page.width / 2f)
        AppHarness.tap(toolbarItem(fragment, "Bookmark"))
        assertTrue(settle { drawFrame(page); page.currentChapter!!.highlightedLines.isNotEmpty() })
        assertTrue(!unmarked.contentEquals(topRightCorner(page)))
        // The next page holds no bookmark: its corner shows none.
        val shown = page.currentChapter!!.title to page.currentChapter!!.pageIndex
        AppHarness.tapAt(page, page.width - 10f)
        assertTrue(settle { page.currentChapter!!.title to page.currentChapter!!.pageIndex != shown })
        assertTrue(unmarked.contentEquals(topRightCorner(page)))
    }

    /** The pixels of [page]'s top right corner (a quarter of its width, 40dp high), as a frame draws the page. */
    private fun topRightCorner(page: BookPageView2): IntArray {
        val bitmap = android.graphics.Bitmap.createBitmap(page.width, page.height, android.graphics.Bitmap.Config.ARGB_8888)
        page.draw(android.graphics.Canvas(bitmap))
        val width = page.width / 4
        val height = util.DensityUtil.dp(40)
        return IntArray(width * height).also { bitmap.getPixels(it, 0, width, page.width - width, 0, width, height) }
    }
}
