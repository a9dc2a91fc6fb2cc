/*
 * Connects the downloader service to a single app listener through one lazily created shared
 * instance. When onServiceConnected receives the service messenger, it wraps it in a proxy,
 * registers the stub's messenger and enables cellular downloads. Progress and state callbacks are
 * logged and passed on to the listener. downloaderClientStub must be assigned first, or all
 * service work is skipped.
 */
package com.talvilin.googleattach.download;

import android.app.Activity;
import android.os.Messenger;

import com.solvevex.baseLibrary.log.AppLog;

public class SampleDownloaderClient implements IDownloaderClient{

    private static final String TAG = "SampleDownloaderClient";

    private IDownloaderService remoteService;
    public IStub downloaderClientStub;


    private static SampleDownloaderClient _instance = null;

    /**
     * Built on the first call, and every later call returns that same object.
     */
    public static SampleDownloaderClient getInstance() {
        if (_instance == null) {
            _instance = new SampleDownloaderClient();
        }
        return _instance;
    }

    public interface DownloaderListener {
        void onDownloadStateChanged(int newState);

        void onDownloadProgress(DownloadProgressInfo progress);
    }

    /**
     * Holds one listener; setting another replaces it, and null stops forwarding.
     */
    private DownloaderListener listener;

    public void setListener(DownloaderListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDownloadProgress(DownloadProgressInfo progress) {

        AppLog.e(TAG, "下载进度：" + progress.mOverallProgress + ":" + progress.mOverallTotal);

        AppLog.e(TAG, "下载进度：" + progress.mCurrentSpeed + ":" + progress.mTimeRemaining);
        if (listener != null) {
            listener.onDownloadProgress(progress);
        }

    }

    @Override
    public void onDownloadStateChanged(int newState) {

        if (listener != null) {
            listener.onDownloadStateChanged(newState);
        }

        AppLog.e(TAG, "onDownloadStateChanged：" + newState);

    }

    @Override
    public void onServiceConnected(Messenger m) {
        // Without a stub there is no messenger to register, so the connection is ignored and
        // remoteService stays null.
        if (null == downloaderClientStub)
            return;
        AppLog.e("onServiceConnected：");
        remoteService = DownloaderServiceMarshaller.CreateProxy(m);
        remoteService.onClientUpdated(downloaderClientStub.getMessenger());
        remoteService.setDownloadFlags(IDownloaderService.FLAGS_DOWNLOAD_OVER_CELLULAR);
    }

    /**
     * Binds the stub to the activity; pair it with onStop so each connect has a disconnect.
     */
    public void onResume(Activity activity) {
        if (null != downloaderClientStub) {
            downloaderClientStub.connect(activity);
        }
    }

    public void onStop(Activity activity) {
        if (null != downloaderClientStub) {
            downloaderClientStub.disconnect(activity);
        }
    }

}
