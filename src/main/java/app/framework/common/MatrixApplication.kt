/*
 * Sets up process-wide state when the application starts: onCreate fills static holders
 * (AppPreferences, AppInfo, OptionLoader, ServiceLocator, the Glide RequestHeaders, Analytics,
 * AppConfig) that the rest of the app reads later. Order matters: the preference files are
 * assigned first because the push-token callback and the H5 offline check write to them, and
 * ServiceLocator.store must exist before its disposables take the message subscription. The header
 * values are filled once per process inside the ServiceLocator guard, then copied into AppConfig
 * near the end. Work that can wait, such as the distinct-id lookup and the install-source check,
 * runs in coroutines after onCreate returns.
 */
package app.framework.common

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.api.ApiService
import app.framework.common.actiondialog.ClearUserActionDialogDataWorker
import app.core.AppInfo
import cache.CacheRegistry
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.facebook.applinks.AppLinkData
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.tencent.mmkv.MMKV
import com.elritix.common.network.ApiClient
import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.CoreStore
import com.elritix.data.comment.CommentComponent
import model.DialogCache
import group.deny.app.analytics.Analytics
import group.deny.app.analytics.SensorsHelper
import group.deny.app.util.LocaleHelper
import group.deny.platform_api.PushProvider
import group.deny.reader.config.OptionLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.config.AppConfig
import prefs.AppPreferences
import source.DataSource
import app.di.ServiceLocator
import app.remote.UserPreferences
import app.payment.platform.PushProviderRegistry
import app.payment.platform.PaymentPlatformFactory
import util.DensityUtil
import java.net.URLEncoder
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern
import io.reactivex.android.plugins.RxAndroidPlugins

class MatrixApplication : Application(), androidx.work.Configuration.Provider {

    /**
     * Filled from the deferred app-link callback with postValue, which may be called from any
     * thread; observers receive the URI on the main thread.
     */
    @JvmField val pendingUri = MutableLiveData<Uri>()

    /**
     * The private delegated property would generate a JVM getter with the same signature as
     * getSystemRepository() below, so the getter is renamed to avoid the clash.
     */
    @get:JvmName("lazySystemRepository")
    private val systemRepository: UserPreferences by lazy {
        ServiceLocator.provideVipRepository()
    }

    var repository: DialogCache? = null

    fun getSystemRepository(): UserPreferences {
        return systemRepository
    }

    override fun onCreate() {
        super.onCreate()
        FacebookSdk.setAutoLogAppEventsEnabled(true)
        app.anr.AnrMonitor.start()
        // An undeliverable error (one that RxJava could hand to no stream, as the second 401 of Earn rewards' zip
        // for a guest) or an untaken one (a stream subscribed with no onError, as the gift sheet's fetches offline)
        // is dropped when its cause is a network failure or a resolved API error; every other error goes on to the
        // thread's uncaught handler, as with no handler.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler {
            // Only these two wrapper types are unwrapped, so a bare IOException passed in directly
            // has a null cause and is forwarded, not dropped.
            val cause = if (it is io.reactivex.exceptions.UndeliverableException || it is io.reactivex.exceptions.OnErrorNotImplementedException) it.cause else null
            if (cause !is java.io.IOException && cause !is com.elritix.common.exception.ResolvedErrorException) Thread.currentThread().let { t -> t.uncaughtExceptionHandler.uncaughtException(t, it) }
        }
        AppPreferences.mPreferences = getSharedPreferences("global_pref", Context.MODE_PRIVATE)
        AppPreferences.mPreferences2 = getSharedPreferences("global_pref_2", Context.MODE_PRIVATE)
        getSharedPreferences("select_environment_name", Context.MODE_PRIVATE)
        AppInfo.init(this)
        // Falls back to "1" when the "fc" key has never been written.
        AppInfo.CHANNEL = getSharedPreferences("channel", Context.MODE_PRIVATE).getString("fc", "1")
        try {
            AppInfo.versionName = packageManager.getPackageInfo(packageName, 128).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        val config = OptionLoader.createOptionConfig(app.theme.ReaderThemes.createTheme(""))
        // The 16 sp size is converted to whole pixels for the current screen density, and the line
        // spacing is given as 6 dp.
        config.primaryFontSize = DensityUtil.spToPx(16.0f).toInt()
        config.lineSpaceExtra = DensityUtil.dpToPx(6)
        config.nightMode = false
        config.keepScreenOn = false
        OptionLoader.instance = config

        if (!ServiceLocator.initialized) {
            // The flag is set before the setup work, so a later pass in the same process skips
            // this block even if this pass throws partway through.
            ServiceLocator.initialized = true
            // URLEncoder turns spaces into '+', so a model "Pixel 7" gives "StoryApp/Android
            // Pixel+7".
            val ua = "StoryApp/Android " + URLEncoder.encode(Build.MODEL, "utf-8")
            val installId = AppInfo.getInstallId(this)
            val lang = ServiceLocator.getLanguageTag()
            val timezone = TimeZone.getDefault().id
            val manager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // Joins the SIM operator and network country with ';', e.g. "12345" and "xx" give
            // "12345;xx".
            val operatorInfo = manager.simOperator + ";" + manager.networkCountryIso
            try {
                val packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)
                com.bumptech.glide.RequestHeaders.APP_VERSION = packageInfo.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            com.bumptech.glide.RequestHeaders.UA = ua
            com.bumptech.glide.RequestHeaders.DEVICE_ID = installId
            com.bumptech.glide.RequestHeaders.LANG = lang
            com.bumptech.glide.RequestHeaders.TIMEZONE = timezone
            com.bumptech.glide.RequestHeaders.OPERATOR_INFO = operatorInfo
            // One ApiClient instance is shared by every store created below.
            val apiClient = ApiClient()
            ServiceLocator.store = CoreStore(this, apiClient)
            ServiceLocator.commentStore = CommentComponent(this, apiClient)
            ServiceLocator.userActionStore = com.google.android.play.core.assetpacks.r0_2(this, apiClient)
            apiClient.create(ApiService::class.java)
            com.elritix.data.drawer.cache.CacheClient(this)
            ServiceLocator.searchStore = DataSource(this, apiClient)
            ServiceLocator.preferenceStore = com.google.android.play.core.assetpacks.ReadingPreferenceStore(this, apiClient)
            ServiceLocator.setChannel(AppInfo.CHANNEL)
            val language = ServiceLocator.store.cacheClient.getLanguage()
            // An empty cached language is passed to normalizeLocale as null; otherwise the tag is
            // parsed into a Locale first.
            ServiceLocator.userLocale = if (language.isEmpty()) {
                LocaleHelper.normalizeLocale(null)
            } else {
                LocaleHelper.normalizeLocale(Locale.forLanguageTag(language))
            }
            // The normalized tag is written back so the cache holds the locale actually in use.
            ServiceLocator.store.cacheClient.putString("system:lang", ServiceLocator.userLocale.toLanguageTag())
            val section = LocaleHelper.getLanguageId(ServiceLocator.userLocale)
            // 本地缓存须为 CacheClient，分区写入默认 MMKV
            ServiceLocator.store.cacheClient.client as com.elritix.data.cache.CacheClient
            // The language id derived from the normalized locale is stored under "section" in the
            // default MMKV instance.
            MMKV.defaultMMKV().encode("section", section)
            // Overwrites the LANG value set from getLanguageTag above, so AppConfig.LANG, copied
            // later in onCreate, gets the normalized user locale.
            com.bumptech.glide.RequestHeaders.LANG = ServiceLocator.userLocale.toLanguageTag()
            ServiceLocator.restoreDefaultLocale()
        }

        // Holds the WorkManager instance that the H5 offline check reads later in onCreate, so
        // this assignment must come first.
        com.facebook.appevents.k_2.b = WorkManager.getInstance(applicationContext.applicationContext)
        @Suppress("UNCHECKED_CAST")
        RxAndroidPlugins.setInitMainThreadSchedulerHandler(androidx.room.e_2.f as io.reactivex.functions.Function<java.util.concurrent.Callable<io.reactivex.Scheduler>, io.reactivex.Scheduler>)
        @Suppress("UNCHECKED_CAST")
        RxAndroidPlugins.setMainThreadSchedulerHandler(androidx.room.d_2.e as io.reactivex.functions.Function<io.reactivex.Scheduler, io.reactivex.Scheduler>)
        CacheRegistry.appCache = SimpleAppCache.instance

        val disposable = ExceptionTransform.subscribeMessages { com.facebook.appevents.k_2.k() }
        // Relies on ServiceLocator.store, which is created in the guarded block above.
        ServiceLocator.store.disposables.add(disposable)

        Analytics.mFbLogger = AppEventsLogger.newLogger(this)
        Analytics.mAnalytics = PaymentPlatformFactory.createAnalytics(this)
        Analytics.mPref = getSharedPreferences("user_action_pref", Context.MODE_PRIVATE)

        // A stored distinct id is used directly; a blank one starts an advertising-id lookup whose
        // result may be saved for later launches.
        val id = getSystemRepository().getDistinctId()
        if (id.isBlank()) {
            // SupervisorJob keeps a failure in this lookup from cancelling anything else, and
            // Main.immediate runs the code after withContext on the main thread.
            CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).launch {
                val androidId = withContext(Dispatchers.IO) {
                    var resultId = ""
                    try {
                        // The advertising-id call blocks, so it runs on the IO dispatcher; any
                        // exception leaves the result as "".
                        val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(this@MatrixApplication)
                        resultId = advertisingIdInfo.id ?: ""
                    } catch (err: Exception) {
                        // Ignore
                    }
                    resultId
                }
                // Matches ids made only of zeros and hyphens, such as
                // "00000000-0000-0000-0000-000000000000". A blank or zeroed id is passed on but
                // not saved, so the lookup runs again next launch.
                if (androidId.isBlank() || Pattern.compile("^0[0\\-]+0$").matcher(androidId).matches()) {
                    SensorsHelper.init(androidId, this@MatrixApplication)
                } else {
                    // For an id "abc-123", "storyapp_abc-123" is saved, so the next launch takes
                    // the stored-id branch.
                    val distinctId = "storyapp_$androidId"
                    getSystemRepository().saveDistinctId(distinctId)
                    SensorsHelper.init(distinctId, this@MatrixApplication)
                }
            }
        } else {
            SensorsHelper.init(id, this)
        }
        when ("google") {
            "google" -> {
                PushProviderRegistry.register("Google")
            }
            "huawei" -> {
                PushProviderRegistry.register("Huawei")
            }
        }

        // Every provider in PushProvider.providers is set up before the token request below.
        PushProvider.providers.values.forEach { it.setup(this) }
        // The vendor name picks the preference key: "Huawei" writes hw_push_token and "Google"
        // writes fcm_token; any other vendor stores nothing, but k_2.p() is still called.
        PushProvider.requestPushToken(this) { vendor, token ->
            if (vendor == "Huawei") {
                AppPreferences.mPreferences.edit().putString("hw_push_token", token).apply()
            } else if (vendor == "Google") {
                AppPreferences.mPreferences.edit().putString("fcm_token", token).apply()
            }
            com.facebook.appevents.k_2.p()
        }

        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())

        val workManager = WorkManager.getInstance(this)
        // The worker gets clear_all=false as input. Plain enqueue is used rather than unique work,
        // so each launch adds another request.
        val clearRequest = OneTimeWorkRequest.Builder(ClearUserActionDialogDataWorker::class.java)
            .setInputData(Data.Builder().putBoolean("clear_all", false).build())
            .build()
        workManager.enqueue(clearRequest)

        AppLinkData.fetchDeferredAppLinkData(applicationContext, object : AppLinkData.CompletionHandler {
            override fun onDeferredAppLinkDataFetched(appLinkData: AppLinkData?) {
                // Nothing is posted when there is no deferred link or it has no target URI.
                appLinkData?.targetUri?.let { pendingUri.postValue(it) }
            }
        })

        // The set ends up holding "native" and ".bookhost.example", and is handed to
        // AppConfig.HOSTS below.
        val adHosts = HashSet(setOf("native"))
        val appCode = com.bumptech.glide.RequestHeaders.CHANNEL
        val deviceId = com.bumptech.glide.RequestHeaders.DEVICE_ID
        adHosts.addAll(setOf(".bookhost.example"))
        val userLang = com.bumptech.glide.RequestHeaders.LANG
        val userOperatorInfo = com.bumptech.glide.RequestHeaders.OPERATOR_INFO
        val userTimezone = com.bumptech.glide.RequestHeaders.TIMEZONE
        val userAgent = com.bumptech.glide.RequestHeaders.UA
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)
            AppConfig.APP_VERSION = packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        AppConfig.CONTEXT = this
        // Offline H5 content lives under the app cache directory, e.g. "<cacheDir>/h5_offline".
        AppConfig.ROOT_DIR_PATH = cacheDir.absolutePath + "/h5_offline"
        // The "h5.baseUrl" system property, when set, replaces the default base URL.
        AppConfig.BASE_URL = System.getProperty("h5.baseUrl", "https://rest.bookhost.example/")
        AppConfig.HOSTS = adHosts
        AppConfig.UA = userAgent
        AppConfig.DEVICE_ID = deviceId
        AppConfig.LANG = userLang
        AppConfig.TIMEZONE = userTimezone
        AppConfig.OPERATOR_INFO = userOperatorInfo
        AppConfig.FC = appCode
        val preferences = AppPreferences.mPreferences2

        // 距上次检查超过 5 分钟则重新检查
        if (preferences.getLong("package_time", 0L) + 300000L < System.currentTimeMillis()) {
            // REPLACE means a pending check with the same unique name is cancelled and replaced by
            // this request.
            com.facebook.appevents.k_2.b.beginUniqueWork(
                "H5OfflineCheckWorker",
                ExistingWorkPolicy.REPLACE,
                com.facebook.appevents.k_2.a.c("H5OfflineCheckWorker", null) as OneTimeWorkRequest
            ).enqueue()
            AppPreferences.mPreferences2.edit {
                putLong("package_time", System.currentTimeMillis())
            }
        }
        // MainScope is not tied to any component, so this check runs 5000 ms after startup for as
        // long as the process lives. A pending install source is set to "google" and then k_2.b()
        // is called.
        MainScope().launch {
            delay(5000L)
            if (getSystemRepository().isInstallSourcePending()) {
                getSystemRepository().setInstallSource("google")
                com.facebook.appevents.k_2.b()
            }
        }
    }

    /**
     * WorkManager starts on demand, at the first getInstance call. Its in-process scheduler runs work only in the
     * default process, named here as the package (the host may leave the application's process name unset).
     */
    override fun getWorkManagerConfiguration(): androidx.work.Configuration =
        androidx.work.Configuration.Builder().setDefaultProcessName(packageName).build()

    companion object {
        const val defaultCode = 0
    }
}
