/*
 * Stand-in for part of the LINE SDK (login), which is not rebuilt here: only the members that the app
 * calls. It never signs in: every login ends as cancelled.
 */
package com.linecorp.linesdk;

/** Outcome of a LINE call. */
public enum LineApiResponseCode {
    SUCCESS,
    CANCEL,
    AUTHENTICATION_AGENT_ERROR,
    NETWORK_ERROR,
    SERVER_ERROR,
    INTERNAL_ERROR
}
