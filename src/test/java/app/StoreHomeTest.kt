package app

import android.content.Intent
import android.view.View
import app.AppHarness.settle
import app.AppHarness.texts
import app.framework.common.MatrixApplication
import app.framework.common.ui.home.recommend.SubRecommendActivity
import com.idealfic.app.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The store home's rows: a row's "more" opens its page with the row's books. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MatrixApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class StoreHomeTest {
    companion object {
        @JvmStatic @BeforeClass fun startBackend() { AppHarness.startBackend() }
        @JvmStatic @AfterClass fun stopBackend() = AppHarness.stopBackend()
    }

    /** The activity the app's link [intent] opens; while no intent filter takes it, the page its path names. */
    private fun openLink(intent: Intent, page: Class<*>): android.app.Activity {
        val manager = RuntimeEnvironment.getApplication().packageManager
        if (manager.resolveActivity(intent, 0) == null) intent.setClassName(RuntimeEnvironment.getApplication(), page.name)
        return AppHarness.open(intent)
    }

    @Test
    fun rowMoreListsTheRowsBooks() {
        val main = AppHarness.launch().get()
        val more = { main.findViewById<View>(R.id.store_item_title_more_view) }
        assertTrue(settle { more()?.visibility == View.VISIBLE })
        more().performClick()
        val link = shadowOf(main).nextStartedActivity
        assertEquals("/recommend/1", link.data?.path)
        val page = openLink(link, SubRecommendActivity::class.java)
        val shown = { texts(page.window.decorView) }
        assertTrue(settle { shown().containsAll(listOf("Letters to the Orchard", "The Lantern Road", "The Clockmaker's Alibi")) })
        assertTrue("Popular now" in shown())
    }
}
