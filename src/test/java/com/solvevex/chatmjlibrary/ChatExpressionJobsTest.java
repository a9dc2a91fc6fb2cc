/*
 * Exercises the expression panel. An expression on the first page must render, put its code into
 * the input box and, once sent, arrive as a MIXED message. Pages 1 and 2, whose order depends on
 * which download ends first, must each send one message, and together they must be one BIAOQING
 * and one GIF. lastSent reads the messages the server has stored, so what is checked is what
 * actually went out.
 */
package com.solvevex.chatmjlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager2.widget.ViewPager2;

import com.evvevia.entity.ChatMsgProto;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import standin.host.Host;

/**
 * The expression panel: CH8 a small expression makes a mixed message, CH9 a big expression (pack from
 * the gateway) is sent as one, and a GIF (pack 2).
 */
public class ChatExpressionJobsTest extends standin.host.HostCase {

    @Test
    public void expressions() throws Throwable {
        ChatJobs.login();
        ChatJobs.show();
        ChatJobs.click("emoticons_btn");
        ChatJobs.until(() -> Host.screen().contains("expression_image"), 5000);
        // Glide draws the expression's picture into its cell
        android.widget.ImageView image = (android.widget.ImageView) Host.find("expression_image");
        ChatJobs.until(() -> image.getDrawable() != null, 3000);
        // An intrinsic width above 0 shows a picture was loaded, not just an empty drawable.
        assertTrue(image.getDrawable() != null && image.getDrawable().getIntrinsicWidth() > 0);

        ChatJobs.click("expression_image");
        // A small expression only puts its code into the input box; nothing is sent until send_btn
        // is clicked.
        assertEquals("[01]", ((android.widget.TextView) Host.find("chat_message_ed")).getText().toString());
        ChatJobs.click("send_btn");
        ChatJobs.until(() -> lastSent() != null, 3000);
        assertEquals(ChatMsgProto.ChatMsg.ContentType.MIXED, lastSent().getContentType());

        // the two packs from the gateway take pages 1 and 2 in the order their downloads end
        ViewPager2 pages = (ViewPager2) Host.find("expression_view_page");
        ChatJobs.until(() -> pages.getAdapter().getItemCount() >= 3, 5000);
        Set<ChatMsgProto.ChatMsg.ContentType> sent = EnumSet.noneOf(ChatMsgProto.ChatMsg.ContentType.class);
        for (int page = 1; page <= 2; page++) {
            pages.setCurrentItem(page, false);
            Host.waitMs(500);
            ChatJobs.click("expression_image");
            // Waits for a content type that is neither recorded yet nor MIXED, so the earlier
            // mixed send, or the other page's message, is not counted again; either page order
            // yields the same set.
            ChatJobs.until(() -> !sent.contains(lastSent().getContentType())
                    && lastSent().getContentType() != ChatMsgProto.ChatMsg.ContentType.MIXED, 3000);
            sent.add(lastSent().getContentType());
        }
        assertEquals(EnumSet.of(ChatMsgProto.ChatMsg.ContentType.BIAOQING, ChatMsgProto.ChatMsg.ContentType.GIF), sent);
    }

    /** The newest message the stand-in server keeps. */
    private static ChatMsgProto.ChatMsg lastSent() {
        // Calls GameData's static get() and reads its messages field by reflection; returns null
        // while the list is empty, otherwise its last element.
        Object data = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(
                ChatExpressionJobsTest.class.getClassLoader(), "standin.server.GameData"), "get");
        List<ChatMsgProto.ChatMsg> messages = ReflectionHelpers.getField(data, "messages");
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }
}
