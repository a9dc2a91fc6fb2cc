package com.talvilin.sdk.sdkgoogle.download;

import android.os.Messenger;

public interface IDownloaderService {
    /**
     * Gives the service the Messenger it should reply to; the client passes its stub's Messenger
     * here.
     */
    void onClientUpdated(Messenger clientMessenger);

    // Request that the service start downloading the resources
    void requestContinueDownload();

    // Request that the service stop downloading the resources
    void requestPauseDownload();

    // Call to change the flags that determine under what conditions downloads may proceed
    void setDownloadFlags(int flags);

    // Call to get the current status of the download
    void requestDownloadStatus();

    // Request that the download of these files be aborted
    void requestAbortDownload();

    // Bit to turn data transfer over cellular network on or off. Set means ON
    public static final int FLAGS_DOWNLOAD_OVER_CELLULAR = 1;
}
