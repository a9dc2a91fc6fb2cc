/*
 * Turns the IDownloaderService calls into Messages for the downloader service. CreateProxy wraps
 * the service's Messenger in a Proxy. Each call puts its arguments in a Bundle under fixed keys
 * and sends it with one of the MSG_ codes. The service's handler
 * (SampleDownloaderService.handleClientMessage) must read the same codes and keys.
 */
package com.talvilin.googleattach.download;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.solvevex.baseLibrary.log.AppLog;

/**
 * Service side of the downloader's messages: CreateProxy gives the client an IDownloaderService
 * that sends each call to the service's messenger.
 */
public class DownloaderServiceMarshaller {
    private static final String TAG = "DownloaderServiceMarshaller";

    /**
     * Codes the service switches on. Pause and continue fall into its default case and are not
     * handled.
     */
    public static final int MSG_REQUEST_ABORT_DOWNLOAD = 1;
    public static final int MSG_REQUEST_PAUSE_DOWNLOAD = 2;
    public static final int MSG_SET_DOWNLOAD_FLAGS = 3;
    public static final int MSG_REQUEST_CONTINUE_DOWNLOAD = 4;
    public static final int MSG_REQUEST_DOWNLOAD_STATE = 5;
    public static final int MSG_REQUEST_CLIENT_UPDATE = 6;

    public static final String PARAMS_FLAGS = "flags";
    /**
     * The same key as the client side uses, so the parcelled client messenger is found under it.
     */
    public static final String PARAM_MESSENGER = DownloaderClientMarshaller.PARAM_MESSENGER;

    public static IDownloaderService CreateProxy(Messenger msg) {
        return new Proxy(msg);
    }

    private static class Proxy implements IDownloaderService {
        private final Messenger service;

        Proxy(Messenger service) {
            this.service = service;
        }

        /**
         * Message.obtain takes a pooled message with no target handler; delivery goes through the
         * service's Messenger. A RemoteException, as when the service process is gone, is only
         * logged, so no call ever throws to its caller.
         */
        private void send(int what, Bundle data) {
            Message m = Message.obtain(null, what);
            m.setData(data);
            try {
                service.send(m);
            } catch (RemoteException e) {
                AppLog.e(TAG, "send", what, e.getMessage());
            }
        }

        @Override
        public void requestContinueDownload() {
            // An empty bundle is sent because these requests carry no arguments.
            send(MSG_REQUEST_CONTINUE_DOWNLOAD, new Bundle());
        }

        @Override
        public void requestAbortDownload() {
            send(MSG_REQUEST_ABORT_DOWNLOAD, new Bundle());
        }

        @Override
        public void requestPauseDownload() {
            send(MSG_REQUEST_PAUSE_DOWNLOAD, new Bundle());
        }

        @Override
        public void setDownloadFlags(int flags) {
            Bundle b = new Bundle();
            b.putInt(PARAMS_FLAGS, flags);
            send(MSG_SET_DOWNLOAD_FLAGS, b);
        }

        @Override
        public void onClientUpdated(Messenger c) {
            Bundle b = new Bundle();
            b.putParcelable(PARAM_MESSENGER, c);
            // The service stores c as its client and replies at once with its current state. Until
            // this call, the service has nowhere to send states.
            send(MSG_REQUEST_CLIENT_UPDATE, b);
        }

        @Override
        public void requestDownloadStatus() {
            send(MSG_REQUEST_DOWNLOAD_STATE, new Bundle());
        }
    }
}
