/*
 * Holds a chat report request: the reported player id, a reason, an optional attachment string and
 * an optional chat message. entityToPb turns it into a ChatReportProto.ChatReportReq protobuf
 * message and has the nested chat message convert itself with its own entityToPb. Instances come
 * from the nested builder, from the setters, or from an Android Parcel. The Parcel constructor
 * reads fields in the same order writeToParcel writes them.
 */
package com.solvevex.chatmjlibrary.data.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.evvevia.entity.ChatReportProto;
import com.solvevex.commonLibrary.data.EntityProtobufRelated;

/**
 * entity
 */
public class ChatReportReqEntity implements EntityProtobufRelated<ChatReportReqEntity, ChatReportProto.ChatReportReq>, Parcelable {

    private long reportedPlayerId;
    private String reason;
    private String attach;
    private ChatMsgEntity chatMsgEntity;

    public String getAttach() {
        return attach;
    }

    public ChatMsgEntity getChatMsgEntity() {
        return chatMsgEntity;
    }

    public String getReason() {
        return reason;
    }

    public long getReportedPlayerId() {
        return reportedPlayerId;
    }


    public void setAttach(String attach) {
        this.attach = attach;
    }

    public void setChatMsgEntity(ChatMsgEntity chatMsgEntity) {
        this.chatMsgEntity = chatMsgEntity;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReportedPlayerId(long reportedPlayerId) {
        this.reportedPlayerId = reportedPlayerId;
    }

    @Override
    public ChatReportProto.ChatReportReq entityToPb(ChatReportReqEntity chatReportReqEntity) {
        ChatReportProto.ChatReportReq.Builder builder = ChatReportProto.ChatReportReq.newBuilder();
        // reportedPlayerId is always copied, so an id that was never set goes out as 0.
        builder.setReportedPlayerId(chatReportReqEntity.getReportedPlayerId());
        // Reason is copied without a check. Protobuf string setters throw NullPointerException on
        // null, so reason must be set before conversion.
        builder.setReason(chatReportReqEntity.getReason());
        // TextUtils.isEmpty is true for both null and "". In either case attach is left unset, and
        // the message then reads it as the protobuf default empty string.
        if (!TextUtils.isEmpty(chatReportReqEntity.getAttach())) {
            builder.setAttach(chatReportReqEntity.getAttach());
        }
        // The chat message is optional: when it is null the msg field stays unset, otherwise the
        // message converts itself and the result is embedded.
        if (chatReportReqEntity.getChatMsgEntity() != null) {
            ChatMsgEntity chatMsgEntity = chatReportReqEntity.getChatMsgEntity();
            builder.setMsg(chatMsgEntity.entityToPb(chatMsgEntity));
        }
        return builder.build();
    }

    @Override
    public ChatReportReqEntity pbToEntity(ChatReportProto.ChatReportReq chatReportReq) {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (long, string, string, parcelable) must match the reads in the Parcel
        // constructor exactly. Reordering either side shifts every later field.
        dest.writeLong(this.reportedPlayerId);
        dest.writeString(this.reason);
        dest.writeString(this.attach);
        dest.writeParcelable(this.chatMsgEntity, flags);
    }

    public ChatReportReqEntity() {
    }

    protected ChatReportReqEntity(Parcel in) {
        this.reportedPlayerId = in.readLong();
        this.reason = in.readString();
        this.attach = in.readString();
        // ChatMsgEntity's class loader is passed so Parcel can find that class's CREATOR when it
        // rebuilds the nested message. A null written by writeParcelable comes back as null.
        this.chatMsgEntity = in.readParcelable(ChatMsgEntity.class.getClassLoader());
    }

    public static final Creator<ChatReportReqEntity> CREATOR = new Creator<ChatReportReqEntity>() {
        @Override
        public ChatReportReqEntity createFromParcel(Parcel source) {
            return new ChatReportReqEntity(source);
        }

        @Override
        public ChatReportReqEntity[] newArray(int size) {
            return new ChatReportReqEntity[size];
        }
    };

    /**
     * Fluent builder: each with-method stores a value and returns the builder, and build copies
     * the values into a new entity through the setters. Each build call gives a separate instance,
     * and unset fields stay 0 or null.
     */
    public static final class ChatReportReqEntityBuilder {
        private long reportedPlayerId;
        private String reason;
        private String attach;
        private ChatMsgEntity chatMsgEntity;

        private ChatReportReqEntityBuilder() {
        }

        /**
         * The constructor is private, so this static factory is the only way to get a builder.
         */
        public static ChatReportReqEntityBuilder aChatReportReqEntity() {
            return new ChatReportReqEntityBuilder();
        }

        public ChatReportReqEntityBuilder withReportedPlayerId(long reportedPlayerId) {
            this.reportedPlayerId = reportedPlayerId;
            return this;
        }

        public ChatReportReqEntityBuilder withReason(String reason) {
            this.reason = reason;
            return this;
        }

        public ChatReportReqEntityBuilder withAttach(String attach) {
            this.attach = attach;
            return this;
        }

        public ChatReportReqEntityBuilder withChatMsgEntity(ChatMsgEntity chatMsgEntity) {
            this.chatMsgEntity = chatMsgEntity;
            return this;
        }

        public ChatReportReqEntity build() {
            ChatReportReqEntity chatReportSubmitEntity = new ChatReportReqEntity();
            chatReportSubmitEntity.setReportedPlayerId(this.reportedPlayerId);
            chatReportSubmitEntity.setReason(this.reason);
            chatReportSubmitEntity.setAttach(this.attach);
            chatReportSubmitEntity.setChatMsgEntity(this.chatMsgEntity);
            return chatReportSubmitEntity;
        }
    }

}
