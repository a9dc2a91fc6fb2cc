/*
 * Checks history paging. Twelve world messages are sent before login, and the opened chat's
 * adapter must hold 10 of them. Scrolling the list to position 0 must load the two older ones,
 * making 12.
 */
package com.solvevex.chatmjlibrary;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.solvevex.commonLibrary.view.recycler.BaseQuickAdapter;

import org.junit.Test;

import standin.host.Host;

/** CH24 load more: the list shows a page of 10; scrolling to its top fetches the older ones. */
public class ChatHistoryJobsTest extends standin.host.HostCase {

    @Test
    public void loadMore() throws Throwable {
        // Booting first lets the server store the messages before the player logs in; login calls
        // boot again.
        Host.boot();
        for (int i = 1; i <= 12; i++) {
            ChatJobs.otherSays(0, 1, 0, "m" + i);
        }
        ChatJobs.login();
        ChatJobs.show();
        ChatJobs.until(() -> Host.screen().contains("\"m12\""), 5000);
        RecyclerView list = (RecyclerView) Host.find("data_list");
        BaseQuickAdapter<?, ?> messages = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertEquals(10, messages.getData().size());
        list.scrollToPosition(0);
        ChatJobs.until(() -> messages.getData().size() == 12, 3000);
        assertEquals(12, messages.getData().size());
    }
}
