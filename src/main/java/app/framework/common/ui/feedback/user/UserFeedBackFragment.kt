/*
 * Shows the public feedback list. It builds the list and pull-to-refresh views, feeds them from
 * UserFeedBackViewModel's feedSubject, and routes clicks, load-more, retry and the back arrow to
 * listener objects built from this fragment and a number. A result with request code 100 and
 * RESULT_OK reloads page 0 with the refresh spinner on. It also reports a fixed screen name and
 * title to the Sensors Analytics auto-tracker.
 */
package app.framework.common.ui.feedback.user

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.a0_2
import app.framework.common.BaseFragment
import app.framework.common.ads.TaggedCallback
import app.framework.common.ads.UiEventConsumer
import app.framework.common.ui.activitycenter.ActionDispatcher
import app.framework.common.ui.activitycenter.ActivityCenterClickListener
import app.framework.common.ui.activitycenter.ErrorPrinter
import app.framework.common.ui.activitycenter.SwitchCallback
import app.framework.common.ui.activitycenter.SwitchClickListener
import app.framework.common.ui.bookdetail.ClickRouter
import app.framework.common.widgets.DefaultStateHelper
import app.ui.binding.UserFeedBinding
import com.idealfic.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.observable.ObservableDoOnEach
import org.json.JSONObject
import app.rx.refresh.SwipeRefreshObservable
import schedulers.SchedulerProvider
import app.common.JsonWriters
import androidx.viewbinding.ViewBinding

class UserFeedBackFragment : BaseFragment<ViewBinding>(), ScreenAutoTracker {

    /**
     * Created on first use through the factory and scoped to this fragment, so it outlives view
     * recreation and configuration changes.
     */
    val viewModel by lazy {
        ViewModelProvider(this, UserFeedBackViewModel.UserFeedBackViewModelFactory())
            .get(UserFeedBackViewModel::class.java)
    }

    @JvmField val adapter = UserFeedBackAdapter()

    /**
     * Null until onViewCreated builds it around the status view.
     */
    @JvmField var stateHelper: DefaultStateHelper? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return UserFeedBinding.bind(inflater.inflate(R.layout.user_feed_back_frag, container, false))
    }

    override fun onPageScrolled(requestCode: Int, resultCode: Int) {
        // Only code 100 with RESULT_OK triggers a reload. Page 0 restarts the list from the top,
        // and the spinner is turned on by hand because no pull started this reload.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // 重新进行一次数据查询
            viewModel.loadPage(0)
            // 是否显示刷新状态
            (binding!! as UserFeedBinding).userFeedRefresh.setRefreshing(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // feedSubject is a BehaviorSubject, so a rebuilt view immediately gets the latest feed
        // state without a new request. The subscription is observed on the main thread and kept in
        // disposables.
        super.onViewCreated(view, savedInstanceState)
        // 对数据进行处理
        JsonWriters.asObservable(viewModel.feedSubject, viewModel.feedSubject)
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(SwitchCallback(this, 11), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .also { disposables.add(it) }

        (binding!! as UserFeedBinding).run {
            toolbar.run {
                setTitle(getString(R.string.use_feed_toolbar_title))
                setNavigationIcon(R.drawable.ic_arrow_back_24dp)
                setNavigationOnClickListener(ActivityCenterClickListener(this@UserFeedBackFragment, 6))
            }
            userFeedList.layoutManager = LinearLayoutManager(requireContext())
            userFeedList.adapter = adapter
            feedHeaderText.setOnClickListener(SwitchClickListener(this@UserFeedBackFragment, 6))
            // 下拉刷新
            ObservableDoOnEach(
                SwipeRefreshObservable(userFeedRefresh),
                UiEventConsumer(this@UserFeedBackFragment, 16),
                Functions.emptyConsumer(),
                Functions.EMPTY_ACTION,
                io.reactivex.internal.functions.Functions.EMPTY_ACTION
            ).subscribe()
            userFeedRefresh.setScollUpChild(userFeedList)
            // 初始化状态View
            stateHelper = DefaultStateHelper(userFeedStatus).also {
                // Tied to viewLifecycleOwner rather than to the fragment, since the view is torn
                // down and rebuilt while the fragment stays.
                it.attach(viewLifecycleOwner)
                it.setEmptyContent(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
                it.setError(getString(R.string.something_went_wrong), ClickRouter(this@UserFeedBackFragment, 7))
            }
        }
        // Load-more is bound to userFeedList. Row clicks and child clicks, which include the four
        // thumbnails registered in the adapter, go to separate handlers.
        adapter.setOnLoadMoreListener(a0_2(this, 2), (binding!! as UserFeedBinding).userFeedList)
        adapter.setOnItemClickListener(ActionDispatcher(this, 6))
        adapter.setOnItemChildClickListener(TaggedCallback(this, 3))
    }

    /**
     * Ordered before super.onDestroyView() so it runs while the view hierarchy is still in place.
     */
    override fun onDestroyView() {
        // 页面销毁,使得刷新View的动画消失掉
        (binding!! as UserFeedBinding).userFeedRefresh.setRefreshing(false)
        super.onDestroyView()
    }

    /**
     * Copies the list element by element into a new array of the same size; an empty list gives an
     * empty array.
     */
    fun List<String>.toStringArray(): Array<String> = Array(size) { this[it] }

    /**
     * The auto-tracker reads this fixed name and the $title value below, both "feedback_list", for
     * every showing of this screen.
     */
    override fun getScreenUrl(): String = "feedback_list"

    override fun getTrackProperties(): JSONObject = ErrorPrinter.jsonOf("\$title", "feedback_list")

    override fun shouldRegisterResult(): Boolean = true

    /** Starts intent; its result reaches onPageScrolled under requestCode (the launcher registered in onCreate). */
    fun launchForResult(requestCode: Int, intent: android.content.Intent) = deliverResult(requestCode, intent)

    companion object {
        /** The listeners written in Java read the companion under this name. */
        @JvmField
        val companion: Companion = this
    }

}
