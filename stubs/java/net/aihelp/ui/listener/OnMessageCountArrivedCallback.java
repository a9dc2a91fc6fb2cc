// Stand-in for net.aihelp.ui.listener.OnMessageCountArrivedCallback.
package net.aihelp.ui.listener;

public interface OnMessageCountArrivedCallback {
    void onMessageCountArrived(int unreadCount);
}
