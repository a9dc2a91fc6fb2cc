// Stand-in for com.linecorp.linesdk.auth.LineLoginApi: the login Intent opens the stand-in
// sign-in screen (standin.signin.SignInActivity); its answer is the queued account or CANCEL.
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.LineProfile;

import standin.signin.SignInActivity;
import standin.signin.SignInQueue;

public class LineLoginApi {
    public static Intent getLoginIntent(Context context, String channelId, LineAuthenticationParams params) {
        Log.i("LineLoginApi", "getLoginIntent channel=" + channelId + " scopes=" + params.getScopes());
        return SignInActivity.intent(context, SignInQueue.LINE);
    }

    public static LineLoginResult getLoginResultFromIntent(Intent intent) {
        String userId = SignInActivity.userId(intent);
        if (userId == null) {
            return new LineLoginResult(LineApiResponseCode.CANCEL, null, null, new LineApiError("cancelled"));
        }
        return new LineLoginResult(LineApiResponseCode.SUCCESS, new LineProfile(userId),
                new LineCredential(new LineAccessToken(SignInQueue.token(SignInQueue.LINE, userId))), null);
    }
}
