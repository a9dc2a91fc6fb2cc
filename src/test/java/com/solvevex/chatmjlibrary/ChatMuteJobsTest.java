/*
 * Runs one group scenario end to end through the host UI and StandInServer. The test logs in, has
 * the server create a three-member group, mutes the other member from his avatar popup, pushes his
 * removal, and then dissolves the group. Each step acts and then polls with ChatJobs.until for up
 * to three seconds before asserting. Later steps depend on what earlier ones left behind: the
 * group must exist and the other player's message must be on screen before his avatar can be
 * tapped. Server state is read back through mutes(), which reflects into GameData.
 */
package com.solvevex.chatmjlibrary;

import static com.solvevex.chatmjlibrary.ChatJobs.ME;
import static com.solvevex.chatmjlibrary.ChatJobs.OTHER;
import static org.junit.Assert.assertTrue;

import com.evvevia.entity.GroupProto;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import standin.host.Host;
import standin.server.StandInServer;

/** CH16 the group admin mutes a member from his avatar popup, CH25 a member-update push, CH15 dissolves the group. */
public class ChatMuteJobsTest extends standin.host.HostCase {

    @Test
    public void adminMutes() throws Throwable {
        ChatJobs.login();
        ChatJobs.show();
        long group = StandInServer.createGroup(3, 0, "Pals", ME, ME, OTHER).getGroupId();
        ChatJobs.until(() -> Host.screen().contains("\"Pals\""), 3000);
        ChatJobs.click("create_group_close_btn");
        // The other player's message gives the chat an avatar to tap for the mute popup.
        ChatJobs.otherSays(1, 3, group, "hello pals");
        ChatJobs.until(() -> Host.screen().contains("\"hello pals\""), 3000);
        ChatJobs.click("user_image_layout");
        ChatJobs.tapText("Mute");
        ChatJobs.until(() -> Host.screen().contains("Mute Bob"), 3000);
        ChatJobs.click("btn_first");
        // Mute entries are keyed channel/group/player, and the group was created on channel 3. A
        // group id of 42 would give "3/42/" followed by OTHER's id.
        String key = "3/" + group + "/" + OTHER;
        ChatJobs.until(() -> mutes().containsKey(key), 3000);
        // The map's contents are the failure message, so a miss shows which keys the server did
        // hold.
        assertTrue(mutes().toString(), mutes().containsKey(key));

        // CH25 a member-update push (Bob removed elsewhere): the group's member count follows it
        StandInServer.groupMembersFrom(ME, group, GroupProto.OperateType.MemberOperate.REMOVE, OTHER);
        ChatJobs.until(() -> Host.screen().contains("tv_group_member_number TextView \"(1)\""), 3000);
        assertTrue(Host.screen(), Host.screen().contains("tv_group_member_number TextView \"(1)\""));

        // CH15 the admin dissolves the group from the members panel
        ChatJobs.click("setting_btn");
        ChatJobs.tapText("View group members");
        ChatJobs.click("btn_dissolve_group");
        ChatJobs.tapText("OK");
        ChatJobs.until(() -> !Host.screen().contains("\"Pals\""), 3000);
        assertTrue(Host.screen(), !Host.screen().contains("\"Pals\""));
    }

    /** The stand-in server's mutes ("channelId/groupId/playerId" -> end). */
    private static java.util.Map<?, ?> mutes() {
        // GameData is loaded by name through the test's class loader, and its static get() is
        // called reflectively so its mutes field can be read.
        Object data = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(
                ChatMuteJobsTest.class.getClassLoader(), "standin.server.GameData"), "get");
        return ReflectionHelpers.getField(data, "mutes");
    }
}
