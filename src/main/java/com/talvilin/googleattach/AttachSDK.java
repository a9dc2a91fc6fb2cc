/*
 * Google Play helper bound to a host activity: it opens store URLs, checks for and downloads OBB
 * expansion files, and shows the in-app review flow. The constructor stores each new object in a
 * static field, so getInstance returns the most recently built one, or null before any exists.
 * init must supply the activity before the OBB, store or review methods run, since they all read
 * it. initApp copies manifest meta-data that gates and configures the OBB download. The lifecycle
 * callbacks do nothing.
 */
package com.talvilin.googleattach;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.talvilin.commonsdk.BaseSdk;
import com.talvilin.commonsdk.MGP;
import com.talvilin.commonsdk.config.URLConfig;
import com.talvilin.commonsdk.report.SDKReportCode;
import com.talvilin.commonsdk.report.SDKReportManager;
import com.talvilin.googleattach.download.DownloadProgressInfo;
import com.talvilin.googleattach.download.DownloaderClientMarshaller;
import com.talvilin.googleattach.download.SampleDownloaderClient;
import com.talvilin.googleattach.download.SampleDownloaderService;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.utils.AppUtils;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.util.Vector;

public class AttachSDK implements BaseSdk {
    private static final String TAG = "AttachSDK";

    private Activity activity;
    private static AttachSDK attachSDK;

    public AttachSDK() {
        // Each construction replaces the shared instance that getInstance returns.
        attachSDK = this;
    }

    public static AttachSDK getInstance() {
        return attachSDK;
    }

    public Activity getActivity() {
        return activity;
    }

    @Override
    public void init(Activity activity) {
        // This activity is what IsObbExist and DownLoadObb use directly, and what the store and
        // review paths reach through getInstance.
        this.activity = activity;
    }

    @Override
    public void initApp(Application application) {
        // The OBB switch and the downloader's licensing key come from the manifest meta-data.
        URLConfig.g_bIsUseObb = String.valueOf(AppUtils.getMetaDataFromAppication(application, "isUseObb"));
        // The public key is stored on the downloader service class, so initApp has to run before
        // DownLoadObb starts that service.
        SampleDownloaderService.BASE64_PUBLIC_KEY = AppUtils.getMetaDataFromAppication(application, "BASE64_PUBLIC_KEY");
    }

    /**
     * 打开应用商店
     *
     * @param url String
     */
    public void LaunchAppDetailByWeb(String url) {
        try {
            // A null or empty URL does nothing. Any exception from parsing or from starting the
            // activity is caught and logged.
            if (url != null && !url.equals("")) {
                Uri uri = Uri.parse(url);
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(AttachSDK.getInstance().getActivity(), it);
                AppLog.e(TAG, "打开url应用商店：" + url);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.e(TAG, "打开url应用商店失败：" + e.getMessage());
        }

    }

    /**
     * 获取obb信息
     *
     * @param context Context
     * @return String[]
     */
    private String[] _GetObbPath(Context context) {
        // Expected names are main.<versionCode>.<package>.obb and
        // patch.<versionCode>.<package>.obb inside getObbDir(); with versionCode 12 and package
        // com.a.b the main file is main.12.com.a.b.obb. Only files that exist are returned, main
        // first.
        String sPackageName = context.getPackageName();
        Vector mExpmList = new Vector();
        try {
            int nVersion = context.getPackageManager().getPackageInfo(sPackageName, 0).versionCode;
            // An unmounted external storage state, a missing folder or a versionCode of 0 or less
            // all lead to an empty array.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File mobFolder = context.getObbDir();
                if (mobFolder.exists()) {
                    if (nVersion > 0) {
                        String mainPath = mobFolder + File.separator + "main." + nVersion + "." + sPackageName + ".obb";
                        File main = new File(mainPath);
                        if (main.isFile()) {
                            mExpmList.add(mainPath);
                        }
                    }
                    if (nVersion > 0) {
                        String patchPath = mobFolder + File.separator + "patch." + nVersion + "." + sPackageName + ".obb";
                        File main = new File(patchPath);
                        if (main.isFile()) {
                            mExpmList.add(patchPath);
                        }
                    }
                }
            }

            String[] retList = new String[mExpmList.size()];
            mExpmList.toArray(retList);
            return retList;
        } catch (PackageManager.NameNotFoundException e) {

        }
        // Reached only when the package lookup throws NameNotFoundException; the caller gets an
        // empty array, as when no file exists.
        return new String[0];
    }

    /**
     * 判断obb是否存在
     *
     * @return boolean
     */
    public boolean IsObbExist() {
        String[] expPath = _GetObbPath(activity);
        AppLog.i(TAG, "MainActivity: IsObbExist:", expPath);

        // True when at least one of the main or patch files is present.
        return (expPath != null && expPath.length != 0);
    }

    /**
     * 下载进度
     */
    public interface DownloaderListener {
        /**
         * Progress updates arrive here unchanged from the downloader client.
         */
        void onDownloadProgress(DownloadProgressInfo progress);

        /**
         * Only newState is filled in; the other fields of the info object keep their defaults.
         */
        void onDownloadStateChanged(DownloadProgressInfo newState);
    }

    /**
     * 应用内下载Obb
     *
     * @param listener 下载obb的下载进度
     */
    public void DownLoadObb(DownloaderListener listener) {
        AppLog.i(TAG, "MainActivity: DownLoadObb");
        // Without the meta-data switch the method returns silently, and no listener callback is
        // made.
        if (URLConfig.g_bIsUseObb.equals("isUseObb")) {
            try {
                AppLog.i(TAG, "MainActivity: DownLoadObb 1");
                // The pending intent reopens the current activity's class and is handed to the
                // download service; FLAG_UPDATE_CURRENT replaces the extras of any matching
                // pending intent.
                Intent notificationIntent = new Intent(activity, activity.getClass());
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                AppLog.i(TAG, "MainActivity: DownLoadObb 2");
                int startResult = DownloaderClientMarshaller.startDownloadServiceIfRequired(activity.getApplicationContext(),
                        pendingIntent, SampleDownloaderService.class);
                AppLog.i(TAG, "MainActivity: DownLoadObb 3" + startResult);

                // 0 表示无需下载
                if (startResult != 0) {
                    AppLog.i(TAG, "MainActivity: DownLoadObb 4");

                    // The listener is set before the stub connects, so callbacks that arrive once
                    // connected reach the caller. The wrapper turns the client's int state into a
                    // DownloadProgressInfo.
                    SampleDownloaderClient.getInstance().setListener(new SampleDownloaderClient.DownloaderListener() {
                        @Override
                        public void onDownloadProgress(DownloadProgressInfo progress) {
                            listener.onDownloadProgress(progress);
                        }

                        @Override
                        public void onDownloadStateChanged(int newState) {
                            DownloadProgressInfo downloadProgressInfo = new DownloadProgressInfo();
                            downloadProgressInfo.newState = newState;
                            listener.onDownloadStateChanged(downloadProgressInfo);
                        }
                    });
                    // The stub is kept on the shared client object, which the client uses for its
                    // connection to the service.
                    SampleDownloaderClient.getInstance().downloaderClientStub = DownloaderClientMarshaller.CreateStub(
                            SampleDownloaderClient.getInstance(), SampleDownloaderService.class);
                    SampleDownloaderClient.getInstance().downloaderClientStub.connect(MGP.getContext());
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure while starting or connecting is sent to the SDK error report with
                // its message, not to the listener.
                SDKReportManager.StartSDKStepReport(MGP.getContext(), SDKReportCode.g_sSDKCatchError, "DownLoadObb:" + e.getMessage());
            }
        }
    }

    /**
     * Writes a debug log line, then starts the activity; a null intent is ignored.
     */
    public static void safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);

    }

    /**
     * All lifecycle hooks from BaseSdk are no-ops for this helper.
     */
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
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Created lazily on the first showAppraise call and reused afterwards.
     */
    public ReviewManager _m_manager;

    public void showAppraise(GooglePlayListener googlePlayListener) {
        if (_m_manager == null) {
            _m_manager = ReviewManagerFactory.create(AttachSDK.getInstance().getActivity());
        }
        // Two asynchronous steps: first request a ReviewInfo, then launch the flow with it; the
        // listener is called only after the second step.
        Task<ReviewInfo> request = _m_manager.requestReviewFlow();
        request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(Task<ReviewInfo> task) {
                // When the ReviewInfo request fails, the error is only logged, and
                // googlePlayListener gets neither showSucc nor showFail.
                if (task.isSuccessful()) {
                    // We can get the ReviewInfo object
                    ReviewInfo reviewInfo = task.getResult();
                    Task<Void> flow = _m_manager.launchReviewFlow(

                            AttachSDK.getInstance().getActivity(), reviewInfo);
                    flow.addOnCompleteListener(new OnCompleteListener<Void>() {

                        @Override
                        public void onComplete(Task<Void> task) {
                            // Success means the review flow completed; the Play review API does
                            // not report whether the user actually left a rating.
                            if (task.isSuccessful()) {
                                AppLog.e(TAG, "GoogleAppraiseMgr: ShowAppraise  onComplete" + task.getException());
                                AppLog.e(TAG, "GoogleAppraiseMgr: ShowAppraise  onComplete" + String.valueOf(task.getResult()));
                                googlePlayListener.showSucc();
                            } else {

                                AppLog.e(TAG, "GoogleAppraiseMgr: ShowAppraise  onComplete Failed " + task.getException());

                                googlePlayListener.showFail();
                            }
                        }
                    });

                    AppLog.e(TAG, "GoogleAppraiseMgr: ShowAppraise " + reviewInfo.toString());

                } else {
                    // There was some problem, log the error.
                    AppLog.e(TAG, "GoogleAppraiseMgr: ShowAppraise Failed：" + task.getException());
                }
            }
        });
    }

    /**
     * Result callbacks for showAppraise, invoked from the review flow's completion listener.
     */
    public interface GooglePlayListener {
        void showSucc();

        void showFail();
    }

}
