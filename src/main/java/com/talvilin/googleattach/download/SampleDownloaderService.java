/*
 * Runs the OBB download service, which currently stops at the licence check. onCreate starts the
 * check with StrictPolicy and BASE64_PUBLIC_KEY. Every licence outcome then ends in a failure
 * state through finish, which reports the state and calls stopSelf. Clients talk to the service
 * through the Messenger returned by onBind. A client registers itself with
 * MSG_REQUEST_CLIENT_UPDATE, and the last state is re-sent to it at once, so a client that
 * registers late still sees the outcome. state and client are touched by the main-looper handler
 * and by the licence callbacks.
 */
package com.talvilin.googleattach.download;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.StrictPolicy;
import com.solvevex.baseLibrary.log.AppLog;

/**
 * The expansion file (OBB) downloader service. It is brought up only when the files are missing
 * (DownloaderClientMarshaller.startDownloadServiceIfRequired); it first asks the licensing server,
 * with the app's public key, whether this install may have them. The state goes to the client
 * registered through DownloaderServiceMarshaller (onClientUpdated).
 */
public class SampleDownloaderService extends Service {
    private static final String TAG = "SampleDownloaderService";

    /**
     * The app's licensing public key (manifest meta-data BASE64_PUBLIC_KEY, set by AttachSDK.initApp).
     */
    public static String BASE64_PUBLIC_KEY = "";

    /**
     * The last state set. It is kept even when no client is registered, so that it can be sent on
     * registration or on request.
     */
    private int state = IDownloaderClient.STATE_IDLE;
    /**
     * null until the first MSG_REQUEST_CLIENT_UPDATE arrives; states set before that are not sent.
     */
    private Messenger client;
    private LicenseChecker checker;

    /**
     * One messenger, on the main looper, serves every client that binds.
     */
    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper(), this::handleClientMessage));

    @Override
    public void onCreate() {
        super.onCreate();
        // The check starts when the service is created, not in onStartCommand. So a bind with
        // BIND_AUTO_CREATE alone also starts it. BASE64_PUBLIC_KEY must already be set at this
        // point, because it is read only here.
        setState(IDownloaderClient.STATE_FETCHING_URL);
        checker = new LicenseChecker(this, new StrictPolicy(), BASE64_PUBLIC_KEY);
        // Each of the three outcomes ends the service with a failure state; none of them starts a
        // download.
        checker.checkAccess(new LicenseCheckerCallback() {
            @Override
            public void allow(int reason) {
                // StrictPolicy's answer carries no expansion file URLs to fetch.
                AppLog.e(TAG, "licence allowed", reason);
                finish(IDownloaderClient.STATE_FAILED_FETCHING_URL);
            }

            @Override
            public void dontAllow(int reason) {
                AppLog.e(TAG, "licence refused", reason);
                finish(IDownloaderClient.STATE_FAILED_UNLICENSED);
            }

            @Override
            public void applicationError(int errorCode) {
                AppLog.e(TAG, "licence check error", errorCode);
                finish(IDownloaderClient.STATE_FAILED_FETCHING_URL);
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // If the process is killed, the service is not restarted, and the start intent's extras
        // are not read.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind gets the same binder, so all clients reach one handler.
        return messenger.getBinder();
    }

    @Override
    public void onDestroy() {
        // checker is null if onCreate did not get as far as creating it.
        if (checker != null) {
            checker.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * The state is sent before stopSelf. While a client stays bound, Android keeps the service
     * alive after stopSelf until the client unbinds, so that client can still ask for the state.
     */
    private void finish(int endState) {
        setState(endState);
        stopSelf();
    }

    /**
     * Every change is logged and then pushed to the registered client, if there is one.
     */
    private void setState(int newState) {
        state = newState;
        AppLog.e(TAG, "state", newState);
        sendState();
    }

    /**
     * Sends nothing while no client is registered. A send that fails is only logged, and the
     * client reference is kept.
     */
    private void sendState() {
        if (client == null) {
            return;
        }
        Message m = Message.obtain(null, DownloaderClientMarshaller.MSG_ONDOWNLOADSTATE_CHANGED);
        Bundle b = new Bundle();
        b.putInt(DownloaderClientMarshaller.PARAM_NEW_STATE, state);
        m.setData(b);
        try {
            client.send(m);
        } catch (RemoteException e) {
            AppLog.e(TAG, "sendState", e.getMessage());
        }
    }

    private boolean handleClientMessage(Message msg) {
        switch (msg.what) {
            case DownloaderServiceMarshaller.MSG_REQUEST_CLIENT_UPDATE:
                // Replaces any earlier client. Only the newest messenger receives states from now
                // on.
                client = msg.getData().getParcelable(DownloaderServiceMarshaller.PARAM_MESSENGER);
                // Replies with the current state at once, so a client that registers after finish
                // still learns the outcome.
                sendState();
                return true;
            case DownloaderServiceMarshaller.MSG_REQUEST_DOWNLOAD_STATE:
                sendState();
                return true;
            case DownloaderServiceMarshaller.MSG_REQUEST_ABORT_DOWNLOAD:
                // Sets STATE_FAILED_CANCELED and stops, whatever the current state is.
                finish(IDownloaderClient.STATE_FAILED_CANCELED);
                return true;
            case DownloaderServiceMarshaller.MSG_SET_DOWNLOAD_FLAGS:
                // The flags are only logged; they change nothing.
                AppLog.e(TAG, "download flags", msg.getData().getInt(DownloaderServiceMarshaller.PARAMS_FLAGS));
                return true;
            default:
                // pause / continue: nothing is downloading before the licence allows it
                return false;
        }
    }
}
