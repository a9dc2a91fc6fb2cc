/*
 * Static entry points that take JSON text, act through the SDK classes or the host Activity, and
 * report back through sendMessage2Unity, which delivers a method name and a string to the Unity
 * object "SDK". Request methods parse their argument with Gson into a data class. Most replies are
 * a CommonSdkError turned into JSON, with the request's msgId and sometimes a "msg" value added by
 * the JSON helpers, so each reply can be matched to its request. The shared static mainActivity
 * must be assigned before the permission and settings calls do anything; until then they do
 * nothing, or return false.
 */
package com.talvilin.commonsdk.unity;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.talvilin.commonsdk.MGP;
import com.talvilin.commonsdk.app.UnityApp;
import com.talvilin.commonsdk.config.ParameterConfig;
import com.talvilin.commonsdk.config.SDKErr;
import com.talvilin.commonsdk.data.CountryInfoData;
import com.talvilin.commonsdk.data.GetUrlData;
import com.talvilin.commonsdk.data.PermissionReqData;
import com.talvilin.commonsdk.data.SDKResultBaseData;
import com.talvilin.commonsdk.data.UserInfoData;
import com.talvilin.commonsdk.error.CommonSdkError;
import com.talvilin.commonsdk.http.TalvilinHttp;
import com.talvilin.commonsdk.report.SDKReportCode;
import com.talvilin.commonsdk.report.SDKReportManager;
import com.talvilin.commonsdk.util.AppTimeUtil;
import com.talvilin.commonsdk.util.SDKManager;
import com.solvevex.baseLibrary.language.LanguageManager;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.utils.AppInformationUitls;
import com.solvevex.baseLibrary.utils.AppUtils;
import com.talvilin.myotheractivity.MainActivity;
import com.unity3d.player.UnityPlayer;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class BaseUnityMsgManager {

    private static final String TAG = "BaseUnityMsgManager";

    /**
     * The host Activity (set by MainActivity.onCreate); the permission and settings calls go to it.
     */
    public static MainActivity mainActivity;

    /**
     * Param must parse as PermissionReqData. A parse error or no host Activity yet gives
     * false.
     */
    public static boolean CheckPermission(String Param) {
        try {
            PermissionReqData data = new Gson().fromJson(Param, PermissionReqData.class);
            // The static field is read once into a local, so the null check and the call below use
            // the same reference. A null Param makes Gson return null, and the access to
            // data.permissions then throws and is caught, giving false.
            MainActivity unityMain = mainActivity;
            if (unityMain != null) {
                return unityMain.checkPermission(data.permissions);
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * description: 读取常规存储数据
     */
    public static void GetDataEver(String Param) {
        try {
            SDKManager.LocalSaveData data = new Gson().fromJson(Param, SDKManager.LocalSaveData.class);
            String temp = SDKManager.getInstance().readFromXML(MGP.getContext(), data);
            // An empty or null read counts as a load failure, so Unity gets External_Load rather
            // than a success with an empty msg.
            if (TextUtils.isEmpty(temp)) {
                onGetData(addMsgId(CommonSdkError.getError(SDKErr.External_Load).toJson(), data.msgId));
            } else {
                temp = addMsgData(addMsgId(CommonSdkError.getError(SDKErr.NONE).toJson(), data.msgId), "msg", temp);
                onGetData(temp);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // This reply has no msgId, because the parse that supplies it may be what failed.
            onGetData(CommonSdkError.getError(SDKErr.External_Load).toJson());
        }
    }

    /**
     * description: 读取临时存储数据
     */
    public static void GetDataTemp(String Param) {
        try {
            SDKManager.LocalSaveData data = new Gson().fromJson(Param, SDKManager.LocalSaveData.class);
            // Unlike GetDataEver, an empty stored value is still reported as NONE, with the empty
            // text as "msg".
            String temp = SDKManager.getInstance().getSP(data);
            temp = addMsgData(addMsgId(CommonSdkError.getError(SDKErr.NONE).toJson(), data.msgId), "msg", temp);
            onGetData(temp);
        } catch (Throwable e) {
            e.printStackTrace();
            onGetData(CommonSdkError.getError(SDKErr.External_Save).toJson());
        }
    }

    public static String GetSysteLanguage() {

        return LanguageManager.getInstance().getSystemLanguage();
    }


    /**
     * description： 在设置界面 打开应用
     */
    public static void GotoSetting() {

        MainActivity unityMain = mainActivity;

        if (unityMain != null) {
            AppUtils.gotoAppSetting(unityMain);
        }
    }

    /**
     * description: 验证服务器时间戳
     */
    public static boolean IsTimeStampOut(String timeStamp) {
        try {
            long beforTime = Long.parseLong(timeStamp);
            long newTime = AppTimeUtil.getTime();
            // The result is true when the current time has reached or passed the given stamp. For
            // example, a stamp of 100 and a time of 150 give 50, so true. A stamp of 200 at time
            // 150 gives -50, so false. Both values must use the units of AppTimeUtil.getTime.
            long tempTime = newTime - beforTime;

            if (tempTime >= 0) {//超时
                AppLog.e(TAG, "MainActivity:IsTimeStampOut-验证的时间戳已经过期" + (-tempTime) + "秒");
                return true;
            }
            AppLog.e(TAG, "MainActivity:IsTimeStampOut-验证的时间戳还差" + (tempTime) + "秒才过期");
            return false;
        } catch (Throwable e) {
            e.printStackTrace();
            // Text that is not a number lands here, and the caller gets false as well as an error
            // message sent to onGetData.
            onGetData(CommonSdkError.getError(SDKErr.External_Save).toJson());
            return false;
        }
    }

    public static void MSDKInit(String Param) {

        // Replays the init outcome stored in UnityApp. If both a failure and a success are stored,
        // both messages are sent, failure first. If neither is stored, nothing is sent.
        if (UnityApp.getUnityApp() != null) {

            CommonSdkError error = UnityApp.getUnityApp().getFailError();
            if (error != null) {
                onInitFail(commonError2Result(error).toJsonString());
            }
            CommonSdkError succ = UnityApp.getUnityApp().getInitSucc();
            if (succ != null) {
                onInitSucc(commonError2Result(succ).toJsonString());
            }

        } else {
            onInitFail(commonError2Result(CommonSdkError.getError(SDKErr.SDK_ERR)).toJsonString());
        }
    }

    public static void ReInitSDK() {
        MGP.init(UnityApp.getUnityApp(), new MGP.InitListener() {
            @Override
            public void onInitFail(CommonSdkError error) {
                // The call is qualified with the class name because the listener's own onInitFail
                // and onInitSucc hide the outer static methods of the same name.
                BaseUnityMsgManager.onInitFail(commonError2Result(error).toJsonString());
            }

            @Override
            public void onInitSucc(CommonSdkError error) {
                BaseUnityMsgManager.onInitSucc(commonError2Result(error).toJsonString());
            }
        });
    }

    public static void ReStartApp(String Param) {
        UnityApp.restartApp();
    }

    public static void RequestHttpGet(String Param) {
        try {
            GetUrlData getUrlData = new Gson().fromJson(Param, GetUrlData.class);
            TalvilinHttp.getInstance().requestSyn(getUrlData.url, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Only a 200 response forwards its body to Unity. Other codes and network
                    // failures send nothing back. The body is read once here as a string.
                    if (response.code() == 200) {
                        BaseUnityMsgManager.onRequestHttpGet(response.body().string());
                    }
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
            // Exceptions from the parse or from starting the request are reported to
            // SDKReportManager, not sent to Unity.
            SDKReportManager.StartSDKStepReport(MGP.getContext(), SDKReportCode.g_sSDKCatchError, "RequestHttpGet:" + e.getMessage());
        }
    }

    public static void RequestPermission(String Param) {


        try {
            PermissionReqData data = new Gson().fromJson(Param, PermissionReqData.class);
            MainActivity unityMain = mainActivity;
            if (unityMain != null) {
                // msgId goes with the request so the Activity can tag its later
                // onRequestPermissions or onRequestPermissionsFail reply. A parse failure or a
                // missing Activity means no request and no reply.
                unityMain.requestPermissions(data.msgId, data.permissions);
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    public static void RequsetIPAndNation() {

        AppLog.e(TAG, "-----RequsetIPAndNation---->");
        // The listener is registered before the cached values are sent and before any new request
        // is made, so an answer to MGP.requsetIPAndNation cannot arrive before the listener is in
        // place. The listener forwards each part only when it is non-empty.
        MGP.setCountryInfoListener(new MGP.CountryInfoListener() {
            @Override
            public void onCountryInfo(CountryInfoData data) {

                if (!TextUtils.isEmpty(data.ipData)) {
                    BaseUnityMsgManager.onGetIPAdress(new Gson().toJson(data));
                }
                if (!TextUtils.isEmpty(data.countryData)) {
                    BaseUnityMsgManager.onGetCountryInfo(new Gson().toJson(data));
                }
            }
        });

        CountryInfoData data = new CountryInfoData();
        data.ipData = ParameterConfig.g_ip;
        data.countryData = ParameterConfig.g_country;

        AppLog.e(TAG, "--------->", data);
        //回调ip
        onGetIPAdress(new Gson().toJson(data));
        //回调国家地区
        onGetCountryInfo(new Gson().toJson(data));

        // A new lookup is started only if either cached value is missing. The result then reaches
        // Unity through the listener above.
        if (TextUtils.isEmpty(ParameterConfig.g_ip) || (TextUtils.isEmpty(ParameterConfig.g_country))) {
            //请求ip和国家地区
            MGP.requsetIPAndNation();
        }

    }

    public static void SaveDataEver(String Param) {

        try {
            SDKManager.LocalSaveData data = new Gson().fromJson(Param, SDKManager.LocalSaveData.class);
            // The boolean from writeToXML alone chooses between a NONE reply and an External_Save
            // reply, and both carry the request's msgId.
            if (SDKManager.getInstance().writeToXML(MGP.getContext(), data)) {

                onSaveData(addMsgId(CommonSdkError.getError(SDKErr.NONE).toJson(), data.msgId));
            } else {
                onSaveData(addMsgId(CommonSdkError.getError(SDKErr.External_Save).toJson(), data.msgId));
            }

        } catch (Throwable e) {
            e.printStackTrace();
            onSaveData(CommonSdkError.getError(SDKErr.External_Save).toJson());
        }
    }

    public static void SaveDataTemp(String Param) {
        try {
            SDKManager.LocalSaveData data = new Gson().fromJson(Param, SDKManager.LocalSaveData.class);
            // saveSP returns no status, so NONE is reported whenever no exception is thrown.
            SDKManager.getInstance().saveSP(data);
            onSaveData(addMsgId(CommonSdkError.getError(SDKErr.NONE).toJson(), data.msgId));
        } catch (Throwable e) {
            e.printStackTrace();
            onSaveData(CommonSdkError.getError(SDKErr.External_Save).toJson());
        }
    }

    public static void SetLogEnable(String Param) {

        AppLog.init(true);
    }

    /**
     * 写入请求的 msgId (str 不是 JSON 对象时原样返回)
     */
    public static String addMsgId(String str, int id) {
        try {
            // The cast fails for JSON arrays or primitives, and parsing fails for malformed text.
            // Both are caught and the input is returned unchanged. For example, {"a":1} with id 7
            // gives {"a":1,"msgId":7}. An existing msgId is replaced.
            JsonObject object = (JsonObject) new JsonParser().parse(str);
            object.add("msgId", new JsonPrimitive(id));
            return object.toString();
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return str;
    }

    /**
     * 添加Msg
     */
    public static String addMsgData(@NonNull String str, @NonNull String key, @NonNull String msg) {

        try {
            // Same pattern as addMsgId, but the value is always stored as a JSON string, and on
            // failure the result is an empty string, not the input. GetDataEver and GetDataTemp
            // would then send an empty message.
            JsonObject object = (JsonObject) new JsonParser().parse(str);
            object.add(key, new JsonPrimitive(msg));
            return object.toString();
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return "";
    }


    public static String addParam(String str, String key, Object param) {
        try {
            JsonObject object = (JsonObject) new JsonParser().parse(str);
            // param goes through toString, so 5 becomes the string "5". A null param throws and is
            // caught, giving an empty string.
            object.add(key, new JsonPrimitive(param.toString()));
            return object.toString();
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return "";
    }

    public static SDKResultBaseData commonError2Result(CommonSdkError error) {

        // The fields are copied from the error's message, error code and common error code into
        // the result type whose toJsonString is used for the init callbacks.
        SDKResultBaseData ret = new SDKResultBaseData();
        ret.msg = error.getErrorMessage();
        ret.err = error.getErrorCode();
        ret.code = error.getCommonErrorCode();
        return ret;
    }

    public static void onGetCountryInfo(String data) {

        sendMessage2Unity("onGetCountryInfo", data);
    }

    public static void onGetData(String data) {

        sendMessage2Unity("onGetData", data);
    }

    public static String onGetDeviceId() {

        return MGP.getDeviceId();
    }

    public static void onGetIPAdress(String data) {

        sendMessage2Unity("onGetIPAdress", data);
    }

    public static void onInitFail(String data) {

        sendMessage2Unity("onInitFail", data);
    }

    public static void onInitSDKFail(String data) {

        sendMessage2Unity("onInitSDKFail", data);
    }

    public static void onInitSDKSucc(String data) {

        sendMessage2Unity("onInitSDKSucc", data);
    }

    public static void onInitSpeFail(String data) {

        sendMessage2Unity("onInitSpeFail", data);
    }

    public static void onInitSucc(String data) {

        sendMessage2Unity("onInitSucc", data);
    }

    public static void onRequestHttpGet(String data) {

        sendMessage2Unity("onRequestHttpGet", data);
    }

    public static void onRequestPermissions(String data) {

        sendMessage2Unity("onRequestPermissions", data);
    }

    public static void onRequestPermissionsFail(String data) {

        sendMessage2Unity("onRequestPermissionsFail", data);
    }


    public static void onSaveData(String data) {
        sendMessage2Unity("onSaveData", data);
    }

    public static void onStepReport(String eventID) {
        SDKReportManager.StepReport(eventID, MGP.getContext());
    }


    /**
     * 代理消息：param 为 {"msgFun":<Unity 端方法>,"param":<参数>}，由 Unity 端 onProxyMessage 分发
     */
    public static void sendMessage2UnityByProxy(String param) {
        // The whole payload goes to one Unity method, which reads msgFun from it to choose the
        // real target.
        sendMessage2Unity("onProxyMessage", param);
    }

    /**
     * 同意隐私协议 (子类在此之后通知各自的渠道)
     */
    public void doAgreePrivacyPolicy() {
        AppInformationUitls.cn_setISUserAgreePrivacy(true);
    }

    public static void sendMessage2Unity(String interfaceNmae, String param) {

        AppLog.e(TAG, "--------sendMessage2Unity---->", interfaceNmae, param);
        // UnityPlayer.UnitySendMessage calls the named method on the GameObject "SDK", so that
        // object and each method name used here must exist on the Unity side. The message is
        // passed as a string.
        UnityPlayer.UnitySendMessage("SDK", interfaceNmae, param);
    }


    /**
     * description: 更新登录用户数据
     */
    public static void updateUserInfo(String userInfo) {
        try {
            // A parse failure is only printed, and MGP.updateUserInfo is then not called.
            UserInfoData uiData = new Gson().fromJson(userInfo, UserInfoData.class);
            MGP.updateUserInfo(uiData);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
