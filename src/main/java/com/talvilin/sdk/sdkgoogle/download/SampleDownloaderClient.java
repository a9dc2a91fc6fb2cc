/*
 * Receives callbacks from a downloader service and forwards them to Unity through SDKEventManager,
 * using one shared instance. Set downloaderClientStub before the activity resumes. onResume and
 * onStop then connect and disconnect the stub in step with the activity. On connection, the
 * service's messenger is wrapped in a proxy, and the stub's messenger is registered so the service
 * can call back. The proxy then allows downloads over cellular data.
 */
package com.talvilin.sdk.sdkgoogle.download;

import android.app.Activity;
import android.os.Messenger;

import com.talvilin.sdk.sdkcommon.event.SDKEventManager;
import com.talvilin.sdk.sdkcommon.util.SDKLog;
import com.talvilin.sdk.sdkcommon.util.SDKUtil;

import org.json.JSONObject;

public class SampleDownloaderClient implements IDownloaderClient {

    private static SampleDownloaderClient _instance;
    /**
     * Created on the first call and reused after that.
     */
    public static SampleDownloaderClient getInstance()
    {
        if(_instance == null){
            _instance = new SampleDownloaderClient();
        }
        return _instance;
    }

    private IDownloaderService remoteService;
    public IStub downloaderClientStub;

    @Override
    public void onServiceConnected(Messenger m) {
        // Without a stub there is no messenger to give the service, so the connection is ignored.
        if(downloaderClientStub == null) return;

        SDKLog.e("onServiceConnected：");
        remoteService = DownloaderServiceMarshaller.CreateProxy(m);
        remoteService.onClientUpdated(downloaderClientStub.getMessenger());
        // Sets only bit 1, so transfers may use mobile data.
        remoteService.setDownloadFlags(IDownloaderService.FLAGS_DOWNLOAD_OVER_CELLULAR);
    }

    @Override
    public void onDownloadProgress(DownloadProgressInfo progress) {
        SDKLog.e("下载进度：" + progress.mOverallProgress + ":" + progress.mOverallTotal);
        SDKLog.e("下载进度：" + progress.mCurrentSpeed + ":" + progress.mTimeRemaining);

        // 抛出到unity
        JSONObject jsonObject = SDKUtil.KeyValueToJson(new JSONObject(),
                "mOverallProgress", progress.mOverallProgress,
                "mOverallTotal", progress.mOverallTotal,
                "mCurrentSpeed", progress.mCurrentSpeed,
                "mTimeRemaining", progress.mTimeRemaining
                );
        SDKEventManager.getInstance().CallEvent("DownloadProgress", jsonObject.toString());
    }

    @Override
    public void onDownloadStateChanged(int newState) {
        // The state goes out as its decimal text, e.g. 5 becomes "5".
        SDKEventManager.getInstance().CallEvent("DownloadStateChanged", "" + newState);
        SDKLog.e("onDownloadStateChanged：" + newState);
    }

    public void onResume(Activity ac) {
        if (null != downloaderClientStub) {
            downloaderClientStub.connect(ac);
        }
    }

    public void onStop(Activity ac) {
        if (null != downloaderClientStub) {
            downloaderClientStub.disconnect(ac);
        }
    }
}
