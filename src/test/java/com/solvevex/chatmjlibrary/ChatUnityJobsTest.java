package com.solvevex.chatmjlibrary;

import static com.solvevex.chatmjlibrary.ChatHost.OTHER;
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
 * CH3 type 17 private chat, CH4 type 19 change channel, CH6 type 33 -> 34, CH7 type 35 preview,
 * CH5 type 22 report.
 */
public class ChatUnityJobsTest extends standin.host.HostCase {

    @Test
    public void unityCallsIntoTheChat() throws Throwable {
        Host.boot();
        ChatHost.otherSays(0, 1, 0, "first");
        ChatHost.otherSays(0, 1, 0, "hello world");
        ChatHost.login();
        // the messages kept since the ids sent at init, then the offline notice
        ChatHost.show();
        assertTrue(ChatHost.waitToUnity(1007, 2000).contains("\"isShow\":true"));
        ChatHost.until(() -> Host.screen().contains("hello world"), 8000);
        String screen = Host.screen();
        assertTrue(screen, screen.contains("message_text TextView \"first\"")
                && screen.contains("message_text TextView \"hello world\""));

        String bob = "\"playerInfo\":{\"playerId\":" + OTHER + ",\"userId\":" + OTHER + ",\"name\":\"Bob\",\"level\":12}";
        ChatHost.unity("{\"type\":17," + bob + "}");
        ChatHost.until(() -> Host.screen().contains("chat_message_title_text TextView \"Bob\""), 3000);
        assertEquals(4, DataManager.getInstance().getShowGroup().getChannelId());

        ChatHost.unity("{\"type\":19,\"channelType\":5,\"unionId\":0}");
        ChatHost.until(() -> DataManager.getInstance().getShowGroup().getChannelId() == 5, 2000);
        assertEquals(5, DataManager.getInstance().getShowGroup().getChannelId());

        ChatHost.unity("{\"type\":33}");
        String channels = ChatHost.waitToUnity(34, 2000);
        assertTrue(channels, channels.contains("{\"channelType\":1,") && channels.contains("{\"channelType\":5,")
                && channels.contains("{\"channelType\":4,\"unionId\":" + OTHER));

        UnityPlayer.sentMessages.clear();
        ChatHost.unity("{\"type\":35,\"channelType\":1,\"count\":1}");
        String preview = ChatHost.waitToUnity(1, 2000);
        assertTrue(preview, preview.contains("\"msg\":\"hello world\""));
        assertEquals(1, ChatHost.toUnity(1).size());

        // the report dialog opens over Unity's activity, shown once the chat is hidden
        ChatHost.unity("{\"type\":22," + bob + "}");
        Host.call("com.solvevex.chatmjlibrary.UnityHelp.hiddenChatView", null);
        ChatHost.until(() -> !(Host.activity() instanceof com.solvevex.chatmjlibrary.module.home.view.ChatActivity), 3000);
        assertFalse(Host.screen().contains("ChatActivity"));
        ChatHost.until(() -> Host.screen().contains("chat_reprot_fraud_btn"), 3000);
        Host.tap("chat_reprot_fraud_btn");
        Host.type("chat_reprot_input_ed", "spam links");
        Host.tap("chat_reprot_define");
        ChatHost.until(() -> !StandInServer.chatReports().isEmpty(), 3000);
        assertEquals(OTHER, StandInServer.chatReports().get(0).getReportedPlayerId());
        assertEquals("spam links", StandInServer.chatReports().get(0).getAttach());
    }
}
