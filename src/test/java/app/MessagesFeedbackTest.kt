/*
 * Checks the signed-in reader's messages, the help centre web page, and the feedback flow, all
 * against the test backend's seeded data. Message checks compare what is shown with the backend's
 * stored titles after an edit-mode delete. `feedbackForm` walks Me → help → My feedback → New
 * feedback and opens the form from the pending for-result request. The submit test later takes
 * that same request to hand the form's result back to the list.
 */
package app

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.AppHarness.nextStarted
import app.AppHarness.settle
import app.AppHarness.texts
import app.framework.common.MatrixApplication
import app.framework.common.ui.feedback.detail.FeedBackDetailActivity
import app.framework.common.ui.feedback.submit.SubmitFeedBackActivity
import app.framework.common.ui.feedback.user.UserFeedBackActivity
import app.framework.common.ui.help.FeedBackActivity
import app.framework.common.ui.message.NotificationActivity
import com.idealfic.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Me → messages, and Me → help → feedback: submit, the list of one's feedbacks, a feedback's detail. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MatrixApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class MessagesFeedbackTest : BackendTest() {

    @Test
    fun backendMessageIsListed() {
        val main = AppHarness.launch().get()
        AppHarness.signIn()
        val messages = AppHarness.openFromMe<NotificationActivity>(main, R.id.message)
        val shown = settle { texts(messages.window.decorView).any { it.startsWith("Welcome") } }
        assertTrue(shown)
    }

    @Test
    fun editPicksTwoMessagesAndDeletesThem() {
        val main = AppHarness.launch().get()
        AppHarness.signIn()
        val messages = AppHarness.openFromMe<NotificationActivity>(main, R.id.message)
        val root = messages.window.decorView
        // The three seeded titles must all be on screen before Edit, or the clicks below could
        // miss rows.
        assertTrue(settle { texts(root).containsAll(listOf("Weekend bonus", "New reply", "New chapters")) })
        // The bar's Edit starts picking rows: each row's tap picks it.
        AppHarness.clickText(root, "Edit")
        for (title in listOf("Weekend bonus", "New reply")) AppHarness.clickText(root, title)
        // Picks are counted from visible checked boxes rather than the adapter, so it reflects
        // what the reader sees.
        val checked = { root.checkedBoxes() }
        assertTrue(settle { checked() == 2 })
        // Edit's next tap deletes those picked, on the backend too.
        AppHarness.clickText(root, "Edit")
        assertTrue(settle { "Weekend bonus" !in texts(root) && "New reply" !in texts(root) })
        assertTrue("New chapters" in texts(root))
        // The backend's own list is read, so a delete that only changed the screen would fail
        // here.
        val kept = AppHarness.server!!.messageTitles("reader@example.com")
        assertTrue(kept.toString(), "Weekend bonus" !in kept && "New reply" !in kept && "New chapters" in kept)
    }

    /**
     * Counts checked CompoundButtons in a view tree and skips any subtree that is not VISIBLE. For
     * example, a row whose checkbox is GONE adds 0 even if the box is still checked.
     */
    private fun View.checkedBoxes(): Int = when {
        visibility != View.VISIBLE -> 0
        this is android.widget.CompoundButton -> if (isChecked) 1 else 0
        this is android.view.ViewGroup -> (0 until childCount).sumOf { getChildAt(it).checkedBoxes() }
        else -> 0
    }

    @Test
    fun helpCentreShowsThePageUnderTheH5BaseUrl() {
        val main = AppHarness.launch().get()
        val help = AppHarness.openFromMe<FeedBackActivity>(main, R.id.help_center)
        val view = { help.findViewById<android.webkit.WebView>(R.id.web_view) }
        assertTrue(settle { view() != null })
        // The page fills the space under the help centre's own bar, which is its only title bar.
        assertTrue(view().isShown && view().measuredHeight > help.window.decorView.height / 2)
        val header = help.findViewById<View>(R.id.header)
        assertTrue(header.visibility == View.GONE && !header.findViewById<View>(R.id.toolbar).isShown)
        val url = shadowOf(view()).lastLoadedUrl
        // The loaded URL must begin with the test server's base URL plus the help centre path.
        assertTrue(url, url.startsWith(AppHarness.server!!.baseUrl() + "v1/h5/common/helpCenter.html"))
        // Fetches the page over HTTP from the test server to check its content as well as its
        // address.
        assertTrue("Help centre" in java.net.URL(url).readText())
    }

    /** Help → feedback: the list of one's feedbacks, the form opened from it. */
    private fun feedbackForm(): Pair<UserFeedBackActivity, SubmitFeedBackActivity> {
        val main = AppHarness.launch().get()
        AppHarness.signIn()
        val help = AppHarness.openFromMe<FeedBackActivity>(main, R.id.help_center)
        // Clicking before "My feedback" is laid out with a height would not land on it.
        assertTrue(settle { AppHarness.viewWithText(help.window.decorView, "My feedback")?.let { it.height > 0 } == true })
        AppHarness.clickText(help.window.decorView, "My feedback")
        val list = nextStarted<UserFeedBackActivity>(help)
        settle { list.findViewById<View>(R.id.feed_header_text)?.isShown == true }
        AppHarness.clickText(list.window.decorView, "New feedback")
        // The request is peeked rather than taken, so the submit test can still take it from the
        // queue to deliver the form's result.
        return list to AppHarness.open(shadowOf(list).peekNextStartedActivityForResult().intent)
    }

    @Test
    fun submittedFeedbackIsListedAndItsDetailOpens() {
        val (list, form) = feedbackForm()
        val types = form.findViewById<RecyclerView>(R.id.type_grid_group)
        settle { types.childCount > 0 }
        // Row 1 of the type grid is the type listed later as "Reading".
        AppHarness.tapItem(types, 1)
        form.findViewById<EditText>(R.id.feed_back_edit_input).setText("The chapter list does not scroll.")
        AppHarness.idle()
        AppHarness.tap(form.findViewById(R.id.feed_back_submit))
        settle { form.isFinishing }
        assertEquals("Feedback sent", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        val request = shadowOf(list).nextStartedActivityForResult
        // Hands the form's result code back to the list, as the system does when a for-result
        // activity finishes; the list then shows the new entry.
        shadowOf(list).receiveResult(request.intent, shadowOf(form).resultCode, null)
        val listed = settle { "The chapter list does not scroll." in texts(list.window.decorView) }
        assertTrue(listed)
        // with the problem type chosen on the form.
        assertTrue("Reading" in texts(list.findViewById(R.id.user_feed_list)))
        val rows = list.findViewById<RecyclerView>(R.id.user_feed_list)
        AppHarness.tapItem(rows, 0)
        val detail = nextStarted<FeedBackDetailActivity>(list)
        val opened = settle { "The chapter list does not scroll." in texts(detail.window.decorView) }
        assertTrue(opened)
    }

    @Test
    fun typingShowsTheCount() {
        val (_, form) = feedbackForm()
        val input = form.findViewById<EditText>(R.id.feed_back_edit_input)
        val count = form.findViewById<android.widget.TextView>(R.id.feed_back_edit_count)
        for (text in listOf("ab", "The reader page is blank", "Chapter 3 shows the text of chapter 2")) {
            input.setText(text)
            AppHarness.idle()
            // The counter reads the length over 500, e.g. "ab" gives "2/500".
            assertEquals("${text.length}/500", count.text.toString())
        }
        assertTrue(count.isShown)
    }

    @Test
    fun emptyFeedbackIsRefused() {
        val (_, form) = feedbackForm()
        val submit = form.findViewById<View>(R.id.feed_back_submit)
        // Text of only spaces counts as empty, so submit stays disabled.
        form.findViewById<EditText>(R.id.feed_back_edit_input).setText("   ")
        AppHarness.idle()
        assertEquals(false, submit.isEnabled)
        // A finger's tap on the dimmed button sends nothing.
        val time = android.os.SystemClock.uptimeMillis()
        // Raw down and up events go through the view's own touch handling, where a disabled view
        // takes the touch without clicking.
        submit.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        submit.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 50, android.view.MotionEvent.ACTION_UP, 1f, 1f, 0))
        AppHarness.idle()
        assertEquals(0, AppHarness.server!!.feedbackCount())
        // Nine characters are too few: a toast says so and nothing is sent.
        form.findViewById<EditText>(R.id.feed_back_edit_input).setText("Too short")
        AppHarness.idle()
        // This text is not blank, so the button is enabled and the tap reaches the form's length
        // check.
        AppHarness.tap(submit)
        assertTrue(settle { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "Please write at least 10 characters" })
        assertEquals(0, AppHarness.server!!.feedbackCount())
    }
}
