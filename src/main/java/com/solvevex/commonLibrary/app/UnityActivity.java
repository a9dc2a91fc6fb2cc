/*
 * UnityActivity hosts a UnityPlayer view inside the unity_content frame and passes the activity's
 * lifecycle, configuration, memory, focus and input events on to it. The player is held in a
 * static field, so onUnityTouchEvent can inject touches from other classes while the activity is
 * alive. Every forwarding callback except that static method dereferences the player without a
 * null check, so the callbacks depend on onCreate having run first.
 */
package com.solvevex.commonLibrary.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvevex.commonLibrary.R;
import com.unity3d.player.UnityPlayer;

/**
 * Describe unity容器类
 */
public class UnityActivity extends Activity {

    /**
     * Static, so only one player exists at a time. Each onCreate replaces it, onDestroy
     * clears it, and onUnityTouchEvent lets other classes forward touches to it.
     */
    private static UnityPlayer unityPlayer;

    public static boolean onUnityTouchEvent(MotionEvent event)
    {
        // Returns false when no UnityActivity is live.
        if(unityPlayer == null) {
            return false;
        }
        // Returns whether the player consumed the event.
        return unityPlayer.injectEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Only ACTION_MULTIPLE key events go straight to the player here; down and up events take
        // the normal dispatch path to onKeyDown and onKeyUp below.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE) {
            return unityPlayer.injectEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        unityPlayer.configurationChanged(newConfig);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unity_activity_layout);
        // The player is created, focused and given a configuration before it is added to the
        // layout container.
        unityPlayer = new UnityPlayer(this);
        unityPlayer.requestFocus();
        Configuration config = new Configuration();
        unityPlayer.configurationChanged(config);
        FrameLayout frameLayout = findViewById(R.id.unity_content);
        frameLayout.addView(unityPlayer);
    }

    @Override
    protected void onDestroy()
    {
        // The player is destroyed before the static field is cleared, and both happen before
        // super.onDestroy.
        unityPlayer.destroy();
        unityPlayer = null;
        super.onDestroy();
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event)
    {
        return unityPlayer.injectEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The superclass is never called, so the activity's default key handling, including back,
        // does not run.
        return unityPlayer.injectEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return unityPlayer.injectEvent(event);
    }

    @Override
    public void onLowMemory()
    {
        super.onLowMemory();
        unityPlayer.lowMemory();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Resuming the player and giving it focus happen here, while pausing happens only in
        // onStop, so the player keeps running while the activity is paused but still visible.
        unityPlayer.resume();
        unityPlayer.windowFocusChanged(true);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        unityPlayer.pause();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return unityPlayer.injectEvent(event);
    }

    @Override
    public void onTrimMemory(int level)
    {
        super.onTrimMemory(level);
        // Only the critical running level counts as low memory for the player; other levels reach
        // only the superclass.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            unityPlayer.lowMemory();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        unityPlayer.windowFocusChanged(hasFocus);
    }
}
