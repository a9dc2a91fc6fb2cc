/*
 * Starts the downloader on the client side and carries the service's replies back to it.
 * startDownloadServiceIfRequired checks for the main OBB file and starts the service only when the
 * file is absent. CreateStub returns a Stub that binds to the same service class. When the binding
 * is made, the stub hands the service's messenger to the client through onServiceConnected. The
 * client is then expected to register the stub's own messenger with the service, and from then on
 * state and progress messages arrive on the main thread. connect and disconnect must be paired on
 * a Context, and the bound flag keeps unbinding from happening twice.
 */
package com.talvilin.googleattach.download;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;

import com.solvevex.baseLibrary.log.AppLog;

import java.io.File;

/**
 * Client side of the downloader: starts the download service when the expansion files are missing,
 * and makes the stub through which the service's messages reach an IDownloaderClient.
 */
public class DownloaderClientMarshaller {
    private static final String TAG = "DownloaderClientMarshaller";

    /**
     * These codes must match the what values the service sends, for example
     * SampleDownloaderService.sendState. Any other code is ignored by the stub's handler.
     */
    public static final int MSG_ONDOWNLOADSTATE_CHANGED = 10;
    public static final int MSG_ONDOWNLOADPROGRESS = 11;

    public static final String PARAM_NEW_STATE = "newState";
    public static final String PARAM_PROGRESS = "progress";
    public static final String PARAM_MESSENGER = "messenger";

    /**
     * Return values of startDownloadServiceIfRequired: either the file is already present, or the
     * service was started.
     */
    public static final int NO_DOWNLOAD_REQUIRED = 0;
    public static final int LVL_CHECK_REQUIRED = 1;

    /**
     * Extra keys that travel in the start intent and in the bind intent.
     */
    static final String EXTRA_PENDING_INTENT = "EPI";
    static final String EXTRA_MESSAGE_HANDLER = "EMH";

    /**
     * NO_DOWNLOAD_REQUIRED when the main expansion file of this version is on the device; else
     * starts serviceClass (which asks the licensing server for the files) and answers
     * LVL_CHECK_REQUIRED.
     */
    public static int startDownloadServiceIfRequired(Context context, PendingIntent notificationClient, Class<?> serviceClass) {
        try {
            String pkg = context.getPackageName();
            // For example, with versionCode 7 and package p the file looked for is
            // <obbDir>/main.7.p.obb, so a new version code needs a new file.
            int version = context.getPackageManager().getPackageInfo(pkg, 0).versionCode;
            File main = new File(context.getObbDir(), "main." + version + "." + pkg + ".obb");
            // The file must be a regular file; a directory with that name does not count. Only the
            // main file is checked, not a patch file.
            if (main.isFile()) {
                return NO_DOWNLOAD_REQUIRED;
            }
        } catch (Exception e) {
            // Any failure, such as the package lookup, is only logged. The code then goes on to
            // start the service, as if the file were missing.
            AppLog.e(TAG, "startDownloadServiceIfRequired", e.getMessage());
        }
        // Reached when the file is missing or the check failed. The notification PendingIntent
        // rides in the start intent under EXTRA_PENDING_INTENT.
        Intent intent = new Intent(context, serviceClass);
        intent.putExtra(EXTRA_PENDING_INTENT, notificationClient);
        context.startService(intent);
        return LVL_CHECK_REQUIRED;
    }

    public static IStub CreateStub(IDownloaderClient client, Class<?> serviceClass) {
        return new Stub(client, serviceClass);
    }

    /**
     * One stub serves one client and one service class. Its messenger receives the service's
     * messages, and its connection delivers the service binder.
     */
    private static class Stub implements IStub {
        private final IDownloaderClient client;
        private final Class<?> serviceClass;
        /**
         * Set from the result of bindService, and reset only by disconnect, so that unbindService
         * runs once per successful bind.
         */
        private boolean bound;

        /**
         * The handler runs on the main looper, so the client's callbacks always run on the main
         * thread. It returns false for codes it does not know, which leaves them unhandled.
         */
        private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper(), msg -> {
            switch (msg.what) {
                case MSG_ONDOWNLOADSTATE_CHANGED:
                    Stub.this.client.onDownloadStateChanged(msg.getData().getInt(PARAM_NEW_STATE));
                    return true;
                case MSG_ONDOWNLOADPROGRESS:
                    // Expects a bundle under PARAM_PROGRESS; a message without one throws inside
                    // fromBundle.
                    Stub.this.client.onDownloadProgress(DownloadProgressInfo.fromBundle(msg.getData().getBundle(PARAM_PROGRESS)));
                    return true;
            }
            return false;
        }));

        private final ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // Wraps the service binder in a Messenger for the client. The client uses it to
                // create a DownloaderServiceMarshaller proxy and to call onClientUpdated with
                // getMessenger, so that the service knows where to send.
                Stub.this.client.onServiceConnected(new Messenger(service));
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Only logs: bound stays true, so a later disconnect still unbinds the connection.
                AppLog.e(TAG, "onServiceDisconnected", name);
            }
        };

        Stub(IDownloaderClient client, Class<?> serviceClass) {
            this.client = client;
            this.serviceClass = serviceClass;
        }

        @Override
        public void connect(Context c) {
            Intent bindIntent = new Intent(c, serviceClass);
            // The stub's messenger also travels in the bind intent, under EXTRA_MESSAGE_HANDLER.
            bindIntent.putExtra(EXTRA_MESSAGE_HANDLER, messenger);
            // BIND_AUTO_CREATE creates the service if needed. When bindService returns false,
            // bound stays false and disconnect does nothing.
            bound = c.bindService(bindIntent, connection, Context.BIND_AUTO_CREATE);
            AppLog.e(TAG, "connect", bound);
        }

        @Override
        public void disconnect(Context c) {
            // unbindService throws IllegalArgumentException for a connection that is not bound,
            // which is why the flag guards the call.
            if (bound) {
                c.unbindService(connection);
                bound = false;
            }
        }

        @Override
        public Messenger getMessenger() {
            // The same instance on every call. Pass it to the service proxy's onClientUpdated.
            return messenger;
        }
    }
}
