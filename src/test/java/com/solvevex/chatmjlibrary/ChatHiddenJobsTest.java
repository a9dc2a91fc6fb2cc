/*
 * Checks messages that arrive after login while the chat is not shown. OTHER's world message must
 * reach Unity as type 1 with its text, a private message to ME must send type 18 with a count of
 * 1, and opening the chat afterwards must show the world message.
 */
package com.solvevex.chatmjlibrary;

import static com.solvevex.chatmjlibrary.ChatJobs.ME;
import static org.junit.Assert.assertTrue;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;

import standin.host.Host;

/**
 * CH12 while the chat is hidden (after the login's warm-up): another player's world message reaches
 * Unity (1), a private one the unread count (18); the world one shows when the chat opens.
 */
public class ChatHiddenJobsTest extends standin.host.HostCase {

    @Test
    public void messagesWhileHidden() throws Throwable {
        ChatJobs.login();
        // The login's messages are cleared, so the type 1 and type 18 found next come from these
        // sends.
        UnityPlayer.sentMessages.clear();
        ChatJobs.otherSays(0, 1, 0, "while hidden");
        String preview = ChatJobs.waitToUnity(1, 3000);
        assertTrue(String.valueOf(preview), preview != null && preview.contains("\"msg\":\"while hidden\""));
        ChatJobs.otherSays(2, 4, ME, "psst");
        ChatJobs.until(() -> ChatJobs.toUnity(18).stream().anyMatch(m -> m.contains("\"count\":1,")), 3000);
        assertTrue(ChatJobs.toUnity(18).toString(), ChatJobs.toUnity(18).stream().anyMatch(m -> m.contains("\"count\":1,")));

        ChatJobs.show();
        ChatJobs.until(() -> Host.screen().contains("\"while hidden\""), 5000);
        assertTrue(Host.screen(), Host.screen().contains("message_text TextView \"while hidden\""));
    }
}
