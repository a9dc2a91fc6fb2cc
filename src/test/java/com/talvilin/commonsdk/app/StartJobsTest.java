/*
 * Boots the app through Host and checks that MainActivity comes up as the Unity player's Activity
 * and sends an activation trace report, then that the other Unity hosting Activities open one
 * after another. Trace reports are read from StandInServer.traceReports() and matched by their
 * "path" entry. Each Activity switch is followed by Host.idle() before Host.activity() is read.
 */
package com.talvilin.commonsdk.app;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.solvevex.commonLibrary.app.UnityActivity;
import com.talvilin.commonsdk.unity.BaseUnityMsgManager;
import com.talvilin.myotheractivity.MainActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;

import java.util.Map;

import standin.host.Host;
import standin.host.HostCase;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** S1-S3: the app starts from its manifest, and its Unity hosts open. */
public class StartJobsTest extends HostCase {

    /**
     * Counts the recorded trace reports whose "path" entry equals path. A report without a path
     * never matches, because equals is called on the argument.
     */
    private static long reports(String path) {
        return StandInServer.traceReports().stream().filter(r -> path.equals(r.get("path"))).count();
    }

    /** S1: UnityApp runs MGP.init (config, ping, IP/country/time, activation report); MainActivity hosts the player. */
    @Test
    public void appStartsAndMainActivityHostsThePlayer() throws Throwable {
        // The count is taken before boot, so the wait below needs a report sent by this boot and
        // cannot pass on one left by an earlier test.
        long activations = reports("/api/game_trace/activate_report");
        Activity host = Host.boot();

        assertTrue(host instanceof MainActivity);
        assertSame(host, UnityPlayer.currentActivity);
        assertSame(host, BaseUnityMsgManager.mainActivity);
        // Polls for up to 5000 ms, because the report is sent after boot has already returned.
        assertTrue(Host.waitFor(() -> reports("/api/game_trace/activate_report") > activations, 5000));
        // reduce((a, b) -> b) keeps the last matching report, the one from this boot. get() cannot
        // fail here because the wait above proved that a match exists.
        Map<String, String> activation = StandInServer.traceReports().stream()
                .filter(r -> "/api/game_trace/activate_report".equals(r.get("path"))).reduce((a, b) -> b).get();
        assertEquals("1001", activation.get("app_id"));
        assertEquals("127.0.0.1", activation.get("ip"));

        Host.call("com.talvilin.commonsdk.unity.BaseUnityMsgManager.MSDKInit", "{}");
        // Index 2 of the waited message is its payload, and init must report err 0.
        assertTrue(Host.waitMessage("onInitSucc", 2000)[2].contains("\"err\":0"));
    }

    /** S2, S3: UnityActivity (its layout holds the player), UnityResultActivity and MPSdkResultActivity open. */
    @Test
    public void otherUnityHostsOpen() throws Throwable {
        Activity host = Host.boot();

        host.startActivity(new Intent(host, UnityActivity.class));
        // Lets the new Activity reach the foreground before Host.activity() is read.
        Host.idle();
        assertTrue(Host.activity() instanceof UnityActivity);
        assertSame(Host.activity(), UnityPlayer.currentActivity);
        // The player view must be the first child of the container found by the id unity_content.
        assertTrue(((ViewGroup) Host.find("unity_content")).getChildAt(0) instanceof UnityPlayer);

        host.startActivity(new Intent(host, UnityResultActivity.class));
        Host.idle();
        assertTrue(Host.activity() instanceof UnityResultActivity);
        assertSame(Host.activity(), UnityPlayer.currentActivity);

        host.startActivity(new Intent(host, MPSdkResultActivity.class));
        Host.idle();
        assertTrue(Host.activity() instanceof MPSdkResultActivity);
    }
}
