package com.solvevex.chatmjlibrary;

import static com.solvevex.chatmjlibrary.ChatJobs.ME;
import static com.solvevex.chatmjlibrary.ChatJobs.OTHER;
import static org.junit.Assert.assertTrue;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;

import standin.host.Host;
import standin.server.StandInServer;

/** Chat screens that crashed: a long press on a GIF previews it; "@" typed in a group chat opens the member picker. */
public class ChatCrashJobsTest extends standin.host.HostCase {

    @Test
    public void crashes() throws Throwable {
        ChatJobs.login();
        ChatJobs.show();
        ChatJobs.click("emoticons_btn");
        ViewPager2 pages = (ViewPager2) Host.find("expression_view_page");
        ChatJobs.until(() -> pages.getAdapter().getItemCount() >= 3, 5000);
        // the GIF pack is page 1 or 2, in the order the downloads end
        for (int page = 1; page <= 2 && !Host.screen().contains("img_preview_gif"); page++) {
            pages.setCurrentItem(page, false);
            Host.waitMs(500);
            ChatJobs.longPress("expression_image");
        }
        assertTrue(Host.screen(), Host.screen().contains("img_preview_gif ImageView"));
        Host.back();

        StandInServer.createGroup(3, 0, "Crew", OTHER, OTHER, ME);
        ChatJobs.click("menu_btn");
        ChatJobs.until(() -> Host.screen().contains("\"Crew\""), 3000);
        ChatJobs.tapText("Crew");
        ChatJobs.until(() -> Host.screen().contains("chat_message_title_text TextView \"Crew\""), 3000);
        Host.type("chat_message_ed", "@");
        assertTrue(Host.screen(), Host.screen().contains("tv_at_group_member_title StrokeTextView"));
    }
}
