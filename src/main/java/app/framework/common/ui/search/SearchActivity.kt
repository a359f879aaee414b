/*
 * Runs a book search screen: a search box feeds a list of book-name suggestions, and a result
 * screen is held in fragments. Each non-empty text change pushes the keyword into the view model.
 * Whatever booksByKeyword emits is handed to a CallbackDispatcher on the main thread. Three
 * actions open SearchResultFragment: the keyboard search action, a tapped suggestion or a history
 * event. If that fragment already exists, it is sent the new keyword through EventBus instead.
 * SearchHintFragment stays underneath in the container and shows again when the back stack pops
 * the result fragment.
 */
package app.framework.common.ui.search

import app.framework.common.ui.library.CallbackDispatcher
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.i_2
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.BaseActivity
import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.framework.common.ui.search.hint.SearchHintFragment
import app.framework.common.ui.search.result.SearchResultFragment
import app.framework.common.ui.search.result.SearchResultViewModel
import com.airbnb.epoxy.EpoxyControllerAdapter
import org.greenrobot.eventbus.EventBus
import com.idealfic.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.ui.binding.SearchBooksBinding
import app.di.ServiceLocator
import group.deny.app.analytics.AnalyticsTracker
import group.deny.app.util.MarketUtils
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.Subscribe
import schedulers.SchedulerProvider
import app.binding.text.EditorActionObservable
import app.binding.text.TextChangesObservable
import util.DensityUtil as Dimens
import app.prediction.ViewFinder

class SearchActivity : BaseActivity(), EpoxyOnItemClickListener {

    lateinit var binding: SearchBooksBinding
    /**
     * Holds the three Rx subscriptions made in onCreate; they are cleared in onDestroy.
     */
    private val disposables = CompositeDisposable()
    lateinit var mViewModel: SearchResultViewModel
    lateinit var controller: BooksByNameController
    private var keyword = ""
    /**
     * Starts at 2; onHistoryEvent sets it to 1 when a search comes from a history entry.
     */
    private var searchSource = 2

    /**
     * Single-constant enum used as an EventBus payload. setKeyword writes into the one shared
     * KEYWORD instance and returns it, so each post overwrites the keyword an earlier post
     * carried.
     */
    enum class SearchEvent {
        KEYWORD;

        var keyword: String = ""
            private set

        fun setKeyword(keyword: CharSequence): SearchEvent {
            this.keyword = keyword.toString()
            return this
        }
    }

    /**
     * Same pattern for history picks; posted instances reach onHistoryEvent only while this
     * activity is registered, between onResume and onPause.
     */
    enum class HistoryEvent {
        EVENT;

        var keyword: String = ""
            private set

        fun setKeyword(keyword: CharSequence): HistoryEvent {
            this.keyword = keyword.toString()
            return this
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, then set as the content view below.
        binding = SearchBooksBinding.bind(
            layoutInflater.inflate(R.layout.activity_search, null, false)
        )
        setContentView(binding.root)
        controller = BooksByNameController().apply {
            setOnEpoxyItemClickedListener(this@SearchActivity)
        }
        mViewModel = SearchResultViewModel(ServiceLocator.provideSearchRepository(), ServiceLocator.provideTaskRepository())

        // Cancel ends the screen with RESULT_OK; the toolbar arrow below finishes without setting
        // a result.
        binding.searchViewCancel.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }

        binding.searchView.requestFocus()

        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_back_24dp)
            setNavigationOnClickListener {
                finish()
            }
        }
        // Every non-empty change of the box text refreshes the suggestions; an emptied box sends
        // nothing.
        disposables.add(
            TextChangesObservable(binding.searchView)
                .doOnNext {
                    if (it.isNotEmpty()) {
                        searchBook(it.toString())
                    }
                }
                .subscribe()
        )

        // Only the IME search action passes the filter. It searches the current text, and empty
        // text pops the back stack instead (see showResults).
        val editActions = EditorActionObservable(binding.searchView) {
            it == EditorInfo.IME_ACTION_SEARCH
        }
        disposables.add(
            editActions
                .doOnNext {
                    showResults(binding.searchView.text?.toString().orEmpty())
                }
                .subscribe()
        )

        binding.searchView.onFocusChangeListener = SearchFocusChangeListener(this)

        // After recreation the hint fragment already exists under its tag, so it is reattached
        // rather than added a second time.
        val fm = supportFragmentManager
        val fragment: Fragment? = fm.findFragmentByTag(SEARCH_HINT_FRAGMENT_TAG)
        val trans = fm.beginTransaction()
        if (fragment != null) {
            trans.attach(fragment)
        } else {
            trans.add(R.id.container, SearchHintFragment(), SEARCH_HINT_FRAGMENT_TAG)
        }
        trans.commit()

        binding.searchView.requestFocus()

        val recyclerView = binding.rvSearchBooks.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
            addItemDecoration(ItemSpacingDecoration())
        }

        // Each emission is observed on the main thread and passed to a CallbackDispatcher bound to
        // this activity.
        val booksByKeyword = mViewModel.booksByKeyword
        disposables.add(
            i_2.d(booksByKeyword, booksByKeyword).observeOn(SchedulerProvider.mainThread())
                .doOnNext {
                    CallbackDispatcher(this@SearchActivity, 21).accept(it)
                }
                .doOnError {
                }
                .subscribe()
        )

        // A launch URI such as ?keyword=abc fills the box with abc, puts the cursor after it and
        // opens the results at once. start() sets no data, so launches from it skip this.
        intent.data?.apply {
            val query = getQueryParameter("keyword")
            getQueryParameter("section")
            if (query != null) {
                binding.searchView.setText(query)
                binding.searchView.setSelection(query.length)
                showResults(query)
                binding.searchView.clearFocus()
            }
        }

        // A tap on the suggestion container takes focus off the box and hides the list when the
        // box has text.
        binding.rvContainer.setOnClickListener {
            if (it.id == R.id.searchView || it.id == R.id.searchViewCancel) {
                return@setOnClickListener
            }
            searchIfTextPresent()
        }
    }

    //清除输入框焦点；输入框有内容时隐藏联想列表
    fun searchIfTextPresent() {
        if (binding.searchView.isFocused) {
            binding.searchView.clearFocus()
        }
        if (binding.searchView.text?.toString()?.isNotEmpty() == true) {
            hideResults()
        }
    }

    /** Leaves the results for the hints, as the back key does, with the search box emptied. */
    fun backToSearch() {
        onBackPressed()
    }

    /** Focus back in the box (SearchFocusChangeListener): the suggestions for its text again. */
    fun showSearchHint(keyword: String) = searchBook(keyword)

    /** Searches for the text in the box, as the keyboard's search action does. */
    fun performSearch() = showResults(binding.searchView.text?.toString().orEmpty())

    /**
     * Hides the suggestion container and clears the controller's data as well.
     */
    private fun hideResults() {
        binding.rvContainer.visibility = View.GONE

        controller.clearData()
    }

    /**
     * Hands the controller this keyword with an empty book list, then emits the keyword on
     * keywordSubject; what comes back through booksByKeyword is handled by the subscription in
     * onCreate.
     */
    private fun searchBook(name: String) {
        controller.setCurData(name, emptyList())
        mViewModel.keywordSubject.onNext(name)
    }

    /**
     * Empty text pops the back stack, removing a result fragment on top so the hints show again.
     * Otherwise the suggestions are hidden and results shown. The first search adds
     * SearchResultFragment with the keyword in args_keyword and on the back stack, so back returns
     * to the hints. Later searches find that fragment by tag: after abc, searching xyz posts
     * SearchEvent with xyz rather than adding a second fragment.
     */
    fun showResults(keyword: CharSequence) {
        val fm = supportFragmentManager
        if (keyword.isEmpty()) {
            fm.popBackStack()
            return
        }
        binding.searchViewCancel.visibility = View.VISIBLE
        hideResults()
        AnalyticsTracker
        val rf = fm.findFragmentByTag("SearchResultFragment")
        if (rf != null) {
            EventBus.getDefault().post(SearchEvent.KEYWORD.setKeyword(keyword))
        } else {
            val resultFragment = SearchResultFragment().apply {
                arguments = Bundle(1).apply {
                    putString("args_keyword", keyword.toString())
                }
            }
            fm.beginTransaction()
                .add(R.id.container, resultFragment, "SearchResultFragment")
                .addToBackStack("SearchResultFragment")
                .commit()
        }
    }

    /**
     * super runs first, so back pops the result fragment or finishes the screen; the box is
     * emptied afterwards.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        binding.searchView.setText("")
    }

    /**
     * obj is taken as the keyword; anything that is not a String gives null, and nothing happens.
     * Code 1 also writes the keyword into the box, code 17 leaves the box text as it is, and other
     * codes are ignored.
     */
    override fun onClick(what: Int, obj: Any?, type: String?, h: ItemSensorData?) {
        val keyword = obj as? String?
        when (what) {
            1 -> {
                keyword?.let {
                    showResults(it)
                    binding.searchView.setText(it)
                    binding.searchView.clearFocus()
                }
            }
            17 -> {
                keyword?.let {
                    showResults(it)
                    binding.searchView.clearFocus()
                }
            }
        }
    }

    /**
     * Shows the results, hides the keyboard, then fills the box with the keyword, cursor at the
     * end.
     */
    @Subscribe
    public fun onHistoryEvent(event: HistoryEvent) {
        searchSource = 1
        showResults(event.keyword)
        binding.searchView.clearFocus()
        MarketUtils.setKeyboardVisible(binding.searchView, false)
        binding.searchView.setText(event.keyword)
        binding.searchView.setSelection(event.keyword.length)
    }

    /**
     * On a finger lift while the box is focused, the view under the touch point is looked up.
     * Touches on the box or the cancel button pass straight through, while any other first clears
     * focus and hides the suggestions. The event still goes to super in every case.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_UP) {
            if (binding.searchView.isFocused) {
                //点击输入框和取消按钮以外的区域时清除焦点
                val view = ViewFinder.findViewAt(window.decorView as ViewGroup, ev.x.toInt(), ev.y.toInt())
                if (view == binding.searchView || view == binding.searchViewCancel) {
                    return super.dispatchTouchEvent(ev)
                }
                searchIfTextPresent()
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the text, editor-action and result subscriptions so their callbacks stop
        // running.
        disposables.clear()
    }

    override fun onPause() {
        super.onPause()
        // Paired with register in onResume, so history events arrive only while the screen is in
        // front.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
        // Reopens the keyboard when the screen returns with the box still focused.
        if (binding.searchView.isFocused) {
            MarketUtils.setKeyboardVisible(binding.searchView, true)
        }
    }

    companion object {
        private const val SEARCH_HINT_FRAGMENT_TAG = "SearchHintFragment"

        /**
         * Starts with no intent data, so no keyword is prefilled.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, SearchActivity::class.java))
        }
    }

    @SensorsDataInstrumented
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button goes through onBackPressed, which also empties the box; super's result
        // is still returned after the menu click is tracked.
        if (item.itemId == android.R.id.home)
            onBackPressed()
        val handled = super.onOptionsItemSelected(item)
        SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        return handled
    }

    //只给按书名搜索的条目加上顶部间距
    class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Position 0 gets no offset, as do NO_POSITION (-1) and any adapter that is not an
            // Epoxy controller adapter. For example, a SearchBookByNameItem_ row at position 3
            // gets an 8 dp top offset, and other models get none at any position.
            val position = parent.getChildAdapterPosition(view)
            val adapter = parent.adapter
            if (adapter !is EpoxyControllerAdapter || position <= 0) {
                outRect.setEmpty()
                return
            }
            val model = adapter.getModelAtPosition(position)
            if (model is SearchBookByNameItem_) {
                outRect.top = Dimens.dp(8)
            } else {
                outRect.setEmpty()
                return
            }
        }
    }
}
