/*
 * Shows a book's gift wall as a paged list fed by GiftWallViewModel, with pull-to-refresh,
 * load-more, an empty and error state view, and a button that opens the gift vote dialog. Pages
 * from rewardsSubject reach one main-thread subscriber, which replaces the list when shouldReload
 * is set and appends otherwise. Refresh, error retry, a selected reward and a restored state all
 * set shouldReload and request offset 0, while load-more requests the current row count.
 */
package app.framework.common.ui.gift.giftwall

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.BaseFragment
import app.framework.common.ui.gift.GiftsPackVoteFragmentDialog
import app.framework.common.ui.gift.OnSendGiftSuccessListener
import app.framework.common.widgets.DefaultStateHelper
import app.ui.binding.GiftListBinding2
import com.idealfic.app.R
import com.jakewharton.rxbinding3.swiperefreshlayout.refreshes
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import app.ui.widget.PhotoRevealAnimator

class GiftWallFragment : BaseFragment<GiftListBinding2>(), OnSendGiftSuccessListener {

    companion object {

        /**
         * The id is stored in the arguments under "book_id", which onAttach reads back, so it
         * survives recreation.
         */
        fun newInstance(bookId: String): GiftWallFragment {
            val f = GiftWallFragment()
            val bundle = Bundle()
            bundle.putString("book_id", bookId)
            f.arguments = bundle
            return f
        }
    }

    @JvmField var stateHelper: DefaultStateHelper? = null

    // When set, the next delivered page replaces the list instead of being appended
    @JvmField var shouldReload = true

    private var bookId: String = ""

    val adapter by lazy { GiftWallAdapter() }

    /**
     * The factory runs on first access of viewModel, after onAttach has set bookId; an empty or
     * non-numeric id makes toInt() throw.
     */
    val viewModel: GiftWallViewModel by viewModels { GiftWallViewModel.GiftWallViewModelFactory(bookId.toInt()) }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): GiftListBinding2 =
        GiftListBinding2.bind(inflater.inflate(R.layout.book_reward_top_fans, container, false))

    override fun onSendGiftSuccess() {
        PhotoRevealAnimator.playRevealAnimation(
            mBinding.giftSuccessFrame,
            mBinding.giftSuccessImage,
            R.drawable.ic_gift_vote_ticket_num,
            this
        )
    }

    override fun onRewardSelected(rewardId: Int) {
        PhotoRevealAnimator.playRevealAnimation(
            mBinding.giftSuccessFrame,
            mBinding.giftSuccessImage,
            rewardId,
            this
        )
        // Reloads from offset 0, and shouldReload makes that result replace the list rather than
        // extend it.
        viewModel.loadGifts(0)
        shouldReload = true
    }

    override fun onGiftMessage(image: String) {
        PhotoRevealAnimator.playRevealAnimationWithUrl(
            mBinding.giftSuccessFrame,
            mBinding.giftSuccessImage,
            image,
            this
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            bookId=it.getString("book_id") ?: ""
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lazy adapter lives as long as the fragment, not its view, so rows from a previous
        // view are dropped first.
        adapter.data.clear()
        // A view model that already holds pages (the screen was rotated) would replay only the
        // last one, so the list starts again from page 0 on a fresh subject.
        if (savedInstanceState != null && viewModel.rewardsSubject.hasValue()) {
            viewModel.rewardsSubject = BehaviorSubject.create()
            shouldReload = true
            viewModel.loadGifts(0)
        }
        mBinding.giftListRefresh.setScollUpChild(mBinding.giftListRv)
        mBinding.giftListRv.adapter = adapter
        mBinding.giftListRv.layoutManager = LinearLayoutManager(context)
        // Passes the number of rows already shown; for example, 20 loaded rows request
        // loadGifts(20).
        adapter.setOnLoadMoreListener({ viewModel.loadGifts(adapter.data.size) }, mBinding.giftListRv)

        stateHelper = DefaultStateHelper(mBinding.giftListState).apply {
            attach(viewLifecycleOwner)
            setEmptyContent(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
            // Retry starts the list over, the same way a pull-to-refresh does.
            setError(getString(R.string.something_went_wrong)) {
                shouldReload = true
                viewModel.loadGifts(0)
            }
        }

        mBinding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        mBinding.toolbar.title=getString(R.string.gift_wall)

        disposables.add(mBinding.sendGift.clicks().subscribe { openVoteDialog() })
        addDisposable(mBinding.giftListRefresh.refreshes().doOnNext {
            shouldReload = true
            viewModel.loadGifts(0)
        }.subscribe())

        addDisposable(viewModel.rewardsSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe {
            // Example: after a refresh, the first page replaces all rows and clears the flag, so
            // the next load-more page is appended below it.
            if (shouldReload) {
                adapter.setNewData(it)
                shouldReload = false
            } else {
                adapter.addData(it)
            }
            // An empty page ends load-more; a non-empty one lets it fire again on the next scroll.
            if (it.isEmpty()) adapter.loadMoreEnd() else adapter.loadMoreComplete()
            mBinding.giftListRefresh.isRefreshing = false
            stateHelper?.showContent()
        })
        // Page states such as ERROR drive the state view, while a delivered page calls showContent
        // above.
        addDisposable(viewModel.pageStateSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe { stateHelper?.setState(it) })
    }

    /**
     * open gift vote
     */
    fun openVoteDialog() {
        // The vote dialog is only built and shown inside the block given to
        // startLoginIfNeededWithDefaults.
        startLoginIfNeededWithDefaults(sourcePage = "gift_wall") {
            GiftsPackVoteFragmentDialog.newInstance(
                bookId.toInt(),
                "gift_wall"
            ).also {
                // bookId.toInt() above needs the same numeric id as the view model factory; the
                // dialog gets this fragment as its listener.
                it.setOnSendGiftSuccessListener(this)
            }.show(childFragmentManager, null)
        }
    }

}
