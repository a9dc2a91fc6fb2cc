/*
 * Wraps the AIHelp customer-support SDK for a Unity-driven app and keeps the most recently
 * constructed instance in a static field for the Unity bridge to reach. Startup runs in order:
 * initApp stores the Application, then agreePrivacyPolicy reads the AIHelp keys from manifest
 * meta-data, initializes AIHelp and registers this object as its init callback. agreePrivacyPolicy
 * runs from initApp when the isAutoAgree flag is set, or later from outside. After AIHelp reports
 * initialization, unread-count polling and URL-click handling start, and each forwards its results
 * to Unity.
 */
package com.talvilin.customer;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.talvilin.commonsdk.BaseSdk;
import com.talvilin.commonsdk.unity.BaseUnityMsgManager;
import com.talvilin.customer.data.HelpData;
import com.talvilin.customer.data.ShowAIHelpData;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.utils.AppUtils;

import net.aihelp.config.ApiConfig;
import net.aihelp.config.UserConfig;
import net.aihelp.init.AIHelpSupport;
import net.aihelp.ui.listener.OnAIHelpInitializedCallback;
import net.aihelp.ui.listener.OnMessageCountArrivedCallback;
import net.aihelp.ui.listener.OnSpecificUrlClickedCallback;

import org.json.JSONObject;

public class AiHelpSdk implements BaseSdk, OnAIHelpInitializedCallback {

    private static final String TAG = "AiHelpSdk";
    /**
     * Set by the constructor, so it holds the last instance created and is null until one is
     * built; getAiHelpSdk returns it unchanged.
     */
    private static AiHelpSdk aiHelpSdk;
    public static AiHelpSdk getAiHelpSdk(){
        return aiHelpSdk;
    }
    private Activity _activity;
    private boolean isShowHuman;
    /**
     * Set only in initApp and read by agreePrivacyPolicy, so initApp must run first for the
     * meta-data lookups and the AIHelp init to get an application.
     */
    private Application application;

    public AiHelpSdk(){
        aiHelpSdk = this;
    }

    @Override
    public void initApp(Application application){
        this.application = application;


        Boolean isAutoAgree = AppUtils.getMetaDataBooleanFromAppication(application, "isAutoAgree");
        AppLog.e(TAG, "---isAutoAgree---",isAutoAgree);
        // With the flag set, AIHelp starts when the application is created; otherwise it waits for
        // an explicit agreePrivacyPolicy call.
        if(isAutoAgree){
            agreePrivacyPolicy();
        }

    }

    @Override
    public void init(Activity activity){
        AppLog.e(TAG,"---init---");
        _activity = activity;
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
    public void onCreate(Bundle savedInstanceState){

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Runs the same steps whatever success and errorMessage hold: it starts unread-count polling
     * and then installs the URL-click handler.
     */
    @Override
    public void onAIHelpInitialized(boolean success, String errorMessage) {
        AppLog.e(TAG,"----onAIHelpInitialized----->");
        startUnreadMessageCountPolling();

        AIHelpSupport.setOnSpecificUrlClickedCallback(new OnSpecificUrlClickedCallback() {
            @Override
            public void onSpecificUrlClicked(String url) {
                AppLog.e(TAG, "onSpecificUrlClicked url: " + url);

                // Clicked URLs go to Unity as JSON whose msgFun is aihelpSpecificUrl and whose
                // param is the URL; a failure while building or sending is only printed.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("msgFun", "aihelpSpecificUrl");
                    jsonObject.put("param", url);
                    BaseUnityMsgManager.sendMessage2UnityByProxy(String.valueOf(jsonObject));
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });

    }

    private void showAllFAQSections(int sectionType) {

    }

    public void showAllFAQSections() {

    }

    public void showConversation() {

    }

    public void showAIHelp(ShowAIHelpData data){
        AppLog.e(TAG,"----showAIHelp----->");

        // An entrance id is required: null or empty logs it and returns without showing anything.
        if(data.entranceId == null || data.entranceId.equals("")){
            AppLog.e(TAG,"entranceId Error! entranceId: " + data.entranceId);
            return;
        }
        // A non-empty welcome message needs an ApiConfig; otherwise the entrance id alone is
        // passed, so entranceId E1 with no welcomeMessage calls show with E1.
        if(data.welcomeMessage != null && !data.welcomeMessage.equals("")){
            AppLog.e(TAG,"welcomeMessage: " + data.welcomeMessage);
            ApiConfig config = new ApiConfig.Builder()
                    .setEntranceId(data.entranceId)
                    .setWelcomeMessage(data.welcomeMessage)
                    .build();

            AIHelpSupport.show(config);
        }else {
            AppLog.e(TAG,"AIHelpSupport.show");
            AIHelpSupport.show(data.entranceId);
        }
    }

    public void showAlwaysHuman(boolean bValue){
        isShowHuman = bValue;
    }

    public void startUnreadMessageCountPolling(){
        // Each count AIHelp delivers is sent to Unity under onMessageCountArrived as a decimal
        // string, so 3 becomes "3".
        AIHelpSupport.startUnreadMessageCountPolling(new OnMessageCountArrivedCallback() {

            @Override
            public void onMessageCountArrived(int msgCount) {
                AppLog.e(TAG,"onMessageCountArrived msgCount=" + msgCount);
                BaseUnityMsgManager.sendMessage2Unity("onMessageCountArrived",String.valueOf(msgCount));
            }
        });
    }

    public void updateUserInfo(HelpData helpData){
        // Copies the HelpData fields one to one into an AIHelp UserConfig, with serverID supplying
        // the server id.
        UserConfig userConfig = new UserConfig.Builder()
                .setUserId(helpData.userId)
                .setUserName(helpData.userName)
                .setUserTags(helpData.userTags)
                .setCustomData(helpData.customData)
                .setServerId(helpData.serverID).build();

        AIHelpSupport.updateUserInfo(userConfig);
    }

    public void updateLanguage(HelpData helpData){
        AIHelpSupport.updateSDKLanguage(helpData.language);
	}

    public void agreePrivacyPolicy(){
        AppLog.e(TAG,"----agreePrivacyPolicy----->");

        String appKey = AppUtils.getMetaDataFromAppication(application, "AI_HELP_APP_KEY");
        String domain = AppUtils.getMetaDataFromAppication(application, "AI_HELP_APP_DOMAIN");
        String appId = AppUtils.getMetaDataFromAppication(application, "AI_HELP_APP_ID");
        String defLanguage = AppUtils.getMetaDataFromAppication(application, "AI_HELP_DEF_LANGUAGE");

        // The meta-data values are passed as read, and the init callback is registered right after
        // init so that onAIHelpInitialized runs on this instance.
        AIHelpSupport.init(application, appKey, domain,appId,defLanguage);

        AIHelpSupport.setOnAIHelpInitializedCallback(this);

    }
}
