package group.deny.snsauth

import android.content.Context
import androidx.lifecycle.i_2
import androidx.lifecycle.p_2
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope

/**
 * Builds the Google sign-in client in b(owner) and clears resultCallback in g(owner).
 */
class GoogleLoginManager(val context: Context, private val serverClientId: String?) : i_2 {

    var signInClient: GoogleSignInClient? = null
        private set

    var resultCallback: ResultCallback? = null

    override fun b(owner: p_2) {
        // A null serverClientId is passed as an empty string.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestScopes(Scope("email"))
            .requestServerAuthCode(serverClientId ?: "")
            .requestEmail()
            .build()
        signInClient = GoogleSignIn.getClient(context, gso)
    }

    override fun e() {

    }

    override fun f() {

    }

    override fun g(owner: p_2) {
        // After this, the launch in AuthManager is skipped through its safe call.
        this.resultCallback = null
    }

    override fun onStart() {

    }

    override fun a(owner: p_2) {

    }
}
