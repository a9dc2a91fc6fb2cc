/*
 * Boots the app through Host, then has Unity's side call PushUnityManager.sendLocalPush with a
 * timestamp 300 ms past the current clock. It waits for Robolectric's shadow NotificationManager
 * to hold notification 101 with that title, for up to 3000 ms times Host.PATIENCE. It then calls
 * clearLocalNotifications and expects the manager to hold none.
 */
package com.talvilin.notificationsdk;

import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.host.Host;
import standin.host.HostCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** N1: a local notification is posted at its time; clearing removes it. */
public class PushJobsTest extends HostCase {
    private static final String PUSH = "com.talvilin.notificationsdk.unity.PushUnityManager.";

    @Test
    public void localNotificationPostedThenCleared() throws Throwable {
        Host.boot();
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Host.call(PUSH + "sendLocalPush", "{\"timestamp\":" + (System.currentTimeMillis() + 300) + ",\"title\":\"Harvest\",\"content\":\"Ready\"}");
        assertTrue(Host.waitFor(() -> shadowOf(nm).getNotification(101) != null, 3000));
        assertEquals("Harvest", shadowOf(shadowOf(nm).getNotification(101)).getContentTitle());
        Host.call(PUSH + "clearLocalNotifications", null);
        // Checked with no wait: Host.call idles the main looper before returning, so work the
        // clear posts there has already run.
        assertEquals(0, shadowOf(nm).size());
    }
}
