/*
 * Walks the group features in one session, with each step relying on the screen the last one left.
 * Creating a group must open its invite panel; the members panel of the shown chat must open;
 * renaming must set the title; and the group list must switch back to World Channel 1. A Unity
 * call then opens the private chat with OTHER, the ChatProvider from ARouter sets OTHER's remark,
 * and that chat is pinned and deleted through its slide menu, checked in DataManager. Last, a
 * group made on StandInServer is entered and quit, and the server's member set must lose ME.
 */
package com.solvevex.chatmjlibrary;

import static com.solvevex.chatmjlibrary.ChatJobs.ME;
import static com.solvevex.chatmjlibrary.ChatJobs.OTHER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solvevex.chatmjlibrary.data.DataManager;
import com.solvevex.chatmjlibrary.data.entity.ChatGroupEntity;
import com.talvilin.chatservice.ChatProvider;
import com.talvilin.chatservice.RequestChatApiData;

import org.junit.Test;

import standin.host.Host;
import standin.server.StandInServer;

/**
 * Group chats: CH14 create a group chat from the menu (its invite panel opens), CH13 the group list
 * (select a row; pin and delete by the slide menu), CH14 enter and quit another's group chat, CH15 the
 * members panel and rename, CH26 the ChatProvider the friends module calls (a friend's new remark names
 * the private chat).
 */
public class ChatGroupJobsTest extends standin.host.HostCase {

    @Test
    public void groupChats() throws Throwable {
        ChatJobs.login();
        ChatJobs.show();

        ChatJobs.click("menu_btn");
        ChatJobs.click("img_group_operate");
        // Popup items have no id, so they are found by their shown text.
        ChatJobs.tapText("Create group chat");
        ChatJobs.until(() -> Host.screen().contains("create_group_chat_layout"), 5000);
        String screen = Host.screen();
        assertTrue(screen, screen.contains("create_group_buddy_list RecyclerView")
                && screen.contains("chat_message_title_text TextView \"New group\""));
        ChatJobs.click("create_group_close_btn");

        ChatJobs.click("setting_btn");
        ChatJobs.tapText("View group members");
        assertTrue(Host.screen(), Host.screen().contains("group_members_layout"));
        ChatJobs.click("group_member_list_close_btn");

        // Renames the chat shown now; the title must read the typed name within 3 s.
        ChatJobs.click("img_update_title");
        Host.type("edt_com_input", "Raiders");
        ChatJobs.tapText("OK");
        ChatJobs.until(() -> Host.screen().contains("chat_message_title_text TextView \"Raiders\""), 3000);
        assertTrue(Host.screen(), Host.screen().contains("chat_message_title_text TextView \"Raiders\""));

        // the group list: back to the world channel
        ChatJobs.click("menu_btn");
        ChatJobs.until(() -> Host.screen().contains("group_name_txt"), 3000);
        // The row clicked here must lead to World Channel 1, as the assert below requires.
        ChatJobs.click("group_itme_layout:0");
        ChatJobs.until(() -> Host.screen().contains("chat_message_title_text TextView \"World Channel 1\""), 3000);
        assertTrue(Host.screen(), Host.screen().contains("chat_message_title_text TextView \"World Channel 1\""));

        // the friends module hands a friend's new remark to the chat
        ChatJobs.unity("{\"type\":17,\"playerInfo\":{\"playerId\":" + OTHER + ",\"userId\":" + OTHER + ",\"name\":\"Bob\"}}");
        ChatJobs.until(() -> Host.screen().contains("\"Bob\""), 3000);
        // The service is looked up by its route path; the new remark is read through DataManager's
        // shown group and polled, since it need not apply at once.
        ChatProvider chat = (ChatProvider) ARouter.getInstance().build("/Chat/Service").navigation();
        chat.updateBuddyRemark(RequestChatApiData.RequestChatApiDataBuilder.aRequestChatApiData()
                .withPlayerId(OTHER).withBuddyRemark("Bobby").build());
        ChatJobs.until(() -> "Bobby".equals(DataManager.getInstance().getShowGroup().getPlayerInfoEntity().getRemark()), 3000);
        // shown serves as the key for findGroup in the pin and delete steps, after the list has
        // been reopened.
        ChatGroupEntity shown = DataManager.getInstance().getShowGroup();
        assertEquals("Bobby", shown.getPlayerInfoEntity().getRemark());

        // CH13 pin, then delete, Bob's chat by the group list's slide-menu items (a drag opening the menu is ChatSwipeJobsTest)
        ChatJobs.click("menu_btn");
        ChatJobs.until(() -> Host.screen().contains("group_name_txt"), 3000);
        // Slide-menu item 0 pins the row, so isTop must turn true; item 1 deletes it, so findGroup
        // must then return null.
        slideMenuItem("Bob", 0, () -> DataManager.getInstance().findGroup(shown).isTop());
        assertTrue(DataManager.getInstance().findGroup(shown).isTop());
        slideMenuItem("Bob", 1, () -> DataManager.getInstance().findGroup(shown) == null);
        assertNull(DataManager.getInstance().findGroup(shown));

        // CH14 enter Bob's group chat from the list, then quit it from its members panel
        long crew = StandInServer.createGroup(3, 0, "Crew", OTHER, OTHER, ME).getGroupId();
        ChatJobs.until(() -> Host.screen().contains("\"Crew\""), 3000);
        ChatJobs.tapText("Crew");
        ChatJobs.until(() -> Host.screen().contains("chat_message_title_text TextView \"Crew\""), 3000);
        ChatJobs.click("setting_btn");
        ChatJobs.tapText("View group members");
        ChatJobs.click("btn_quit_group");
        ChatJobs.tapText("OK");
        // Quitting is confirmed on the server's member set, not on the screen.
        ChatJobs.until(() -> !members(crew).contains(ME), 3000);
        assertFalse(members(crew).contains(ME));
    }

    /** The members the stand-in server keeps for a group. */
    private static java.util.Set<?> members(long group) {
        Object data = org.robolectric.util.ReflectionHelpers.callStaticMethod(org.robolectric.util.ReflectionHelpers.loadClass(
                ChatGroupJobsTest.class.getClassLoader(), "standin.server.GameData"), "get");
        java.util.Map<?, ?> groups = org.robolectric.util.ReflectionHelpers.getField(data, "groups");
        return org.robolectric.util.ReflectionHelpers.getField(groups.get(group), "members");
    }

    /**
     * A click on item i of the slide menu of the group-list row whose name starts with name. The model changes the
     * list that the row adapter shows on its own thread, so the main looper (a frame) waits until done holds.
     */
    private static void slideMenuItem(String name, int i, java.util.function.BooleanSupplier done) {
        android.view.ViewGroup list = (android.view.ViewGroup) Host.find("group_list");
        // Only rows laid out as children of group_list are searched, so a row scrolled out of view
        // is not found.
        for (int r = 0; r < list.getChildCount(); r++) {
            android.view.View row = list.getChildAt(r);
            // Each row's own name view is matched by prefix, so the click lands in that row's
            // menu.
            android.widget.TextView text = row.findViewById(com.talvilin.chat_buddy_all_sdk.R.id.group_name_txt);
            if (text != null && text.getText().toString().startsWith(name)) {
                ((android.view.ViewGroup) row.findViewById(com.talvilin.chat_buddy_all_sdk.R.id.swipe_left)).getChildAt(i).performClick();
                // Parks in 20 ms steps for up to 3000 ms scaled by Host.PATIENCE; a timeout does
                // not fail here, the caller's assert does.
                for (long end = System.currentTimeMillis() + 3000 * Host.PATIENCE; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
                    java.util.concurrent.locks.LockSupport.parkNanos(20_000_000L);
                }
                Host.idle();
                return;
            }
        }
        // The screen dump in the message shows which rows were there.
        throw new AssertionError("no group row " + name + "\n" + Host.screen());
    }
}
