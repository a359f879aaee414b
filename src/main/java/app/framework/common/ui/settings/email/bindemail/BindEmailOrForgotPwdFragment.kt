/*
 * Shows an email step, a verification-code step and a password step from one layout, starting with
 * only the email step visible. onViewCreated wires text changes of the three inputs, and the
 * message, action, input and click subjects of the shared view model, to listener objects built
 * from this fragment and a number. It adds each subscription to disposables. emailState is
 * observed with the view's lifecycle. A 60-second CountDownTimer drives the resend button's label
 * and enabled state and is cancelled together with the view.
 */
package app.framework.common.ui.settings.email.bindemail

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.framework.common.MultiCallback
import app.framework.common.ui.activitycenter.SwitchClickListener
import app.framework.common.ui.library.CallbackDispatcher
import app.framework.common.ui.profile.ProfileEventConsumer2
import app.framework.common.ui.profile.nickname.MultiActionConsumer
import app.framework.common.ui.profile.nickname.SwitchConsumer
import app.framework.common.ui.reader.OnClickDispatcher
import app.framework.common.ui.settings.email.EmailBaseFragment
import com.idealfic.app.R
import app.ui.binding.AccountVerifyBinding
import app.ui.binding.BindEmailBinding2
import app.ui.binding.SetPwdBinding
import app.ui.binding.VerifyCodeBinding
import app.binding.text.TextChangesObservable
import app.common.JsonWriters
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.observable.ObservableDoOnEach
import java.util.concurrent.TimeUnit

class BindEmailOrForgotPwdFragment : EmailBaseFragment<AccountVerifyBinding>() {


    companion object {
        /** The listeners written in Java read the companion under this name. */
        @JvmField
        val companion: Companion = this
    }


    /**
     * Assigned in onViewCreated; reading them earlier, from the timer or a listener, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mInputEmailRoot: BindEmailBinding2
    lateinit var mVerifyCodeRoot: VerifyCodeBinding
    lateinit var mSetPwdRoot: SetPwdBinding
    /** The Java listeners read the three steps and the view model under these names. */
    val inputMailRoot: BindEmailBinding2 get() = mInputEmailRoot
    val verifyCodeRoot: VerifyCodeBinding get() = mVerifyCodeRoot
    val setPwdRoot: SetPwdBinding get() = mSetPwdRoot
    val viewModel: BindEmailViewModel get() = mViewModel
    /**
     * Scoped to the activity, so this is the instance the activity's onBackPressed reads;
     * requireActivity throws if it is first read while detached.
     */
    val mViewModel: BindEmailViewModel by lazy {
        ViewModelProvider(requireActivity(), BindEmailViewModel.Factory()).get(
            BindEmailViewModel::class.java
        )
    }
    /**
     * type is filled in onAttach and selects the toolbar title; email and verifyCode start empty.
     */
    @JvmField var email: String = ""
    @JvmField var verifyCode: String = ""
    @JvmField var type = ""

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AccountVerifyBinding {
        return AccountVerifyBinding.bind(inflater.inflate(R.layout.fragment_bind_email, container, false))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Missing arguments or a missing key give an empty type, which gets the default toolbar
        // title.
        type = arguments?.getString("type_key_code_type") ?: ""
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the countdown so no later tick or finish writes to the destroyed view's button.
        resendTimer.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Each resume schedules one emission 400 ms later on the main thread, handed to
        // BindEmailActionConsumer with 0. subscribe() has no error handler, so any error goes to
        // RxJava's global handler.
        val s = ObservableDoOnEach(
            Observable.timer(400L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()),
            BindEmailActionConsumer(this, 0), Functions.emptyConsumer(), Functions.EMPTY_ACTION,
            io.reactivex.internal.functions.Functions.EMPTY_ACTION
        ).subscribe()
        disposables.add(s)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binding!! throws if the binding is null here; all three steps come from the single
        // inflated layout.
        mInputEmailRoot = binding!!.inputMail
        mVerifyCodeRoot = binding!!.verifyCode
        mSetPwdRoot = binding!!.setPwd

        // This matches the INPUT_EMAIL state that the view model sets in init.
        mInputEmailRoot.root.visibility = View.VISIBLE
        mVerifyCodeRoot.root.visibility = View.GONE
        mSetPwdRoot.root.visibility = View.GONE

        binding!!.toolbar.setNavigationOnClickListener(SwitchClickListener(this, 28))

        // OR-ing the flag adds an underline and keeps the paint's other flags.
        mVerifyCodeRoot.btnResend.paint.flags = mVerifyCodeRoot.btnResend.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        mVerifyCodeRoot.btnResend.paint.isAntiAlias = true
        mVerifyCodeRoot.btnResend.setOnClickListener(OnClickDispatcher(this, 10))
        // For example, "retrieve_pass" and "reset_pass" both show account_reset_password, and an
        // empty or unknown type shows the same title as "bind".
        binding!!.toolbar.title = when (type) {
            "reset_email" -> getString(R.string.email_change_email)
            "bind" -> getString(R.string.account_email_to_connect)
            "reset_pass" -> getString(R.string.account_reset_password)
            "retrieve_pass" -> getString(R.string.account_reset_password)
            else -> getString(R.string.account_email_to_connect)
        }

        // 状态
        mViewModel.emailState.observe(getViewLifecycleOwner(), BindEmailStateObserver(this))

        // 输入邮件
        val s1 = ObservableDoOnEach(
            TextChangesObservable(mInputEmailRoot.editEmail),
            BindEmailUiConsumer(this, 0), Functions.emptyConsumer(), Functions.EMPTY_ACTION,
            io.reactivex.internal.functions.Functions.EMPTY_ACTION
        ).subscribe()
        disposables.add(s1)
        val messageSubject = mViewModel.messageSubject
        val s2 = ObservableDoOnEach(
            JsonWriters.toObservable(messageSubject, messageSubject).observeOn(AndroidSchedulers.mainThread()),
            MultiActionConsumer(this, 16), Functions.emptyConsumer(), Functions.EMPTY_ACTION,
            io.reactivex.internal.functions.Functions.EMPTY_ACTION
        ).subscribe()
        disposables.add(s2)

        // 输入验证码
        val s3 = ObservableDoOnEach(
            TextChangesObservable(mVerifyCodeRoot.editEmailCode),
            CallbackDispatcher(this, 26), Functions.emptyConsumer(), Functions.EMPTY_ACTION,
            io.reactivex.internal.functions.Functions.EMPTY_ACTION
        ).subscribe()
        disposables.add(s3)
        val actionSubject = mViewModel.actionSubject
        val s4 = ObservableDoOnEach(
            JsonWriters.toObservable(actionSubject, actionSubject).observeOn(AndroidSchedulers.mainThread()),
            ProfileEventConsumer2(this, 14), Functions.emptyConsumer(), Functions.EMPTY_ACTION,
            io.reactivex.internal.functions.Functions.EMPTY_ACTION
        ).subscribe()
        disposables.add(s4)
        val inputSubject = mViewModel.inputSubject
        // There are two DoOnEach layers: for each input value, MultiCallback with 7 runs first,
        // then BindEmailActionConsumer with 1, both on the main thread.
        val s5 = ObservableDoOnEach(
            ObservableDoOnEach(
                JsonWriters.toObservable(inputSubject, inputSubject).observeOn(AndroidSchedulers.mainThread()),
                MultiCallback(this, 7), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION
            ),
            BindEmailActionConsumer(this, 1), Functions.emptyConsumer(), Functions.EMPTY_ACTION,
            io.reactivex.internal.functions.Functions.EMPTY_ACTION
        ).subscribe()
        disposables.add(s5)
        // 输入密码
        val s6 = ObservableDoOnEach(
            TextChangesObservable(mSetPwdRoot.editPwd),
            SwitchConsumer(this, 12), Functions.emptyConsumer(), Functions.EMPTY_ACTION,
            io.reactivex.internal.functions.Functions.EMPTY_ACTION
        ).subscribe()
        disposables.add(s6)

        // clickSubject is a PublishSubject, so only clicks emitted after this subscription arrive;
        // a recreated view does not see earlier ones.
        val clickSubject = mViewModel.clickSubject
        val s7 = ObservableDoOnEach(
            androidx.appcompat.widget.i_2.d(clickSubject, clickSubject).observeOn(AndroidSchedulers.mainThread()),
            BindEmailUiConsumer(this, 1), Functions.emptyConsumer(), Functions.EMPTY_ACTION,
            io.reactivex.internal.functions.Functions.EMPTY_ACTION
        ).subscribe()
        disposables.add(s7)

    }


    /**
     * Ticks once a second for 60 seconds, with the resend button disabled on every tick.
     */
    @SuppressLint("StringFormatMatches", "FragmentLiveDataObserve")
    @JvmField val resendTimer = object : CountDownTimer(60 * 1000, 1000) {
        // At the end the button becomes clickable again and shows the resend label.
        override fun onFinish() {
            // 还没有绑定fragement  就return
            if (isDetached) return
            mVerifyCodeRoot.btnResend.isEnabled = true
            mVerifyCodeRoot.btnResend.text = getString(R.string.email_verify_resend_code)
        }

        @SuppressLint("SetTextI18n", "StringFormatInvalid", "StringFormatMatches")
        override fun onTick(millisUntilFinished: Long) {
            // 还没有绑定fragement  就return
            if (isDetached) return
            mVerifyCodeRoot.btnResend.isEnabled = false
            // The shown seconds are millisUntilFinished / 1000 + 1, capped at 60. For example,
            // 59,400 ms shows 60, 58,900 shows 59 and 400 shows 1, so the label never reads 0
            // before onFinish.
            mVerifyCodeRoot.btnResend.text = getString(
                R.string.email_verify_resending_code,
                Math.min(60L, (millisUntilFinished / 1000) + 1).toString()
            )
            // Writes each tick's remaining milliseconds to standard output.
            println("timer onTick-->$millisUntilFinished")
        }
    }
}
