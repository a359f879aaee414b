/*
 * Shows the page that follows the last chapter in the reader: a toolbar, a status area, a list
 * whose models come from EndController, and a read-now button. onViewCreated subscribes to the
 * view model's subjects on the main thread and passes each emission to the controller or to
 * consumer objects. Any controller setter must be followed by requestModelBuild before the list
 * changes. Item taps return through one listener, where the position value picks the action: a
 * gift dialog, a coupon request, a follow toggle, a prize claim or a change of selected
 * recommendation. Gift callbacks play a reveal animation in the gift success frame.
 */
package app.framework.common.ui.reader.end

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.widget.PhotoRevealAnimator
import app.api.ApiService
import app.framework.common.BaseFragment
import app.framework.common.ui.bookdetail.BookInfoViewModel
import app.framework.common.ui.gift.GiftsPackVoteFragmentDialog
import app.framework.common.ui.gift.OnSendGiftSuccessListener
import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.SensorReportViewModel
import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.framework.common.ui.reader.ReaderActivity
import app.framework.common.widgets.DefaultStateHelper
import com.facebook.appevents.k_2
import com.idealfic.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.elritix.common.transform.ExceptionTransform
import app.ui.binding.BookEndListBinding
import app.dialog.LoadingDialog
import com.jakewharton.rxbinding3.view.clicks
import app.framework.common.ui.payment.ResultDispatcher
import app.framework.common.ui.profile.nickname.MultiActionConsumer
import app.remote.ListingApi
import com.elritix.data.BookDataRepository
import group.deny.app.analytics.Analytics
import io.reactivex.disposables.CompositeDisposable
import app.model.DedicatedData
import app.model.LastPageBookInfo
import org.json.JSONObject
import app.resource.Resource
import resource.ResourceStatus
import schedulers.SchedulerProvider

class EndFragment : BaseFragment<BookEndListBinding>(), OnSendGiftSuccessListener, ScreenAutoTracker {
    /**
     * Read lazily from the "book_id" argument, so arguments are touched only on first use; a
     * missing bundle or key gives 0.
     */
    val bookId by lazy { arguments?.getInt("book_id") ?: 0 }

    /**
     * The factory receives bookId, so the view model is built for this book and is scoped to this
     * fragment.
     */
    val viewModel by lazy {
        ViewModelProvider(
            this,
            EndPageViewModel.EndPageViewModelFactory(bookId)
        ).get(EndPageViewModel::class.java)
    }

    /**
     * Held as a Lazy object rather than a delegate, so callers read it through .value, as
     * onViewCreated does.
     */
    @JvmField val scoreViewModel = lazy {
        ViewModelProvider(
            this,
            BookInfoViewModel.ViewModelFactory()
        ).get(BookInfoViewModel::class.java)
    }


    /**
     * Collects every subscription made in onViewCreated, including the read-now clicks.
     */
    private val disposables2 = CompositeDisposable()

    /**
     * Stays null until onViewCreated builds and assigns the helper.
     */
    @JvmField var stateHelper: DefaultStateHelper? = null

    /**
     * Its adapter backs the RecyclerView, and the shown list changes only when requestModelBuild
     * runs after a setter.
     */
    val controller by lazy { EndController() }

    /**
     * Called by the gift dialogs opened at positions 18 and 19, which register this fragment as
     * their listener; it always animates the same fixed drawable.
     */
    override fun onSendGiftSuccess() {
        PhotoRevealAnimator.playRevealAnimation(
            mBinding.giftSuccessFrame,
            mBinding.giftSuccessImage,
            R.drawable.ic_gift_vote_ticket_num,
            this
        )
    }

    /**
     * Used here to report the exposure of the tapped recommendation.
     */
    val saViewModel by lazy {
        ViewModelProvider(
            this,
            SensorReportViewModel.ViewModelFactory()
        ).get(SensorReportViewModel::class.java)
    }

    /**
     * Lazy because requireContext needs an attached fragment; claimSubject statuses show and
     * dismiss it.
     */
    val loadingDialog by lazy { LoadingDialog(requireContext()).also { it.pendingMessage = getString(R.string.loading_message) } }


    /**
     * Matches the "reader_end" source string passed to login, gift dialogs and the reader.
     */
    override fun getScreenUrl(): String {
        return "reader_end"
    }


    override fun getTrackProperties(): JSONObject? {
        return JSONObject().also {
            it.put("\$title", "reader_end")
        }
    }


    /**
     * attachToRoot is false, so the container receives the view from the fragment machinery rather
     * than from inflate.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BookEndListBinding {
        return BookEndListBinding.bind(
            inflater.inflate(
                R.layout.read_end_fragment,
                container, false
            )
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back navigation finishes the whole host activity.
        mBinding.toolbar.setNavigationOnClickListener { requireActivity().finish() }

        // Bound to the view lifecycle; the error state's retry action calls viewModel.loadData
        // again.
        val stateHelper = DefaultStateHelper(mBinding.bookEndListStatus).apply {
            attach(viewLifecycleOwner)
            val drawableResource = R.drawable.img_list_empty_state
            val message = getString(R.string.there_is_nothing)
            setEmptyContent(drawableResource, message)
            setError(getString(R.string.something_went_wrong)) { viewModel.loadData() }
        }
        this@EndFragment.stateHelper = stateHelper

        mBinding.bookEndList.apply {
            val layoutManager2 = LinearLayoutManager(requireContext())
            layoutManager = layoutManager2

            adapter = controller.adapter
        }

        // Every stream is hidden and observed on the main thread, because its handlers touch
        // views, toasts or the dialog.
        disposables2.addAll(
            viewModel.bookSubject.hide()
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(BookUpdateConsumer(this, 0)),

            viewModel.lastPageBookSubject.hide()
                .observeOn(SchedulerProvider.mainThread())
                .doOnNext {
                    // The setter only stores the data; the rebuild makes the list show it.
                    controller.setLastPageBookInfo(it)
                    controller.requestModelBuild()
                }
                .subscribe(),

            viewModel.giftSubject.hide()
                .observeOn(SchedulerProvider.mainThread())
                .doOnNext {
                    controller.setDedicatedData(it)
                    controller.requestModelBuild()
                }
                .subscribe(),

            viewModel.recommendBooksSubject.hide()
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(ResultDispatcher(this, 7)),

            viewModel.couponSubject.hide()
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(MultiActionConsumer(this, 6)),

            viewModel.followSubject.hide()
                .observeOn(SchedulerProvider.mainThread())
                .doOnNext {
                    // Only Error statuses give feedback here; the follow button itself was already
                    // changed at tap time.
                    if (it.status is ResourceStatus.Error) {
                        Toast.makeText(requireContext(), R.string.follow_and_unfollow_fail, Toast.LENGTH_SHORT).show()
                    }
                }
                .subscribe(),

            viewModel.claimSubject.hide()
                .observeOn(SchedulerProvider.mainThread())
                .doOnNext {
                    // Every status other than LoadingStatus, success or error, closes the dialog
                    // before the emission reaches ContinueReadingConsumer.
                    if (it.status == ResourceStatus.LoadingStatus) {
                        loadingDialog.show()
                    } else {
                        loadingDialog.dismiss()
                    }
                }
                .subscribe(ContinueReadingConsumer(this, 1)),

            scoreViewModel.value.scoreInfo()
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(BookUpdateConsumer(this, 1)),
        )

        controller.setOnEpoxyItemClickedListener(object : EpoxyOnItemClickListener {
            override fun onClick(
                position: Int,
                data: Any?,
                text: String?,
                sensorData: ItemSensorData?
            ) {
                // The position value from the controller selects the action, and positions not
                // listed are ignored.
                when (position) {
                    // The dialog opens only after the login check passes.
                    18 -> startLoginIfNeeded(sourcePage = "reader_end") {
                        GiftsPackVoteFragmentDialog.newInstance(
                            bookId,
                            "reader_end",
                            true
                        ).apply {
                            setOnSendGiftSuccessListener(this@EndFragment)
                        }.show(childFragmentManager, null)
                    }
                    // Same as the branch above, with 2 as an extra argument to newInstance.
                    19 -> startLoginIfNeeded(sourcePage = "reader_end") {
                        GiftsPackVoteFragmentDialog.newInstance(
                            bookId,
                            "reader_end",
                            true,
                            2
                        ).apply {
                            setOnSendGiftSuccessListener(this@EndFragment)
                        }.show(childFragmentManager, null)
                    }
                    20 -> {
                        // Loading is pushed first, so couponSubject's consumer sees it before the
                        // request's success or error is forwarded to the view model.
                        viewModel.couponSubject.onNext(Resource(ResourceStatus.LoadingStatus))
                        val disposable = (viewModel.userData as ListingApi).fetchChapterPurchase(1, viewModel.bookId)
                            .doOnSuccess(SubjectForwardConsumer(viewModel, 1))
                            .doOnError(ResultForwardConsumer(viewModel, 1))
                            .subscribe()
                        // Added to the view model's disposables rather than disposables2.
                        viewModel.disposables.add(disposable)
                        Analytics.logReceiveCoupon("")
                        k_2.f()
                    }
                    21 -> {
                        if (data !is LastPageBookInfo) return
                        // The second argument flips the current state: followStatus 1 sends 0, and
                        // any other value sends 1.
                        val disposable = (viewModel.repository as BookDataRepository).session.requestClient.e
                            .followAuthor(
                                data.userId,
                                if (data.followStatus == 1) 0 else 1
                            )
                            .map { true }
                            .compose(androidx.appcompat.widget.i_2.d as io.reactivex.SingleTransformer<Boolean, Boolean>)
                            .subscribe()
                        viewModel.disposables.add(disposable)

                        // The list shows the flipped state at once, without waiting for the
                        // request.
                        controller.updateFollow(if (data.followStatus == 1) 0 else 1)
                    }
                    22 -> {
                        // A selected entry opens the reader at its book; otherwise a prize claim
                        // starts, and its result goes to claimSubject, which drives the loading
                        // dialog.
                        if (data is DedicatedData) {
                            if (data.selected) {
                                ReaderActivity.start(
                                    requireContext(),
                                    data.book.bookId,
                                    source = "reader_end",
                                    sourcePosition = "1"
                                )
                            } else {
                                val event = data.event
                                (viewModel.repository as BookDataRepository).session.requestClient.e.claimPremiumPrize(event.eventId, event.prizeId)
                                    .doOnSuccess { viewModel.claimSubject.onNext(Resource(ResourceStatus.SuccessStatus, true)) }
                                    .doOnError { viewModel.claimSubject.onNext(Resource(ResourceStatus.Error())) }
                                    .subscribe()
                            }
                        }
                    }
                    // The tapped index arrives as text, and null means 0; for text "2", the third
                    // book becomes selected and all others are cleared.
                    1 -> {
                        controller.getRecommend()?.let { books ->
                            val index = text?.toInt() ?: 0
                            // Only the tapped recommendation stays selected
                            books.mapIndexed { idx, book ->
                                val selected = idx == index
                                // mapIndexed is used only to set the flag on each book; its result
                                // list is discarded.
                                book.selected = selected
                            }

                            // The recommendation list is stored again, and the tapped book becomes
                            // the end-page book; its exposure is reported with the same index as
                            // both indexInPage and indexInGroup.
                            controller.setRecommend(books)
                            controller.setEndPageBook(books[index])
                            saViewModel.updateBookExposure(
                                true,
                                "reader_end",
                                ItemSensorData(
                                    bookId = "${books[index].bookId}",
                                    indexInPage = index,
                                    recommendId = "10001",
                                    indexInGroup = index,
                                )
                            )
                        }

                    }
                }

            }

        })

        // Read-now taps go to ContinueReadingConsumer with 0, while claimSubject uses the same
        // consumer type with 1.
        disposables2.addAll(
            mBinding.readNow.clicks()
                .subscribe(ContinueReadingConsumer(this, 0))
        )

    }


    /**
     * Same animation as onSendGiftSuccess, but the image is loaded from the given URL.
     */
    override fun onGiftMessage(url: String) {
        PhotoRevealAnimator.playRevealAnimationWithUrl(
            mBinding.giftSuccessFrame,
            mBinding.giftSuccessImage,
            url,
            this
        )
    }

    /**
     * Animates the drawable resource id that the caller passes in.
     */
    override fun onRewardSelected(id: Int) {
        PhotoRevealAnimator.playRevealAnimation(
            mBinding.giftSuccessFrame,
            mBinding.giftSuccessImage,
            id,
            this
        )
    }


    companion object
}
