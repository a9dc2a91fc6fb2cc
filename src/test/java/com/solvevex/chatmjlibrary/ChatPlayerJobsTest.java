/*
 * Works every item of the avatar popup on another player's message, checking each effect on
 * StandInServer's tables or on the screen. The order matters: a message from the other player must
 * be showing before the first tap. A second message must be there before Block, so that the
 * blacklist result has two rows to mark. Private chat comes last because it switches the shown
 * chat away. server() reads any GameData table by field name.
 */
package com.solvevex.chatmjlibrary;

import static com.solvevex.chatmjlibrary.ChatJobs.ME;
import static com.solvevex.chatmjlibrary.ChatJobs.OTHER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvevex.chatmjlibrary.data.entity.ChatMsgEntity;
import com.solvevex.commonLibrary.view.recycler.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import standin.host.Host;
import standin.server.StandInServer;

/**
 * CH17 the avatar popup of another player's message: player info (Jump), friend request, blacklist (every
 * message of the player marked), private chat; CH21 report (the dialog's art: OK button, reason mark).
 */
public class ChatPlayerJobsTest extends standin.host.HostCase {

    @Test
    public void avatarPopup() throws Throwable {
        ChatJobs.login();
        ChatJobs.show();
        ChatJobs.otherSays(0, 1, 0, "hey");
        ChatJobs.until(() -> Host.screen().contains("\"hey\""), 3000);

        ChatJobs.click("user_image_layout");
        ChatJobs.tapText("Player info");
        // Player info is sent to Unity as a type 1001 message whose body names playerInfoDetail.
        assertTrue(ChatJobs.waitToUnity(1001, 2000).contains("playerInfoDetail"));

        ChatJobs.click("user_image_layout");
        ChatJobs.tapText("Report");
        // Non-null drawables on the OK image and on a reason mark show that the report art was
        // loaded.
        assertNotNull(((ImageView) Host.find("img_chat_reprot_define")).getDrawable());
        assertNotNull(((ImageView) Host.find("chat_reprot_werben_select")).getDrawable());
        ChatJobs.click("chat_reprot_fraud_btn");
        ChatJobs.click("chat_reprot_define");
        ChatJobs.until(() -> !StandInServer.chatReports().isEmpty(), 3000);
        // The stored reason is the fixed string tied to the fraud button. The reported message is
        // the tapped "hey".
        assertEquals("诈骗", StandInServer.chatReports().get(0).getReason());
        assertEquals("hey", StandInServer.chatReports().get(0).getMsg().getText());

        ChatJobs.click("user_image_layout");
        ChatJobs.tapText("Add friend");
        // Friend requests are keyed by the player who is asked, so the set under OTHER must hold
        // ME.
        ChatJobs.until(() -> server("applies").containsKey(OTHER), 3000);
        assertTrue(((java.util.Set<?>) server("applies").get(OTHER)).contains(ME));

        // A second message from the same player gives the blacklist result another row to mark.
        ChatJobs.otherSays(0, 1, 0, "yo");
        ChatJobs.until(() -> Host.screen().contains("\"yo\""), 3000);
        ChatJobs.click("user_image_layout");
        ChatJobs.tapText("Block");
        ChatJobs.tapText("OK");
        // ME's (empty) blacklist is there from the login's friends init on: wait for OTHER in it
        ChatJobs.until(() -> server("blacks").get(ME) != null
                && ((java.util.Map<?, ?>) server("blacks").get(ME)).containsKey(OTHER), 3000);
        assertTrue(((java.util.Map<?, ?>) server("blacks").get(ME)).containsKey(OTHER));
        // the popup marked the player of the message tapped; the result marks his other message too
        int marked = 0;
        for (Object row : ((BaseQuickAdapter<?, ?>) ((RecyclerView) Host.find("data_list")).getAdapter()).getData()) {
            ChatMsgEntity msg = (ChatMsgEntity) row;
            if (msg.getPlayerInfoEntity() != null && msg.getPlayerInfoEntity().getPlayerId() == OTHER
                    && msg.getPlayerInfoEntity().isBlack()) {
                marked++;
            }
        }
        assertEquals(2, marked);

        ChatJobs.click("user_image_layout");
        // The private chat needs a confirmation. The dialog's OK is awaited because it appears
        // only after a lookup.
        ChatJobs.tapText("Private chat");
        ChatJobs.until(() -> Host.screen().contains("\"OK\""), 3000); // asked after the model looks the group up
        ChatJobs.tapText("OK");
        ChatJobs.until(() -> Host.screen().contains("chat_message_title_text TextView \"Bob\""), 3000);
        assertTrue(Host.screen(), Host.screen().contains("chat_message_title_text TextView \"Bob\""));
    }

    /** A table of the stand-in server's game data (friend requests, blacklists). */
    private static java.util.Map<?, ?> server(String table) {
        Object data = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(
                ChatPlayerJobsTest.class.getClassLoader(), "standin.server.GameData"), "get");
        // table names a GameData field, such as applies or blacks, which is read reflectively.
        return ReflectionHelpers.getField(data, table);
    }
}
