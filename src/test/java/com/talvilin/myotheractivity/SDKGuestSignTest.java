package com.talvilin.myotheractivity;

import com.talvilin.sdk.sdkcommon.event.SDKEventManager;
import com.talvilin.sdk.sdkcommon.info.SDKInitInfo;
import com.talvilin.sdk.sdkcommon.info.SDKRequestLoginThirdInfo;
import com.talvilin.sdk.sdkcommon.util.CommonStaticValue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import standin.host.Host;
import standin.host.HostCase;
import standin.server.StandInServer;

import static org.junit.Assert.assertTrue;

/** A signed v1 request (MD5 sign of SDKUtil) is accepted by the back end: guest login answers LoginThirdSucc. */
public class SDKGuestSignTest extends HostCase {
    public final List<String> got = new ArrayList<>();

    public void onLogin(String json) {
        got.add(json);
    }

    @Test
    public void guestLoginIsSignedAndAnswered() {
        StandInServer.start();
        CommonStaticValue.checkUrl = "http://127.0.0.1:18080";
        CommonStaticValue.secret = "standin-secret";
        CommonStaticValue.initInfo = new SDKInitInfo();
        CommonStaticValue.initInfo.app_id = "1001";
        // Registered before the request is sent, so a reply that arrives during the first looper
        // steps is not missed.
        SDKEventManager.getInstance().AddEvent("LoginThirdSucc", this, "onLogin", "");
        SDKGuest guest = new SDKGuest();
        guest.Init(null, "{\"imei\":\"device-7\"}");
        SDKRequestLoginThirdInfo login = new SDKRequestLoginThirdInfo();
        login.msgId = 42;
        guest.RequestLoginThird(login);

        // The 5000 ms limit is multiplied by Host.PATIENCE (3), so the test waits up to 15 s of
        // real time.
        assertTrue(Host.waitFor(() -> !got.isEmpty(), 5000));
        assertTrue(got.get(0), got.get(0).contains("\"msgId\":42"));
    }
}
