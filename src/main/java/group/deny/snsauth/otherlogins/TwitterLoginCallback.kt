/*
 * Adapts the Twitter SDK's sign-in callback to an Observer<AuthResult>, calling onChanged once for
 * each outcome.
 */
package group.deny.snsauth.otherlogins

import androidx.lifecycle.Observer
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession
import group.deny.snsauth.AuthResult
import group.deny.snsauth.AuthType

/** Maps a Twitter sign-in to AuthResult: the session's token and secret, or 2002 on failure. */
class TwitterLoginCallback(private val authCallback: Observer<AuthResult>) : Callback<TwitterSession>() {
    override fun success(result: Result<TwitterSession>) {
        val authToken = result.data.authToken
        authCallback.onChanged(
            AuthResult.Succeed(
                mapOf("token" to authToken.token, "secret" to authToken.secret),
                AuthType.AUTH_TYPE_TWITTER
            )
        )
    }

    override fun failure(exception: TwitterException) {
        // Every kind of failure gets the same code 2002, and the exception itself is not passed
        // on.
        authCallback.onChanged(AuthResult.Failure(2002, AuthType.AUTH_TYPE_TWITTER))
    }
}
