package com.talvilin.eventcomon;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.stream.Collectors;

import standin.host.Host;
import standin.host.HostCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** U1, E1, E2: UMP consent starts the event SDKs; events reach AppsFlyer, Facebook and Firebase with their parameters. */
public class EventJobsTest extends HostCase {
    private static final String EVENTS = "com.talvilin.eventcomon.unity.EventUnityMsgManager.";
    private static final String UMP = "com.vellevan.ump.UmpUnityManager.";

    static String logged(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.joining("\n"));
    }

    @Test
    public void umpStartsTheEventSdksAndEventsKeepTheirParameters() throws Throwable {
        Host.boot();
        assertEquals("", Host.call(EVENTS + "GetAppsFlyerId", null));
        Host.call(UMP + "ump_init", null);
        assertNotNull(Host.waitMessage("onUmpComplete", 3000));
        // each of the three event SDKs tells Unity its init is done (the login and pay ones name themselves)
        assertTrue(Host.waitFor(() -> Host.messages().stream()
                .filter(m -> m[1].equals("onInitSDKSucc") && !m[2].contains("commonErrorMsg")).count() == 3, 3000));
        assertFalse((Boolean) Host.call(UMP + "ump_isPrivacy", null));
        Host.call(UMP + "ump_show", null);
        assertTrue(logged("UserMessagingPlatform").contains("showPrivacyOptionsForm"));
        assertFalse(((String) Host.call(EVENTS + "GetAppsFlyerId", null)).isEmpty());

        for (int chanle : new int[]{6, 2, 1}) {
            Host.call(EVENTS + "onEventReport", "{\"key\":\"level_up\",\"value\":\"{\\\"level\\\":5}\",\"chanle\":" + chanle + "}");
            Host.call(EVENTS + "onEventReportPurchase", "{\"key\":\"buy\",\"value\":\"{\\\"sku\\\":\\\"gem\\\"}\",\"chanle\":" + chanle
                    + ",\"purchaseAmountValue\":0.99,\"currencyValue\":\"USD\"}");
        }
        String af = logged("AppsFlyerLib");
        assertTrue(af, af.contains("logEvent level_up {level=5}"));
        assertTrue(af, af.matches("(?s).*logEvent buy \\{(?=[^}]*sku=gem)(?=[^}]*purchaseAmountValue=0.99)(?=[^}]*currencyValue=USD).*"));
        String fb = logged("AppEventsLogger");
        assertTrue(fb, fb.contains("logEvent level_up Bundle[{level=5}]"));
        assertTrue(fb, fb.contains("logPurchase 0.99 USD"));
        String firebase = logged("FirebaseAnalytics");
        assertTrue(firebase, firebase.contains("logEvent level_up Bundle[{level=5}]"));
        assertTrue(firebase, firebase.matches("(?s).*logEvent buy Bundle\\[\\{(?=[^}]*sku=gem)(?=[^}]*purchaseAmountValue=0.99)(?=[^}]*currencyValue=USD).*"));
    }
}
