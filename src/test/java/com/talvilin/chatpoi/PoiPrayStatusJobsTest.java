package com.talvilin.chatpoi;

import static com.solvevex.chatmjlibrary.ChatJobs.ME;
import static com.solvevex.chatmjlibrary.ChatJobs.OTHER;
import static org.junit.Assert.assertTrue;

import com.solvevex.chatmjlibrary.ChatJobs;

import org.junit.Test;

import standin.host.Host;
import standin.server.StandInServer;

/** chatpoi: Unity 15 PrayStatus changes a shown pray bubble's status (2: the pray was invalid). */
public class PoiPrayStatusJobsTest extends standin.host.HostCase {

    @Test
    public void prayStatus() throws Throwable {
        ChatJobs.login();
        ChatJobs.show();
        long guild = StandInServer.createGroup(2, 0, "Guild", OTHER, OTHER, ME).getGroupId();
        ChatJobs.click("menu_btn");
        ChatJobs.until(() -> Host.screen().contains("\"Guild\""), 3000);
        ChatJobs.tapText("Guild");
        ChatJobs.otherSaysCustom(1, 2, guild, "{\"type\":9,\"prayId\":5,\"chipId\":3,\"sum\":3,\"curNum\":1,\"haveNum\":1,\"channel\":2,"
                + "\"prayStatus\":0,\"playerInfo\":{\"playerId\":" + OTHER + ",\"userId\":" + OTHER + ",\"name\":\"Bob\"}}");
        ChatJobs.until(() -> Host.screen().contains("pray_mssage_layout"), 5000);
        ChatJobs.unity("{\"type\":15,\"prayId\":5,\"status\":2}");
        ChatJobs.until(() -> Host.screen().contains("pray_was_invalid"), 3000);
        assertTrue(Host.screen(), Host.screen().contains("pray_was_invalid"));
    }
}
