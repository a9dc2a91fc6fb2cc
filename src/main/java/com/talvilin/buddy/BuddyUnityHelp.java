/*
 * Receives JSON messages from Unity for the friend module and routes them. The listener returned
 * by getOnUnitDataListener reads the common type field. switchUnityEven maps that type to a
 * UnityData.DataType, deserialises the message into that case's class and posts it on RxBus under
 * a matching event type and tag. showFriendView and hideFriendView send codes to a main-looper
 * handler, which calls BuddySdk.showView or hideView on the main thread. The listener returns true
 * only when a message was dispatched.
 */
package com.talvilin.buddy;

import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.talvilin.buddy.unity.UnityData;
import com.talvilin.buddy.unity.UnityEvent;
import com.solvevex.baseLibrary.app.AppHandler;
import com.solvevex.baseLibrary.event.RxBus;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.commonLibrary.unity.CommonUnityData;
import com.solvevex.commonLibrary.unity.CommonUnityHelp;
import com.solvevex.commonLibrary.unity.UnityEvenData;

public class BuddyUnityHelp {

    private static final String TAG = "UnityHelp";
    //显示视图
    private static final int SHOW_VIEW = 1;
    //关闭视图
    private static final int HIDDEN_VIEW = 2;

    /**
     * Overrides handleMessage directly and calls super first; codes other than SHOW_VIEW and
     * HIDDEN_VIEW are ignored.
     */
    private static AppHandler appHandler = new AppHandler(Looper.getMainLooper(), null) {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SHOW_VIEW:
                    BuddySdk.getInstance().showView();
                    break;
                case HIDDEN_VIEW:
                    BuddySdk.getInstance().hideView();
                    break;
            }
        }
    };

    /**
     * BuddySdk.initEven registers this listener through CommonUnityHelp.addListener.
     */
    private static CommonUnityHelp.OnUnitDataListener onUnitDataListener = new CommonUnityHelp.OnUnitDataListener() {

        @Override
        public boolean onUnityData(String data) {
            try {
                AppLog.i(TAG, "--sendMessageToNative--->",data);
                // Only the type field is read here; the full string is deserialised again for each
                // case inside switchUnityEven.
                CommonUnityData.BaseUnityData baseAdData = new Gson().fromJson(data, CommonUnityData.BaseUnityData.class);
                AppLog.i(TAG, "--sendMessageToNative--->",baseAdData.getType());
                // A type of zero or below is logged as invalid, and the method returns false
                // without dispatching.
                if (baseAdData.getType() > 0) {
                    return switchUnityEven(baseAdData.getType(), data);
                }
                AppLog.e(TAG, "没有正确的数据类型");
            } catch (Throwable e) {
                e.printStackTrace();
                AppLog.e(TAG, "unity消息解析失败:", data);
            }
            return false;
        }
    };


    public static CommonUnityHelp.OnUnitDataListener getOnUnitDataListener() {
        return onUnitDataListener;
    }




    //**********************在Unity中信息分发********************************/

    /**
     * 隐藏好友列表
     */
    public static void hideFriendView() {
        // Posting to the handler makes hideView run on the main thread even when this is called
        // from another thread.
        if (null != appHandler) {
            appHandler.sendEmptyMessage(HIDDEN_VIEW);
        }
    }


    /**
     * 显示好友列表
     */
    public static void showFriendView() {
        if (null != appHandler) {
            // Logs the calling thread's name before handing the work to the main looper.
            AppLog.d(TAG, "----------showFriendView----->",Thread.currentThread().getName());
            appHandler.sendEmptyMessage(SHOW_VIEW);
        }
    }


    private static boolean switchUnityEven(Integer commonType, String json) {
        // A null type or empty JSON is rejected up front with false.
        if (null != commonType && !TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            UnityEvenData unityEvenData = new UnityEvenData();
            // When valueOf yields null for a code, the message falls through to return false.
            UnityData.DataType dataType = UnityData.DataType.valueOf(commonType.intValue());
            if (dataType != null) {
                // Each handled case posts once and returns true; any type not listed reaches the
                // default branch and returns false.
                switch (dataType) {
                    // Unity --》 服务
                    case G2S_RemoveFriend:
                        // The remove, add, blacklist and friend-info requests share the
                        // FSFriendOpBase shape, while the point operations and IsMyFriend use
                        // their own classes.
                        unityEvenData.setBaseUnityData(gson.fromJson(json, UnityData.FSFriendOpBase.class));
                        RxBus.getInstance().post(UnityEvent.EventType.DELETE_FRIEND, UnityEvent.EventTag.DELETE_FRIEND, unityEvenData);
                        return true;
                    case G2S_AddFriend:
                        unityEvenData.setBaseUnityData(gson.fromJson(json, UnityData.FSFriendOpBase.class));
                        RxBus.getInstance().post(UnityEvent.EventType.ADD_FRIEND, UnityEvent.EventTag.ADD_FRIEND, unityEvenData);
                        return true;
                    case IsMyFriend:
                        unityEvenData.setBaseUnityData(gson.fromJson(json, UnityData.FSData.class));
                        RxBus.getInstance().post(UnityEvent.EventType.IS_MY_FRIEND, UnityEvent.EventTag.IS_MY_FRIEND, unityEvenData);
                        return true;
                    case G2S_AddToBlackList:
                        unityEvenData.setBaseUnityData(gson.fromJson(json, UnityData.FSFriendOpBase.class));
                        RxBus.getInstance().post(UnityEvent.EventType.ADD_TO_BLACK_LIST, UnityEvent.EventTag.ADD_TO_BLACK_LIST, unityEvenData);
                        return true;
                    case G2S_RemoveFromBlackList:
                        unityEvenData.setBaseUnityData(gson.fromJson(json, UnityData.FSFriendOpBase.class));
                        RxBus.getInstance().post(UnityEvent.EventType.REMOVE_FROM_BLACKLIST, UnityEvent.EventTag.REMOVE_FROM_BLACKLIST, unityEvenData);
                        return true;
                    case G2S_GetFriendInfo:
                        unityEvenData.setBaseUnityData(gson.fromJson(json, UnityData.FSFriendOpBase.class));
                        RxBus.getInstance().post(UnityEvent.EventType.GET_FRIEND_INFO, UnityEvent.EventTag.GET_FRIEND_INFO, unityEvenData);
                        return true;
                    case G2S_GiveFriendPoint:
                        unityEvenData.setBaseUnityData(gson.fromJson(json, UnityData.FSGiveFriendPoint.class));
                        RxBus.getInstance().post(UnityEvent.EventType.GIVE_FRIEND_POINT, UnityEvent.EventTag.GIVE_FRIEND_POINT, unityEvenData);
                        return true;
                    case G2S_GainFriendPoint:
                        unityEvenData.setBaseUnityData(gson.fromJson(json, UnityData.FSGainFriendPoint.class));
                        RxBus.getInstance().post(UnityEvent.EventType.GAIN_FRIEND_POINT, UnityEvent.EventTag.GAIN_FRIEND_POINT, unityEvenData);
                        return true;
                    case G2S_OneKeyGiveAndGainFriendPoint:
                        unityEvenData.setBaseUnityData(gson.fromJson(json, UnityData.FSOneKeyGiveAndGainFriendPoint.class));
                        RxBus.getInstance().post(UnityEvent.EventType.ONE_KEY_GIVE_AND_GAIN_FRIEND_POINT, UnityEvent.EventTag.ONE_KEY_GIVE_AND_GAIN_FRIEND_POINT, unityEvenData);
                        return true;
                    case G2S_SyncFriendPointInfo:
                        unityEvenData.setBaseUnityData(gson.fromJson(json, UnityData.FSFriendPointInfo.class));
                        RxBus.getInstance().post(UnityEvent.EventType.SYNC_FRIEND_POINT_INFO, UnityEvent.EventTag.SYNC_FRIEND_POINT_INFO, unityEvenData);
                        return true;
                    case G2S_GetAllFriend:
                        // The all-friends request is forwarded as raw JSON via setJsonData instead
                        // of as a parsed object.
                        unityEvenData.setJsonData(json);
                        RxBus.getInstance().post(UnityEvent.EventType.GET_ALL_FRIEND, UnityEvent.EventTag.GET_ALL_FRIEND, unityEvenData);
                        return true;
                    default:
                        break;
                }
            }
        }
        // Also reached for unlisted types, empty input or a null DataType, which tells the caller
        // the message was not handled here.
        return false;
    }
}
