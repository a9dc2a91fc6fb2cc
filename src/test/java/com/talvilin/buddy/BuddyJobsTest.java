/*
 * Exercises the friends module the way the game does: Unity's calls go in by reflection through
 * CommonUnityHelp and BuddyUnityHelp, and results are read from the JSON sent to Unity under
 * messageFromChatSdk, from StandInServer pushes, or from the views on screen. Every test starts in
 * boot, which logs ME in only when the stored user is not already ME. Every test ends in close,
 * which deletes each friend the test made and waits until the module has heard the last removal.
 * Helpers poll for up to 10 seconds in 20 ms steps, so a missing reply fails the test instead of
 * hanging it.
 */
package com.talvilin.buddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvevia.entity.FriendProto.FriendOperateReq.FriendOperation;
import com.evvevia.entity.PlayerInfoProto;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvevex.commonLibrary.init.UnityActivityManager;
import com.talvilin.buddy.module.buddy.BuddyActivity;
import com.talvilin.baseservice.ResponseCallback;
import com.talvilin.buddyservice.BuddyProvider;
import com.talvilin.buddyservice.RequestBuddyApiData;
import com.talvilin.buddyservice.ResultBuddyData;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solvevex.commonLibrary.data.CommonDataManager;
import com.solvevex.commonLibrary.data.PlayerInfoEntity;
import com.solvevex.commonLibrary.data.PlayerInfoExtendEntity;
import com.solvevex.commonLibrary.view.recycler.BaseQuickAdapter;
import com.solvevex.baseLibrary.error.AppBaseError;
import com.unity3d.player.UnityPlayer;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.host.Host;
import standin.host.HostCase;
import standin.server.StandInServer;

/** Jobs B1-B12 of the friends module: Unity's calls in, UnitySendMessage or the screen out. */
public class BuddyJobsTest extends HostCase {

    /**
     * This is the player id Unity logs in as; boot compares it with the stored local user to
     * decide whether a login is still needed.
     */
    static final long ME = 20000000001L;

    @Before
    public void boot() throws Throwable {
        // The app keeps the first test's Activity as Unity's; each test's host Activity is Unity's now.
        UnityActivityManager.setDebugUnityActivity(Host.boot());
        // The SDK stays logged in between tests (its state is static): Unity logs ME in once.
        PlayerInfoEntity user = CommonDataManager.getInstance().getLocalUserData();
        // A null user means no login has happened yet in this process, and any other player id
        // means a different account is active.
        if (user == null || user.getPlayerId() != ME) {
            // The initSdk payload sets both userId and playerId to ME and points the
            // middle-platform address at port 18080 on the local host.
            Host.call("com.solvevex.commonLibrary.unity.CommonUnityHelp.initSdk", "{\"playerInfo\":{\"userId\":" + ME
                    + ",\"playerId\":" + ME + ",\"name\":\"Me\",\"level\":5,\"power\":100},\"serverId\":1,"
                    + "\"mpNetworkInfos\":[{\"middlePlatformIP\":\"127.0.0.1\",\"middlePlatformPort\":18080}]}");
            sent(202); // B2: the init on login answers with the blacklist
            Host.waitMs(500); // then the module counts as initialised (on the main thread)
        }
    }

    /** The server keeps its players between tests: each test's friends leave again, so lists stay short. */
    private static final List<Long> friends = new ArrayList<>();

    @After
    public void close() throws Throwable {
        // Messages are cleared first, so the wait below can only match a removal sent during this
        // cleanup.
        clear();
        for (long f : friends) {
            // Each removal is made on the server from the friend's side and reaches ME as a push,
            // not as ME's own delete call.
            StandInServer.friendDeleteFrom(f, ME);
        }
        // the module hears the last removal before the test ends: main-looper work still queued goes with the test,
        // and the module's model, which stays for the next test, would hear no pushes after it (its hand-over to the
        // main thread never ran)
        if (!friends.isEmpty()) {
            // Only the last friend's 204 push is awaited, with up to 10 seconds allowed.
            assertNotNull(Host.waitMessage("messageFromChatSdk", "\"cid\":" + friends.get(friends.size() - 1) + ",\"type\":204", 10_000));
        }
        friends.clear();
        // Closing the screen here means the next test's boot never starts with a BuddyActivity
        // still open.
        Host.call(BuddyUnityHelp.class.getName() + ".hideFriendView", null);
    }

    /** A player the stand-in server knows (a second player with no connection of its own). */
    private static long player(long id, String name) {
        // The player gets level 9 and no head or frame ids, and exists only on the server until a
        // test befriends it.
        StandInServer.addPlayer(PlayerInfoProto.PlayerInfo.newBuilder().setPlayerId(id).setName(name).setLevel(9).build());
        return id;
    }

    private static void clear() {
        // The list is cleared under its own lock because this block synchronizes on it, which
        // guards against another thread appending while it is emptied.
        synchronized (UnityPlayer.sentMessages) {
            UnityPlayer.sentMessages.clear();
        }
    }

    /** Unity's sendMessageToNative. */
    private static void unity(String json) throws Throwable {
        // Every Unity-to-native request in these tests passes through this single entry point, and
        // the JSON type field chooses the action.
        Host.call("com.solvevex.commonLibrary.unity.CommonUnityHelp.sendMessageToNative", json);
    }

    /** The first message of this type sent to Unity (waiting for it). */
    private static JsonObject sent(int type) {
        // Polls every 20 ms for 10 seconds. Messages sent before the call also count, so callers
        // clear first when only a fresh reply should match.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Host.waitMs(20)) {
            JsonObject m = sentNow(type);
            if (m != null) {
                return m;
            }
        }
        // fail throws, so the null return after it is never reached; Java still requires a return
        // statement after the loop.
        fail("no " + type + " sent to Unity");
        return null;
    }

    private static JsonObject sentNow(int type) {
        for (String[] m : Host.messages()) {
            // Each payload is parsed as a JSON object before its name is checked, so a message
            // whose payload is not a JSON object makes this throw.
            JsonObject o = JsonParser.parseString(m[2]).getAsJsonObject();
            // The first match in list order is returned, so an older message of the same type wins
            // over a newer one.
            if (m[1].equals("messageFromChatSdk") && o.get("type").getAsInt() == type) {
                return o;
            }
        }
        return null;
    }

    private static String text(String idName) {
        // Host.find also takes the "name:index" form used below. The cast fails if the view found
        // is not a TextView.
        return ((TextView) Host.find(idName)).getText().toString();
    }

    /** Waits until the screen shows this text. */
    private static void shows(String text) {
        // Host.screen is a text dump of the views, so text may be a label or an id name such as
        // fl_add_tip.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Host.waitMs(20)) {
            if (Host.screen().contains(text)) {
                return;
            }
        }
        fail("screen lacks " + text + ":\n" + Host.screen());
    }

    /** Taps the view idName in the list row that shows this name (rows carry the same ids). */
    private static void tapRow(String name, int id) {
        View row = Host.find(nameIndex(name));
        // The loop climbs from the name view to the row, which is the view whose parent is the
        // RecyclerView, so that findViewById searches only that row and not the first row carrying
        // the id.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(id).performClick();
        Host.idle();
    }

    private static View inRow(String name, int id) {
        // This uses the same row lookup as tapRow but returns the view for the caller to inspect
        // instead of clicking it.
        View row = Host.find(nameIndex(name));
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row.findViewById(id);
    }

    private static String nameIndex(String name) {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Host.waitMs(20)) {
            try {
                // The index counts up from 0 until a row's name matches; once it passes the last
                // row the lookup throws IllegalArgumentException, which ends this scan and starts
                // the next poll.
                for (int i = 0; ; i++) {
                    if (text("tv_user_name:" + i).equals(name)) {
                        return "tv_user_name:" + i;
                    }
                }
            } catch (IllegalArgumentException noMoreRows) {
                // not shown yet
            }
        }
        // The screen dump is included in the error so that a missing row can be diagnosed from the
        // failure alone.
        throw new AssertionError("no row " + name + ":\n" + Host.screen());
    }

    private static void open() throws Throwable {
        clear();
        Host.call(BuddyUnityHelp.class.getName() + ".showFriendView", null);
        // The screen only counts as open when Unity receives 1007 with isShow true and
        // BuddyActivity is the current activity.
        assertTrue(sent(1007).get("isShow").getAsBoolean());
        assertTrue(Host.activity() instanceof BuddyActivity);
        Host.waitMs(300);
    }

    /** I ask friendId to be friends from the screen's search, and friendId agrees. */
    private static void befriend(long friendId, String name) throws Throwable {
        clear();
        // Type 101 with a cid sends the friend request, and the module's 212 reply must carry
        // operate 1.
        unity("{\"type\":101,\"cid\":" + friendId + "}");
        assertEquals(1, sent(212).get("operate").getAsInt());
        // The server then plays the friend agreeing, which reaches ME as a 203 that names the
        // friend.
        StandInServer.friendOperateFrom(friendId, ME, FriendOperation.AGREE);
        assertEquals(friendId, sent(203).get("cid").getAsLong());
        // The friend is recorded before the screen check, so close still removes it if shows
        // fails.
        friends.add(friendId);
        shows(name);
    }

    @Test
    public void showAndHide() throws Throwable { // B1 (B2 in boot)
        open();
        shows("Friends");
        clear();
        Host.call(BuddyUnityHelp.class.getName() + ".hideFriendView", null);
        // This is null unless BuddyActivity is still current, so a failure message shows the
        // activity that was left open.
        assertNull(Host.activity() instanceof BuddyActivity ? Host.activity() : null);
        // sentNow does not wait: any 1004 already sent since the clear fails the test.
        assertNull(sentNow(1004)); // the game closed it: no Close back
    }

    @Test
    public void friendListRowsJumpAndClose() throws Throwable { // B3, B5, B7 add
        long f = 20000000011L;
        // Head id 5 and frame id 6 are set so that the row asks Unity for those pictures;
        // frameAsked looks for the 6.
        StandInServer.addPlayer(PlayerInfoProto.PlayerInfo.newBuilder().setPlayerId(f).setName("Ann").setHeadId(5)
                .setHeadFrameId(6).build());
        open();
        befriend(f, "Ann");
        // the row asks Unity for the head (1) and frame (2) pictures
        for (long end = System.currentTimeMillis() + 5000; frameAsked() == null && System.currentTimeMillis() < end; ) {
            Host.waitMs(20);
        }
        assertNotNull(frameAsked());
        clear();
        unity("{\"type\":113}");
        // Type 113 asks for the whole friend list, and the 201 reply's allFriend array must
        // include f's id.
        assertTrue(sent(201).getAsJsonArray("allFriend").toString().contains(String.valueOf(f)));
        unity("{\"type\":112,\"cid\":" + f + "}");
        assertEquals("Ann", sent(213).getAsJsonObject("playerInfo").get("name").getAsString());
        Host.tap("rl_user_image");
        // Tapping the head picture sends 1001 naming playerInfoDetail; btn_return must then send
        // 1004.
        assertEquals("playerInfoDetail", sent(1001).get("viewDesc").getAsString());
        Host.tap("btn_return");
        sent(1004);
    }

    private static String frameAsked() {
        for (String[] m : Host.messages()) {
            // The check needs a 1006 request with funcType 2 that lists id 6, the frame given to
            // Ann, with all three substrings in the same message.
            if (m[2].contains("\"type\":1006") && m[2].contains("\"funcType\":2") && m[2].contains("[6]")) {
                return m[2];
            }
        }
        return null;
    }

    @Test
    public void offlineFriendTime() throws Throwable { // B3: an offline friend's row, logged out 2 hours ago
        long f = 20000000091L;
        // Times are in seconds to match the server's fields. For example, if now is 10000,
        // logoutOn is 10000 − 7200 − 60 = 2740, which is 2 h 1 min ago, and the row must show "2
        // hours ago".
        long now = System.currentTimeMillis() / 1000; // the server's loginOn/logoutOn are in seconds
        StandInServer.addPlayer(PlayerInfoProto.PlayerInfo.newBuilder().setPlayerId(f).setName("Lou")
                .putExtend("loginOn", String.valueOf(now - 3 * 3600))
                .putExtend("logoutOn", String.valueOf(now - 2 * 3600 - 60)).build());
        open();
        befriend(f, "Lou");
        assertEquals("2 hours ago", ((TextView) inRow("Lou", R.id.tv_user_state)).getText().toString());
    }

    @Test
    public void requestsPanel() throws Throwable { // B6, the screen open across a lost link and the login again (C6)
        // open does not befriend Bob or Cid; each of them only sends a request later.
        long a = player(20000000021L, "Bob");
        long b = player(20000000022L, "Cid");
        open();
        // Dropping ME's connection makes the SDK log in again while the screen stays open, and the
        // 202 below is that new login's answer.
        StandInServer.dropConnections(ME);
        sent(202); // the login's friends init: the warm-up screen opens and closes over this one
        Host.waitMs(500);
        // After the new login no request tip may show, because no request exists yet.
        assertTrue(Host.screen(), !Host.screen().contains("fl_add_tip"));
        clear();
        StandInServer.friendApplyFrom(a, ME);
        // A pushed request makes the module send 210 with haveNew true.
        assertTrue(sent(210).get("haveNew").getAsBoolean());
        shows("fl_add_tip"); // the red dot
        Host.tap("btn_search");
        shows("Bob");
        StandInServer.friendApplyFrom(b, ME); // pushed while the panel is open: a row more
        shows("Cid");
        // The count reads two pending requests out of a limit of 50, one for each push.
        assertEquals("2/50", text("tv_request_num"));
        clear();
        Host.tap("rl_accept"); // the first row
        // Which request sits in the first row is not fixed, so the accepted id is read from the
        // 203 and recorded for cleanup.
        long accepted = sent(203).get("cid").getAsLong();
        friends.add(accepted);
        Host.tap("btn_ignore_all");
        Host.waitMs(500);
        // Ignore all must empty the list, and the count drops to 0/50.
        assertEquals("0/50", text("tv_request_num"));
        Host.tap("img_btn_close"); // the friends list, which has had the friend since the accept
        assertTrue(Host.screen(), !Host.screen().contains("friend_request_list_view"));
        // The check picks whichever name matches the request that was actually accepted.
        shows(accepted == a ? "Bob" : "Cid");
        Host.call(BuddyUnityHelp.class.getName() + ".hideFriendView", null); // Unity's hide closes it still
        assertTrue(!(Host.activity() instanceof BuddyActivity));
    }

    @Test
    public void friendPoints() throws Throwable { // B4
        long f = player(20000000031L, "Dan");
        open();
        befriend(f, "Dan");
        // Type 111 fills the points panel with a sum of 12, one point gained out of a gain limit
        // of 20, and a row for f with gived false and receiveStatus 1.
        unity("{\"type\":111,\"sum\":12,\"gainNum\":1,\"sendLimit\":30,\"gainLimit\":20,"
                + "\"friendPoints\":[{\"cid\":" + f + ",\"gived\":false,\"receiveStatus\":1}]}");
        assertEquals("12", text("tv_friend_point_num"));
        clear();
        tapRow("Dan", R.id.rl_give);
        assertEquals(f, sent(207).get("cid").getAsLong());
        // Type 108 confirms the gift, after which the row shows its mask_give cover.
        unity("{\"type\":108,\"cid\":" + f + ",\"giveNum\":1}");
        assertEquals(View.VISIBLE, inRow("Dan", R.id.mask_give).getVisibility());
        tapRow("Dan", R.id.rl_receive);
        assertEquals(f, sent(208).get("cid").getAsLong());
        // Type 109 with gainNum 1 adds one point: the received count goes from 1 to 2 out of 20,
        // and the total goes from 12 to 13.
        unity("{\"type\":109,\"cid\":" + f + ",\"gainNum\":1}");
        assertEquals("2/20", text("tv_receive_num"));
        assertEquals("13", text("tv_friend_point_num"));
        Host.tap("btn_friend_point_auto");
        sent(209);
    }

    @Test
    public void searchRecommendAndAdd() throws Throwable { // B7
        long e = player(20000000041L, "Eve");
        open();
        clear();
        Host.tap("btn_add");
        // Tapping btn_add must produce a 211 before the search starts.
        sent(211); // the recommend reply: the players already asked
        Host.type("edt_search_friend", "Eve");
        // The ":1" suffix takes the second view with id btn_search, using the same indexing as
        // nameIndex.
        Host.tap("btn_search:1");
        shows("tv_user_name TextView \"Eve\""); // a row: the field shows the name typed
        tapRow("Eve", R.id.img_btn_request);
        assertEquals(e, sent(212).get("cid").getAsLong());
        shows("Requested");
        Host.type("edt_search_friend", String.valueOf(e));
        // The adapter is kept, and its current data list is captured by reference before the id
        // search runs.
        BaseQuickAdapter<?, ?> found = (BaseQuickAdapter<?, ?>) ((RecyclerView) Host.find("rv_friend_operation_list")).getAdapter();
        List<?> byName = found.getData();
        Host.tap("btn_search:1");
        // The lists are compared by reference: the id search must install a new data list, which
        // then shows the Eve row again.
        assertTrue(Host.waitFor(() -> found.getData() != byName, 3000)); // the answer replaces the name search's rows
        shows("tv_user_name TextView \"Eve\"");
    }

    @Test
    public void blacklist() throws Throwable { // B8
        long f = player(20000000051L, "Fay");
        long g = player(20000000052L, "Gus");
        open();
        befriend(f, "Fay");
        clear();
        // Type 103 blocks a friend, and the module replies with both 205 and 204 for that cid.
        unity("{\"type\":103,\"cid\":" + f + "}");
        assertEquals(f, sent(205).get("cid").getAsLong());
        assertEquals(f, sent(204).get("cid").getAsLong());
        Host.tap("btn_blacklist");
        shows("TypefaceTextView \"Fay\""); // the row built from the asset layout
        clear();
        ViewGroup list = (ViewGroup) Host.find("black_list");
        // Rows are matched by the tags black_item_name and black_item_delete_icon, and only Fay's
        // delete icon is clicked.
        for (int r = 0; r < list.getChildCount(); r++) {
            View name = list.getChildAt(r).findViewWithTag("black_item_name");
            if (((TextView) name).getText().toString().equals("Fay")) {
                list.getChildAt(r).findViewWithTag("black_item_delete_icon").performClick();
            }
        }
        assertEquals(f, sent(206).get("cid").getAsLong());
        Host.waitMs(300);
        assertTrue(!Host.screen().contains("TypefaceTextView \"Fay\""));
        clear();
        // Gus was never a friend, so blocking him is awaited only as a 205; type 104 then unblocks
        // him with a 206.
        unity("{\"type\":103,\"cid\":" + g + "}");
        sent(205);
        unity("{\"type\":104,\"cid\":" + g + "}");
        assertEquals(g, sent(206).get("cid").getAsLong());
    }

    @Test
    public void blacklistReopened() throws Throwable { // B8: a friend blocked while the panel is closed
        long g = player(20000000053L, "Gil");
        long f = player(20000000054L, "Flo");
        // Gil is blocked before open runs, so in this test the screen has not been shown yet.
        unity("{\"type\":103,\"cid\":" + g + "}"); // a row in the panel before it closes
        sent(205);
        open();
        befriend(f, "Flo");
        Host.tap("btn_blacklist");
        shows("TypefaceTextView \"Gil\"");
        Host.tap("black_list_close_btn");
        clear();
        unity("{\"type\":103,\"cid\":" + f + "}");
        assertEquals(f, sent(205).get("cid").getAsLong());
        // Flo is blocked while the panel is closed, and a message confirms the block on screen.
        shows("Added to the blacklist");
        Host.tap("btn_blacklist");
        // The count must end in " 2/50", one for Gil and one for Flo, and gets up to 10 seconds to
        // update.
        assertTrue(Host.screen(), Host.waitFor(() -> text("black_list_num_max_text").endsWith(" 2/50"), 10_000));
        ViewGroup list = (ViewGroup) Host.find("black_list");
        List<String> rows = new ArrayList<>();
        for (int r = 0; r < list.getChildCount(); r++) {
            rows.add(((TextView) list.getChildAt(r).findViewWithTag("black_item_name")).getText().toString());
        }
        // The names are sorted because the row order is not what this test checks.
        rows.sort(null);
        assertEquals(List.of("Flo", "Gil"), rows);
        // Both players are unblocked at the end; the server keeps its players between tests, so
        // this leaves the blacklist clear for later tests.
        for (long b : new long[] {f, g}) {
            clear();
            unity("{\"type\":104,\"cid\":" + b + "}");
            assertEquals(b, sent(206).get("cid").getAsLong());
        }
    }

    @Test
    public void removeFriendAndPushedRemoval() throws Throwable { // B9
        long h = player(20000000061L, "Hal");
        long i = player(20000000062L, "Ivy");
        open();
        befriend(h, "Hal");
        befriend(i, "Ivy");
        clear();
        // Type 102 is ME removing Hal, while Ivy is removed by the server push below; each removal
        // must produce a 204 naming its player.
        unity("{\"type\":102,\"cid\":" + h + "}");
        assertEquals(h, sent(204).get("cid").getAsLong());
        clear();
        StandInServer.friendDeleteFrom(i, ME);
        assertEquals(i, sent(204).get("cid").getAsLong());
        Host.waitMs(300);
        String screen = Host.screen();
        assertTrue(screen, !screen.contains("Hal") && !screen.contains("Ivy"));
    }

    @Test
    public void unityCallsWithTheScreenClosed() throws Throwable { // B7 add: the module's presenter answers, no screen bound
        long m = player(20000000092L, "Max");
        clear();
        // Max is never added to friends, because no agree follows, so close has nothing to delete
        // for him.
        unity("{\"type\":101,\"cid\":" + m + "}");
        assertEquals(m, sent(212).get("cid").getAsLong());
    }

    @Test
    public void remark() throws Throwable { // B10
        long j = player(20000000071L, "Jay");
        open();
        befriend(j, "Jay");
        // The remark icon on Jay's row opens the dialog that holds edt_com_input.
        tapRow("Jay", R.id.buddy_img_remark);
        // "idiot" is a word the block-word filter masks, so this remark must be refused.
        Host.type("edt_com_input", "idiot");
        Host.tap("send_btn");
        shows("The remark contains blocked words");
        Host.type("edt_com_input", "Pal");
        Host.tap("send_btn");
        shows("tv_user_name TextView \"Pal\""); // the row: the dialog's field showed "Pal" too
    }

    @Test
    public void providerCallsFromChat() throws Throwable { // B12
        long k = player(20000000081L, "Kim");
        open();
        befriend(k, "Kim");
        // Waiting for the 201 after type 113 ensures the friend list has been sent before the
        // provider is queried.
        unity("{\"type\":113}");
        sent(201);
        // The provider is reached through its ARouter path, as another module would reach it,
        // rather than constructed here.
        BuddyProvider provider = (BuddyProvider) ARouter.getInstance().build("/talvilinPrefix/Buddy/Service").navigation();
        RequestBuddyApiData req = RequestBuddyApiData.Builder.aRequestBuddyApiData().withPlayerId(k).build();
        // For Kim, who is a friend, findBuddy's result data must be the integer 1.
        assertEquals(1, (int) answer(cb -> provider.findBuddy(req, cb)));
        // getBuddyList's result data is a list of PlayerInfoExtendEntity, and Kim's id must be in
        // it.
        List<PlayerInfoExtendEntity> buddies = answer(provider::getBuddyList);
        assertTrue(buddies.stream().anyMatch(b -> b.getPlayerInfoEntity().getPlayerId() == k));
        clear();
        // A null callback is passed, so the outcome is read from the 205 message instead.
        provider.addBlackPlayer(req, null);
        assertEquals(k, sent(205).get("cid").getAsLong());
        assertEquals(true, answer(cb -> provider.isBlackPlayer(req, cb)));
        provider.deleteBlackPlayer(req, null);
        assertEquals(k, sent(206).get("cid").getAsLong());
    }

    /** What the provider hands its callback (waiting for it). */
    private static <T> T answer(java.util.function.Consumer<ResponseCallback<ResultBuddyData>> call) {
        // A one-slot array lets the anonymous callback store a value that this method then reads.
        Object[] got = new Object[1];
        call.accept(new ResponseCallback<ResultBuddyData>() {
            @Override
            public void onSuccess(ResultBuddyData result) {
                got[0] = result.getResData();
            }

            @Override
            public void onFailed(AppBaseError error) {
                // Storing the error also ends the wait, and the caller then receives an
                // AppBaseError where it expected data.
                got[0] = error;
            }
        });
        // This waits up to 10 seconds; a null from getResData looks the same as no answer and
        // fails the assertion.
        for (long end = System.currentTimeMillis() + 10_000; got[0] == null && System.currentTimeMillis() < end; ) {
            Host.waitMs(20);
        }
        assertNotNull("no answer from the provider", got[0]);
        @SuppressWarnings("unchecked") T t = (T) got[0];
        return t;
    }
}
