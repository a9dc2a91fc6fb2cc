/*
 * Bridges Unity and the push code in both directions. Static entry points called from Unity decode
 * their JSON argument with Gson and call JGPushMgr or LocalPushMgr. Callbacks from UserReceiver go
 * back to Unity through sendMessage2Unity, tagged with a method name. Every entry point catches
 * Throwable and logs it, then returns a fallback of "", false or nothing, so failures never
 * propagate to the caller. Tag operations report their outcome asynchronously through
 * onJgPushTagsCallBack, not through a return value.
 */
package com.talvilin.jiguang;

import com.google.gson.Gson;
import com.talvilin.commonsdk.unity.BaseUnityMsgManager;
import com.talvilin.jiguang.Data.LocalPushInfoData;
import com.talvilin.jiguang.Data.TagsInfoData;
import com.talvilin.jiguang.JGPush.JGPushMgr;
import com.talvilin.jiguang.LocalPush.LocalPushMgr;
import com.solvevex.baseLibrary.log.AppLog;

public class JiguangUnityManager extends BaseUnityMsgManager {
    private static final String TAG = "JiguangUnityManager";
    /**
     * Delivers the JSON built in UserReceiver.onCustomMessage under the name "jgPushCustomInfo".
     */
    public static void jgPushCustomInfo(String content)
    {
        sendMessage2Unity("jgPushCustomInfo",content);
    }

    public static void jgPushNotiInfo(String content)
    {
        sendMessage2Unity("jgPushNotiInfo",content);
    }

    /**
     * Returns "" when anything throws, for example when no JiguangSdk has been constructed yet.
     */
    public static String jgPushGetRegid()
    {
        try{
            AppLog.e(TAG, "---jgPushGetRegid111------>");
            return JGPushMgr.getRegistrationId();
        }
        catch (Throwable throwable)
        {
            throwable.printStackTrace();
            AppLog.e(TAG, "throwable.getMessage(): " + throwable.getMessage());
            return "";
        }

    }

    /**
     * The result arrives later through onJgPushTagsCallBack with tagType 2.
     */
    public static void jgPushCleanTags()
    {
        try{
            AppLog.e(TAG, "---jgPushCleanTags111------>");
            JGPushMgr.deleteAllTag();
        }
        catch (Throwable throwable)
        {
            throwable.printStackTrace();
            AppLog.e(TAG, "throwable.getMessage(): " + throwable.getMessage());
        }
    }

    /**
     * The query result, including the tag list, arrives later through onJgPushTagsCallBack with
     * tagType 4.
     */
    public static void jgPushGetTags()
    {
        try{
            AppLog.e(TAG, "---jgPushGetTags111------>");
            JGPushMgr.queryAllTag();
        }
        catch (Throwable throwable)
        {
            throwable.printStackTrace();
            AppLog.e(TAG, "throwable.getMessage(): " + throwable.getMessage());
        }
    }
    /**
     * Carries the JSON from UserReceiver.onTagMessage, either a result or the fallback with code
     * "999".
     */
    public static void onJgPushTagsCallBack(String content)
    {
        sendMessage2Unity("onJgPushTagsCallBack",content);
    }

    /**
     * Expects input like {"tags":["vip","cn"]}. Gson returns null for a null or empty string, so
     * the toString call throws and the catch logs it. The result comes back through
     * onJgPushTagsCallBack with tagType 1.
     */
    public static void jgPushAddTags(String str)
    {
        try{
            Gson g = new Gson();
            TagsInfoData tagsInfoData = g.fromJson(str,TagsInfoData.class);
            AppLog.e(TAG, "---jgPushAddTags111------>" , tagsInfoData.toString());
            JGPushMgr.addTag(tagsInfoData.tags);
        }
        catch (Throwable throwable)
        {
            throwable.printStackTrace();
            AppLog.e(TAG, "throwable.getMessage(): " + throwable.getMessage());
        }
    }

    /**
     * Same input format as jgPushAddTags, and its result comes back with tagType 3.
     */
    public static void jgPushDeleteTags(String str)
    {
        try{
            Gson g = new Gson();
            TagsInfoData tagsInfoData = g.fromJson(str,TagsInfoData.class);
            AppLog.e(TAG, "---jgPushDeleteTags111------>" , tagsInfoData.toString());
            JGPushMgr.deleteTag(tagsInfoData.tags);
        }
        catch (Throwable throwable)
        {
            throwable.printStackTrace();
            AppLog.e(TAG, "throwable.getMessage(): " + throwable.getMessage());
        }
    }

    public static boolean jgPushRemoveLocal(String str)
    {
        try{
            AppLog.e(TAG, "---jgPushRemoveLocal111------>" , str);
            // A null or empty string cancels every local push. Otherwise the string must be an
            // integer id: "7" cancels push 7, and "abc" throws NumberFormatException, which ends
            // in false.
            if(str != null && !str.equals("")){
                return LocalPushMgr.cancelLocalPush(Integer.parseInt(str));
            }
            else{
                return LocalPushMgr.cancelAllLocalPush();
            }
        }
        catch (Throwable throwable){
            throwable.printStackTrace();
            AppLog.e(TAG, "throwable.getMessage(): " + throwable.getMessage());
            return false;
        }
    }

    /**
     * Input looks like {"title":"t","subTitle":"s","body":"b","timeInterval":10}. A missing
     * timeInterval stays 0 because Gson leaves the int at its default. The method returns
     * createPush's result, or "" on any failure.
     */
    public static String jgPushLocal(String str)
    {
        try{
            Gson g = new Gson();
            LocalPushInfoData localPushInfoData = g.fromJson(str,LocalPushInfoData.class);
            AppLog.e(TAG, "---jgPushLocal111------>" , localPushInfoData.toString());
            return LocalPushMgr.createPush(localPushInfoData.title,localPushInfoData.subTitle,localPushInfoData.body,localPushInfoData.timeInterval);
        }
        catch (Throwable throwable){
            throwable.printStackTrace();
            AppLog.e(TAG, "throwable.getMessage(): " + throwable.getMessage());
            return "";
        }
    }
}
