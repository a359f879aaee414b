/*
 * Stand-in for part of the Facebook Android SDK (login), which is not rebuilt here: only the members
 * that the app calls. It never signs in.
 */
package com.facebook;

/** An error that the sign-in reports. */
public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
