/*
 * Shows a book's full comment list with a collapsing app bar, a sort switch, pull-to-refresh and
 * paged loading. Views are wired to small callback classes that reach back into this fragment's
 * public fields (sortMode, commentAdapter, mBinding, viewModel). CommentViewModel exposes subjects
 * that are observed on the main thread and turned into list, toast and popup updates. bookId must
 * be read in onAttach before anything touches viewModel, because the view model's factory parses
 * it as an Int.
 */
package app.framework.common.ui.comment

import app.di.ServiceLocator as AccountManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.z_2
import app.framework.common.BaseFragment
import app.framework.common.ads.SwitchConsumer
import app.framework.common.ads.TaggedCallback
import app.framework.common.ui.activitycenter.ActionDispatcher
import app.framework.common.ui.activitycenter.ActivityCenterClickListener
import app.framework.common.ui.activitycenter.ErrorPrinter
import app.framework.common.ui.activitycenter.SwitchCallback
import app.framework.common.ui.bookdetail.BlockUserViewModel
import app.framework.common.widgets.DefaultStateHelper
import app.ui.binding.BookCommentListBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.idealfic.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.comment.Comment
import errors.ErrorMessages
import group.deny.highlight.Highlight
import helper.AppHelper
import group.deny.highlight.Constraints
import highlight.HighlightParameter
import java.util.concurrent.TimeUnit
import app.model.Book
import org.json.JSONObject
import app.rx.refresh.SwipeRefreshObservable
import resource.ResourceStatus
import schedulers.SchedulerProvider
import util.ToastUtils

/**
 * 评论页面
 */
class CommentFragment : BaseFragment<BookCommentListBinding>(), ScreenAutoTracker {
    /**
     * Filled from the "book_id" argument in onAttach; it must hold a decimal integer by the time
     * viewModel or ShowCommentDialogAction parses it, or toInt throws NumberFormatException.
     */
    var bookId = ""
    /**
     * The adapter belongs to the fragment instance and outlives its view, which is why
     * onViewCreated clears stale rows before reattaching it.
     */
    private val commentAdapterLazy = lazy { CommentListAdapter() }
    val commentAdapter by commentAdapterLazy
    @JvmField var book: Book? = null
    @JvmField var autoRefresh = true
    /** Number of comments loaded so far, shown in the list header. */
    @JvmField var lastPosition = 0
    /** Set when the user picks another sort order, so the next page replaces the list. */
    @JvmField var sortChanged = false
    /**
     * The factory runs on the first viewModel access and captures whatever bookId holds at that
     * moment.
     */
    private val viewModelLazy =
            viewModels<CommentViewModel> { CommentViewModel.Factory(bookId.toInt()) }
    val viewModel: CommentViewModel by viewModelLazy

    /**
     * Public so that BlockCommentUserAction can call blockUser on it; the provider is scoped to
     * this fragment.
     */
    val reportViewModelLazy = lazy {
        ViewModelProvider(this, BlockUserViewModel.ViewModelFactory()).get(
            BlockUserViewModel::class.java
        )
    }
    lateinit var stateHelper: DefaultStateHelper
    @JvmField var sortMode = 1 //1按热度，0按时间
    /**
     * Holds the last item menu shown by onItemChildClick; a new menu replaces the reference
     * without dismissing the old one.
     */
    var moreHighlight: Highlight? = null
    var sortHighlight: Highlight? = null
    var appBarOffset = 0

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        BookCommentListBinding.bind(
            inflater.inflate(
                R.layout.book_comment_list_frag,
                container,
                false
            )
        )

    /**
     * Screen title property for the analytics tracker; it is the same value that getScreenUrl
     * returns.
     */
    override fun getTrackProperties(): JSONObject = ErrorPrinter.jsonOf("\$title", "comment_all")

    /**
     * Handles clicks on child views of a comment row. The Comment is looked up by adapter
     * position, so position must index adapter.data. Ids other than the two handled here are
     * ignored.
     */
    fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        val comment = adapter.data[position] as Comment
        when (view?.id) {
            R.id.comment_item_like_num -> {
                // Offline taps only show a toast. Online taps pass the login gate with request
                // code 666, which onActivityResult recognises in order to reload the list.
                if (!AppHelper.isNetworkConnected(context)) {
                    ToastUtils.showToast(context, getString(R.string.no_network))
                } else {
                    startLoginIfNeededWithDefaults(666) {
                        // This pair reaches the replySubject subscriber set up in onViewCreated,
                        // which lets at most one emission per second through to SwitchCallback.
                        viewModel.replySubject.onNext(Pair(position, comment))
                    }
                }
            }
            R.id.comment_more -> {
                // view is non-null here because its id matched. findViewById also checks the view
                // itself, so this resolves to the clicked button, which is used as the popup
                // anchor.
                val highlightView = view!!.findViewById<View>(R.id.comment_more)
                val commentId = comment.commentId
                val userId = comment.userId
                val tipsView = LayoutInflater.from(requireContext())
                    .inflate(R.layout.book_comment_popup_more, null)
                val deleteView = tipsView.findViewById<TextView>(R.id.tooltips_delete)
                val reportView = tipsView.findViewById<TextView>(R.id.tooltips_report)
                // Own comments can be deleted, other users can be blocked
                deleteView.text = getString(
                    if (userId == AccountManager.currentUserId()) R.string.delete
                    else R.string.comment_block_text
                )
                deleteView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    if (userId == AccountManager.currentUserId()) R.drawable.ic_comment_more_delete
                    else R.drawable.ic_comment_more_block, 0, 0, 0
                )
                reportView.text = getString(R.string.report_issue_menu)
                deleteView.setOnClickListener(CommentMoreClickListener(userId, this, commentId, position))
                reportView.setOnClickListener(ReportClickListener(this, commentId))
                val highlight = Highlight(this)
                highlight.setHighlightParameter {
                    HighlightParameter().apply {
                        this.highlightView = highlightView
                        this.tipsView = tipsView
                        constraints.clear()
                        // Aligns the menu's top with the button's top and its end with the
                        // button's start, so the menu opens beside the button.
                        constraints.addAll(Constraints.TopToTopOfHighlight + Constraints.EndToStartOfHighlight)
                    }
                }
                highlight.interceptBackPressed()
                highlight.dismissOnTouchOutside()
                moreHighlight = highlight
                highlight.show()
            }
        }
    }

    /**
     * The accent colour marks the active sort option and color_333333 marks the others;
     * SortOptionsProvider calls this once per popup row.
     */
    fun getSortColor(selected: Boolean): Int =
        if (selected) ContextCompat.getColor(requireContext(), R.color.colorAccent)
        else ContextCompat.getColor(requireContext(), R.color.color_333333)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reload the list after the login request started from a like click
        if (requestCode == 666 && resultCode == Activity.RESULT_OK) {
            // Clearing first stops the reloaded page from appending to rows fetched before login.
            // changeSortType receives the current mode, so the order is kept.
            commentAdapter.data.clear()
            commentAdapter.notifyDataSetChanged()
            viewModel.changeSortType(sortMode)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rows left from a previous view are dropped before the surviving adapter is attached to
        // the new RecyclerView.
        commentAdapter.data.clear()
        mBinding.run {
            commentListRefresh.setScollUpChild(commentListRv)
            commentListRv.adapter = commentAdapter
            commentListRv.layoutManager = LinearLayoutManager(context)

            commentAdapter.setOnItemChildClickListener(ActionDispatcher(this@CommentFragment, 4))
            commentAdapter.setOnLoadMoreListener(TaggedCallback(this@CommentFragment, 2), commentListRv)


            // Any sortMode other than 1 shows the latest label.
            rightSelect.text = if (sortMode == 1) {
                resources.getString(R.string.comment_liked)
            } else {
                resources.getString(R.string.comment_latest)
            }

            // The helper is attached to the view lifecycle rather than the fragment's lifecycle.
            // Retry in the error state goes through ActivityCenterClickListener.
            stateHelper = DefaultStateHelper(commentListState).apply {
                this.attach(viewLifecycleOwner)
                setEmptyContent(R.drawable.ic_book_detail_comment_empty, getString(R.string.there_is_nothing))
                setError(
                    getString(R.string.something_went_wrong),
                    ActivityCenterClickListener(this@CommentFragment, 4)
                )
            }

            toolbar.setNavigationOnClickListener(FinishOnClickListener(this@CommentFragment))
            collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.CollapsedAppBar)
            topPanel.addOnOffsetChangedListener(CommentAppBarListener(this@CommentFragment))
            // Sort-button and add-comment clicks use the kind-1 variants of the same consumer
            // classes that handle detailSubject below with kind 0.
            disposables.add(
                AppHelper.clicks(sortRightLl).subscribe(CommentSortConsumer(this@CommentFragment, 1))
            )

            disposables.add(
                AppHelper.clicks(addComment).subscribe(CommentRenderConsumer(this@CommentFragment, 1))
            )

            // Pull-to-refresh runs CommentListConsumer kind 1, the same call that
            // ShowCommentDialogAction makes after a comment is posted.
            addDisposable(SwipeRefreshObservable(commentListRefresh)
                    .doOnNext(CommentListConsumer(this@CommentFragment, 1)).subscribe())

            val blockUser = reportViewModelLazy.value.blockResults.observeOn(SchedulerProvider.mainThread())
                .subscribe(CommentEventConsumer(this@CommentFragment, 1))
            addDisposable { blockUser }

        }

        // Every view-model stream is switched to the main thread before it touches views, and each
        // subscription is passed to addDisposable.
        viewModel.run {
            // A detail emission updates sort state first and rendering second, because doOnNext
            // callbacks run in the order they are attached.
            addDisposable(detailSubject.hide().observeOn(SchedulerProvider.mainThread())
                .doOnNext(CommentSortConsumer(this@CommentFragment, 0))
                .doOnNext(CommentRenderConsumer(this@CommentFragment, 0))
                .subscribe())
            addDisposable(commentsSubject.hide().observeOn(SchedulerProvider.mainThread())
                .subscribe(
                    CommentListConsumer(this@CommentFragment, 0)
                ))
            addDisposable(likeSubject.hide().observeOn(SchedulerProvider.mainThread()).doOnNext(z_2(this@CommentFragment, 5)).subscribe())
            // throttleFirst passes the first like request and drops the others for the next 1000
            // ms, so a double tap sends only one request. The throttle runs before the thread
            // switch.
            addDisposable(replySubject.hide().throttleFirst(1000L,
                TimeUnit.MILLISECONDS).observeOn(SchedulerProvider.mainThread()).doOnNext(
                SwitchCallback(this@CommentFragment, 4)).subscribe())
            // Mirrors onIssueResult inline. A success with null data passes a null text to
            // showToast.
            addDisposable {
                issueSubject.hide().observeOn(SchedulerProvider.mainThread())
                    .subscribe { resource ->
                        val status = resource.status
                        if (status is ResourceStatus.SuccessStatus) {
                            ToastUtils.showToast(requireContext(), resource.data?.desc)
                        } else if (status is ResourceStatus.Error) {
                            val context = requireContext()
                            val message = ErrorMessages.getMessage(context, status.code, status.desc)
                            ToastUtils.showToast(this@CommentFragment.context, message)
                        }
                    }
            }
            addDisposable(reportSubject.hide().observeOn(SchedulerProvider.mainThread()).doOnNext(SwitchConsumer(this@CommentFragment, 6)).subscribe())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Arguments are read here, before onViewCreated first touches viewModel, so the factory
        // sees the real id. Without a book_id entry, bookId becomes empty.
        arguments?.run {
            bookId = getString("book_id") ?: ""
        }
    }

    override fun getScreenUrl(): String = "comment_all"

    /**
     * A comment report's result (CommentEventConsumer kind 0): the server's message on success, the
     * error's localized text on failure; other statuses are ignored.
     */
    fun onIssueResult(resource: app.resource.Resource<app.model.ComplaintChapter>) {
        val status = resource.status
        if (status is ResourceStatus.SuccessStatus) {
            ToastUtils.showToast(requireContext(), resource.data?.desc)
        } else if (status is ResourceStatus.Error) {
            ToastUtils.showToast(context, ErrorMessages.getMessage(requireContext(), status.code, status.desc))
        }
    }

    companion object
}
