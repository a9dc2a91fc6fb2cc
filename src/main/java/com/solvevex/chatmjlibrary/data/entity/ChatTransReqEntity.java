/*
 * Carries a request to translate one chat message's text into a target language, and converts it
 * to and from the ChatTransReq protobuf message and an Android Parcel. The protobuf field named
 * text is filled from transText, and every other field maps to the field of the same name.
 * Instances come from Builder or from a Parcel, because the class has no no-argument constructor.
 */
package com.solvevex.chatmjlibrary.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvevia.entity.ChatTransProto;
import com.solvevex.commonLibrary.data.EntityProtobufRelated;

/**
 * 消息翻译请求
 */
public class ChatTransReqEntity implements Parcelable, EntityProtobufRelated<ChatTransReqEntity, ChatTransProto.ChatTransReq> {

    /**
     * Copied unchanged into the protobuf msgId field in both directions.
     */
    private long msgId;

    private String transText;

    /*需要翻译的语言编码*/
    private String targetLanguage;

    /**
     * Copied unchanged into the protobuf playerId field in both directions.
     */
    private long playerId;


    /**
     * Public, so a Builder can be passed here directly as well as through build.
     */
    public ChatTransReqEntity(Builder builder) {
        setMsgId(builder.msgId);
        setTransText(builder.transText);
        setTargetLanguage(builder.targetLanguage);
        setPlayerId(builder.playerId);
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public String getTransText() {
        return transText;
    }

    public void setTransText(String transText) {
        this.transText = transText;
    }

    public String getTargetLanguage() {
        return targetLanguage;
    }

    public void setTargetLanguage(String targetLanguage) {
        this.targetLanguage = targetLanguage;
    }

    public long getPlayerId() {
        return playerId;
    }

    public void setPlayerId(long playerId) {
        this.playerId = playerId;
    }

    /**
     * Reads from the argument rather than this instance. Protobuf's Java builders throw on null
     * strings, so transText and targetLanguage need values before this is called.
     */
    @Override
    public ChatTransProto.ChatTransReq entityToPb(ChatTransReqEntity chatTransReqEntity) {
        return ChatTransProto.ChatTransReq.newBuilder()
                .setMsgId(chatTransReqEntity.getMsgId())
                .setText(chatTransReqEntity.getTransText())
                .setTargetLanguage(chatTransReqEntity.getTargetLanguage())
                .setPlayerId(chatTransReqEntity.getPlayerId())
                .build();
    }

    /**
     * Returns a new instance and leaves this one unchanged; string fields unset in the message
     * come back as empty strings, not null.
     */
    @Override
    public ChatTransReqEntity pbToEntity(ChatTransProto.ChatTransReq chatTransReq) {
        return new Builder()
                .msgId(chatTransReq.getMsgId())
                .transText(chatTransReq.getText())
                .targetLanguage(chatTransReq.getTargetLanguage())
                .playerId(chatTransReq.getPlayerId())
                .build();
    }

    @Override
    public String toString() {
        return "ChatTransReqEntity{" +
                "msgId=" + msgId +
                ", transText='" + transText + '\'' +
                ", targetLanguage='" + targetLanguage + '\'' +
                ", playerId=" + playerId +
                '}';
    }

    /**
     * Reads in the order writeToParcel writes: message id, text, target language, player id.
     */
    protected ChatTransReqEntity(Parcel in) {
        msgId = in.readLong();
        transText = in.readString();
        targetLanguage = in.readString();
        playerId = in.readLong();
    }


    public static final class Builder {
        private long msgId;
        private String transText;
        private String targetLanguage;
        private long playerId;

        public Builder() {
        }

        public Builder msgId(long val) {
            msgId = val;
            return this;
        }

        public Builder transText(String val) {
            transText = val;
            return this;
        }

        public Builder targetLanguage(String val) {
            targetLanguage = val;
            return this;
        }

        public Builder playerId(long val) {
            playerId = val;
            return this;
        }

        public ChatTransReqEntity build() {
            return new ChatTransReqEntity(this);
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads by position, so this order has to stay in step with it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(msgId);
        dest.writeString(transText);
        dest.writeString(targetLanguage);
        dest.writeLong(playerId);
    }

    public static final Creator<ChatTransReqEntity> CREATOR = new Creator<ChatTransReqEntity>() {
        @Override
        public ChatTransReqEntity createFromParcel(Parcel in) {
            return new ChatTransReqEntity(in);
        }

        @Override
        public ChatTransReqEntity[] newArray(int size) {
            return new ChatTransReqEntity[size];
        }
    };
}
