/*
 * Shows the email code entry page, with a resend button held disabled by a 60 second countdown and
 * an optional skip action. Requests go through EmailVerifyCodeViewModel, and the fragment reacts
 * on the main thread to its loading and action streams. Text changes in the code field and sign-in
 * taps go to handler objects built with this fragment. The countdown starts when the view is
 * created, restarts on each resend and is cancelled with the view.
 */
package app.framework.common.ui.login.email

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.framework.common.BaseFragment
import com.idealfic.app.R
import app.ui.binding.EmailCodeBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import kotlin.math.min
import app.binding.text.TextChangesObservable

class LoginEmailVerifyCodeFragment : BaseFragment<EmailCodeBinding>() {

    /**
     * Only called from the skip menu item, which exists only when show_skip is true.
     */
    var onSkipListener: (() -> Unit)? = null

    /**
     * Lazy, so it is read from the activity intent on first use; needs an attached activity then.
     */
    val source by lazy { requireActivity().intent.data?.toString() ?: "other" }

    val mViewModel: EmailVerifyCodeViewModel by viewModels { EmailVerifyCodeViewModel.ViewModelFactory() }
    val mShowSkip by lazy { arguments?.getBoolean("show_skip") ?: false }
    /**
     * Falls back when there are no arguments or no EMAIL key.
     */
    @JvmField val email: Lazy<String> = lazy { arguments?.getString("EMAIL") ?: "" }

    /**
     * Runs 60 000 ms in total and ticks every 1000 ms.
     */
    @JvmField val countDownTimer = object : CountDownTimer(60_000L, 1000L) {
        override fun onFinish() {
            // Stops the callback from touching the binding once the fragment is detached.
            if (isDetached) return
            mBinding.resendButton.isEnabled = true
            mBinding.resendButton.text = getString(R.string.email_verify_resend_code)
        }

        @SuppressLint("StringFormatMatches")
        override fun onTick(millisUntilFinished: Long) {
            if (isDetached) return
            mBinding.resendButton.isEnabled = false
            mBinding.resendButton.text = getString(
                R.string.email_verify_resending_code,
                min(60L, (millisUntilFinished / 1000) + 1).toString()
            )
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): EmailCodeBinding {
        return EmailCodeBinding.bind(
            inflater.inflate(
                R.layout.fragment_login_email_verify_email, container, false
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, ticks would keep arriving after the view it writes to is gone.
        countDownTimer.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Focus the code input shortly after the page is shown
        Observable.timer(400L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { mBinding.pinField.requestFocus() }
            .subscribe()
            .addTo(disposables)
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.contentLayout.setOnClickListener {
        }

        if (mShowSkip) {
            // Hiding the navigation icon leaves the skip menu item as the only toolbar action.
            mBinding.toolbar.navigationIcon = null
            mBinding.toolbar.inflateMenu(R.menu.login_menu)
            mBinding.toolbar.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.login_skip -> {
                        onSkipListener?.invoke()
                        // Returning true marks the click as handled; other items return false.
                        true
                    }
                    else -> false
                }
            }
        }

        // OR keeps the paint's existing flags and adds the underline.
        mBinding.resendButton.paint.flags = mBinding.resendButton.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        mBinding.resendButton.paint.isAntiAlias = true

        // The button is thus disabled for the first 60 seconds, before any resend.
        countDownTimer.start()

        mBinding.resendButton.setOnClickListener {
            // Restarting the timer disables the button again for another 60 seconds.
            mViewModel.sendCode(email.value)
            countDownTimer.start()
        }
        mBinding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        mBinding.signInButton.setOnClickListener(app.framework.common.ui.bookdetail.ClickRouter(this, 17))

        // hide() exposes only an Observable, so this code cannot push values into the subject.
        mViewModel.loadingSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(androidx.room.z_2(this, 23))
            .subscribe()
            .addTo(disposables)

        // 验证码输入框的文本变化
        TextChangesObservable(mBinding.pinField)
            .doOnNext(app.framework.common.ui.activitycenter.SwitchCallback(this, 22))
            .subscribe()
            .addTo(disposables)

        // Only actions emitted after this subscription exists are seen.
        mViewModel.actionSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(app.framework.common.ads.SwitchConsumer(this, 26))
            .subscribe()
            .addTo(disposables)
    }

    companion object {
        const val STATE_INITIAL = 0
    }

    /**
     * Returns the same lazily created instance as mViewModel.
     */
    fun getViewModel(): EmailVerifyCodeViewModel = mViewModel
}
