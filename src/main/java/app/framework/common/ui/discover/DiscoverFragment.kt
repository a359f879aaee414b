/*
 * Hosts the discover screen: a pager of channel pages with a tab navigator, inside an app bar
 * whose styling follows its collapse state. When the view is created, it wires click handlers and
 * subscribes on the main thread to streams from the activity-scoped MainViewModel and the
 * fragment-scoped DiscoverViewModel. It also starts a bookshelf load and a channel fetch, each
 * tied to its own view model's disposables. On resume it may show a push-notice dialog, and on
 * stop it saves the id of the channel currently shown.
 */
package app.framework.common.ui.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.framework.common.BaseFragment
import app.framework.common.ads.SwitchConsumer
import app.framework.common.ads.SwitchedCallback
import app.framework.common.ui.activitycenter.ActivityCenterClickListener
import app.framework.common.ui.activitycenter.SwitchClickListener
import app.framework.common.ui.activitycenter.SwitchCallback
import app.framework.common.ui.bookdetail.ClickRouter
import app.framework.common.ui.bookdetail.DispatchingClickListener
import app.framework.common.ui.main.MainViewModel
import app.framework.common.ui.dialog.PushNoticeDialog
import app.framework.common.ui.message.NotificationActivity
import app.ui.binding.HomeBinding
import com.idealfic.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.di.ServiceLocator
import group.deny.app.analytics.Analytics
import group.deny.app.util.LocaleHelper
import group.deny.app.util.MarketUtils
import io.reactivex.internal.observers.LambdaObserver
import app.model.PopupAct
import java.util.concurrent.TimeUnit
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import androidx.core.app.NotificationManagerCompat
import schedulers.SchedulerProvider
import util.ToastUtils
import androidx.viewbinding.ViewBinding

class DiscoverFragment : BaseFragment<HomeBinding>() {
    /**
     * This subscription is also kept in its own field so that onDestroyView can dispose it
     * directly.
     */
    var refreshObserver: LambdaObserver<PopupAct>? = null

    /**
     * This view model is scoped to this fragment, so its popupSubject and disposables live until
     * the fragment itself is cleared.
     */
    val mActViewModel by lazy {
        ViewModelProvider(this, DiscoverViewModel.DiscoverViewModelFactory()).get(DiscoverViewModel::class.java)
    }

    /**
     * This view model is scoped to the activity, so it and its subjects are shared with any other
     * fragment that asks the activity for MainViewModel.
     */
    val mMainViewModel by lazy {
        ViewModelProvider(requireActivity(), MainViewModel.Factory()).get(MainViewModel::class.java)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): HomeBinding = HomeBinding.bind(inflater.inflate(R.layout.discover_frag, container, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // DiscoverAppBarListener reads mBinding and commonNavigator from this fragment, so it has
        // to be registered after the binding exists.
        mBinding.topPanel.addOnOffsetChangedListener(DiscoverAppBarListener(this))

        // The language button is shown only when more than one language name is available.
        mBinding.imgMainLanguage.visibility = if (LocaleHelper.getLanguageNames().size > 1) View.VISIBLE else View.GONE
        mBinding.bgSearch.setOnClickListener(DispatchingClickListener(this, 4))
        mBinding.imgMainSign.setOnClickListener(ActivityCenterClickListener(this, 5))
        mBinding.searchImage.setOnClickListener(SwitchClickListener(this, 4))
        mBinding.imgMainMessage.setOnClickListener(app.framework.common.ads.DispatchingClickListener(this, 8))

        mBinding.imgMainLanguage.setOnClickListener(ClickRouter(this, 4))

        // The position stream is debounced by 1000 ms, so a burst of changes delivers only the
        // value that follows a second of quiet.
        disposables.addAll(
            mMainViewModel.observePosition().debounce(1000, TimeUnit.MILLISECONDS).observeOn(SchedulerProvider.mainThread())
                .doOnNext(SwitchedCallback(this, 7)).subscribe(),
            mMainViewModel.observeUserBadge().observeOn(SchedulerProvider.mainThread())
                .doOnNext(androidx.room.z_2(this, 6)).subscribe(),
            mMainViewModel.channelsSubject.hide().debounce(1000, TimeUnit.MICROSECONDS).observeOn(SchedulerProvider.mainThread())
                .doOnNext(SwitchCallback(this, 5)).subscribe()
        )

        // The popup stream comes from a BehaviorSubject, so on subscription this callback receives
        // the latest PopupAct at once.
        refreshObserver = mActViewModel.popupSubject.hide().observeOn(SchedulerProvider.mainThread())
            .doOnNext(SwitchConsumer(this, 8)).subscribe() as LambdaObserver<PopupAct>
        disposables.add(refreshObserver!!)

        disposables.add(
            mMainViewModel.visibilityObservable
                .observeOn(SchedulerProvider.mainThread())
                .doOnNext(androidx.room.a0_2(this, 7)).subscribe()
        )
        // 1 for a fresh user, 2 for a registered user who is no longer fresh, 0 for an older install without a user
        val type = ServiceLocator.getUserInfo()?.let {
            // regTime is multiplied by 1000 to give milliseconds; for example, a regTime of 5
            // becomes 5000 before the freshness check.
            if (ToastUtils.isFreshMan(it.regTime * 1000L)) 1 else 2
        } ?: if (ToastUtils.isFreshMan(MarketUtils.getInstallTime(requireContext()))) 1 else 0

        // This load is held by DiscoverViewModel's disposables, not the fragment's, so it keeps
        // running through view recreation until onCleared. firstElement completes without a
        // success callback when no item passes the filter.
        val actViewModel = mActViewModel
        actViewModel.disposables.add(
            actViewModel.repository.loadBookshelf(type)
                .flatMapIterable { it }
                .filter(androidx.room.e_2.l)
                .firstElement()
                .doOnSuccess(androidx.room.z_2(actViewModel, 7))
                .subscribe()
        )

        // The channel fetch is tied to the activity-scoped MainViewModel, so it outlives this
        // fragment's view. Its success and error are both handled through doOn callbacks.
        val model = mMainViewModel
        model.disposables.add(
            model.userManager.getDiscoverChannels(false)
                .doOnSuccess(SwitchCallback(model, 23))
                .doOnError(SwitchConsumer(model, 27))
                .subscribe()
        )
    }

    /**
     * The pager adapter lives on childFragmentManager and this fragment's lifecycle.
     * DiscoverNavigatorAdapter reads its channels list for the tab count and the tab titles.
     */
    val featureAdapter by lazy { DiscoverPagerAdapter(childFragmentManager, lifecycle) }

    /**
     * The app bar listener replaces this navigator's adapter each time the tab colours change.
     */
    val commonNavigator by lazy { CommonNavigator(requireContext()) }

    /**
     * Shared with DiscoverAppBarListener and DiscoverNavigatorAdapter; it starts as true.
     */
    var collapsed: Boolean = true

    companion object {
        const val defaultIndex = 0

        @JvmStatic
        fun onHomeClick(fragment: DiscoverFragment, view: View) {
            fragment.startLoginIfNeeded(sourcePage = "home") {
                NotificationActivity.launch(fragment.requireContext(), 2)
                Analytics.mFbLogger.logEvent(
                    "featured_notification_click",
                    bundleOf("position" to "featured")
                )
                Analytics.mAnalytics.onHomeHide()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * The dialog is shown only when all four hold: the install day is not today, the last tip is
     * more than one day old, notifications are off, and no dialog tagged NoticeTipsDialog is
     * attached. For example, a lastNoticeTipsTime of 0 gives 0 + 86400000, which is below the
     * current time, so that check passes.
     */
    override fun onResume() {
        super.onResume()
        val installTime = MarketUtils.getInstallTime(requireActivity().applicationContext)
        val shouldShow = ToastUtils.isSameDay(installTime, System.currentTimeMillis())
        if (!shouldShow && mMainViewModel.dataSource.lastNoticeTipsTime() + TimeUnit.DAYS.toMillis(1) < System.currentTimeMillis() &&
            !NotificationManagerCompat.from(requireActivity().applicationContext).areNotificationsEnabled() &&
            childFragmentManager.findFragmentByTag("NoticeTipsDialog") == null
        ) {
            PushNoticeDialog().show(childFragmentManager, "NoticeTipsDialog")
        }
    }

    override fun onStop() {
        super.onStop()
        val index = mBinding.mainTypePager.currentItem
        // The fallback "home" is saved when the subject holds no list yet or the channel id at
        // that index is null.
        val channelId = mMainViewModel.channelsSubject.value?.get(index)?.channelId ?: "home"
        mMainViewModel.dataSource.saveLastChannel(channelId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The field still holds the disposed observer afterwards; a new view replaces it in
        // onViewCreated.
        refreshObserver?.dispose()
    }
}
