/*
 * Stand-in for part of the Twitter Kit SDK (login), which is not rebuilt here: only the members that the
 * app calls. It never signs in: every login fails.
 */
package com.twitter.sdk.android.core;

/** A successful call's value. */
public class Result<T> {
    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
