/*
 * Stand-in for part of the LINE SDK (login), which is not rebuilt here: only the members that the app
 * calls. It never signs in: every login ends as cancelled.
 */
package com.linecorp.linesdk;

/** A permission that a login asks for. */
public final class Scope {
    public static final Scope PROFILE = new Scope("profile");
    public static final Scope OPENID_CONNECT = new Scope("openid");

    private final String code;

    private Scope(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
