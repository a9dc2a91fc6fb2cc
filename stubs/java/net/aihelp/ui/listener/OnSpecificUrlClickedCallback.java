// Stand-in for net.aihelp.ui.listener.OnSpecificUrlClickedCallback.
package net.aihelp.ui.listener;

public interface OnSpecificUrlClickedCallback {
    void onSpecificUrlClicked(String url);
}
