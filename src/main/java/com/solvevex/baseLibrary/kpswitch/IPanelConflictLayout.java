/*
 * Contract for a panel layout that shows, hides and reports keyboard and visibility state.
 */
package com.solvevex.baseLibrary.kpswitch;

public interface IPanelConflictLayout {

    void handleShow();

    void handleHide();

    boolean isKeyboardShowing();

    boolean isVisible();

    void setIgnoreRecommendHeight(boolean ignore);
}
