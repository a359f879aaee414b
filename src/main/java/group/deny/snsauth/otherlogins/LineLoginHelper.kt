/*
 * Starts LINE login and turns its result into an AuthResult for an observer. A caller launches the
 * intent from createLoginIntent, then passes the returned data to handleLoginResult. That method
 * calls the observer exactly once with a success, cancellation or failure tagged AUTH_TYPE_LINE.
 */
package group.deny.snsauth.otherlogins

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Observer
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi
import group.deny.snsauth.AuthResult
import group.deny.snsauth.AuthType

object LineLoginHelper {

    /**
     * 创建Line登录Intent
     *
     * @param context 上下文
     * @param channelId ChannelId
     */
    @JvmStatic
    fun createLoginIntent(context: Context, channelId: String): Intent {
        // Requests the profile and OpenID Connect scopes for the given channel.
        return LineLoginApi.getLoginIntent(
            context,
            channelId,
            LineAuthenticationParams.Builder()
                .scopes(listOf(Scope.PROFILE, Scope.OPENID_CONNECT))
                .build()
        )
    }

    @JvmStatic
    fun handleLoginResult(data: Intent, mAuthCallback: Observer<AuthResult>) {
        val loginResultFromIntent = LineLoginApi.getLoginResultFromIntent(data)
        // Cancel and authentication-agent errors map to Canceled with codes 1001 and 1002.
        // Network, server and internal errors map to Failure with 1003, 1004 and 1005, and any
        // other code to Failure with 1006.
        when (loginResultFromIntent.responseCode) {
            LineApiResponseCode.SUCCESS -> {
                // The access token goes under the key "token". It is an empty string when the
                // result carries no credential or token, so the map always has that entry.
                mAuthCallback.onChanged(
                    AuthResult.Succeed(
                        mapOf("token" to (loginResultFromIntent.lineCredential?.accessToken?.tokenString
                            ?: "")),
                        authType = AuthType.AUTH_TYPE_LINE
                    )
                )
            }
            LineApiResponseCode.CANCEL -> {
                mAuthCallback.onChanged(
                    AuthResult.Canceled(
                        1001,
                        AuthType.AUTH_TYPE_LINE
                    )
                )
            }
            // An authentication-agent error is reported as a cancellation rather than a failure.
            LineApiResponseCode.AUTHENTICATION_AGENT_ERROR -> {
                mAuthCallback.onChanged(
                    AuthResult.Canceled(
                        1002,
                        AuthType.AUTH_TYPE_LINE
                    )
                )
            }
            LineApiResponseCode.NETWORK_ERROR -> {
                mAuthCallback.onChanged(
                    AuthResult.Failure(
                        1003,
                        AuthType.AUTH_TYPE_LINE
                    )
                )
            }
            LineApiResponseCode.SERVER_ERROR -> {
                mAuthCallback.onChanged(
                    AuthResult.Failure(
                        1004,
                        AuthType.AUTH_TYPE_LINE
                    )
                )
            }
            LineApiResponseCode.INTERNAL_ERROR -> {
                mAuthCallback.onChanged(
                    AuthResult.Failure(
                        1005,
                        AuthType.AUTH_TYPE_LINE
                    )
                )
            }
            else -> {
                mAuthCallback.onChanged(
                    AuthResult.Failure(
                        1006,
                        AuthType.AUTH_TYPE_LINE
                    )
                )
            }
        }
    }

}
