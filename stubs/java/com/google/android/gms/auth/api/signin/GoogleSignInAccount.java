// Stand-in for GMS com.google.android.gms.auth.api.signin.GoogleSignInAccount: the account a
// queued stand-in sign-in answers with (id = the queued user id).
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

import standin.signin.SignInQueue;

public class GoogleSignInAccount {
    private final String id;
    private final String idToken;

    GoogleSignInAccount(String id, GoogleSignInOptions options) {
        this.id = id;
        this.idToken = options != null && options.serverClientId != null ? SignInQueue.token(SignInQueue.GOOGLE, id) : null;
    }

    public String getId() {
        return id;
    }

    public String getIdToken() {
        return idToken;
    }

    /**
     * The names come from the id (given name is the id, family name is always "Tester"), not from
     * a Google profile.
     */
    public String getGivenName() {
        return id;
    }

    public String getFamilyName() {
        return "Tester";
    }

    public String getDisplayName() {
        return id + " Tester";
    }

    public Uri getPhotoUrl() {
        return null;
    }
}
