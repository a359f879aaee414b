/*
 * Shows a book's top-fans ranking in a swipe-to-refresh list with loading, empty and error states,
 * plus a button that opens a gift dialog. The book id is read from the "book_id" argument in
 * onAttach and then used by both the view model factory and the gift dialog. onViewCreated sets up
 * the list and state layout, sends the refresh gesture and the error retry to
 * viewModel.loadTopFans, and subscribes to the view model's rewardsSubject. That subscription
 * turns each status into a state-layout change and list data. The gift dialog calls back into this
 * fragment to play a reveal animation, and a selected reward also reloads the list and marks the
 * activity result OK.
 */
package app.framework.common.ui.bookdetail.topfans

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.widget.PhotoRevealAnimator
import app.framework.common.BaseFragment
import app.framework.common.ui.activitycenter.singleEntryJson
import app.framework.common.ui.gift.GiftsPackVoteFragmentDialog
import app.framework.common.ui.gift.OnSendGiftSuccessListener
import app.framework.common.widgets.DefaultStateHelper
import com.idealfic.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.ui.binding.GiftListBinding
import group.deny.app.analytics.Analytics
import org.json.JSONObject
import app.rx.refresh.SwipeRefreshObservable
import resource.ResourceStatus
import schedulers.SchedulerProvider
import androidx.core.os.bundleOf
import com.jakewharton.rxbinding3.view.clicks

class TopFansFragment : BaseFragment<GiftListBinding>(),OnSendGiftSuccessListener,ScreenAutoTracker {

    /**
     * Stays empty until onAttach finds a "book_id" argument; a null arguments bundle or a missing
     * key leaves it empty.
     */
    var bookId : String = ""

    override fun getTrackProperties(): JSONObject {
        return "\$title".singleEntryJson("top_funs")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            bookId = it.getString("book_id") ?: ""
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): GiftListBinding {
        return GiftListBinding.bind(inflater.inflate(R.layout.book_reward_top_fans, container, false))
    }

    val controller by lazy {
        TopFansController()
    }

    /**
     * The factory lambda runs on the first access of viewModel, which is in onViewCreated after
     * onAttach. By then bookId must hold a decimal integer, because toInt throws otherwise.
     */
    val viewModel by viewModels<TopFansViewModel> { TopFansViewModel.Factory(bookId.toInt()) }

    /**
     * Null until onViewCreated builds it, which is why the subscriber reaches it only through safe
     * calls.
     */
    @JvmField var stateHelper : DefaultStateHelper? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.refreshLayout.setScollUpChild(mBinding.recyclerView)
        mBinding.recyclerView.setAdapter(controller.getAdapter())
        mBinding.recyclerView.setLayoutManager(LinearLayoutManager(context))

        stateHelper = DefaultStateHelper(mBinding.stateLayout).apply {
            attach(viewLifecycleOwner)
            setEmptyContent(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
            // The error view's retry runs the same reload as pull-to-refresh.
            setError(getString(R.string.something_went_wrong)) { viewModel.loadTopFans() }
        }

        mBinding.toolbar.setNavigationOnClickListener { requireActivity().finish() }
        mBinding.toolbar.title = getString(R.string.top_fans)

        // Each refresh gesture starts a new load; the spinner stays visible until a Success or
        // Error status arrives.
        val refreshDisposable = SwipeRefreshObservable(mBinding.refreshLayout)
            .doOnNext {
                viewModel.loadTopFans()
            }
            .subscribe()
        disposables.add(refreshDisposable)

        val sendGiftDisposable = mBinding.sendGift.clicks()
            .subscribe {
                onSendGiftClick(this)
            }
        disposables.add(sendGiftDisposable)

        // Results are observed on the main thread because every branch touches views. Only the
        // status and data fields of each result are read, and statuses other than the three
        // handled ones are ignored.
        val rewardsDisposable = androidx.appcompat.widget.i_2.d(viewModel.rewardsSubject, viewModel.rewardsSubject)
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(
                {result ->
                    when(result.status) {
                        is ResourceStatus.SuccessStatus -> {
                            stateHelper?.showContent()
                            // The data is copied into a new ArrayList before it is handed to the
                            // controller.
                            controller.setData(ArrayList(result.data))
                            // The pull-to-refresh spinner is cleared on Success and on Error.
                            mBinding.refreshLayout.isRefreshing = false
                        }
                        is ResourceStatus.Error -> {
                            stateHelper?.showError()
                            mBinding.refreshLayout.isRefreshing = false
                        }
                        is ResourceStatus.LoadingStatus -> {
                            // Loading leaves the refresh spinner as it is.
                            stateHelper?.showLoading()
                        }
                        else -> {}
                    }

                }
            )
        disposables.add(rewardsDisposable)
    }

    override fun onSendGiftSuccess() {
        mBinding.apply {
            PhotoRevealAnimator.playRevealAnimation(successFrame, successImage, R.drawable.ic_gift_vote_ticket_num, this@TopFansFragment)
        }
    }

    /**
     * The message string is passed as an image URL to the reveal animation, unlike the drawable
     * used on plain success.
     */
    override fun onGiftMessage(message: String) {
        mBinding.apply {
            PhotoRevealAnimator.playRevealAnimationWithUrl(successFrame, successImage, message, this@TopFansFragment)
        }
    }

    /**
     * Besides animating the chosen amount, this reloads the ranking and sets RESULT_OK so the
     * hosting activity's caller can see that a reward was given.
     */
    override fun onRewardSelected(amount: Int) {
        mBinding.apply {
            PhotoRevealAnimator.playRevealAnimation(successFrame, successImage, amount, this@TopFansFragment)
        }
        viewModel.loadTopFans()
        requireActivity().setResult(Activity.RESULT_OK)
    }

    override fun getScreenUrl(): String {
        return "top_funs"
    }

    companion object {

        /**
         * Everything inside the block runs only once login is confirmed. That includes the
         * analytics events, which are logged only when the dialog is actually shown. The dialog is
         * a child of this fragment and reports back to it through the listener.
         */
        @JvmStatic fun onSendGiftClick(fragment: TopFansFragment) {
            fragment.startLoginIfNeeded(sourcePage = "top_funs") {
                val giftsFragment = GiftsPackVoteFragmentDialog.newInstance(fragment.bookId.toInt(), "top_funs")
                giftsFragment.setOnSendGiftSuccessListener(fragment)
                giftsFragment.show(fragment.childFragmentManager, null)
                Analytics.mFbLogger.logEvent("send_gift_click", bundleOf("position" to "top_funs"))
                Analytics.mAnalytics.sendGiftClick("top_funs")
            }
        }
    }
}
