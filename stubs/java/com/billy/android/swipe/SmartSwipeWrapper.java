// Stand-in for SmartSwipe (com.billy.android:smart-swipe), which is not served as a library. Only the
// members the chat code calls (TestUnityView, ChatHomeView): a drawer that opens and closes on calls.
package com.billy.android.swipe;

import android.content.Context;
import android.widget.FrameLayout;

public class SmartSwipeWrapper extends FrameLayout {

    public SmartSwipeWrapper(Context context) {
        super(context);
    }

    public <T extends SwipeConsumer> T addConsumer(T consumer) {
        consumer.wrapper = this;
        return consumer;
    }
}
