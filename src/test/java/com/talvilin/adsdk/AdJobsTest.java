package com.talvilin.adsdk;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.Gson;
import com.talvilin.adsdk.data.AdData;
import com.talvilin.adsdk.data.AdResultData;
import com.talvilin.commonsdk.error.CommonSdkError;

import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Test;

import standin.ads.AdsStandIn;
import standin.host.Host;
import standin.host.HostCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A1: rewarded ads load, show (reward, then the close), and the overlay button returns to the game. */
public class AdJobsTest extends HostCase {
    private static final String ADS = "com.talvilin.adsdk.unity.ADUnityManager.";
    private static final String UNIT = "{\"adUnitID\":\"unit-1\",\"customStr\":\"<b>Back to game</b>\",\"sdkext\":\"player-7\"}";

    @After
    public void reset() {
        AdsStandIn.reset();
    }

    private static String answer(String method, String arg, String reply) throws Throwable {
        UnityPlayer.sentMessages.clear();
        Host.call(ADS + method, arg);
        String[] m = Host.waitMessage(reply, 3000);
        assertNotNull(reply + " after " + method, m);
        return m[2];
    }

    @Test
    public void loadShowAndOverlay() throws Throwable {
        Activity game = Host.boot();
        answer("loadAd", UNIT, "loadAdSucc");
        AdsStandIn.queueShow(true);
        assertTrue(answer("showAD", UNIT, "showADSucc").contains("\"rewardAmount\":1"));
        assertTrue(Host.waitMessage("showADFail", 3000)[2].contains("1012"));

        Host.call(ADS + "addCustomizeListener", null);
        answer("loadAd", UNIT, "loadAdSucc");
        Host.call(ADS + "showADMain", UNIT);
        assertEquals("com.google.android.gms.ads.AdActivity", Host.activity().getClass().getName());
        Host.tap("custombutton");
        assertNotNull(Host.waitMessage("ShowGameUI", 3000));
        // the game's one MainActivity (singleTask) comes back over the closed ad
        assertSame(game, Host.activity());
        assertTrue(Host.waitMessage("showADFail", 3000)[2].contains("1012"));
    }

    @Test
    public void aSecondLoadEndingAfterTheShowIsDropped() {
        Host.boot();
        Host.idle();
        AdData unit = new Gson().fromJson(UNIT, AdData.class);
        AdSdk.AdListener quiet = new AdSdk.AdListener() {
            @Override
            public void onSuccess(AdResultData data) {
            }

            @Override
            public void onError(CommonSdkError error) {
            }
        };
        // the game asks twice before the first ad comes; the first comes, is shown, and a second
        // show ends it (its entry removed) before the second load comes
        AdSdk.getInstance().loadAd(unit, quiet);
        AdSdk.getInstance().loadAd(unit, quiet);
        shadowOf(Looper.getMainLooper()).runOneTask();
        AdSdk.getInstance().showAD(unit, quiet);
        AdSdk.getInstance().showAD(unit, quiet);
        Host.idle();
    }
}
