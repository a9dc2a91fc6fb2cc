/*
 * Builds a FirebaseMessagingService start intent for SDKGoogleFirebaseMessagingService carrying a
 * RemoteMessage with one data pair and a notification body, then creates and starts that service
 * through Robolectric. The assertions follow with no wait, so both results must exist by the time
 * startCommand returns: exactly one GetFCMMsg event on SDKEventManager, and a log line naming
 * SDKGoogleJobService with tag my-job-tag.
 */
package com.talvilin.sdk.sdkgoogle;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.talvilin.sdk.sdkcommon.event.SDKEventManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.host.Host;
import standin.host.HostCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** F1: a FCM message reaches the v1 event bus as GetFCMMsg; its data part schedules SDKGoogleJobService. */
public class SDKGoogleFcmJobTest extends HostCase {
    public final List<String> got = new ArrayList<>();

    public void onFCMMsg(String json) {
        got.add(json);
    }

    @Test
    public void messageReachesBusAndSchedulesJob() {
        Host.boot();
        // Registered after Host.boot(), so any event the app raises while starting is not recorded
        // here.
        SDKEventManager.getInstance().AddEvent("GetFCMMsg", this, "onFCMMsg", "");
        Intent intent = FirebaseMessagingService.intentFor(RuntimeEnvironment.getApplication(), SDKGoogleFirebaseMessagingService.class,
                new RemoteMessage("sender-1", Collections.singletonMap("gift", "7"), null, "Energy is full"));
        Robolectric.buildService(SDKGoogleFirebaseMessagingService.class, intent).create().startCommand(0, 1);

        // Comparing with a one-element list fails on a missing event and on a duplicate one. The
        // title in the JSON is fixed, while the body comes from the message.
        assertEquals(Collections.singletonList("{\"title\":\"通知\",\"body\":\"Energy is full\"}"), got);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("service=" + SDKGoogleJobService.class.getName() + ", tag=my-job-tag")));
    }
}
