/*
 * Builds a Google sign-in client when its lifecycle owner is created and holds the launcher that
 * starts the sign-in intent. AuthManager reads signInClient and resultCallback from it, so sign-in
 * cannot start until onCreate has run and resultCallback has been set.
 */
package group.deny.snsauth

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope

class GoogleLoginManager(val context: Context, private val serverClientId: String?) : DefaultLifecycleObserver {

    /**
     * Assigned only in onCreate through the private setter, so it is null before the owner is
     * created.
     */
    var signInClient: GoogleSignInClient? = null
        private set

    var resultCallback: ResultCallback? = null

    override fun onCreate(owner: LifecycleOwner) {
        // A null or empty serverClientId requests no server auth code.
        val builder = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestScopes(Scope("email"))
        if (!serverClientId.isNullOrEmpty()) builder.requestServerAuthCode(serverClientId)
        val gso = builder
            .requestEmail()
            .build()
        // Email scope and email are always requested; a server auth code is added only for a
        // non-empty serverClientId.
        signInClient = GoogleSignIn.getClient(context, gso)
    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Dropping the launcher on destroy means a later login finds resultCallback null and
        // launches nothing.
        this.resultCallback = null
    }

    override fun onStart(owner: LifecycleOwner) {

    }

    override fun onResume(owner: LifecycleOwner) {

    }
}
