/*
 * Gathers user consent through Google's User Messaging Platform, then starts the event SDK. The
 * constructor registers the instance in a static field, and init stores the activity that every
 * later call uses. initUmp refreshes the consent status and shows the form when required; on
 * success or failure it runs doOtherLibInit and notifies Unity through
 * UmpUnityManager.onUmpComplete. isPrivacyOptionsRequired and showPrivacyOptionsForm support a
 * privacy settings entry point and depend on initUmp having run.
 */
package com.vellevan.ump;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.talvilin.commonsdk.BaseSdk;
import com.talvilin.commonsdk.report.SDKReportCode;
import com.talvilin.commonsdk.report.SDKReportManager;
import com.talvilin.commonsdk.sdk.SdkFactory;
import com.solvevex.baseLibrary.log.AppLog;

public class UmpSdk implements BaseSdk {

    private static final String TAG = "UmpSdk";
    /**
     * Set by the constructor, so getUmpSdk returns the most recently created instance, or null if
     * none exists.
     */
    private static UmpSdk umpSdk;

    public UmpSdk() {
        umpSdk = this;
    }

    public static UmpSdk getUmpSdk() {
        return umpSdk;
    }

    /**
     * Null until init runs; doOtherLibInit, initUmp and showPrivacyOptionsForm all use it without
     * a check.
     */
    private Activity _activity;

    /**
     * Assigned only in initUmp, so isPrivacyOptionsRequired throws a NullPointerException if
     * called before it.
     */
    private ConsentInformation consentInformation;


    /**
     * Returns quietly when the factory has no event SDK, so consent handling still finishes.
     */
    public void doOtherLibInit() {
        AppLog.e(TAG, "doOtherLibInit");
        BaseSdk eventSdk = SdkFactory.getInstance().getEventSdk();
        if (eventSdk == null) {
            return;
        }
        eventSdk.init(_activity);
    }

    @Override
    public void init(final Activity activity) {
        _activity = activity;
    }

    @Override
    public void initApp(Application app) {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

//---------------------------------以下为ump sdk集成内容---------------------------

    public void initUmp() {
        // Built with no options set.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();

        consentInformation = UserMessagingPlatform.getConsentInformation(_activity);
        // The success callback only means the status was refreshed;
        // loadAndShowConsentFormIfRequired then shows the form if needed and calls back with null
        // when nothing went wrong.
        consentInformation.requestConsentInfoUpdate(
                _activity,
                params,
                () ->
                        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                                _activity,
                                loadAndShowError -> {
                                    // Logged on every completion, including a null error after a
                                    // normal finish.
                                    AppLog.e(TAG, "loadAndShowError: " + loadAndShowError);
                                    if (loadAndShowError != null) {
                                        // Consent form could not be loaded or shown.
                                        AppLog.e(TAG, String.format("%s: %s",
                                                loadAndShowError.getErrorCode(), loadAndShowError.getMessage()));
                                        //report g_Ump_Init_Fail
                                        SDKReportManager.StartSDKStepReport(_activity, SDKReportCode.g_Ump_Init_Fail,
                                                "isPrivacyOptionsRequired: " + isPrivacyOptionsRequired()
                                                        +
                                                        "msg: " +
                                                        String.format("%s: %s",
                                                                loadAndShowError.getErrorCode(),
                                                                loadAndShowError.getMessage()));
                                    }
                                    //do others
                                    doOtherLibInit();
                                    // The consentError path ends with the same two calls, so each
                                    // way consent gathering ends triggers the event SDK start and
                                    // one onUmpComplete.
                                    UmpUnityManager.onUmpComplete();
                                }
                        ),
                        consentError -> {
                            // Consent gathering failed.
                            AppLog.e(TAG, String.format("%s: %s",
                                    consentError.getErrorCode(), consentError.getMessage()));
                            //report g_Ump_Init_Fail
                            SDKReportManager.StartSDKStepReport(_activity, SDKReportCode.g_Ump_Init_Fail,
                                    "isPrivacyOptionsRequired: " + isPrivacyOptionsRequired()
                                            +
                                            "msg: " +
                                            String.format("%s: %s",
                                                    consentError.getErrorCode(),
                                                    consentError.getMessage()));
                            //do others
                            doOtherLibInit();
                            UmpUnityManager.onUmpComplete();

                        });
    }

    /**
     * Reads the status cached by the last update; before an update completes it is not REQUIRED,
     * so this returns false.
     */
    public boolean isPrivacyOptionsRequired() {
        return consentInformation.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    public void showPrivacyOptionsForm() {
        // Posted to the UI thread because the form is shown on screen, which lets callers invoke
        // this from any thread.
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UserMessagingPlatform.showPrivacyOptionsForm(
                        _activity,
                        formError ->
                                AppLog.e(TAG, "formError: " + formError)
                );
            }
        });
    }



}
