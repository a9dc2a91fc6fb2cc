/*
 * Adapts the googleattach proxy to the v1 IDownloaderService. CreateProxy builds that proxy around
 * the service's messenger. It then returns an anonymous adapter that passes each call on
 * unchanged, so the messages sent are those of the googleattach marshaller.
 */
package com.talvilin.sdk.sdkgoogle.download;

import android.os.Messenger;

/**
 * The v1 client's view of the downloader service: each call goes to the googleattach proxy, which
 * sends it to the service's messenger.
 */
public class DownloaderServiceMarshaller {

    public static IDownloaderService CreateProxy(Messenger msg) {
        // Each call to CreateProxy builds a new proxy around msg.
        final com.talvilin.googleattach.download.IDownloaderService proxy =
                com.talvilin.googleattach.download.DownloaderServiceMarshaller.CreateProxy(msg);
        return new IDownloaderService() {
            @Override
            public void onClientUpdated(Messenger clientMessenger) {
                // Registers the client's messenger; the service replies at once with its state.
                proxy.onClientUpdated(clientMessenger);
            }

            @Override
            public void requestContinueDownload() {
                proxy.requestContinueDownload();
            }

            @Override
            public void requestPauseDownload() {
                proxy.requestPauseDownload();
            }

            @Override
            public void setDownloadFlags(int flags) {
                proxy.setDownloadFlags(flags);
            }

            @Override
            public void requestDownloadStatus() {
                // Asks the service to send its current state again.
                proxy.requestDownloadStatus();
            }

            @Override
            public void requestAbortDownload() {
                proxy.requestAbortDownload();
            }
        };
    }
}
