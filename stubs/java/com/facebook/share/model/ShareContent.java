/*
 * Stand-in for part of the Facebook Android SDK (sharing), which is not rebuilt here: only the
 * members that the app calls.
 */
package com.facebook.share.model;

/** What a share dialog shares. */
public abstract class ShareContent {
}
