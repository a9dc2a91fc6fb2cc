/*
 * Activity that hosts a UnityPlayer as its whole content, forwards input, memory, configuration
 * and lifecycle events to it, and also relays lifecycle events and results to MgActivityPtr. It
 * keeps a static soft reference to itself so other code can reach the current instance. It also
 * requests runtime permissions on Unity's behalf: request codes are shifted up by
 * REQUEST_PERMISSION_CODE, and grant or deny results become JSON messages carrying the caller's
 * code as the message id, sent back through BaseUnityMsgManager.
 */
package com.talvilin.commonsdk.app;

import android.app.Activity;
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

import com.talvilin.commonsdk.config.SDKErr;
import com.talvilin.commonsdk.error.CommonSdkError;
import com.talvilin.commonsdk.unity.BaseUnityMsgManager;
import com.unity3d.player.UnityPlayer;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class UnityResultActivity extends Activity {
    private static final String TAG = "UnityResultActivity";
    // Setup activity layout
    @Override protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();

        // Replaced on each onCreate, so getActivity returns the most recently created instance
        // while memory allows.
        softReference = new SoftReference<>(this);
        MgActivityPtr.getInstance().onCreate(savedInstanceState,this);
    }


    /**
     * Returns null before the first onCreate or after the garbage collector cleared the soft
     * reference; the reference is not cleared in onDestroy.
     */
    public static UnityResultActivity getActivity() {
        if(softReference == null){
            return null;
        }
        return softReference.get();
    }

    private static SoftReference<UnityResultActivity> softReference;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MgActivityPtr.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // MgActivityPtr is told first, then the Unity player is destroyed, and the activity itself
        // last.
        MgActivityPtr.getInstance().onDestroy();
        mUnityPlayer.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        MgActivityPtr.getInstance().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Unity resumes before the SDKs get onResume, the reverse of onStop, where the SDKs stop
        // before Unity pauses.
        mUnityPlayer.resume();
        MgActivityPtr.getInstance().onResume();

    }

    @Override
    protected void onStart() {
        super.onStart();
        MgActivityPtr.getInstance().onStart();


    }

    @Override
    protected void onStop() {
        MgActivityPtr.getInstance().onStop();
        // Paused in onStop, as MainActivity does, so the game keeps running under the chat.
        mUnityPlayer.pause();
        super.onStop();
    }

    // Low Memory Unity
    @Override  public void onLowMemory()
    {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
        Log.d(TAG, "--------MainActivity----------onLowMemory------------------------");
    }

    // Trim Memory Unity
    @Override public void onTrimMemory(int level)
    {
        super.onTrimMemory(level);
        // Only the critical running level reaches Unity; other trim levels are ignored.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL)
        {
            mUnityPlayer.lowMemory();
            Log.d(TAG, "--------MainActivity----------lowMemory------------------------");
        }
    }

    // Pass configuration changes on to Unity
    @Override public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
        Log.d(TAG, "--------MainActivity----------onConfigurationChanged------------------------");
    }

    // Notify Unity of the focus change.
    @Override public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(true);
        Log.d(TAG, "--------MainActivity----------windowFocusChanged------------------------");
    }

    // Force injection of multiple key events into UnityPlayer
    @Override public boolean dispatchKeyEvent(KeyEvent event)
    {
        Log.d(TAG, "--------MainActivity----------dispatchKeyEvent------------------------");
        // Only ACTION_MULTIPLE events are injected here; single presses reach Unity through
        // onKeyDown and onKeyUp below.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    // Pass any events not handled by (unfocused) views straight to UnityPlayer
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {

        Log.d(TAG, "--------MainActivity----------onKeyDown------------------------");
        // super.onKeyDown is not called, so the activity's own key handling is bypassed and the
        // return value is whatever Unity reports.
        return mUnityPlayer.injectEvent(event);
    }
    @Override public boolean onKeyUp(int keyCode, KeyEvent event) {

        Log.d(TAG, "--------MainActivity----------onKeyUp------------------------");
        return mUnityPlayer.injectEvent(event);
    }

    @Override public boolean onTouchEvent(MotionEvent event) {

        Log.d(TAG, "--------MainActivity----------onTouchEvent------------------------");
        return mUnityPlayer.injectEvent(event);}

    @Override public boolean onGenericMotionEvent(MotionEvent event)
    {
        Log.d(TAG, "--------MainActivity----------onGenericMotionEvent------------------------");
        return mUnityPlayer.injectEvent(event);
    }


    protected UnityPlayer mUnityPlayer;

    
    /**
     * Offset added to caller request codes so permission results for Unity can be told apart:
     * caller code 5 is sent as 305 and reported back with message id 5.
     */
    private static final int REQUEST_PERMISSION_CODE = 300;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array (an interrupted request) reports nothing; otherwise each
        // permission is reported separately through its own grant or deny callback.
        if (grantResults.length> 0) {
            for (int i = 0; i < grantResults.length; i++) {
                int result = grantResults[i];
                String permission = permissions[i];
                if (result == PackageManager.PERMISSION_DENIED) {//授权失败回调
                    onFailurePermissions(requestCode, permission);
                } else {//授权成功回调
                    onSuccessPermissions(requestCode, permission);
                }
            }
        }
    }

    // Reports a granted permission to Unity
    public void onSuccessPermissions(int requestCode ,String permission) {
        // Only codes above the offset are reported, so a caller using code 0 (sent as 300) gets no
        // message; the message id is the code minus the offset.
        if(requestCode> REQUEST_PERMISSION_CODE) {
            CommonSdkError commonSdkError = CommonSdkError.getError(SDKErr.NONE);
            commonSdkError.setCommonErrorMsg("权限申请成功");
            // Built from a NONE error with a success text, converted to JSON and tagged with the
            // caller's original code as its id.
            String msg = BaseUnityMsgManager.addMsgId(BaseUnityMsgManager.commonError2Result(commonSdkError).toJsonString(),requestCode-REQUEST_PERMISSION_CODE);
            BaseUnityMsgManager.onRequestPermissions(msg);
        }
    }

    // Reports a denied permission to Unity
    public void onFailurePermissions(int requestCode ,String permission) {
        if(requestCode> REQUEST_PERMISSION_CODE){
            CommonSdkError commonSdkError = CommonSdkError.getError(SDKErr.NONE);
            commonSdkError.setCommonErrorMsg("权限申请失败");
            // Same message shape as on success; only the text and the BaseUnityMsgManager callback
            // differ.
            String msg = BaseUnityMsgManager.addMsgId(BaseUnityMsgManager.commonError2Result(commonSdkError).toJsonString(),requestCode-REQUEST_PERMISSION_CODE);
            BaseUnityMsgManager.onRequestPermissionsFail(msg);
        }
    }

    // Returns true when the permission is not granted yet
    public boolean checkPermission(String permission){
        int status = ContextCompat.checkSelfPermission(this, permission);
        return status != PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermissions(int requestCode,String permission){
        requestPermissions(requestCode,new String[]{permission});
    }
    /**
     * Permissions already granted are reported as successes at once, one message each, and only
     * the rest go into a single system request; if every one is granted, no dialog is shown.
     */
    public void requestPermissions(int requestCode,String[] permissions){

        List<String> denyPermissions = new ArrayList<>();
        for(String permission : permissions){
            if(ContextCompat.checkSelfPermission(this,permission) != PackageManager.PERMISSION_GRANTED){
                denyPermissions.add(permission);
            }else{
                // The offset is added here too, so onSuccessPermissions applies the same above-300
                // rule and strips it back to the caller's code.
                onSuccessPermissions(requestCode+ REQUEST_PERMISSION_CODE,permission);
            }
        }
        if(!denyPermissions.isEmpty()){
            ActivityCompat.requestPermissions(this,denyPermissions.toArray(new String[denyPermissions.size()]),requestCode+ REQUEST_PERMISSION_CODE);
        }

    }
}
