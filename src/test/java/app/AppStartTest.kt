package app

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.framework.common.MatrixApplication
import app.framework.common.ui.main.MainActivity
import app.framework.common.ui.home.HomeFragment
import app.framework.common.ui.main.MainFragment
import app.framework.common.ui.splash.PrivacyAgreementFragment
import com.idealfic.app.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import app.AppHarness.allFragments
import app.AppHarness.fragmentIn
import app.AppHarness.settle
import app.AppHarness.texts
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import resource.ResourceStatus

/**
 * The app's start, as its host runs it: the backend stand-in on loopback with the app's base URL pointed at it,
 * MatrixApplication created by Robolectric, MainActivity launched from the launcher intent. A first run shows the
 * privacy agreement; once it is accepted the main screen shows its tabs with content from the backend. What the
 * screen shows is written to target/app-start.png (-Dstart.png=path), and the activity and fragments are printed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MatrixApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest : BackendTest() {

    @Test
    fun launcherShowsPrivacyAgreementThenMainTabsWithBackendContent() {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
        val activity = controller.get()
        settle { fragmentIn(activity) is PrivacyAgreementFragment }
        assertTrue(fragmentIn(activity) is PrivacyAgreementFragment)
        // The splash's skip countdown shows only with a campaign's splash, never over the agreement.
        assertTrue(activity.findViewById<View>(R.id.splash_countdown_num)?.isShown != true)

        AppHarness.tap(activity.findViewById(R.id.privacy_agree))
        shadowOf(Looper.getMainLooper()).idle()
        // Agreeing opens the home page: MainActivity is singleTask, so the host hands it the intent.
        val home = shadowOf(activity).nextStartedActivity
        assertEquals("open.page.HOME", home.action)
        controller.newIntent(home)
        settle { homeContent(activity).isNotEmpty() }
        report(activity)

        assertNotNull(activity.supportFragmentManager.findFragmentByTag("MainFragment") as? MainFragment)
        val tabs = activity.findViewById<BottomNavigationView>(R.id.main_home_navigation).menu
        assertEquals(4, tabs.size())
        // The store's home page shows the recommendations that the backend stand-in serves from its seed.
        assertTrue(homeContent(activity).containsAll(listOf("Popular now", "New arrivals")))
        // and their books are on screen.
        assertTrue("The Clockmaker's Alibi" in texts(activity.window.decorView))
    }

    /** The names of the recommendation rows that the home page has received. */
    private fun homeContent(activity: FragmentActivity): List<String> {
        val home = allFragments(activity.supportFragmentManager).filterIsInstance<HomeFragment>().firstOrNull()
        val resource = home?.mViewModel?.booksSubject?.value ?: return emptyList()
        return if (resource.status == ResourceStatus.SuccessStatus) resource.data.orEmpty().map { it.name } else emptyList()
    }

    private fun report(activity: FragmentActivity) {
        println("Showing: ${activity.javaClass.name}")
        printFragments(activity.supportFragmentManager, "  ")
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, root.width, root.height)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(System.getProperty("start.png", "target/app-start.png"))
        file.absoluteFile.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to ${file.absolutePath}")
    }

    private fun printFragments(manager: FragmentManager, indent: String) {
        manager.fragments.filter { it.isVisible }.forEach {
            println(indent + it.javaClass.name + (it.tag?.let { tag -> " ($tag)" } ?: ""))
            printFragments(it.childFragmentManager, "$indent  ")
        }
    }
}
