/*
 * Stand-in for part of the Twitter Kit SDK (login), which is not rebuilt here: only the members that the
 * app calls. It never signs in: every login fails.
 */
package com.twitter.sdk.android.core;

/** A user's token and secret. */
public class TwitterAuthToken {
    public final String token;
    public final String secret;

    public TwitterAuthToken(String token, String secret) {
        this.token = token;
        this.secret = secret;
    }
}
