/*
 * Stand-in for part of the Facebook Android SDK (login), which is not rebuilt here: only the members
 * that the app calls. It never signs in.
 */
package com.facebook;

import java.util.Date;

/** A signed-in user's token. This stand-in never has a current one. */
public final class AccessToken {
    private static AccessToken current;

    private final String token;
    private final Date expires;

    public AccessToken(String token, Date expires) {
        this.token = token;
        this.expires = expires;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public String getToken() {
        return token;
    }

    public boolean isExpired() {
        return new Date().after(expires);
    }
}
