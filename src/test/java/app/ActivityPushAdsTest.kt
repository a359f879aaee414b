/*
 * Drives the activity centre, push notifications and ad configuration end to end, starting each
 * test from the launcher through AppHarness.launch against the backend that BackendTest runs for
 * the class. Each test reaches a screen through intents or the Me tab, then runs the main looper
 * with settle until the backend's answers, which arrive on other threads, show on screen.
 * Assertions check the started intents, the toasts, the posted notifications and the backend's
 * recorded state.
 */
package app

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.AppHarness.settle
import app.framework.common.MatrixApplication
import app.framework.common.ads.AdManager
import app.framework.common.ads.LoadingState
import app.framework.common.ui.activitycenter.ActivityCenterActivity
import app.framework.common.ui.activitycenter.ActivityCenterFragment
import app.framework.common.ui.rewards.RewardsActivity
import app.framework.common.ui.rewards.RewardsFragment
import app.framework.common.ui.web.ExternalWebActivity
import com.google.firebase.messaging.RemoteMessage
import group.deny.google.FCMService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The activity centre, push notifications and the ad configuration, each from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MatrixApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class ActivityPushAdsTest : BackendTest() {

    @Test
    fun activityCentreListsTheBackendsActivitiesAndAnEndedOneSaysSo() {
        val main = AppHarness.launch().get()
        val centre = AppHarness.open<ActivityCenterActivity>(Intent(main, ActivityCenterActivity::class.java))
        val fragment = centre.supportFragmentManager.fragments.filterIsInstance<ActivityCenterFragment>().first()
        // The adapter fills only once the backend answers, so the test waits for all three entries
        // before comparing names in the backend's order.
        settle { fragment.mAdapter.data.size == 3 }
        assertEquals(listOf("Winter Reading Festival", "New Reader Week", "Autumn Mystery Month"), fragment.mAdapter.data.map { it.eventName })
        val list = centre.findViewById<RecyclerView>(com.idealfic.app.R.id.actcenter_list)
        // Position 2 is the ended activity: tapping it shows the "over" toast rather than starting
        // a page.
        AppHarness.tapItem(list, 2)
        assertEquals(centre.getString(com.idealfic.app.R.string.activity_is_over), ShadowToast.getTextOfLatestToast())
        AppHarness.tapItem(list, 0)
        // Resolving the started intent through the package manager checks the target class whether
        // the intent names it directly or only by action.
        val page = shadowOf(centre).nextStartedActivity
        assertEquals(ExternalWebActivity::class.java.name, centre.packageManager.resolveActivity(page, 0)?.activityInfo?.name)
    }

    @Test
    fun anOpenActivityTappedFromMeShowsItsPage() {
        val main = AppHarness.launch().get()
        AppHarness.signIn()
        val centre = AppHarness.openFromMe<ActivityCenterActivity>(main, com.idealfic.app.R.id.activity)
        val list = centre.findViewById<RecyclerView>(com.idealfic.app.R.id.actcenter_list)
        // settle returns false after 20 s without the text, so assertTrue fails instead of the
        // test hanging.
        assertTrue(settle { "Winter Reading Festival" in AppHarness.texts(list) })
        AppHarness.tapItem(list, 0)
        val web = AppHarness.nextStarted<ExternalWebActivity>(centre)
        // This is a lambda, so each call looks the view up again, because the web view may not
        // exist until the page has settled.
        val view = { web.findViewById<android.webkit.WebView>(com.idealfic.app.R.id.web_view) }
        assertTrue(settle { view() != null })
        val url = shadowOf(view()).lastLoadedUrl
        // The check is on the prefix only, so any query the app adds to the activity's URL still
        // passes.
        assertTrue(url, url.startsWith(AppHarness.server!!.baseUrl() + "v1/act/winter.html"))
        // Fetching the loaded URL directly confirms that the backend serves the activity's own
        // page, not merely some URL.
        assertTrue("Read every day and win coins." in java.net.URL(url).readText())
    }

    /** The centre opened with the backend stopped shows its error view with Retry, not a blank screen; Retry lists the activities. */
    @Test
    fun theActivityCentreOpenedWithTheBackendStoppedShowsTheErrorViewAndRetryListsTheActivities() {
        val main = AppHarness.launch().get()
        AppHarness.signIn()
        // The backend restarts on its old port after the block, because the app's API client keeps
        // its first base URL; Retry below therefore reaches a live backend.
        val centre = AppHarness.whileBackendStopped {
            AppHarness.openFromMe<ActivityCenterActivity>(main, com.idealfic.app.R.id.activity).also { centre ->
                val error = centre.getString(com.idealfic.app.R.string.error_hint_text_common)
                // The error view is checked inside the block, while requests still fail.
                assertTrue(settle { error in AppHarness.texts(centre.window.decorView) })
            }
        }
        AppHarness.clickText(centre.window.decorView, "Retry")
        assertTrue(settle { "Winter Reading Festival" in AppHarness.texts(centre.window.decorView) })
    }

    @Test
    fun eachPushBecomesANotificationWhoseTapOpensItsOwnLink() {
        val controller = AppHarness.launch()
        val service = Robolectric.setupService(FCMService::class.java)
        // Two pushes, for books 101 and 103, each carry their own deeplink extra, so a mix-up
        // between them would show in the taps.
        for (id in listOf(101, 103)) service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.notification.title", "New chapter")
            putString("gcm.notification.body", "Book $id has a new chapter")
            putString("gcm.notification.click_action", "open.page.HOME")
            putString("deeplink", "idealfic://navigator/novel/detail/$id")
        }))
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The order of posted notifications is not relied on: sorting by deeplink makes taps[0]
        // the one for book 101.
        val taps = shadowOf(manager).allNotifications.map { shadowOf(it.contentIntent).savedIntent }.sortedBy { it.getStringExtra("deeplink") }
        assertEquals(listOf("idealfic://navigator/novel/detail/101", "idealfic://navigator/novel/detail/103"), taps.map { it.getStringExtra("deeplink") })

        // The tap's saved intent goes to the running MainActivity as a new intent; the activity it
        // starts must carry that push's path.
        controller.newIntent(taps[0])
        val opened = shadowOf(controller.get()).nextStartedActivity
        assertEquals("/novel/detail/101", opened.data?.path)

        // A new token of a signed-in reader reaches the backend.
        AppHarness.signIn("reader@example.com")
        // The token arrives after sign-in, so the backend can only record it under that reader's
        // email.
        service.onNewToken("token-2")
        assertTrue(settle { "token-2" in AppHarness.server!!.pushIds("reader@example.com") })
    }

    @Test
    fun theAdConfigurationIsFetchedAndAPageGoesOnWithoutAnAd() {
        val main = AppHarness.launch().get()
        // The ad manager is one per process: on a device it reads the one app's store; here an earlier test's app
        // may have made it, so it is pointed at this app's store.
        AdManager::class.java.getDeclaredField("repository").apply { isAccessible = true }
            .set(AdManager.instance, com.elritix.data.AdRepository(app.di.ServiceLocator.store))
        // Every (ad key, state) pair the manager publishes is recorded; subscribing before the
        // page opens means no early state is missed.
        val states = mutableListOf<Pair<String, LoadingState>>()
        AdManager.instance.loadingStates.subscribe { states += it }
        val rewards = AppHarness.open<RewardsActivity>(Intent(main, RewardsActivity::class.java))
        // The ad stand-in never fills: the page's ad ends FAILED, and the page shows its tasks all the same.
        assertTrue(settle { ("lottery" to LoadingState.FAILED) in states })
        // The id comes from the configuration the backend served for the "lottery" key, which
        // shows the fetch happened.
        assertEquals("rewarded-lottery", AdManager.instance.adConfigs["lottery"]?.id)
        assertFalse(rewards.isFinishing)
    }
}

