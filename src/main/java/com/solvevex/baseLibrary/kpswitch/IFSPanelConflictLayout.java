/*
 * Lets a full-screen panel layout record keyboard status from a window.
 */
package com.solvevex.baseLibrary.kpswitch;

import android.view.Window;

public interface IFSPanelConflictLayout {

    void recordKeyboardStatus(Window window);
}
