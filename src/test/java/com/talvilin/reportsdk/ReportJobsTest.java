/*
 * Reads reports from the lines the ThinkingAnalyticsSDK tag wrote to Robolectric's ShadowLog,
 * joined by tracked() one per line. That text is rebuilt on every poll and doubles as the failure
 * message.
 */
package com.talvilin.reportsdk;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.stream.Collectors;

import standin.host.Host;
import standin.host.HostCase;

import static org.junit.Assert.assertTrue;

/** R1: the activation at start and Unity's game steps reach ThinkingData (steps under the player's account). */
public class ReportJobsTest extends HostCase {

    private static String tracked() {
        return ShadowLog.getLogsForTag("ThinkingAnalyticsSDK").stream().map(l -> l.msg).collect(Collectors.joining("\n"));
    }

    @Test
    public void activateAndStepReports() throws Throwable {
        Host.boot();
        assertTrue(tracked(), Host.waitFor(() -> tracked().contains("track activate_log"), 5000));
        // Sent as Unity would, through Host.call on the UnityMain thread, with the account carried
        // in cid.
        Host.call("com.talvilin.commonsdk.unity.BaseUnityMsgManager.onStepReport", "{\"step_id\":\"tutorial_1\",\"cid\":\"p42\"}");
        assertTrue(tracked(), Host.waitFor(() -> tracked().contains("track tb_wguide_log account=p42"), 5000));
    }
}
