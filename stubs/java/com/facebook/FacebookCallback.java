/*
 * Stand-in for part of the Facebook Android SDK (login), which is not rebuilt here: only the members
 * that the app calls. It never signs in.
 */
package com.facebook;

/** Receives the outcome of a Facebook sign-in. */
public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
