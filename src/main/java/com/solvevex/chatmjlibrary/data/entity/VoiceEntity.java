/*
 * Describes a voice message: its file size, remote address, local path and duration, plus flags
 * for being local and having been read. The ChatMsg.Voice protobuf conversions carry only size,
 * remote address and duration, while Android Parcels carry all six fields. Instances are made by
 * the Builder, the Parcel constructor or pbToEntity.
 */
package com.solvevex.chatmjlibrary.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvevia.entity.ChatMsgProto;
import com.solvevex.commonLibrary.data.EntityProtobufRelated;

/**
 * 语音Entity
 */
public class VoiceEntity implements Parcelable,EntityProtobufRelated<VoiceEntity, ChatMsgProto.ChatMsg.Voice> {

    /**
     * 语音文件大小
     */
    private int size;
    /**
     * 语音文件远程访问地址
     */
    private String remote_url;
    /**
     * 语音文件本地存储地址
     */
    private String localPath;
    /**
     * 语音时长
     */
    private int duration;
    /**
     * 是否是本地文件
     */
    private boolean isLocal = false;
    /**
     * 本地文件是否已经阅读
     */
    private boolean isRead = false;

    /**
     * 获取语音文件大小
     *
     * @return 语音文件大小
     */
    public int getSize() {
        return size;
    }

    /**
     * Reads int, string, string, int, byte, byte, the exact order writeToParcel writes, so the two
     * orders must change together. A flag byte counts as true when it is non-zero.
     */
    protected VoiceEntity(Parcel in) {
        size = in.readInt();
        remote_url = in.readString();
        localPath = in.readString();
        duration = in.readInt();
        isLocal = in.readByte() != 0;
        isRead = in.readByte() != 0;
    }

    /**
     * Passes each builder value through its setter; every setter only stores the value, so build
     * gives an entity matching the builder's state.
     */
    private VoiceEntity(Builder builder) {
        setSize(builder.size);
        setRemote_url(builder.remote_url);
        setLocalPath(builder.localPath);
        setDuration(builder.duration);
        setLocal(builder.isLocal);
        setRead(builder.isRead);
    }

    public static final Creator<VoiceEntity> CREATOR = new Creator<VoiceEntity>() {
        @Override
        public VoiceEntity createFromParcel(Parcel in) {
            return new VoiceEntity(in);
        }

        @Override
        public VoiceEntity[] newArray(int size) {
            return new VoiceEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Converts the argument, not this instance, so localPath and both flags are not sent. A null
     * remote address makes the generated protobuf setter throw NullPointerException.
     */
    @Override
    public ChatMsgProto.ChatMsg.Voice entityToPb(VoiceEntity voiceEntity) {
        return ChatMsgProto.ChatMsg.Voice.newBuilder()
                .setDuration(voiceEntity.getDuration())
                .setRemoteUrl(voiceEntity.getRemote_url())
                .setSize(voiceEntity.getSize())
                .build();
    }

    /**
     * 获取时长
     *
     * @return 返回时长
     */
    public int getDuration() {
        return duration;
    }

    /**
     * 本地路径
     *
     * @return 本地路径
     */
    public String getLocalPath() {
        return localPath;
    }

    /**
     * 获取远程服务器上的访问地址
     *
     * @return 地址
     */
    public String getRemote_url() {
        return remote_url;
    }

    /**
     * 是否为本地文件
     *
     * @return true 是本地文件 ；false 不是本地文件
     */
    public boolean isLocal() {
        return isLocal;
    }

    /**
     * 本地文件是否已经阅读
     *
     * @return true 已阅读 ；false 未阅读
     */
    public boolean isRead() {
        return isRead;
    }

    /**
     * Returns a new entity and leaves this one alone. The message has no local path or flags, so
     * those come back as null, false and false. A voice with size 5120, duration 12 and a remote
     * address becomes an entity holding those three values, with isRead false.
     */
    @Override
    public VoiceEntity pbToEntity(ChatMsgProto.ChatMsg.Voice voice) {
        return new Builder()
                .duration(voice.getDuration())
                .size(voice.getSize())
                .remote_url(voice.getRemoteUrl())
                .build();
    }

    /**
     * 设置时长
     *
     * @param duration 时长
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * 设置是否是本地文件
     *
     * @param local true 是本地文件 ；false ，不是本地文件
     */
    public void setLocal(boolean local) {
        isLocal = local;
    }

    /**
     * 设置本地路径
     *
     * @param localPath 路径
     */
    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    /**
     * 设置本地文件是否为已读
     *
     * @param read true 已读 ；false 未读
     */
    public void setRead(boolean read) {
        // Only stored here; the flag survives a trip through a Parcel but is not sent in the
        // protobuf message.
        isRead = read;
    }

    /**
     * 设置远程服务其访问地址
     *
     * @param remote_url 远程地址
     */
    public void setRemote_url(String remote_url) {
        this.remote_url = remote_url;
    }

    /**
     * 设置文件大小
     *
     * @param size 文件大小
     */
    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public String toString() {
        return "VoiceEntity{" +
                "size=" + size +
                ", remote_url='" + remote_url + '\'' +
                ", localPath='" + localPath + '\'' +
                ", duration=" + duration +
                ", isLocal=" + isLocal +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(size);
        dest.writeString(remote_url);
        dest.writeString(localPath);
        dest.writeInt(duration);
        // Each flag becomes one byte, 1 or 0, which the Parcel constructor turns back into a
        // boolean by testing for non-zero.
        dest.writeByte((byte) (isLocal ? 1 : 0));
        dest.writeByte((byte) (isRead ? 1 : 0));
    }

    /**
     * Fields never set stay 0, null or false. One builder can be reused, with each build producing
     * a new entity from its current values.
     */
    public final static class Builder {
        private int size;
        private String remote_url;
        private String localPath;
        private int duration;
        private boolean isLocal;
        private boolean isRead;

        public Builder() {
        }

        public VoiceEntity build() {
            return new VoiceEntity(this);
        }

        public Builder duration(int val) {
            duration = val;
            return this;
        }

        public Builder isLocal(boolean val) {
            isLocal = val;
            return this;
        }

        public Builder isRead(boolean val) {
            isRead = val;
            return this;
        }

        public Builder localPath(String val) {
            localPath = val;
            return this;
        }

        public Builder remote_url(String val) {
            remote_url = val;
            return this;
        }

        public Builder size(int val) {
            size = val;
            return this;
        }
    }
}
