/*
 * Starts the SDK from Unity's initSdk with two gateway addresses, the first on loopback port 1.
 * Login must still succeed, and the function switches and expression config must all arrive from
 * the second address. The login event subscription is made before the call, so the asynchronous
 * event cannot be missed. The later checks then wait for each config in turn.
 */
package com.solvevex.commonLibrary.init;

import com.solvevex.baseLibrary.event.RxBus;
import com.solvevex.commonLibrary.config.AppSwitch;
import com.solvevex.commonLibrary.gateway.ConfigHelp;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicBoolean;

import standin.host.Host;
import standin.host.HostCase;

import static org.junit.Assert.assertTrue;

/** C1 with a dead first gateway address (its own class: a fresh JVM, no configs from another test). */
public class InitSdkJobsTest extends HostCase {

    @Test
    public void deadFirstAddressFetchesAllConfigsFromTheNext() throws Throwable {
        Host.boot();
        AtomicBoolean login = new AtomicBoolean();
        // Subscribing before initSdk means the login event cannot be missed.
        RxBus.getInstance().toObservable("ACCOUNT_LOGIN_SUCCESS_TYPE", "ACCOUNT_LOGIN_SUCCESS_TAG").subscribe(e -> login.set(true));
        // Port 1 on loopback gets no answer, so every config must come from the second address,
        // 18080.
        Host.call("com.solvevex.commonLibrary.unity.CommonUnityHelp.initSdk", "{\"serverId\":1,\"playerInfo\":{\"userId\":1001,"
                + "\"playerId\":1001,\"name\":\"Alice\",\"level\":5,\"power\":100},\"mpNetworkInfos\":["
                + "{\"middlePlatformIP\":\"127.0.0.1\",\"middlePlatformPort\":1},{\"middlePlatformIP\":\"127.0.0.1\",\"middlePlatformPort\":18080}]}");
        assertTrue("login", Host.waitFor(login::get, 8000));
        // Switch 1 on and an expression config containing "url" show that both configs came
        // through after login.
        assertTrue("switches", Host.waitFor(() -> AppSwitch.getInstance().isSwitch(1), 3000));
        assertTrue("expressions", Host.waitFor(() -> ConfigHelp.newInstance().getBiaoqingConfigStr().contains("\"url\""), 3000));
    }
}
