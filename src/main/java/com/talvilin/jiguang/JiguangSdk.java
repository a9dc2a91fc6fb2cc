/*
 * Starts the push SDK from init and keeps the Activity that the push helper classes use as their
 * SDK context. The most recently constructed instance is exposed as a static singleton. The other
 * lifecycle hooks are empty.
 */
package com.talvilin.jiguang;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.engagelab.privates.core.api.MTCorePrivatesApi;
import com.engagelab.privates.push.api.MTPushPrivatesApi;
import com.talvilin.commonsdk.BaseSdk;
import com.talvilin.jiguang.LocalPush.LocalPushMgr;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.utils.AppUtils;

public class JiguangSdk implements BaseSdk
{
    public static final String TAG = "JiguangSdk";
    /**
     * Set by the constructor, so getInstance returns the last instance built, or null before any
     * is built.
     */
    private static JiguangSdk _m_jiguangSdk;
    /**
     * Stays null until init runs, and every JGPushMgr call passes this value to the SDK.
     */
    private Activity g_activity;
    public JiguangSdk() {
        _m_jiguangSdk = this;
    }

    public static JiguangSdk getInstance()
    {
        return _m_jiguangSdk;
    }

    public Activity getActivity()
    {
        return g_activity;
    }

    @Override
    public void init(Activity activity)
    {
        g_activity = activity;
        // The notification channel is created before the SDK's debug mode and init calls.
        LocalPushMgr.createNotificationChannel();
        // Debug mode follows the boolean application meta-data "DEBUG_OPEN".
        MTCorePrivatesApi.configDebugMode(activity, AppUtils.getMetaDataBooleanFromAppication(activity, "DEBUG_OPEN"));
        MTPushPrivatesApi.init(activity);
        boolean jg_SetConfigGoogle = AppUtils.getMetaDataBooleanFromAppication(activity, "JG_SetConfigGoogle");

        AppLog.e(TAG, "jg_SetConfigGoogle: " + jg_SetConfigGoogle);
        // testConfigGoogle runs only when the meta-data "JG_SetConfigGoogle" reads true.
        if(jg_SetConfigGoogle)
        {
            MTCorePrivatesApi.testConfigGoogle(activity, true);
        }
    }

    @Override
    public void initApp(Application application) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }
}
