/*
 * Lists the callbacks the downloader delivers to its client and the state codes it reports.
 */
package com.talvilin.googleattach.download;

import android.os.Messenger;

/**
 * What the downloader service tells its client (through the stub DownloaderClientMarshaller makes).
 * The states are the numbers Unity gets as newState in onDownloadStateChanged.
 */
public interface IDownloaderClient {
    /**
     * The shown service moves from IDLE to FETCHING_URL, and then to one of the three failure
     * states. Numbers not listed here have no name in this interface.
     */
    int STATE_IDLE = 1;
    int STATE_FETCHING_URL = 2;
    int STATE_FAILED_UNLICENSED = 15;
    int STATE_FAILED_FETCHING_URL = 16;
    int STATE_FAILED_CANCELED = 18;

    /**
     * The service is bound; m is its messenger (DownloaderServiceMarshaller.CreateProxy talks to it).
     */
    void onServiceConnected(Messenger m);

    /**
     * Called on the main thread with one of the STATE_ codes, for each state message the stub
     * receives.
     */
    void onDownloadStateChanged(int newState);

    void onDownloadProgress(DownloadProgressInfo progress);
}
