/*
 * Drives a two-panel change-email screen, with an email-input panel and a verification-code panel
 * inside one layout. It shares the activity-scoped ViewModel, whose state LiveData is observed by
 * ChangeEmailStateObserver. Text changes in the three fields are each routed to a handler object
 * built from this fragment and a number. So are emissions from the ViewModel's result, code,
 * submit and close subjects, which are delivered on the main thread. A one-minute countdown
 * disables and relabels the resend button, and it is cancelled when the view is destroyed.
 */
package app.framework.common.ui.settings.email.changeemail

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.framework.common.ads.TaggedCallback
import app.framework.common.MultiCallback
import app.framework.common.ui.library.CallbackDispatcher
import app.framework.common.ui.payment.ResultDispatcher
import app.framework.common.ui.profile.ProfileEventConsumer2
import app.framework.common.ui.profile.nickname.MultiActionConsumer
import app.framework.common.ui.profile.nickname.SwitchConsumer
import app.framework.common.ui.reader.dialog.comment.ClickRouter
import app.framework.common.ui.search.result.ResultClickHandler
import app.framework.common.ui.settings.email.EmailBaseFragment
import app.binding.text.TextChangesObservable
import app.ui.binding.BindAccountBinding2
import app.ui.binding.BindEmailBinding
import app.ui.binding.VerifyCodeBinding
import com.idealfic.app.R
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.math.min

class ChangeEmailFragment : EmailBaseFragment<BindAccountBinding2>() {
    lateinit var mInputEmailRoot: BindEmailBinding
    lateinit var mVerifyCodeRoot: VerifyCodeBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BindAccountBinding2 {
        return BindAccountBinding2.bind(
            inflater.inflate(R.layout.fragment_change_email, container, false)
        )
    }

    /**
     * Lazy, so requireActivity() runs only on first use after attachment. Calling it before the
     * fragment is attached throws.
     */
    val viewModel: ChangeEmailViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ChangeEmailViewModel.ViewModelFactory()
        ).get(ChangeEmailViewModel::class.java)
    }

    /** The address being switched to: the code is sent to it and checked with it. */
    @JvmField var currentEmail = ""
    /** The signed-in user's address, shown as the suffix of the old-address field. */
    @JvmField var newEmail = ""
    var emailType = "reset_email"
    @JvmField
    var verifyCode = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val arguments = arguments
        if (arguments != null) {
            // If arguments exist but lack this key, the "reset_email" default is replaced by an
            // empty string.
            emailType = arguments.getString("type_key_code_type") ?: ""
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops pending ticks so they no longer write to the bindings of the destroyed view.
        resendTimer.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requires the base class to have created the binding by this point, or the !! throws.
        val binding = binding!!
        mInputEmailRoot = binding.inputMail
        mVerifyCodeRoot = binding.verifyCode
        // Starts on the input panel, which matches the INPUT_EMAIL state the ViewModel sets in its
        // init.
        mInputEmailRoot.root.visibility = View.VISIBLE
        mVerifyCodeRoot.root.visibility = View.GONE
        binding.toolbar
            .setNavigationOnClickListener(ResultClickHandler(this, 4))
        // OR-ing in the underline flag keeps the paint's existing flags.
        mVerifyCodeRoot.btnResend.paint.flags = mVerifyCodeRoot.btnResend.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        mVerifyCodeRoot.btnResend.paint.isAntiAlias = true
        mVerifyCodeRoot.btnResend.setOnClickListener(ClickRouter(this, 9))
        // Tied to viewLifecycleOwner, so observation ends with this view and a recreated view
        // registers a new observer.
        viewModel.state.observe(
            viewLifecycleOwner,
            ChangeEmailStateObserver(this)
        )
        // A BehaviorSubject replays its latest value, so a recreated view receives the last result
        // at once.
        disposables.add(
            viewModel.resultSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(ProfileEventConsumer2(this, 16))
                .subscribe()
        )
        disposables.add(
            TextChangesObservable(mInputEmailRoot.editCurrentEmail)
                .doOnNext(MultiCallback(this, 9)).subscribe()
        )
        disposables.add(
            TextChangesObservable(mInputEmailRoot.editNewEmail)
                .doOnNext(TaggedCallback(this, 14)).subscribe()
        )
        disposables.add(
            viewModel.codeSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(SwitchConsumer(this, 14)).subscribe()
        )
        disposables.add(
            TextChangesObservable(mVerifyCodeRoot.editEmailCode)
                .doOnNext(ResultDispatcher(this, 12)).subscribe()
        )
        disposables.add(
            viewModel.submitSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(MultiActionConsumer(this, 17)).subscribe()
        )
        // closeSubject is a PublishSubject, so only emissions after this subscription arrive.
        disposables.add(
            viewModel.closeSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(CallbackDispatcher(this, 28)).subscribe()
        )
    }

    // Counts down one minute before the verification code may be sent again.
    @JvmField val resendTimer = object : CountDownTimer(60 * 1000L, 1000L) {
        @SuppressLint("StringFormatMatches")
        override fun onTick(millisUntilFinished: Long) {
            // Once the fragment is detached, the tick is skipped.
            if (isDetached) return
            mVerifyCodeRoot.btnResend.isEnabled = false
            // Shows whole seconds rounded up. For example, 59400 ms gives 59+1 = 60 and 999 ms
            // gives 0+1 = 1, while a tick at exactly 60000 ms would give 61, which min caps at 60.
            mVerifyCodeRoot.btnResend.text = getString(
                R.string.email_verify_code_resend_holder,
                min(60L, millisUntilFinished / 1000 + 1).toString()
            )
        }

        override fun onFinish() {
            if (isDetached) return
            // Re-enables resend when the minute ends and restores the plain label.
            mVerifyCodeRoot.btnResend.isEnabled = true
            mVerifyCodeRoot.btnResend.text = getString(R.string.email_verify_code_resend)
        }
    }

    companion object {
        const val DEFAULT_COUNT = 0
        const val DEFAULT_INDEX = 0
        const val INIT_MARKER = 0
    }
}
