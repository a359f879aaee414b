package app

import app.framework.common.ui.login.email.EmailVerifyCodeViewModel

object TempSignIn {
    fun signIn(email: String = "reader@example.com") {
        val model = EmailVerifyCodeViewModel.ViewModelFactory().create(EmailVerifyCodeViewModel::class.java)
        val before = AppHarness.server!!.emailCode(email)
        model.repository.loginByPhone(email, "login").subscribe({}, {})
        AppHarness.settle { AppHarness.server!!.emailCode(email).let { it != null && it != before } }
        val done = java.util.concurrent.atomic.AtomicBoolean()
        model.addDisposable(model.repository.changePassword(email, AppHarness.server!!.emailCode(email)!!).subscribe({ done.set(it) }, { it.printStackTrace() }))
        check(AppHarness.settle { done.get() }) { "sign-in of $email failed" }
    }
}
