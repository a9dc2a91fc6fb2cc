/*
 * Holds a translation result for one message: its id, the translated text, and the source and
 * target language codes. pbToEntity fills a new instance from a ChatTransRsp protobuf message by
 * way of Builder. Unlike the request type, this class is not Parcelable.
 */
package com.solvevex.chatmjlibrary.data.entity;

import com.evvevia.entity.ChatTransProto;
import com.solvevex.commonLibrary.data.EntityProtobufRelated;

/**
 * 翻译响应
 */
public class ChatTransRspEntity implements EntityProtobufRelated<ChatTransRspEntity, ChatTransProto.ChatTransRsp> {
    private long msgId;

    /*翻译后的文本内容*/
    private String translatedText;

    /**
     * Filled from the response's sourceLanguage field.
     */
    private String sourceLanguage;

    private String targetLanguage;


    @Override
    public ChatTransProto.ChatTransRsp entityToPb(ChatTransRspEntity chatTransRspEntity) {

        return null;
    }

    /**
     * Returns a fresh instance and leaves this one unchanged; each field is copied from the
     * message field of the same name.
     */
    @Override
    public ChatTransRspEntity pbToEntity(ChatTransProto.ChatTransRsp chatTransRsp) {

        return new Builder()
                .msgId(chatTransRsp.getMsgId())
                .translatedText(chatTransRsp.getTranslatedText())
                .sourceLanguage(chatTransRsp.getSourceLanguage())
                .targetLanguage(chatTransRsp.getTargetLanguage())
                .build();
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public String getTranslatedText() {
        return translatedText;
    }

    public void setTranslatedText(String translatedText) {
        this.translatedText = translatedText;
    }

    public String getSourceLanguage() {
        return sourceLanguage;
    }

    public void setSourceLanguage(String sourceLanguage) {
        this.sourceLanguage = sourceLanguage;
    }

    public String getTargetLanguage() {
        return targetLanguage;
    }

    public void setTargetLanguage(String targetLanguage) {
        this.targetLanguage = targetLanguage;
    }

    @Override
    public String toString() {
        return "ChatTransRspEntity{" +
                "msgId=" + msgId +
                ", translatedText='" + translatedText + '\'' +
                ", sourceLanguage='" + sourceLanguage + '\'' +
                ", targetLanguage='" + targetLanguage + '\'' +
                '}';
    }

    /**
     * Its constructor is private, so code outside this class obtains a Builder through
     * aChatTransRspEntity.
     */
    public static final class Builder {
        private long msgId;
        private String translatedText;
        private String sourceLanguage;
        private String targetLanguage;

        private Builder() {
        }

        public static Builder aChatTransRspEntity() {
            return new Builder();
        }

        public Builder msgId(long msgId) {
            this.msgId = msgId;
            return this;
        }

        public Builder translatedText(String translatedText) {
            this.translatedText = translatedText;
            return this;
        }

        public Builder sourceLanguage(String sourceLanguage) {
            this.sourceLanguage = sourceLanguage;
            return this;
        }

        public Builder targetLanguage(String targetLanguage) {
            this.targetLanguage = targetLanguage;
            return this;
        }


        /**
         * Builds through the implicit no-argument constructor and the setters, so fields never set
         * on the builder stay 0 or null.
         */
        public ChatTransRspEntity build() {
            ChatTransRspEntity chatTransRspEntity = new ChatTransRspEntity();
            chatTransRspEntity.setMsgId(msgId);
            chatTransRspEntity.setTranslatedText(translatedText);
            chatTransRspEntity.setSourceLanguage(sourceLanguage);
            chatTransRspEntity.setTargetLanguage(targetLanguage);
            return chatTransRspEntity;
        }
    }
}
