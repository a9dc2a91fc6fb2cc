/*
 * Sends media from each entry of the chat's "more" menu and checks what StandInServer stores and
 * what the screen draws. An album picture and a recorded voice must each reach the server as a
 * message of the right content type. A copy of the voice, sent as the other player, is then played
 * on a tap. A camera photo is sent only after the chat has been hidden and shown again, and must
 * end up both in the object store and as a bitmap in the last row. lastSent(), photo() and press()
 * are the shared probes, and the steps depend on each other's messages.
 */
package com.solvevex.chatmjlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvevia.entity.ChatMsgProto;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.TimeZone;

import standin.host.Host;
import standin.server.StandInServer;

/**
 * CH10 a picture from the album: uploaded to the object store, then sent as a picture message; CH11 a
 * voice recorded, uploaded and sent, and one received, downloaded and played; a photo from the camera
 * item, sent when the chat shows again.
 */
public class ChatPictureJobsTest extends standin.host.HostCase {

    @Test
    public void pictureFromAlbum() throws Throwable {
        ChatJobs.login();
        ChatJobs.show();

        ChatJobs.click("more_btn");
        ChatJobs.tapText("Photos");
        // The first tap can meet a permission prompt. After allowing it, the item is tapped again.
        if (Host.screen().contains("permission request")) {
            Host.tap("permission_allow_button");
            ChatJobs.tapText("Photos");
        }
        ChatJobs.until(() -> Host.screen().contains("show_image"), 3000);
        ChatJobs.click("show_image");
        // lastSent() is null until the server holds a message, so the wait is on non-null. The
        // picture message must carry a non-empty remote URL from the upload.
        ChatJobs.until(() -> lastSent() != null, 5000);
        assertEquals(ChatMsgProto.ChatMsg.ContentType.PICTURE, lastSent().getContentType());
        assertFalse(lastSent().getPicture().getImageRemoteUrl().isEmpty());

        // CH11 a voice: recorded (the host's device recorder), uploaded to the object store, sent
        ChatJobs.click("voice_btn");
        if (Host.screen().contains("permission request")) {
            Host.tap("permission_allow_button");
            ChatJobs.click("voice_btn");
        }
        android.view.View talk = Host.find("audio_btn");
        // The default zone is saved so that finally can restore it for the rest of the JVM.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata")); // a half-hour offset
        try {
            press(talk, MotionEvent.ACTION_DOWN);
            Host.waitMs(1200);
            // the timer shows the time held, not the zone's offset
            TextView timer = (TextView) Host.find("tv_radio_time");
            ChatJobs.until(() -> timer.length() > 0, 3000);
            // After about 1.2 s held, the timer reads something like "0'1". If a half-hour offset
            // were added to the held time, the minutes would read 30 and the pattern would fail.
            assertTrue(timer.getText().toString(), timer.getText().toString().matches("0'[0-9]"));
        } finally {
            TimeZone.setDefault(zone);
        }
        // Lifting the finger ends the recording, which is then uploaded and sent as a voice
        // message.
        press(talk, MotionEvent.ACTION_UP);
        ChatJobs.until(() -> lastSent().getContentType() == ChatMsgProto.ChatMsg.ContentType.VOICE, 5000);
        assertEquals(ChatMsgProto.ChatMsg.ContentType.VOICE, lastSent().getContentType());

        // the same voice from Bob is downloaded on arrival and plays on a tap
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The voice just sent is re-sent with the other player as sender and a fresh timestamp, so
        // it arrives as his message.
        StandInServer.chatFrom(ChatJobs.OTHER, lastSent().toBuilder().setSender(ChatJobs.OTHER)
                .setTimeStamp(System.currentTimeMillis()).build());
        ChatJobs.until(() -> Host.screen().contains("\"Bob\""), 5000);
        ChatJobs.click("voice_layout:1");
        // A playing voice row animates its icon, so a non-null animation shows that the tap
        // started playback.
        assertNotNull(Host.find("voice_show_image:1").getAnimation());

        // the camera item: the camera app answers a second later; Unity hides the chat on its Close (1004)
        // before that, and the photo is sent when the next chat shows
        ChatJobs.click("more_btn");
        ChatJobs.tapText("Camera");
        if (Host.screen().contains("permission request")) {
            Host.tap("permission_allow_button");
            ChatJobs.tapText("Camera");
        }
        // The chat is hidden while the camera answer is still pending. The wait for MainActivity
        // and the show() that follows are what make the photo get sent.
        Host.call("com.solvevex.chatmjlibrary.UnityHelp.hiddenChatView", null);
        ChatJobs.until(() -> Host.activity() instanceof com.talvilin.myotheractivity.MainActivity, 5000);
        ChatJobs.show();
        ChatJobs.until(() -> lastSent().getContentType() == ChatMsgProto.ChatMsg.ContentType.PICTURE, 5000);
        String url = lastSent().getPicture().getImageRemoteUrl();
        // The stored object is named by the URL's last path segment: a URL ending in "/a1.jpg"
        // looks up "a1.jpg" in the bucket. The URL itself is the failure message.
        assertNotNull(url, StandInServer.ossObject("eu-for-chatcenter-test", url.substring(url.lastIndexOf('/') + 1)));
        ChatJobs.until(() -> photo() instanceof BitmapDrawable, 5000); // until then the row's transparent colour
        assertTrue(String.valueOf(photo()), photo() instanceof BitmapDrawable);
    }

    /** What the last row draws as its picture. */
    private static Drawable photo() {
        ViewGroup list = (ViewGroup) Host.find("data_list");
        // The last laid-out child of data_list is taken as the newest row.
        return ((ImageView) list.getChildAt(list.getChildCount() - 1).findViewById(R.id.message_image)).getDrawable();
    }

    /** A finger down or up on the hold-to-talk button (hidden while the finger holds it). */
    private static void press(android.view.View button, int action) {
        // Builds one event at the button's centre with zero down and event times. Host.idle then
        // lets the main looper run what the touch posted before the caller goes on.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, button.getWidth() / 2f, button.getHeight() / 2f, 0));
        Host.idle();
    }

    private static ChatMsgProto.ChatMsg lastSent() {
        Object data = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(
                ChatPictureJobsTest.class.getClassLoader(), "standin.server.GameData"), "get");
        List<ChatMsgProto.ChatMsg> messages = ReflectionHelpers.getField(data, "messages");
        // Returns null on an empty message list, and otherwise the last message the server stored.
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }
}
