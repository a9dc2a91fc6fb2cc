// Stand-in for EngageLab MTPush's com.engagelab.privates.push.api.CustomMessage.
package com.engagelab.privates.push.api;

import android.os.Bundle;

public class CustomMessage {
    private final String messageId;
    private final String content;
    private final Bundle extras;

    public CustomMessage(String messageId, String content, Bundle extras) {
        this.messageId = messageId;
        this.content = content;
        this.extras = extras;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getContent() {
        return content;
    }

    public Bundle getExtras() {
        return extras;
    }

    @Override
    public String toString() {
        return "CustomMessage{messageId=" + messageId + ", content=" + content + ", extras=" + extras + "}";
    }
}
