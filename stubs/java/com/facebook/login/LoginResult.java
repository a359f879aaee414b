/*
 * Stand-in for part of the Facebook Android SDK (login), which is not rebuilt here: only the members
 * that the app calls. It never signs in.
 */
package com.facebook.login;

import com.facebook.AccessToken;

/** A successful sign-in. */
public final class LoginResult {
    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
