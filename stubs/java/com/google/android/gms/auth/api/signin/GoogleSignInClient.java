// Stand-in for GMS com.google.android.gms.auth.api.signin.GoogleSignInClient: the sign-in Intent
// opens the stand-in sign-in screen (standin.signin.SignInActivity).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.tasks.Task;

import standin.gms.DoneTask;
import standin.signin.SignInActivity;
import standin.signin.SignInQueue;

public class GoogleSignInClient {
    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    public Intent getSignInIntent() {
        return SignInActivity.intent(context, SignInQueue.GOOGLE);
    }

    /**
     * Only clears the cached account and hands back an already complete task; GMS signs out
     * asynchronously.
     */
    public Task<Void> signOut() {
        Log.i("GoogleSignIn", "signOut " + GoogleSignIn.lastAccount);
        GoogleSignIn.lastAccount = null;
        return DoneTask.of(null);
    }
}
