/*
 * Runs one long chat session in which each step relies on the one before. A dropped link makes the
 * SDK log in again. A sent world text must show and reach Unity as type 1, OTHER's world message
 * must show and be previewed, and a private one must raise the unread count. In the private chat,
 * OTHER's message is translated and one's own is withdrawn, and hiding must close ChatActivity.
 * Finally the socket server is stopped, which must bring at least two disconnect posts, then
 * restarted, after which hide and show must bring a new login and a delivered message.
 */
package com.solvevex.chatmjlibrary;

import static com.solvevex.chatmjlibrary.ChatJobs.ME;
import static com.solvevex.chatmjlibrary.ChatJobs.OTHER;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solvevex.baseLibrary.event.RxBus;
import com.solvevex.chatmjlibrary.module.home.view.ChatActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicInteger;

import standin.host.Host;
import standin.server.StandInServer;

/**
 * Chat messages on the screen, open across a lost link and the login again (C6): CH8 send text (world;
 * shown + type 1 to Unity), CH12 a message from another player arrives (shown + preview to Unity; elsewhere
 * the unread count 18), CH19 withdraw, CH20 translate; then Unity's hide. Then the game server briefly
 * down: once it is back, Unity's hide and show of the chat log in again.
 */
public class ChatMessageJobsTest extends standin.host.HostCase {

    @Test
    public void sendReceiveWithdrawTranslate() throws Throwable {
        ChatJobs.login();
        ChatJobs.show();
        // C6 a lost link: the SDK logs in again (ending with 18) and its warm-up chat opens and closes over this one
        UnityPlayer.sentMessages.clear();
        StandInServer.dropConnections(ME);
        ChatJobs.waitToUnity(18, 10000);

        Host.type("chat_message_ed", "hi all");
        Host.tap("send_btn");
        ChatJobs.until(() -> Host.screen().contains("message_text TextView \"hi all\""), 5000);
        assertTrue(Host.screen().contains("message_text TextView \"hi all\""));
        // waitToUnity returns the newest type 1 message, so it is the one for this send.
        String sent = ChatJobs.waitToUnity(1, 3000);
        assertTrue(sent, sent != null && sent.contains("\"msg\":\"hi all\""));

        UnityPlayer.sentMessages.clear();
        ChatJobs.otherSays(0, 1, 0, "yo");
        String preview = ChatJobs.waitToUnity(1, 3000);
        assertTrue(preview, preview != null && preview.contains("\"msg\":\"yo\""));
        ChatJobs.until(() -> Host.screen().contains("\"yo\""), 3000);
        assertTrue(Host.screen().contains("message_text TextView \"yo\""));

        UnityPlayer.sentMessages.clear();
        ChatJobs.otherSays(2, 4, ME, "psst");
        // The wait keys on haveUnreadMsg being true; the assert then needs some type 18 message
        // since the clear to carry a count of 1.
        ChatJobs.until(() -> ChatJobs.toUnity(18).stream().anyMatch(m -> m.contains("\"haveUnreadMsg\":true")), 3000);
        assertTrue(ChatJobs.toUnity(18).toString(), ChatJobs.toUnity(18).stream().anyMatch(m -> m.contains("\"count\":1,")));

        // the private chat with the sender: translate his message, withdraw one's own
        ChatJobs.unity("{\"type\":17,\"playerInfo\":{\"playerId\":" + OTHER + ",\"userId\":" + OTHER + ",\"name\":\"Bob\"}}");
        ChatJobs.until(() -> Host.screen().contains("\"psst\""), 3000);
        ChatJobs.longPress("text_layout");
        ChatJobs.tapText("Translate");
        ChatJobs.until(() -> Host.screen().contains("tv_trans TextView"), 3000);
        assertTrue(Host.screen(), Host.screen().contains("tv_trans TextView \"psst"));

        Host.type("chat_message_ed", "oops");
        ChatJobs.click("send_btn");
        ChatJobs.until(() -> Host.screen().contains("message_text TextView \"oops\""), 3000);
        ChatJobs.longPress("text_layout:1");
        ChatJobs.tapText("Withdraw");
        ChatJobs.until(() -> !Host.screen().contains("\"oops\""), 3000);
        String screen = Host.screen();
        assertFalse(screen, screen.contains("\"oops\""));
        // Withdrawing replaces the text with a notice instead of leaving the chat without a trace.
        assertTrue(screen, screen.contains("You withdrew a message"));

        Host.call("com.solvevex.chatmjlibrary.UnityHelp.hiddenChatView", null); // Unity's hide closes it still
        assertFalse(Host.activity() instanceof com.solvevex.chatmjlibrary.module.home.view.ChatActivity);

        // the server goes down: the link drops (1) and the SDK's reconnect is refused (2)
        ChatJobs.show();
        AtomicInteger lost = new AtomicInteger();
        AtomicInteger logins = new AtomicInteger();
        // Counting starts only here, so the earlier drop and login are not included.
        RxBus.getInstance().toObservable("SCOKET_DISCONNECTED_EVENT_TYPE", "SCOKET_DISCONNECTED_EVENT_TAG")
                .subscribe(e -> lost.incrementAndGet());
        RxBus.getInstance().toObservable("ACCOUNT_LOGIN_SUCCESS_TYPE", "ACCOUNT_LOGIN_SUCCESS_TAG")
                .subscribe(e -> logins.incrementAndGet());
        // At least two disconnect posts are expected: the dropped link, then the refused
        // reconnect.
        StandInServer.stopSocket();
        ChatJobs.until(() -> lost.get() >= 2, 10000);
        assertTrue(lost + " lost", lost.get() >= 2);
        // back up: Unity's hide and show ask for the link again; the SDK logs in and Bob's message arrives
        StandInServer.startSocket();
        // Hide, then show, make the SDK ask for the link again; the wait in between keeps show
        // from running while ChatActivity is still current.
        Host.call("com.solvevex.chatmjlibrary.UnityHelp.hiddenChatView", null);
        ChatJobs.until(() -> !(Host.activity() instanceof ChatActivity), 5000);
        ChatJobs.show();
        ChatJobs.until(() -> logins.get() > 0, 10000);
        assertTrue("no login again", logins.get() > 0);
        // This message can only show if the link is back, so it proves delivery after the new
        // login.
        ChatJobs.otherSays(2, 4, ME, "back");
        ChatJobs.until(() -> Host.screen().contains("message_text TextView \"back\""), 5000);
        assertTrue(Host.screen(), Host.screen().contains("message_text TextView \"back\""));
    }
}
