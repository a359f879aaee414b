/*
 * Robolectric tests drive the Me tab's settings and profile pages against the test backend that
 * BackendTest supplies. Each test launches MainActivity through AppHarness, signs in, opens a page
 * from Me, and waits with settle until the page's text appears before it taps anything. The checks
 * then read the intents each page started, whether the page is finishing, or what the server
 * stored. Both sign-out tests end in assertSignedOutOnMe, which needs the main activity's
 * controller rather than the activity alone. The reading-preference test builds its activity from
 * the intent the profile started, inside AppHarness.answered.
 */
package app

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.AppHarness.settle
import app.AppHarness.texts
import app.framework.common.MatrixApplication
import app.framework.common.ui.profile.ProfileActivity
import app.framework.common.ui.reading_preference.ReadingPreferenceActivity
import app.framework.common.ui.settings.SettingsActivity
import app.framework.common.ui.settings.account.AccountSettingActivity
import app.framework.common.ui.login.LoginActivity
import app.framework.common.ui.web.ExternalWebActivity
import app.di.ServiceLocator
import com.idealfic.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Me → settings, and Me → profile → reading preference, for a signed-in reader. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MatrixApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class SettingsPreferenceTest : BackendTest() {

    @Test
    fun settingsRowsShowTheirWords() {
        val main = AppHarness.launch().get()
        AppHarness.signIn()
        val settings = AppHarness.openFromMe<SettingsActivity>(main, R.id.setting)
        // This wait's result is not asserted; the containsAll check below is what fails if the
        // rows never appear.
        settle { "Sign out" in texts(settings.window.decorView) }
        // Only presence is checked, not the rows' order or how often each appears.
        assertTrue(texts(settings.window.decorView).containsAll(
            listOf("Account", "Clear cache", "Check for updates", "Privacy policy", "Terms of service", "Sign out")))
        // The divider under the notification row is a line, not the rest of the screen.
        assertTrue(settings.findViewById<View>(R.id.notification_divider).height < 10)
    }

    /** Signs in, opens Me → settings and waits for its rows. */
    private fun openSettings(): SettingsActivity {
        // These are the same steps settingsRowsShowTheirWords takes, but the wait here is
        // asserted.
        val main = AppHarness.launch().get()
        AppHarness.signIn()
        val settings = AppHarness.openFromMe<SettingsActivity>(main, R.id.setting)
        assertTrue(settle { "Sign out" in texts(settings.window.decorView) })
        return settings
    }

    @Test
    fun signOutEndsTheSessionAndOpensSignIn() {
        // The controller is kept, not just the activity, so that assertSignedOutOnMe can pause and
        // resume MainActivity afterwards.
        val controller = AppHarness.launch()
        val main = controller.get()
        AppHarness.signIn()
        val settings = AppHarness.openFromMe<SettingsActivity>(main, R.id.setting)
        assertTrue(settle { "Sign out" in texts(settings.window.decorView) })
        AppHarness.clickText(settings.window.decorView, "Sign out")
        assertTrue(settle { settings.isFinishing })
        // nextStartedActivity hands back the first intent queued by settings, so Sign out must
        // have queued sign-in before any other start.
        assertEquals(LoginActivity::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)
        assertSignedOutOnMe(controller)
    }

    @Test
    fun profileSignOutEndsTheSession() {
        val controller = AppHarness.launch()
        AppHarness.signIn()
        val profile = AppHarness.openFromMe<ProfileActivity>(controller.get(), R.id.cl_sign_in)
        assertTrue(settle { "1" in texts(profile.window.decorView) })
        AppHarness.clickText(profile.window.decorView, "Sign out")
        assertTrue(settle { profile.isFinishing })
        assertSignedOutOnMe(controller)
    }

    /** Back on Me: the reader's session has ended (the device's guest holds it) and the header says so. */
    private fun assertSignedOutOnMe(controller: org.robolectric.android.controller.ActivityController<app.framework.common.ui.main.MainActivity>) {
        // Pausing then resuming runs MainActivity's pause and resume callbacks, so the header is
        // read after a resume under the new session.
        controller.pause().resume()
        val nick = { controller.get().findViewById<android.widget.TextView>(R.id.account_center_header_nick).text.toString() }
        // Both conditions must hold in the same settle pass: an id above 1 and the signed-out
        // greeting in the header.
        assertTrue(settle { ServiceLocator.currentUserId() > 1 && nick() == "Welcome, sign in" })
    }

    @Test
    fun accountPrivacyAndNotificationRowsOpenTheirPages() {
        val settings = openSettings()
        // Each call clicks a row by its text and takes the next queued intent, so the rows are
        // checked one click at a time.
        val opened = { text: String -> AppHarness.clickText(settings.window.decorView, text); shadowOf(settings).nextStartedActivity }
        assertEquals(AccountSettingActivity::class.java.name, opened("Account").component?.className)
        val privacy = opened("Privacy policy")
        // Resolving through the package manager lets this check pass whether the intent names its
        // class or is matched by a filter.
        assertEquals(ExternalWebActivity::class.java.name, settings.packageManager.resolveActivity(privacy, 0)?.activityInfo?.name)
        assertTrue(privacy.data!!.getQueryParameter("url")!!.endsWith("/main/privacy_agreement"))
        // This row is checked by its action string alone.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", opened("Notifications").action)
    }

    @Test
    fun chosenGenresReachTheBackend() {
        val main = AppHarness.launch().get()
        AppHarness.signIn()
        val profile = AppHarness.openFromMe<ProfileActivity>(main, R.id.cl_sign_in)
        settle { "Reading preference" in texts(profile.window.decorView) }
        AppHarness.clickText(profile.window.decorView, "Reading preference")
        // Its view model asks for the genres as it is created, and the screen subscribes later in its creation.
        val controller = AppHarness.answered { Robolectric.buildActivity(ReadingPreferenceActivity::class.java, shadowOf(profile).nextStartedActivity).setup() }
        val prefs = controller.get()
        // The genres of the reader's section (English, 7) from the backend.
        assertTrue(settle { texts(prefs.window.decorView).containsAll(listOf("Fantasy", "Romance", "Mystery")) })
        val list = prefs.findViewById<RecyclerView>(R.id.rv_prefers_list)
        // Only the list's attached children are searched, so the Romance row must already be laid
        // out on screen.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "Romance" in texts(it) }
        AppHarness.tap(row.findViewById(R.id.iv_preferred))
        AppHarness.idle()
        // The screen's bar at the top names it, and its back arrow leaves it; leaving keeps the choice and sends it.
        val bar = prefs.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        assertEquals("Reading preference", bar.title)
        // y gives a view's top edge in window coordinates, which is the second element that
        // getLocationInWindow fills.
        val y = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        // The bar's bottom edge may touch the list's top but must not overlap it.
        assertTrue(y(bar) + bar.height <= y(list))
        // The back arrow is taken to be the toolbar's first ImageButton child.
        AppHarness.tap((0 until bar.childCount).map { bar.getChildAt(it) }.first { it is android.widget.ImageButton })
        assertTrue(prefs.isFinishing)
        // The activity is paused after the back tap, and only then is the server read for the sent
        // choice.
        controller.pause()
        settle { AppHarness.server!!.readPrefers("reader@example.com").isNotEmpty() }
        // After the single tap, the stored set must hold exactly one id, 2.
        assertEquals(setOf(2), AppHarness.server!!.readPrefers("reader@example.com"))
    }
}
