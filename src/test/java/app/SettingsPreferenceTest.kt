package app

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.AppHarness.nextStarted
import app.AppHarness.settle
import app.AppHarness.texts
import app.framework.common.MatrixApplication
import app.framework.common.ui.profile.ProfileActivity
import app.framework.common.ui.reading_preference.ReadingPreferenceActivity
import app.framework.common.ui.settings.SettingsActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.idealfic.app.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Me → settings, and Me → profile → reading preference. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MatrixApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class SettingsPreferenceTest {
    companion object {
        @JvmStatic @BeforeClass fun startBackend() { AppHarness.startBackend() }
        @JvmStatic @AfterClass fun stopBackend() = AppHarness.stopBackend()
    }

    @Test
    fun settingsRowsShowTheirWords() {
        val main = AppHarness.launch().get()
        main.findViewById<BottomNavigationView>(R.id.main_home_navigation).selectedItemId = R.id.main_bottom_nav_mine
        settle { main.findViewById<View>(R.id.setting)?.isShown == true }
        main.findViewById<View>(R.id.setting).performClick()
        val settings = nextStarted<SettingsActivity>(main)
        settle { "Clear cache" in texts(settings.window.decorView) }
        println("SETTINGS: " + texts(settings.window.decorView))
        assertTrue(texts(settings.window.decorView).containsAll(listOf("Clear cache", "Check for updates")))
    }

    @Test
    fun chosenGenresReachTheBackend() {
        val main = AppHarness.launch().get()
        AppHarness.signIn()
        main.findViewById<BottomNavigationView>(R.id.main_home_navigation).selectedItemId = R.id.main_bottom_nav_mine
        settle { main.findViewById<View>(R.id.cl_sign_in)?.isShown == true }
        main.findViewById<View>(R.id.cl_sign_in).performClick()
        AppHarness.idle()
        val profile = nextStarted<ProfileActivity>(main)
        settle { profile.findViewById<View>(R.id.cl_reading_preference) != null }
        profile.findViewById<View>(R.id.cl_reading_preference).performClick()
        val controller = Robolectric.buildActivity(ReadingPreferenceActivity::class.java, shadowOf(profile).nextStartedActivity).setup()
        val prefs = controller.get()
        settle { "Fantasy" in texts(prefs.window.decorView) }
        val list = prefs.findViewById<RecyclerView>(R.id.rv_prefers_list)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "Romance" in texts(it) }
        row.findViewById<View>(R.id.iv_preferred).performClick()
        AppHarness.idle()
        val frag = prefs.supportFragmentManager.fragments.filterIsInstance<app.framework.common.ui.reading_preference.ReadingPreferenceFragment>().first()
        println("DATA: " + frag.adapter.data.map { it.id to it.preferred })
        controller.pause()
        val saved = settle { AppHarness.server!!.readPrefers("reader@example.com").isNotEmpty() }
        println("PROC: " + android.app.Application.getProcessName() + " / " + prefs.applicationInfo.processName)
        println("WORK: " + com.facebook.appevents.k_2.b.getWorkInfosForUniqueWork("SaveUserPrefersWorker").get())
        println("SAVED: $saved " + AppHarness.server!!.readPrefers("reader@example.com"))
        assertEquals(setOf(2), AppHarness.server!!.readPrefers("reader@example.com"))
    }
}
