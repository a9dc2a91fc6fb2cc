/*
 * Builds in code a full-size vertical layout that holds the chat home screen, with the message
 * view placed in its content area. A 300 dp menu view is attached as a horizontal drawer that
 * swiping on the message view can open. SmartSwipe wraps both the menu and the message view, and a
 * SlidingConsumer on the message wrapper drives the drawer and logs each time it opens or closes.
 */
package com.solvevex.chatmjlibrary;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.billy.android.swipe.SmartSwipe;
import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumer;
import com.billy.android.swipe.consumer.SlidingConsumer;
import com.billy.android.swipe.listener.SimpleSwipeListener;

public class TestUnityView extends LinearLayout {

    private static final String TAG = "TestUnityView";

    private Activity activity;
    private SlidingConsumer slidingConsumer;


    public TestUnityView(Activity context) {
        super(context);
        this.activity = context;

        initMenuView(context);
    }


    private void initMenuView(Context context) {

        setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        ));
        setOrientation(LinearLayout.VERTICAL);

        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflated with no parent, so the root's layout_* attributes from the XML are dropped and
        // addView gives it default parameters.
        View layoutView = inflater.inflate(R.layout.chat_home_activity_layout,null, false);

        addView(layoutView);

        View messageView = inflater.inflate(R.layout.chat_message_layout,
                null, false);


        // The message view is placed inside content_layout of the home layout, not directly in
        // this view.
        LinearLayout contentLayout = layoutView.findViewById(R.id.content_layout);

        contentLayout.addView(messageView);

        // 300 dp is converted to pixels for the screen density; for example, it becomes 900 px at
        // density 3.
        int drawerWidth = SmartSwipe.dp2px(300, context);
        ViewGroup.LayoutParams drawerParams = new ViewGroup.LayoutParams(
                drawerWidth,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        View menuView = LayoutInflater.from(context).inflate(R.layout.chat_home_menu_layout, null);
        // The width must be set on the menu before wrapping, because the drawer uses these
        // parameters for its 300 dp width.
        menuView.setLayoutParams(drawerParams);
        SmartSwipeWrapper drawerWrapper = SmartSwipe.wrap(menuView);

        SimpleSwipeListener listener = new SimpleSwipeListener() {
            @Override
            public void onSwipeClosed(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction) {
                super.onSwipeClosed(wrapper, consumer, direction);
                Log.i(TAG, "---------onSwipeClosed------------------");
            }

            @Override
            public void onSwipeOpened(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction) {
                super.onSwipeOpened(wrapper, consumer, direction);
                Log.i(TAG, "---------onSwipeOpened------------------");
            }
        };

        // Scrim and shadow colours of 0 are fully transparent, so opening the drawer neither dims
        // the content nor draws a visible shadow. lockRight blocks the right-side direction, so
        // only the other horizontal direction can open the menu.
        slidingConsumer = new SlidingConsumer()
                .setDrawerExpandable(true)
                .setHorizontalDrawerView(drawerWrapper)
                .showScrimAndShadowOutsideContentView()
                .setScrimColor(0)
                .setShadowSize(SmartSwipe.dp2px(1, context))
                .setShadowColor(0)
                .addListener(listener)
                .setEdgeSize(0)
                .lockRight()
                .setSensitivity(1.0f)
                .as(SlidingConsumer.class);

        // The consumer is added to the wrapper around the message view, so swipes on the message
        // view are what move the drawer.
        SmartSwipeWrapper wrapper = SmartSwipe.wrap(messageView);

        wrapper.addConsumer(slidingConsumer);
    }

}
