/*
 * Shows a paged list of books for one tag, and for an optional section, both read from the
 * fragment arguments. onViewCreated builds the Epoxy controller and the RecyclerView, then
 * subscribes to the view model's book, refresh and error streams on the main thread. Each stream
 * is handed to a handler bound to this fragment, and the subscriptions are kept in disposables.
 * The filter panel writes the two filters into the view model and rebuilds a row of removable
 * chips, and every change ends in viewModel.refresh(). The lazy members read mBinding or
 * viewLifecycleOwner, so they must first be touched only after the view exists.
 */
package app.framework.common.ui.home.tag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.z_2
import app.framework.common.BaseFragment
import app.framework.common.ads.DispatchingClickListener
import app.framework.common.ads.SwitchedCallback
import app.framework.common.ui.activitycenter.ActivityCenterClickListener
import app.framework.common.ui.activitycenter.ErrorPrinter
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.genre.more.LoadMoreRefreshListener
import app.framework.common.widgets.DefaultStateHelper
import com.idealfic.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.ui.binding.ItemFilterSearchDisplayBinding
import app.ui.binding.TagListBinding
import group.deny.app.analytics.Analytics
import org.json.JSONObject
import schedulers.SchedulerProvider

class TagBookListFragment :
    BaseFragment<TagListBinding>(),
    ScreenAutoTracker {

    companion object

    /**
     * Falls back to an empty string when there are no arguments or no "keyword". This value is
     * both the toolbar title and the tag given to the view model factory.
     */
    private val bookTag by lazy {
        arguments?.getString("keyword", "") ?: ""
    }

    /**
     * Null when no "section_id" is given, and it is passed to the factory as it is.
     */
    private val bookSection by lazy {
        arguments?.getString("section_id")
    }

    /**
     * The first access must happen after onViewCreated, because building this reads mBinding and
     * attaches to viewLifecycleOwner. The retry button on the error page reloads through the same
     * viewModel.refresh() path as pull-to-refresh.
     */
    val stateHelper by lazy {
        DefaultStateHelper(mBinding.statusLayout).apply {
            attach(viewLifecycleOwner)
            setEmptyContent(
                R.drawable.img_list_empty_state,
                getString(R.string.there_is_nothing)
            )
            setErrorWithRetry(getString(R.string.something_went_wrong)) {
                viewModel.refresh()
            }
        }
    }

    /** The list's state page as the page-result consumer (BookListConsumer) drives it. */
    val statusLayout: DefaultStateHelper
        get() = stateHelper

    val filterLayout by lazy {
        FilterLayout(requireContext()).apply {
            // The second pair of the callback is not used here.
            setOnSubmitListener { isSubmit, _, first, second ->
                if (!isSubmit) {
                    return@setOnSubmitListener
                }
                viewModel.firstFilter = first
                viewModel.secondFilter = second
                updateFilterSelected()
                // The chips are rebuilt from scratch on every submit, so the row is cleared and
                // hidden first, and it is shown again only for a non-null filter. For example,
                // submitting first = null and second = non-null leaves one chip.
                mBinding.filterGroup.removeAllViews()
                mBinding.filterGroup.visibility = View.GONE
                if (first != null) {
                    val itemBinding =
                        ItemFilterSearchDisplayBinding.inflate(
                            layoutInflater,
                            mBinding.filterGroup,
                            false
                        )
                    // Only the pair's second element is used, as the chip label.
                    itemBinding.word.text = first.second
                    itemBinding.clear.setOnClickListener {
                        mBinding.filterGroup.removeView(itemBinding.root)
                        if (mBinding.filterGroup.childCount == 0) {
                            mBinding.filterGroup.visibility = View.GONE
                        }
                        // Removing a chip resets only its own filter: updateSelection gets 2 here
                        // and 3 in the other chip's handler. The remaining chip and its filter
                        // stay in place, and the list reloads.
                        updateSelection(2, true)
                        viewModel.firstFilter = null
                        updateFilterSelected()
                        viewModel.refresh()
                    }
                    mBinding.filterGroup.addView(itemBinding.root)
                    mBinding.filterGroup.visibility = View.VISIBLE
                }
                if (second != null) {
                    val itemBinding =
                        ItemFilterSearchDisplayBinding.inflate(
                            layoutInflater,
                            mBinding.filterGroup,
                            false
                        )
                    itemBinding.word.text = second.second
                    itemBinding.clear.setOnClickListener {
                        mBinding.filterGroup.removeView(itemBinding.root)
                        if (mBinding.filterGroup.childCount == 0) {
                            mBinding.filterGroup.visibility = View.GONE
                        }
                        updateSelection(3, true)
                        viewModel.secondFilter = null
                        updateFilterSelected()
                        viewModel.refresh()
                    }
                    mBinding.filterGroup.addView(itemBinding.root)
                    mBinding.filterGroup.visibility = View.VISIBLE
                }
                // The load-more footer is shown before the reload is requested.
                controller.showLoadMore()
                viewModel.refresh()
            }
        }
    }

    /**
     * The filter button shows as selected while either filter is set, so every path that changes a
     * filter calls this afterwards.
     */
    private fun updateFilterSelected() {
        mBinding.searchFilter.isSelected =
            viewModel.firstFilter != null ||
            viewModel.secondFilter != null
    }

    /**
     * The model is scoped to this fragment, so the factory's tag and section take effect only when
     * the model is first created for it.
     */
    val viewModel: TagBookViewModel by lazy {
        ViewModelProvider(this, TagBookViewModel.Factory(bookTag, bookSection))
            .get(TagBookViewModel::class.java)
    }

    /**
     * Both are assigned in onViewCreated, and reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var controller: TagListController
    lateinit var scrollListener: TagBookScrollListener

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): TagListBinding = TagListBinding.bind(
            inflater.inflate(R.layout.fragment_tag_book_list_layout, parent, false)
        )

    /**
     * The screen is reported to the auto tracker under "tag_books", the same name getScreenUrl
     * returns.
     */
    override fun getTrackProperties(): JSONObject = ErrorPrinter.jsonOf("\$title", "tag_books")

    override fun getScreenUrl(): String = "tag_books"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.toolbar.title = bookTag
        mBinding.toolbar.setNavigationOnClickListener(DispatchingClickListener(this, 17))

        controller = TagListController()
        // Only the book id is used, because the controller's item models always pass null for the
        // other three arguments.
        controller.setOnBookItemClickedListener { bookId, _, _, _ ->
            HashMap<String, String>().put("book_id", bookId)
            Analytics.mFbLogger.logEvent("tag_book_click")
            Analytics.mAnalytics.trackEvent()
            BookDetailActivity.start(requireContext(), bookId, "tag_books")
        }
        // Tapping a tag inside a book row opens another tag list for that tag and section.
        controller.mFlItemClick = { tag, section ->
            TagBookListActivity.navigate(
                requireContext(),
                tag,
                section
            )
        }
        with(mBinding.recyclerView) {
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext())
            adapter = controller.adapter
            addItemDecoration(TagBookItemDecoration(this@TagBookListFragment))
            // layoutManager was set just above, so the fallback instance only satisfies the
            // nullable type.
            scrollListener = TagBookScrollListener(
                this@TagBookListFragment,
                layoutManager ?: LinearLayoutManager(requireContext())
            )
            addOnScrollListener(scrollListener)
        }

        mBinding.tagListRefresh.setOnRefreshListener(LoadMoreRefreshListener(this, 2))
        mBinding.searchFilter.setOnClickListener(
            ActivityCenterClickListener(this, 15)
        )

        // hide() exposes each source only as a plain Observable. observeOn(mainThread) lets the
        // handlers touch views directly.
        disposables.add(
            viewModel.bookResults.hide()
                .observeOn(SchedulerProvider.mainThread())
                .doOnNext(BookListConsumer(this))
                .subscribe()
        )
        disposables.add(
            viewModel.refreshResults.hide()
                .observeOn(SchedulerProvider.mainThread())
                .doOnNext(SwitchedCallback(this, 17))
                .subscribe()
        )
        disposables.add(
            viewModel.errorResults.hide()
                .observeOn(SchedulerProvider.mainThread())
                .doOnNext(z_2(this, 18))
                .subscribe()
        )
    }

}
