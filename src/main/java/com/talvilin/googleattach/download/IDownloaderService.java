package com.talvilin.googleattach.download;

import android.os.Messenger;

/**
 * The interface that applications use to talk to the downloader service.
 */
public interface IDownloaderService {

    /**
     * Download flag that allows files to be downloaded when on a cellular
     * network.
     */
    public final static int FLAGS_DOWNLOAD_OVER_CELLULAR = 1 << 0;

    /**
     * Requests that the downloader start downloading.
     */
    void requestContinueDownload();

    /**
     * Requests that the downloader cancel the current download.
     */
    void requestAbortDownload();

    /**
     * Requests that the downloads be paused.
     */
    void requestPauseDownload();

    /**
     * This tells the downloader service about the flags that are being set in
     * the UI.
     * 
     * @param flags
     */
    void setDownloadFlags(int flags);

    /**
     * This tells the downloader service which client messenger to communicate
     * with.
     * 
     * @param c The messenger of the main application to communicate with the
     *            remote service.
     */
    void onClientUpdated(Messenger c);

    /**
     * Request sent to the download service in order to receive a IDownloaderClient
     * interface callback with the status of the current download.
     */
    void requestDownloadStatus();

}
