/*
 * Plays Unity's side of the chat: each JSON type goes in through ChatJobs.unity, and each answer
 * is awaited in Unity's message log or on screen. Messages sent before login must appear once the
 * chat shows. The private chat opened by type 17 becomes the channel-4 entry in the type 34 list
 * answering type 33. Type 35 must return exactly one preview. The report from type 22 opens only
 * after the chat is hidden, and it must reach StandInServer with the reported player and the typed
 * text.
 */
package com.solvevex.chatmjlibrary;

import static com.solvevex.chatmjlibrary.ChatJobs.OTHER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.solvevex.chatmjlibrary.data.DataManager;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;

import standin.host.Host;
import standin.server.StandInServer;

/**
 * Chat jobs Unity starts: CH2 init (messages kept since the ids sent), CH1 show (1007) and hide,
 * CH3 type 17 private chat, CH4 type 19 change channel (shown), CH6 type 33 -> 34, CH7 type 35 preview,
 * CH5 type 22 report.
 */
public class ChatUnityJobsTest extends standin.host.HostCase {

    @Test
    public void unityCallsIntoTheChat() throws Throwable {
        // Booting before the messages lets the server hold them first. Login then fetches what
        // arrived since the ids sent at init.
        Host.boot();
        ChatJobs.otherSays(0, 1, 0, "first");
        ChatJobs.otherSays(0, 1, 0, "hello world");
        ChatJobs.login();
        // the messages kept since the ids sent at init, then the offline notice
        ChatJobs.show();
        // Showing the chat tells Unity with a type 1007 message whose isShow is true.
        assertTrue(ChatJobs.waitToUnity(1007, 2000).contains("\"isShow\":true"));
        ChatJobs.until(() -> Host.screen().contains("hello world"), 8000);
        String screen = Host.screen();
        assertTrue(screen, screen.contains("message_text TextView \"first\"")
                && screen.contains("message_text TextView \"hello world\""));

        String bob = "\"playerInfo\":{\"playerId\":" + OTHER + ",\"userId\":" + OTHER + ",\"name\":\"Bob\",\"level\":12}";
        ChatJobs.unity("{\"type\":17," + bob + "}");
        ChatJobs.until(() -> Host.screen().contains("chat_message_title_text TextView \"Bob\""), 3000);
        // A private chat is shown on channel 4.
        assertEquals(4, DataManager.getInstance().getShowGroup().getChannelId());

        ChatJobs.unity("{\"type\":19,\"channelType\":5,\"unionId\":0}");
        ChatJobs.until(() -> Host.screen().contains("chat_message_title_text TextView \"Server\""), 2000);
        assertEquals(5, DataManager.getInstance().getShowGroup().getChannelId());
        assertTrue(Host.screen(), Host.screen().contains("chat_message_title_text TextView \"Server\""));

        ChatJobs.unity("{\"type\":33}");
        String channels = ChatJobs.waitToUnity(34, 2000);
        // The private chat opened above appears in the 34 list as channel 4, with the other
        // player's id as its unionId.
        assertTrue(channels, channels.contains("{\"channelType\":1,") && channels.contains("{\"channelType\":5,")
                && channels.contains("{\"channelType\":4,\"unionId\":" + OTHER));

        // Clearing the log makes toUnity(1) count only this preview.
        UnityPlayer.sentMessages.clear();
        ChatJobs.unity("{\"type\":35,\"channelType\":1,\"count\":1}");
        String preview = ChatJobs.waitToUnity(1, 2000);
        // A preview of count 1 on channel 1 must hold the newest message, "hello world".
        assertTrue(preview, preview.contains("\"msg\":\"hello world\""));
        assertEquals(1, ChatJobs.toUnity(1).size());

        // the report dialog opens over Unity's activity, shown once the chat is hidden
        ChatJobs.unity("{\"type\":22," + bob + "}");
        // The report dialog opens over Unity's activity only once the chat is hidden.
        Host.call("com.solvevex.chatmjlibrary.UnityHelp.hiddenChatView", null);
        ChatJobs.until(() -> !(Host.activity() instanceof com.solvevex.chatmjlibrary.module.home.view.ChatActivity), 3000);
        assertFalse(Host.screen().contains("ChatActivity"));
        ChatJobs.until(() -> Host.screen().contains("chat_reprot_fraud_btn"), 3000);
        Host.tap("chat_reprot_fraud_btn");
        Host.type("chat_reprot_input_ed", "spam links");
        Host.tap("chat_reprot_define");
        ChatJobs.until(() -> !StandInServer.chatReports().isEmpty(), 3000);
        // The report records the player from type 22's playerInfo, and the typed text as its
        // attach.
        assertEquals(OTHER, StandInServer.chatReports().get(0).getReportedPlayerId());
        assertEquals("spam links", StandInServer.chatReports().get(0).getAttach());
    }
}
