package app.framework.common.ui.reader

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import app.di.ServiceLocator
import app.framework.common.MultiCallback
import app.framework.common.ui.activitycenter.ActivityCenterClickListener
import app.framework.common.ui.activitycenter.SwitchClickListener
import app.framework.common.ui.bookdetail.ClickRouter
import app.framework.common.ui.bookdetail.DispatchingClickListener
import app.model.BatchSubscribeInfo
import app.ui.binding.SubscribeDialogBinding
import com.idealfic.app.R
import group.deny.highlight.HighlightImpl
import highlight.HighlightParameter
import highlight.MarginOffset
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The reader's unlock sheet for one locked chapter: unlock it now (the checkbox also turns on
 * auto-unlock for the chapters after it), open the batch unlock, or top up coins. The unlock
 * button's tag says whether the balance covers the chapter's price: true (or not yet known)
 * unlocks through [viewModel] and closes the sheet; false opens the payment screen instead, and shows Get coins.
 */
class SubscribeDialog(
    context: Context,
    private val viewModel: ReaderViewModel2,
    @JvmField val chapterId: Int
) : Dialog(context) {

    @JvmField
    val mBinding: SubscribeDialogBinding =
        SubscribeDialogBinding.bind(LayoutInflater.from(context).inflate(R.layout.subscribe_dialog, null, false))

    /** Opens the batch unlock of the chapters from this one on; the bulk button shows only when set. */
    var onBulkUnlock: (() -> Unit)? = null

    /** The chapter's price, once loaded. */
    var subscribeInfo: BatchSubscribeInfo? = null
        private set

    private val disposables = CompositeDisposable()

    init {
        setContentView(mBinding.root)
        setCanceledOnTouchOutside(true)

        mBinding.subscribeAutoUnlock.isChecked = viewModel.autoBuy
        val recharge = SwitchClickListener(this, 20)
        mBinding.subscribeRechargeButton.setOnClickListener(recharge)
        mBinding.subscribeRechargeMore.setOnClickListener(ActivityCenterClickListener(this, 25))
        mBinding.subscribeDedicatedTips.setOnClickListener(ClickRouter(this, 24))

        val confirm = DispatchingClickListener(this, 24)
        mBinding.subscribeButtonUnlock.setOnClickListener { view ->
            if (mBinding.subscribeButtonUnlock.tag != false) {
                viewModel.subscribeChapter(chapterId, mBinding.subscribeAutoUnlock.isChecked)
            } else {
                recharge.onClick(view)
            }
            // Closes the sheet after an unlock, and logs the events.
            confirm.onClick(view)
        }
        mBinding.subscribeButtonUnlockBulk.setOnClickListener {
            dismiss()
            onBulkUnlock?.invoke()
        }
    }

    override fun onStart() {
        super.onStart()
        // Full width and pinned to the bottom, over a transparent window background.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setGravity(Gravity.BOTTOM)
        mBinding.subscribeButtonUnlockBulk.isVisible = onBulkUnlock != null && viewModel.batchUnlockEnabled

        val main = AndroidSchedulers.mainThread()
        disposables.addAll(
            // The price of this chapter: the view model's price stream also carries those of the chapters fetched ahead.
            viewModel.bookRepository.fetchChapterPrices(viewModel.bookId, intArrayOf(chapterId))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(main).subscribe({ info ->
                    subscribeInfo = info
                    updateUnlockButton()
                }, {}),
            ServiceLocator.provideUserRepository().observeTaskChanges()
                .observeOn(main)
                .doOnNext(MultiCallback(this, 1))
                .subscribe({ updateUnlockButton() }, {})
        )
    }

    override fun onStop() {
        disposables.clear()
        super.onStop()
    }

    /**
     * Shows the chapter's price and the balance (coins, and vouchers: the premium); balance is coin + premium + the
     * book's dedicated gems, as the batch unlock counts it; with too little the button offers coins instead.
     */
    private fun updateUnlockButton() {
        val info = subscribeInfo ?: return
        mBinding.root.findViewById<TextView>(R.id.subscribe_discount_price).text =
            context.getString(R.string.subscribe_price_hint, info.discountPrice.toString())
        val user = ServiceLocator.getUserInfo() ?: return
        mBinding.root.findViewById<TextView>(R.id.tv_coin_value).text = user.coin.toString()
        mBinding.root.findViewById<TextView>(R.id.tv_voucher_value).text = user.premium.toString()
        // The book's dedicated premium (gems), beside the gem icon.
        mBinding.root.findViewById<TextView>(R.id.tv_gems_value).text = info.dedicatedPremium.toString()
        val enough = info.discountPrice <= user.coin + user.premium + info.dedicatedPremium
        mBinding.subscribeButtonUnlock.tag = enough
        mBinding.root.findViewById<View>(R.id.subscribe_recharge_group).isVisible = !enough
        mBinding.subscribeButtonUnlock.setText(
            if (enough) R.string.subscribe_button_unlock else R.string.subscribe_button_get_coins
        )
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /** Shows the tip about dedicated gems over the sheet, pointing at the tips icon. */
        @JvmStatic
        fun highlightTips(dialog: SubscribeDialog, view: View) {
            val root = dialog.window?.decorView as? ViewGroup ?: return
            val config = DedicatedTipsAction.invoke()
            val highlight = HighlightImpl(root)
            val parameter = HighlightParameter()
            parameter.highlightView = root.findViewById(config.viewId) ?: view
            parameter.tipsView = LayoutInflater.from(dialog.context).inflate(config.layoutId, root, false)
            parameter.constraints.clear()
            parameter.constraints.addAll(config.constraints)
            parameter.marginOffset = MarginOffset(end = config.offset.x, bottom = config.offset.y)
            highlight.highlightParameters.add(listOf(parameter))
            highlight.maskContainer.setEnableHighlight(false)
            highlight.maskContainer.setInterceptBackPressed(true)
            highlight.show()
        }
    }
}
