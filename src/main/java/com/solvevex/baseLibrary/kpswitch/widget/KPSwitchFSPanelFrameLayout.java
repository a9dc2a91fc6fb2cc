/*
 * A FrameLayout panel that takes the measured keyboard height as its own and tracks whether the
 * keyboard is up. KeyboardUtil.attach pushes both values through refreshHeight and
 * onKeyboardShowing, and recordKeyboardStatus can measure the state on demand.
 */
package com.solvevex.baseLibrary.kpswitch.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.solvevex.baseLibrary.kpswitch.IFSPanelConflictLayout;
import com.solvevex.baseLibrary.kpswitch.IPanelHeightTarget;

/**
 * 全屏页面里键盘下方的面板: 高度跟随键盘高度
 */
public class KPSwitchFSPanelFrameLayout extends FrameLayout implements IPanelHeightTarget, IFSPanelConflictLayout {

    private boolean keyboardShowing;

    public KPSwitchFSPanelFrameLayout(Context context) {
        super(context);
    }

    public KPSwitchFSPanelFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void refreshHeight(int panelHeight) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Null params mean no parent has assigned any yet, so the call is dropped; an unchanged
        // height skips requestLayout, so repeated refreshes cost no layout pass.
        if (params != null && params.height != panelHeight) {
            params.height = panelHeight;
            requestLayout();
        }
    }

    @Override
    public void onKeyboardShowing(boolean isShowing) {
        keyboardShowing = isShowing;
    }

    /**
     * 记下键盘此时是否弹出 (由窗口可见区域判断)
     */
    @Override
    public void recordKeyboardStatus(Window window) {
        View root = window.getDecorView();
        Rect frame = new Rect();
        root.getWindowVisibleDisplayFrame(frame);
        // Same rule as KeyboardUtil.attach: more than a fifth of the decor height is hidden below
        // the visible frame, and the frame is not empty.
        keyboardShowing = root.getHeight() - frame.bottom > root.getHeight() / 5 && frame.bottom > 0;
    }

    public boolean isKeyboardShowing() {
        return keyboardShowing;
    }
}
