/*
 * Shows one feedback thread as a list and lets the user reload it, retry after an error, reply, or
 * open images full screen. The feed id comes from the fragment arguments in onCreate. The view
 * model is created lazily with that id on first use in onViewCreated, and it loads the thread at
 * once. Results from its subject are turned into header, reply and follow-up rows by buildItems
 * and replace the adapter's data. Pull-to-refresh and the error retry both call loadDetail again,
 * and image taps open PreviewActivity with that row's images.
 */
package app.framework.common.ui.feedback.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.feedback.ChatEntry
import app.framework.common.BaseFragment
import app.framework.common.widgets.DefaultStateHelper
import app.model.ReplyPair
import app.rx.refresh.SwipeRefreshObservable
import app.ui.binding.FeedDetailBinding
import com.idealfic.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.common.JsonWriters
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.observable.ObservableDoOnEach
import org.json.JSONObject
import app.resource.Resource
import resource.ResourceStatus
import android.content.Intent
import app.framework.common.ui.feedback.preview.PreviewActivity
import app.framework.common.ui.feedback.submit.SubmitFeedBackActivity
import schedulers.SchedulerProvider

class FeedBackDetailFragment: BaseFragment<FeedDetailBinding>(), ScreenAutoTracker {
    /**
     * Lazy, so the factory reads feedId only on first access; touching viewModel before onCreate
     * has run would build it with id 0, and the provider would keep that instance.
     */
    val viewModel by lazy {
        ViewModelProvider(this,
            FeedBackDetailViewModel.FeedBackDetailViewModelFactory(feedId)
        ).get(FeedBackDetailViewModel::class.java)
    }
    var feedId =  0
    /**
     * Null until onViewCreated builds it, so the stream callbacks reach it through safe calls.
     */
    @JvmField var stateHelper: DefaultStateHelper? = null
    /**
     * Held on the fragment rather than the view, so the same adapter is reattached when the view
     * is recreated.
     */
    @JvmField val adapter = DetailAdapter()

    companion object {}

    /**
     * Screen properties reported through ScreenAutoTracker, using the same screen name as
     * getScreenUrl.
     */
    override fun getTrackProperties(): JSONObject {
        return JSONObject().apply {
            put("\$title", "feedback_details") // 标题
        }
    }

    override fun getScreenUrl(): String {
        return "feedback_details"
    }

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?): FeedDetailBinding {
        return FeedDetailBinding.bind(layoutInflater.inflate(R.layout.feed_back_detail_frag,container, false))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Defaults to 0 when the argument is missing.
            feedId = it.getInt("feed_id", 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val feedSubject = viewModel.feedSubject
        // Success, error and empty statuses each end the refresh spinner. Success rebuilds every
        // row as the first page, error switches the state view to its error page, empty ends
        // load-more, and any other status is ignored.
        disposables.add(JsonWriters.toObservable(feedSubject, feedSubject)
            .observeOn(SchedulerProvider.mainThread())
            .subscribe({
                when (it.status) {
                    is ResourceStatus.SuccessStatus -> {
                        mBinding.feedDetailRefresh.isRefreshing = false
                        stateHelper?.showContent()
                        // A null data list becomes an empty one, so the adapter is cleared rather
                        // than left with stale rows.
                        adapter.replaceData(
                            buildItems(it.data.orEmpty(), true)
                        )
                    }
                    is ResourceStatus.Error -> {
                        mBinding.feedDetailRefresh.isRefreshing = false
                        stateHelper?.showError()
                    }
                    is ResourceStatus.LoadStateEmpty -> {
                        mBinding.feedDetailRefresh.isRefreshing = false
                        adapter.loadMoreEnd()
                    }
                    else -> {}
                }
            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        )


        mBinding.toolbar.apply {
            setTitle(getString(R.string.feed_back_detail_title))
            setNavigationIcon(R.drawable.ic_arrow_back_24dp)
            setNavigationOnClickListener { requireActivity().onBackPressed() }
        }

        mBinding.feedDetailList.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // The this@ qualifier is needed because inside apply the bare name adapter refers to
            // the RecyclerView's own property.
            adapter = this@FeedBackDetailFragment.adapter
        }

        // Reloads the feedback thread on every pull-to-refresh
        ObservableDoOnEach(SwipeRefreshObservable(mBinding.feedDetailRefresh), { viewModel.loadDetail() }, Functions.emptyConsumer(), Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION)
            .subscribe()

        mBinding.feedDetailRefresh.setScollUpChild(mBinding.feedDetailList)

        // Longer labels get a smaller size in sp: a 9-character label gets 10sp, an 8-character
        // one 12sp.
        if (mBinding.feedReplySubmit.text.length >= 9) {
            mBinding.feedReplySubmit.textSize = 10f
        } else {
            mBinding.feedReplySubmit.textSize = 12f
        }

        // Opens the submit screen in reply mode for this same feed id.
        mBinding.feedReplySubmit.setOnClickListener {
            startActivity(Intent(requireContext(), SubmitFeedBackActivity::class.java)
                .putExtra("reply", true)
                .putExtra("feed_id", feedId))
        }

        // The retry button on the error page reloads through the same view model call as
        // pull-to-refresh.
        stateHelper = DefaultStateHelper(mBinding.feedDetailStatus).apply {
            attach(this@FeedBackDetailFragment.viewLifecycleOwner)
            setEmptyContent(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
            setError(getString(R.string.error_hint_text_common)) {
                viewModel.loadDetail()
            }
        }

        // The whole thread arrives in one response, so paging is off.
        adapter.setEnableLoadMore(false)
        adapter.setOnItemChildClickListener { _, clickedView, position ->
            when (clickedView.id) {
                R.id.feedback_detail_image_1,
                R.id.feedback_detail_image_2,
                R.id.feedback_detail_image_3,
                R.id.feedback_detail_image_4,
                R.id.feedback_reply_user_image_1,
                R.id.feedback_reply_user_image_2,
                R.id.feedback_reply_user_image_3,
                R.id.feedback_reply_user_image_4,
                R.id.feedback_reply_image_1,
                R.id.feedback_reply_image_2,
                R.id.feedback_reply_image_3,
                R.id.feedback_reply_image_4 -> {
                    // Slot ids map to indexes 0 to 3 within the row's own image list; tapping
                    // feedback_reply_image_3 on a Reply row opens that reply's images at index 2.
                    // An entry of any other type opens the preview with an empty list at 0.
                    val images = mutableListOf<String>()
                    val currentSelectPosition: Int
                    when (val entry = adapter.getItem(position)) {
                        is ChatEntry.Header -> {
                            images.addAll(entry.feedback.feedImages)
                            currentSelectPosition = when (clickedView.id) {
                                R.id.feedback_detail_image_1 -> 0
                                R.id.feedback_detail_image_2 -> 1
                                R.id.feedback_detail_image_3 -> 2
                                R.id.feedback_detail_image_4 -> 3
                                else -> 0
                            }
                        }
                        is ChatEntry.UserReply -> {
                            images.addAll(entry.userReply.feedImages)
                            currentSelectPosition = when (clickedView.id) {
                                R.id.feedback_reply_user_image_1 -> 0
                                R.id.feedback_reply_user_image_2 -> 1
                                R.id.feedback_reply_user_image_3 -> 2
                                R.id.feedback_reply_user_image_4 -> 3
                                else -> 0
                            }
                        }
                        is ChatEntry.Reply -> {
                            images.addAll(entry.reply.images)
                            currentSelectPosition = when (clickedView.id) {
                                R.id.feedback_reply_image_1 -> 0
                                R.id.feedback_reply_image_2 -> 1
                                R.id.feedback_reply_image_3 -> 2
                                R.id.feedback_reply_image_4 -> 3
                                else -> 0
                            }
                        }
                        else -> {
                            currentSelectPosition = 0
                        }
                    }
                    PreviewActivity.start(requireContext(), images.toTypedArray(), currentSelectPosition)
                }
            }
        }
    }

    /**
     * The first non-null item on the first page becomes the Header, and later items become
     * UserReply rows, each followed by its reply if present. For example, [(A, r1), (B, null),
     * (null, r2)] gives Header(A), Reply(r1), UserReply(B), Reply(r2). Because the check is on an
     * empty list, a leading pair holding only a reply yields Reply first and no Header at all.
     */
    fun buildItems(data: List<ReplyPair>, isFirstPage: Boolean): List<ChatEntry> {
        val items = mutableListOf<ChatEntry>()
        data.forEach {
            if (it.item != null) {
                if (items.isEmpty() && isFirstPage) {
                    items.add(ChatEntry.Header(it.item))
                } else {
                    items.add(ChatEntry.UserReply(it.item))
                }
            }
            if (it.reply == null)
                return@forEach
            items.add(ChatEntry.Reply(it.reply))
        }
        return items
    }

    override fun onDestroyView() {
        // Clears the refresh indicator before the base class's view teardown runs.
        mBinding.feedDetailRefresh.isRefreshing = false
        super.onDestroyView()
    }

    /**
     * Copies the list into a nullable-element array of the same size, index by index.
     */
    fun List<String>.toStringArray() = Array<String?>(size) { index ->
        this[index]
    }
}
