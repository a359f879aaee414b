package app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.config.AppConfig
import app.offline.OfflineFileIndex
import java.io.File
import app.AppHarness.settle
import app.AppHarness.texts
import app.framework.common.MatrixApplication
import app.framework.common.ui.activitycenter.ActivityCenterActivity
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.genre.more.GenreMoreActivity
import app.framework.common.ui.home.channel.ChannelRecommendActivity
import app.framework.common.ui.home.discount.DiscountActivity
import app.framework.common.ui.home.more.HomeMoreActivity
import app.framework.common.ui.home.recommend.SubRecommendActivity
import app.framework.common.ui.home.tag.TagBookListActivity
import app.framework.common.ui.main.MainActivity
import app.framework.common.ui.message.NotificationActivity
import app.framework.common.ui.payment.PayActivity
import app.framework.common.ui.payment.log.PaymentLogActivity
import app.framework.common.ui.payment.premium.PremiumActivity
import app.framework.common.ui.profile.ProfileActivity
import app.framework.common.ui.ranking.more.RankingMoreActivity
import app.framework.common.ui.reader.ReaderActivity
import app.framework.common.ui.rewards.RewardsActivity
import app.framework.common.ui.rewards.RewardsFragment
import app.framework.common.ui.search.SearchActivity
import app.framework.common.ui.settings.SettingsActivity
import app.framework.common.ui.settings.account.AccountSettingActivity
import app.framework.common.ui.web.ExternalWebActivity
import app.navigation.UrlNavigator
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.idealfic.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** In-app navigation: deep links, the navigator's links and the screens' own navigation intents reach their screens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MatrixApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class NavigationTest : BackendTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** The app's stores are process-wide: the next test's app starts as a new install (as [AppHarness.launch] does). */
    @After
    fun newInstall() = AppHarness.newInstall()

    /** A screen of the app's to navigate from (the navigator starts activities from an activity's context). */
    private val from by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    /** The activity that the intent the app started last resolves to (as the host resolves it), or null. */
    private fun screenOf(intent: Intent?): String? =
        intent?.let { app.packageManager.resolveActivity(it, 0)?.activityInfo?.name }

    private fun nextScreen(): String? = screenOf(shadowOf(app).nextStartedActivity)

    /** The host hands the running app (singleTask) a deep link; the app opens the book's detail from the backend. */
    @Test
    fun deepLinkOpensTheBooksDetail() {
        val controller = AppHarness.launch()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("idealfic://navigator/novel/detail/101"))
        assertEquals(MainActivity::class.java.name, screenOf(link))
        while (shadowOf(app).nextStartedActivity != null) Unit
        controller.newIntent(link)
        val detail = AppHarness.nextStarted<BookDetailActivity>(controller.get())
        assertTrue(settle { "The Lantern Road" in texts(detail.window.decorView) })

        // A deep link whose path no rule knows starts nothing.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("idealfic://navigator/nowhere/1")))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun meEarnRewardsOpensTheRewardsPage() {
        val controller = AppHarness.launch()
        val main = controller.get()
        main.findViewById<BottomNavigationView>(R.id.main_home_navigation).selectedItemId = R.id.main_bottom_nav_mine
        assertTrue(settle { main.findViewById<android.view.View>(R.id.earn_rewards)?.isShown == true })
        while (shadowOf(app).nextStartedActivity != null) Unit
        AppHarness.tap(main.findViewById(R.id.earn_rewards))
        val rewards = AppHarness.nextStarted<RewardsActivity>(main)
        assertTrue(rewards.supportFragmentManager.fragments.any { it is RewardsFragment })
    }

    @Test
    fun navigatorSendsEachPathToItsScreen() {
        val navigator = UrlNavigator()
        mapOf(
            "/novel/detail/101" to BookDetailActivity::class.java, "/novel/read/101/1" to ReaderActivity::class.java,
            "/lottery" to RewardsActivity::class.java, "/actcenter" to ActivityCenterActivity::class.java,
            "/genre/2" to GenreMoreActivity::class.java, "/genre" to MainActivity::class.java,
            "/ranking/hot" to RankingMoreActivity::class.java, "/recommend/1" to SubRecommendActivity::class.java,
            "/more/1" to HomeMoreActivity::class.java,
            "/channel/1" to ChannelRecommendActivity::class.java, "/discount/zone/1" to DiscountActivity::class.java,
            "/search" to SearchActivity::class.java, "/tagbooks" to TagBookListActivity::class.java,
            "/settings" to SettingsActivity::class.java, "/account/link" to AccountSettingActivity::class.java,
            "/account/info" to ProfileActivity::class.java,
            // A path that no rule knows goes home.
            "/nowhere" to MainActivity::class.java,
        ).forEach { (path, screen) ->
            assertTrue(path, navigator.navigate(from, "idealfic://navigator$path"))
            assertEquals(path, screen.name, nextScreen())
        }
        // Paths that need a signed-in reader open nothing for a new one (the callers then offer sign-in).
        listOf("/pay", "/notification", "/log/pay", "/log/premium").forEach { path ->
            assertFalse(path, navigator.navigate(from, "idealfic://navigator$path"))
            assertNull(path, shadowOf(app).nextStartedActivity)
        }
        // A signed-in reader's links to them open their screens.
        AppHarness.signIn()
        mapOf("/pay" to PayActivity::class.java, "/notification/comment" to NotificationActivity::class.java,
            "/log/pay" to PaymentLogActivity::class.java, "/log/premium" to PremiumActivity::class.java,
        ).forEach { (path, screen) ->
            assertTrue(path, navigator.navigate(from, "idealfic://navigator$path"))
            assertEquals(path, screen.name, nextScreen())
        }
        // A mailto link is refused.
        assertFalse(navigator.navigate(from, "mailto:reader@example.com"))
        assertNull(shadowOf(app).nextStartedActivity)
        // The screens' own senders: Me's "Earn rewards" and a tag's books.
        assertEquals(RewardsActivity::class.java.name, screenOf(RewardsActivity.createIntent(app)))
        TagBookListActivity.navigate(from, "mystery", null)
        assertEquals(TagBookListActivity::class.java.name, nextScreen())
    }

    /** A "/more/<id>" link opens the list of that home row's books from the backend. */
    @Test
    fun moreLinkListsTheRowsBooks() {
        assertTrue(UrlNavigator().navigate(from, "idealfic://navigator/more/1"))
        val more = AppHarness.open<HomeMoreActivity>(shadowOf(app).nextStartedActivity)
        assertTrue(settle { texts(more.window.decorView).containsAll(listOf("Popular now", "The Lantern Road")) })
    }

    /** An h5 link opens the web screen on the page under the H5 base URL (the backend stand-in). */
    @Test
    fun webLinkOpensTheBackendsPage() {
        assertTrue(UrlNavigator().navigate(from, "https://h5/h5/common/helpCenter.html"))
        val web = AppHarness.open<ExternalWebActivity>(shadowOf(app).nextStartedActivity)
        assertTrue(settle { web.findViewById<WebView>(R.id.web_view) != null })
        // The page fills the screen under its title bar, inside the pull-to-refresh that holds it (measured: the host's
        // WebView leaves its frame to a web engine that isn't here).
        val page = web.findViewById<WebView>(R.id.web_view)
        assertTrue(page.isShown && page.measuredWidth == web.window.decorView.width && page.measuredHeight > web.window.decorView.height / 2)
        assertEquals(R.id.web_refresh_layout, (page.parent as android.view.View).id)
        assertTrue(web.findViewById<android.view.View>(R.id.toolbar).isShown)
        val loaded = shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl
        assertTrue(loaded, loaded.startsWith(AppHarness.server!!.baseUrl() + "v1/h5/common/helpCenter.html"))

        // The page's client serves a file of an unpacked offline package to the packages' hosts, and only to them.
        // The offline-package check that the app starts rebuilds the index as it ends: the file is indexed after that.
        assertTrue(settle { com.facebook.appevents.k_2.b.getWorkInfosForUniqueWork("H5OfflineCheckWorker").get().all { it.state.isFinished } })
        File(AppConfig.ROOT_DIR_PATH, "pkg/app.js").apply { parentFile!!.mkdirs(); writeText("var page = 1;") }
        OfflineFileIndex.indexFiles(File(AppConfig.ROOT_DIR_PATH))
        val view = web.findViewById<WebView>(R.id.web_view)
        fun request(url: String) = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val client = shadowOf(view).webViewClient
        val served = client.shouldInterceptRequest(view, request("https://m.bookhost.example/v1/h5/app.js"))
        assertEquals("var page = 1;", served!!.data.reader().readText())
        assertNull(client.shouldInterceptRequest(view, request(AppHarness.server!!.baseUrl() + "v1/h5/app.js")))
    }
}
