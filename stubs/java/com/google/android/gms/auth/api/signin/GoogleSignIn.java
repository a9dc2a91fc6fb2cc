// Stand-in for GMS com.google.android.gms.auth.api.signin.GoogleSignIn: reads the stand-in sign-in
// screen's answer (a queued account, or cancelled with SIGN_IN_CANCELLED).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import standin.gms.DoneTask;
import standin.signin.SignInActivity;

public class GoogleSignIn {
    static GoogleSignInAccount lastAccount;
    private static GoogleSignInOptions lastOptions;

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        lastOptions = options;
        return new GoogleSignInClient(activity);
    }

    /**
     * Returns only the account from the last successful getSignedInAccountFromIntent in this
     * process; GMS keeps the signed-in account across app restarts.
     */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastAccount;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String userId = SignInActivity.userId(data);
        if (userId == null) {
            return DoneTask.failed(new ApiException(GoogleSignInStatusCodes.SIGN_IN_CANCELLED, "sign-in cancelled"));
        }
        lastAccount = new GoogleSignInAccount(userId, lastOptions);
        return DoneTask.of(lastAccount);
    }
}
