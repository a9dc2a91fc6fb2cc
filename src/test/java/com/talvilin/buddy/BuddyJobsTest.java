package com.talvilin.buddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.View;
import android.widget.TextView;

import com.evvevia.entity.FriendProto.FriendOperateReq.FriendOperation;
import com.evvevia.entity.PlayerInfoProto;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvevex.commonLibrary.init.UnityActivityManager;
import com.talvilin.buddy.module.buddy.BuddyActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.host.Host;
import standin.host.HostCase;
import standin.server.StandInServer;

/** Jobs B1-B12 of the friends module: Unity's calls in, UnitySendMessage or the screen out. */
public class BuddyJobsTest extends HostCase {

    static final long ME = 20000000001L;

    @Before
    public void boot() throws Throwable {
        // The app keeps the first test's Activity as Unity's; each test's host Activity is Unity's now.
        UnityActivityManager.setDebugUnityActivity(Host.boot());
        Host.call("com.solvevex.commonLibrary.unity.CommonUnityHelp.initSdk", "{\"playerInfo\":{\"userId\":" + ME
                + ",\"playerId\":" + ME + ",\"name\":\"Me\",\"level\":5,\"power\":100},\"serverId\":1,"
                + "\"mpNetworkInfos\":[{\"middlePlatformIP\":\"127.0.0.1\",\"middlePlatformPort\":18080}]}");
        sent(202); // B2: the init on login answers with the blacklist
        Host.waitMs(500); // then the module counts as initialised (on the main thread)
    }

    @After
    public void close() throws Throwable {
        Host.call(BuddyUnityHelp.class.getName() + ".hideFriendView", null);
    }

    /** A player the stand-in server knows (a second player with no connection of its own). */
    private static long player(long id, String name) {
        StandInServer.addPlayer(PlayerInfoProto.PlayerInfo.newBuilder().setPlayerId(id).setName(name).setLevel(9).build());
        return id;
    }

    private static void clear() {
        synchronized (UnityPlayer.sentMessages) {
            UnityPlayer.sentMessages.clear();
        }
    }

    /** Unity's sendMessageToNative. */
    private static void unity(String json) throws Throwable {
        Host.call("com.solvevex.commonLibrary.unity.CommonUnityHelp.sendMessageToNative", json);
    }

    /** The first message of this type sent to Unity (waiting for it). */
    private static JsonObject sent(int type) {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Host.waitMs(20)) {
            JsonObject m = sentNow(type);
            if (m != null) {
                return m;
            }
        }
        fail("no " + type + " sent to Unity");
        return null;
    }

    private static JsonObject sentNow(int type) {
        for (String[] m : Host.messages()) {
            JsonObject o = JsonParser.parseString(m[2]).getAsJsonObject();
            if (m[1].equals("messageFromChatSdk") && o.get("type").getAsInt() == type) {
                return o;
            }
        }
        return null;
    }

    private static String text(String idName) {
        return ((TextView) Host.find(idName)).getText().toString();
    }

    /** Waits until the screen shows this text. */
    private static void shows(String text) {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Host.waitMs(20)) {
            if (Host.screen().contains(text)) {
                return;
            }
        }
        fail("screen lacks " + text + ":\n" + Host.screen());
    }

    private static void open() throws Throwable {
        clear();
        Host.call(BuddyUnityHelp.class.getName() + ".showFriendView", null);
        assertTrue(sent(1007).get("isShow").getAsBoolean());
        assertTrue(Host.activity() instanceof BuddyActivity);
        Host.waitMs(300);
    }

    /** I ask friendId to be friends from the screen's search, and friendId agrees. */
    private static void befriend(long friendId, String name) throws Throwable {
        clear();
        unity("{\"type\":101,\"cid\":" + friendId + "}");
        assertEquals(1, sent(212).get("operate").getAsInt());
        StandInServer.friendOperateFrom(friendId, ME, FriendOperation.AGREE);
        assertEquals(friendId, sent(203).get("cid").getAsLong());
        shows(name);
    }

    @Test
    public void showAndHide() throws Throwable { // B1 (B2 in boot)
        open();
        shows("Friends");
        clear();
        Host.call(BuddyUnityHelp.class.getName() + ".hideFriendView", null);
        assertNull(Host.activity() instanceof BuddyActivity ? Host.activity() : null);
        assertNull(sentNow(1004)); // the game closed it: no Close back
    }

    @Test
    public void friendListRowsJumpAndClose() throws Throwable { // B3, B5, B7 add
        long f = player(20000000011L, "Ann");
        open();
        befriend(f, "Ann");
        clear();
        unity("{\"type\":113}");
        assertTrue(sent(201).getAsJsonArray("allFriend").toString().contains(String.valueOf(f)));
        unity("{\"type\":112,\"cid\":" + f + "}");
        assertEquals("Ann", sent(213).getAsJsonObject("playerInfo").get("name").getAsString());
        Host.tap("rl_user_image");
        assertEquals("playerInfoDetail", sent(1001).get("viewDesc").getAsString());
        Host.tap("btn_return");
        sent(1004);
    }

    @Test
    public void requestsPanel() throws Throwable { // B6
        long a = player(20000000021L, "Bob");
        long b = player(20000000022L, "Cid");
        open();
        clear();
        StandInServer.friendApplyFrom(a, ME);
        assertTrue(sent(210).get("haveNew").getAsBoolean());
        StandInServer.friendApplyFrom(b, ME);
        Host.tap("btn_search");
        shows("Cid");
        assertEquals("2/50", text("tv_request_num"));
        clear();
        Host.tap("rl_accept"); // the first row
        long accepted = sent(203).get("cid").getAsLong();
        Host.tap("btn_ignore_all");
        Host.waitMs(500);
        assertEquals("0/50", text("tv_request_num"));
        Host.tap("img_btn_close");
        shows(accepted == a ? "Bob" : "Cid");
    }
}
