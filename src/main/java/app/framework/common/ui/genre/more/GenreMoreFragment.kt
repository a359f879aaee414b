/*
 * Shows a paged list of books for one genre group, with optional section and role filters. The
 * genre name and id come from the fragment arguments in onAttach, and the id is used to build the
 * view model. The view model is refreshed on pull, on retry and on filter changes, while
 * LoadMoreListener requests later pages as the list scrolls. The fragment watches the view model's
 * loading, result and items subjects on the main thread and passes each event to a callback.
 * Submitting the FilterLayout stores the chosen filters on the view model, draws a removable chip
 * for each one and reloads.
 */
package app.framework.common.ui.genre.more

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.BaseFragment
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.home.SensorReportViewModel
import app.framework.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener
import app.framework.common.ui.home.tag.FilterLayout
import app.framework.common.ui.home.tag.TagBookListActivity
import app.framework.common.widgets.DefaultStateHelper
import com.idealfic.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.ui.binding.GenreListBinding
import app.ui.binding.ItemFilterSearchDisplayBinding
import group.deny.app.analytics.Analytics
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject
import app.resource.Resource
import app.framework.common.ads.SwitchedCallback
import app.framework.common.ads.UiEventConsumer
import app.framework.common.ui.activitycenter.SwitchClickListener
import androidx.room.f_2
import androidx.room.z_2

class GenreMoreFragment : BaseFragment<GenreListBinding>(), ScreenAutoTracker {
    /**
     * The fragment must be created with arguments, because these lateinit fields are only set in
     * onAttach when arguments exist.
     */
    private lateinit var title: String
    private lateinit var groupId: String

    /**
     * This is lazy so that groupId, which is set in onAttach, already exists when the factory is
     * built. Later reads get the same view model for this fragment.
     */
    val viewModel by lazy {
        val viewModelFactory = GenreMoreViewModel.GenreMoreViewModelFactory(groupId)
        ViewModelProvider(this, viewModelFactory).get(GenreMoreViewModel::class.java)
    }

    /**
     * Built on first use. The listener does nothing when isSubmit is false. Otherwise the
     * submitted section and roles become the whole filter state, and any old chips are replaced.
     */
    val filterLayout by lazy {
        FilterLayout(requireContext()).apply {
            setOnSubmitListener { isSubmit, tag, section, roles ->
                if (!isSubmit) return@setOnSubmitListener
                viewModel.sectionFilter = section
                viewModel.roleFilter = roles
                controller.showLoadMore()
                viewModel.refresh()
                // The filter button stays selected while at least one filter is non-null.
                mBinding.searchFilter.isSelected =
                    viewModel.sectionFilter != null || viewModel.roleFilter != null
                // Old chips are cleared and the row is hidden first. A chip is then added for each
                // filter that is still set, so with both section and role set the row ends with
                // two chips and is visible.
                mBinding.filterGroup.removeAllViews()
                mBinding.filterGroup.visibility = View.GONE
                viewModel.sectionFilter?.let { selected ->
                    with(
                        ItemFilterSearchDisplayBinding.inflate(
                            this@GenreMoreFragment.layoutInflater,
                            mBinding.filterGroup,
                            false
                        )
                    ) {
                        // Each filter is a pair: the second part is the label shown here, and the
                        // first part is the value sent with the search request.
                        word.text = selected.second
                        clear.setOnClickListener {
                            mBinding.filterGroup.removeView(root)
                            // Hiding the empty row also lets GenreItemDecoration give the first
                            // list item its top gap again.
                            if (mBinding.filterGroup.childCount == 0) {
                                mBinding.filterGroup.visibility = View.GONE
                            }
                            updateSelection(2, true)
                            // Only the section filter is cleared, so a role chip, if present,
                            // stays and still applies to this refresh.
                            viewModel.sectionFilter = null
                            mBinding.searchFilter.isSelected =
                                viewModel.sectionFilter != null || viewModel.roleFilter != null
                            viewModel.refresh()
                        }
                        mBinding.filterGroup.addView(root)
                        mBinding.filterGroup.visibility = View.VISIBLE
                    }
                }
                viewModel.roleFilter?.let { selected ->
                    with(
                        ItemFilterSearchDisplayBinding.inflate(
                            this@GenreMoreFragment.layoutInflater,
                            mBinding.filterGroup,
                            false
                        )
                    ) {
                        word.text = selected.second
                        clear.setOnClickListener {
                            mBinding.filterGroup.removeView(root)
                            if (mBinding.filterGroup.childCount == 0) {
                                mBinding.filterGroup.visibility = View.GONE
                            }
                            updateSelection(3, true)
                            // Clearing the role keeps the section filter, the same way the section
                            // chip keeps the role.
                            viewModel.roleFilter = null
                            mBinding.searchFilter.isSelected =
                                viewModel.sectionFilter != null || viewModel.roleFilter != null
                            viewModel.refresh()
                        }
                        mBinding.filterGroup.addView(root)
                        mBinding.filterGroup.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private val saViewModel by lazy {
        ViewModelProvider(this, SensorReportViewModel.ViewModelFactory()).get(
            SensorReportViewModel::class.java
        )
    }

    lateinit var stateHelper: DefaultStateHelper
    /**
     * This is lazy, so it is first read in onViewCreated after the list's LinearLayoutManager has
     * been set, and it tracks that manager. The fallback manager is used only if the list has
     * none.
     */
    val loadMoreListener by lazy {
        LoadMoreListener(this, mBinding.list.layoutManager ?: LinearLayoutManager(requireContext()))
    }
    val controller by lazy {
        GenreMoreController().apply {
            // A null book id is passed on as an empty string. Each click also logs a genres book
            // click event to both analytics loggers.
            setOnBookItemClickedListener { bookId, _, _, _ ->
                BookDetailActivity.start(
                    requireContext(),
                    bookId.orEmpty(),
                    "genres"
                )
                Analytics.mFbLogger.logEvent("genres_book_click")
                Analytics.mAnalytics.genresBookClick()
            }
            mFlItemClick = { tag, _ ->
                TagBookListActivity.navigate(
                    requireContext(),
                    tag, null
                )
            }
        }
    }

    companion object

    /**
     * LoadMoreRecyclerViewScrollListener calls fetchMoreData on scroll. This class works through
     * the fragment passed in rather than the outer instance.
     */
    inner class LoadMoreListener(
        private val fragment: GenreMoreFragment,
        layoutManager: RecyclerView.LayoutManager
    ) : LoadMoreRecyclerViewScrollListener(layoutManager) {
        override fun fetchMoreData() {
            setIsLoadMore(true)
            with(fragment) {
                controller.showLoadMore()
                viewModel.run {
                    // Pages with the view model's offset, the same groupId and the current
                    // filters, so each page continues the list. Errors become Resource.error
                    // instead of ending the stream, and every result is pushed to resultSubject.
                    val disposable = repository.searchBook(
                        "",
                        page,
                        null,
                        null,
                        null,
                        null,
                        sectionFilter?.first,
                        roleFilter?.first
                        , groupId = groupId
                    ).map { Resource.success(it) }
                        .onErrorReturn { Resource.error(it) }
                        .doOnSuccess(z_2(this, 10))
                        .subscribe()
                    // The request is kept in disposables so it can be disposed together with the
                    // other subscriptions.
                    disposables.add(disposable)
                }
            }
        }

    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): GenreListBinding =
        GenreListBinding.inflate(inflater, null, false)

    /**
     * The page title property is sent with the ScreenAutoTracker screen event.
     */
    override fun getTrackProperties(): JSONObject =
        JSONObject().apply { put("\$title", "genre_books") }

    /**
     * Arguments are read here, before onViewCreated needs the title and before anything reaches
     * groupId through viewModel or getPageName. A missing key gives an empty string.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.run {
            title = getString("genre_name", "")
            groupId = getString("genre_id", "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty name leaves the toolbar's own title in place.
        if (title.isNotEmpty()) {
            mBinding.toolbar.title = title
        }
        mBinding.list.apply {
            // With no item animator, list updates replace rows without change animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext())
            // The decoration and the load-more listener are added after the layout manager, so the
            // lazy listener picks up this manager.
            adapter = controller.adapter
            addItemDecoration(GenreItemDecoration(this@GenreMoreFragment))
            addOnScrollListener(loadMoreListener)
        }
        // The state view follows the view lifecycle. It shows the empty image and text for an
        // empty result, and on error its retry refreshes the view model.
        stateHelper = DefaultStateHelper(mBinding.state).apply {
            attach(viewLifecycleOwner)
            setEmptyContent(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
            setError(getString(R.string.something_went_wrong)) { viewModel.refresh() }
        }
        // Pull to refresh reloads from the first page through the view model.
        mBinding.refresh.setOnRefreshListener { viewModel.refresh() }
        mBinding.toolbar.setNavigationOnClickListener { requireActivity().finish() }
        mBinding.searchFilter.setOnClickListener(SwitchClickListener(this, 7))
        // Each subject is exposed through hide(), so the fragment can only observe it, and events
        // are delivered on the main thread.
        val booksDisposable = viewModel.loadingSubject.hide().observeOn(AndroidSchedulers.mainThread())
            .doOnNext(UiEventConsumer(this, 18))
            .subscribe()
        // All three subscriptions go into the same disposables, so they can be disposed together.
        disposables.addAll(booksDisposable)
        val moreBooksDisposable = viewModel.resultSubject.hide().observeOn(AndroidSchedulers.mainThread())
            .doOnNext(f_2(this, 15))
            .subscribe()
        disposables.addAll(moreBooksDisposable)
        val filtersDisposable = viewModel.itemsSubject.hide().observeOn(AndroidSchedulers.mainThread())
            .doOnNext(SwitchedCallback(this, 12)).subscribe()
        disposables.add(filtersDisposable)
    }

    override fun getScreenUrl(): String = "genre_books"

    /**
     * The analytics page name is the genre id, not its display name.
     */
    override fun getPageName(): String = groupId
}
