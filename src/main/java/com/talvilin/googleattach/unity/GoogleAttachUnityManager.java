/*
 * Static entry points let the Unity side start an OBB download, check whether the OBB is present,
 * ask for a Google Play rating prompt and open the app's store page, all through the AttachSDK
 * singleton. Results arrive asynchronously through listener callbacks. Each callback turns its
 * data into a JSON string, either a Gson-serialized DownloadProgressInfo or a CommonSdkError, and
 * forwards it with sendMessage2Unity under a message name that matches the callback.
 */
package com.talvilin.googleattach.unity;

import com.google.gson.Gson;
import com.talvilin.commonsdk.config.SDKErr;
import com.talvilin.commonsdk.config.URLConfig;
import com.talvilin.commonsdk.error.CommonSdkError;
import com.talvilin.commonsdk.unity.BaseUnityMsgManager;
import com.talvilin.googleattach.AttachSDK;
import com.talvilin.googleattach.download.DownloadProgressInfo;

public class GoogleAttachUnityManager extends BaseUnityMsgManager {
    /**
     * 下载obb
     */
    public static void DownLoadObb(){
        AttachSDK.getInstance().DownLoadObb(new AttachSDK.DownloaderListener() {
            @Override
            public void onDownloadProgress(DownloadProgressInfo progressInfo) {
                // A new Gson instance serializes every progress event, so Unity receives one JSON
                // string per callback.
                GoogleAttachUnityManager.onDownloadProgress(new Gson().toJson(progressInfo));
            }

            @Override
            public void onDownloadStateChanged(DownloadProgressInfo progressInfo) {
                GoogleAttachUnityManager.onDownloadStateChanged(new Gson().toJson(progressInfo));
            }
        });

    }
    /**
     * 判断obb是否存在
     */
    public static boolean IsObbExist(){
        // The OBB is only checked when the URLConfig flag equals "isUseObb". Otherwise the method
        // returns true, so callers treat the OBB as present.
        if(URLConfig.g_bIsUseObb.equals("isUseObb")){
            return AttachSDK.getInstance().IsObbExist();
        }
        return true;
    }

    public static void OpenGoogleAppraise(){
        AttachSDK.getInstance().showAppraise(new AttachSDK.GooglePlayListener() {
            @Override
            public void showSucc() {
                CommonSdkError commonSdkError = CommonSdkError.getError(SDKErr.NONE);
                onShowAppraiseSucc(commonSdkError.toJson());

            }

            @Override
            public void showFail() {
                // A failure sends SDKErr.GOOGLE_ERR, while success sends SDKErr.NONE; both reach
                // Unity as CommonSdkError JSON.
                CommonSdkError commonSdkError = CommonSdkError.getError(SDKErr.GOOGLE_ERR);
                onShowAppraiseFail(commonSdkError.toJson());

            }
        });
    }

    /**
     * 打开Google Play应用详情页
     */
    public static void LaunchGoogleAppDetail(){
        // The store URL is built from the package name of the activity that AttachSDK returns.
        String url = "http://play.google.com/store/apps/details?id="+AttachSDK.getInstance().getActivity().getPackageName();
        AttachSDK.getInstance().LaunchAppDetailByWeb(url);
    }

    public static void onShowAppraiseSucc( String jsonStr ){

        sendMessage2Unity("onShowAppraiseSucc", jsonStr );
    }
    public static void onShowAppraiseFail( String jsonStr ){

        sendMessage2Unity("onShowAppraiseFail", jsonStr );
    }


    /**-------------------下载obb-----------------------*/

    /**
     * 下载进度回调
     */
    public static void onDownloadProgress( String jsonStr ){

        sendMessage2Unity("onDownloadProgress", jsonStr );
    }

    /**
     * 下载状态变化回调
     */
    public static void onDownloadStateChanged( String progressInfoStr ){

        sendMessage2Unity("onDownloadStateChanged", progressInfoStr );
    }

}
