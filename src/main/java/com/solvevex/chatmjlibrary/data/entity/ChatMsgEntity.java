/*
 * Holds one chat message and moves it across two boundaries: an Android Parcel, for passing
 * between components, and the ChatMsg protobuf, through entityToPb and pbToEntity. Instances come
 * from the nested Builder, whose private constructor copies every builder field through the
 * setters, or from a Parcel through CREATOR. When converting to or from protobuf, content_type
 * decides which payload object (picture, voice, gif, custom or mixed) is attached. writeToParcel
 * and the Parcel constructor share one fixed field order, and each must keep in step with the
 * other. Equality and hashing depend only on msgId and time_stamp.
 */
package com.solvevex.chatmjlibrary.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvevia.entity.ChatMsgProto.ChatMsg;
import com.evvevia.entity.ChatMsgProto.ChatMsg.ContentType;
import com.google.protobuf.Int64Value;
import com.solvevex.commonLibrary.data.EntityProtobufRelated;
import com.solvevex.commonLibrary.data.PlayerInfoEntity;

import java.util.ArrayList;
import java.util.List;

public class ChatMsgEntity implements Parcelable, EntityProtobufRelated<ChatMsgEntity, ChatMsg> {
    /**
     * Android uses this to rebuild instances. createFromParcel goes through the Parcel
     * constructor, so fields are read back in exactly the order writeToParcel wrote them.
     */
    public static final Creator<ChatMsgEntity> CREATOR = new Creator<ChatMsgEntity>() {
        @Override
        public ChatMsgEntity createFromParcel(Parcel source) {
            return new ChatMsgEntity(source);
        }

        @Override
        public ChatMsgEntity[] newArray(int size) {
            return new ChatMsgEntity[size];
        }
    };
    private ChatMsg.ChannelType channel_type;//发送通道类型
    private ChatMsg.ContentType content_type;//消息类型
    /**
     * Together with time_stamp, this is the whole identity used by equals and hashCode.
     */
    private long msgId;
    private long sender;//发送者id
    private long receiver;//接受者id或群id
    private long time_stamp;//发送时间
    /**
     * pbToEntity fills at most one of these five payloads, the one that content_type names. The
     * rest stay null.
     */
    private PictureEntity pictureEntity;
    private VoiceEntity voiceEntity;
    private GifEntity gifEntity;
    private CustomEntity customEntity;
    private MixedEntity mixedEntity;
    private String text;
    /**
     * transText, unreadMark, serviceId and systemMsgType exist only in this object and its Parcel
     * form. Neither protobuf conversion reads or writes them.
     */
    private String transText;
    private int channelId;
    private PlayerInfoEntity playerInfoEntity;
    private int unreadMark;
    /**
     * Ids sent as the message's at entries. This may be null, and entityToPb then adds none.
     */
    private List<Long> ats;
    private long serviceId; //客服Id
    private int systemMsgType;

    /**
     * Reads in the same order that writeToParcel writes, so changing one side without the other
     * shifts every later field. A stored -1 means a null enum. Any other int is used as an
     * ordinal, so both sides must have the same enum constant order.
     */
    protected ChatMsgEntity(Parcel in) {
        int tmpChannel_type = in.readInt();
        this.channel_type = tmpChannel_type == -1 ? null : ChatMsg.ChannelType.values()[tmpChannel_type];
        int tmpContent_type = in.readInt();
        this.content_type = tmpContent_type == -1 ? null : ChatMsg.ContentType.values()[tmpContent_type];
        this.msgId = in.readLong();
        this.sender = in.readLong();
        this.receiver = in.readLong();
        this.time_stamp = in.readLong();
        this.pictureEntity = in.readParcelable(PictureEntity.class.getClassLoader());
        this.voiceEntity = in.readParcelable(VoiceEntity.class.getClassLoader());
        this.gifEntity = in.readParcelable(GifEntity.class.getClassLoader());
        this.customEntity = in.readParcelable(CustomEntity.class.getClassLoader());
        this.mixedEntity = in.readParcelable(MixedEntity.class.getClassLoader());
        this.text = in.readString();
        this.transText = in.readString();
        this.channelId = in.readInt();
        this.playerInfoEntity = in.readParcelable(PlayerInfoEntity.class.getClassLoader());
        this.unreadMark = in.readInt();
        // readList fills an existing list, so one is created first. A null list written by
        // writeToParcel is stored as -1 and comes back here as an empty list.
        this.ats = new ArrayList<>();
        in.readList(this.ats, Long.class.getClassLoader());
        this.serviceId = in.readLong();
        this.systemMsgType = in.readInt();
    }

    /**
     * Copies all builder fields through the setters. Anything not set on the builder keeps its
     * Java default of null or 0.
     */
    private ChatMsgEntity(Builder builder) {
        setChannel_type(builder.channel_type);
        setContent_type(builder.content_type);
        setSender(builder.sender);
        setReceiver(builder.receiver);
        setTime_stamp(builder.time_stamp);
        setPictureEntity(builder.pictureEntity);
        setVoiceEntity(builder.voiceEntity);
        setGifEntity(builder.gifEntity);
        setCustomEntity(builder.customEntity);
        setMixedEntity(builder.mixedEntity);
        setText(builder.text);
        setChannelId(builder.channelId);
        setPlayerInfoEntity(builder.playerInfoEntity);
        setAts(builder.ats);
        setMsgId(builder.msgId);
        setUnreadMark(builder.unreadMark);
        setTransText(builder.transText);
        setSystemMsgType(builder.systemMsgType);
        setServiceId(builder.serviceId);
    }


    /**
     * Returns 0 because the Parcel form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Converts the argument rather than this, so any ChatMsgEntity can act as the converter. A
     * payload is attached only when content_type names it and it is non-null. For example, a
     * PICTURE message that also has a voiceEntity sends no voice.
     */
    @Override
    public ChatMsg entityToPb(ChatMsgEntity chatMsgEntity) {
        ChatMsg.Builder builder = ChatMsg.newBuilder();
        if (chatMsgEntity.getContent_type() == ChatMsg.ContentType.VOICE) {
            VoiceEntity voiceEntity = chatMsgEntity.getVoiceEntity();
            if (null != voiceEntity)
                builder.setVoice(voiceEntity.entityToPb(voiceEntity));
        }
        if (chatMsgEntity.getContent_type() == ChatMsg.ContentType.PICTURE) {
            PictureEntity pictureEntity = chatMsgEntity.getPictureEntity();
            if (null != pictureEntity)
                builder.setPicture(pictureEntity.entityToPb(pictureEntity));
        }

        // All at ids are copied, whatever the content type.
        if (null != chatMsgEntity.getAts()) {
            builder.addAllAt(chatMsgEntity.getAts());
        }

        // Text is sent only for TEXT and BIAOQING. For these types it must be non-null, because
        // protobuf builder setters reject null.
        if (chatMsgEntity.getContent_type() == ChatMsg.ContentType.TEXT) {
            builder.setText(chatMsgEntity.getText());
        }

        if (chatMsgEntity.getContent_type() == ChatMsg.ContentType.BIAOQING) {
            builder.setText(chatMsgEntity.getText());
        }

        if (chatMsgEntity.getContent_type() == ChatMsg.ContentType.GIF) {
            GifEntity gifEntity = chatMsgEntity.getGifEntity();
            if (null != gifEntity)
                builder.setGif(gifEntity.entityToPb(gifEntity));
        }

        if (chatMsgEntity.getContent_type() == ChatMsg.ContentType.CUSTOM) {
            CustomEntity customEntity = chatMsgEntity.getCustomEntity();
            if (null != customEntity)
                builder.setCustom(customEntity.entityToPb(customEntity));
        }

        if (chatMsgEntity.getContent_type() == ChatMsg.ContentType.MIXED) {
            MixedEntity mixedEntity = chatMsgEntity.getMixedEntity();
            if (null != mixedEntity)
                builder.setMixed(mixedEntity.entityToPb(mixedEntity));
        }

        // Player info is sent whenever it is set, for every content type.
        if (chatMsgEntity.getPlayerInfoEntity() != null) {
            PlayerInfoEntity playerInfo = chatMsgEntity.getPlayerInfoEntity();
            builder.setPlayerInfo(playerInfo.entityToPb(playerInfo));
        }

        // Scalars are set last for every content type. channel_type and content_type must be
        // non-null, because the protobuf setters reject null. receiver is wrapped in Int64Value,
        // so a receiver of 0 is still sent as a present field.
        ChatMsg build = builder.setChannelType(chatMsgEntity.getChannel_type())
                .setContentType(chatMsgEntity.getContent_type())
                .setSender(chatMsgEntity.getSender())
                .setReceiver(Int64Value.newBuilder().setValue(chatMsgEntity.getReceiver()))
                .setTimeStamp(chatMsgEntity.getTime_stamp())
                .setChannelId(chatMsgEntity.getChannelId())
                .setMsgId(chatMsgEntity.getMsgId())
                .build();
        return build;
    }

    /**
     * Two messages are equal when both msgId and time_stamp match. Content, sender and every other
     * field are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        ChatMsgEntity that = (ChatMsgEntity) obj;
        if (this.msgId == that.msgId && this.time_stamp == that.time_stamp)
            return true;
        return false;
    }

    @Override
    public int hashCode() {
        // Folds each long into an int by XORing its high and low halves, consistent with equals.
        // Example: msgId=1 and time_stamp=2 give 1, then 31*1+2=33. msgId=1L<<32 also folds to 1.
        int result = (int) (msgId ^ (msgId >>> 32));
        result = 31 * result + (int) (time_stamp ^ (time_stamp >>> 32));
        return result;
    }

    public List<Long> getAts() {
        return ats;
    }

    public int getChannelId() {
        return channelId;
    }

    public ChatMsg.ChannelType getChannel_type() {
        return channel_type;
    }

    public ContentType getContent_type() {
        return content_type;
    }

    public CustomEntity getCustomEntity() {
        return customEntity;
    }

    public GifEntity getGifEntity() {
        return gifEntity;
    }

    public MixedEntity getMixedEntity() {
        return mixedEntity;
    }

    public long getMsgId() {
        return msgId;
    }

    public PictureEntity getPictureEntity() {
        return pictureEntity;
    }

    public PlayerInfoEntity getPlayerInfoEntity() {
        return playerInfoEntity;
    }

    public long getReceiver() {
        return receiver;
    }

    public long getSender() {
        return sender;
    }

    public long getServiceId() {
        return serviceId;
    }

    public int getSystemMsgType() {
        return systemMsgType;
    }

    public String getText() {
        return text;
    }

    public long getTime_stamp() {
        return time_stamp;
    }

    public String getTransText() {
        return transText;
    }

    public int getUnreadMark() {
        return unreadMark;
    }

    public VoiceEntity getVoiceEntity() {
        return voiceEntity;
    }

    /**
     * Like entityToPb, this builds a fresh entity from the argument and ignores this. Each payload
     * entity is made only for its matching content type, by calling pbToEntity on an empty
     * instance from that payload's Builder.
     */
    @Override
    public ChatMsgEntity pbToEntity(ChatMsg chatMsg) {
        Builder builder = new ChatMsgEntity.Builder();
        ContentType contentType = chatMsg.getContentType();
        ContentType contentType1 = ContentType.TEXT;
        // The message's at list is passed to the builder by reference.
        if (null != chatMsg.getAtList()) {
            builder.ats(chatMsg.getAtList());
        }
        if (chatMsg.getContentType() == ChatMsg.ContentType.PICTURE && null != chatMsg.getPicture()) {
            PictureEntity pictureEntity = new PictureEntity.Builder().build();
            builder.pictureEntity(pictureEntity.pbToEntity(chatMsg.getPicture()));
        }
        if (chatMsg.getContentType() == ChatMsg.ContentType.VOICE && null != chatMsg.getVoice()) {
            VoiceEntity voiceEntity = new VoiceEntity.Builder().build();
            builder.voiceEntity(voiceEntity.pbToEntity(chatMsg.getVoice()));
        }
        if (chatMsg.getContentType() == ChatMsg.ContentType.GIF && null != chatMsg.getGif()) {
            GifEntity gifEntity = new GifEntity.Builder().build();
            builder.gifEntity(gifEntity.pbToEntity(chatMsg.getGif()));
        }
        if (chatMsg.getContentType() == ChatMsg.ContentType.CUSTOM && null != chatMsg.getCustom()) {
            CustomEntity customEntity = new CustomEntity.Builder().build();
            builder.customEntity(customEntity.pbToEntity(chatMsg.getCustom()));
        }
        if (chatMsg.getContentType() == ChatMsg.ContentType.MIXED && null != chatMsg.getMixed()) {
            MixedEntity mixedEntity = new MixedEntity.Builder().build();
            builder.mixedEntity(mixedEntity.pbToEntity(chatMsg.getMixed()));
        }

        // A protobuf message getter returns a default instance when the field is unset. So a
        // PlayerInfoEntity is built here even for messages that carry no player info.
        if (chatMsg.getPlayerInfo() != null) {
            PlayerInfoEntity playerInfoEntity = new PlayerInfoEntity.Builder().build();
            builder.playerInfoEntity(playerInfoEntity.pbToEntity(chatMsg.getPlayerInfo()));
        }
        // text is copied for every content type, whereas entityToPb sends it only for TEXT and
        // BIAOQING. receiver is unwrapped from Int64Value and reads 0 when unset.
        builder.channel_type(chatMsg.getChannelType())
                .content_type(chatMsg.getContentType())
                .sender(chatMsg.getSender())
                .receiver(chatMsg.getReceiver().getValue())
                .time_stamp(chatMsg.getTimeStamp())
                .text(chatMsg.getText())
                .channelId(chatMsg.getChannelId())
                .msgId(chatMsg.getMsgId());

        return builder.build();
    }

    public void setAts(List<Long> ats) {
        this.ats = ats;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setChannel_type(ChatMsg.ChannelType channel_type) {
        this.channel_type = channel_type;
    }

    public void setContent_type(ChatMsg.ContentType content_type) {
        this.content_type = content_type;
    }

    public void setCustomEntity(CustomEntity customEntity) {
        this.customEntity = customEntity;
    }

    public void setGifEntity(GifEntity gifEntity) {
        this.gifEntity = gifEntity;
    }

    public void setMixedEntity(MixedEntity mixedEntity) {
        this.mixedEntity = mixedEntity;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public void setPictureEntity(PictureEntity pictureEntity) {
        this.pictureEntity = pictureEntity;
    }

    public void setPlayerInfoEntity(PlayerInfoEntity playerInfoEntity) {
        this.playerInfoEntity = playerInfoEntity;
    }

    public void setReceiver(long receiver) {
        this.receiver = receiver;
    }

    public void setSender(long sender) {
        this.sender = sender;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }

    public void setSystemMsgType(int systemMsgType) {
        this.systemMsgType = systemMsgType;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }

    public void setTransText(String transText) {
        this.transText = transText;
    }

    public void setUnreadMark(int unreadMark) {
        this.unreadMark = unreadMark;
    }

    public void setVoiceEntity(VoiceEntity voiceEntity) {
        this.voiceEntity = voiceEntity;
    }

    @Override
    public String toString() {
        return "ChatMsgEntity{" +
                "channel_type=" + channel_type +
                ", content_type=" + content_type +
                ", msgId=" + msgId +
                ", sender=" + sender +
                ", receiver=" + receiver +
                ", time_stamp=" + time_stamp +
                ", pictureEntity=" + pictureEntity +
                ", voiceEntity=" + voiceEntity +
                ", gifEntity=" + gifEntity +
                ", customEntity=" + customEntity +
                ", mixedEntity=" + mixedEntity +
                ", text='" + text + '\'' +
                ", transText='" + transText + '\'' +
                ", channelId=" + channelId +
                ", playerInfoEntity=" + playerInfoEntity +
                ", unreadMark=" + unreadMark +
                ", ats=" + ats +
                '}';
    }

    /**
     * Writes in the fixed order the Parcel constructor reads. A null enum is written as -1, since
     * ordinals start at 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.channel_type == null ? -1 : this.channel_type.ordinal());
        dest.writeInt(this.content_type == null ? -1 : this.content_type.ordinal());
        dest.writeLong(this.msgId);
        dest.writeLong(this.sender);
        dest.writeLong(this.receiver);
        dest.writeLong(this.time_stamp);
        dest.writeParcelable(this.pictureEntity, flags);
        dest.writeParcelable(this.voiceEntity, flags);
        dest.writeParcelable(this.gifEntity, flags);
        dest.writeParcelable(this.customEntity, flags);
        dest.writeParcelable(this.mixedEntity, flags);
        dest.writeString(this.text);
        dest.writeString(this.transText);
        dest.writeInt(this.channelId);
        dest.writeParcelable(this.playerInfoEntity, flags);
        dest.writeInt(this.unreadMark);
        // Stores the ids one by one with type tags. The Parcel constructor reads them back using
        // Long's class loader.
        dest.writeList(this.ats);
        dest.writeLong(this.serviceId);
        dest.writeInt(this.systemMsgType);
    }

    /**
     * Mutable staging area. Each build() call makes a new entity, which shares the builder's
     * payload objects and ats list by reference.
     */
    public static final class Builder {
        private ChatMsg.ChannelType channel_type;
        private ChatMsg.ContentType content_type;
        private long msgId;
        private long sender;
        private long receiver;
        private long time_stamp;
        private PictureEntity pictureEntity;
        private VoiceEntity voiceEntity;
        private GifEntity gifEntity;
        private CustomEntity customEntity;
        private MixedEntity mixedEntity;
        private String text;
        private String transText;
        private int channelId;
        private PlayerInfoEntity playerInfoEntity;
        private int unreadMark;
        private List<Long> ats;
        private long serviceId;
        private int systemMsgType; //系统消息类型

        public Builder() {
        }

        public Builder ats(List<Long> ats) {
            this.ats = ats;
            return this;
        }

        public ChatMsgEntity build() {
            return new ChatMsgEntity(this);
        }

        public Builder channelId(int channelId) {
            this.channelId = channelId;
            return this;
        }

        public Builder channel_type(ChatMsg.ChannelType channel_type) {
            this.channel_type = channel_type;
            return this;
        }

        public Builder content_type(ChatMsg.ContentType content_type) {
            this.content_type = content_type;
            return this;
        }

        public Builder customEntity(CustomEntity customEntity) {
            this.customEntity = customEntity;
            return this;
        }

        public Builder gifEntity(GifEntity gifEntity) {
            this.gifEntity = gifEntity;
            return this;
        }

        public Builder mixedEntity(MixedEntity mixedEntity) {
            this.mixedEntity = mixedEntity;
            return this;
        }

        public Builder msgId(long msgId) {
            this.msgId = msgId;
            return this;
        }

        public Builder pictureEntity(PictureEntity pictureEntity) {
            this.pictureEntity = pictureEntity;
            return this;
        }

        public Builder playerInfoEntity(PlayerInfoEntity playerInfoEntity) {
            this.playerInfoEntity = playerInfoEntity;
            return this;
        }

        public Builder receiver(long receiver) {
            this.receiver = receiver;
            return this;
        }

        public Builder sender(long sender) {
            this.sender = sender;
            return this;
        }

        public Builder serviceId(long serviceId) {
            this.serviceId = serviceId;
            return this;
        }

        public Builder systemMsgType(int systemMsgType) {
            this.systemMsgType = systemMsgType;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder time_stamp(long time_stamp) {
            this.time_stamp = time_stamp;
            return this;
        }

        public Builder transText(String transText) {
            this.transText = transText;
            return this;
        }

        public Builder unreadMark(int unreadMark) {
            this.unreadMark = unreadMark;
            return this;
        }

        public Builder voiceEntity(VoiceEntity voiceEntity) {
            this.voiceEntity = voiceEntity;
            return this;
        }
    }
}
