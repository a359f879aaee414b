/*
 * Runs the splash screen. It first picks a work path from ServiceLocator.getStoreBalance(), then
 * reads a cached splash activity; if the current time lies inside that activity's window, it shows
 * the image for 5000 ms instead of the default 800 ms. A CountDownTimer drives the seconds label,
 * and its finish or a tap on the countdown pops this fragment and emits on
 * SplashViewModel.eventSubject. Tapping the image passes splashUri to splashInteractive instead.
 * onPause and onResume accumulate elapsedMillis, so a resumed countdown runs only for the time
 * left.
 */
package app.framework.common.ui.splash

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import app.framework.common.BaseFragment
import app.framework.common.ui.activitycenter.singleEntryJson
import app.ui.binding.SplashBinding
import com.bumptech.glide.Glide
import com.facebook.appevents.k_2
import com.google.android.play.core.assetpacks.u0_2
import com.idealfic.app.R
import com.jakewharton.rxbinding3.view.clicks
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.elritix.data.ActivityRepository
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.ActOperationModel
import com.elritix.data.network.model.ActOperationModelJsonAdapter
import util.dp
import app.di.ServiceLocator
import group.deny.app.analytics.AnalyticsTracker
import group.deny.app.util.setDarkMode
import org.json.JSONObject

class SplashFragment : BaseFragment<SplashBinding>(), ScreenAutoTracker {

    /**
     * Scoped to the activity, so eventSubject and splashInteractive reach the same SplashViewModel
     * that the rest of the activity uses.
     */
    val mViewModel by lazy {
        ViewModelProvider(requireActivity(), SplashViewModel.Factory()).get(
            SplashViewModel::class.java
        )
    }
    private val handler = Handler(Looper.getMainLooper())

    /**
     * splash 显示时长 单位毫秒
     */
    private var splashDurationMillis: Long = 800
    /**
     * Stays empty unless an active cached activity is found; it is sent to analytics and to
     * splashInteractive.
     */
    @JvmField var splashUri: String = ""
    @JvmField var countDownTimer: CountDownTimer? = null

    /**
     * 锁屏等所有会触发 onPause 的行为记录下onPause的去重时间
     */
    private var elapsedMillis: Long = 0L
    /**
     * Zero means onResume has not run yet; the first onResume only stamps the time, so it does not
     * start a second timer on top of the one from onViewCreated.
     */
    private var resumeTimeMillis: Long = 0L

    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireActivity().onBackPressedDispatcher.addCallback(this, SplashBackCallback())
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SplashBinding {
        return SplashBinding.bind(inflater.inflate(R.layout.splash_frag, container, false))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears anything queued on the main handler so it cannot run against a destroyed view.
        handler.removeCallbacksAndMessages(null)
    }

    override fun getScreenUrl(): String = "splash"

    override fun getTrackProperties(): JSONObject? =
        singleEntryJson("\$title", "splash")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setDarkMode()

        if (ServiceLocator.getStoreBalance() <= 0) {
            k_2.k()
        } else {
            // REPLACE means a new request under the unique name ReportADIDWorker replaces any work
            // already queued or running under that name.
            k_2.workManager.beginUniqueWork(
                "ReportADIDWorker",
                ExistingWorkPolicy.REPLACE,
                k_2.a.c("ReportADIDWorker", null) as OneTimeWorkRequest
            ).enqueue()
        }

        // Read the cached splash activity of the current user
        val store = (ServiceLocator.provideReadingRepository() as ActivityRepository).coreStore
        val cache = store.cacheClient
        val userId = store.getBalance()
        val prefix = cache.keyPrefix()
        val splashKey = "$prefix:act_splash:$userId"
        val splashJson = cache.getString(splashKey, "")
        // A missing or blank cache entry yields no model, which keeps the 800 ms default and the
        // plain logo layout.
        val cached: Pair<Long, ActOperationModel?> = if (splashJson.isBlank()) {
            Pair(0L, null)
        } else {
            val model = ActOperationModelJsonAdapter(cache.client.serializer)
                .fromJson(splashJson)
            // The time key is built from splashKey, which already contains the prefix; with prefix
            // p and a getBalance() of 7 it is "p:p:act_splash:7:time".
            Pair(cache.getLong("$prefix:$splashKey:time"), model)
        }
        val model = cached.second
        val act = model?.let { u0_2.v(it) }

        // startTime and endTime are multiplied by 1000 to compare in milliseconds, and both bounds
        // are exclusive.
        if (act != null && act.startTime * 1000L < System.currentTimeMillis()
            && act.endTime * 1000L > System.currentTimeMillis()
        ) {
            splashUri = act.url
            splashDurationMillis = 5000

            val window = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val screenWidth = window.defaultDisplay.run {
                Point().also { point ->
                    getRealSize(point)
                }.x
            }
            val screenHeight = window.defaultDisplay.run {
                Point().also { point ->
                    getRealSize(point)
                }.y
            }
            // Gives the height of a 9:16 image at full width; for example, a 1080 × 2340 screen
            // has revisedHeight 1920, leaving 420 to compare against the 40f.dp and 84f.dp
            // thresholds.
            val revisedHeight = screenWidth * 16 / 9
            val needShadow = (screenHeight - revisedHeight).toFloat() > 40f.dp
            val isarginin = (screenHeight - revisedHeight).toFloat() > 84f.dp

            Glide.with(mBinding.splashActive).load(act.image).into(mBinding.splashActive)
            val properties = JSONObject()
            properties.put("action_uri", splashUri)
            AnalyticsTracker.sensorsDataApi?.track("splash_show", properties)
            // The activity view and countdown replace the default logos, and the extra logo views
            // appear only when the leftover height passes their thresholds.
            mBinding.splashActiveView.isVisible = true
            mBinding.splashActiveLogoTv.isVisible = (needShadow)
            mBinding.splashActiveLogoIv.isVisible = (isarginin)
            mBinding.splashLogoTv.isVisible = false
            mBinding.splashLogo.isVisible = false
            mBinding.splashCountdown.isVisible = true
        }

        // Runs in both cases, with the 800 ms default or the 5000 ms activity duration.
        startCountdown()

        val countdownDisposable = mBinding.splashCountdown.clicks().subscribe {
            // Clearing first stops the image tap from firing after the splash has already been
            // left.
            disposables.clear()
            parentFragmentManager.popBackStack()
            mViewModel.eventSubject.onNext(Any())
        }

        val activeDisposable = mBinding.splashActive.clicks().subscribe {
            // Unlike the countdown tap, this neither pops the fragment nor emits on eventSubject;
            // what happens next is left to splashInteractive.
            handler.removeCallbacksAndMessages(null)
            disposables.clear()
            mViewModel.splashInteractive(splashUri)
        }
        disposables.addAll(countdownDisposable, activeDisposable)
    }

    private fun startCountdown() {
        // 展示秒数 也作为默认的
        mBinding.splashCountdownNum.text = "${(splashDurationMillis - elapsedMillis) / 1000 + 1}"
        // Runs only for the remaining time; after 2000 ms of a 5000 ms splash it counts 3000 ms,
        // and the label starts at 3000 / 1000 + 1 = 4.
        countDownTimer = object : CountDownTimer(splashDurationMillis - elapsedMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mBinding.splashCountdownNum.text = "${(millisUntilFinished / 1000) + 1}"
            }

            // Finishing does the same as tapping the countdown: it clears the tap subscriptions,
            // pops this fragment and emits the event.
            override fun onFinish() {
                disposables.clear()
                parentFragmentManager.popBackStack()
                mViewModel.eventSubject.onNext(Any())
            }
        }.also { ct ->
            ct.start()
        }
    }

    override fun onPause() {
        super.onPause()
        countDownTimer?.cancel()
        // Adds the time since the last resume, so a pause 2000 ms after the first resume leaves
        // elapsedMillis at 2000.
        elapsedMillis += System.currentTimeMillis() - resumeTimeMillis
    }

    override fun onResume() {
        super.onResume()
        // A repeat resume restarts the countdown from the remaining time, because onPause
        // cancelled the previous timer.
        if (resumeTimeMillis == 0L) {
            resumeTimeMillis = System.currentTimeMillis()
        } else {
            resumeTimeMillis = System.currentTimeMillis()
            startCountdown()
        }
    }

    companion object
}
