/*
 * Bottom dialog for unlocking several chapters of a book at once. onAttach copies book, chapter
 * and type arguments into fields, and the lazy ReaderPreloadViewModel is built from them on its
 * first use in onViewCreated. onViewCreated wires the range options and the unlock button to
 * listener objects built from this fragment and a numeric code. It also subscribes to the view
 * model's subjects on the main thread. Each chapter-state emission is rendered by
 * bindSubscribeInfo, which sets the count, the dedicated-premium section, the button text from the
 * balance and the price display.
 */
package app.framework.common.ui.reader

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.di.ServiceLocator
import app.framework.common.ViewBindingFragment
import app.framework.common.MultiCallback
import app.framework.common.ui.bookdetail.MultiActionClickListener2
import app.framework.common.ui.library.CallbackDispatcher
import app.framework.common.ui.profile.ProfileEventConsumer2
import app.model.BatchSubscribeInfo
import app.ui.binding.BulkUnlockBinding
import com.idealfic.app.R
import com.elritix.data.UserDataRepository
import group.deny.highlight.HighlightImpl
import io.reactivex.android.schedulers.AndroidSchedulers
import group.deny.highlight.Constraints
import highlight.HighlightParameter
import highlight.MarginOffset
import util.dp

class BatchSubscribeFragment : ViewBindingFragment<BulkUnlockBinding>() {
    /**
     * Built lazily so bookId, chapterId and type are read only after onAttach has filled them; the
     * first access is in onViewCreated.
     */
    private val mViewModel by lazy {
        ViewModelProvider(
            this, ReaderPreloadViewModel.ViewModelFactory(
                bookId, chapterId, type
            )
        ).get(ReaderPreloadViewModel::class.java)
    }

    private var bookId = 0

    private var bookName = ""

    private var chapterId = 0

    /**
     * getInt in onAttach also gives 0 when the key is missing, so an absent type ends up equal to
     * DEFAULT_TYPE.
     */
    private var type = DEFAULT_TYPE

    /**
     * Holds the latest info from bindSubscribeInfo and is null until the first chapter-state
     * emission.
     */
    var subscribeInfo: BatchSubscribeInfo? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // With no arguments the fields keep their defaults: ids 0, an empty name and DEFAULT_TYPE.
        arguments?.run {
            bookId = getInt("book_id")
            bookName = getString("book_name", "")
            chapterId = getInt("chapter_id")
            type = getInt("type")
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BulkUnlockBinding {
        return BulkUnlockBinding.bind(
            inflater.inflate(
                R.layout.unlock_bulk_frag, container, false
            )
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    /**
     * The window is sized here because it exists by onStart: full width, height wrapping the
     * content, pinned to the bottom, with a transparent background so only the layout's own
     * background shows.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.bulkUnlockBookName.text = bookName

        // Hidden at first; bindSubscribeInfo does not change it.
        mBinding.subscribeDiscountImg.isVisible = false

        mBinding.bulkUnlockNext10.setOnClickListener {
            app.framework.common.ui.bookdetail.DispatchingClickListener(this, 22).onClick(it)
        }

        mBinding.bulkUnlockNext50.setOnClickListener {
            app.framework.common.ui.activitycenter.ActivityCenterClickListener(this, 21).onClick(it)
        }

        mBinding.bulkUnlockNext100.setOnClickListener {
            app.framework.common.ui.activitycenter.SwitchClickListener(this, 18).onClick(it)
        }

        mBinding.bulkUnlockNextAll.setOnClickListener {
            app.framework.common.ads.DispatchingClickListener(this, 28).onClick(it)
        }

        mBinding.subscribeDedicatedTips.setOnClickListener {
            showDedicatedTips()
        }

        mBinding.bulkUnlockButton.setOnClickListener { MultiActionClickListener2(this, 25).onClick(it)
        }

        // Every stream is observed on the main thread because its handlers change views.
        val preloadDisposable = mViewModel.chapterStateSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { bindSubscribeInfo(it) }
            .subscribe()

        val rangeDisposable = mViewModel.selectedIdsSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(CallbackDispatcher(this, 13))
            .subscribe()

        val loadErrorDisposable = mViewModel.loadErrorSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(MultiCallback(this, 0))
            .subscribe()

        val boughtIdsDisposable = mViewModel.boughtIdsSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(ProfileEventConsumer2(this, 4))
            .subscribe()

        // The cast is needed to reach observeTaskChanges; it throws ClassCastException if the
        // provider returns another repository type.
        val rechageSubscribe = (ServiceLocator.provideUserRepository() as UserDataRepository).observeTaskChanges()
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
            }

        // All five subscriptions go into the shared disposables so they can be cleared together.
        disposables.addAll(preloadDisposable, rangeDisposable, loadErrorDisposable, boughtIdsDisposable, rechageSubscribe)
    }

    /**
     * Called for each chapter-state emission. It hides the loading view, shows the count and
     * enables the unlock button before any other branch runs.
     */
    fun bindSubscribeInfo(subscribeInfo: BatchSubscribeInfo) {
        this.subscribeInfo = subscribeInfo

        mBinding.bulkUnlockLoading.visibility = View.GONE
        mBinding.bulkUnlockRealCount.text = getString(R.string.bulk_unlock_real_count, subscribeInfo.count)

        mBinding.bulkUnlockButton.isEnabled = true

        // 设置专属会员按钮
        mBinding.subscribeDedicatedContainer.isVisible = subscribeInfo.dedicatedPremium > 0
        // The dedicated section is shown and filled only when dedicatedPremium is above 0.
        if (subscribeInfo.dedicatedPremium > 0) {
            mBinding.subscribeDedicatedAvailable.text =
                context?.getString(R.string.subscribe_dedicated_available, "${subscribeInfo.dedicatedPremium}")
        }

        // With no user info the button keeps the text it already has.
        val u = ServiceLocator.getUserInfo()
        if (u != null) {
            // The balance is coins plus premium plus dedicated premium. For example, a
            // discountPrice of 120 against 50 + 30 + 40 = 120 gives the unlock text; with 30
            // dedicated the sum is 110, which gives the get-coins text. In both cases the button
            // is enabled.
            if (subscribeInfo.discountPrice <= u.coin.plus(u.premium).plus(subscribeInfo.dedicatedPremium)) {
                // 余额足够，直接解锁
                mBinding.bulkUnlockButton.text = getString(R.string.subscribe_button_unlock)
            } else {
                // 余额不足，获取金币
                mBinding.bulkUnlockButton.isEnabled = true
                mBinding.bulkUnlockButton.text = getString(R.string.subscribe_button_get_coins)
            }
        }

        // Any difference between the two prices switches to the discount layout, with the original
        // price struck through.
        if (subscribeInfo.price != subscribeInfo.discountPrice) {
            mBinding.subscribeDiscountGroup.isVisible = true
            mBinding.subscribeNoDiscountPrice.isVisible = false

            mBinding.subscribeDiscount.text = subscribeInfo.discountText
            mBinding.subscribeDiscountPrice.text = getString(R.string.subscribe_price_hint, subscribeInfo.discountPrice)
            mBinding.subscribePrice.text = getString(R.string.subscribe_price_hint, subscribeInfo.price)
            // OR-ing the flag keeps the paint's other flags, and repeated binds leave it
            // unchanged.
            mBinding.subscribePrice.paint.flags = mBinding.subscribePrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            mBinding.subscribeDiscountGroup.isVisible = false
            mBinding.subscribeNoDiscountPrice.isVisible = true

            mBinding.subscribeNoDiscountPrice.text =
                getString(R.string.subscribe_price_hint, subscribeInfo.price)
        }
    }

    fun showDedicatedTips() {
        // Needs the dialog's window; a null dialog makes the cast throw.
        val highlight = HighlightImpl(dialog?.window?.decorView as ViewGroup)

        // Highlight parameter anchored on the dedicated tips view
        val block = {
            val parameter = HighlightParameter()
            parameter.highlightView = mBinding.subscribeDedicatedTips
            parameter.tipsView = layoutInflater.inflate(R.layout.pop_dedicate_premium_tips_top, null)
            val constraints = Constraints.BottomToTopOfHighlight + Constraints.EndToEndOfHighlight
            parameter.constraints.clear()
            parameter.constraints.addAll(constraints)
            parameter.marginOffset = MarginOffset(end = dp(-14), bottom = dp(2))
            parameter
        }
        if (!highlight.isShowing) {
            highlight.highlightParameters.add(listOf(block()))
        }
        // The mask is shown without a cut-out, and it consumes back presses while it is showing.
        highlight.maskContainer.setEnableHighlight(false)
        highlight.maskContainer.setInterceptBackPressed(true)
        highlight.show()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    /**
     * Matches views by reference, so a view that is not one of the four options unchecks all of
     * them.
     */
    fun updateCheckedState(v: View) {
        mBinding.run {
            arrayOf(bulkUnlockNext10, bulkUnlockNext50, bulkUnlockNext100, bulkUnlockNextAll).forEach {
                it.isChecked = it == v
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun initViews() {}

    companion object {

        const val DEFAULT_TYPE = 0
    }

    /**
     * Public accessor for the lazy view model; like the field, its first call must come after
     * onAttach.
     */
    fun getViewModel(): ReaderPreloadViewModel = mViewModel

    fun getBookId(): Int = bookId

    /** A range option's click: only that option stays checked. */
    fun handleClick(v: View) = updateCheckedState(v)
}
