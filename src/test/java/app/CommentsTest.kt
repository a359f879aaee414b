package app

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.AppHarness.settle
import app.AppHarness.texts
import app.framework.common.MatrixApplication
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.bookdetail.CommentDialogFragment
import app.framework.common.ui.comment.dialog.CommentReportDialog
import app.framework.common.ui.reader.ReaderActivity
import app.framework.common.ui.reader.ReaderFragment
import app.framework.common.ui.reader.dialog.comment.CommentFloatFragment
import app.reader.text.TextPage
import com.idealfic.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** A book's comments, from its detail: the list, posting (an empty comment can't be posted), liking and reporting; and a paragraph's, from the reader, whose failed post keeps its words. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MatrixApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class CommentsTest : BackendTest() {

    private inline fun <reified T : androidx.fragment.app.Fragment> shown(activity: FragmentActivity): T {
        lateinit var found: T
        assertTrue(settle {
            AppHarness.allFragments(activity.supportFragmentManager).filterIsInstance<T>().firstOrNull { it.view != null }
                ?.also { found = it } != null
        })
        return found
    }

    @Test
    fun signedInReaderPostsLikesAndReportsAComment() {
        val main = AppHarness.launch().get()
        AppHarness.signIn()
        settle { "Letters to the Orchard" in texts(main.window.decorView) }
        AppHarness.tap(AppHarness.swipeTo(main.window.decorView, "Letters to the Orchard"))
        val detail = AppHarness.nextStarted<BookDetailActivity>(main)
        settle { "Letters to the Orchard" in texts(detail.window.decorView) }
        // The detail's header shows the book's cover, whole inside the window, above its title.
        fun covers(v: View): List<View> = if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { covers(v.getChildAt(it)) } else listOf(v).filter { it.id == R.id.book_detail_cover_iv }
        val box = android.graphics.Rect()
        assertTrue(settle { covers(detail.window.decorView).any { it.isShown && (it as android.widget.ImageView).drawable != null && it.getGlobalVisibleRect(box) && box.width() == it.width && box.height() == it.height } })
        // The detail's rows may still be laid out anew as its parts arrive; a tap that lands meanwhile is tapped again.
        assertTrue(settle { AppHarness.tap(AppHarness.swipeTo(detail.findViewById(R.id.book_detail_list), "All comments")); org.robolectric.Shadows.shadowOf(detail).peekNextStartedActivity() != null })
        val screen = AppHarness.nextStarted<FragmentActivity>(detail)
        val list = screen.findViewById<RecyclerView>(R.id.comment_list_rv)
        AppHarness.clickText(screen.window.decorView, "Write a comment")
        val dialog = shown<CommentDialogFragment>(screen).requireView()
        val submit = dialog.findViewById<android.widget.TextView>(R.id.comment_edit_submit)
        // An empty comment can't be posted: once the book has arrived the button stays off.
        assertTrue(settle { !submit.isEnabled })
        AppHarness.tap(submit)
        assertTrue(AppHarness.server!!.commentsOn(102).isEmpty())

        dialog.findViewById<EditText>(R.id.comment_edit_input).setText("The orchard letters made me cry")
        // The button takes one tap in 400 ms, so it is tapped, while it shows its label (blank while a post is in flight), until the post goes out.
        assertTrue(settle { if (submit.isShown && submit.text.isNotEmpty()) AppHarness.tap(submit); AppHarness.server!!.commentsOn(102).isNotEmpty() })
        assertTrue(settle { "The orchard letters made me cry" in texts(list) })
        assertEquals(listOf("The orchard letters made me cry 0/0"), AppHarness.server!!.commentsOn(102))

        AppHarness.tap(list.findViewById(R.id.comment_item_like_num))
        assertTrue(settle { AppHarness.server!!.commentsOn(102) == listOf("The orchard letters made me cry 1/0") })

        AppHarness.tap(list.findViewById(R.id.comment_more))
        AppHarness.clickText(screen.window.decorView, "Report")
        val report = shown<CommentReportDialog>(screen).requireView()
        AppHarness.clickText(report, "Spam or advertising")
        AppHarness.clickText(report, "Report")
        assertTrue(settle { AppHarness.server!!.commentsOn(102) == listOf("The orchard letters made me cry 1/1") })
        assertTrue(settle { ShadowToast.getTextOfLatestToast() == "reported" })
        // The header's back button closes All comments.
        AppHarness.tap(AppHarness.backArrow(screen))
        assertTrue(settle { screen.isFinishing })
    }

    /** A signed-in reader's paragraph comment, sent from the reader's comment sheet while the backend refuses, shows an error and stays typed. */
    @Test
    fun aParagraphCommentThatFailsToPostStaysTyped() {
        val main = AppHarness.launch().get()
        AppHarness.signIn()
        settle { "The Lantern Road" in texts(main.window.decorView) }
        AppHarness.tap(AppHarness.swipeTo(main.window.decorView, "The Lantern Road"))
        val detail = AppHarness.nextStarted<BookDetailActivity>(main)
        assertTrue(settle { detail.findViewById<View>(R.id.book_detail_read)?.isShown == true })
        AppHarness.tap(detail.findViewById(R.id.book_detail_read))
        val fragment = AppHarness.nextStarted<ReaderActivity>(detail).supportFragmentManager.findFragmentByTag("ReaderFragment") as ReaderFragment
        val page = fragment.binding().readerPageView
        assertTrue(settle { page.currentChapter?.words?.isNotEmpty() == true })
        // A long press on the page's second line opens the paragraph's popup; its Comment opens the sheet.
        val line = (page.currentChapter!!.let { it.pages[it.pageIndex] } as TextPage.Content).lines[1].height
        val y = page.layout.config.headerSpacing() + page.layout.config.paddingTop() * 2 + page.layout.textStyle.baseline() + line
        val time = android.os.SystemClock.uptimeMillis()
        page.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, page.width / 2f, y, 0))
        settle { fragment.requireActivity().findViewById<View>(R.id.pop_comment) != null }
        AppHarness.clickText(fragment.requireActivity().findViewById<View>(R.id.pop_comment).parent as View, "Comment")
        assertTrue(settle { fragment.childFragmentManager.findFragmentByTag("CommentFloatFragment")?.isResumed == true })
        val root = (fragment.childFragmentManager.findFragmentByTag("CommentFloatFragment") as CommentFloatFragment).requireDialog().window!!.decorView
        AppHarness.idle()
        AppHarness.clickText(root, "Write a comment")
        val input = root.findViewById<EditText>(R.id.real_input)
        input.setText("The lantern burns for the fen.")
        val toasts = ShadowToast.shownToastCount()
        AppHarness.whileBackendStopped {
            AppHarness.clickText(root, "Send")
            assertTrue(settle { ShadowToast.shownToastCount() > toasts })
        }
        assertEquals("The lantern burns for the fen.", input.text.toString())
    }
}
