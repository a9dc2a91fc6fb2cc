package com.talvilin.myotheractivity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.talvilin.commonsdk.MGP;
import com.talvilin.commonsdk.app.MgActivityPtr;
import com.talvilin.commonsdk.config.SDKErr;
import com.talvilin.commonsdk.error.CommonSdkError;
import com.talvilin.commonsdk.unity.BaseUnityMsgManager;
import com.solvevex.baseLibrary.app.BaseActivity;
import com.platinmods.PMLauncher;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the Unity player as its whole content view and forwards lifecycle, input, memory and
 * permission events to it and to the SDK activity hub.
 */
public class MainActivity extends BaseActivity {
    /**
     * Static so onUnityTouchEvent can reach the player. It stays null until onCreate runs, and
     * only onUnityTouchEvent checks for that.
     */
    public static UnityPlayer mUnityPlayer;

    /**
     * Offset added to caller request codes. It keeps them apart from other codes, so the result
     * handlers can recognise and strip it.
     */
    private static final int REQUEST_PERMISSION_CODE = 300;
    /**
     * 是否把 touch 事件发给 Unity
     */
    public static boolean onUnityTouchEvent(MotionEvent event) {
        // Can be called before onCreate has created the player; in that case the event counts as
        // not consumed.
        if(mUnityPlayer == null) {
            return false;
        }
        return mUnityPlayer.injectEvent(event);
    }

    private static final String TAG = "UnityResultActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        PMLauncher.init(this);
        super.onCreate(savedInstanceState);
        // Created after super.onCreate so the activity is initialised before the player is built
        // from it.
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
        // The SDK hub receives onCreate only once the player view is in place, so it sees a fully
        // set-up activity.
        MgActivityPtr.getInstance().onCreate(savedInstanceState, this);
        BaseUnityMsgManager.mainActivity = this;

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Without this the player would not learn of rotation or size changes, because the
        // activity handles them itself.
        mUnityPlayer.configurationChanged(newConfig);
        Log.d(TAG,"------------------onConfigurationChanged------------------------");
    }
    @Override
    protected void onStart() {
        super.onStart();
        MgActivityPtr.getInstance().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG,"------------------onResume------------------------");
        mUnityPlayer.resume();
        MgActivityPtr.getInstance().onResume();
        MGP.refreshTime();
    }

    @Override
    protected void onPause() {
        // The SDK is told about the pause before super.onPause. onStop likewise pauses the player
        // before calling super.
        MgActivityPtr.getInstance().onPause();
        super.onPause();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the critical level frees Unity memory. Milder trim levels are left to the base
        // class.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
            Log.d(TAG,"------------------lowMemory------------------------");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty result, such as a cancelled dialog, reports nothing back to Unity.
        if (grantResults.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                int grantResult = grantResults[i];
                String permission = permissions[i];
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    onFailurePermissions(requestCode,permission);
                } else {
                    onSuccessPermissions(requestCode,permission);
                }
            }
        }
    }

    /**
     * Handles only codes above the offset and recovers the caller's message id. For example, 305
     * gives id 5. Caller code 0 becomes 300, which is not above the offset, so it is never
     * reported.
     */
    public void onFailurePermissions(int requestCode,String permission) {
        // 只处理经 requestPermissions 加上偏移量的请求码
        if(requestCode > REQUEST_PERMISSION_CODE) {

            CommonSdkError commonSdkError = CommonSdkError.getError(SDKErr.NONE);
            commonSdkError.setCommonErrorMsg("权限申请失败");
            String jsonStrData = BaseUnityMsgManager.commonError2Result(commonSdkError).toJsonString();
            // Unity matches the reply to its request by the message id added here.
            BaseUnityMsgManager.onRequestPermissionsFail(BaseUnityMsgManager.addMsgId(jsonStrData, requestCode - REQUEST_PERMISSION_CODE));
        }
    }
    public void onSuccessPermissions(int requestCode,String permission) {
        if(requestCode > REQUEST_PERMISSION_CODE) {
            CommonSdkError commonSdkError = CommonSdkError.getError(SDKErr.NONE);
            commonSdkError.setCommonErrorMsg("权限申请成功");
            String jsonStrData = BaseUnityMsgManager.commonError2Result(commonSdkError).toJsonString();
            BaseUnityMsgManager.onRequestPermissions(BaseUnityMsgManager.addMsgId(jsonStrData, requestCode - REQUEST_PERMISSION_CODE));
        }
    }


    /**
     * Reports every permission on its own, so one call can fire several callbacks. Permissions
     * already granted are answered at once, and only the others go to the system dialog. An empty
     * array does nothing.
     */
    public void requestPermissions(int requestCode,String[] permissions) {
        List<String> requestPermissions = new ArrayList<>();

        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions.add(permission);
            }else {
                // The offset is added here so this call passes the same check as a system result.
                onSuccessPermissions(requestCode + REQUEST_PERMISSION_CODE, permission);
            }
        }

        // No system dialog is shown when every permission is already granted.
        if (!requestPermissions.isEmpty()) {
            ActivityCompat.requestPermissions(this, requestPermissions.toArray(new String[requestPermissions.size()]), requestCode + REQUEST_PERMISSION_CODE);
        }
    }
    public void requestPermissions(int requestCode,String permissions) {
          requestPermissions(requestCode, new String[]{permissions});
    }

    public boolean checkPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        Log.d(TAG,"------------------onTouchEvent------------------------");
        return mUnityPlayer.injectEvent(ev);
    }

    @Override
    public boolean onGenericMotionEvent(final MotionEvent event) {
        Log.d(TAG,"------------------onGenericMotionEvent------------------------");
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, final KeyEvent msg) {
        Log.d(TAG,"------------------onKeyDown------------------------");
        return mUnityPlayer.injectEvent(msg);
    }

    @Override
    public boolean onKeyUp(int keyCode, final KeyEvent msg) {
        Log.d(TAG,"------------------onKeyUp------------------------");
        return mUnityPlayer.injectEvent(msg);
    }

    /**
     * ☻ ACTION_MULTIPLE 事件直接交给 Unity 处理。
     *
     * @param event
     * @return
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Log.d(TAG,"------------------dispatchKeyEvent------------------------");
        // ACTION_MULTIPLE never reaches onKeyDown or onKeyUp, so it is injected here. All other
        // key events go through normal dispatch into those handlers.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE) {
            return mUnityPlayer.injectEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
        Log.d(TAG,"------------------onLowMemory------------------------");
    }

    @Override
    protected void onStop() {
        Log.d(TAG,"------------------onStop------------------------");
        mUnityPlayer.pause();
        MgActivityPtr.getInstance().onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        MgActivityPtr.getInstance().onDestroy();
        // A restart creates the next MainActivity before this one is destroyed; its player stays.
        if (mUnityPlayer != null && mUnityPlayer.getContext() == this) {
            mUnityPlayer.destroy();
            mUnityPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MgActivityPtr.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(true);
        Log.d(TAG,"------------------windowFocusChanged------------------------");
    }
}
