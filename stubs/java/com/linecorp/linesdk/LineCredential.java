/*
 * Stand-in for part of the LINE SDK (login), which is not rebuilt here: only the members that the app
 * calls. It never signs in: every login ends as cancelled.
 */
package com.linecorp.linesdk;

/** What a successful login gives. */
public final class LineCredential {
    private final LineAccessToken accessToken;

    public LineCredential(LineAccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public LineAccessToken getAccessToken() {
        return accessToken;
    }
}
