/*
 * Lists the callbacks the v1 downloader client receives from the service.
 */
package com.talvilin.sdk.sdkgoogle.download;

import android.os.Messenger;

/**
 * What the downloader service tells its client (the v1 SampleDownloaderClient).
 */
public interface IDownloaderClient {
    /**
     * The service is bound; m is its messenger (DownloaderServiceMarshaller.CreateProxy talks to it).
     */
    void onServiceConnected(Messenger m);

    void onDownloadStateChanged(int newState);

    /**
     * Takes the v1 DownloadProgressInfo, not the googleattach one.
     */
    void onDownloadProgress(DownloadProgressInfo progress);
}
