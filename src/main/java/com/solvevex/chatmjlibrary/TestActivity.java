/*
 * Shows the chat home layout full screen. The status bar and navigation bar are hidden before the
 * content is set, and the navigation bar is hidden again on every resume and every new intent, so
 * it stays hidden each time the activity returns to the front.
 */
package com.solvevex.chatmjlibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.solvevex.baseLibrary.utils.AppUtils;
import com.solvevex.commonLibrary.view.slidingMenu.SlidingMenu;

public class TestActivity extends Activity {

    private static final String TAG = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppUtils.hideStatusBar(this);
        AppUtils.hideNavigationBar(this.getWindow());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_home_fm_ll);

        // FOCUS_AFTER_DESCENDANTS lets views inside the sliding menu take focus before the menu
        // itself does.
        SlidingMenu lySlidMenu = findViewById(R.id.chat_sliding_menu_view);
        lySlidMenu.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AppUtils.hideNavigationBar(this.getWindow());
    }

    @Override
    protected void onResume() {
        super.onResume();

        AppUtils.hideNavigationBar(this.getWindow());

    }


}
