/*
 * Describes a request to withdraw a sent chat message, and converts it to and from the
 * ChatWithdrawReq protobuf message and an Android Parcel. In the protobuf the receiver id travels
 * inside an Int64Value wrapper. In the Parcel the channel type is stored as its enum ordinal, with
 * -1 standing for null. Builder collects the values and passes itself to the public constructor.
 */
package com.solvevex.chatmjlibrary.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvevia.entity.ChatMsgProto.ChatMsg.ChannelType;
import com.evvevia.entity.ChatWithdrawProto;
import com.google.protobuf.Int64Value;
import com.solvevex.commonLibrary.data.EntityProtobufRelated;

public class ChatWithdrawReqEntity implements Parcelable,
        EntityProtobufRelated<ChatWithdrawReqEntity, ChatWithdrawProto.ChatWithdrawReq> {

    //消息id
    private long msgId;

    //时间戳
    private long timeStamp;


    /**
     * Enum from ChatMsg; may be null, which the Parcel form records as -1.
     */
    private ChannelType channelType;


    //接收人
    private long receiver;


    public ChatWithdrawReqEntity(Builder builder) {
        setMsgId(builder.msgId);
        setTimeStamp(builder.timeStamp);
        setChannelType(builder.channelType);
        setReceiver(builder.receiver);
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public ChannelType getChannelType() {
        return channelType;
    }

    public void setChannelType(ChannelType channelType) {
        this.channelType = channelType;
    }

    public long getReceiver() {
        return receiver;
    }

    public void setReceiver(long receiver) {
        this.receiver = receiver;
    }


    /**
     * The receiver is always wrapped, so the outgoing message always has a receiver present, even
     * when its value is 0.
     */
    @Override
    public ChatWithdrawProto.ChatWithdrawReq entityToPb(ChatWithdrawReqEntity chatWithdrawReqEntity) {

        return ChatWithdrawProto.ChatWithdrawReq.newBuilder()
                .setMsgId(chatWithdrawReqEntity.getMsgId())
                .setTimeStamp(chatWithdrawReqEntity.getTimeStamp())
                .setChannelType(chatWithdrawReqEntity.getChannelType())
                .setReceiver(Int64Value.newBuilder()
                        .setValue(chatWithdrawReqEntity.getReceiver())
                        .build())
                .build();
    }

    /**
     * getReceiver returns the wrapper's default instance when the field is absent, so a missing
     * receiver becomes 0.
     */
    @Override
    public ChatWithdrawReqEntity pbToEntity(ChatWithdrawProto.ChatWithdrawReq chatWithdrawReq) {

        return new Builder()
                .msgId(chatWithdrawReq.getMsgId())
                .timeStamp(chatWithdrawReq.getTimeStamp())
                .channelType(chatWithdrawReq.getChannelType())
                .receiver(chatWithdrawReq.getReceiver().getValue())
                .build();
    }


    /**
     * Reads in the same order writeToParcel writes: message id, timestamp, channel ordinal,
     * receiver.
     */
    protected ChatWithdrawReqEntity(Parcel in) {
        msgId = in.readLong();
        timeStamp = in.readLong();
        int channelType = in.readInt();
        // An ordinal maps back to a constant by its position in values(), so both ends of the
        // Parcel need the same enum declaration. For example, ordinal 1 restores the second
        // constant, and -1 restores null.
        this.channelType = channelType == -1 ? null : ChannelType.values()[channelType];
        receiver = in.readLong();
    }

    public static final class Builder {
        private long msgId;
        private long timeStamp;
        private ChannelType channelType;
        private long receiver;

        public Builder() {
        }

        public Builder msgId(long val) {
            msgId = val;
            return this;
        }

        public Builder timeStamp(long val) {
            timeStamp = val;
            return this;
        }

        public Builder channelType(ChannelType val) {
            channelType = val;
            return this;
        }

        public Builder receiver(long val) {
            receiver = val;
            return this;
        }

        public ChatWithdrawReqEntity build() {
            return new ChatWithdrawReqEntity(this);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(msgId);
        dest.writeLong(timeStamp);
        // Writes -1 for null so the reader can tell it apart from ordinal 0, the first constant.
        dest.writeInt(channelType == null ? -1 : channelType.ordinal());
        dest.writeLong(receiver);
    }

    public static final Creator<ChatWithdrawReqEntity> CREATOR = new Creator<ChatWithdrawReqEntity>() {
        @Override
        public ChatWithdrawReqEntity createFromParcel(Parcel in) {
            return new ChatWithdrawReqEntity(in);
        }

        @Override
        public ChatWithdrawReqEntity[] newArray(int size) {
            return new ChatWithdrawReqEntity[size];
        }
    };
}
