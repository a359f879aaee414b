/*
 * Shows a full-screen, bottom-aligned dialog whose single pager page offers gifts for the book
 * given in the arguments. newInstance stores the book id, source page and flags in a Bundle that
 * the lazy properties read on first use, so the arguments must be set before the dialog is shown.
 * onViewCreated wires the close and background clicks to dismiss. It also relays the view model's
 * message, send-result and pair streams to the optional listener on the main thread. Subscriptions
 * are cleared in onDestroyView, so a recreated view subscribes afresh.
 */
package app.framework.common.ui.gift

import app.framework.common.ads.SwitchedCallback
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup


import androidx.appcompat.widget.i_2
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.framework.common.ui.gift.reward.RewardFragment
import androidx.lifecycle.ViewModelProvider

import com.idealfic.app.R

import io.reactivex.disposables.CompositeDisposable

import app.ui.binding.RewardDialogBinding2

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.android.schedulers.AndroidSchedulers

class GiftsPackVoteFragmentDialog : DialogFragment() {

    private lateinit var binding: RewardDialogBinding2
    private lateinit var giftAdapter: GiftPagerAdapter
    private val disposables = CompositeDisposable()
    val bookId: Int by lazy {
        arguments?.getInt("book_id", 0) ?: 0
    }

    private val showGiftNum: Boolean by lazy {
        arguments?.getBoolean("book_gift", false) ?: false
    }

    /**
     * 送礼来源页面
     */
    val sourcePage: String by lazy {
        arguments?.getString("source_page") ?: ""
    }

    /**
     * Created with the dialog as owner, so it lives as long as the dialog; it is built on first
     * access in onViewCreated using the lazily read bookId.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, GiftsPackVoteViewModel.GiftsPackVoteViewModelFactory(bookId)).get(
            GiftsPackVoteViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the size params of the layout root are ignored; the window
        // size is set in onStart instead.
        val layoutView = layoutInflater.inflate(R.layout.dialog_gift_pack_vote, null, false)
        binding = RewardDialogBinding2.bind(layoutView)
        return binding.root
    }

    override fun onDestroyView() {
        // clear() rather than dispose() keeps disposables usable for the next view.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start. The window fills the screen with a transparent background, so the
        // bare root covers the whole screen and its click handler below can dismiss.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Not stored in the arguments, so a dialog recreated by the system has no listener and the ?.
     * calls below do nothing.
     */
    @JvmField var onSendGiftSuccessListener: OnSendGiftSuccessListener? = null

    fun setOnSendGiftSuccessListener(onSendGiftSuccessListener: OnSendGiftSuccessListener) {
        this.onSendGiftSuccessListener = onSendGiftSuccessListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        giftAdapter = GiftPagerAdapter(childFragmentManager, lifecycle, bookId, sourcePage)
        // isSaveEnabled false stops ViewPager2 from saving and restoring its page state with the
        // view.
        binding!!.mainTypePager.offscreenPageLimit = 1
        binding!!.mainTypePager.adapter = giftAdapter
        binding!!.mainTypePager.isSaveEnabled = false

        disposables.add(binding!!.dialogRewardClose.clicks().doOnNext {
            dismiss()
        }.subscribe())
        // The gift info panel opens the book's gift wall.
        disposables.add(binding!!.sendGiftInfo.clicks().subscribe { SwitchedCallback(this, 13).accept(it)
        })
        // The root fills the window, so a tap on any area that no child handles closes the dialog.
        disposables.add(binding!!.root.clicks().subscribe {
            dismiss()
        })
        disposables.add(
            i_2.d(viewModel.messageSubject, viewModel.messageSubject)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    it.data?.let { data -> onSendGiftSuccessListener?.onGiftMessage(data) }
                }
                .subscribe()
        )
        disposables.add(
            i_2.d(viewModel.sendResultSubject, viewModel.sendResultSubject)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // A result with null data leaves the dialog open and the listener uncalled.
                    if (it.data != null) {
                        onSendGiftSuccessListener?.onSendGiftSuccess()
                        dismiss()
                    }
                }
                .subscribe()
        )
        // pairSubject is a BehaviorSubject, so each new subscription, for example after the view
        // is recreated, replays the last pair and calls onRewardSelected again.
        disposables.add(
            androidx.appcompat.widget.i_2.d(viewModel.pairSubject, viewModel.pairSubject)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // The pair is the gift's prize id and its image; the image is passed on.
                    it.data?.let { pair -> onSendGiftSuccessListener?.onRewardSelected(pair.second) }
                }
                .subscribe()
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.BottomSheetEditStyle)
    }


    companion object {

        fun newInstance(
            bookId: Int,
            sourcePage: String,
            showGiftNum: Boolean = false,
            pagePosition: Int = 0
        ): GiftsPackVoteFragmentDialog {

            val dialog = GiftsPackVoteFragmentDialog()
            val bundle = Bundle()
            // The keys match the lazy readers above; a missing key falls back to 0, false or an
            // empty string.
            bundle.putInt("book_id", bookId)
            bundle.putBoolean("book_gift", showGiftNum)
            bundle.putString("source_page", sourcePage)
            bundle.putInt("page_position", pagePosition)
            dialog.arguments = bundle
            return dialog
        }
    }
}

/**
 * The pages of the gift dialog: the gift list of the book. Its fragments share the dialog's
 * GiftsPackVoteViewModel.
 */
class GiftPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val bookId: Int,
    private val sourcePage: String
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * There is exactly one page, so the position passed to createFragment is always 0.
     */
    override fun getItemCount(): Int = 1

    override fun createFragment(position: Int): Fragment = RewardFragment(bookId, sourcePage)
}
