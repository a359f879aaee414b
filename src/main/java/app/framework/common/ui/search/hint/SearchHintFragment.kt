/*
 * Shows the search hint screen, with hot keywords, search history and recommended books. Data
 * lives in SearchHintViewModel's BehaviorSubjects. In onResume the fragment asks for a reload,
 * then subscribes to all three on the main thread. In onPause it clears those subscriptions, so
 * results only reach the views while the fragment is resumed. Because BehaviorSubjects replay
 * their latest value, views fill at once with cached data on each resume. Click and touch handlers
 * are wired once in onViewCreated.
 */
package app.framework.common.ui.search.hint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.framework.common.BaseFragment
import app.framework.common.ui.home.SensorReportViewModel
import app.framework.common.ui.search.SearchActivity
import com.idealfic.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import org.json.JSONObject
import app.ui.binding.SearchBinding
import androidx.room.a0_2
import app.framework.common.MultiCallback
import app.framework.common.ui.activitycenter.ActionDispatcher
import app.framework.common.ui.library.CallbackDispatcher
import app.framework.common.ui.payment.ResultDispatcher
import app.framework.common.ui.profile.nickname.MultiActionConsumer
import app.framework.common.ui.search.DispatchingClickListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class SearchHintFragment : BaseFragment<SearchBinding>(), ScreenAutoTracker {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SearchBinding {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return SearchBinding.bind(inflater.inflate(R.layout.search_hint_frag, container, false))
    }

    //数据源
    @JvmField val historyList = arrayListOf<String>()
    @JvmField val suggestionList = arrayListOf<String>()

    //viewModel
    val searchViewModel by lazy {
        ViewModelProvider(
            this,
            SearchHintViewModel.Factory()
        )[SearchHintViewModel::class.java]
    }

    /**
     * Not a delegate: this field holds the Lazy itself, so callers must read .value to get the
     * ViewModel.
     */
    @JvmField val homeViewModel = lazy {
        ViewModelProvider(
            this,
            SensorReportViewModel.ViewModelFactory()
        )[SensorReportViewModel::class.java]
    }

    /**
     * Kept for the fragment's lifetime and only cleared, never disposed, so it can accept new
     * subscriptions on every resume.
     */
    private val dataDisposables = CompositeDisposable()

    lateinit var adapter: SearchRecommendAdapter
    @JvmField var keyword: String = ""

    override fun onResume() {
        super.onResume()
        // Each resume requests fresh data; the results arrive through the subjects subscribed just
        // below.
        searchViewModel.loadData()
        observeData()
    }

    /**
     * 关联viewModel数据
     */
    private fun observeData() {
        // Clearing first stops a second resume from stacking duplicate subscribers on the same
        // subjects.
        dataDisposables.clear()
        // Each stream's values go to a dispatcher built from this fragment and a case number.
        dataDisposables.addAll(
            searchViewModel.keywordSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MultiActionConsumer(this, 9)),
            searchViewModel.historySubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultDispatcher(this, 9)),
            searchViewModel.bookSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CallbackDispatcher(this, 22))
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is assigned here, so reading the lateinit adapter before onViewCreated
        // throws.
        adapter = SearchRecommendAdapter()
        adapter.setOnItemClickListener(MultiCallback(this, 0))
        mBinding.recommendList.adapter = adapter

        mBinding.recommendList.addItemDecoration(BottomSpaceDecoration())

        // Tapping the empty background starts a search when text is present; returning false
        // leaves the touch unconsumed.
        mBinding.root.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                (requireActivity() as? SearchActivity)?.searchIfTextPresent()
            }
            false
        }

        //历史记录热词、推荐
        mBinding.hotContainer.itemClickListener = a0_2(this, 16)
        mBinding.historyContainer.itemClickListener = ActionDispatcher(this, 18)
        //清除历史记录
        mBinding.clearAllHistory.setOnClickListener(DispatchingClickListener(this, 1))
    }

    /**
     * The same screen name is used in the tracked title property below.
     */
    override fun getScreenUrl(): String {
        return "search_explore"
    }

    override fun getTrackProperties(): JSONObject {
        return JSONObject().put("\$title", "search_explore")
    }

    override fun onPause() {
        super.onPause()
        // Stops UI updates while paused; the subjects keep their last values for the next resume.
        dataDisposables.clear()
    }

    companion object
}
