/*
 * Sets the support user and language through AIUnityManager's static methods, opens each support
 * screen, and checks the resulting AIHelpSupport log lines. It then drives AIHelpSupport callbacks
 * directly and expects them to reach Unity as messages.
 */
package com.talvilin.customer;

import net.aihelp.init.AIHelpSupport;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.stream.Collectors;

import standin.host.Host;
import standin.host.HostCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** H1: the support screen opens with the user's data and language; unread counts and link taps reach Unity. */
public class AIHelpJobsTest extends HostCase {
    /**
     * Class prefix for Host.call; the method name is appended to it.
     */
    private static final String AI = "com.talvilin.customer.unity.AIUnityManager.";

    @Test
    public void supportCalls() throws Throwable {
        Host.boot();
        Host.call(AI + "updateUserInfo", "{\"userId\":\"u7\",\"userName\":\"Ann\",\"serverID\":\"s1\"}");
        Host.call(AI + "updateLanguage", "{\"language\":\"de\"}");
        Host.call(AI + "showAIHelp", "{\"entranceId\":\"E1\",\"welcomeMessage\":\"Hi\"}");
        Host.call(AI + "showAllFAQSections", null);
        Host.call(AI + "showConversation", null);
        Host.call(AI + "showAlwaysHuman", "true");
        // Joins every message logged under the AIHelpSupport tag into one string, so one assertion
        // can look for the language, the entrance id and the user id.
        String log = ShadowLog.getLogsForTag("AIHelpSupport").stream().map(l -> l.msg).collect(Collectors.joining("\n"));
        assertTrue(log, log.contains("updateSDKLanguage de") && log.contains("E1") && log.contains("u7"));

        AIHelpSupport.deliverUnreadCount(3);
        // The unread count arrives as the bare number text, not as JSON.
        assertEquals("3", Host.waitMessage("onMessageCountArrived", 3000)[2]);
        AIHelpSupport.clickSpecificUrl("https://help.example/faq");
        // The link is wrapped in an onProxyMessage payload under msgFun aihelpSpecificUrl, with
        // its forward slashes escaped as \/.
        assertEquals("{\"msgFun\":\"aihelpSpecificUrl\",\"param\":\"https:\\/\\/help.example\\/faq\"}",
                Host.waitMessage("onProxyMessage", 3000)[2]);
    }
}
