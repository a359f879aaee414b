/*
 * Runs the book detail screen. onAttach reads the book id from the arguments, and the lazily built
 * view models depend on it. onViewCreated then sets up the toolbar menu, an Epoxy list in a
 * four-column grid, a list state helper and an optional native ad. It also subscribes button
 * clicks and view-model streams to consumers on the main thread. Requests started from the toolbar
 * menu are held by the view model's own disposables, not the fragment's. onResume and onPause
 * attach and detach the visibility tracker and refresh score and reading progress, and OK activity
 * results reload the matching data.
 */
package app.framework.common.ui.bookdetail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.framework.common.AdsFragment
import app.framework.common.ads.AdHolder
import app.framework.common.loginThen
import app.framework.common.ui.activitycenter.ErrorPrinter
import app.framework.common.ui.download.ChapterDownloadActivity
import app.framework.common.ui.gift.OnSendGiftSuccessListener
import app.framework.common.ui.home.SensorReportViewModel
import app.framework.common.widgets.DefaultStateHelper
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.idealfic.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.comment.Comment
import app.ui.binding.BookDetailBinding as BookDetailFragBinding
import androidx.core.os.bundleOf
import com.jakewharton.rxbinding3.view.clicks
import app.ui.widget.PhotoRevealAnimator
import group.deny.app.analytics.Analytics
import group.deny.highlight.Highlight as HighlightGuide
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlin.Pair
import app.dialog.LoadingDialog
import app.model.Book
import app.model.Recommend as RecommendGroup
import org.json.JSONObject
import app.resource.Resource
import resource.ResourceStatus

/**
 * Book detail screen: wires the toolbar, the Epoxy list, an optional native ad and many view-model
 * streams to consumers. Every subscription made here goes into disposables.
 */
class BookDetailFragment : AdsFragment<BookDetailFragBinding>(), OnSendGiftSuccessListener, ScreenAutoTracker {

    companion object {
        /** A toolbar menu click handled as the toolbar's own listener handles it. */
        @JvmStatic
        fun handleMenuItem(fragment: BookDetailFragment, item: android.view.MenuItem) {
            // Looks the item up by id in the toolbar's own menu, so an item from another menu that
            // has the same id runs the same branch of the toolbar listener.
            fragment.mBinding.toolbar.menu.performIdentifierAction(item.itemId, 0)
        }
    }

    /**
     * Bundle.getInt gives 0 for a missing key, and the elvis covers absent arguments, so 0 means
     * no recommend id and onViewCreated then skips that cache lookup.
     */
    val recommendId: Int by lazy {
        arguments?.getInt("recommend_id") ?: 0
    }

    /**
     * Empty when absent. A non-blank value wins over recommendId when onViewCreated chooses cached
     * top books.
     */
    val rankType: String by lazy {
        arguments?.getString("rank_type") ?: ""
    }

    /**
     * Falls back to "other" when the key or the whole arguments bundle is missing.
     */
    val sourcePage: String by lazy {
        arguments?.getString("source_page") ?: "other"
    }

    /**
     * Built on first access with bookId parsed by Integer.parseInt, so onAttach must already have
     * stored a numeric id. Later calls get the same instance from this fragment's
     * ViewModelProvider.
     */
    val mViewModel: BookDetailViewModel by lazy {
        ViewModelProvider(this, BookDetailViewModel.Factory(Integer.parseInt(bookId))).get(BookDetailViewModel::class.java)
    }

    /**
     * Holds score info and comment submit results. onResume and the comment-posted callback reload
     * it, using 0 when bookId is not a number.
     */
    val mScoreViewModel: BookInfoViewModel by lazy {
        ViewModelProvider(this, BookInfoViewModel.ViewModelFactory()).get(BookInfoViewModel::class.java)
    }

    /**
     * Built on first use with requireContext, so it may only be touched while the fragment is
     * attached.
     */
    private val mLoadingDialog by lazy {
        LoadingDialog(requireContext()).apply {
            pendingMessage = getString(R.string.loading_message)
        }
    }

    /**
     * Blocks users and reports books and comments. Its subjects are observed in onViewCreated, and
     * several helper classes call it directly.
     */
    val mReportBookViewModel by lazy {
        ViewModelProvider(this, BlockUserViewModel.ViewModelFactory()).get(BlockUserViewModel::class.java)
    }

    /**
     * Receives book and recommend exposure updates from the list visibility callbacks.
     */
    val saViewModel by lazy {
        ViewModelProvider(this, SensorReportViewModel.ViewModelFactory()).get(SensorReportViewModel::class.java)
    }

    /**
     * Empty until onAttach. Several helpers parse it with Integer.parseInt, so the argument is
     * expected to hold digits.
     */
    @JvmField var bookId = ""

    /**
     * Assigned in onViewCreated. Because it is lateinit, reading it earlier throws.
     */
    lateinit var controller: DetailController

    var recommendGroup: RecommendGroup? = null

    /**
     * The comment popup guide, stored here by the comment more-click handler after it is shown.
     */
    @JvmField var tipsHighlighter: HighlightGuide? = null

    var isAdRequested = false

    /**
     * Taken from the ad manager in onViewCreated and kept so that onDestroyView can release the ad
     * through its loader.
     */
    var nativeAdResult: AdHolder.NativeHolder? = null

    /**
     * Dismissed by the infringement dialog's link handler before it navigates.
     */
    @JvmField var reportDialog: BookInfringementReportDialog? = null

    /**
     * One tracker for the fragment. It is attached to the list in onResume and detached in
     * onPause.
     */
    private val epoxyVisibilityTracker: EpoxyVisibilityTracker by lazy(BookDetailFragmentEpoxyVisibilityTracker2)

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) = BookDetailFragBinding.bind(inflater.inflate(R.layout.book_detail_frag, parent, false))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Read eagerly here rather than lazily, so bookId is in place before any view model is
        // first built.
        arguments?.let {
            bookId = it.getString("book_id") ?: ""
        }
    }

    var nameText = ""
    var descText = ""
    var imageUrl = ""
    /**
     * Starts as a new empty mutable list on first access.
     */
    val totalComments: MutableList<Comment> by lazy(BookDetailFragmentTotalComments2)
    @JvmField var bookInfo: Book? = null
    @JvmField var stateHelper: DefaultStateHelper? = null //列表异常情况显示

    /** Set with the library state and the add-to-library result; the add button toggles on it. */
    @JvmField var inLibrary = false

    /** Price texts handed to the unlock dialog; null until a price is known (the dialog then shows its defaults). */
    @JvmField var discount: String? = null
    @JvmField var realPrice: String? = null
    @JvmField var originalPrice: String? = null

    fun getViewModel(): BookDetailViewModel = mViewModel

    fun getScoreViewModel(): BookInfoViewModel = mScoreViewModel

    fun getLoadingDialog(): LoadingDialog = mLoadingDialog

    override fun onDestroyView() {
        super.onDestroyView()
        // The ad is destroyed together with the view it was rendered into. A holder without a
        // loader is skipped.
        nativeAdResult?.run {
            loader?.destroy(nativeAd)
        }
    }

    override fun onPause() {
        super.onPause()
        // Detaching stops visibility callbacks, and so exposure reports, while the screen is not
        // in front.
        epoxyVisibilityTracker.detach(mBinding.bookList)
    }

    override fun onResume() {
        super.onResume()
        epoxyVisibilityTracker.attach(mBinding.bookList)
        // Reloaded on every resume, so the data is fresh after returning from other screens. A
        // bookId that is not a number, such as an empty one, becomes 0.
        mScoreViewModel.loadBook(bookId.toIntOrNull() ?: 0)
        mViewModel.loadReadingProgress()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logs a content view with the book id and a fixed USD currency each time the view is
        // created.
        Analytics.mFbLogger.logEvent(
            "fb_mobile_content_view", bundleOf(
                Pair("fb_content_type", "product"),
                Pair("fb_content_id", bookId),
                Pair("fb_currency", "USD")
            )
        )
        mBinding.toolbar.apply {
            // Index 0 of the shared click listener handles navigation. Index 1 is used for the
            // retry button below.
            setNavigationOnClickListener(BookDetailClickListener(this@BookDetailFragment, 0))
            inflateMenu(R.menu.book_detail_menu)
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.book_detail_download -> {
                        // Download goes through loginThen with request code 666. On an OK result,
                        // the matching branch in onPageScrolled reloads the detail and opens the
                        // download screen.
                        loginThen(666, block = BookDetailFragmentEnsureActionBar21(this@BookDetailFragment))
                    }
                    R.id.book_detail_report -> {
                        val viewModel = mViewModel
                        // Fetches the book's ranks, with success and error consumers built with
                        // indices 1 and 2. The disposable goes into the view model's disposables,
                        // not the fragment's.
                        val single = viewModel.bookRepository.fetchBookRanks(viewModel.bookId)
                        val disposable = io.reactivex.internal.operators.single.SingleDoOnError(
                            io.reactivex.internal.operators.single.SingleDoOnSuccess(single, BookDetailOwnerConsumer(viewModel, 1)),
                            BookDetailSubjectConsumer(viewModel, 2)
                        ).subscribe()
                        viewModel.disposables.add(disposable)
                        Analytics.mFbLogger.logEvent("detail_report_click", bundleOf(Pair("position", "title")))
                        Analytics.mAnalytics.detailReportClick("title")
                    }
                    R.id.book_detail_share -> {
                        val viewModel = mViewModel
                        // A loading resource is pushed first, so the shareInfo observer sees the
                        // loading state before the request result.
                        viewModel.shareInfo.onNext(Resource(ResourceStatus.LoadingStatus))
                        val single = viewModel.shareRepository.fetchChapterPurchase(1, viewModel.bookId)
                        val disposable = io.reactivex.internal.operators.single.SingleDoOnError(
                            io.reactivex.internal.operators.single.SingleDoOnSuccess(single, BookDetailListConsumer(viewModel, 2)),
                            BookDetailPublishConsumer(viewModel, 2)
                        ).subscribe()
                        viewModel.disposables.add(disposable)
                        Analytics.trackShare("detail")
                    }
                }
                // Every item, handled or not, is reported to the auto-tracker, and returning true
                // consumes the click.
                SensorsDataAutoTrackHelper.trackMenuItem(item)
                true
            }
        }
        val controller = DetailController().also {
            it.bookCommentMoreClick = BookDetailFragmentEnsureView11(this)
            it.setOnEpoxyItemClickedListener(BookDetailClickListener2(this))
            it.setOnBookItemVisibleChangeListener(BookDetailFragmentEnsureView13(this))
            it.setOnBookItemFullVisibleChangeListener(BookDetailFragmentEnsureView14(this))
            // rankType takes precedence. With a non-blank rankType the cache key is that string.
            // With a blank rankType and recommendId 12 the key is "12". With neither, or on a
            // cache miss, no top books are set.
            when {
                rankType.isNotBlank() -> {
                    WeakDetailCache[rankType]?.let { books ->
                        it.setTopBooks(books)
                    }
                }
                recommendId != 0 -> {
                    WeakDetailCache[recommendId.toString()]?.let { books ->
                        it.setTopBooks(books)
                    }
                }
            }
        }
        // The local name shadows the field, so the new controller is copied to the field here.
        this.controller = controller
        // An item counts as partially seen once 75 percent of it is on screen. This is set before
        // onResume attaches the tracker.
        epoxyVisibilityTracker.partialImpressionThresholdPercentage = 75
        mBinding.bookList.run {
            // Keeps up to 20 off-screen item views ready for reuse without rebinding.
            setItemViewCacheSize(20)
            // Four columns, with the controller's span lookup deciding how many of the four each
            // model takes.
            val glm = GridLayoutManager(requireContext(), 4).apply {
                this.spanSizeLookup = controller.spanSizeLookup
            }
            layoutManager = glm
            adapter = controller.adapter
            addItemDecoration(
                BookDetailItemDecoration()
            )
            addOnScrollListener(ToolbarTitleScrollListener(this@BookDetailFragment, glm))
        }
        mBinding.addButton.isEnabled = true
        // Shows empty and error states in listStatus and is tied to the view's lifecycle owner,
        // not the fragment's.
        stateHelper = DefaultStateHelper(mBinding.listStatus).apply {
            setEmptyContent(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
            // The retry action uses index 1 of the same listener class as the navigation button.
            setErrorWithRetry(getString(R.string.something_went_wrong), BookDetailClickListener(this@BookDetailFragment, 1))
            attach(viewLifecycleOwner)
        }

        (adsDelegateFragment.adManager.consumeAd("detail", true) as? AdHolder.NativeHolder)?.also { nativeHolder ->
            nativeAdResult = nativeHolder
            // The view is built and rendered only when the holder has a loader. The holder is
            // stored in nativeAdResult either way.
            nativeHolder.loader?.let {
                val context = requireContext()
                // Binds title, body, icon, advertiser and action into the ad layout by view id.
                // The rendered view is then handed to the controller.
                val nativeAdView = MaxNativeAdView(
                    MaxNativeAdViewBinder.Builder(R.layout.book_detail_item_ad_intro).apply {
                        setTitleTextViewId(R.id.ad_title)
                        setBodyTextViewId(R.id.ad_desc)
                        setIconImageViewId(R.id.ad_img)
                        setAdvertiserTextViewId(R.id.ad_advertiser)
                        setCallToActionButtonId(R.id.ad_action)
                    }.build(), context
                )
                it.render(nativeAdView, nativeHolder.nativeAd)
                controller.setAdView(nativeAdView)
            }
        }
        //读按钮被点击
        mBinding.readButton.clicks().subscribe(BookDetailConsumer2(this, 0))
            .also { disposables.add(it) }
        //加入书架按钮被点击
        mBinding.addLibraryContainer.clicks().subscribe(BookDetailStateConsumer(this, 0))
            .also { disposables.add(it) }
        //购买按钮被点击
        mBinding.unlockView.clicks().subscribe(BookDetailDialogConsumer(this, 0))
            .also { disposables.add(it) }
        //礼物打赏按钮被点击
        mBinding.sendGiftContainer.clicks().subscribe(BookDetailEventConsumer(this, 0))
            .also { disposables.add(it) }
        // From here on, every stream is moved to the main thread before its consumer runs. The
        // same consumer classes are reused with different index values for different streams.
        mReportBookViewModel.userSubject.observeOn(AndroidSchedulers.mainThread())
            .subscribe(BookDetailEventConsumer(this, 3))
            .also { disposables.add(it) }
        val loadingState = mViewModel.loadingState
        androidx.appcompat.widget.i_2.d(loadingState, loadingState).observeOn(AndroidSchedulers.mainThread())
            .doOnNext(BookDetailStateConsumer(this, 3)).subscribe()
            .also { disposables.add(it) }
        val bookDetail = mViewModel.bookDetail
        androidx.appcompat.widget.i_2.d(bookDetail, bookDetail).observeOn(AndroidSchedulers.mainThread())
            .subscribe(BookDetailDataConsumer(this, 1))
            .also { disposables.add(it) }
        val comments = mViewModel.comments
        androidx.appcompat.widget.i_2.d(comments, comments).observeOn(AndroidSchedulers.mainThread())
            .subscribe(BookDetailConsumer(this, 1))
            .also { disposables.add(it) }
        val recommendGroupSubject = mViewModel.recommendGroup
        androidx.appcompat.widget.i_2.d(recommendGroupSubject, recommendGroupSubject).observeOn(AndroidSchedulers.mainThread())
            .subscribe(BookDetailResultConsumer(this, 1))
            .also { disposables.add(it) }
        val libraryState = mViewModel.libraryState
        androidx.appcompat.widget.i_2.d(libraryState, libraryState).observeOn(AndroidSchedulers.mainThread())
            .subscribe(BookDetailConsumer2(this, 3))
            .also { disposables.add(it) }
        val libraryResult = mViewModel.libraryResult
        androidx.appcompat.widget.i_2.d(libraryResult, libraryResult).observeOn(AndroidSchedulers.mainThread())
            .subscribe(BookDetailEventConsumer(this, 2))
            .also { disposables.add(it) }
        val bookStatus = mViewModel.bookStatus
        androidx.appcompat.widget.i_2.d(bookStatus, bookStatus).observeOn(AndroidSchedulers.mainThread())
            .subscribe(BookDetailConsumer(this, 0))
            .also { disposables.add(it) }
        val blockResult = mReportBookViewModel.blockResults
        androidx.appcompat.widget.i_2.d(blockResult, blockResult).observeOn(AndroidSchedulers.mainThread())
            .subscribe(BookDetailResultConsumer(this, 0))
            .also { disposables.add(it) }
        val reportResult = mReportBookViewModel.reportSubject
        androidx.appcompat.widget.i_2.d(reportResult, reportResult).observeOn(AndroidSchedulers.mainThread())
            .subscribe(BookDetailDataConsumer(this, 2))
            .also { disposables.add(it) }
        val likeResult = mViewModel.likeResult
        androidx.appcompat.widget.i_2.d(likeResult, likeResult).observeOn(AndroidSchedulers.mainThread())
            .doOnNext(BookDetailConsumer2(this, 1)).subscribe()
            .also { disposables.add(it) }
        val likeAction = mViewModel.likeAction
        // throttleFirst runs before the thread switch and lets only the first like per second
        // through. For taps at 0, 400 and 1200 ms, only the ones at 0 and 1200 ms reach the
        // consumer.
        androidx.appcompat.widget.i_2.d(likeAction, likeAction).throttleFirst(1000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(BookDetailStateConsumer(this, 1)).subscribe()
            .also { disposables.add(it) }
        val shareInfo = mViewModel.shareInfo
        androidx.appcompat.widget.i_2.d(shareInfo, shareInfo).observeOn(AndroidSchedulers.mainThread())
            .doOnNext(BookDetailDialogConsumer(this, 1)).subscribe()
            .also { disposables.add(it) }
        val rewardTopThree = mViewModel.rewardTopThree
        androidx.appcompat.widget.i_2.d(rewardTopThree, rewardTopThree).observeOn(AndroidSchedulers.mainThread())
            .doOnNext(BookDetailEventConsumer(this, 1)).subscribe()
            .also { disposables.add(it) }
        val deleteCommentResult = mViewModel.deleteCommentResult
        androidx.appcompat.widget.i_2.d(deleteCommentResult, deleteCommentResult).observeOn(AndroidSchedulers.mainThread())
            .doOnNext(BookDetailDataConsumer(this, 0)).subscribe()
            .also { disposables.add(it) }
        val reportItems = mViewModel.itemsSubject
        androidx.appcompat.widget.i_2.d(reportItems, reportItems).observeOn(AndroidSchedulers.mainThread())
            .doOnNext(BookDetailDialogConsumer(this, 2)).subscribe()
            .also { disposables.add(it) }
        val statusSignal = mViewModel.statusSignal
        androidx.appcompat.widget.i_2.d(statusSignal, statusSignal).observeOn(AndroidSchedulers.mainThread())
            .doOnNext(DetailActionConsumer.flushLogger).subscribe()
            .also { disposables.add(it) }
        disposables.add(
            mScoreViewModel.scoreInfo().observeOn(AndroidSchedulers.mainThread())
                .doOnNext(BookDetailConsumer2(this, 2)).subscribe()
        )
        val submitResult = mScoreViewModel.submitResult
        disposables.add(
            androidx.appcompat.widget.i_2.d(submitResult, submitResult).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(BookDetailStateConsumer(this, 2)).subscribe()
        )
        val recommendBooks = mViewModel.recommendBooks
        disposables.add(
            androidx.appcompat.widget.i_2.d(recommendBooks, recommendBooks).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(BookDetailDialogConsumer(this, 3)).subscribe()
        )
    }

    /**
     * Receives a request code and a result code. Only OK results act, and request codes not listed
     * are ignored.
     */
    override fun onPageScrolled(requestCode: Int, resultCode: Int) {
        // -1 is RESULT_OK
        if (resultCode == -1) {
            when (requestCode) {
                // Reloads the book detail.
                665 -> {
                    mViewModel.loadBookDetail(bookId)
                }
                // Pairs with the loginThen code used by the download menu item. It reloads the
                // detail, then opens chapter download with the book name, or null if the detail
                // has not loaded yet.
                666 -> {
                    mViewModel.loadBookDetail(bookId)
                    ChapterDownloadActivity.start(requireContext(), Integer.parseInt(bookId), 0, bookInfo?.bookName)
                }
                // Refreshes only the reading progress.
                776 -> {
                    mViewModel.loadReadingProgress()
                }
                // Refreshes only the reward ranking.
                777 -> {
                    mViewModel.loadRewardRank()
                }
            }
        }
    }

    override fun getPages(): ArrayList<String> {
        return arrayListOf("detail")
    }

    /**
     * Plays the reveal animation with the selected score, then reloads the reward ranking.
     */
    override fun onRewardSelected(score: Int) {
        PhotoRevealAnimator.playRevealAnimation(mBinding.giftFrame, mBinding.giftImage, score, this)
        mViewModel.loadRewardRank()
    }

    override fun onSendGiftSuccess() {
        // Reveals a fixed vote-ticket drawable after a gift is sent.
        PhotoRevealAnimator.playRevealAnimation(mBinding.giftFrame, mBinding.giftImage, R.drawable.ic_gift_vote_ticket_num, this)
    }

    override fun onGiftMessage(image: String) {
        // Same reveal, with the image taken from the given string instead of a drawable.
        PhotoRevealAnimator.playRevealAnimationWithUrl(mBinding.giftFrame, mBinding.giftImage, image, this)
    }

    /**
     * The dollar is escaped, so the key is literally $title.
     */
    override fun getTrackProperties(): JSONObject = ErrorPrinter.jsonOf("\$title", "details")

    override fun getScreenUrl(): String = "details"
}
