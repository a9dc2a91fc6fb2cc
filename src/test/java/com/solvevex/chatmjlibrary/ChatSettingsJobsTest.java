/*
 * Exercises the chat's settings pop-up in one session: switching rooms, toggling no-disturb and
 * clearing the cache, then the close button. Each change is awaited on the screen or in
 * DataManager's shown group before the next begins. Settings and Close are hit with Host.tap at
 * their real positions, so overlapping touch areas matter. The final tap must produce a type 1004
 * message to Unity.
 */
package com.solvevex.chatmjlibrary;

import static org.junit.Assert.assertTrue;

import com.solvevex.chatmjlibrary.data.DataManager;

import org.junit.Test;

import standin.host.Host;

/**
 * The chat's settings pop and close button: CH18 room list and switch (the gateway's switch 12 offers
 * switch, not refresh), CH22 no-disturb,
 * CH23 clear cache, CH27 close (1004); Settings and Close take a finger where they are shown.
 */
public class ChatSettingsJobsTest extends standin.host.HostCase {

    @Test
    public void roomsNoDisturbClearCacheClose() throws Throwable {
        ChatJobs.login();
        ChatJobs.show();

        // a finger on Settings opens the pop (the Close overlay keeps off the header)
        Host.tap("setting_btn");
        // No 1004 after the Settings tap proves the finger landed on Settings and not on the Close
        // overlay.
        assertTrue(ChatJobs.toUnity(1004).isEmpty());
        ChatJobs.tapText("Switch");
        ChatJobs.until(() -> Host.screen().contains("tv_enter"), 3000);
        ChatJobs.click("channel_right_layout:1");
        ChatJobs.tapText("OK");
        ChatJobs.until(() -> Host.screen().contains("\"World Channel 2\""), 3000);
        assertTrue(Host.screen(), Host.screen().contains("chat_message_title_text TextView \"World Channel 2\""));

        // The toggle's label follows the current state, so the state is read first and the
        // matching label is tapped. The wait is for the value to flip in either direction.
        boolean quiet = DataManager.getInstance().getShowGroup().isNotDisturb();
        ChatJobs.click("setting_btn");
        ChatJobs.tapText(quiet ? "Do not disturb: on" : "Do not disturb: off");
        ChatJobs.until(() -> DataManager.getInstance().getShowGroup().isNotDisturb() != quiet, 3000);
        assertTrue(DataManager.getInstance().getShowGroup().isNotDisturb() != quiet);

        ChatJobs.click("setting_btn");
        ChatJobs.tapText("Clear cache");
        ChatJobs.tapText("OK");
        // The toast can vanish between polls, so each screen read is appended and the search runs
        // over all of them.
        StringBuilder seen = new StringBuilder();
        ChatJobs.until(() -> seen.append(Host.screen()).indexOf("toast \"Cache cleared\"") >= 0, 3000);
        assertTrue(seen.toString(), seen.indexOf("toast \"Cache cleared\"") >= 0);

        // close asks Unity to hide the chat
        Host.tap("chat_close_btn");
        assertTrue(ChatJobs.waitToUnity(1004, 2000) != null);
    }
}
