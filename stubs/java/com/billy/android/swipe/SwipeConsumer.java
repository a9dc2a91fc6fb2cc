// Stand-in for SmartSwipe (com.billy.android:smart-swipe), which is not served as a library. Only the
// members the chat code calls (TestUnityView, ChatHomeView): a drawer that opens and closes on calls.
package com.billy.android.swipe;

import com.billy.android.swipe.listener.SwipeListener;

import java.util.ArrayList;
import java.util.List;

public class SwipeConsumer {
    public static final int DIRECTION_LEFT = 1;
    SmartSwipeWrapper wrapper;
    private final List<SwipeListener> listeners = new ArrayList<>();
    private boolean opened;

    public SwipeConsumer addListener(SwipeListener listener) {
        listeners.add(listener);
        return this;
    }

    public SwipeConsumer setEdgeSize(int size) {
        return this;
    }

    public SwipeConsumer setDisableSwipeOnSettling(boolean disable) {
        return this;
    }

    public SwipeConsumer lockRight() {
        return this;
    }

    public SwipeConsumer setSensitivity(float sensitivity) {
        return this;
    }

    public SwipeConsumer setMaxSettleDuration(int duration) {
        return this;
    }

    public <T extends SwipeConsumer> T as(Class<T> type) {
        return type.cast(this);
    }

    public boolean isOpened() {
        return opened;
    }

    public SwipeConsumer smoothLeftOpen() {
        opened = true;
        for (SwipeListener listener : new ArrayList<>(listeners)) {
            listener.onSwipeStart(wrapper, this, DIRECTION_LEFT);
            listener.onSwipeOpened(wrapper, this, DIRECTION_LEFT);
        }
        return this;
    }

    public SwipeConsumer smoothClose() {
        if (opened) {
            opened = false;
            for (SwipeListener listener : new ArrayList<>(listeners)) {
                listener.onSwipeClosed(wrapper, this, DIRECTION_LEFT);
            }
        }
        return this;
    }
}
