/*
 * Shows the three steps of a password reset (email input, code entry and new password) and swaps
 * which section is visible as the shared presenter's state changes. Text watchers copy each input
 * into a field of the fragment, while presenter streams move the flow on. A sent code leads to
 * code entry and starts a 30-second resend timer, a result leads to the password step, and a
 * finished reset closes the activity. Loading disables the inputs, and errors show as toasts.
 */
package app.framework.common.ui.settings.email.resetpwd

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.framework.common.ui.settings.email.EmailBaseFragment
import app.framework.common.ui.settings.email.EmailState
import app.ui.binding.AccountVerifyBinding2 as AccountVerifyBinding
import app.ui.binding.BindEmailBinding3 as BindEmailBinding
import app.ui.binding.SetPwdBinding
import app.ui.binding.VerifyCodeBinding
import com.idealfic.app.R
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.math.min
import app.binding.text.TextChangesObservable

class ResetPwdFragment : EmailBaseFragment<ViewBinding>() {

    /**
     * Lazy, so the lookup waits until the fragment is attached; it is keyed to the activity, so it
     * is the same instance the activity checks on Back.
     */
    val presenter by lazy {
        ViewModelProvider(
            this.requireActivity(),
            ResetPwdPresenter.Factory()
        ).get(ResetPwdPresenter::class.java)
    }

    /**
     * These are set in onViewCreated from the inflated binding, and reading them before that
     * throws.
     */
    lateinit var inputEmailRoot: BindEmailBinding
    lateinit var verifyCodeRoot: VerifyCodeBinding
    lateinit var setPwdRoot: SetPwdBinding

    /**
     * A text watcher keeps this in step with the email box, and the resend button sends the code
     * to this value.
     */
    @JvmField var emailText = ""
    @JvmField var verifyCode = ""
    private var pwdText = ""

    @JvmField var resetType = "reset_pass"

    /** The name part of the user's address (before '@'), shown in front of the fixed address suffix. */
    @JvmField var emailType = ""

    /**
     * Runs 30 seconds in one-second ticks. It restarts each time a code message arrives and is
     * cancelled in onDestroyView.
     */
    @JvmField val countDownTimer = object : CountDownTimer(30 * 1000, 1000) {
        override fun onFinish() {
            if (isDetached) return
            verifyCodeRoot.btnResend.isEnabled = true
            verifyCodeRoot.btnResend.text = getString(R.string.email_verify_code_resend)
        }

        @SuppressLint("StringFormatMatches")
        override fun onTick(millisUntilFinished: Long) {
            if (isDetached) return
            verifyCodeRoot.btnResend.isEnabled = false
            // Seconds left are rounded up and capped at 30. For example, 29500 ms gives 29 + 1 =
            // 30, 500 ms gives 1, and a tick near 30000 ms would give 31, which is clamped to 30.
            verifyCodeRoot.btnResend.text =
                getString(
                    R.string.email_verify_code_resend_holder,
                    min(30L, millisUntilFinished / 1000 + 1).toString()
                )
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        // The layout holds the toolbar and the three step sections, and onViewCreated casts
        // binding back to this type to reach them.
        return AccountVerifyBinding.bind(
            inflater.inflate(
                R.layout.fragment_reset_pwd,
                container,
                false
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops pending ticks from writing into the resend button of a view that is gone.
        countDownTimer.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inputEmailRoot = (binding!! as AccountVerifyBinding).inputMail
        verifyCodeRoot = (binding!! as AccountVerifyBinding).verifyCode
        setPwdRoot = (binding!! as AccountVerifyBinding).setPwd

        (binding!! as AccountVerifyBinding).toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        // Underlines the resend label and smooths its edges, while the timer changes its text.
        verifyCodeRoot.btnResend.paint.flags = verifyCodeRoot.btnResend.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        verifyCodeRoot.btnResend.paint.isAntiAlias = true
        verifyCodeRoot.btnResend.setOnClickListener {
            resetType = "reset_pass"
            presenter.sendVerifyCode(emailText, resetType)
        }
        // Email input shows first, until the state observer applies the presenter's current step.
        inputEmailRoot.root.visibility = View.VISIBLE
        verifyCodeRoot.root.visibility = View.GONE
        setPwdRoot.root.visibility = View.GONE

        // Each known state shows exactly one section, and any other state leaves visibility as it
        // was.
        presenter.state.observe(viewLifecycleOwner, Observer { state ->
            app.framework.common.UiStateObserver(this, 1).onChanged(state)
            when (state) {
                EmailState.INPUT_EMAIL -> {
                    inputEmailRoot.root.visibility = View.VISIBLE
                    verifyCodeRoot.root.visibility = View.GONE
                    setPwdRoot.root.visibility = View.GONE
                }
                EmailState.VERIFY_CODE -> {
                    inputEmailRoot.root.visibility = View.GONE
                    verifyCodeRoot.root.visibility = View.VISIBLE
                    setPwdRoot.root.visibility = View.GONE
                }
                EmailState.SET_PWD -> {
                    inputEmailRoot.root.visibility = View.GONE
                    verifyCodeRoot.root.visibility = View.GONE
                    setPwdRoot.root.visibility = View.VISIBLE
                }
                else -> {}
            }
        })

        // Pre-fills the email box with the account's address; the BehaviorSubject replays the
        // latest user to this subscription.
        disposables.add(
            presenter.userSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { user ->
                    inputEmailRoot.editEmail.setText(user.email)
                }
                .subscribe()
        )

        disposables.add(
            TextChangesObservable(inputEmailRoot.editEmail)
                .doOnNext { emailText = it.toString() }
                .subscribe()
        )

        // Each message from a sent code moves the flow to code entry and restarts the timer. Being
        // a BehaviorSubject, it also replays the last message to a new view, which repeats both.
        disposables.add(
            presenter.messageSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    presenter.setState(EmailState.VERIFY_CODE)
                    countDownTimer.start()
                }
                .subscribe()
        )

        disposables.add(
            TextChangesObservable(verifyCodeRoot.editEmailCode)
                .doOnNext { verifyCode = it.toString() }
                .subscribe()
        )

        // Any message here moves the flow to the password step, and like messageSubject it is
        // replayed to a recreated view.
        disposables.add(
            presenter.resultSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { presenter.setState(EmailState.SET_PWD) }
                .subscribe()
        )

        // While a request runs, both inputs are disabled so the email or code cannot change under
        // it; false re-enables them.
        disposables.add(
            presenter.loadingSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { inputEmailRoot.editEmail.isEnabled = !it }
                .doOnNext { verifyCodeRoot.editEmailCode.isEnabled = !it }
                .subscribe()
        )

        disposables.add(
            TextChangesObservable(setPwdRoot.editPwd)
                .doOnNext { pwdText = it.toString() }
                .subscribe()
        )

        // Any message here closes the activity; as a PublishSubject, it delivers only messages
        // sent after this subscribe.
        disposables.add(
            presenter.resetSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { activity?.finish() }
                .subscribe()
        )

        // A new password that the server took ends the flow the same way.
        disposables.add(
            presenter.resetResultSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { if (it) activity?.finish() }
                .subscribe()
        )

        // Failed requests arrive on errorSubject and are shown as a toast.
        disposables.add(
            presenter.errorSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { util.ToastUtils.showToast(context, it.desc) }
                .subscribe()
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_STATE = 0
        const val DEFAULT_VALUE = 0
        const val INIT_FLAG = 0
        const val INIT_MARKER = 0
        const val NONE = 0
    }

    /** The signed-in user's address: a typed address must match it before a code is sent to it. */
    val currentEmail: String
        get() = presenter.userSubject.value?.email ?: ""
}
