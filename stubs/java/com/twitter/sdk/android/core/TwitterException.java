/*
 * Stand-in for part of the Twitter Kit SDK (login), which is not rebuilt here: only the members that the
 * app calls. It never signs in: every login fails.
 */
package com.twitter.sdk.android.core;

/** An error that a Twitter call reports. */
public class TwitterException extends RuntimeException {
    public TwitterException(String message) {
        super(message);
    }
}
