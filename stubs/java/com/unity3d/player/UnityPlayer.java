// Stand-in for the Unity engine's player view (com.unity3d.player.UnityPlayer). Unity is a host
// program that can't run here: this View only takes the calls the project makes and records the
// messages the Java side sends back to Unity.
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnityPlayer extends FrameLayout {
    private static final String TAG = "UnityPlayer";

    /** The Activity hosting the player; read by reflection (UnityActivityManager). */
    public static Activity currentActivity;

    /** Every UnitySendMessage call as {object, method, message}; tests read and clear it. */
    public static final List<String[]> sentMessages = Collections.synchronizedList(new ArrayList<>());

    public UnityPlayer(Context context) {
        super(context);
        if (context instanceof Activity) {
            currentActivity = (Activity) context;
        }
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public static void UnitySendMessage(String obj, String method, String msg) {
        // No game object gets the message, unlike Unity, where it calls the named method on the
        // named GameObject; here the call is only printed and stored.
        System.out.println("UnitySendMessage " + obj + " " + method + " " + msg);
        sentMessages.add(new String[]{obj, method, msg});
    }

    /** No game runs behind this player, so no event is taken: the Activity handles it as usual. */
    public boolean injectEvent(InputEvent event) {
        return false;
    }

    public void configurationChanged(Configuration config) {
        Log.d(TAG, "configurationChanged " + config);
    }

    public void resume() {
        Log.d(TAG, "resume");
    }

    public void pause() {
        Log.d(TAG, "pause");
    }

    public void lowMemory() {
        Log.d(TAG, "lowMemory");
    }

    public void windowFocusChanged(boolean hasFocus) {
        Log.d(TAG, "windowFocusChanged " + hasFocus);
    }

    public void destroy() {
        Log.d(TAG, "destroy");
        if (currentActivity == getContext()) {
            currentActivity = null;
        }
    }
}
