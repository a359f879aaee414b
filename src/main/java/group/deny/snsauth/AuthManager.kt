/*
 * Starts a social login for Google, Facebook, Twitter or Line through a headless AuthFragment that
 * it finds or attaches under a fixed tag, then relays that fragment's AuthResult to the caller's
 * callbacks. login() branches on the provider and checks that required ids or SDKs are present. If
 * they are not, it posts a Canceled result. Otherwise, for Google and Facebook, it first clears an
 * earlier session before launching the provider's sign-in. After dispatching, it replaces any
 * observer on the fragment's authState with one that maps Succeed, Failure and Canceled onto
 * onSuccess, onFailure and onCancel.
 */
package group.deny.snsauth

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.room.z_2
import com.facebook.AccessToken
import com.facebook.internal.Utility
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import group.deny.snsauth.otherlogins.LineLoginHelper
import kotlinx.coroutines.runBlocking

/**
 * fragmentManager hosts the AuthFragment; of the builder only googleClientId is read here.
 */
class AuthManager(
    private val fragmentManager: FragmentManager,
    builder: Builder
) {

    data class Builder(val fragmentManager: FragmentManager) {
        var googleClientId: String? = null
    }

    /**
     * Copied once at construction, so changing builder.googleClientId afterwards has no effect on
     * this manager.
     */
    private val googleClientId = builder.googleClientId

    /**
     * Reuses a fragment already attached under FRAGMENT_TAG, so repeated managers on one
     * FragmentManager share a single AuthFragment; lazy keeps one instance per manager.
     * Its JVM getter is renamed, since getAuthFragment() below already holds the plain name.
     */
    @get:JvmName("authFragmentLazy")
    private val authFragment: AuthFragment by lazy {
        var fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG)

        if (null == fragment) {
            // commitNow attaches the fragment synchronously, so requireContext and viewModel work
            // as soon as the lazy returns, and a later findFragmentByTag on this FragmentManager
            // finds it.
            fragment = runBlocking {
                AuthFragment().also { newFragment ->
                    newFragment.arguments = Bundle().also {
                        // The client id reaches the fragment only as an argument of a newly
                        // created fragment; a reused fragment keeps its original arguments and
                        // ignores this manager's id.
                        if (null != googleClientId) {
                            it.putString("google_client_id", googleClientId)
                        }
                    }

                    fragmentManager.beginTransaction().apply {
                        add(newFragment, FRAGMENT_TAG)
                    }.commitNow()
                }
            }
        }

        // Any other fragment type registered under FRAGMENT_TAG makes this cast throw
        // ClassCastException.
        fragment as AuthFragment
    }

    /**
     * Each callback field is read only when a result is observed, so it may be set after login()
     * but before the result comes; a null field drops that result.
     */
    @JvmField var onSuccess: ((Map<String, String>, type: AuthType) -> Unit)? = null
    var onFailure: ((errorCode: Int, authType: AuthType) -> Unit)? = null
    @JvmField var onCancel: ((errorCode: Int, authType: AuthType) -> Unit)? = null

    fun login(authType: AuthType) {
        getAuthFragment().run {
            when (authType) {
                AuthType.AUTH_TYPE_GOOGLE -> {
                    // Inside run, this is the AuthFragment, so the fragment's own googleClientId
                    // value is checked, not the manager's field.
                    var clientId = this.googleClientId.value
                    if (clientId.isNullOrEmpty()) {
                        Toast.makeText(
                            requireContext(),
                            "Empty google client Id or No google auth sdk!",
                            Toast.LENGTH_SHORT
                        ).show()
                        // A missing id is reported as a cancel carrying Google's SIGN_IN_CANCELLED
                        // code, not as a failure.
                        viewModel.result.value =
                            AuthResult.Canceled(GoogleSignInStatusCodes.SIGN_IN_CANCELLED, authType)
                        return@run
                    }

                    val googleManager = getGoogleLoginManager()
                    // signInClient stays null until GoogleLoginManager.onCreate has run; in that
                    // case login returns without posting any result.
                    val signInClient = googleManager.signInClient ?: return@run
                    val lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(googleManager.context)
                    // With an account still remembered, access is revoked first and the completed
                    // task goes to z_2 together with the manager; this method launches the sign-in
                    // intent itself only in the else branch.
                    if (null != lastSignedInAccount) {
                        signInClient.revokeAccess()
                            .addOnCompleteListener { z_2(googleManager, 1).onComplete(it) }
                    } else {
                        val intent = signInClient.signInIntent

                        // Nothing launches when resultCallback is null, for example after the
                        // owner has been destroyed.
                        googleManager.resultCallback?.launch(intent)
                    }
                }
                AuthType.AUTH_TYPE_FACEBOOK -> {
                    val token = AccessToken.getCurrentAccessToken()
                    // Only a live token is logged out. Cookies are then always cleared, so the
                    // read-permission request for email and public_profile, hosted by the
                    // fragment, starts without the earlier Facebook session.
                    if (token != null && !token.isExpired) {
                        LoginManager.getInstance().logOut()
                    }

                    Utility.clearFacebookCookies(requireContext())

                    LoginManager.getInstance().logInWithReadPermissions(
                        this,
                        listOf("email", "public_profile")
                    )
                }
                AuthType.AUTH_TYPE_TWITTER -> {
                    this.startTwitterLogin()
                }
                AuthType.AUTH_TYPE_LINE -> {
                    // The Line SDK may be missing from the project
                    try {
                        // The SDK is probed by reflection, so this branch runs in builds without
                        // it. A missing SDK and an empty channel id both end as Canceled with code
                        // 1001.
                        Class.forName("com.linecorp.linesdk.auth.LineLoginApi")
                    } catch (e: ClassNotFoundException) {
                        Toast.makeText(requireContext(), "Project not implementation Line sdk", Toast.LENGTH_SHORT).show()
                        viewModel.result.value = AuthResult.Canceled(1001, authType)
                        return@run
                    }

                    val lineLoginClientId = lineChannelId.value
                    if (lineLoginClientId.isNullOrEmpty()) {
                        Toast.makeText(requireContext(), "Empty Line Channel Id", Toast.LENGTH_SHORT).show()
                        viewModel.result.value = AuthResult.Canceled(1001, authType)
                        return@run
                    }

                    // The !! is covered by the empty check just above; 2022 is the request code
                    // the activity result comes back with.
                    startActivityForResult(
                        LineLoginHelper.createLoginIntent(
                            requireContext(),
                            lineChannelId.value!!
                        ),
                        2022
                    )
                }
                else -> {
                    // NO-OP
                }
            }
        }

        // Removing every observer bound to the fragment first keeps repeated login() calls from
        // stacking observers and invoking a callback more than once per result.
        getAuthFragment().authState.removeObservers(getAuthFragment())

        getAuthFragment().authState
            .observe(getAuthFragment()) { result ->
                if (null != result) {
                    // Each variant goes to its own callback together with its provider type; only
                    // Succeed carries the token map.
                    when (result) {
                        is AuthResult.Succeed -> {
                            onSuccess?.let { callback ->
                                callback.invoke(result.token, result.authType)
                            }
                        }
                        is AuthResult.Failure -> {
                            onFailure?.let { callback ->
                                callback.invoke(result.errorCode, result.authType)
                            }
                        }
                        is AuthResult.Canceled -> {
                            onCancel?.let { callback ->
                                callback.invoke(result.errorCode, result.authType)
                            }
                        }
                    }
                }
            }
    }

    /**
     * The first call runs the lazy lookup or attachment; every later call on this manager returns
     * the same fragment.
     */
    fun getAuthFragment(): AuthFragment {
        return authFragment
    }

    companion object {
        /**
         * The same tag is used by every AuthManager, so managers on one FragmentManager share one
         * fragment.
         */
        const val FRAGMENT_TAG = "Auth-Fragment"
    }
}
