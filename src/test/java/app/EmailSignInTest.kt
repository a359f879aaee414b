package app

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.AppHarness.idle
import app.AppHarness.settle
import app.AppHarness.texts
import app.framework.common.MatrixApplication
import app.framework.common.ui.login.LoginActivity
import app.framework.common.ui.login.LoginExpiredAlertActivity
import app.framework.common.ui.main.MainActivity
import app.framework.common.ui.profile.ProfileActivity
import com.idealfic.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Email sign-in from the Me tab: a reader signs in with the code that the backend sent; a wrong code or a bad address. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MatrixApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class EmailSignInTest : BackendTest() {

    private val email = "reader@example.com"
    private lateinit var main: MainActivity

    private fun nick() = main.findViewById<TextView>(R.id.account_center_header_nick).text.toString()

    /** From the app's start: the Me tab, its header (sign in), then Email: the sign-in activity on its email screen. */
    private fun openEmailScreen(): LoginActivity {
        main = AppHarness.launch().get()
        AppHarness.tap(main.findViewById(R.id.main_bottom_nav_mine))
        settle { main.findViewById<View>(R.id.cl_sign_in) != null }
        assertEquals("Welcome, sign in", nick())
        assertTrue(texts(main.window.decorView).containsAll(listOf("My wallet", "Earn rewards", "Settings")))
        AppHarness.tap(main.findViewById(R.id.cl_sign_in))
        val login = AppHarness.nextStarted<LoginActivity>(main)
        assertTrue(texts(login.window.decorView).containsAll(listOf("Continue with Email", "Continue with Facebook")))
        AppHarness.clickText(login.window.decorView, "Continue with Email")
        assertOwnsTheScreen(login, "LoginEmailFragment")
        return login
    }

    /**
     * The step (added over the welcome page) is drawn on an opaque background of its own, so the welcome page's words
     * don't show through it, and it takes the touches that fall on it.
     */
    private fun assertOwnsTheScreen(login: LoginActivity, tag: String) {
        AppHarness.idle()
        val step = login.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
        assertEquals(255, (step.background as android.graphics.drawable.ColorDrawable).alpha)
        assertTrue(step.isClickable && step.width == login.window.decorView.width)
    }

    private fun continueWith(login: LoginActivity, address: String) {
        login.findViewById<EditText>(R.id.edit_email).setText(address)
        AppHarness.tap(login.findViewById(R.id.btn_continue))
    }

    /** Continue with the reader's address; on the code screen, [code] (else the one the backend sent) and Sign in. */
    private fun signInWith(login: LoginActivity, code: String? = null) {
        continueWith(login, email)
        settle { login.findViewById<View>(R.id.edit_email_code) != null && AppHarness.server!!.emailCode(email) != null }
        assertOwnsTheScreen(login, "LoginEmailVerifyCodeFragment")
        login.findViewById<EditText>(R.id.edit_email_code).setText(code ?: AppHarness.server!!.emailCode(email))
        assertTrue(login.findViewById<View>(R.id.btn_sign_in).isEnabled)
        AppHarness.tap(login.findViewById(R.id.btn_sign_in))
    }

    @Test
    fun readerSignsInByEmailAndTheMeTabShowsThem() {
        val login = openEmailScreen()
        signInWith(login)
        assertTrue(settle { login.isFinishing })
        assertEquals("Signed in", ShadowToast.getTextOfLatestToast())
        assertTrue(settle { nick() == "First Reader" })
        assertEquals("ID: 1", main.findViewById<TextView>(R.id.account_center_header_id).text.toString())
        // The header now opens the reader's profile instead of sign-in (its clicks are throttled to one in 300 ms).
        settle { AppHarness.tap(main.findViewById(R.id.cl_sign_in)); shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(ProfileActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun wrongCodeIsRefusedAndTheReaderStaysSignedOut() {
        val login = openEmailScreen()
        signInWith(login, "00000")
        assertTrue(settle { ShadowToast.getTextOfLatestToast() == "wrong email code" })
        assertFalse(login.isFinishing)
        assertEquals("Welcome, sign in", nick())
        // Sign in takes the whole 5-digit code only.
        login.findViewById<EditText>(R.id.edit_email_code).setText("0000")
        assertFalse(login.findViewById<View>(R.id.btn_sign_in).isEnabled)
    }

    /** Once the 60-second countdown has ended, Resend code asks the backend for a new code and starts the countdown again. */
    @Test
    fun resendAfterTheCountdownSendsANewCode() {
        val login = openEmailScreen()
        continueWith(login, email)
        settle { login.findViewById<View>(R.id.edit_email_code) != null && AppHarness.server!!.emailCode(email) != null }
        val first = AppHarness.server!!.emailCode(email)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61))
        AppHarness.clickText(login.window.decorView, "Resend code")
        assertTrue(settle { AppHarness.server!!.emailCode(email) != first })
        assertFalse(login.findViewById<View>(R.id.btn_resend).isEnabled)
    }

    /** The login-expired alert's Sign in opens sign-in for its result, and a sign-in that succeeds closes the alert. */
    @Test
    fun theLoginExpiredAlertClosesOnceSignedIn() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val alert = AppHarness.open<LoginExpiredAlertActivity>(android.content.Intent(context, LoginExpiredAlertActivity::class.java))
        AppHarness.clickText(ShadowDialog.getLatestDialog().window!!.decorView, context.getString(R.string.dialog_button_login_expired))
        val request = shadowOf(alert).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, request.intent.component!!.className)
        assertEquals(100, request.requestCode)
        shadowOf(alert).receiveResult(request.intent, android.app.Activity.RESULT_OK, null)
        assertTrue(alert.isFinishing)
    }

    /** A code send that fails (the backend out of reach) says so, hides the spinner and lets the reader tap Continue again. */
    @Test
    fun aFailedCodeSendLetsTheReaderContinueAgain() {
        val login = openEmailScreen()
        AppHarness.whileBackendStopped {
            continueWith(login, email)
            assertTrue(settle { ShadowToast.getTextOfLatestToast() == "No network connection" })
            assertEquals(View.GONE, login.findViewById<View>(R.id.login_loading_progress).visibility)
        }
        // Back online, Continue sends the code and the code screen opens.
        AppHarness.tap(login.findViewById(R.id.btn_continue))
        assertTrue(settle { login.findViewById<View>(R.id.edit_email_code) != null && AppHarness.server!!.emailCode(email) != null })
    }

    /** The splash shows over the privacy agreement at a first start: a tap on it leaves the agreement unaccepted. */
    @Test
    fun aTapOnTheSplashLeavesTheAgreementUnderItOpen() {
        AppHarness.newInstall()
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val activity = org.robolectric.Robolectric.buildActivity(MainActivity::class.java,
            context.packageManager.getLaunchIntentForPackage(context.packageName)).setup().get()
        idle()
        assertTrue(AppHarness.fragmentIn(activity) is app.framework.common.ui.splash.SplashFragment)
        // The agreement's Agree lies under the splash, where the finger lands.
        AppHarness.tap(activity.findViewById(R.id.privacy_agree))
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        assertTrue(settle { AppHarness.fragmentIn(activity) is app.framework.common.ui.splash.PrivacyAgreementFragment })
        assertTrue(activity.findViewById<View>(R.id.privacy_agree).isShown)
    }

    @Test
    fun emptyOrMalformedAddressCannotBeUsed() {
        val login = openEmailScreen()
        // Continue is disabled (its grey background) for an address that isn't one: a tap on it does nothing.
        for (address in listOf("", "reader@example")) {
            continueWith(login, address)
            idle()
            assertFalse(login.findViewById<View>(R.id.btn_continue).isEnabled)
        }
        // The clear icon beside the typed address empties the field.
        AppHarness.tap(login.findViewById(R.id.clear_text))
        assertEquals("", login.findViewById<EditText>(R.id.edit_email).text.toString())
        assertTrue(login.findViewById<View>(R.id.edit_email_code) == null)
    }
}
