package group.deny.snsauth

import callback.LoginCallback
import com.facebook.FacebookException
import com.facebook.login.o_2

/**
 * Maps Facebook login outcomes to AuthResult, using 3001 for cancel and 3002 for error.
 */
class FacebookLoginCallback(private val fragment: AuthFragment) : LoginCallback<o_2> {
    override fun onCancel() {
        fragment.viewModel.post(
            AuthResult.Canceled(
                3001,
                AuthType.AUTH_TYPE_FACEBOOK
            )
        )
    }

    override fun onError(e: FacebookException) {
        // Sets the value directly rather than through post, so this has to run on the main thread.
        fragment.viewModel.result.value = AuthResult.Failure(
            3002,
            AuthType.AUTH_TYPE_FACEBOOK
        )
        e.printStackTrace()
    }

    override fun onSuccess(result: o_2) {
        // The success map carries a single entry under the key "token".
        fragment.viewModel
            .post(AuthResult.Succeed(mapOf("token" to result.a.g), AuthType.AUTH_TYPE_FACEBOOK))
    }
}
