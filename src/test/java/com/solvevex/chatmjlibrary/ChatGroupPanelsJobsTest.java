/*
 * Checks the group panels while the friends screen is closed, after StandInServer creates a group
 * holding ME and OTHER. The group is entered from the list. Its members panel must list OTHER's
 * name, typing @ must open the member picker with the same name, and My group chats must list the
 * group. Each panel is closed or backed out of before the next is opened from the chat screen.
 */
package com.solvevex.chatmjlibrary;

import static com.solvevex.chatmjlibrary.ChatJobs.ME;
import static com.solvevex.chatmjlibrary.ChatJobs.OTHER;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import standin.host.Host;
import standin.server.StandInServer;

/**
 * CH15 with the friends screen closed (after the login's warm-up), whose model hands the chat the
 * server's group replies: a group's members panel and its "@" picker list the members, "my group
 * chat" lists the groups.
 */
public class ChatGroupPanelsJobsTest extends standin.host.HostCase {

    @Test
    public void groupPanelsWithFriendsClosed() throws Throwable {
        ChatJobs.login();
        ChatJobs.show();
        StandInServer.createGroup(3, 0, "Crew", OTHER, OTHER, ME);
        ChatJobs.click("menu_btn");
        ChatJobs.until(() -> Host.screen().contains("\"Crew\""), 3000);
        ChatJobs.tapText("Crew");
        ChatJobs.until(() -> Host.screen().contains("chat_message_title_text TextView \"Crew\""), 3000);

        ChatJobs.click("setting_btn");
        ChatJobs.tapText("View group members");
        ChatJobs.until(() -> Host.screen().contains("tv_user_name TextView \"Bob\""), 3000);
        assertTrue(Host.screen(), Host.screen().contains("tv_user_name TextView \"Bob\""));
        ChatJobs.click("group_member_list_close_btn");

        // A lone @ typed into the input is what opens the picker.
        Host.type("chat_message_ed", "@");
        ChatJobs.until(() -> Host.screen().contains("at_group_member_list"), 3000);
        assertTrue(Host.screen(), Host.screen().contains("tv_at_group_member_title StrokeTextView"));
        ChatJobs.until(() -> Host.screen().contains("tv_user_name TextView \"Bob\""), 3000);
        assertTrue(Host.screen(), Host.screen().contains("tv_user_name TextView \"Bob\""));
        // Back dismisses the picker, so menu_btn is reached on the chat screen again.
        Host.back();

        ChatJobs.click("menu_btn");
        ChatJobs.click("img_group_operate");
        ChatJobs.tapText("My group chats");
        ChatJobs.until(() -> Host.screen().contains("group_name TextView \"Crew\""), 3000);
        assertTrue(Host.screen(), Host.screen().contains("group_name TextView \"Crew\""));
    }
}
