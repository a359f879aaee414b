/*
 * Holds one lazily created TwitterAuthClient per manager and builds TwitterLoginCallback objects
 * that report a login outcome to an AuthResult observer.
 */
package group.deny.snsauth.otherlogins

import androidx.lifecycle.Observer
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.TwitterSession
import com.twitter.sdk.android.core.identity.TwitterAuthClient
import group.deny.snsauth.AuthResult

class TwitterLoginManager {

    companion object {

        @JvmField
        @Volatile
        var instance: TwitterLoginManager? = null

    }

    /**
     * Built on first use and then reused; Kotlin's lazy is synchronized by default.
     */
    private val mAuthClient: TwitterAuthClient by lazy {
        TwitterAuthClient()
    }

    fun createCallback(
        authCallback: Observer<AuthResult>
    ): Callback<TwitterSession> {
        return TwitterLoginCallback(authCallback)
    }

    fun getAuthClient() = mAuthClient

}
