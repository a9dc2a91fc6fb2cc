// Stand-in for SmartSwipe (com.billy.android:smart-swipe), which is not served as a library. Only the
// members the chat code calls (TestUnityView, ChatHomeView): a drawer that opens and closes on calls.
package com.billy.android.swipe.consumer;

import android.view.View;

import com.billy.android.swipe.SwipeConsumer;

public class SlidingConsumer extends SwipeConsumer {
    private View drawerView;

    public SlidingConsumer setDrawerExpandable(boolean expandable) {
        return this;
    }

    public SlidingConsumer setHorizontalDrawerView(View view) {
        drawerView = view;
        return this;
    }

    public SlidingConsumer showScrimAndShadowOutsideContentView() {
        return this;
    }

    public SlidingConsumer setScrimColor(int color) {
        return this;
    }

    public SlidingConsumer setShadowSize(int size) {
        return this;
    }

    public SlidingConsumer setShadowColor(int color) {
        return this;
    }
}
