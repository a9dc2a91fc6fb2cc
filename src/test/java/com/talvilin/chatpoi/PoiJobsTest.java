/*
 * Runs the chatpoi custom-message flows in one chat session. ChatJobs logs in and opens chat,
 * Unity sends share messages, and another player's custom messages arrive through the server. Each
 * bubble is checked on screen and by the typed message it sends back to Unity. The steps share
 * state and must run in order: the room 77 bubble is reused after type 11 changes its status, and
 * the pray message needs the guild group created and opened first.
 */
package com.talvilin.chatpoi;

import static org.junit.Assert.assertTrue;

import com.solvevex.chatmjlibrary.ChatJobs;

import org.junit.Test;

import standin.host.Host;
import standin.server.StandInServer;

/**
 * chatpoi jobs: P1 Unity 3 ShareProp makes a custom bubble (prop tap -> Jump equipView), another
 * player's InviteTeam bubble (join -> AddTeam 2); P3 the shown invite is synced to Unity (20) and
 * 11 TeamStatus keeps it current (full: join refused); P2 another player's pray bubble in the guild
 * (SyncPrayInfo 16, pray -> OptionPlayer 14), whose status Unity 15 PrayStatus changes (2: invalid).
 */
public class PoiJobsTest extends standin.host.HostCase {

    @Test
    public void customBubbles() throws Throwable {
        ChatJobs.login();
        ChatJobs.show();

        // Type 3 shares the Sword prop, and its bubble must appear within 5 seconds.
        ChatJobs.unity("{\"type\":3,\"name\":\"Sword\",\"level\":\"5\",\"equipId\":1,\"channel\":1}");
        ChatJobs.until(() -> Host.screen().contains("share_prop_layout"), 5000);
        ChatJobs.click("share_prop_layout");
        // Tapping the prop bubble must send 1001 naming equipView.
        assertTrue(ChatJobs.waitToUnity(1001, 2000).contains("equipView"));

        // The other player posts a type 4 team message for room 77 with 1 of 4 members. Showing
        // the bubble sends Unity a 20 for that room, and joining sends a 2 with teamId 77.
        ChatJobs.otherSaysCustom(0, 1, 0, "{\"type\":4,\"desc\":\"Raid\",\"curNum\":1,\"limitNum\":4,\"roomId\":77,\"channel\":1,\"teamStatus\":0}");
        ChatJobs.until(() -> Host.screen().contains("share_team_up_layout"), 5000);
        assertTrue(ChatJobs.waitToUnity(20, 2000).contains("\"roomId\":77"));
        ChatJobs.click("share_team_up_join_btn");
        assertTrue(ChatJobs.waitToUnity(2, 2000).contains("\"teamId\":77"));

        ChatJobs.unity("{\"type\":11,\"roomId\":77,\"status\":2,\"channel\":1}");
        // The half second gives the type 11 status time to reach the bubble before the second join
        // tap.
        Host.waitMs(500);
        Host.screen(); // toasts so far
        ChatJobs.click("share_team_up_join_btn");
        StringBuilder seen = new StringBuilder();
        // Each poll appends the screen to seen, so a toast that shows in one read and is gone in
        // the next is still found.
        ChatJobs.until(() -> seen.append(Host.screen()).indexOf("toast \"The team is full\"") >= 0, 2000);
        assertTrue(seen.toString(), seen.indexOf("toast \"The team is full\"") >= 0);

        // ME is made a member of the group, and the group id routes the pray message into this
        // guild's channel.
        long guild = StandInServer.createGroup(2, 0, "Guild", ChatJobs.OTHER, ChatJobs.OTHER, ChatJobs.ME).getGroupId();
        ChatJobs.click("menu_btn");
        ChatJobs.until(() -> Host.screen().contains("\"Guild\""), 3000);
        ChatJobs.tapText("Guild");
        ChatJobs.otherSaysCustom(1, 2, guild, "{\"type\":9,\"prayId\":5,\"chipId\":3,\"sum\":3,\"curNum\":1,\"haveNum\":1,\"channel\":2,"
                + "\"prayStatus\":0,\"playerInfo\":{\"playerId\":" + ChatJobs.OTHER + ",\"userId\":" + ChatJobs.OTHER + ",\"name\":\"Bob\"}}");
        ChatJobs.until(() -> Host.screen().contains("pray_mssage_layout"), 5000);
        assertTrue(Host.screen(), Host.screen().contains("pray_mssage_layout"));
        // Showing the pray bubble sends Unity a 16 for prayId 5, and tapping its button sends a 14
        // for the same id.
        assertTrue(ChatJobs.waitToUnity(16, 2000).contains("\"prayId\":5"));
        ChatJobs.click("add_pray_message_btn");
        assertTrue(ChatJobs.waitToUnity(14, 2000).contains("\"prayId\":5"));

        // Type 15 with status 2 for prayId 5 must turn the bubble into its pray_was_invalid state.
        ChatJobs.unity("{\"type\":15,\"prayId\":5,\"status\":2}");
        ChatJobs.until(() -> Host.screen().contains("pray_was_invalid"), 3000);
        assertTrue(Host.screen(), Host.screen().contains("pray_was_invalid"));
    }
}
