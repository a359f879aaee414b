/*
 * A full-width, non-cancelable bottom dialog that shows a book's unlock price against the user's
 * coin, premium and voucher balance and lets the user either unlock the book or go recharge.
 * initViews reads prices and balances from the fragment arguments, then refreshUi derives
 * unlockMode from them and redraws the button, recharge tips, VIP text and price labels. refreshUi
 * runs again whenever the book detail or VIP state streams emit, and half a second after a
 * pay-result local broadcast arrives. The receiver registered in initViews is unregistered in
 * onDestroyView, where pending handler posts are also dropped, so those two steps belong together.
 */
package app.framework.common.ui.bookdetail

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import app.framework.common.ViewBindingFragment
import app.framework.common.ui.mine.SearchViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.idealfic.app.R
import app.ui.binding.UnlockBookDialogBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import resource.ResourceStatus

class UnlockBookDialog : ViewBindingFragment<UnlockBookDialogBinding>() {
    private val mVipViewModel by lazy {
        ViewModelProvider(this, SearchViewModel.Factory()).get(SearchViewModel::class.java)
    }

    /**
     * Read lazily on first access and falls back to DEFAULT_VALUE (0) when there are no arguments
     * or no "book_id" key; this id keys the BookDetailViewModel2 factory below.
     */
    val mBookId by lazy {
        arguments?.getInt("book_id", DEFAULT_VALUE) ?: DEFAULT_VALUE
    }

    private val mBookCover by lazy {
        arguments?.getString("book_cover") ?: ""
    }

    private val mBookTitle by lazy {
        arguments?.getString("book_title") ?: ""
    }

    /**
     * Set from the arguments in initViews; realPrice starts at "0" and is parsed as a float in
     * refreshUi when it is compared with the balance.
     */
    @JvmField var discount = ""
    @JvmField var realPrice = "0"
    @JvmField var originalPrice = ""
    @JvmField var chapterCount = 0
    @JvmField var buyType = 0
    @JvmField var status = 0

    /**
     * Filled from the arguments in initViews and summed by refreshUi and balance.
     */
    private var userCoin = 0
    private var userPremium = 0
    private var dedicatedPremium = 0

    // 0: the balance does not cover the price and the button leads to recharging; 1: the button unlocks the book
    private var unlockMode = 0
    private val mViewModel by lazy {
        ViewModelProvider(this, BookDetailViewModel2.Factory(mBookId)).get(BookDetailViewModel2::class.java)
    }

    var onRecharge: (() -> Unit)? = null
    var onUnlock: (() -> Unit)? = null
    /** Runs once the unlock completes, before the reader opens. */
    @JvmField var onUnlockSuccess: (() -> Unit)? = null

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Any non-null intent schedules refreshUi 500 ms later on the main looper, and a null intent
     * is ignored; onDestroyView removes pending posts so refreshUi does not run against a
     * destroyed view.
     */
    private val payResultReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.let {
                handler.postDelayed({
                    refreshUi()
                }, 500L)
            }
        }
    }

    /**
     * isInvisible keeps the unlock button's space while the spinner shows, so the sheet's layout
     * does not jump.
     */
    fun setLoading(isLoading: Boolean) {
        mBinding.unlockButton.isInvisible = isLoading
        mBinding.loadingLayout.isVisible = isLoading
        mBinding.loadingView.isVisible = isLoading
    }

    /**
     * Both the fragment's isCancelable and the dialog's own flags block the back press and outside
     * taps, which leaves closeButton as the way to close the sheet.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        val bottomSheetDialog = Dialog(requireContext(), R.style.BottomSheetEditStyle)
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        return bottomSheetDialog
    }

    override fun onDestroyView() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(payResultReceiver)
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Width and gravity are set in onStart because the dialog's window exists by then; together
     * they make the dialog a full-width sheet at the bottom of the screen.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): UnlockBookDialogBinding {
        return UnlockBookDialogBinding.bind(
            inflater.inflate(
                R.layout.unlock_book_dialog,
                container,
                false
            )
        )
    }

    /**
     * The arguments must be read before refreshUi, since it compares them; the receiver registered
     * here is paired with the unregister in onDestroyView.
     */
    override fun initViews() {
        discount = arguments?.getString("book_discount") ?: ""
        realPrice = arguments?.getString("book_real_price") ?: "0"
        originalPrice = arguments?.getString("book_original_price") ?: ""
        userCoin = arguments?.getInt("user_coin", 0) ?: 0
        userPremium = arguments?.getInt("user_premium", 0) ?: 0
        dedicatedPremium = arguments?.getInt("book_dedicated_premium", 0) ?: 0

        refreshUi()
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(
                payResultReceiver,
                IntentFilter("elritix.intent.action.PAY_RESULT")
            )
        val unlock = mViewModel.loadingSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Any status other than loading, success or error alike, hides the spinner that an
                // unlock click shows.
                if (it.status != ResourceStatus.LoadingStatus) setLoading(false)
            }
            .doOnNext(androidx.room.a0_2(this, 3))
            .subscribe()
        val vip = mVipViewModel.observeState()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                refreshUi()
            }
            .subscribe()
        val bookDetail = mViewModel.bookDetailSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(androidx.room.f_2(this, 5))
            .doOnNext {
                refreshUi()
            }
            .subscribe()
        disposables.addAll(unlock, bookDetail, vip)
        mViewModel.fetchBookDetail()
        mBinding.title.text = mBookTitle
        Glide.with(this)
            .load(mBookCover)
            .placeholder(R.drawable.default_cover)
            .error(R.drawable.place_holder_cover)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(mBinding.cover)

        mBinding.closeButton.setOnClickListener {
            dismiss()
        }

        mBinding.vipEntry.vipCardView.setOnClickListener {
            findNavController().navigate(R.id.vipFragment)
        }

        // unlockMode comes from the last refreshUi. Mode 0 hands off to onRecharge; mode 1 calls
        // onUnlock and shows the spinner until loadingSubject reports a non-loading status.
        mBinding.unlockButton.setOnClickListener {
            if (unlockMode == 0) {
                onRecharge?.invoke()
            } else {
                onUnlock?.invoke()
                setLoading(true)
            }
        }
    }

    /**
     * Example: 30 coins, 10 premium and 5 vouchers against realPrice "50" give 45 < 50.0, so mode
     * 0 applies, with the get-coins label and the recharge tips. At "45" the sum is not less, so
     * mode 1 applies. An empty realPrice always forces mode 0. Calling this also clears any
     * loading state.
     */
    fun refreshUi() {
        setLoading(false)
        mBinding.coinValue.text = userCoin.toString()
        mBinding.gemsValue.text = userPremium.toString()
        mBinding.voucherValue.text = dedicatedPremium.toString()
        if ((realPrice.isNotEmpty() && userCoin + userPremium + dedicatedPremium < realPrice.toFloat()) || realPrice.isEmpty()) {
            unlockMode = 0
            mBinding.unlockButton.text = getString(R.string.unlock_book_dialog_get_coins)
            mBinding.rechargeTips.isVisible = true
        } else {
            unlockMode = 1
            mBinding.unlockButton.text = getString(R.string.unlock_book_dialog_unlock)
            mBinding.rechargeTips.isVisible = false
        }
        var text: CharSequence
        // The plain VIP text shows only in mode 1 without a discount; mode 0, or mode 1 with a
        // discount, gets the discount text with its highlighted part.
        if (unlockMode != 0 && !(unlockMode == 1 && discount.isNotEmpty())) {
            text = getString(R.string.detail_join_vip_des)
        } else {
            val textDialg = getString(R.string.detail_dialog_discount_join_vip_des)
            val highlight = getString(R.string.detail_discount_get_vouchers)
            val builder = SpannableStringBuilder(textDialg)
            // The highlight is found by its first occurrence in the longer string and colored from
            // there to its end.
            builder.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_ED3322
                    )
                ),
                textDialg.indexOf(highlight),
                textDialg.indexOf(highlight) + highlight.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            text = builder
        }
        mBinding.vipEntry.vipDesText.text = text

        // The discount badge and the original price show only when discount is non-empty; the
        // discount is filled into the detail_discount_des format string.
        mBinding.discount.isVisible = discount.isNotEmpty()
        mBinding.originalCoin.isVisible = discount.isNotEmpty()
        mBinding.discount.text = getString(R.string.detail_discount_des).format(
            discount
        )
        mBinding.unlockCoin.text = realPrice
        mBinding.originalCoin.text = originalPrice
        // OR-ing the flag adds strike-through while keeping the paint's existing flags.
        mBinding.originalCoin.paint.flags = mBinding.originalCoin.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /** The coins, premium and vouchers the user holds, summed as refreshUi compares them. */
    val balance: Int
        get() = userCoin + userPremium + dedicatedPremium

    /** The price to unlock the book, as the dialog shows it. */
    fun getRequiredCoins(): String = realPrice

    /**
     * Same effect as setLoading.
     */
    fun showLoading(loading: Boolean) = setLoading(loading)

    /**
     * The first call here creates the view model from mBookId.
     */
    fun getViewModel(): BookDetailViewModel2 = mViewModel
}
