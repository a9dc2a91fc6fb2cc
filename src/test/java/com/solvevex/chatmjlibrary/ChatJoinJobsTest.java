package com.solvevex.chatmjlibrary;

import static com.solvevex.chatmjlibrary.ChatJobs.ME;
import static com.solvevex.chatmjlibrary.ChatJobs.OTHER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvevex.chatmjlibrary.data.DataManager;
import com.solvevex.chatmjlibrary.data.entity.ChatMsgEntity;
import com.solvevex.commonLibrary.view.recycler.BaseQuickAdapter;

import org.junit.Test;

import standin.host.Host;
import standin.server.StandInServer;

/**
 * Chat parts joined: the report dialog's art (OK button, reason mark), the blacklist result reaches
 * the chat (every message of the player marked), Unity 19 shows the channel it changes to.
 */
public class ChatJoinJobsTest extends standin.host.HostCase {

    @Test
    public void joins() throws Throwable {
        ChatJobs.login();
        ChatJobs.show();
        ChatJobs.otherSays(0, 1, 0, "hey");
        ChatJobs.otherSays(0, 1, 0, "yo");
        ChatJobs.until(() -> Host.screen().contains("\"yo\""), 3000);

        ChatJobs.click("user_image_layout");
        ChatJobs.tapText(Host.activity().getString(R.string.layout_report_title_text));
        assertNotNull(((ImageView) Host.find("img_chat_reprot_define")).getDrawable());
        assertNotNull(((ImageView) Host.find("chat_reprot_werben_select")).getDrawable());
        Host.back();

        ChatJobs.click("user_image_layout");
        ChatJobs.tapText(Host.activity().getString(R.string.layout_show_black_chat_add));
        ChatJobs.tapText(Host.activity().getString(R.string.layout_show_determine));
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

        long crew = StandInServer.createGroup(3, 0, "Crew", OTHER, OTHER, ME).getGroupId();
        ChatJobs.until(() -> DataManager.getInstance().getGroupEntities().stream().anyMatch(
                g -> g.getGroupInfoEntity() != null && g.getGroupInfoEntity().getGroupId() == crew), 3000);
        ChatJobs.unity("{\"type\":19,\"channelType\":3,\"unionId\":" + crew + "}");
        ChatJobs.until(() -> Host.screen().contains("chat_message_title_text TextView \"Crew\""), 3000);
        assertTrue(Host.screen(), Host.screen().contains("chat_message_title_text TextView \"Crew\""));
    }
}
