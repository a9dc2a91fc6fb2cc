/*
 * Singleton registry from event name to EventHandle. AddEvent creates a handle on first use;
 * RemoveEvent and CallEvent do nothing for an unknown name. CallEvent catches and prints any
 * exception from the callbacks.
 */
package com.talvilin.sdk.sdkcommon.event;

import com.talvilin.sdk.sdkcommon.util.SDKLog;

import java.util.HashMap;

public class SDKEventManager {
    private static SDKEventManager Instance = null;

    public static SDKEventManager getInstance() {
        if (Instance == null)
            Instance = new SDKEventManager();
        return Instance;
    }

    /**
     * A handle stays in the map even after all its callbacks are removed.
     */
    public void AddEvent(String EventName, Object obj, String method, Object... args) {
        if (!mAllHander.containsKey(EventName))
            mAllHander.put(EventName, new EventHandle());
        mTempEventHandle = mAllHander.get(EventName);
        mTempEventHandle.addEvent(obj, method, args);
        SDKLog.e("AddEvent:" + EventName + ":" + method);
    }

    public void RemoveEvent(String EventName, Object obj, String method) {
        if (mAllHander.containsKey(EventName)) {
            mTempEventHandle = mAllHander.get(EventName);
            mTempEventHandle.removeEvent(obj, method);
        }
    }

    /**
     * Exceptions are printed, not rethrown, so the caller cannot tell a callback failed; one
     * failure also skips the later callbacks for that name.
     */
    public void CallEvent(String EventName, Object... args) {
        try {
            if (mAllHander.containsKey(EventName)) {
                mTempEventHandle = mAllHander.get(EventName);
                mTempEventHandle.run(args);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private HashMap<String, EventHandle> mAllHander = new HashMap<String, EventHandle>();
    /**
     * Scratch field overwritten by every call rather than a per-call local.
     */
    protected EventHandle mTempEventHandle;
}
