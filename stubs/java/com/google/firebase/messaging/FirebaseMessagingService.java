// Stand-in for Firebase Messaging's service (com.google.firebase.messaging.FirebaseMessagingService).
// No messages come from a server: a message is delivered by starting the app's subclass with the
// Intent from intentFor(...) (on a device, context.startService; under the host, the service is
// started with it); onStartCommand hands it to onMessageReceived, or a new token to onNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class FirebaseMessagingService extends Service {
    private static final String EXTRA_FROM = "standin.fcm.from";
    private static final String EXTRA_DATA = "standin.fcm.data";
    private static final String EXTRA_TITLE = "standin.fcm.title";
    private static final String EXTRA_BODY = "standin.fcm.body";
    private static final String EXTRA_TOKEN = "standin.fcm.token";

    /** The Intent that delivers message to the service class. */
    public static Intent intentFor(Context context, Class<? extends FirebaseMessagingService> service, RemoteMessage message) {
        Bundle data = new Bundle();
        for (Map.Entry<String, String> e : message.getData().entrySet()) {
            data.putString(e.getKey(), e.getValue());
        }
        Intent intent = new Intent(context, service).putExtra(EXTRA_FROM, message.getFrom()).putExtra(EXTRA_DATA, data);
        if (message.getNotification() != null) {
            intent.putExtra(EXTRA_TITLE, message.getNotification().getTitle()).putExtra(EXTRA_BODY, message.getNotification().getBody());
        }
        return intent;
    }

    /** The Intent that tells the service class of a new registration token. */
    public static Intent newTokenIntent(Context context, Class<? extends FirebaseMessagingService> service, String token) {
        return new Intent(context, service).putExtra(EXTRA_TOKEN, token);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra(EXTRA_TOKEN)) {
            onNewToken(intent.getStringExtra(EXTRA_TOKEN));
        } else if (intent != null && intent.hasExtra(EXTRA_FROM)) {
            Map<String, String> data = new HashMap<>();
            Bundle b = intent.getBundleExtra(EXTRA_DATA);
            if (b != null) {
                for (String k : b.keySet()) {
                    data.put(k, b.getString(k));
                }
            }
            RemoteMessage message = new RemoteMessage(intent.getStringExtra(EXTRA_FROM), data,
                    intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_BODY));
            Log.i("FirebaseMessaging", "deliver from " + message.getFrom() + " data " + data);
            // Runs on the main thread because onStartCommand does, as does onNewToken; Firebase
            // calls both on a background worker thread.
            onMessageReceived(message);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
