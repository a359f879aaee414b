/*
 * Stand-in for part of the Facebook Android SDK (the Graph API client), which is not rebuilt here:
 * only the members that the app calls.
 */
package com.facebook;

/** Why a Graph API request failed. */
public final class FacebookRequestError {
    private final String errorMessage;

    public FacebookRequestError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "FacebookRequestError: " + errorMessage;
    }
}
