/*
 * Wires a panel, an optional toggle button and an input view so that the button swaps between the
 * panel and the soft keyboard, and focusing the input moves the panel out of the way. attach only
 * sets listeners, and it replaces any click or focus listener these views already had.
 */
package com.solvevex.baseLibrary.kpswitch.util;

import android.view.View;

/**
 * 键盘和面板二选一: 同一时间只显示其中一个
 */
public class KPSwitchConflictUtil {

    /**
     * @param panelLayout 面板
     * @param switchPanelKeyboardBtn 切换面板和键盘的按钮, 可以为 null
     * @param focusView 接收键盘输入的控件
     */
    public static void attach(final View panelLayout, View switchPanelKeyboardBtn, final View focusView) {
        if (switchPanelKeyboardBtn != null) {
            switchPanelKeyboardBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The panel's visibility is the only state kept, so an INVISIBLE panel counts
                    // as hidden and the next tap shows it.
                    if (panelLayout.getVisibility() == View.VISIBLE) {
                        panelLayout.setVisibility(View.GONE);
                        KeyboardUtil.showKeyboard(focusView);
                    } else {
                        KeyboardUtil.hideKeyboard(focusView);
                        panelLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        focusView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // 输入框拿到焦点时键盘弹出, 面板让出位置
                if (hasFocus && panelLayout.getVisibility() == View.VISIBLE) {
                    // INVISIBLE, unlike GONE, keeps the panel's space in the layout while the
                    // keyboard rises.
                    panelLayout.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    public static void hidePanelAndKeyboard(View panelLayout) {
        KeyboardUtil.hideKeyboard(panelLayout);
        panelLayout.setVisibility(View.GONE);
    }
}
