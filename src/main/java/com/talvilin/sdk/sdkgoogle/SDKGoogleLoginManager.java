/*
 * Wraps Google Sign-In for a Unity activity. Init must run first: it builds options that request
 * the email and an ID token for the given web client id, then creates the client. Until then,
 * RequestLogin and RequestLogout return without doing anything. Login only launches the sign-in
 * screen, so its result comes back through the activity's onActivityResult. Logout signs out and,
 * when that finishes, sends "LogoutThirdSucc" through SDKEventManager with the msgId taken from
 * the caller's JSON.
 */
package com.talvilin.sdk.sdkgoogle;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.talvilin.sdk.sdkcommon.event.SDKEventManager;
import com.talvilin.sdk.sdkcommon.info.SDKBaseInfo;
import com.talvilin.sdk.sdkcommon.info.SDKErrMsgInfo;
import com.talvilin.sdk.sdkcommon.info.SDKInitInfo;
import com.talvilin.sdk.sdkcommon.info.SDKRequestLoginThirdInfo;
import com.talvilin.sdk.sdkcommon.util.SDKErrEnum;
import com.talvilin.sdk.sdkcommon.util.SDKUtil;
import com.unity3d.player.UnityPlayerActivity;

public class SDKGoogleLoginManager {

    private UnityPlayerActivity unityPlayer;

    public SDKGoogleLoginManager(UnityPlayerActivity act) {
        unityPlayer = act;
    }

    private GoogleSignInClient mGoogleSignInClient;
    public void Init(String web_client_id)
    {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(web_client_id)
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(unityPlayer, gso);
        // The returned account is not kept, so this call has no effect on later requests.
        GoogleSignIn.getLastSignedInAccount(unityPlayer);

    }

    // 请求登陆
    public void RequestLogin(SDKRequestLoginThirdInfo loginInfo)
    {
        if(mGoogleSignInClient == null) return;

        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        // 1000 is the request code the activity gets back alongside the sign-in result.
        unityPlayer.startActivityForResult(signInIntent, 1000);

    }

    // 请求注销
    public void RequestLogout(final String json)
    {
        if(mGoogleSignInClient == null) return;
        mGoogleSignInClient.signOut()
                .addOnCompleteListener(unityPlayer, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        SDKInitInfo initInfo = SDKBaseInfo.JsonString2Object(SDKInitInfo.class, json);
                        SDKErrMsgInfo errInfo = SDKUtil.GetErrString(SDKErrEnum.NONE, "gg登出成功", 0);
                        // Echoing the request's msgId lets the Unity side match this reply to its
                        // logout call.
                        errInfo.msgId = initInfo.msgId;
                        SDKEventManager.getInstance().CallEvent("LogoutThirdSucc", errInfo.toJsonString());
                    }
                });
    }


}
