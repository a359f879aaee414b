/*
 * Stand-in for part of the Twitter Kit SDK (login), which is not rebuilt here: only the members that the
 * app calls. It never signs in: every login fails.
 */
package com.twitter.sdk.android.core;

/** A signed-in user's session. */
public class TwitterSession {
    private final TwitterAuthToken authToken;

    public TwitterSession(TwitterAuthToken authToken) {
        this.authToken = authToken;
    }

    public TwitterAuthToken getAuthToken() {
        return authToken;
    }
}
