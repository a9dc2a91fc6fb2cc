// Stand-in for MobPush's com.mob.pushsdk.MobPushNotifyMessage.
package com.mob.pushsdk;

public class MobPushNotifyMessage {
    private final String mobNotifyId;
    private final String title;
    private final String content;
    private final long timestamp;

    public MobPushNotifyMessage(String mobNotifyId, String title, String content, long timestamp) {
        this.mobNotifyId = mobNotifyId;
        this.title = title;
        this.content = content;
        this.timestamp = timestamp;
    }

    public String getMobNotifyId() {
        return mobNotifyId;
    }

    public String getContent() {
        return content;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        return "MobPushNotifyMessage{mobNotifyId=" + mobNotifyId + ", title=" + title + ", content=" + content + ", timestamp=" + timestamp + "}";
    }
}
