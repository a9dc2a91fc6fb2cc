/*
 * Opens and closes the chat and friend screens repeatedly, then checks that one pushed event is
 * handled once. Every reopening binds a screen to the same module presenter again. A handler
 * registered per binding would deliver the pushed chat message or friend request more than once.
 * Deliveries are counted in Unity's message log, per message type, and as rows on the chat screen.
 * hideChat() hides the chat and waits until its activity is gone, so each show() starts from a
 * closed chat.
 */
package com.solvevex.chatmjlibrary;

import static com.solvevex.chatmjlibrary.ChatJobs.ME;
import static com.solvevex.chatmjlibrary.ChatJobs.OTHER;
import static org.junit.Assert.assertEquals;

import com.solvevex.chatmjlibrary.module.home.view.ChatActivity;
import com.talvilin.buddy.module.buddy.BuddyActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;

import standin.host.Host;
import standin.server.StandInServer;

/**
 * Each module's screens, opened and closed several times, are bound in turn to the module's one
 * presenter, whose model and handlers are made once: a pushed chat message goes to Unity, the store and
 * the screen once; a pushed friend request reaches Unity once.
 */
public class ChatReopenJobsTest extends standin.host.HostCase {

    private static final String BUDDY = "com.talvilin.buddy.BuddyUnityHelp.";

    @Test
    public void oneHandlerAfterReopening() throws Throwable {
        ChatJobs.login();
        // Three rounds, each binding both modules' screens again.
        for (int i = 0; i < 3; i++) {
            ChatJobs.show();
            hideChat();
            Host.call(BUDDY + "showFriendView", null);
            ChatJobs.until(() -> Host.activity() instanceof BuddyActivity, 5000);
            Host.call(BUDDY + "hideFriendView", null);
            ChatJobs.until(() -> !(Host.activity() instanceof BuddyActivity), 5000);
        }
        ChatJobs.show();
        // Clears Unity's log so the counts below include only what these pushes send.
        UnityPlayer.sentMessages.clear();
        ChatJobs.otherSays(0, 1, 0, "just once");
        StandInServer.friendApplyFrom(OTHER, ME);
        ChatJobs.waitToUnity(210, 3000);
        ChatJobs.waitToUnity(1, 3000);
        // An extra second lets any duplicate delivery arrive before the counts are taken.
        Host.waitMs(1000);
        assertEquals(Host.messages().size() + " sent", 1, ChatJobs.toUnity(1).size());
        assertEquals(1, ChatJobs.toUnity(210).size());
        hideChat();
        ChatJobs.show();
        ChatJobs.until(() -> Host.screen().contains("\"just once\""), 5000);
        // Splitting with limit -1 keeps trailing empties, so there is one more piece than there
        // are occurrences. One row gives 2 pieces and a doubled row gives 3.
        assertEquals(Host.screen(), 1, Host.screen().split("message_text TextView \"just once\"", -1).length - 1);
    }

    private static void hideChat() throws Throwable {
        Host.call("com.solvevex.chatmjlibrary.UnityHelp.hiddenChatView", null);
        ChatJobs.until(() -> !(Host.activity() instanceof ChatActivity), 5000);
    }
}
