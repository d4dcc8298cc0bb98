// Stand-in for Google Sign-In's options (play-services-auth): the builder calls the app makes, by the
// library's names. The options are kept but nothing reads them here.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class GoogleSignInOptions {

    /** The default options (user id and basic profile). */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(false, new ArrayList<>());

    final boolean email;
    final List<Scope> scopes;

    private GoogleSignInOptions(boolean email, List<Scope> scopes) {
        this.email = email;
        this.scopes = scopes;
    }

    public static final class Builder {
        private boolean email;
        private final List<Scope> scopes;

        public Builder(GoogleSignInOptions options) {
            this.email = options.email;
            this.scopes = new ArrayList<>(options.scopes);
        }

        /** Also asks for the user's email address. */
        public Builder requestEmail() {
            email = true;
            return this;
        }

        /** Also asks for the given scopes. */
        public Builder requestScopes(Scope scope, Scope... more) {
            scopes.add(scope);
            scopes.addAll(Arrays.asList(more));
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(email, scopes);
        }
    }
}
