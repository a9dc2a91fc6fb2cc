/*
 * Each test boots a new app after emptying SignInQueue, so a third-party sign-in fails until an
 * account is queued for its platform. Every call goes through ask(): it clears
 * UnityPlayer.sentMessages, calls a LoginUnityMsgManager method, and polls up to 15 s for the
 * first message whose name starts with a prefix, so both the Succ and Fail replies match. json()
 * then checks the reply name and parses the payload. Game tokens come from a guest login exchanged
 * through RequestLoginTalvilin, and picture and SMS codes are read from StandInServer.
 */
package com.talvilin.loginlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvilin.loginlibrary.unity.LoginUnityMsgManager;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;

import standin.host.Host;
import standin.host.HostCase;
import standin.server.StandInServer;
import standin.signin.SignInQueue;

/** Jobs L1-L13: Unity's calls to LoginUnityMsgManager, through the app started by the host. */
public class LoginJobsTest extends HostCase {

    @Before
    public void boot() {
        // Cleared before boot so that no account queued by an earlier test can answer a sign-in.
        SignInQueue.clear();
        Host.boot();
    }

    /** Unity calls method with arg; the first reply whose name starts with prefix: {name, json}. */
    private static String[] ask(String method, String arg, String prefix) throws Throwable {
        // The list is cleared while holding its own lock, so no earlier reply survives to match
        // the prefix.
        synchronized (UnityPlayer.sentMessages) {
            UnityPlayer.sentMessages.clear();
        }
        // ret is used only in the failure message.
        Object ret = Host.call(LoginUnityMsgManager.class.getName() + "." + method, arg);
        // Rescans every message each round, at 20 ms intervals, and returns the earliest match,
        // until 15000 ms have passed.
        for (long end = System.currentTimeMillis() + 15_000; System.currentTimeMillis() < end; Host.waitMs(20)) {
            for (String[] m : Host.messages()) {
                if (m[1].startsWith(prefix)) {
                    return new String[]{m[1], m[2]};
                }
            }
        }
        fail("no " + prefix + " reply to " + method + " " + arg + " (returned " + ret + ")");
        // fail always throws, so this line is reached only for the compiler.
        return null;
    }

    private static JsonObject json(String[] reply, String expectedName) {
        // The payload is passed as the assertion message, so a wrong reply name shows its JSON.
        assertEquals(reply[1], expectedName, reply[0]);
        return JsonParser.parseString(reply[1]).getAsJsonObject();
    }

    private static String login(int chanle) throws Throwable {
        // Returns only the reply name, such as onLoginThirdSucc.
        return ask("RequestLoginThird", "{\"chanle\":" + chanle + ",\"msgId\":7}", "onLoginThird")[0];
    }

    /** A sign-in platform: cancelled when no account is queued, then logged in with the queued one. */
    private static JsonObject thirdParty(int chanle, String platform) throws Throwable {
        // No account is queued yet, so this first attempt must fail.
        assertEquals("onLoginThirdFail", login(chanle));
        SignInQueue.queue(platform, platform + "-user");
        JsonObject account = json(ask("RequestLoginThird", "{\"chanle\":" + chanle + ",\"msgId\":7}", "onLoginThird"),
                "onLoginThirdSucc");
        assertEquals(platform, account.get("account_type").getAsString());
        // The msgId sent with the request comes back in the account.
        assertEquals(7, account.get("msgId").getAsInt());
        return account;
    }

    @Test
    public void supportGuestLoginAndLogout() throws Throwable { // L1, L2, L9
        // Support is answered as the strings "true" and "false", not as booleans.
        assertEquals("true", Host.call(LoginUnityMsgManager.class.getName() + ".IsSDKSupport", "{\"chanle\":0}"));
        assertEquals("false", Host.call(LoginUnityMsgManager.class.getName() + ".IsSDKSupport", "{\"chanle\":16}"));
        String uid = json(ask("RequestLoginThird", "{\"chanle\":0}", "onLoginThird"), "onLoginThirdSucc").get("uid").getAsString();
        // A second guest login must return the same uid.
        assertEquals(uid, json(ask("RequestLoginThird", "{\"chanle\":0}", "onLoginThird"), "onLoginThirdSucc").get("uid").getAsString());
        assertEquals("onLoginThirdFail", login(16)); // no Twitter module: refused
        assertEquals("NONE", json(ask("RequestLogoutThird", "{\"chanle\":0}", "onLogoutThird"), "onLogoutThirdSucc").get("sdkErr").getAsString());
    }

    @Test
    public void google() throws Throwable { // L3
        // The queued account platform + "-user" comes back as platformId.
        assertEquals("google-user", thirdParty(1, SignInQueue.GOOGLE).get("platformId").getAsString());
    }

    /**
     * Counts messages with exactly this name, out of everything received since the last ask()
     * cleared the list.
     */
    private static int count(String method) {
        int n = 0;
        for (String[] m : Host.messages()) {
            n += m[1].equals(method) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void facebook() throws Throwable { // L4: one sign-in answers once; the logout is no failed login
        assertEquals("facebook-user", thirdParty(2, SignInQueue.FACEBOOK).get("platformId").getAsString());
        // Waits long enough for a late duplicate reply to show up in the count.
        Host.waitMs(1500);
        assertEquals(1, count("onLoginThirdSucc"));
        // ask() clears the list first, so the count below covers only what follows the logout.
        json(ask("RequestLogoutThird", "{\"chanle\":2}", "onLogoutThird"), "onLogoutThirdSucc");
        Host.waitMs(1500);
        assertEquals(0, count("onLoginThirdFail"));
    }

    @Test
    public void vk() throws Throwable { // L5
        thirdParty(3, SignInQueue.VK);
    }

    @Test
    public void wechat() throws Throwable { // L7
        thirdParty(8, SignInQueue.WECHAT);
    }

    @Test
    public void line() throws Throwable { // L8
        thirdParty(17, SignInQueue.LINE);
    }

    @Test
    public void phone() throws Throwable { // L6
        // A picture code is requested first. A wrong v_code then fails, and the code read from
        // StandInServer for that number succeeds.
        json(ask("requestGraphCode", "{\"mobile\":\"5551234\"}", "onGraphCode"), "onGraphCodeSucc");
        assertEquals("onPhoneCodeFail", ask("requestPhoneCode", "{\"mobile\":\"5551234\",\"v_code\":\"x\"}", "onPhoneCode")[0]);
        String picture = StandInServer.pictureCode("5551234");
        json(ask("requestPhoneCode", "{\"mobile\":\"5551234\",\"v_code\":\"" + picture + "\"}", "onPhoneCode"), "onPhoneCodeSucc");
        // ext is JSON nested as a string inside the argument, so its quotes are escaped once for
        // Java and once for the outer JSON. %s takes the SMS code.
        String ext = "{\\\"mobile\\\":\\\"5551234\\\",\\\"mobile_code\\\":\\\"%s\\\"}";
        assertEquals("onLoginThirdFail", ask("RequestLoginThird", "{\"chanle\":4,\"ext\":\"" + String.format(ext, "wrong") + "\"}", "onLoginThird")[0]);
        String sms = StandInServer.smsCode("5551234");
        JsonObject account = json(ask("RequestLoginThird", "{\"chanle\":4,\"ext\":\"" + String.format(ext, sms) + "\"}", "onLoginThird"), "onLoginThirdSucc");
        assertEquals("mobile", account.get("account_type").getAsString());
        json(ask("RequestLogoutThird", "{\"chanle\":4}", "onLogoutThird"), "onLogoutThirdSucc"); // L9: the result object as JSON
    }

    /** A guest account's game login; returns {account_token, token}. */
    private static String[] guestGame() throws Throwable {
        // The account_token from a guest login is exchanged for a game token.
        String accountToken = json(ask("RequestLoginThird", "{\"chanle\":0}", "onLoginThird"), "onLoginThirdSucc").get("account_token").getAsString();
        JsonObject game = json(ask("RequestLoginTalvilin", "{\"account_token\":\"" + accountToken + "\"}", "onLoginTalvilin"), "onLoginTalvilinSucc");
        return new String[]{accountToken, game.get("token").getAsString()};
    }

    @Test
    public void gameLoginAndAutoLogin() throws Throwable { // L10
        String token = guestGame()[1];
        json(ask("RequestAutoLogin", "{\"token\":\"" + token + "\"}", "onLoginTalvilin"), "onLoginTalvilinSucc");
        // An unknown token fails in both auto login and account-token login.
        assertEquals("onLoginTalvilinFail", ask("RequestAutoLogin", "{\"token\":\"stale\"}", "onLoginTalvilin")[0]);
        assertEquals("onLoginTalvilinFail", ask("RequestLoginTalvilin", "{\"account_token\":\"stale\"}", "onLoginTalvilin")[0]);
    }

    @Test
    public void bindAndUnbind() throws Throwable { // L11
        String token = guestGame()[1];
        SignInQueue.queue(SignInQueue.GOOGLE, "g-bind");
        // The queued Google account supplies the account_token to bind.
        String google = json(ask("RequestLoginThird", "{\"chanle\":1}", "onLoginThird"), "onLoginThirdSucc").get("account_token").getAsString();
        String bind = "{\"token\":\"" + token + "\",\"account_token\":\"" + google + "\"}";
        // The bind list must contain google after binding and must not contain it after unbinding
        // with the same pair.
        assertTrue(json(ask("RequestBind", bind, "onBind"), "onBindSucc").get("bind_list").toString().contains("google"));
        assertFalse(json(ask("RequestUnBind", bind, "onUnBind"), "onUnBindSucc").get("bind_list").toString().contains("google"));
        assertEquals("onBindFail", ask("RequestBind", "{\"token\":\"stale\",\"account_token\":\"" + google + "\"}", "onBind")[0]);
    }

    @Test
    public void deleteAndCancelDelete() throws Throwable { // L12
        String token = "{\"token\":\"" + guestGame()[1] + "\"}";
        // del_status is 1 after the delete request and 0 after the cancel. A stale token fails.
        assertEquals(1, json(ask("RequestUserDel", token, "onUserDel"), "onUserDelSucc").get("del_status").getAsInt());
        assertEquals(0, json(ask("RequestUserCancelDel", token, "onUserCancelDel"), "onUserCancelDelSucc").get("del_status").getAsInt());
        assertEquals("onUserDelFail", ask("RequestUserDel", "{\"token\":\"stale\"}", "onUserDel")[0]);
    }

    @Test
    public void jiyan() throws Throwable { // L13 (the privacy consent: K13)
        // The payload is compared as the plain text false, not as JSON.
        assertEquals("false", ask("jiyanInit", null, "onJiyanInit")[1]);
    }
}
