// Stand-in for EngageLab MTPush's com.engagelab.privates.push.api.NotificationMessage.
package com.engagelab.privates.push.api;

public class NotificationMessage {
    private final String messageId;
    private final String title;
    private final String content;

    public NotificationMessage(String messageId, String title, String content) {
        this.messageId = messageId;
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "NotificationMessage{messageId=" + messageId + ", title=" + title + ", content=" + content + "}";
    }
}
