// Stand-in for SmartSwipe (com.billy.android:smart-swipe), which is not served as a library. Only the
// members the chat code calls (TestUnityView, ChatHomeView): a drawer that opens and closes on calls.
package com.billy.android.swipe;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class SmartSwipe {

    /** Wraps the view (taking its place in its parent, if it has one). */
    public static SmartSwipeWrapper wrap(View view) {
        SmartSwipeWrapper wrapper = new SmartSwipeWrapper(view.getContext());
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(view);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(wrapper, index, params);
        }
        wrapper.addView(view);
        return wrapper;
    }

    public static int dp2px(int dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
