// Stand-in for SmartSwipe's com.billy.android.swipe.consumer.SlidingConsumer: a drawer beside the
// wrapped content; opening it from the left shows the drawer and slides the content aside by the
// drawer's width, closing hides it again.
package com.billy.android.swipe.consumer;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.billy.android.swipe.SwipeConsumer;

public class SlidingConsumer extends SwipeConsumer {
    private View horizontalDrawer;
    private boolean drawerExpandable;
    private boolean scrimOutside;
    private int scrimColor;
    private int shadowColor;
    private int shadowSize;

    public SlidingConsumer setDrawerExpandable(boolean expandable) {
        drawerExpandable = expandable;
        return this;
    }

    public SlidingConsumer setHorizontalDrawerView(View drawer) {
        horizontalDrawer = drawer;
        return this;
    }

    public SlidingConsumer showScrimAndShadowOutsideContentView() {
        scrimOutside = true;
        return this;
    }

    public SlidingConsumer setScrimColor(int color) {
        scrimColor = color;
        return this;
    }

    public SlidingConsumer setShadowSize(int size) {
        shadowSize = size;
        return this;
    }

    public SlidingConsumer setShadowColor(int color) {
        shadowColor = color;
        return this;
    }

    @Override
    protected void onAttach() {
        if (horizontalDrawer == null) {
            return;
        }
        if (horizontalDrawer.getParent() instanceof ViewGroup) {
            ((ViewGroup) horizontalDrawer.getParent()).removeView(horizontalDrawer);
        }
        ViewGroup.LayoutParams given = horizontalDrawer.getLayoutParams();
        int width = given != null ? given.width : ViewGroup.LayoutParams.WRAP_CONTENT;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START);
        horizontalDrawer.setVisibility(View.GONE);
        wrapper.addView(horizontalDrawer, lp);
    }

    @Override
    protected void onOpen(int direction) {
        if (horizontalDrawer == null) {
            return;
        }
        horizontalDrawer.setVisibility(View.VISIBLE);
        horizontalDrawer.bringToFront();
        View content = wrapper.getContentView();
        int width = horizontalDrawer.getLayoutParams().width;
        if (content != null && width > 0) {
            content.setTranslationX(width);
        }
    }

    @Override
    protected void onClose(int direction) {
        if (horizontalDrawer == null) {
            return;
        }
        horizontalDrawer.setVisibility(View.GONE);
        View content = wrapper.getContentView();
        if (content != null) {
            content.setTranslationX(0);
        }
    }
}
