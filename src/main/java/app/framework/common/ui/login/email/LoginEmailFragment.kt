/*
 * Email login screen. The view model's status and action streams and the email field's text
 * changes are each subscribed in onViewCreated, delivered to callbacks built with this fragment,
 * and stored in disposables. navigateToVerifyCode clears the loading state and places
 * LoginEmailVerifyCodeFragment over the activity content, passing the current email and the skip
 * flag. email is read only when navigation happens, so it must already hold the entered address.
 */
package app.framework.common.ui.login.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.room.z_2

import app.framework.common.BaseFragment
import app.framework.common.ads.SwitchConsumer
import app.framework.common.ads.SwitchedCallback
import app.framework.common.ui.activitycenter.SwitchCallback
import app.framework.common.ui.bookdetail.ClickRouter
import app.framework.common.ui.bookdetail.MultiActionClickListener2
import app.framework.common.ui.bookdetail.SwitchClickListener
import app.framework.common.ui.comment.CommentActionHandler
import app.framework.common.ui.home.tag.TrackedClickListener

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import com.idealfic.app.R
import app.ui.binding.EmailLoginBinding
import util.ToastUtils
import app.binding.text.TextChangesObservable

/**
 * 邮箱登录界面
 */
class LoginEmailFragment : BaseFragment<EmailLoginBinding>() {

    /**
     * Scoped to this fragment and built through its own factory; both the status and action
     * streams below come from this one instance.
     */
    val mViewModel: EmailVerifyCodeViewModel by viewModels(
        factoryProducer = {
            EmailVerifyCodeViewModel.ViewModelFactory()
        }
    )

    /**
     * Called only through the verify-code fragment's skip listener; when null, skipping does
     * nothing here.
     */
    var onCodeVerified: (() -> Unit)? = null

    companion object {
        const val REQUEST_CODE = 0
    }

    /**
     * Read once, on first use; false when there are no arguments or the key is absent.
     */
    private val mShowSkip by lazy {
        arguments?.getBoolean("show_skip", false) ?: false
    }

    /**
     * Sent to the next screen under the "EMAIL" key.
     */
    var email = ""

    override fun createBinding(inflater: LayoutInflater, root: ViewGroup?): EmailLoginBinding = EmailLoginBinding.bind(
        inflater.inflate(
            R.layout.fragment_login_email,
            root,
            false
        )
    )

    override fun onResume() {
        // Each resume schedules a new single-shot 400 ms timer, observed on the main thread.
        super.onResume()
        // 延迟400ms触发
        val disposable = Observable.timer(400, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(SwitchConsumer(this, 25))
            .subscribe()
        disposables.add(disposable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.clearIcon.setOnClickListener(MultiActionClickListener2(this, 19))
        if (mShowSkip) {
            // With skip enabled, the navigation icon is removed and a menu takes its place.
            mBinding.toolbar.navigationIcon = null
            mBinding.toolbar.inflateMenu(R.menu.login_menu)
            mBinding.toolbar.setOnMenuItemClickListener(CommentActionHandler(this, 1))
        }

        mBinding.toolbar.setNavigationOnClickListener(ClickRouter(this, 16))

        mBinding.tipsText.setOnClickListener(TrackedClickListener.LOGIN_INSTANCE)
        mBinding.continueContainer.setOnClickListener(SwitchClickListener(this, 20))

        // The status callbacks run on the main thread.
        val statusDisposable = mViewModel.statusSubject
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(SwitchedCallback(this, 21))
            .subscribe()
        disposables.add(statusDisposable)

        // Text changes are handled on whatever thread emits them, without an observeOn.
        val textDisposable = TextChangesObservable(mBinding.emailInput)
            .doOnNext(z_2(this, 22))
            .subscribe()
        disposables.add(textDisposable)

        val eventDisposable = mViewModel.actionSubject
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(SwitchCallback(this, 21))
            .subscribe()
        disposables.add(eventDisposable)
    }

    /**
     * 跳转输入邮箱校验码页
     */
    fun navigateToVerifyCode() {
        ToastUtils.showToast(requireContext(), "Code success")
        mBinding.progressBar.visibility = View.GONE
        mBinding.continueContainer.isClickable = true
        requireActivity().supportFragmentManager.beginTransaction().apply {
            // Uses add rather than replace, so this fragment stays underneath, and the back stack
            // entry lets Back return to it.
            add(android.R.id.content, LoginEmailVerifyCodeFragment().apply {
                arguments = bundleOf("show_skip" to mShowSkip, "EMAIL" to this@LoginEmailFragment.email)
                onSkipListener = {
                    onCodeVerified?.invoke()
                }
            }, "LoginEmailVerifyCodeFragment")

            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            addToBackStack("LoginEmailVerifyCodeFragment")
            commit()
        }
    }
}
