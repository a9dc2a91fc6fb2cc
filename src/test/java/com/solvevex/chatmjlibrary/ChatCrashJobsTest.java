/*
 * Replays a crash seen on the chat screen. It opens the expression panel, then on pages 1 and 2 of
 * the pager long-presses an expression until a GIF preview appears. It passes only if
 * img_preview_gif is on screen as an ImageView.
 */
package com.solvevex.chatmjlibrary;

import static org.junit.Assert.assertTrue;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;

import standin.host.Host;

/** A chat screen that crashed: a long press on a GIF previews it. */
public class ChatCrashJobsTest extends standin.host.HostCase {

    @Test
    public void crashes() throws Throwable {
        ChatJobs.login();
        ChatJobs.show();
        ChatJobs.click("emoticons_btn");
        ViewPager2 pages = (ViewPager2) Host.find("expression_view_page");
        // At least 3 items means both downloaded packs have joined page 0.
        ChatJobs.until(() -> pages.getAdapter().getItemCount() >= 3, 5000);
        // the GIF pack is page 1 or 2, in the order the downloads end
        for (int page = 1; page <= 2 && !Host.screen().contains("img_preview_gif"); page++) {
            pages.setCurrentItem(page, false);
            Host.waitMs(500);
            ChatJobs.longPress("expression_image");
        }
        assertTrue(Host.screen(), Host.screen().contains("img_preview_gif ImageView"));
    }
}
