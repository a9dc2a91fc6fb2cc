package com.solvevex.chatmjlibrary;

import static com.solvevex.chatmjlibrary.ChatJobs.ME;
import static com.solvevex.chatmjlibrary.ChatJobs.OTHER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import standin.host.Host;
import standin.server.StandInServer;

/** CH17 the avatar popup of another player's message: player info (Jump), friend request, blacklist, private chat; CH21 report. */
public class ChatPlayerJobsTest extends standin.host.HostCase {

    @Test
    public void avatarPopup() throws Throwable {
        ChatJobs.login();
        ChatJobs.show();
        ChatJobs.otherSays(0, 1, 0, "hey");
        ChatJobs.until(() -> Host.screen().contains("\"hey\""), 3000);

        ChatJobs.click("user_image_layout");
        ChatJobs.tapText("Player info");
        assertTrue(ChatJobs.waitToUnity(1001, 2000).contains("playerInfoDetail"));

        ChatJobs.click("user_image_layout");
        ChatJobs.tapText("Report");
        ChatJobs.click("chat_reprot_fraud_btn");
        ChatJobs.click("chat_reprot_define");
        ChatJobs.until(() -> !StandInServer.chatReports().isEmpty(), 3000);
        assertEquals("诈骗", StandInServer.chatReports().get(0).getReason());
        assertEquals("hey", StandInServer.chatReports().get(0).getMsg().getText());

        ChatJobs.click("user_image_layout");
        ChatJobs.tapText("Add friend");
        ChatJobs.until(() -> server("applies").containsKey(OTHER), 3000);
        assertTrue(((java.util.Set<?>) server("applies").get(OTHER)).contains(ME));

        ChatJobs.click("user_image_layout");
        ChatJobs.tapText("Block");
        ChatJobs.tapText("OK");
        ChatJobs.until(() -> server("blacks").containsKey(ME), 3000);
        assertTrue(((java.util.Map<?, ?>) server("blacks").get(ME)).containsKey(OTHER));

        ChatJobs.click("user_image_layout");
        ChatJobs.tapText("Private chat");
        ChatJobs.until(() -> Host.screen().contains("\"OK\""), 3000); // asked after the model looks the group up
        ChatJobs.tapText("OK");
        ChatJobs.until(() -> Host.screen().contains("chat_message_title_text TextView \"Bob\""), 3000);
        assertTrue(Host.screen(), Host.screen().contains("chat_message_title_text TextView \"Bob\""));
    }

    /** A table of the stand-in server's game data (friend requests, blacklists). */
    private static java.util.Map<?, ?> server(String table) {
        Object data = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(
                ChatPlayerJobsTest.class.getClassLoader(), "standin.server.GameData"), "get");
        return ReflectionHelpers.getField(data, table);
    }
}
