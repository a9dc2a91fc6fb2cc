// Stand-in for com.facebook.AccessTokenTracker: tracks from construction and is told of every
// change of the current AccessToken.
package com.facebook;

import java.util.ArrayList;
import java.util.List;

public abstract class AccessTokenTracker {
    private static final List<AccessTokenTracker> tracking = new ArrayList<>();

    public AccessTokenTracker() {
        startTracking();
    }

    protected abstract void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken);

    /**
     * This stub has no stopTracking, so a tracker is notified for good; the SDK's tracker can
     * stop.
     */
    public void startTracking() {
        synchronized (tracking) {
            if (!tracking.contains(this)) {
                tracking.add(this);
            }
        }
    }

    static void notifyChanged(AccessToken oldToken, AccessToken newToken) {
        List<AccessTokenTracker> copy;
        synchronized (tracking) {
            copy = new ArrayList<>(tracking);
        }
        for (AccessTokenTracker t : copy) {
            t.onCurrentAccessTokenChanged(oldToken, newToken);
        }
    }
}
