/*
 * Hosts the app's main screen, picking between a privacy agreement page and the main fragment,
 * with a splash fragment shown over it on resume. showPage is the hub: onCreate calls it with
 * true, and onNewIntent calls it with privacyPending, so the one-time setup is put off until the
 * privacy agreement no longer blocks it. That setup registers local broadcast receivers,
 * subscribes payment clients, wires view-model subjects to dialogs and navigation, queues
 * background work and attaches in-app update tracking. onDestroy disposes those subscriptions and
 * unregisters the receivers. Restored purchases from the billing listener are turned into
 * CompleteOrder values and pushed into the payment view model.
 */
package app.framework.common.ui.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.edit
import androidx.fragment.app.commit
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.room.e_2
import androidx.room.z_2
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest

import app.framework.common.BaseActivity
import app.framework.common.MatrixApplication
import app.framework.common.UserTableNames
import app.framework.common.ads.AdManager
import app.framework.common.ui.activitycenter.ErrorPrinter
import app.framework.common.ui.bookdetail.BookDetailMapper
import app.framework.common.ui.bookdetail.DispatchingClickListener
import app.framework.common.ui.comment.MultiCaseDispatcher
import app.framework.common.ui.dialog.AppUpdateDialog
import app.framework.common.ui.dialog.NormalDialog
import app.framework.common.ui.payment.CompleteOrder
import app.framework.common.ui.settings.account.AccountSettingActivity
import app.framework.common.ui.splash.PrivacyAgreementFragment
import app.framework.common.ui.splash.SplashFragment
import app.framework.common.ui.splash.SplashViewModel
import billing.BillRestoreListener
import app.model.AppVersion
import app.navigation.UrlNavigator
import app.payment.platform.PaymentPlatformFactory.createPaymentPlatforms
import prefs.AppPreferences.mPreferences2
import app.payment.model.ConsumeResult
import app.payment.model.PurchaseInfo
import app.payment.model.PurchaseResult
import app.receiver.StartWorkReceiver
import app.resource.Resource
import resource.ResourceStatus
import app.di.ServiceLocator as AppSettings
import skin.InflaterFactory
import skin.TintViewFactory
import skin.ViewFactoryRegistry
import util.ToastUtils.isSameDay
import util.ToastUtils.isToday

import com.applovin.sdk.AppLovinSdk
import com.bumptech.glide.RequestHeaders
import com.facebook.appevents.k_2
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.idealfic.app.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import group.deny.app.analytics.AnalyticsTracker
import group.deny.app.util.LocaleHelper
import group.deny.app.util.MarketUtils
import group.deny.common.InAppUpdateLifecycle
import group.deny.platform_api.PushProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.launch

class MainActivity : BaseActivity(), BillRestoreListener {

    @JvmField
    var isLaunching = false

    /**
     * True for a fresh start, or the saved value when recreated; onResume clears it the first time
     * it shows the splash, and onSaveInstanceState saves it, so a recreated activity does not show
     * the splash a second time.
     */
    private var shouldShowSplash = false
    /**
     * Set in onCreate when the privacy agreement still blocks the page; showPage clears it once
     * the deferred setup has run.
     */
    private var privacyPending = false
    @JvmField
    var restored = false

    /**
     * The index of a name here is the value written to selectedTab, e.g. "user" gives 2, and any
     * unknown or missing name gives 1.
     */
    private val tabs = arrayOf("bookshelf", "recommend", "user")

    val mainViewModel by lazy {
        ViewModelProvider(this, MainViewModel.Factory()).get(MainViewModel::class.java)
    }

    private val splashViewModel by lazy {
        ViewModelProvider(this, SplashViewModel.Factory()).get(SplashViewModel::class.java)
    }
    private val disposables = CompositeDisposable()
    private val viewFactories = ViewFactoryRegistry()

    /**
     * Copied to a list on first use, then reused for every later access.
     */
    private val platforms by lazy {
        RequestHeaders.PAYMENT_PLATFORMS.toList()
    }

    /**
     * Added as a lifecycle observer only at the end of showPage's setup and removed in onDestroy;
     * once an update check completes, it shows an indefinite snackbar whose action installs the
     * update.
     */
    private val inAppUpdateLifecycle = object : InAppUpdateLifecycle(this) {
        override fun onUpdateCheckComplete() {
            val view =
                findViewById<View>(R.id.main_home_container) ?: this@MainActivity.window.decorView
            Snackbar.make(
                view, getString(R.string.in_app_update_desc), Snackbar.LENGTH_INDEFINITE
            ).apply {
                setAction(
                    getString(R.string.in_app_update_install),
                    DispatchingClickListener(
                        this@MainActivity, 16
                    )
                )
                // Reaches into the snackbar's first child, which it casts to
                // SnackbarContentLayout, to recolor the action text.
                val color = getResources().getColor(R.color.bg_sign_user_color)
                ((this.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(color)
                show()
            }
        }
    }

    /**
     * Created on first access, and each client is added as a lifecycle observer so it follows this
     * activity's lifecycle.
     */
    private val paymentClients by lazy {
        val clients = createPaymentPlatforms(this, this, platforms)
        for (client in clients.values) {
            lifecycle.addObserver(client)
        }
        clients
    }

    /**
     * Its factory takes paymentClients, so the first access here also creates the payment clients.
     */
    val restoreBillViewModel by lazy {
        val factory = PaymentViewModel.Factory(paymentClients)
        ViewModelProvider(this, factory).get(PaymentViewModel::class.java)
    }

    private val userLoginReceiver = StartWorkReceiver()

    /**
     * Subscribes the payment clients again each time the restore-bills local broadcast arrives.
     */
    private val restoreBillsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            restoreBillViewModel.subscribeClients()
        }
    }

    /**
     * Turns each restored purchase into one CompleteOrder emission, so an empty list emits
     * nothing.
     */
    override fun onRestorePurchases(restoreSkus: List<PurchaseInfo>) {
        for (sub in restoreSkus) {
            val params = CompleteOrder(
                packageName, sub.skuId, sub.purchaseToken, sub.orderId, sub.channel
            )
            restoreBillViewModel.paymentParamsSubject.onNext(params)
        }
    }

    fun onRestoreSubsSkus(restoreSubsSkus: List<PurchaseInfo>) {

    }

    fun onRestoreEmpty() {

    }

    override fun onPurchaseResult(purchaseResult: PurchaseResult) {

    }

    override fun onConsumeResult(consumeResult: ConsumeResult) {

    }

    /**
     * Does nothing unless the data source says the channel should be recorded; it then stores the
     * channel and sets it as a set-once profile property.
     */
    fun recordFromChannel(channel: String) {
        if (mainViewModel.dataSource.shouldRecordChannel()) {
            mainViewModel.dataSource.saveRegisterChannel(channel)
            val properties = ErrorPrinter.jsonOf("from_channel", channel)
            AnalyticsTracker.sensorsDataApi?.profileSetOnce(properties)
            k_2.b()
        }
    }

    /**
     * The data URI is checked by path first: "/h5" navigates to its "url" query value, "/genre"
     * selects tab 2, and any other in-app link navigates to the whole URI.
     */
    fun handlePushAndH5() {
        intent.data?.let { uri ->
            if (uri.path == "/h5") {
                val url = uri.getQueryParameter("url")
                if (url != null && UrlNavigator.isInAppLink(url)) {
                    UrlNavigator().navigate(this, url)
                }
            } else if (uri.path == "/genre") {
                lifecycleScope.launch {
                    mainViewModel.selectedTab.value = 2
                }
            } else if (UrlNavigator.isInAppLink(uri.toString())) {
                UrlNavigator().navigate(this, uri.toString())
            }
        }
        val longLink = intent.getStringExtra("deeplink")
        if (longLink?.isNotEmpty() == true) {
            // Swaps in an empty intent before navigating, even when the link is not in-app, so a
            // later call does not handle the same deeplink extra again.
            setIntent(Intent())
            if (UrlNavigator.isInAppLink(longLink)) {
                UrlNavigator().navigate(this, longLink, "push")
            }
        }
    }

    fun showPage(shouldRestore: Boolean) {
        // While the agreement is needed, only the privacy fragment is shown and all of the setup
        // below is skipped.
        if (mainViewModel.dataSource.needsPrivacyAgreement()) {
            supportFragmentManager.commit {
                setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                replace(R.id.main_fragment_container, PrivacyAgreementFragment(), null)
            }
        } else {
            val data = intent.data
            val tabParams =
                if (data != null) data.getQueryParameter("tab") else intent.getStringExtra("tab")
            lifecycleScope.launch {
                val tab = tabs.indexOf(tabParams).let { if (it >= 0) it else 1 }
                mainViewModel.selectedTab.value = tab
            }

            supportFragmentManager.commit {
                setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                replace(R.id.main_fragment_container, MainFragment(), "MainFragment")
            }

            // Sets up receivers, subscriptions and workers; callers pass true only when this has
            // not run yet, since running it twice would register everything twice.
            if (shouldRestore) {
                privacyPending = false
                updatePushTopics()

                val matrixApplication = application as MatrixApplication
                // distinctUntilChanged keeps the same pending URI from reaching the observer twice
                // in a row.
                Transformations.distinctUntilChanged(matrixApplication.pendingUri)
                    .observe(this, DeepLinkObserver(this, matrixApplication))
                handlePushAndH5()
                k_2.n()
                // User login.
                LocalBroadcastManager.getInstance(this)
                    .registerReceiver(userLoginReceiver, IntentFilter("elritix.intent.action.USER_LOGIN"))
                LocalBroadcastManager.getInstance(this)
                    .registerReceiver(
                        restoreBillsReceiver,
                        IntentFilter("elritix.intent.action.ACTION_RESTORE_BILLS")
                    )

                restoreBillViewModel.subscribeClients()

                // Moved to the main thread because handleAppVersion shows dialogs.
                disposables.add(
                    mainViewModel.resultSubject
                        .hide()
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext { handleAppVersion(it) }
                        .subscribe()
                )

                // No observeOn here, so handleVisitorLoginShow runs on whichever thread emits the
                // event.
                disposables.add(
                    splashViewModel.eventSubject
                        .hide()
                        .doOnNext { handleVisitorLoginShow() }
                        .subscribe()
                )

                disposables.add(
                    splashViewModel.interactiveSubject
                        .hide()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { url ->
                            if (UrlNavigator.isInAppLink(url)) {
                                UrlNavigator().navigate(this, url, "splash")
                            }
                        }
                )

                // Checks at most once per calendar day; a missing timestamp reads as 0, which is
                // never today, so the first launch always checks.
                if (!isToday(mPreferences2.getLong("version_check_time", 0L))) {
                    val model = mainViewModel
                    // Errors are wrapped as Resource.error instead of ending the stream;
                    // handleAppVersion ignores anything that is not a success.
                    val versionCheck = model.dataSource.getAppVersion()
                        .map { Resource.success(it) }
                        .onErrorReturn { Resource.error(it) }
                        .doOnSuccess { model.resultSubject.onNext(it) }
                        .subscribe()
                    model.disposables.add(versionCheck)
                }

                // REPLACE cancels any pending work queued under the same name before queueing this
                // one.
                k_2.b.beginUniqueWork(
                    "SplashActWorker",
                    ExistingWorkPolicy.REPLACE,
                    k_2.a.c("SplashActWorker", null) as OneTimeWorkRequest
                ).enqueue()
                k_2.e()
                k_2.b()
                lifecycle.addObserver(inAppUpdateLifecycle)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The context made from the new configuration is what the registered view factories
        // refresh the content view with.
        val context = createConfigurationContext(newConfig)
        resources.updateConfiguration(newConfig, resources.displayMetrics)
        viewFactories.refresh(context, findViewById<View>(android.R.id.content))
        // Configuration.locales exists from API 24; older versions use the single deprecated
        // locale field.
        val locale = if (Build.VERSION.SDK_INT >= 24) newConfig.locales[0] else @Suppress("deprecation") newConfig.locale
        val language = LocaleHelper.normalizeLocale(locale)
        // The normalized language is saved, stored as the user locale, and its tag is cached and
        // set as the request header, so later requests use the new language.
        mainViewModel.settingsRepository.saveLanguageId(LocaleHelper.getLanguageId(language))
        AppSettings.userLocale = language
        AppSettings.restoreDefaultLocale()
        val tag = AppSettings.getLanguageTag()
        AppSettings.store.cacheClient.putString("system:lang", tag)
        RequestHeaders.LANG = tag
        updatePushTopics()
        k_2.e()
    }

    override fun onCreate(bundle: Bundle?) {
        // The inflater factory is set before super.onCreate and setContentView, so the layout is
        // inflated through the registered tint factories.
        if (mainViewModel.dataSource.needsPrivacyAgreement()) {
            LayoutInflater.from(this)
                .setFactory2(InflaterFactory(viewFactories))
            viewFactories.run {
                val tintFactory = TintViewFactory()
                register("TextView", tintFactory)
                register("Button", tintFactory)
                register("Switch", tintFactory)
                register("EditText", tintFactory)
                register("CheckBox", tintFactory)
                register("RadioButton", tintFactory)
                register("ToggleButton", tintFactory)
                register("Chronometer", tintFactory)
                register("Switch", tintFactory)
            }
            privacyPending = true
        }
        super.onCreate(bundle)
        setContentView(R.layout.activity_main)

        AppLovinSdk.getInstance(applicationContext).setMediationProvider("max")
        AppLovinSdk.getInstance(applicationContext)
            .initializeSdk(MultiCaseDispatcher.TIMEOUT_HANDLER_K)

        shouldShowSplash = true
        if (bundle != null) {
            shouldShowSplash = bundle.getBoolean(EXTRA_SHOW_SPLASH, false)
        }
        // Runs after setContentView, because showPage puts fragments into main_fragment_container.
        showPage(true)

        onBackPressedDispatcher.addCallback(ExitBackCallback(this))

        lifecycle.addObserver(AdManager.instance)
        val manager = AdManager.instance
        manager.attach(applicationContext, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        lifecycle.removeObserver(inAppUpdateLifecycle)
        // Unregistering a receiver that was never registered, as when setup was put off, is a
        // no-op in LocalBroadcastManager.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(userLoginReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(restoreBillsReceiver)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents with the launcher category are ignored, so opening the app from its icon keeps
        // the current page.
        intent.categories?.firstOrNull { it == Intent.CATEGORY_LAUNCHER }?.let { return }
        setIntent(intent)
        // Passing privacyPending runs the one-time setup only when onCreate could not run it
        // because of the privacy agreement.
        showPage(privacyPending)
        handlePushAndH5()
    }

    override fun onResume() {
        super.onResume()

        // The flag is cleared before the commit so later resumes do not add a second splash; the
        // back stack entry lets back dismiss it.
        if (shouldShowSplash) {
            shouldShowSplash = false
            supportFragmentManager.commit {
                setCustomAnimations(0, 0)
                add(R.id.main_fragment_container, SplashFragment(), "SplashFragment")
                addToBackStack(null)
            }
        }
        // Asks the main view model to refresh each time the activity resumes.
        mainViewModel.refreshSubject.onNext(Unit)
        val time = restoreBillViewModel.configRepository.getLastRewardTime()
        // Queues the daily reward work when no reward time is stored (0) or the stored time falls
        // on another day, and watches its progress.
        if (time == 0L || !isSameDay(time, System.currentTimeMillis())) {
            k_2.b.beginUniqueWork(
                "GetVipDailyRewardsWorker",
                ExistingWorkPolicy.REPLACE,
                k_2.a.c("GetVipDailyRewardsWorker", null) as OneTimeWorkRequest
            ).enqueue()
            k_2.g("GetVipDailyRewardsWorker")
                .observe(this, MainObserver(this, 0))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(
            outState.apply {
                // Saving false after the splash was shown keeps a recreated activity from showing
                // it again.
                putBoolean(EXTRA_SHOW_SPLASH, shouldShowSplash)
            }
        )
    }

    fun updatePushTopics() {
        var lang = AppSettings.userLocale.language
        // Java reports Indonesian with the legacy code "in", so it is mapped to "id" before the
        // lookup.
        if (lang == "in") {
            lang = "id"
        }
        val subscribeLang = UserTableNames.userTableByLanguage[lang]
        // When the language has no entry, no push provider call is made.
        if (subscribeLang != null) {
            PushProvider.providers.forEach { (_, provider) ->
                provider.subscribeTopics(this, subscribeLang)
            }

            val unsubscribeLang =
                UserTableNames.userTableByLanguage.filterKeys { it != lang }.values.toList()
            PushProvider.providers.forEach { (_, provider) ->
                provider.register(this, unsubscribeLang)
            }
        }
    }

    fun handleAppVersion(resource: Resource<AppVersion>) {
        if (resource.status == ResourceStatus.SuccessStatus) {
            resource.data?.let { appVersion ->
                if (appVersion.versionCode > MarketUtils.getVersionCode(this) || appVersion.updateVersion == 1) {
                    if (appVersion.forcedUpdate == 0) {
                        val dialog = AppUpdateDialog.newInstance(
                            getString(R.string.discover_new_version),
                            getString(R.string.version_dia_desc),
                            getString(R.string.version_dia_negative),
                            getString(R.string.version_dia_positive),
                        )
                        dialog.onPositiveCallback = {
                            // The store flavour decides how the update is installed.
                            if ("google" == "google") {
                                inAppUpdateLifecycle.checkForUpdate(appVersion.forcedUpdate)
                            } else if ("google" == "huawei") {
                                MarketUtils.openMarket(this, packageName, "com.huawei.appmarket")
                            }
                        }
                        dialog.showDialog(supportFragmentManager)
                        // Only the optional dialog records the check time, so a forced update is
                        // checked again on every launch.
                        mPreferences2.edit { putLong("version_check_time", System.currentTimeMillis()) }
                    } else {
                        val dialog = AppUpdateDialog.newInstance(
                            getString(R.string.discover_new_version),
                            getString(R.string.version_dia_desc_forced),
                            getString(R.string.version_dia_negative_forced),
                            getString(R.string.version_dia_positive),
                            false
                        )
                        // Declining a forced update closes the activity, and the dialog cannot be
                        // cancelled.
                        dialog.onNegativeCallback = { finish() }
                        dialog.onPositiveCallback = {
                            if ("google" == "google") {
                                inAppUpdateLifecycle.checkForUpdate(appVersion.forcedUpdate)
                            } else if ("google" == "huawei") {
                                MarketUtils.openMarket(this, packageName, "com.huawei.appmarket")
                            }
                        }
                        dialog.isCancelable = false
                        dialog.showDialog(supportFragmentManager)
                    }
                }
            }
        }
    }

    fun handleVisitorLoginShow() {
        val dataSource = mainViewModel.dataSource
        var newVisitorWarn = false
        // Only for logged-in store users: the first call stores the time and shows nothing, and a
        // later call on another day shows the warning and stores the time again.
        if (AppSettings.isStoreLoggedIn()) {
            val time = dataSource.getVisitorWarnTime()
            if (dataSource.getVisitorWarnTime() == 0L) {
                dataSource.saveVisitorWarnTime()
            } else {
                newVisitorWarn = !isSameDay(time, System.currentTimeMillis())
            }
        }
        if (newVisitorWarn) {
            val dialog = NormalDialog.create(
                getString(R.string.visitor_warn_dialog_title),
                getString(R.string.visitor_warn_dialog_desc),
                getString(R.string.visitor_warn_negative),
                getString(R.string.visitor_warn_positive),
            )
            dialog.onPositive = { AccountSettingActivity.start(this) }
            dialog.show(supportFragmentManager)
            mainViewModel.dataSource.saveVisitorWarnTime()
        }
    }

    companion object HomeLauncher {
        private const val EXTRA_SHOW_SPLASH = "should_show_splash"

        /**
         * Starts the home page by action, limited to this app's package, with skip_login set to
         * true.
         */
        fun launch(context: Context) {
            val intent = Intent("open.page.HOME").apply {
                setPackage(context.packageName)
                putExtra("skip_login", true)
            }
            context.startActivity(intent)
        }
    }

    /** Installs the in-app update once it has downloaded (the snackbar's install action). */
    fun completeUpdate() = inAppUpdateLifecycle.completeUpdate()
}
