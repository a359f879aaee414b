/*
 * Shows the rewards mission list and ad slot, driving a MissionController from MissionViewModel's
 * subjects. onViewCreated builds the state helper, controller and listeners. It then subscribes on
 * the main thread to each view model stream and keeps the subscriptions in disposables, which
 * onDestroyView clears. A task tap opens a target, starts a share or sends a claim whose result
 * marks the task finished; without a positive store balance, the login screen opens with request
 * code 111. Returning from login or from a task target reloads the page.
 */
package app.framework.common.ui.rewards

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.AdsFragment
import app.framework.common.ads.LoadingState
import app.framework.common.ads.RewardEarnedDialog
import app.framework.common.ui.activitycenter.ActivityCenterActivity
import app.framework.common.ui.activitycenter.singleEntryJson
import app.framework.common.ui.login.LoginActivity
import app.framework.common.widgets.DefaultStateHelper
import com.idealfic.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.ui.binding.MissionListBinding
import app.di.ServiceLocator
import app.dialog.LoadingDialog
import group.deny.app.analytics.Analytics
import io.reactivex.disposables.CompositeDisposable
import app.model.AdConfig
import app.navigation.UrlNavigator
import app.framework.common.ui.payment.ResultDispatcher
import org.json.JSONObject
import group.deny.app.util.ShareTextHelper
import resource.ResourceStatus
import schedulers.SchedulerProvider

class RewardsFragment : AdsFragment<MissionListBinding>(), ScreenAutoTracker {
    /**
     * Created through the Factory on first access, so it must be used only after attach; the
     * ViewModelProvider keeps the same instance across view recreation.
     */
    val viewModel: MissionViewModel by lazy {
        ViewModelProvider(this, MissionViewModel.Factory()).get(MissionViewModel::class.java)
    }

    val loadingDialog: LoadingDialog by lazy {
        val loading = LoadingDialog(requireContext())
        loading.pendingMessage = getString(R.string.loading_message)
        loading
    }

    lateinit var stateHelper: DefaultStateHelper

    lateinit var controller: MissionController

    /**
     * Recreated in each onViewCreated. MissionActionHandler shows it for check-ins, and the claim
     * flow shows it until dailySubject answers.
     */
    lateinit var dialog: LoadingDialog

    /** Vouchers that the check-in being sent gives, shown once it succeeds. */
    @JvmField var count = 0

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MissionListBinding =
        MissionListBinding.bind(inflater.inflate(R.layout.mission_list_frag, container, false))

    /**
     * Reports the screen as lottery to ScreenAutoTracker, the same value as its $title property.
     */
    override fun getScreenUrl(): String = "lottery"

    override fun getTrackProperties(): JSONObject {
        return singleEntryJson("\$title", "lottery")
    }

    /**
     * lottery is the only ad page listed; onLoadingStateChanged and onAdConfigsChanged also filter
     * on it.
     */
    override fun getPages(): ArrayList<String> =
        arrayListOf("lottery")


    /**
     * Last show count reported for an ad page, shown in a RewardEarnedDialog when the page is
     * dismissed and then cleared.
     */
    var pendingPoints = 0


    override fun onLoadingStateChanged(page: String, loadingState: LoadingState, ) {
        super.onLoadingStateChanged(page, loadingState)
        // Only the lottery page's state reaches the controller, while every page still reaches the
        // superclass.
        if (page == "lottery") {
            controller.setAdState(loadingState)
        }
    }

    override fun onPageDismissed(page: String) {
        // A count of zero or less shows nothing, and the reset below makes a second dismissal show
        // nothing too.
        if (pendingPoints > 0) {
            RewardEarnedDialog(requireContext(), pendingPoints).show()
        }
        pendingPoints = 0
    }
    override fun onShowNumChanged(page: String, showNum: Int) {
        // Keeps only the latest count, replacing it rather than adding to it.
        pendingPoints = showNum
    }

    /**
     * Configs for other pages are ignored, and a missing lottery entry leaves the controller's ad
     * as it was.
     */
    override fun onAdConfigsChanged(configs: Map<String, AdConfig>) {
        configs["lottery"]?.let { controller.setAd(it) }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 111 is the request code of both login launches in these files; a cancelled login leaves
        // the page as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == 111) {
            stateHelper.reset()
            viewModel.loadState()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the view subscriptions so they stop touching the destroyed binding; onViewCreated
        // adds fresh ones.
        disposables.clear()
    }

    /**
     * Set after a task target is opened, so that coming back to this screen reloads task states
     * once in onResume.
     */
    var needsRefresh = false

    override fun onResume() {
        super.onResume()
        if (needsRefresh) {
            // Cleared before reloading so that a later resume does not load again.
            needsRefresh = false
            stateHelper.reset()
            viewModel.loadState()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog = LoadingDialog(requireContext())
        (binding as MissionListBinding).run {
            stateHelper = DefaultStateHelper(missionStatus).apply {
                attach(viewLifecycleOwner)
                setError(getString(R.string.error_hint_text_common)) {
                    viewModel.loadState()
                }
            }

            controller = MissionController().apply {
                setAdvancedTitle(getString(R.string.rewards_advanced_title))
                setDailyTitle(getString(R.string.rewards_daily_title))
                dailyListener = {
                    if (ServiceLocator.getStoreBalance() > 0) {
                        // Taps on tasks with taskType 1008 do nothing here.
                        if (it.taskType!=1008){
                            // For this status the target is tried in order: deepLink, then url,
                            // then a share for action "share", and otherwise an implicit intent
                            // for the action.
                            if (it.statusCode=="hang_in_the_air"){
                                try {
                                    if(it.deepLink.isNotEmpty()){
                                        UrlNavigator().navigate(requireContext(),it.deepLink,"lottery")
                                    }else{
                                        if(it.url.isNotEmpty()){
                                            UrlNavigator().navigate(requireContext(),it.url,"lottery")
                                        }else{
                                            if("share"==it.action){
                                                viewModel.checkIn()
                                                Analytics.trackShare("")
                                            }else{
                                                // setPackage limits the intent to this app; if no
                                                // activity matches, startActivity throws and the
                                                // catch below logs it.
                                                var intent= Intent(it.action)
                                                intent.setPackage(requireContext().packageName)
                                                requireContext().startActivity(intent)
                                            }
                                        }
                                    }
                                    // Reached only when opening did not throw, so a failed launch
                                    // causes no reload on resume.
                                    needsRefresh=true
                                }catch (e:Exception){
                                    Log.w("RewardsFragment", "Could not open task target", e)

                                }
                            }else{
                                // Claimable tasks show the dialog until dailySubject delivers a
                                // success or an error; the task id passes through the view model's
                                // 300 ms throttle.
                                if (it.statusCode=="receive"){
                                    dialog.pendingMessage = "Claiming reward"
                                    dialog.show()
                                    viewModel.claimSubject.onNext(it.id)
                                }
                            }
                        }

                    } else {
                        val context = requireContext()
                        val intent=Intent(context, LoginActivity::class.java)
                        intent.putExtra("source_page","lottery")
                        startActivityForResult(intent,111)

                    }
                }
                toActiveCenterListener = {
                    val context = requireContext()
                    context.startActivity(Intent(context, ActivityCenterActivity::class.java))
                }
            }

            missionList.adapter = controller.adapter
            missionList.layoutManager = LinearLayoutManager(context)
            // With no item animator, updates such as markFinished redraw without animation.
            missionList.itemAnimator = null

            toolbar.setNavigationOnClickListener {
                val controller = runCatching { findNavController() }.getOrNull()
                // popBackStack returns false when there is nothing to pop, so the host activity is
                // finished instead.
                // RewardsActivity hosts the page outside any navigation host: it has no controller
                // then (findNavController throws), and back finishes the activity too.
                if (controller?.popBackStack() != true) {
                    activity?.finish()
                }
            }
            // Pulling to refresh reruns both page requests.
            missionRefresh.setOnRefreshListener {
                viewModel.loadState()
            }
            // The handler keeps this fragment and uses its dialog, count and viewModel.
            controller.setOnSignListener(MissionActionHandler(this@RewardsFragment))
            controller.setOnAdClickedListener(LotteryAdCallback(this@RewardsFragment))

            viewModel.let {
                // All subscriptions go into disposables so onDestroyView ends them together, and
                // each one switches to the main thread before touching views.
                disposables.addAll(
                    it.missionPageSubject.hide()
                        .observeOn(SchedulerProvider.mainThread()).doOnNext { res ->
                            when (res.status) {
                                // A success hands the page to the controller, and an error shows
                                // the state helper's error view with its retry.
                                ResourceStatus.LoadingStatus -> stateHelper.showLoading()
                                ResourceStatus.SuccessStatus -> {
                                    stateHelper.showContent()
                                    res.data?.let { page ->
                                        controller.setMissionPage(page)
                                    }
                                }
                                is ResourceStatus.Error -> {
                                    stateHelper.showError()
                                }
                                else -> {}
                            }
                        }.subscribe(),
                    it.adSubject.hide().observeOn(SchedulerProvider.mainThread())
                        .doOnNext(ResultDispatcher(this@RewardsFragment, 8)).subscribe(),
                    it.dailySubject.hide()
                        .observeOn(SchedulerProvider.mainThread()).doOnNext { res ->
                            when (res.status) {
                                ResourceStatus.LoadingStatus -> stateHelper.showLoading()
                                ResourceStatus.SuccessStatus -> {
                                    stateHelper.showContent()
                                    // The success data is the task id claimSubject sent, which is
                                    // passed to markFinished after the claim dialog closes.
                                    res.data?.let { taskList ->
                                        dialog.dismiss(); controller.markFinished(taskList)
                                    }
                                }
                                is ResourceStatus.Error -> {
                                    // An error also closes the dialog, but it replaces the whole
                                    // list with the error view.
                                    dialog.dismiss(); stateHelper.showError()
                                }
                                else -> {}
                            }
                        }.subscribe(),
                    it.infoSubject.hide()
                        .observeOn(SchedulerProvider.mainThread()).doOnNext { userInfo ->
                            controller.setStoreAmount(userInfo.premium)
                        }.subscribe(),
                    it.missionCountSubject.hide()
                        .observeOn(SchedulerProvider.mainThread()).doOnNext { res ->
                            when (res.status) {
                                ResourceStatus.LoadingStatus -> {

                                }
                                is ResourceStatus.Error -> {

                                }
                                ResourceStatus.SuccessStatus -> {
                                    // A value of 0 gives onEmpty true and 1 or more gives false;
                                    // its action reloads the page.
                                    res.data?.let { reward ->
                                        stateHelper.onEmpty(reward < 1) {
                                            viewModel.loadState()
                                        }
                                    }
                                    stateHelper.showContent()
                                }
                                else -> {}
                            }
                        }.subscribe(),
                    it.rewardSubject.hide()
                        .observeOn(SchedulerProvider.mainThread()).doOnNext { res ->
                            when (res.status) {
                                ResourceStatus.SuccessStatus -> {
                                    // Share info from checkIn is handed to ShareTextHelper with
                                    // its title, content, image and link; loading and error
                                    // emissions change nothing here.
                                    loadingDialog.dismiss()
                                    res.data?.let { info ->
                                        ShareTextHelper.shareText(requireContext(), info.title, info.content, info.img, info.link)
                                    }
                                }
                                ResourceStatus.LoadingStatus -> {
                                }
                                is ResourceStatus.Error -> {
                                }
                                else -> {}
                            }
                        }.subscribe(),
                    it.loadingSubject.hide()
                        .observeOn(SchedulerProvider.mainThread()).doOnNext { }
                        .subscribe()
                )
            }
        }
    }
public companion object{
    const val DEFAULT_SOURCE =0
    const val DEFAULT_INDEX = 0
}

}
