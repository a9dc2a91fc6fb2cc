/*
 * Static entry points for Unity that turn string arguments, mostly JSON parsed with Gson, into
 * calls on the AiHelpSdk singleton, so that instance must already exist. Most entry points catch
 * and print any Throwable, but showAIHelp and the FAQ and conversation calls do not.
 */
package com.talvilin.customer.unity;

import com.google.gson.Gson;
import com.talvilin.commonsdk.unity.BaseUnityMsgManager;
import com.talvilin.customer.AiHelpSdk;
import com.talvilin.customer.data.HelpData;
import com.talvilin.customer.data.ShowAIHelpData;
import com.solvevex.baseLibrary.log.AppLog;

public class AIUnityManager  extends BaseUnityMsgManager {
    private static final String TAG = "AIUnityManager";

    public static void showAIHelp(String jsonObject){
        AppLog.e(TAG,"-----showAIHelp-------->",jsonObject);
        Gson gson = new Gson();
        // Gson fills entranceId and welcomeMessage from matching JSON keys; absent keys stay null,
        // which showAIHelp treats as empty.
        ShowAIHelpData data = gson.fromJson(jsonObject, ShowAIHelpData.class);
        AiHelpSdk.getAiHelpSdk().showAIHelp(data);
    }

    public static void showAllFAQSections(){
        AiHelpSdk.getAiHelpSdk().showAllFAQSections();
    }

    public static void showAlwaysHuman(String bValue){
        AppLog.e(TAG,"-----showAlwaysHuman-------->",bValue);
        boolean isShowHuman = false;
        try{
            // parseBoolean is true only for "true" in any letter case, while "1", "yes" or null
            // give false.
            isShowHuman = Boolean.parseBoolean(bValue);
            AiHelpSdk.getAiHelpSdk().showAlwaysHuman(isShowHuman);
        }catch (Throwable ex) {
            ex.printStackTrace();
        }
    }
    public static void showConversation(){
        AiHelpSdk.getAiHelpSdk().showConversation();
    }

    public static void updateLanguage(String jsonObject){
        try{
            Gson gson = new Gson();
            HelpData helpData = gson.fromJson(jsonObject, HelpData.class);
            AiHelpSdk.getAiHelpSdk().updateLanguage(helpData);
        }catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    public static void updateUserInfo(String jsonObject){
        AppLog.e(TAG,"----updateUserInfo--------->",jsonObject);

        try{
            Gson gson = new Gson();
            HelpData helpData = gson.fromJson(jsonObject, HelpData.class);
            AiHelpSdk.getAiHelpSdk().updateUserInfo(helpData);
        }catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs the base class handling first and then starts AIHelp through agreePrivacyPolicy; any
     * failure there is printed, not rethrown.
     */
    @Override
    public void doAgreePrivacyPolicy() {
        super.doAgreePrivacyPolicy();

        AppLog.e(TAG,"------doAgreePrivacyPolicy-------");
        try{
            AiHelpSdk.getAiHelpSdk().agreePrivacyPolicy();
        }catch (Throwable ex) {
            ex.printStackTrace();
        }
    }
}
