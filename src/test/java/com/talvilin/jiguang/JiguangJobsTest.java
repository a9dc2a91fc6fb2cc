/*
 * Exercises JiguangUnityManager's static methods: the registration id, the four tag operations
 * answered through onJgPushTagsCallBack, and messages pushed in through MTCommonReceiver. It then
 * posts local notifications and checks that they appear in, or are removed from, the shadow
 * NotificationManager. The tag calls run in sequence and share tag state, so each expected list
 * depends on the calls before it.
 */
package com.talvilin.jiguang;

import android.app.NotificationManager;
import android.content.Context;

import com.engagelab.privates.common.component.MTCommonReceiver;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.host.Host;
import standin.host.HostCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1, J2: push id, tags answered through the receiver, pushed messages, local pushes posted and cancelled. */
public class JiguangJobsTest extends HostCase {
    /**
     * Class prefix for Host.call; the method name is appended to it.
     */
    private static final String JG = "com.talvilin.jiguang.JiguangUnityManager.";

    /**
     * Clears earlier messages so the wait returns this call's tag callback, then returns its
     * payload.
     */
    private static String tags(String method, String arg) throws Throwable {
        UnityPlayer.sentMessages.clear();
        Host.call(JG + method, arg);
        String[] m = Host.waitMessage("onJgPushTagsCallBack", 3000);
        assertNotNull(method, m);
        return m[2];
    }

    @Test
    public void tagsAndPushedMessages() throws Throwable {
        Context app = Host.boot().getApplicationContext();
        assertTrue(((String) Host.call(JG + "jgPushGetRegid", null)).startsWith("standin-mtpush-"));
        // tagType identifies the operation: 1 add, 3 delete, 4 get and 2 clean. Removing "eu"
        // leaves only "vip", and clean leaves an empty list.
        assertEquals("{\"code\":0,\"tagType\":1,\"tags\":[\"vip\",\"eu\"]}", tags("jgPushAddTags", "{\"tags\":[\"vip\",\"eu\"]}"));
        assertEquals("{\"code\":0,\"tagType\":3,\"tags\":[\"eu\"]}", tags("jgPushDeleteTags", "{\"tags\":[\"eu\"]}"));
        assertEquals("{\"code\":0,\"tagType\":4,\"tags\":[\"vip\"]}", tags("jgPushGetTags", null));
        assertEquals("{\"code\":0,\"tagType\":2,\"tags\":[]}", tags("jgPushCleanTags", null));

        MTCommonReceiver.deliverCustomMessage(app, "m1", "hello");
        // The custom message reaches Unity with its content, its message id under _j_msgid and
        // empty extras.
        assertEquals("{\"content\":\"hello\",\"_j_msgid\":\"m1\",\"extras\":{}}", Host.waitMessage("jgPushCustomInfo", 3000)[2]);
        MTCommonReceiver.deliverNotificationClicked(app, "m2", "Gift", "Open the game");
        // The wait for the click is 7000 ms, longer than the other waits here.
        assertEquals("{\"content\":\"Open the game\",\"title\":\"Gift\",\"type\":2}", Host.waitMessage("jgPushNotiInfo", 7000)[2]);
    }

    @Test
    public void localPushPostedAndCancelled() throws Throwable {
        Host.boot();
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The returned id is the notification id as text. With timeInterval 1 the notification
        // must appear within the 3000 ms wait.
        String id = (String) Host.call(JG + "jgPushLocal", "{\"title\":\"Energy\",\"subTitle\":\"Full\",\"body\":\"Come back\",\"timeInterval\":1}");
        assertTrue(Host.waitFor(() -> shadowOf(nm).getNotification(Integer.parseInt(id)) != null, 3000));
        // With timeInterval 60 the notification is still pending, so the first removal returns
        // true and the second returns false. An empty id returns true.
        String later = (String) Host.call(JG + "jgPushLocal", "{\"title\":\"Later\",\"body\":\"x\",\"timeInterval\":60}");
        assertTrue((Boolean) Host.call(JG + "jgPushRemoveLocal", later));
        assertFalse((Boolean) Host.call(JG + "jgPushRemoveLocal", later));
        assertTrue((Boolean) Host.call(JG + "jgPushRemoveLocal", ""));
    }
}
