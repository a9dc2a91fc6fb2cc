/*
 * Pushes a world-channel system message through StandInServer and checks that the chat renders it
 * as a mute notice in that channel. The content map carries the player's id and name, the admin's
 * name and a duration in seconds. 7200 seconds must show as "2 hours", so the test also pins the
 * seconds-to-hours wording of the notice.
 */
package com.solvevex.chatmjlibrary;

import static com.solvevex.chatmjlibrary.ChatJobs.OTHER;
import static org.junit.Assert.assertTrue;

import com.evvevia.entity.ChatMsgProto;
import com.evvevia.entity.ChatSystemProto;

import org.junit.Test;

import standin.host.Host;
import standin.server.StandInServer;

/** CH25 a system push: the mute notice shows in its channel (group-info pushes: ChatGroupJobsTest). */
public class ChatPushJobsTest extends standin.host.HostCase {

    @Test
    public void systemPush() throws Throwable {
        ChatJobs.login();
        ChatJobs.show();
        StandInServer.pushChatSystem(ChatSystemProto.ChatSystemPush.newBuilder()
                .setChannelType(ChatMsgProto.ChatMsg.ChannelType.CHANNEL_WORLD)
                .putContent("id", "2").putContent("playerId", String.valueOf(OTHER))
                .putContent("playerName", "Bob").putContent("adminName", "Mod").putContent("duration", "7200").build());
        // The wait is only for the notice's phrase. The assert then checks the whole rendered
        // sentence in the system_text view.
        ChatJobs.until(() -> Host.screen().contains("was muted by"), 3000);
        assertTrue(Host.screen(), Host.screen().contains("system_text TextView \"Bob was muted by Mod for 2 hours\""));
    }
}
