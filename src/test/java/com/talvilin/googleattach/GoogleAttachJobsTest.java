/*
 * Checks that an OBB download is asked for and answered through the downloader service bound with
 * real services, and that IsObbExist reports true once the expected file exists. It also checks
 * that the review flow answers Unity and that the store page opens as a VIEW Intent.
 */
package com.talvilin.googleattach;

import android.content.Intent;

import java.io.File;

import org.junit.After;
import org.junit.Test;

import standin.host.Host;
import standin.host.HostCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** G1, G2: a missing OBB is downloaded only when licensed (the licensing server refuses); review and store page. */
public class GoogleAttachJobsTest extends HostCase {
    /**
     * Class prefix for Host.call; the method name is appended to it.
     */
    private static final String ATTACH = "com.talvilin.googleattach.unity.GoogleAttachUnityManager.";

    @After
    public void servicesOff() {
        // Clears the property after each test so that later boots do not bind real services.
        System.clearProperty("robolectric.bindRealServices");
    }

    /** The downloader service runs as Android runs it when bound (Robolectric creates the app's own service). */
    @Test
    public void obbDownloadIsRefusedUnlicensed() throws Throwable {
        // Must be set before boot, so that binding creates the app's own downloader service.
        System.setProperty("robolectric.bindRealServices", "true");
        Host.boot();
        assertFalse((Boolean) Host.call(ATTACH + "IsObbExist", null));
        Host.call(ATTACH + "DownLoadObb", null);
        // Passes when any message payload carries newState 15.
        assertTrue(Host.waitFor(() -> Host.messages().stream().anyMatch(m -> m[2].contains("\"newState\":15")), 3000));
        // Creating this name in the OBB directory is enough to turn IsObbExist to true, so the
        // check depends on the file's presence alone.
        File obb = new File(Host.activity().getObbDir(), "main.1.com.talvilin.poi.obb");
        obb.getParentFile().mkdirs();
        assertTrue(obb.createNewFile());
        assertTrue((Boolean) Host.call(ATTACH + "IsObbExist", null));
    }

    @Test
    public void reviewAndStorePage() throws Throwable {
        Host.boot();
        Host.call(ATTACH + "OpenGoogleAppraise", null);
        assertNotNull(Host.waitMessage("onShowAppraiseSucc", 3000));
        Host.call(ATTACH + "LaunchGoogleAppDetail", null);
        // The last recorded Intent is the one LaunchGoogleAppDetail started.
        Intent store = Host.otherIntents.get(Host.otherIntents.size() - 1);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.talvilin.poi", store.getDataString());
    }
}
