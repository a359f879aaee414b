/*
 * Turns the outcome of a Facebook login into an AuthResult on the given fragment's view model. A
 * cancel becomes Canceled with code 3001, and an error becomes Failure with code 3002 after its
 * stack trace is printed.
 */
package group.deny.snsauth

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult

class FacebookLoginCallback(private val fragment: AuthFragment) : FacebookCallback<LoginResult> {
    override fun onCancel() {
        fragment.viewModel.post(
            AuthResult.Canceled(
                3001,
                AuthType.AUTH_TYPE_FACEBOOK
            )
        )
    }

    override fun onError(e: FacebookException) {
        fragment.viewModel.result.value = AuthResult.Failure(
            3002,
            AuthType.AUTH_TYPE_FACEBOOK
        )
        e.printStackTrace()
    }

    override fun onSuccess(result: LoginResult) {
        // Only the access token string is passed on, under the key "token"; the other LoginResult
        // fields are dropped.
        fragment.viewModel
            .post(AuthResult.Succeed(mapOf("token" to result.accessToken.token), AuthType.AUTH_TYPE_FACEBOOK))
    }
}
