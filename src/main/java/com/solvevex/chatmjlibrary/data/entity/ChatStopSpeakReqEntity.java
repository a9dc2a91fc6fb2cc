/*
 * Wraps a mute request together with an operation id and converts the pair to and from the
 * ChatStopSpeakReq protobuf message and an Android Parcel. Both conversions hand the nested
 * request to ChatSpeakReqEntity's own entityToPb and pbToEntity, so this class only adds the opt
 * id around it. In the Parcel the nested request comes first and the id second, and writeToParcel
 * and the Parcel constructor agree on that order.
 */
package com.solvevex.chatmjlibrary.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvevia.entity.ChatSpeakProto;
import com.solvevex.commonLibrary.data.EntityProtobufRelated;

public class ChatStopSpeakReqEntity implements EntityProtobufRelated<ChatStopSpeakReqEntity, ChatSpeakProto.ChatStopSpeakReq>, Parcelable {

    //禁言请求
    private ChatSpeakReqEntity chatSpeakReqEntity;

    //禁言id
    private int optId;


    public ChatStopSpeakReqEntity() {
    }

    public ChatSpeakReqEntity getChatSpeakReqEntity() {
        return chatSpeakReqEntity;
    }

    public void setChatSpeakReqEntity(ChatSpeakReqEntity chatSpeakReqEntity) {
        this.chatSpeakReqEntity = chatSpeakReqEntity;
    }

    public int getOptId() {
        return optId;
    }

    public void setOptId(int optId) {
        this.optId = optId;
    }

    protected ChatStopSpeakReqEntity(Parcel in) {
        chatSpeakReqEntity = in.readParcelable(ChatSpeakReqEntity.class.getClassLoader());
        optId = in.readInt();
    }

    /**
     * Private, so it is reached only through Builder.build.
     */
    private ChatStopSpeakReqEntity(Builder builder) {
        setChatSpeakReqEntity(builder.chatSpeakReqEntity);
        setOptId(builder.optId);
    }

    @Override
    public ChatSpeakProto.ChatStopSpeakReq entityToPb(ChatStopSpeakReqEntity chatStopSpeakReqEntity) {
        ChatSpeakReqEntity chatSpeakReqEntity = chatStopSpeakReqEntity.getChatSpeakReqEntity();
        // The nested entity converts itself, so a nested request has to be attached before this is
        // called.
        ChatSpeakProto.ChatSpeakReq chatSpeakReq = chatSpeakReqEntity.entityToPb(chatSpeakReqEntity);

        return ChatSpeakProto.ChatStopSpeakReq.newBuilder()
                .setOptId(chatStopSpeakReqEntity.getOptId())
                .setSpeak(chatSpeakReq).build();
    }

    @Override
    public ChatStopSpeakReqEntity pbToEntity(ChatSpeakProto.ChatStopSpeakReq chatStopSpeakReq) {
        ChatSpeakProto.ChatSpeakReq speak = chatStopSpeakReq.getSpeak();
        // A freshly built, empty ChatSpeakReqEntity serves only as the object to call pbToEntity
        // on; the instance it returns holds the converted data.
        ChatSpeakReqEntity chatSpeakReqEntity = new ChatSpeakReqEntity.Builder().build().pbToEntity(speak);

        int optId = chatStopSpeakReq.getOptId();
        return new Builder().chatSpeakReqEntity(chatSpeakReqEntity)
                .optId(optId)
                .build();
    }

    /**
     * The nested request is shown through its own toString.
     */
    @Override
    public String toString() {
        return "ChatStopSpeakReqEntity{" +
                "chatSpeakReqEntity=" + chatSpeakReqEntity +
                ", optId=" + optId +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(chatSpeakReqEntity, flags);
        dest.writeInt(optId);
    }

    public static final Creator<ChatStopSpeakReqEntity> CREATOR = new Creator<ChatStopSpeakReqEntity>() {
        @Override
        public ChatStopSpeakReqEntity createFromParcel(Parcel in) {
            return new ChatStopSpeakReqEntity(in);
        }

        @Override
        public ChatStopSpeakReqEntity[] newArray(int size) {
            return new ChatStopSpeakReqEntity[size];
        }
    };

    /**
     * Fields never set stay null and 0 in the built object.
     */
    public static final class Builder {
        private ChatSpeakReqEntity chatSpeakReqEntity;
        private int optId;

        public Builder() {
        }

        public Builder chatSpeakReqEntity(ChatSpeakReqEntity val) {
            chatSpeakReqEntity = val;
            return this;
        }

        public Builder optId(int val) {
            optId = val;
            return this;
        }

        public ChatStopSpeakReqEntity build() {
            return new ChatStopSpeakReqEntity(this);
        }
    }
}
