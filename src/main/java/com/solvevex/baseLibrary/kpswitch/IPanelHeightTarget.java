/*
 * Exposes a panel's height and receives height refreshes and keyboard visibility changes.
 */
package com.solvevex.baseLibrary.kpswitch;

public interface IPanelHeightTarget {

    int getHeight();

    void refreshHeight(int panelHeight);

    void onKeyboardShowing(boolean isShowing);
}
