/*
 * Runs the social sign-ins inside a fragment and funnels each provider's outcome into one
 * LiveData. Google results come back through an activity-result launcher registered in onCreate.
 * LINE, Facebook and Twitter results arrive in onActivityResult, which routes them by request code
 * and then lets each SDK claim them. Every path ends in AuthViewModel.result, which callers read
 * as authState.
 */
package group.deny.snsauth

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import group.deny.snsauth.otherlogins.LineLoginHelper
import group.deny.snsauth.otherlogins.TwitterLoginManager

/** Launches the Google sign-in intent; registered by AuthFragment. */
typealias ResultCallback = ActivityResultLauncher<Intent>

/** Holds the latest sign-in result of an AuthFragment. */
class AuthViewModel : ViewModel() {
    // This is nullable so it can start empty. Setting value is only allowed on the main thread,
    // which is why post() exists for other threads.
    val result = MutableLiveData<AuthResult?>()

    /** Sets the result from any thread. */
    fun post(authResult: AuthResult) {
        result.postValue(authResult)
    }
}

/**
 * Headless fragment that AuthManager adds to run each provider's sign-in and to receive the
 * results, which it keeps in its view model (authState).
 */
class AuthFragment : Fragment() {

    /**
     * The view model is scoped to this fragment, so the result survives a configuration change.
     * Its first use must come after the fragment is attached.
     */
    val viewModel: AuthViewModel by lazy {
        ViewModelProvider(this).get(AuthViewModel::class.java)
    }

    val authState: LiveData<AuthResult?>
        get() = viewModel.result

    /** From the "google_client_id" argument. */
    val googleClientId = MutableLiveData<String?>()

    /** From the "line_channel_id" argument. */
    val lineChannelId = MutableLiveData<String?>()

    private var googleLoginManager: GoogleLoginManager? = null

    private val callbackManager: CallbackManager = CallbackManager.Factory.create()

    /**
     * The Twitter and LINE helpers are given this bridge. It writes with value, which LiveData
     * allows only on the main thread.
     */
    private val resultObserver = Observer<AuthResult> { viewModel.result.value = it }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments are read before the Google manager is built below, so the manager gets the
        // passed client id. A missing argument leaves null.
        googleClientId.value = arguments?.getString("google_client_id")
        lineChannelId.value = arguments?.getString("line_channel_id")
        LoginManager.getInstance().registerCallback(callbackManager, FacebookLoginCallback(this))
        // Activity-result launchers must be registered before the fragment starts, so this happens
        // here rather than when a sign-in begins.
        val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleGoogleResult(it.data)
        }
        getGoogleLoginManager().resultCallback = launcher
    }

    /** Made on first use and tied to this fragment's lifecycle, which builds its client. */
    fun getGoogleLoginManager(): GoogleLoginManager {
        return googleLoginManager ?: GoogleLoginManager(requireContext(), googleClientId.value).also {
            googleLoginManager = it
            lifecycle.addObserver(it)
        }
    }

    fun startTwitterLogin() {
        // The manager is shared so that onActivityResult later reaches the same auth client that
        // started this sign-in.
        val manager = TwitterLoginManager.instance
            ?: TwitterLoginManager().also { TwitterLoginManager.instance = it }
        manager.getAuthClient().authorize(requireActivity(), manager.createCallback(resultObserver))
    }

    private fun handleGoogleResult(data: Intent?) {
        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
        if (task.isSuccessful) {
            val account = task.result
            viewModel.result.value = AuthResult.Succeed(
                mapOf("token" to (account?.serverAuthCode ?: "")),
                AuthType.AUTH_TYPE_GOOGLE
            )
        } else {
            // A failure that is not an ApiException counts as SIGN_IN_FAILED. Only
            // SIGN_IN_CANCELLED becomes Canceled; every other code becomes a Failure.
            val code = (task.exception as? ApiException)?.statusCode
                ?: GoogleSignInStatusCodes.SIGN_IN_FAILED
            viewModel.result.value = if (code == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                AuthResult.Canceled(code, AuthType.AUTH_TYPE_GOOGLE)
            } else {
                AuthResult.Failure(code, AuthType.AUTH_TYPE_GOOGLE)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // LINE claims request code 2022 first. When data is null, Canceled with code 1001 is
        // reported without calling the helper.
        if (requestCode == 2022) {
            if (data == null) {
                viewModel.result.value = AuthResult.Canceled(1001, AuthType.AUTH_TYPE_LINE)
            } else {
                LineLoginHelper.handleLoginResult(data, resultObserver)
            }
            return
        }
        // Facebook's callback manager returns true when it handled the result. Anything else goes
        // to the Twitter client, if one was made.
        if (callbackManager.onActivityResult(requestCode, resultCode, data)) return
        TwitterLoginManager.instance?.getAuthClient()?.onActivityResult(requestCode, resultCode, data)
    }
}
