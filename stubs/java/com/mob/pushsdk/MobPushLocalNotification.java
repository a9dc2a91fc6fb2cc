// Stand-in for MobPush's com.mob.pushsdk.MobPushLocalNotification.
package com.mob.pushsdk;

public class MobPushLocalNotification {
    private String title;
    private String content;
    private int notificationId;
    private long timestamp;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    /** When to post it, in epoch milliseconds (0 or a past time: at once). */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
