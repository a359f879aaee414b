package app.framework.common.ui.gift.reward

import android.os.Bundle
import androidx.core.os.bundleOf
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.framework.common.BaseFragment
import app.framework.common.ui.gift.GiftsPackVoteViewModel
import app.framework.common.ui.gift.RewardListAdapter
import app.framework.common.ui.payment.PayActivity
import app.model.RewardItem
import app.ui.binding.RewardDialogBinding3
import com.idealfic.app.R
import extensions.throttleClick
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Both arguments are kept in the arguments bundle, so the system can recreate the fragment.
 */
class RewardFragment() :
    BaseFragment<RewardDialogBinding3>() {

    constructor(bookId: Int, source: String) : this() {
        arguments = bundleOf("book_id" to bookId, "source" to source)
    }

    private val bookId get() = requireArguments().getInt("book_id")

    @JvmField var source = ""

    companion object {
        const val DEFAULT_MODE = 0
    }

    var mode = 0
    var selectedPosition = 0

    val mAdapter: RewardListAdapter by lazy { RewardListAdapter() }

    private val free by lazy { requireContext().getString(R.string.free) }
    private val money by lazy {
        requireContext().getString(R.string.account_center_header_coins)
    }

    //礼物
    val rewardItems by lazy {
        arrayListOf(
            RewardItem(162, 100, money, R.drawable.ic_send_gift2),
            RewardItem(163, 200, money, R.drawable.ic_send_gift3),
            RewardItem(164, 500, money, R.drawable.ic_send_gift4),
            RewardItem(165, 1000, money, R.drawable.ic_send_gift7),
            RewardItem(166, 2000, money, R.drawable.ic_send_gift5),
            RewardItem(193, 5000, money, R.drawable.ic_send_gift6),
        )
    }

    // Shared with the parent fragment so both see the same gift state
    val mViewModel by lazy {
        // requireParentFragment() throws if this fragment is not hosted inside another fragment.
        // Keying the ViewModel to the parent is what lets sibling fragments share one instance.
        ViewModelProvider(requireParentFragment(), GiftsPackVoteViewModel.GiftsPackVoteViewModelFactory(bookId))
            .get(GiftsPackVoteViewModel::class.java)
    }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RewardDialogBinding3 {
        return RewardDialogBinding3.bind(
            inflater.inflate(
                R.layout.gift_reward_layout,
                container,
                false
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lazy adapter belongs to the fragment, not the view. It survives view recreation, so
        // without this clear the six gifts would be appended again.
        mAdapter.data.clear()
        // Restores the selection kept on the fragment, so a recreated view highlights the same
        // cell.
        mAdapter.selectedPosition = selectedPosition
        mAdapter.addData(rewardItems)
        // Three columns, so the six gifts lay out as two rows.
        mBinding.rewardList.layoutManager = GridLayoutManager(requireContext(), 3)
        mBinding.rewardList.adapter = mAdapter
        mAdapter.setOnItemChildClickListener(app.framework.common.ui.activitycenter.ActionDispatcher(this, 7))

        disposables.add(
            mBinding.commitButton.throttleClick().subscribe {
                // The selected gift is sent when the coins cover it; otherwise the pay screen
                // opens. throttleClick drops rapid repeat taps so only one request goes out.
                val item = rewardItems[selectedPosition]
                if (mViewModel.getUserBalance() >= item.value) {
                    mViewModel.sendGift(item.prize_id, item.img)
                } else {
                    startActivity(PayActivity.createIntent(requireContext(), sourcePage = "details"))
                }
            }
        )

        // The user's balance picks the commit button's send or get-coins text.
        disposables.add(
            mViewModel.giftSubject.hide().observeOn(AndroidSchedulers.mainThread())
                .subscribe(app.framework.common.ads.SwitchedCallback(this, 15))
        )

        // The relay may emit off the main thread. Adapter updates must run on the main thread.
        disposables.add(
            mViewModel.pairSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    mAdapter.notifyDataSetChanged()
                }
                .subscribe()
        )

        disposables.add(
            mViewModel.infoSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    mAdapter.notifyDataSetChanged()
                }
                .subscribe()
        )
    }

    /** The user's coins, kept by the balance consumer to pick the send or get-coins text. */
    @JvmField var coinBalance = 0

    /** The id of the book the gift is sent to, as the send-result consumer reports it. */
    @JvmField var sourceId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        source = requireArguments().getString("source").orEmpty()
        sourceId = bookId
    }
}
