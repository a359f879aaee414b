/*
 * Robolectric tests that drive the profile, account, change-email and bind-email screens the way a
 * reader would, then check what the server holds and which toast appeared. Each test launches the
 * main screen, signs in with one email, and reaches a screen from Me or by intent. Fields are
 * filled by view id, and buttons and rows are clicked by their visible text. settle waits for each
 * outcome before the test asserts on server.account(email) or the latest toast.
 */
package app

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import app.AppHarness.nextStarted
import app.AppHarness.openFromMe
import app.AppHarness.settle
import app.framework.common.MatrixApplication
import app.framework.common.ui.main.MainActivity
import app.framework.common.ui.settings.email.bindemail.BindEmailOrForgotPwdActivity
import com.idealfic.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Me → profile (nickname) and Me → settings → account (bind or change the email), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MatrixApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class AccountTest : BackendTest() {

    /**
     * Read from AppHarness on every use. The !! throws if no server is set, so tests must not
     * touch it before one exists.
     */
    private val server get() = AppHarness.server!!

    /**
     * setText replaces any text already in the field, so a retyped value never appends to the
     * previous one.
     */
    private fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    /** Settings → account, shown once the reader's (masked) email is on it. */
    private fun openAccount(main: MainActivity): Activity {
        val settings = openFromMe<Activity>(main, R.id.setting)
        AppHarness.clickText(settings.window.decorView, "Account")
        val account = nextStarted<Activity>(settings)
        // check fails with IllegalStateException when settle gives false. A non-empty email row
        // means the account data has loaded before the caller taps rows.
        check(settle { account.findViewById<android.widget.TextView>(R.id.email_name).text.isNotEmpty() })
        return account
    }

    /** Settings → account → the email row, which opens the change-email screen for a reader with an email. */
    private fun openEmail(main: MainActivity): Activity {
        val account = openAccount(main)
        AppHarness.clickText(account.window.decorView, "Email")
        return nextStarted(account)
    }

    /** Types the code that the backend sent to [email] (or [code]) and continues. */
    private fun enterCode(screen: Activity, email: String, code: String? = null) {
        // Waits for both the server's recorded code and a visible code field. A second call on the
        // same screen waits again, though it normally passes at once because the earlier code and
        // field are still there.
        check(settle { server.emailCode(email) != null && screen.findViewById<View>(R.id.edit_email_code).isShown })
        // An explicit code such as "00000" is typed as given; otherwise the code the server
        // recorded for this email is used.
        type(screen, R.id.edit_email_code, code ?: server.emailCode(email))
        AppHarness.clickText(screen.window.decorView, "Continue")
    }

    @Test
    fun nicknameAndEmailChangedOnTheScreensReachTheBackend() {
        val main = AppHarness.launch().get()
        AppHarness.signIn("owl@example.com")
        val profile = openFromMe<Activity>(main, R.id.cl_sign_in)
        // The profile must show the current nickname before editing starts; otherwise the edit
        // could race the screen's own load.
        assertTrue(settle { "owl" in AppHarness.texts(profile.window.decorView) })
        // The profile's rows show their words; the ID row copies the reader's id.
        assertTrue(AppHarness.texts(profile.window.decorView).containsAll(listOf("Nickname", "ID", "Reading preference", "Sign out")))
        AppHarness.clickText(profile.window.decorView, "ID")
        assertEquals("ID copied", ShadowToast.getTextOfLatestToast())
        AppHarness.tap(profile.findViewById(R.id.profile_edit))
        type(profile, R.id.nick_name, "Night Owl")
        AppHarness.clickText(profile.window.decorView, "Save")
        // The server keeps the nickname under the "nick" key of the account map.
        assertTrue(settle { server.account("owl@example.com")!!["nick"] == "Night Owl" })

        // The account is looked up afterwards by the new email, and it still carries the nickname
        // saved above. This shows the change moved the existing account rather than creating a new
        // one.
        val change = openEmail(main)
        type(change, R.id.edit_current_email, "owl")
        type(change, R.id.edit_new_email, "lark@example.com")
        AppHarness.clickText(change.window.decorView, "Send code")
        enterCode(change, "lark@example.com")
        assertTrue(settle { change.isFinishing })
        assertEquals("Night Owl", server.account("lark@example.com")!!["nick"])
    }

    @Test
    fun theAccountRowsShowTheirNamesAndATapOnOneStartsItsLinking() {
        val main = AppHarness.launch().get()
        AppHarness.signIn("linker@example.com")
        val account = openAccount(main)
        assertTrue(AppHarness.texts(account.window.decorView).containsAll(listOf("Email", "Facebook", "Google")))
        AppHarness.clickText(account.window.decorView, "Facebook")
        // The null-safe chain with == true turns a missing dialog into a failed assertion rather
        // than a NullPointerException.
        assertTrue(ShadowDialog.getLatestDialog()?.let { "Linking Facebook…" in AppHarness.texts(it.window!!.decorView) } == true)
    }

    @Test
    fun emptyNicknameIsRefused() {
        val main = AppHarness.launch().get()
        AppHarness.signIn("wren@example.com")
        val profile = openFromMe<Activity>(main, R.id.cl_sign_in)
        assertTrue(settle { "wren" in AppHarness.texts(profile.window.decorView) })
        AppHarness.tap(profile.findViewById(R.id.profile_edit))
        // A single space must count as an empty nickname.
        type(profile, R.id.nick_name, " ")
        AppHarness.clickText(profile.window.decorView, "Save")
        assertTrue(settle { ShadowToast.getTextOfLatestToast() == "Please enter a nickname" })
        // The refused save leaves the server's nickname as it was.
        assertEquals("wren", server.account("wren@example.com")!!["nick"])
    }

    @Test
    fun wrongCodeIsRefusedOnChangeEmail() {
        val main = AppHarness.launch().get()
        AppHarness.signIn("robin@example.com")
        val change = openEmail(main)
        type(change, R.id.edit_current_email, "robin")
        type(change, R.id.edit_new_email, "jay@example.com")
        AppHarness.clickText(change.window.decorView, "Send code")
        enterCode(change, "jay@example.com", "00000")
        assertTrue(settle { ShadowToast.getTextOfLatestToast() == "wrong email code" })
        // After a wrong code the screen stays open so the reader can try again.
        assertFalse(change.isFinishing)
        // No account exists under the new email, so the wrong code changed nothing on the server.
        assertNull(server.account("jay@example.com"))
    }

    @Test
    fun bindEmailRefusesAWrongCodeAndBindsWithTheRightOne() {
        // A signed-in reader always has an email here (social sign-in never signs in), so the bind screen opens
        // with the intent that the account screen builds for a reader without one.
        AppHarness.launch()
        AppHarness.signIn("sparrow@example.com")
        val bind = AppHarness.open<Activity>(Intent(RuntimeEnvironment.getApplication(), BindEmailOrForgotPwdActivity::class.java)
            .putExtra("type_key_code_type", "bind"))
        type(bind, R.id.edit_email, "finch@example.com")
        AppHarness.clickText(bind.window.decorView, "Send code")
        enterCode(bind, "finch@example.com", "00000")
        assertTrue(settle { ShadowToast.getTextOfLatestToast() == "wrong email code" })
        assertNull(server.account("finch@example.com"))
        // The same screen then takes the right code without resending.
        enterCode(bind, "finch@example.com")
        assertTrue(settle { bind.isFinishing })
        assertEquals("finch@example.com", server.account("finch@example.com")!!["email"])
    }
}
