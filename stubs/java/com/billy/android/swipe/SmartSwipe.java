// Stand-in for the SmartSwipe library's entry point (com.billy.android.swipe.SmartSwipe), which
// is not served from Maven Central: wraps a view in a SmartSwipeWrapper, in place.
package com.billy.android.swipe;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class SmartSwipe {
    public static SmartSwipeWrapper wrap(View view) {
        if (view.getParent() instanceof SmartSwipeWrapper) {
            return (SmartSwipeWrapper) view.getParent();
        }
        SmartSwipeWrapper wrapper = new SmartSwipeWrapper(view.getContext());
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        ViewGroup parent = view.getParent() instanceof ViewGroup ? (ViewGroup) view.getParent() : null;
        if (parent != null) {
            int index = parent.indexOfChild(view);
            parent.removeViewAt(index);
            parent.addView(wrapper, index, lp);
        } else if (lp != null) {
            wrapper.setLayoutParams(lp);
        }
        wrapper.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        wrapper.contentView = view;
        return wrapper;
    }

    public static int dp2px(int dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
