/*
 * Checks the block-word filter under Robolectric: a built and started Activity is registered as
 * the Unity activity before initData loads the word list, and then masking and detection are
 * checked on sample sentences.
 */
package com.solvevex.commonLibrary.util.blockWord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.solvevex.commonLibrary.init.UnityActivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Shield words come from the asset keyword/shieldwords.txt; each hit becomes "***".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BlockWordManagerTest {

    @Test
    public void shieldWordsFromAssetAreMasked() {
        UnityActivityManager.setDebugUnityActivity(Robolectric.buildActivity(Activity.class).setup().get());
        assertTrue(BlockWordManager.getInstance().initData());
        // Each matched word is replaced whole by three asterisks whatever its length, so "scam"
        // and "idiot" both become "***", while the words and spaces around them stay as they were.
        assertEquals("what a *** you *** are", BlockWordManager.getInstance().blockword("what a scam you idiot are"));
        // One listed word is enough for isBlockword to return true, even inside an otherwise plain
        // phrase.
        assertTrue(BlockWordManager.getInstance().isBlockword("no scam"));
        assertFalse(BlockWordManager.getInstance().isBlockword("hello friend"));
    }
}
