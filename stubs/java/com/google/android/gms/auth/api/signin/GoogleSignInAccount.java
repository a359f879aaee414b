/*
 * Stand-in for part of Google Sign-In (play-services-auth), which is not rebuilt here: only the members
 * that the app calls. It never signs in: no account is ever signed in and every sign-in ends as cancelled.
 */
package com.google.android.gms.auth.api.signin;

/** A signed-in Google account. */
public final class GoogleSignInAccount {
    private final String serverAuthCode;

    public GoogleSignInAccount(String serverAuthCode) {
        this.serverAuthCode = serverAuthCode;
    }

    public String getServerAuthCode() {
        return serverAuthCode;
    }
}
