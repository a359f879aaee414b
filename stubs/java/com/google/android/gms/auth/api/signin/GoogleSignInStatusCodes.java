/*
 * Stand-in for part of Google Sign-In (play-services-auth), which is not rebuilt here: only the members
 * that the app calls. It never signs in: no account is ever signed in and every sign-in ends as cancelled.
 */
package com.google.android.gms.auth.api.signin;

/** Status codes of a sign-in. */
public final class GoogleSignInStatusCodes {
    public static final int SIGN_IN_FAILED = 12500;
    public static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignInStatusCodes() {
    }
}
