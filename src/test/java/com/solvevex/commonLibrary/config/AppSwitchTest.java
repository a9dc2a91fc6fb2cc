/*
 * Runs the function-config path against a local HTTP server playing the gateway. The server
 * returns a JSON list on /gateway/fun, and ConfigHelp.requestFun fetches it asynchronously into
 * AppSwitch. The test polls until all three entries are stored. isSwitch is then checked against a
 * user at level 20: it needs funSwitch 1 and a config level no higher than the user's, and an id
 * missing from the list reads off.
 */
package com.solvevex.commonLibrary.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.solvevex.commonLibrary.data.CommonDataManager;
import com.solvevex.commonLibrary.data.PlayerInfoEntity;
import com.solvevex.commonLibrary.gateway.ConfigHelp;
import com.solvevex.commonLibrary.init.UnityActivityManager;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The function config the gateway sends reaches AppSwitch (ConfigHelp.requestFun → initSwitch), and a
 * switch reads on only when funSwitch is 1 and the user's level reaches the config level.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppSwitchTest {

    @Test
    public void gatewayFunctionConfigSetsSwitchesByLevel() throws Exception {
        // UnityActivityManager is given a Robolectric activity as its Unity activity before the
        // request runs.
        UnityActivityManager.setDebugUnityActivity(Robolectric.buildActivity(Activity.class).setup().get());
        // Level 20 is the user level each switch's level is compared with.
        CommonDataManager.getInstance().setLocalUserData(new PlayerInfoEntity.Builder().playerId(7L).level(20).build());
        // Three configs against level 20. Id 3 has funSwitch 1 and level 10, so it reads on. Id 1
        // needs level 30, so it reads off. Id 2 has funSwitch 0, so it reads off.
        byte[] fun = ("[{\"id\":3,\"funSwitch\":1,\"level\":10,\"channel\":[1]},"
                + "{\"id\":1,\"funSwitch\":1,\"level\":30,\"channel\":[1]},"
                + "{\"id\":2,\"funSwitch\":0,\"level\":0,\"channel\":[1]}]").getBytes(StandardCharsets.UTF_8);
        // Port 0 binds any free local port, which initService later reads from the server's
        // address.
        HttpServer gateway = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        gateway.createContext("/gateway/fun", ex -> {
            ex.sendResponseHeaders(200, fun.length);
            ex.getResponseBody().write(fun);
            ex.close();
        });
        gateway.start();
        try {
            ConfigHelp.initService("127.0.0.1", gateway.getAddress().getPort());
            // requestFun returns before the list fills, so the loop polls every 20 ms for up to 10
            // seconds until three switches are stored.
            ConfigHelp.newInstance().requestFun();
            long end = System.currentTimeMillis() + 10000;
            while (AppSwitch.getInstance().getAppSwitchList().size() != 3 && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
        } finally {
            // The server is stopped in finally even when the wait throws.
            gateway.stop(0);
        }
        assertEquals(3, AppSwitch.getInstance().getAppSwitchList().size());
        assertFalse(AppSwitch.getInstance().isSwitch(1)); // level 30 above the user's 20
        assertFalse(AppSwitch.getInstance().isSwitch(2)); // funSwitch 0
        assertTrue(AppSwitch.getInstance().isSwitch(3));
        assertFalse(AppSwitch.getInstance().isSwitch(4)); // beyond the list
    }
}
