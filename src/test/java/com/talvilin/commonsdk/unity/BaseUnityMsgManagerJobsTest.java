/*
 * Drives BaseUnityMsgManager's static bridge methods the way Unity calls them, through Host.call
 * with a JSON or plain-string argument, and reads the answers that come back as Unity messages.
 * The checks cover permissions, the settings Intent, the language and clock checks, kept and
 * temporary storage, init and restart, server calls, the device id, logging and privacy consent.
 * Before a second reply of the same name is awaited, UnityPlayer.sentMessages is cleared so the
 * wait cannot match the earlier reply. Values the bridge writes into ParameterConfig and
 * AppInformationUitls are read back directly.
 */
package com.talvilin.commonsdk.unity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;

import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.utils.AppInformationUitls;
import com.talvilin.commonsdk.config.ParameterConfig;
import com.talvilin.myotheractivity.MainActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import standin.host.Host;
import standin.host.HostCase;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** K1-K13: Unity's calls on BaseUnityMsgManager (and MGP's device calls) from the start. */
public class BaseUnityMsgManagerJobsTest extends HostCase {
    /**
     * Fully qualified class prefix; the bridge method name is appended to it for Host.call.
     */
    private static final String BRIDGE = "com.talvilin.commonsdk.unity.BaseUnityMsgManager.";

    /**
     * Waits up to 3000 ms for a message named method and returns its payload at index 2. The
     * assert message names the method if nothing arrives.
     */
    private static String reply(String method) {
        String[] message = Host.waitMessage(method, 3000);
        assertNotNull(method, message);
        return message[2];
    }

    /** K1-K3: permission checks and requests reach the host Activity, replies carry the msgId; the settings screen. */
    @Test
    public void permissionsAndSettingsReachTheHost() throws Throwable {
        Activity host = Host.boot();
        // The msgId travels with the request and must come back in the reply.
        String camera = "{\"permissions\":\"" + Manifest.permission.CAMERA + "\",\"msgId\":7}";
        assertEquals(true, Host.call(BRIDGE + "CheckPermission", camera));
        // Grants the permission on the application's shadow so that the next check sees the new
        // state.
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertEquals(false, Host.call(BRIDGE + "CheckPermission", camera));

        Host.call(BRIDGE + "RequestPermission", camera);
        assertTrue(reply("onRequestPermissions").contains("\"msgId\":7"));

        // RECORD_AUDIO is never granted, so the request shows a permission screen. Tapping deny
        // then answers onRequestPermissionsFail with msgId 8.
        Host.call(BRIDGE + "RequestPermission", "{\"permissions\":\"" + Manifest.permission.RECORD_AUDIO + "\",\"msgId\":8}");
        assertTrue(Host.screen().contains("permission request " + Manifest.permission.RECORD_AUDIO));
        Host.tap("permission_deny_button");
        assertTrue(reply("onRequestPermissionsFail").contains("\"msgId\":8"));

        Host.call(BRIDGE + "GotoSetting", null);
        // The last recorded Intent is the one GotoSetting started.
        Intent settings = Host.otherIntents.get(Host.otherIntents.size() - 1);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.talvilin.poi", settings.getDataString());
    }

    /** K4-K7: system language, the server clock check, kept and temporary storage. */
    @Test
    public void languageClockAndStorage() throws Throwable {
        Host.boot();
        assertEquals("en", Host.call(BRIDGE + "GetSysteLanguage", null));
        // A timestamp of 1000 gives true and the current time gives false. A value that is not a
        // number, such as "soon", also gives false.
        assertEquals(true, Host.call(BRIDGE + "IsTimeStampOut", "1000"));
        assertEquals(false, Host.call(BRIDGE + "IsTimeStampOut", String.valueOf(System.currentTimeMillis())));
        assertEquals(false, Host.call(BRIDGE + "IsTimeStampOut", "soon"));
        assertTrue(reply("onGetData").contains("External_Save"));

        // Cleared so that the onGetData wait after this save matches only the read below.
        UnityPlayer.sentMessages.clear();
        // A value saved under key "best" reads back as "42", tagged with the read's own msgId 4
        // and not the save's msgId 3.
        Host.call(BRIDGE + "SaveDataEver", "{\"key\":\"best\",\"value\":\"42\",\"msgId\":3}");
        assertTrue(reply("onSaveData").contains("\"sdkErr\":\"NONE\""));
        Host.call(BRIDGE + "GetDataEver", "{\"key\":\"best\",\"msgId\":4}");
        String kept = reply("onGetData");
        assertTrue(kept, kept.contains("\"msg\":\"42\"") && kept.contains("\"msgId\":4"));

        UnityPlayer.sentMessages.clear();
        // Same round trip for temporary storage, under a different key.
        Host.call(BRIDGE + "SaveDataTemp", "{\"key\":\"last\",\"value\":\"7\",\"msgId\":5}");
        assertTrue(reply("onSaveData").contains("\"sdkErr\":\"NONE\""));
        Host.call(BRIDGE + "GetDataTemp", "{\"key\":\"last\",\"msgId\":6}");
        String temp = reply("onGetData");
        assertTrue(temp, temp.contains("\"sdkErr\":\"NONE\"") && temp.contains("\"msg\":\"7\""));
    }

    /** K8-K10: the stored init outcome, a second init, and a restart that opens a new host. */
    @Test
    public void initReinitAndRestart() throws Throwable {
        Activity first = Host.boot();
        Host.call(BRIDGE + "MSDKInit", "{}");
        assertTrue(reply("onInitSucc").contains("\"err\":0"));
        // Without this clear, the wait after ReInitSDK would match the first onInitSucc.
        UnityPlayer.sentMessages.clear();
        Host.call(BRIDGE + "ReInitSDK", null);
        assertTrue(reply("onInitSucc").contains("\"err\":0"));

        // The restart must bring up a new MainActivity, destroy the old one and kill this
        // process's pid, as recorded by ShadowProcess.
        Host.call(BRIDGE + "ReStartApp", "{}");
        assertTrue(Host.activity() instanceof MainActivity);
        assertNotSame(first, Host.activity());
        assertTrue(first.isDestroyed());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** K11-K13: a GET for Unity, IP and country, step report, device id and info, the user, log switch, privacy consent. */
    @Test
    public void serverCallsAndDevice() throws Throwable {
        Host.boot();
        Host.call(BRIDGE + "RequestHttpGet", "{\"url\":\"http://127.0.0.1:18080/gateway/fun\"}");
        // The payload is the body served for that path, which must contain funSwitch.
        assertTrue(reply("onRequestHttpGet").contains("funSwitch"));

        Host.call(BRIDGE + "RequsetIPAndNation", null);
        // This scans every message instead of using reply(), so a match needs both the name and
        // the exact IP and country pair in the payload.
        assertTrue(Host.waitFor(() -> Host.messages().stream().anyMatch(m -> m[1].equals("onGetCountryInfo")
                && m[2].contains("\"ipData\":\"127.0.0.1\",\"countryData\":\"US\"")), 3000));

        Host.call(BRIDGE + "updateUserInfo", "{\"user_id\":\"u77\"}");
        // updateUserInfo writes user_id straight into ParameterConfig.g_initInfo.
        assertEquals("u77", ParameterConfig.g_initInfo.user_id);
        // step_info is a JSON string nested inside the JSON argument. The recorded report holds
        // step_id and area_id as strings.
        Host.call(BRIDGE + "onStepReport", "{\"area_id\":3,\"step_info\":\"{\\\"step_id\\\":7}\"}");
        assertTrue(Host.waitFor(() -> StandInServer.traceReports().stream().anyMatch(r ->
                "/api/game_trace/step_report".equals(r.get("path")) && "7".equals(r.get("step_id"))
                        && "3".equals(r.get("area_id"))), 3000));

        String udid = (String) Host.call(BRIDGE + "onGetDeviceId", null);
        // The device id must be exactly 32 uppercase hexadecimal characters.
        assertTrue(udid, udid.matches("[0-9A-F]{32}"));
        Host.call("com.talvilin.commonsdk.MGP.updateSDKUDID", null);
        // updateSDKUDID must store the same id that onGetDeviceId returned.
        assertEquals(udid, ParameterConfig.g_sdkUdid);
        assertTrue(((String) Host.call("com.talvilin.commonsdk.MGP.getDeviceInfo", null)).contains("\"netType\""));

        // AppLog is set to false first, so whether the line below reaches ShadowLog depends on the
        // SetLogEnable call.
        AppLog.init(false);
        Host.call(BRIDGE + "SetLogEnable", "0");
        AppLog.e("K13", "logging on");
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("logging on")));

        // The consent flag is reset first, so the true read afterwards can only come from
        // doAgreePrivacyPolicy.
        AppInformationUitls.cn_setISUserAgreePrivacy(false);
        Host.call(BRIDGE + "doAgreePrivacyPolicy", null);
        assertTrue(AppInformationUitls.cn_getISUserAgreePrivacy());
    }
}
