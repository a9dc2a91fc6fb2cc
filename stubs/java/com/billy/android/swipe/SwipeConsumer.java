// Stand-in for SmartSwipe's com.billy.android.swipe.SwipeConsumer: the settings the project makes
// and the open/close calls, which tell the listeners. Touch swiping is not done by the stand-in.
package com.billy.android.swipe;

import com.billy.android.swipe.listener.SwipeListener;

import java.util.ArrayList;
import java.util.List;

public abstract class SwipeConsumer {
    public static final int DIRECTION_NONE = 0;
    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_RIGHT = 1 << 1;

    protected SmartSwipeWrapper wrapper;
    protected final List<SwipeListener> listeners = new ArrayList<>();
    protected int lockedDirections;
    protected int edgeSize;
    protected float sensitivity = 1f;
    protected int maxSettleDuration;
    protected boolean disableSwipeOnSettling;
    protected int openDirection = DIRECTION_NONE;

    void attach(SmartSwipeWrapper wrapper) {
        this.wrapper = wrapper;
        onAttach();
    }

    protected void onAttach() {
    }

    public SwipeConsumer addListener(SwipeListener listener) {
        listeners.add(listener);
        return this;
    }

    public SwipeConsumer setEdgeSize(int size) {
        edgeSize = size;
        return this;
    }

    public SwipeConsumer lockRight() {
        lockedDirections |= DIRECTION_RIGHT;
        return this;
    }

    public SwipeConsumer setSensitivity(float sensitivity) {
        this.sensitivity = sensitivity;
        return this;
    }

    public SwipeConsumer setMaxSettleDuration(int duration) {
        maxSettleDuration = duration;
        return this;
    }

    public SwipeConsumer setDisableSwipeOnSettling(boolean disable) {
        disableSwipeOnSettling = disable;
        return this;
    }

    public <T extends SwipeConsumer> T as(Class<T> type) {
        return type.cast(this);
    }

    public boolean isOpened() {
        return openDirection != DIRECTION_NONE;
    }

    public SwipeConsumer smoothLeftOpen() {
        return open(DIRECTION_LEFT);
    }

    public SwipeConsumer smoothClose() {
        if (openDirection != DIRECTION_NONE) {
            int direction = openDirection;
            openDirection = DIRECTION_NONE;
            onClose(direction);
            for (SwipeListener l : new ArrayList<>(listeners)) {
                l.onSwipeClosed(wrapper, this, direction);
            }
        }
        return this;
    }

    protected SwipeConsumer open(int direction) {
        if ((lockedDirections & direction) != 0 || openDirection == direction || wrapper == null) {
            return this;
        }
        for (SwipeListener l : new ArrayList<>(listeners)) {
            l.onSwipeStart(wrapper, this, direction);
        }
        openDirection = direction;
        onOpen(direction);
        for (SwipeListener l : new ArrayList<>(listeners)) {
            l.onSwipeOpened(wrapper, this, direction);
        }
        return this;
    }

    protected void onOpen(int direction) {
    }

    protected void onClose(int direction) {
    }
}
