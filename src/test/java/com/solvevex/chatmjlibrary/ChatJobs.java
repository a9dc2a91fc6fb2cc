/*
 * Shared helpers for the chat job tests, all driving the app through Host. login boots it,
 * registers OTHER with StandInServer, calls initSdk as Unity would and waits for a type 18
 * message; show waits for ChatActivity. Messages to Unity are read from Host.messages() and
 * filtered by their JSON type, messages from OTHER are injected at StandInServer, and views are
 * found by id or by shown text. until is the common poll: it returns when its condition holds or
 * time runs out and never fails itself, so tests assert afterwards.
 */
package com.solvevex.chatmjlibrary;

import com.evvevia.entity.ChatMsgProto;
import com.evvevia.entity.PlayerInfoProto;
import com.google.protobuf.Int64Value;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.host.Host;
import standin.server.StandInServer;

/** What the chat job tests share: the player's login (Unity initSdk), Unity's calls, a second player. */
public final class ChatJobs {
    /**
     * Player ids used for the logged-in player and the second player in every JSON string and
     * server call.
     */
    public static final long ME = 30000000001L;
    public static final long OTHER = 30000000002L;
    /**
     * The entry Unity calls to pass JSON to the native side; unity() goes through it.
     */
    public static final String NATIVE = "com.solvevex.commonLibrary.unity.CommonUnityHelp.sendMessageToNative";

    private ChatJobs() {
    }

    /** Boots the app, makes OTHER known to the server, logs ME in and waits for the chat init. */
    public static void login() throws Throwable {
        Host.boot();
        StandInServer.addPlayer(PlayerInfoProto.PlayerInfo.newBuilder().setPlayerId(OTHER).setName("Bob").setLevel(12).build());
        // The JSON gives ME as both userId and playerId and supplies the address the SDK connects
        // to.
        Host.call("com.solvevex.commonLibrary.unity.CommonUnityHelp.initSdk", "{\"serverId\":1,\"playerInfo\":{\"userId\":" + ME
                + ",\"playerId\":" + ME + ",\"name\":\"Ann\",\"level\":30,\"power\":100},"
                + "\"mpNetworkInfos\":[{\"middlePlatformIP\":\"127.0.0.1\",\"middlePlatformPort\":18080}]}");
        // the chat init ends with the unread count to Unity (18)
        waitToUnity(18, 10000);
    }

    /** Unity shows the chat. */
    public static void show() throws Throwable {
        Host.call("com.solvevex.chatmjlibrary.UnityHelp.showChatView", null);
        // Waits up to 5 s, times PATIENCE, for ChatActivity to be the current activity; it does
        // not fail on timeout.
        until(() -> Host.activity() instanceof com.solvevex.chatmjlibrary.module.home.view.ChatActivity, 5000);
    }

    public static void unity(String json) throws Throwable {
        Host.call(NATIVE, json);
    }

    /** The messages to Unity (messageFromChatSdk) whose JSON has "type":type. */
    public static List<String> toUnity(int type) {
        List<String> found = new ArrayList<>();
        // Only m[1], the method name, and m[2], the JSON, are read from each entry.
        for (String[] m : Host.messages()) {
            // The comma after the number keeps type 1 from matching "type":18, but a type written
            // as the last JSON field would not match.
            if (m[1].equals("messageFromChatSdk") && m[2].contains("\"type\":" + type + ",")) {
                found.add(m[2]);
            }
        }
        return found;
    }

    /**
     * Returns the newest match, or null if none came within the time.
     */
    public static String waitToUnity(int type, long ms) {
        until(() -> !toUnity(type).isEmpty(), ms);
        List<String> found = toUnity(type);
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    /** OTHER sends text on a channel (0 world, 1 group, 2 private, 3 server) to receiver. */
    public static void otherSays(int channelType, int channelId, long receiver, String text) {
        // receiver is wrapped as an Int64Value; the tests pass 0 for world messages and ME for
        // private ones.
        StandInServer.chatFrom(OTHER, ChatMsgProto.ChatMsg.newBuilder()
                .setChannelTypeValue(channelType).setChannelId(channelId)
                .setContentType(ChatMsgProto.ChatMsg.ContentType.TEXT).setText(text).setSender(OTHER)
                .setReceiver(Int64Value.of(receiver)).setTimeStamp(System.currentTimeMillis()).build());
    }

    /** A click on the shown view (where the sliding menu would take the finger). */
    public static void click(String idName) {
        Host.find(idName).performClick();
        Host.idle();
    }

    /** A long press on the shown view (the sliding menu takes a held finger for a drag). */
    public static void longPress(String idName) {
        Host.find(idName).performLongClick();
        Host.idle();
    }

    /** A finger on the shown view with this text (popup items have no id). */
    public static void tapText(String text) {
        // The first hit across Host.roots() is kept, so an earlier root wins when two show the
        // same text.
        android.view.View v = null;
        for (android.view.View root : Host.roots()) {
            v = v != null ? v : withText(root, text);
        }
        if (v == null) {
            throw new IllegalArgumentException("no shown view with text " + text + "\n" + Host.screen());
        }
        // Climbs to the nearest clickable ancestor; if none is clickable, the topmost view reached
        // is clicked.
        while (!v.isClickable() && v.getParent() instanceof android.view.View) {
            v = (android.view.View) v.getParent();
        }
        v.performClick();
        Host.idle();
    }

    private static android.view.View withText(android.view.View v, String text) {
        // An invisible or gone view hides its whole subtree, so its children are not searched.
        if (v.getVisibility() != android.view.View.VISIBLE) {
            return null;
        }
        // contentEquals needs the whole text to match exactly, not a substring.
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View found = withText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** OTHER sends a custom message (Unity JSON content) on a channel. */
    public static void otherSaysCustom(int channelType, int channelId, long receiver, String json) {
        StandInServer.chatFrom(OTHER, ChatMsgProto.ChatMsg.newBuilder()
                .setChannelTypeValue(channelType).setChannelId(channelId)
                .setContentType(ChatMsgProto.ChatMsg.ContentType.CUSTOM)
                .setCustom(ChatMsgProto.ChatMsg.Custom.newBuilder().setContent(json)).setSender(OTHER)
                .setReceiver(Int64Value.of(receiver)).setTimeStamp(System.currentTimeMillis()).build());
    }

    public static void until(BooleanSupplier condition, long ms) {
        // The time is scaled by Host.PATIENCE; for example, 3000 ms with a PATIENCE of 2 polls for
        // up to 6000 ms in 100 ms steps.
        long end = System.currentTimeMillis() + ms * Host.PATIENCE;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Host.waitMs(100);
        }
    }
}
