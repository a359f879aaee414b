/*
 * Stand-in for part of the Twitter Kit SDK (login), which is not rebuilt here: only the members that the
 * app calls. It never signs in: every login fails.
 */
package com.twitter.sdk.android.core;

/** Receives the outcome of a Twitter call. */
public abstract class Callback<T> {
    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
