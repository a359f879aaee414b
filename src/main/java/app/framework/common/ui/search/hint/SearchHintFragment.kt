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

class SearchHintFragment : BaseFragment<androidx.viewbinding.ViewBinding>(), ScreenAutoTracker {
    /**
     * Throws if read before createBinding has set mBinding or after it has been cleared.
     */
    private val binding: SearchBinding
        get() = mBinding!! as SearchBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): androidx.viewbinding.ViewBinding {
        return SearchBinding.bind(inflater.inflate(R.layout.search_hint_frag, container, false))
    }

    //数据源
    val historyList = arrayListOf<String>()
    val suggestionList = arrayListOf<String>()

    //viewModel
    private val searchViewModel by lazy {
        // Scoped to this fragment; the factory is needed because the view model takes repositories
        // in its constructor.
        ViewModelProvider(
            this,
            SearchHintViewModel.Factory()
        )[SearchHintViewModel::class.java]
    }

    private val homeViewModel by lazy {
        ViewModelProvider(
            this,
            SensorReportViewModel.ViewModelFactory()
        )[SensorReportViewModel::class.java]
    }

    lateinit var adapter: SearchRecommendAdapter
    var keyword: String = ""

    /**
     * Reloads on every resume so keywords and history are current when returning to this screen.
     */
    override fun onResume() {
        super.onResume()
        searchViewModel.loadData()
        observeData()
    }

    /**
     * 关联viewModel数据
     */
    private fun observeData() {
        addDisposables(
            searchViewModel.keywordSubject
                .c(ua.a_2.b())
                .e {
                    binding.hotContainer.setHotDatas(it)
                },
            searchViewModel.historySubject
                .c(ua.a_2.b())
                .e {
                    binding.historyContainer.setDatas(it)
                },
            searchViewModel.bookSubject
                .c(ua.a_2.b())
                .e {
                    adapter.setNewData(it.bookList)
                }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = SearchRecommendAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            BookDetailNavigator.startBookLater(requireActivity(), adapter.getItem(position), position)
        }
        binding.recommendList.adapter = adapter

        binding.recommendList.addItemDecoration(BottomSpaceDecoration())

        // A tap on empty space runs the pending search if the activity has text; returning false
        // leaves the touch unconsumed.
        binding.root.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                (requireActivity() as? SearchActivity)?.searchIfTextPresent()
            }
            false
        }

        //历史记录热词、推荐
        binding.hotContainer.itemClickListener = {
            (requireActivity() as? SearchActivity)?.searchInner(it)
        }
        binding.historyContainer.itemClickListener = { text ->
            (requireActivity() as? SearchActivity)?.searchInner(text)
        }
        //清除历史记录
        binding.clearAllHistory.setOnClickListener {
            // The list is emptied right away instead of waiting for historySubject to emit again.
            HPHelper.clearSearchHistory()
            searchViewModel.loadData()
            binding.historyContainer.setDatas(emptyList())
        }
        observeData()
    }

    override fun getScreenUrl(): String {
        return "search_explore"
    }

    override fun getTrackProperties(): JSONObject {
        // The dollar sign is escaped so Kotlin sends the literal key "$title" rather than reading
        // it as a template.
        return JSONObject().put("\$title", "search_explore")
    }

    override fun onPause() {
        super.onPause()
    }

    companion object
}
