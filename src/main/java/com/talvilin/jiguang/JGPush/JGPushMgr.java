/*
 * Wraps the EngageLab push SDK's tag and registration calls in static methods. Each method passes
 * the Activity stored by JiguangSdk.init as the SDK context, so a JiguangSdk must have been
 * constructed and initialized first. The tag calls return nothing here. Their results arrive later
 * in UserReceiver.onTagMessage, which reports each result's sequence number.
 */
package com.talvilin.jiguang.JGPush;

import com.engagelab.privates.core.api.MTCorePrivatesApi;
import com.engagelab.privates.push.api.MTPushPrivatesApi;
import com.talvilin.jiguang.JiguangSdk;
import com.solvevex.baseLibrary.log.AppLog;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JGPushMgr {
    public static final String TAG = "JGPushMgr";

    /**
     * Sequence numbers sent with each tag request. UserReceiver forwards the sequence as
     * "tagType", so Unity can tell which request a result answers. The four values must stay
     * distinct.
     */
    public static int _addTag_sequence = 1;
    public static int _cleanTag_sequence = 2;
    public static int _deleteTag_sequence = 3;
    public static int _getTag_sequence = 4;

    public static String getRegistrationId() {
        String rid = MTCorePrivatesApi.getRegistrationId(JiguangSdk.getInstance().getActivity());
        AppLog.e(TAG, "rid: " + rid);
        return rid;
    }

    public static void configUserLanguage(String language)  {
        MTPushPrivatesApi.configUserLanguage(JiguangSdk.getInstance().getActivity(), language);
    }


    public static void addTag(String[] tags){
        MTPushPrivatesApi.addTag(JiguangSdk.getInstance().getActivity(),_addTag_sequence,tags);
    }

    public static void deleteAllTag(){
        MTPushPrivatesApi.deleteAllTag(JiguangSdk.getInstance().getActivity(),_cleanTag_sequence);
    }

    public static void deleteTag(String[] tags){
        MTPushPrivatesApi.deleteTag(JiguangSdk.getInstance().getActivity(),_deleteTag_sequence,tags);
    }

    public static void queryAllTag(){
        MTPushPrivatesApi.queryAllTag(JiguangSdk.getInstance().getActivity(),_getTag_sequence);
    }

    /**
     * Copies the array in order into {"tags":[...]}. tags must be non-null, because a null array
     * throws NullPointerException at tags.length.
     */
    public static JSONObject returnTagsJson(String[] tags){
        AppLog.e(TAG, "returnTagsJson tags: " + Arrays.toString(tags));
        JSONObject jsonObject = new JSONObject();

        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0; i < tags.length; i++) {
                jsonArray.put(tags[i]);
            }
            AppLog.e(TAG, "returnTagsJson jsonArray: " + jsonArray.toString());
            jsonObject.put("tags", jsonArray);

        } catch (JSONException e) {
            // If put fails, the object is still returned but has no "tags" key.
            e.printStackTrace();
        }
        return jsonObject;
    }


}
