/*
 * Stand-in for part of the LINE SDK (login), which is not rebuilt here: only the members that the app
 * calls. It never signs in: every login ends as cancelled.
 */
package com.linecorp.linesdk.auth;

import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineCredential;

/** The outcome of a login. */
public final class LineLoginResult {
    private final LineApiResponseCode responseCode;
    private final LineCredential lineCredential;

    public LineLoginResult(LineApiResponseCode responseCode, LineCredential lineCredential) {
        this.responseCode = responseCode;
        this.lineCredential = lineCredential;
    }

    public LineApiResponseCode getResponseCode() {
        return responseCode;
    }

    public LineCredential getLineCredential() {
        return lineCredential;
    }
}
