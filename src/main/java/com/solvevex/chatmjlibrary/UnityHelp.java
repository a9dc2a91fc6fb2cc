/*
 * Bridges the game engine side and the chat SDK. A listener handed out by getOnUnitDataListener
 * receives JSON strings and reads their numeric type, then switchUnityEven re-publishes each
 * recognised type on RxBus under a type/tag pair, either as a typed object or as raw JSON. Show
 * and hide requests go through a handler bound to the main looper, so ChatSdk.showView and
 * hideView run on the main thread whatever thread calls showChatView or hiddenChatView. The
 * listener's boolean result tells the caller whether the message was handled here.
 */
package com.solvevex.chatmjlibrary;

import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.solvevex.baseLibrary.app.AppHandler;
import com.solvevex.baseLibrary.event.RxBus;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.chatmjlibrary.unity.UnityData;
import com.solvevex.chatmjlibrary.unity.UnityEvent;
import com.solvevex.commonLibrary.unity.CommonUnityData;
import com.solvevex.commonLibrary.unity.CommonUnityHelp;
import com.solvevex.commonLibrary.unity.UnityEvenData;

public class UnityHelp {
    private static final String TAG = "UnityHelp";
    public static final String DEBUG_SEND_TAG = "DEBUG_SEND_TAG_UnityHelp";
    public static final String DEBUG_SEND_TYPE = "DEBUG_SEND_TYPE_UnityHelp";

    /**
     * Message codes for appHandler; each what value maps to one ChatSdk call in handleMessage.
     */
    private static final int SHOW_VIEW = 1;
    private static final int HIDDEN_VIEW = 2;


    /**
     * Created at class load and bound to the main looper, so messages are handled in send order on
     * the main thread; a show followed quickly by a hide is applied in that order.
     */
    private static AppHandler appHandler = new AppHandler(Looper.getMainLooper(), null) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Codes other than the two constants fall through and are ignored.
            switch (msg.what) {
                case SHOW_VIEW:
                    ChatSdk.getInstance().showView();
                    break;
                case HIDDEN_VIEW:
                    ChatSdk.getInstance().hideView();
                    break;
            }
        }
    };

    /**
     * 显示聊天界面
     */
    public static void showChatView() {
        if (appHandler != null) {
            // Logs the caller's thread name, which may differ from the main thread where showView
            // actually runs.
            AppLog.d(TAG, "----------showChatView----->", Thread.currentThread().getName());
            // Returns at once; the view changes later, when the main looper processes the message.
            appHandler.sendEmptyMessage(SHOW_VIEW);
        }
    }

    public static void hiddenChatView() {
        if (appHandler != null) {
            appHandler.sendEmptyMessage(HIDDEN_VIEW);
        }
    }

    private static CommonUnityHelp.OnUnitDataListener onUnitDataListener = new CommonUnityHelp.OnUnitDataListener() {
        @Override
        public boolean onUnityData(String jsonData) {
            try {
                AppLog.i(TAG, "--sendMessageToNative--->", jsonData);
                Gson gson = new Gson();
                // This first pass reads only the shared base fields to learn the type, and
                // switchUnityEven parses the full JSON again per type. Gson returns null for empty
                // input, so the next line then throws and control ends in the catch below.
                CommonUnityData.BaseUnityData unityData = gson.fromJson(jsonData, CommonUnityData.BaseUnityData.class);
                AppLog.i(TAG, "--sendMessageToNative--->", unityData.getType());
                // Only positive types are dispatched; zero or negative values are logged and
                // reported as unhandled.
                if (unityData.getType() > 0) {
                    return switchUnityEven(unityData.getType(), jsonData);
                } else {
                    AppLog.e(TAG, "没有正确的数据类型");
                }
            } catch (Throwable throwable) {
                // Any exception from parsing or dispatch is swallowed here, and the message is
                // reported as unhandled by the false below.
                throwable.printStackTrace();
                AppLog.e(TAG, "unity消息解析失败:", jsonData);
            }
            return false;
        }
    };

    public static CommonUnityHelp.OnUnitDataListener getOnUnitDataListener() {
        return onUnitDataListener;
    }


    /**
     * Returns true only when a matching event was posted. It returns false for a null type, empty
     * JSON, an unmapped type, or the types that are not forwarded.
     */
    private static boolean switchUnityEven(Integer type, String jsonData) {
        if (type != null && !TextUtils.isEmpty(jsonData)) {
            Gson gson = new Gson();
            // One wrapper per message; depending on the branch it carries a typed object, the raw
            // JSON, or nothing.
            UnityEvenData sendData = new UnityEvenData();
            // This valueOf takes the integer code; a null result means the code has no DataType
            // constant, and the message falls to the else branch.
            UnityData.DataType dataType = UnityData.DataType.valueOf(type);
            if (dataType != null) {
                switch (dataType) {
                    // Typed branches parse the whole JSON into the type's own class, so
                    // subscribers receive fields beyond the base ones.
                    case PrivateChat:
                        UnityData.PrivateChat privateChat = gson.fromJson(jsonData, UnityData.PrivateChat.class);
                        sendData.setBaseUnityData(privateChat);
                        RxBus.getInstance().post(UnityEvent.EventType.PRIVATE_CHAT, UnityEvent.EventTag.PRIVATE_CHAT, sendData);
                        break;
                    case G2S_ChangeChanel:
                        UnityData.CSChangeChannel csChangeChannel = gson.fromJson(jsonData, UnityData.CSChangeChannel.class);
                        sendData.setBaseUnityData(csChangeChannel);
                        RxBus.getInstance().post(UnityEvent.EventType.G2S_CHANGE_CHANEL, UnityEvent.EventTag.G2S_CHANGE_CHANEL, sendData);
                        break;
                    // These two types are not posted, and the false result tells the caller the
                    // message was not consumed here.
                    case ChatMSg:
                    case AddTeam:
                        return false;
                    // These types are forwarded unparsed under a string-keyed pair, so the
                    // subscriber must parse the JSON itself, and its type and tag strings must
                    // match these exactly.
                    case TeamStatus:
                    case InviteTeam:
                    case PrayMssage:
                    case ShareProp:
                    case CurrentChips:
                    case PrayStatus:
                    case G2S_SyncTeamInfo:
                        sendData.setJsonData(jsonData);
                        RxBus.getInstance().post("poi_module_UNITY_EVENT_TYPE", "poi_module_UNITY_EVENT_TAG", sendData);
                        break;
                    // Same raw forwarding as above, but under the coe pair.
                    case G2S_SendCoeLocation:
                    case G2S_SendCoeRecord:
                        sendData.setJsonData(jsonData);
                        RxBus.getInstance().post("coe_module_UNITY_EVENT_TYPE", "coe_module_UNITY_EVENT_TAG", sendData);
                        break;
                    case G2S_ReqReport:
                        UnityData.ReqReport reqReport = gson.fromJson(jsonData, UnityData.ReqReport.class);
                        sendData.setBaseUnityData(reqReport);
                        RxBus.getInstance().post(UnityEvent.EventType.G2S_REQ_REPORT, UnityEvent.EventTag.G2S_REQ_REPORT, sendData);
                        break;
                    // Posts the wrapper with no data set; the event alone is the request.
                    case G2S_GetAllChannel:
                        RxBus.getInstance().post(UnityEvent.EventType.G2S_GET_ALL_CHANNEL, UnityEvent.EventTag.G2S_GET_ALL_CHANNEL, sendData);
                        break;
                    case G2S_GetPreviewMsg:
                        UnityData.GetPreviewMsg getPreviewMsg = gson.fromJson(jsonData, UnityData.GetPreviewMsg.class);
                        sendData.setBaseUnityData(getPreviewMsg);
                        RxBus.getInstance().post(UnityEvent.EventType.G2S_GET_PREVIEW_MSG, UnityEvent.EventTag.G2S_GET_PREVIEW_MSG, sendData);
                        break;
                    // Reached for DataType constants not listed above.
                    default:
                        AppLog.e(TAG, "未知的unity数据类型", type, jsonData);
                        return false;
                }
                // Each branch that breaks out of the switch has posted exactly one event.
                return true;
            } else {
                AppLog.e(TAG, "未知的unity数据类型", type, jsonData);
            }
        }
        return false;
    }


}
