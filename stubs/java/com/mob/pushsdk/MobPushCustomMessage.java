// Stand-in for MobPush's com.mob.pushsdk.MobPushCustomMessage.
package com.mob.pushsdk;

public class MobPushCustomMessage {
    private final String messageId;
    private final String content;
    private final long timestamp;

    public MobPushCustomMessage(String messageId, String content, long timestamp) {
        this.messageId = messageId;
        this.content = content;
        this.timestamp = timestamp;
    }

    public String getContent() {
        return content;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        return "MobPushCustomMessage{messageId=" + messageId + ", content=" + content + ", timestamp=" + timestamp + "}";
    }
}
