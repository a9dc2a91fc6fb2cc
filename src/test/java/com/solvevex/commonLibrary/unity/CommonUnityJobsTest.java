/*
 * Plays Unity's calls on CommonUnityHelp against StandInServer's gateway and game socket. Results
 * are observed as RxBus events collected by events(), as messages sent to Unity, and as screen
 * text. bootAndLogIn() boots the host, runs initSdk and waits for the login event; both tests
 * build on it. The first test covers the link: heartbeat, configs, pushes, and reconnecting after
 * a server -1 push or a dropped socket. The second covers Unity-to-native messages: the player
 * update, the toast, the image request round trip by msgId, and the language code.
 */
package com.solvevex.commonLibrary.unity;

import android.os.Looper;
import android.util.Base64;
import android.widget.ImageView;

import com.evvevia.entity.PlayerInfoProto;
import com.solvevex.baseLibrary.event.EventData;
import com.solvevex.baseLibrary.event.RxBus;
import com.solvevex.baseLibrary.language.LanguageManager;
import com.solvevex.commonLibrary.config.AppSwitch;
import com.solvevex.commonLibrary.data.CommonDataManager;
import com.solvevex.commonLibrary.data.PlayerInfoEntity;
import com.solvevex.commonLibrary.event.PbEventData;
import com.solvevex.commonLibrary.gateway.ConfigHelp;
import com.solvevex.commonLibrary.util.image.AppPicuterHelp;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.host.Host;
import standin.host.HostCase;
import standin.server.StandInServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C1-C7: Unity's calls on CommonUnityHelp from the start, against the stand-in gateway and game socket. */
public class CommonUnityJobsTest extends HostCase {
    /**
     * Prefix of CommonUnityHelp's static method names for Host.call.
     */
    private static final String HELP = "com.solvevex.commonLibrary.unity.CommonUnityHelp.";
    /**
     * initSdk's argument for both tests: one gateway address and the local player with id 1001.
     */
    private static final String INIT = "{\"isShowLog\":false,\"serverId\":1,\"playerInfo\":{\"userId\":1001,"
            + "\"playerId\":1001,\"name\":\"Alice\",\"level\":5,\"power\":100,\"headIconID\":1,\"headIconFrameID\":2},"
            + "\"mpNetworkInfos\":[{\"middlePlatformIP\":\"127.0.0.1\",\"middlePlatformPort\":18080}]}";
    /** A 1x1 PNG. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    /**
     * Filled by imageListener, which can run off the test thread, so the list is synchronized.
     */
    private final List<byte[]> images = Collections.synchronizedList(new ArrayList<>());
    /**
     * Held in a field rather than a local so the listener stays reachable for the whole wait.
     */
    private AppPicuterHelp.AppPicuterByteDataListener imageListener;

    private static List<EventData> events(String type, String tag) {
        // Collects the data of every event with this type and tag, from subscription onward.
        List<EventData> got = Collections.synchronizedList(new ArrayList<>());
        RxBus.getInstance().toObservable(type, tag).subscribe(e -> got.add(e.getEventData()));
        return got;
    }

    private static List<EventData> bootAndLogIn() throws Throwable {
        Host.boot();
        // The login subscription is made before initSdk so its event lands in the list.
        List<EventData> logins = events("ACCOUNT_LOGIN_SUCCESS_TYPE", "ACCOUNT_LOGIN_SUCCESS_TAG");
        Host.call(HELP + "initSdk", INIT);
        assertTrue("login", Host.waitFor(() -> !logins.isEmpty(), 8000));
        return logins;
    }

    /** C1, C7, C6: gateway, socket, login, heartbeat; switches and expression packs; pushes -2 and -1; reconnect on initSdk and after a lost link. */
    @Test
    public void initSdkLogsInAndKeepsTheLink() throws Throwable {
        List<EventData> beats = events("EVENT_TYPE_8", "EVENT_TAG_2");
        List<EventData> logins = bootAndLogIn();
        assertEquals(1001L, (long) CommonDataManager.getInstance().getLocalUserData().getPlayerId());
        // Advancing the main looper six seconds lets the heartbeat timer fire. Its echo then
        // arrives as event type 8 with tag 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue("heartbeat echo", Host.waitFor(() -> !beats.isEmpty(), 3000));

        assertTrue(AppSwitch.getInstance().isSwitch(1));
        assertTrue(ConfigHelp.newInstance().getBiaoqingConfigStr().contains("\"url\""));

        List<EventData> pushes = events("EVENT_TYPE_8", "EVENT_TAG_-2");
        StandInServer.pushPlayerUpdate(PlayerInfoProto.PlayerInfo.newBuilder().setPlayerId(2002).setName("Bob").build());
        assertTrue(Host.waitFor(() -> !pushes.isEmpty(), 3000));
        // The tag -2 event carries the raw PlayerUpdatePush bytes, which are parsed here.
        PlayerInfoProto.PlayerUpdatePush push = PlayerInfoProto.PlayerUpdatePush.parseFrom(((PbEventData) pushes.get(0)).getPbData());
        assertEquals("Bob", push.getPlayerInfo(0).getName());

        int before = logins.size();
        // After the server's -1 push, no login follows within 1.5 s. Only a fresh initSdk logs in
        // again.
        StandInServer.pushServerDisconnect(1001);
        Host.waitMs(1500);
        assertEquals("no reconnect after the server's -1", before, logins.size());
        Host.call(HELP + "initSdk", INIT);
        assertTrue("reconnected", Host.waitFor(() -> logins.size() > before, 8000));

        int again = logins.size();
        // Dropping the socket without any push must bring a new login on its own.
        StandInServer.dropConnections(1001);
        assertTrue("reconnected after a lost link", Host.waitFor(() -> logins.size() > again, 8000));
    }

    /** C2-C5: player update, toast, image request and answer, language. */
    @Test
    public void unityMessagesToNative() throws Throwable {
        bootAndLogIn();
        List<EventData> updates = events("PLAYER_DATA_UPDATE_TYPE", "PLAYER_DATA_UPDATE_TAG");
        // Type 1000 updates the local player and posts a player-update event carrying the new
        // entity.
        Host.call(HELP + "sendMessageToNative", "{\"type\":1000,\"playerInfo\":{\"playerId\":1001,\"name\":\"Alicia\",\"level\":6}}");
        assertTrue(Host.waitFor(() -> !updates.isEmpty(), 3000));
        assertEquals("Alicia", updates.get(0).<PlayerInfoEntity>toData().getName());
        assertEquals("Alicia", CommonDataManager.getInstance().getLocalUserData().getName());

        // Type 1002 shows a toast with its colour tags stripped, so "<color=#FF0000>Hi</color>
        // there" shows as "Hi there".
        Host.call(HELP + "sendMessageToNative", "{\"type\":1002,\"tip\":\"<color=#FF0000>Hi</color> there\"}");
        String screen = Host.screen();
        assertTrue(screen, screen.contains("toast \"Hi there\""));

        // UnityImageHelp holds its listeners weakly: the caller keeps this one.
        imageListener = new AppPicuterHelp.AppPicuterByteDataListener() {
            @Override
            public void onComplete(byte[] data) {
                images.add(data);
            }

            @Override
            public void onError(int code, String msg) {
            }
        };
        AppPicuterHelp.loadUnityIcon("icon", 5, new ArrayList<>(Collections.singletonList(3)),
                new ImageView(Host.activity()), imageListener);
        // Loading the icon asks Unity with a type 1006 message. The third element of the result
        // holds its JSON, with funcType 5 and a msgId.
        String[] ask = Host.waitMessage("messageFromChatSdk", "\"type\":1006", 3000);
        assertNotNull(ask);
        Matcher msgId = Pattern.compile("\"msgId\":(\\d+)").matcher(ask[2]);
        assertTrue(ask[2], ask[2].contains("\"funcType\":5") && msgId.find());
        // The answer is type 1005, carrying the base64 image and the same msgId, which pairs the
        // reply with the waiting request.
        Host.call(HELP + "sendMessageToNative", "{\"type\":1005,\"image\":\"" + PNG + "\",\"args\":[3],\"funcType\":5,\"msgId\":"
                + msgId.group(1) + "}");
        assertTrue(Host.waitFor(() -> !images.isEmpty(), 3000));
        // The listener receives the decoded bytes, not the base64 text.
        assertArrayEquals(Base64.decode(PNG, Base64.NO_WRAP), images.get(0));

        // Language code 4 selects LAN_RU. Code 9 leaves the current language empty.
        Host.call(HELP + "setLanguage", "4");
        assertEquals(LanguageManager.LAN_RU, LanguageManager.getInstance().getCurrentLanguage());
        Host.call(HELP + "setLanguage", "9");
        assertEquals("", LanguageManager.getInstance().getCurrentLanguage());
    }
}
