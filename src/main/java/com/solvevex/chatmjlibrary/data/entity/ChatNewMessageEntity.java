/*
 * Holds a display string and an int resource id. The Builder sets both on a fresh instance for
 * each build() call.
 */
package com.solvevex.chatmjlibrary.data.entity;

/**
 * <pre>
 *     desc   : 未读消息
 * </pre>
 */

public class ChatNewMessageEntity {
    private String content; //文案
    private int resId; //icon

    public String getContent() {
        return content;
    }

    public int getResId() {
        return resId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public static final class Builder {
        private String content;
        private int resId;

        public Builder() {
        }

        /**
         * Fields never set on the builder stay null and 0.
         */
        public ChatNewMessageEntity build() {
            ChatNewMessageEntity chatNewMessageEntity = new ChatNewMessageEntity();
            chatNewMessageEntity.setResId(resId);
            chatNewMessageEntity.setContent(content);
            return chatNewMessageEntity;
        }

        public Builder withContent(String val) {
            content = val;
            return this;
        }

        public Builder withResId(int val) {
            resId = val;
            return this;
        }
    }
}
