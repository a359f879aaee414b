package app

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.framework.common.ui.download.ChapterDownloadActivity
import app.framework.common.ui.login.email.EmailVerifyCodeViewModel
import app.framework.common.ui.main.MainActivity
import app.di.ServiceLocator
import app.framework.common.ui.splash.PrivacyAgreementFragment
import com.idealfic.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendServer
import java.time.Duration

/**
 * What every job's test shares: the backend stand-in on loopback with the app's base URLs pointed at it, the app
 * started from its launcher intent through the privacy agreement, and a main looper settled until a condition holds.
 * A test class extends [BackendTest], which calls [startBackend] before the class's tests and [stopBackend] after them.
 */
object AppHarness {
    var server: BackendServer? = null

    fun startBackend(seed: java.nio.file.Path? = null, port: Int = 0): BackendServer {
        val started = BackendServer.start(port, seed)
        System.setProperty("api.baseUrl", started.baseUrl())
        System.setProperty("h5.baseUrl", started.baseUrl())
        server = started
        return started
    }

    /** Runs [job] with the backend out of reach, then starts it again on its port: the app's API client keeps its first base URL. */
    fun <R> whileBackendStopped(job: () -> R): R {
        val port = server!!.port()
        server!!.stop()
        try {
            return job()
        } finally {
            startBackend(port = port)
        }
    }

    /** Runs [job] against a backend on the same port whose seed is the default one changed by [edit], then restores the default backend. */
    fun <R> withSeed(edit: (org.json.JSONObject) -> Unit, job: () -> R): R {
        val seed = org.json.JSONObject(java.io.File("stubs/backend/seed.json").readText()).also(edit)
        val file = java.io.File.createTempFile("seed", ".json").apply { writeText(seed.toString()); deleteOnExit() }
        // On the same port: the app's API client keeps its first base URL.
        val port = server!!.port()
        stopBackend()
        startBackend(file.toPath(), port)
        try {
            return job()
        } finally {
            stopBackend()
            startBackend(port = port)
        }
    }

    fun stopBackend() {
        // The next class's first app builds its stores anew, with that class's backend as their base URL.
        runCatching { ServiceLocator.initialized = false }
        server?.stop()
        server = null
    }

    /** Launches MainActivity as the launcher does, accepts the privacy agreement and settles on the main tabs. */
    fun launch(): ActivityController<MainActivity> {
        newInstall()
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
        val activity = controller.get()
        // The agreement shows on a first run only (an earlier test of the class may have accepted it).
        settle { fragmentIn(activity) is PrivacyAgreementFragment || fragmentIn(activity) != null && fragmentIn(activity)?.tag == "MainFragment" }
        if (fragmentIn(activity) is PrivacyAgreementFragment) {
            tap(activity.findViewById(R.id.privacy_agree))
            // Agreeing opens the home page: MainActivity is singleTask, so the host hands it the intent.
            val home = shadowOf(activity).nextStartedActivity
            assertEquals("open.page.HOME", home.action)
            controller.newIntent(home)
        }
        settle { activity.supportFragmentManager.findFragmentByTag("MainFragment") != null }
        return controller
    }

    /**
     * Held while [openAnswered] creates a screen; the app's RxJava work started meanwhile (its requests) waits for it.
     * The genre and tag pages' view models ask the backend on creation and publish the answer on a subject without
     * replay, which the page subscribes to later in its creation: a loopback answer, unlike a network's, can come
     * first and be lost (the app's own race, in code this project may not change).
     */
    private val creating = java.util.concurrent.locks.ReentrantReadWriteLock()

    /** Creates and shows the activity that [intent] names, as the host does for a started intent. */
    fun <T : android.app.Activity> open(intent: Intent): T {
        val component = intent.component ?: RuntimeEnvironment.getApplication().packageManager
            .resolveActivity(intent, 0)!!.activityInfo.let { android.content.ComponentName(it.packageName, it.name) }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(component.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** [open], with the requests that the screen's creation starts answered once it is created. */
    fun <T : android.app.Activity> openAnswered(intent: Intent): T = answered { open(intent) }

    /** Runs [create] (a screen's creation), with the requests that it starts answered once it has ended. */
    fun <R> answered(create: () -> R): R {
        creating.writeLock().lock()
        io.reactivex.plugins.RxJavaPlugins.setScheduleHandler { run ->
            Runnable {
                if (creating.readLock().tryLock(5, java.util.concurrent.TimeUnit.SECONDS)) creating.readLock().unlock()
                run.run()
            }
        }
        try {
            return create()
        } finally {
            io.reactivex.plugins.RxJavaPlugins.setScheduleHandler(null)
            creating.writeLock().unlock()
        }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs [job] with the Rx errors that no subscriber takes (OnErrorNotImplementedException: what a phone's process
     * would die of) gathered in the list that it is handed; the app's own error handler is back afterwards.
     */
    fun <R> collectingUntakenErrors(job: (List<Throwable>) -> R): R {
        val untaken = java.util.concurrent.CopyOnWriteArrayList<Throwable>()
        val appHandler = io.reactivex.plugins.RxJavaPlugins.getErrorHandler()
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler { if (it is io.reactivex.exceptions.OnErrorNotImplementedException) untaken.add(it) }
        try { return job(untaken) } finally { io.reactivex.plugins.RxJavaPlugins.setErrorHandler(appHandler) }
    }

    /** Runs [job] with what reaches a thread's uncaught handler (a phone's process would die of it) gathered in the list that it is handed. */
    fun <R> collectingUncaughtErrors(job: (List<Throwable>) -> R): R {
        val uncaught = java.util.concurrent.CopyOnWriteArrayList<Throwable>()
        val before = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught.add(e) }
        try { return job(uncaught) } finally { Thread.setDefaultUncaughtExceptionHandler(before) }
    }

    /**
     * Runs [start] (a screen's creation or return), collecting in [work] the Rx work that the main thread schedules
     * meanwhile (the fetches that it starts): each piece is disposed once it has ended, or once its stream is disposed
     * before it starts (then it never runs). Work that other threads schedule meanwhile (earlier screens') is not counted.
     */
    fun <R> countingWork(work: MutableSet<io.reactivex.disposables.Disposable>, start: () -> R): R {
        io.reactivex.plugins.RxJavaPlugins.setScheduleHandler { run ->
            // A scheduler's direct task, which it disposes as it ends; the handler sees it again as its worker schedules it.
            if (Looper.myLooper() == Looper.getMainLooper() && run is io.reactivex.disposables.Disposable && run.javaClass.name == "io.reactivex.Scheduler\$DisposeTask") work.add(run)
            run
        }
        try { return start() } finally { io.reactivex.plugins.RxJavaPlugins.setScheduleHandler(null) }
    }

    /**
     * Runs the main looper, its clock 100 ms on at a time, with the backend's answers arriving on other threads,
     * until [done] or 20 s; returns whether [done] held.
     */
    fun settle(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    fun fragmentIn(activity: FragmentActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container)

    fun allFragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

    /** The texts of the shown text views under [view]. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The first shown view under [view] whose text is [text]. */
    fun viewWithText(view: View, text: String): View? = viewsWithText(view, text).firstOrNull()

    /**
     * The activity that the app started last, created and shown as the host would. What the app's tap left for it in
     * WeakDetailCache (a detail's top books, held weakly) stays held while it is created: a host creates it at once,
     * and a collection that this creation's allocations bring on would clear it first.
     */
    fun <T : android.app.Activity> nextStarted(from: android.app.Activity): T {
        val held = app.framework.common.ui.bookdetail.WeakDetailCache.cache.values.map { it.get() }
        return open<T>(shadowOf(from).nextStartedActivity).also { java.lang.ref.Reference.reachabilityFence(held) }
    }

    /** The shown views under [view] whose text is [text]. */
    fun viewsWithText(view: View, text: String): List<View> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView && view.text.toString() == text -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { viewsWithText(view.getChildAt(it), text) }
        else -> emptyList()
    }

    /**
     * Taps the first view showing [text] inside the window (what lies there gets the touch, as with a finger); where
     * [root] doesn't show it yet, it waits for it, as a user waits for what a backend's answer brings.
     */
    fun clickText(root: View, text: String) {
        if (viewsWithText(root, text).isEmpty()) settle { viewsWithText(root, text).isNotEmpty() }
        val found = viewsWithText(root, text).ifEmpty { throw AssertionError("No \"$text\" on screen: ${texts(root)}") }
        tap(found.firstOrNull { it.width > 0 && it.height > 0 && it.getGlobalVisibleRect(android.graphics.Rect()) } ?: found[0])
    }

    /** Whether [view] or a shown child shows words, an image, a background or a check box. */
    private fun showsSomething(view: View): Boolean = view.visibility == View.VISIBLE && (view.background != null ||
        (view is TextView && (view.text.isNotBlank() || view.compoundDrawables.any { it != null })) ||
        (view is android.widget.ImageView && view.drawable != null) || view is android.widget.CompoundButton ||
        (view is ViewGroup && (0 until view.childCount).any { showsSomething(view.getChildAt(it)) }))

    /**
     * Taps [view] as a finger does: fails unless it is shown, at least 1x1 px, inside its window and shows something;
     * then sends a touch down and, after [holdMs] (600 ms or more is a long press), up at its centre through its
     * window's root, so that what lies on top there gets it; then idles the looper.
     */
    fun tap(view: View, holdMs: Long = 50) {
        val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)
        assertTrue("$name is not shown", view.isShown)
        assertTrue("$name is ${view.width}x${view.height}", view.width >= 1 && view.height >= 1)
        assertTrue("$name shows nothing", showsSomething(view))
        val root = view.rootView
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        assertTrue("$name's centre ($x, $y) is outside its window ${root.width}x${root.height}",
            x >= 0 && y >= 0 && x < root.width && y < root.height && view.getGlobalVisibleRect(android.graphics.Rect()))
        val down = android.os.SystemClock.uptimeMillis()
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMs))
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /**
     * Signs [email]'s reader in through the app's email sign-in calls (the code screen's view model and repository:
     * the code sent, then checked with the code that the backend made), so that the app holds the session.
     */
    fun signIn(email: String = "reader@example.com") {
        val model = EmailVerifyCodeViewModel.ViewModelFactory().create(EmailVerifyCodeViewModel::class.java)
        val before = server!!.emailCode(email)
        model.sendCode(email)
        settle { server!!.emailCode(email).let { it != null && it != before } }
        val done = java.util.concurrent.atomic.AtomicBoolean()
        model.addDisposable(model.repository.changePassword(email, server!!.emailCode(email)).subscribe({ done.set(it) }, { }))
        // The stored session reaches the app's store later, through its Room query's observer on another thread: the
        // reader is signed in once the store holds their account (a navigator's check read before that saw none).
        check(settle { done.get() && ServiceLocator.getUserInfo()?.email.equals(email, ignoreCase = true) }) { "sign-in of $email failed" }
    }

    /**
     * The device's network is validated, as WorkManager's network constraint asks (Robolectric's is not). A test that
     * downloads calls it first: WorkManager's network tracker is process-wide, and download work left waiting for a network
     * keeps it waiting, with the downloads of the tests after it (all download work shares one unique name).
     */
    fun validatedNetwork() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)
        val capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        listOf(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET, android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED).forEach { shadowOf(capabilities).addCapability(it) }
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /**
     * Makes the next test's app start a new install: the app's stores are process-wide (ServiceLocator), so without
     * this a test would see the privacy agreement accepted and the session of the test before it. [launch] calls it.
     */
    fun newInstall() {
        ServiceLocator.initialized = false
        // Nor does it hear an earlier test's screens: a new process's LocalBroadcastManager holds no receiver (each never
        // destroyed MainActivity's sign-in receiver would start the shelf's pull once more, and a second pull is no first).
        androidx.localbroadcastmanager.content.LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Touches [view] alone at ([x], [y]) with a down and an up, as a finger turns a reader's page or taps what the page
     * draws (no child view lies there), and idles the looper.
     */
    fun tapAt(view: View, x: Float, y: Float = view.height / 2f) {
        val time = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, action, x, y, 0))
        idle()
    }

    /** Taps the list's item at [position] with a touch down and up, as a finger does (item touch listeners see it). */
    fun tapItem(list: androidx.recyclerview.widget.RecyclerView, position: Int) = touchItem(list, position)

    /**
     * Opens [from]'s download screen for [bookId] from [chapterId], waits for its options and the balance [coins],
     * and picks the option that ends at chapter [upTo].
     */
    fun chooseDownloadRange(from: android.app.Activity, bookId: Int, chapterId: Int, title: String, coins: String, upTo: Int): ChapterDownloadActivity {
        ChapterDownloadActivity.start(from, bookId, chapterId, title)
        val screen = nextStarted<ChapterDownloadActivity>(from)
        val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.download_list_view)
        assertTrue(settle { (list.adapter?.itemCount ?: 0) >= 2 && screen.findViewById<TextView>(R.id.tv_coin_value).text == coins })
        @Suppress("UNCHECKED_CAST")
        val options = (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<app.model.ChapterDownloadItem, *>).data
        tapItem(list, options.indexOfFirst { it.chapterNum == upTo })
        return screen
    }

    /** Selects the main screen's Me tab, clicks its entry [id] and opens the activity that the click started. */
    fun <T : android.app.Activity> openFromMe(main: MainActivity, id: Int): T {
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.main_home_navigation)
            .selectedItemId = R.id.main_bottom_nav_mine
        settle { main.findViewById<View>(id)?.isShown == true }
        // An entry that takes one tap in 300 ms (as Earn rewards) is tapped again, as a user does when nothing opens.
        assertTrue(settle { tap(main.findViewById(id)); shadowOf(main).peekNextStartedActivity() != null })
        return nextStarted(main)
    }

    /**
     * Touches the item at [position] of [list] as a finger does: down, then up after [holdMs] (600 ms or more is a
     * long press), at the item's centre.
     */
    fun touchItem(list: androidx.recyclerview.widget.RecyclerView, position: Int, holdMs: Long = 50) {
        list.scrollToPosition(position)
        settle { !list.hasPendingAdapterUpdates() && !list.isAnimating && list.layoutManager!!.findViewByPosition(position) != null }
        tap(list.layoutManager!!.findViewByPosition(position)!!, holdMs)
    }
}

/** The base of the job tests: the backend stand-in runs on loopback while a class's tests run. */
abstract class BackendTest {
    companion object {
        @JvmStatic
        @org.junit.BeforeClass
        fun startBackend() {
            AppHarness.startBackend()
        }

        @JvmStatic
        @org.junit.AfterClass
        fun stopBackend() = AppHarness.stopBackend()
    }
}

/**
 * Swipes [list] up with a finger (down, moves and up through its window's root, from 3/4 to 1/4 of its height) until a
 * view showing [text] lies wholly inside the window, as a user scrolls to what they look for, and returns that view;
 * fails after ten swipes.
 */
fun AppHarness.swipeTo(list: View, text: String): View = swipeUntilShown(list, "No \"$text\"") { viewsWithText(list, text) }

/**
 * Swipes [list] up with a finger, as [swipeTo] does, until [find] gives a view that lies wholly inside the window (a
 * row with no words of its own, such as a banner), and returns it; fails after ten swipes.
 */
fun AppHarness.swipeUntil(list: View, find: () -> View?): View = swipeUntilShown(list, "Nothing sought") { listOfNotNull(find()) }

/** The back arrow at the start of [activity]'s bar (its R.id.toolbar), as the user sees it. */
fun AppHarness.backArrow(activity: android.app.Activity): View = activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
    .let { bar -> (0 until bar.childCount).map(bar::getChildAt).first { it is android.widget.ImageButton } }

/**
 * Swipes [list] up as [swipeTo] describes until one of [candidates] lies wholly inside the window; fails as [what] after ten.
 * As a user does, it looks only once the list under the finger holds what the backend answered (a list still empty is
 * loading) and lies still; it drags a sought view that its list's top or bottom edge cuts into view, gently, rather than
 * swiping on past it; and at the list's end it waits for what the list loads next (its "load more" answer).
 */
private fun AppHarness.swipeUntilShown(list: View, what: String, candidates: () -> List<View>): View {
    val box = android.graphics.Rect()
    val edges = android.graphics.Rect()
    fun whole(view: View) = view.getGlobalVisibleRect(box) && box.width() == view.width && box.height() == view.height
    val at = IntArray(2).also { list.getLocationInWindow(it) }
    val x = at[0] + list.width / 2f
    val from = at[1] + list.height * 3 / 4f
    // Where no list comes under the finger (a page of another kind), the swipes go on without the wait.
    var lists = true
    repeat(10) {
        lists = lists && settle { listAt(list, x, from).let { it != null && (it.adapter?.itemCount ?: 0) > 0 && it.scrollState == 0 && !it.hasPendingAdapterUpdates() && !it.isLayoutRequested } }
        candidates().firstOrNull(::whole)?.let { return it }
        val dragged = listAt(list, x, from)
        val offset = dragged?.computeVerticalScrollOffset()
        // A sought view whose top (or bottom) the list's edge cuts: the list is dragged down (or up) by what is cut, and by
        // the touch slop, which a list counts as scrolled once it takes the touch from a row.
        val cut = if (dragged == null || !dragged.getGlobalVisibleRect(edges)) 0 else candidates().firstNotNullOfOrNull { view ->
            val top = IntArray(2).also { view.getLocationInWindow(it) }[1]
            if (!view.getGlobalVisibleRect(box) || box.width() != view.width) null
            else if (box.top > top && box.top <= edges.top + dragged.paddingTop) box.top - top
            else if (box.bottom < top + view.height && box.bottom >= edges.bottom - dragged.paddingBottom) box.bottom - top - view.height
            else null
        } ?: 0
        if (cut != 0) drag(list, x, from, cut + Math.signum(cut.toFloat()) * (android.view.ViewConfiguration.get(list.context).scaledTouchSlop + 4), fling = false)
        else drag(list, x, from, -list.height / 2f, fling = true)
        settle { dragged == null || dragged.scrollState == 0 }
        // At the list's end the swipe moves nothing: what comes next is what the list loads, or nothing.
        if (cut == 0 && dragged != null && dragged.computeVerticalScrollOffset() == offset && !dragged.canScrollVertically(1) &&
            !settle { dragged.canScrollVertically(1) || candidates().any(::whole) }) throw AssertionError("$what shown wholly in ${texts(list)}${cutBy(candidates())}")
    }
    throw AssertionError("$what shown wholly in ${texts(list)}${cutBy(candidates())}")
}

/** Where a failed swipe's sought [views] show in part: each one's visible box and size, and the views that cut it. */
private fun cutBy(views: List<View>) = views.joinToString("") { view ->
    val cut = generateSequence(view) { it.parent as? View }.filter { v -> android.graphics.Rect().let { !v.getGlobalVisibleRect(it) || it.width() != v.width || it.height() != v.height } }
    "; ${view.javaClass.simpleName} cut by " + cut.joinToString { v -> android.graphics.Rect().also { v.getGlobalVisibleRect(it) }.let { "${v.javaClass.simpleName}@${v.id} $it of ${v.width}x${v.height} at ${v.left},${v.top}" } }
}

/**
 * A finger's move on [list]'s window: down at ([x], [y]), moved by [dy] in ten steps 30 ms apart, and up; with [fling]
 * false, the finger rests before it lifts, so that the list stops where the finger left it.
 */
fun AppHarness.drag(list: View, x: Float, y: Float, dy: Float, fling: Boolean) {
    val down = android.os.SystemClock.uptimeMillis()
    fun send(action: Int, at: Float) = list.rootView.dispatchTouchEvent(
        android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, at, 0))
    send(android.view.MotionEvent.ACTION_DOWN, y)
    for (step in 1..10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30))
        send(android.view.MotionEvent.ACTION_MOVE, y + step * dy / 10)
    }
    if (!fling) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        send(android.view.MotionEvent.ACTION_MOVE, y + dy)
    }
    send(android.view.MotionEvent.ACTION_UP, y + dy)
}

/** The vertical list under [view] that a finger at ([x], [y]) of the window drags: the innermost shown there. */
private fun listAt(view: View, x: Float, y: Float): androidx.recyclerview.widget.RecyclerView? {
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    if (!view.isShown || x < at[0] || y < at[1] || x >= at[0] + view.width || y >= at[1] + view.height) return null
    val inner = (view as? ViewGroup)?.let { group -> (group.childCount - 1 downTo 0).firstNotNullOfOrNull { listAt(group.getChildAt(it), x, y) } }
    return inner ?: (view as? androidx.recyclerview.widget.RecyclerView)?.takeIf { it.layoutManager?.canScrollVertically() == true }
}
