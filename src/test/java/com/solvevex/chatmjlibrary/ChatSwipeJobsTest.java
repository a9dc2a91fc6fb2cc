/*
 * Checks how horizontal drags are routed between the chat's sliding menu and a row of its group
 * list. A private chat opened with Unity type 17 gives the list a row for the other player. The
 * menu is opened and must be fully settled at scroll 0 before the row is dragged. A drag just past
 * the row's menu width must leave the row's content translated by exactly that width, with the
 * sliding menu unmoved. A drag on the channel header must then still scroll the sliding menu.
 */
package com.solvevex.chatmjlibrary;

import static com.solvevex.chatmjlibrary.ChatJobs.OTHER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import standin.host.Host;

/** CH13 a finger dragging a group row opens its slide menu (pin, delete); a drag off the rows still slides the chat menu. */
public class ChatSwipeJobsTest extends standin.host.HostCase {

    @Test
    public void dragOpensRowMenu() throws Throwable {
        ChatJobs.login();
        ChatJobs.show();
        // Unity's type 17 opens a private chat with the other player, which puts his row in the
        // group list.
        ChatJobs.unity("{\"type\":17,\"playerInfo\":{\"playerId\":" + OTHER + ",\"userId\":" + OTHER + ",\"name\":\"Bob\"}}");
        ChatJobs.until(() -> Host.screen().contains("chat_message_title_text TextView \"Bob\""), 3000);
        View sliding = Host.find("chat_sliding_menu_view");
        ChatJobs.click("menu_btn");
        // the menu slides open (a finger put on it while it moves drags the menu, not a row)
        ChatJobs.until(() -> sliding.getScrollX() == 0 && Host.screen().contains("group_name_txt TextView \"Bob"), 3000);

        ViewGroup list = (ViewGroup) Host.find("group_list");
        View row = null;
        // row ends as the last child whose name starts with the other player's name. The drag
        // below needs such a row.
        for (int r = 0; r < list.getChildCount(); r++) {
            TextView name = list.getChildAt(r).findViewById(com.talvilin.chat_buddy_all_sdk.R.id.group_name_txt);
            row = name != null && name.getText().toString().startsWith("Bob") ? list.getChildAt(r) : row;
        }
        View menu = row.findViewById(com.talvilin.chat_buddy_all_sdk.R.id.swipe_left);
        // The drag goes 20 px past the menu's width. The content must settle at exactly the menu
        // width, within 1 px.
        Host.drag(row, menu.getWidth() + 20);
        Host.waitMs(500);
        assertEquals(menu.getWidth(), row.findViewById(com.talvilin.chat_buddy_all_sdk.R.id.swipe_content).getTranslationX(), 1);

        // The row drag must not have moved the sliding menu, which is still at scroll 0. A
        // leftward drag on the channel header must then scroll it.
        assertEquals(0, sliding.getScrollX());
        Host.drag(Host.find("channel_head_bg"), -120);
        Host.waitMs(500);
        assertTrue(String.valueOf(sliding.getScrollX()), sliding.getScrollX() > 0);
    }
}
