/*
 * Finds the Unity host activity by reading UnityPlayer.currentActivity through reflection, then
 * keeps it in a soft reference together with its Application, and passes touch events to a handler
 * chosen by module. getApplication returns null until getActivity has found a non-null activity or
 * setDebugUnityActivity has been called. unityTouch forwards an event only when the configured
 * module is "COE"; in every other case it returns false.
 */
package com.solvevex.commonLibrary.init;

import android.app.Activity;
import android.app.Application;
import android.view.MotionEvent;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class UnityActivityManager {

    private static final String TAG = "UnityActivityManager";

    private static SoftReference<Activity> _unityActivity;

    private static Application application;

    /**
     * Calls onUnityTouchEvent on the COE activity class through reflection and returns its boolean
     * result. A missing class, a missing method, an access error or an exception thrown inside the
     * target is printed and gives false. A null result also gives false.
     */
    private static boolean coeUnityTouch(MotionEvent event) {
        try {
            Class clazz = Class.forName("com.talvilin.chatcoe.COEUnityActivity");
            Method method = clazz.getDeclaredMethod("onUnityTouchEvent", MotionEvent.class);
            Object obj = method.invoke(clazz, event);
            if (obj != null) {
                return (boolean) obj;
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Reads UnityPlayer.currentActivity until it is non-null and keeps it in a soft reference.
     * Once that reference is set the lookup is never retried, so a collected activity makes this
     * return null. The application is captured only on the first successful lookup.
     */
    public static Activity getActivity() {
        if (_unityActivity == null) {
            Class _unityPlayerClass;
            try {
                _unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer");
                Field _unityActivityClassField = _unityPlayerClass.getDeclaredField("currentActivity");
                Activity activity = (Activity) _unityActivityClassField.get(_unityPlayerClass);
                if (activity != null) {
                    _unityActivity = new SoftReference<Activity>(activity);
                    application = activity.getApplication();
                }
            } catch (ClassNotFoundException e) {
            } catch (IllegalAccessException e) {
            } catch (NoSuchFieldException e) {
            }
        }

        // Returns null if no activity has been found yet, and also if the soft reference has been
        // cleared.
        return _unityActivity == null ? null : _unityActivity.get();
    }

    /**
     * Holds whatever the last successful getActivity or setDebugUnityActivity stored.
     */
    public static Application getApplication(){
        return application;
    }

    // 调试用
    public static void setDebugUnityActivity(Activity activity) {
        // Overwrites any cached activity without checking. The argument must be non-null, because
        // getApplication is called on it.
        _unityActivity = new SoftReference<Activity>(activity);
        application = activity.getApplication();
    }

    public static boolean unityTouch(MotionEvent event){
        // The module string must be non-null, since equals is called on it.
        String module = ProjectModuleConfig.getInstance().getModule();
        if (module.equals("COE")){
            return coeUnityTouch(event);
        }
        return false;
    }
}
