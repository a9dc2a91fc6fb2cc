/*
 * In ChatActivity in landscape, touches to the right of the chat area go to Unity, and all other
 * touches get normal FrameLayout handling. The boundary is recomputed on every event from the
 * activity's chat width, close button width, menu state and rotation. One flag carries the down
 * decision through to the end of the gesture.
 */
package com.solvevex.chatmjlibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.utils.AppUtils;
import com.solvevex.baseLibrary.utils.ScreenUtil;
import com.solvevex.chatmjlibrary.module.home.view.ChatActivity;
import com.solvevex.commonLibrary.init.UnityActivityManager;

/**
 * 聊天界面透明触摸层
 */
public class TouchView extends FrameLayout {

    public TouchView(@NonNull Context context) {
        super(context);
    }

    public TouchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private static final String TAG = "TouchView";

    /**
     * 当前手势是否在 Unity 区域按下
     */
    private boolean unityGesture;

    /**
     * Only this constructor logs the screen info; the one- and two-argument constructors do
     * nothing beyond the superclass.
     */
    public TouchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppLog.e(TAG, ScreenUtil.getScreenInfo(context).toString());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Context context = getContext();
        if (context instanceof ChatActivity && !AppUtils.isPortrait()) {
            ChatActivity chatActivity = (ChatActivity) context;
            float x = event.getX();
            float y = event.getY();
            int chatX = chatActivity.getChatMessageWidth();

            //聊天框遮罩层停止宽度
            int chatViewLimit;
            // Boundary example: chat width 600, close button 80 and an open menu of 200 give 880,
            // so a touch at x = 900 goes to Unity while x = 850 stays here.
            if (chatActivity.isOpenMenu()) {
                chatViewLimit = chatX + chatActivity.getCloseBtnParams().width + chatActivity.getMenuSize();
            } else {
                chatViewLimit = chatX + chatActivity.getCloseBtnParams().width;
                // With the menu closed, a rotation value of 1 from ScreenUtil also moves the
                // boundary right by the status bar height.
                if (ScreenUtil.getDisplayRotation(chatActivity) == 1) {
                    chatViewLimit += AppUtils.getStatusBarHeight(chatActivity);
                }
            }
            AppLog.e(TAG, "-------11----->", event.toString(), x, chatViewLimit);

            AppLog.e(TAG, "-------22----->" + chatX, chatActivity.getMenuSize());
            AppLog.e(TAG, "-------33----->" + chatActivity.getCloseBtnParams().width, chatActivity.getCloseBtnParams().height);

            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                unityGesture = x > chatViewLimit;
            }
            // 在聊天区域右侧按下的手势直到抬起都交给 Unity 处理, 触摸点在聊天区域右侧时也交给 Unity
            if (unityGesture || (x) > chatViewLimit) {
                // The flag is cleared on up or cancel before forwarding, so the final event still
                // reaches Unity and the next gesture starts fresh.
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    unityGesture = false;
                }
                // Returning true consumes the event, including the down, so this view keeps
                // receiving the rest of the gesture.
                UnityActivityManager.unityTouch(event);
                return true;
            }

        }
        return super.onTouchEvent(event);
    }
}
