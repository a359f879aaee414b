/*
 * Stand-in for part of Google Sign-In (play-services-auth), which is not rebuilt here: only the members
 * that the app calls. It never signs in: no account is ever signed in and every sign-in ends as cancelled.
 */
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** What a sign-in asks for. */
public final class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(new ArrayList<>(), null, false);

    final List<Scope> scopes;
    final String serverClientId;
    final boolean requestEmail;

    private GoogleSignInOptions(List<Scope> scopes, String serverClientId, boolean requestEmail) {
        this.scopes = scopes;
        this.serverClientId = serverClientId;
        this.requestEmail = requestEmail;
    }

    public static final class Builder {
        private final List<Scope> scopes;
        private String serverClientId;
        private boolean requestEmail;

        public Builder(GoogleSignInOptions options) {
            scopes = new ArrayList<>(options.scopes);
            serverClientId = options.serverClientId;
            requestEmail = options.requestEmail;
        }

        public Builder requestScopes(Scope scope, Scope... scopes) {
            this.scopes.add(scope);
            this.scopes.addAll(Arrays.asList(scopes));
            return this;
        }

        public Builder requestServerAuthCode(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public Builder requestEmail() {
            requestEmail = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(scopes, serverClientId, requestEmail);
        }
    }
}
