/*
 * Wraps the text content of a mixed chat message and converts it both to and from the
 * ChatMsg.Mixed protobuf message, and through Android Parcels as one string.
 */
package com.solvevex.chatmjlibrary.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvevia.entity.ChatMsgProto;
import com.solvevex.commonLibrary.data.EntityProtobufRelated;

/**
 * 混合 Entity
 */
public class MixedEntity implements EntityProtobufRelated<MixedEntity, ChatMsgProto.ChatMsg.Mixed>, Parcelable {
    /**
     * 混合内容
     */
    private String content;

    public MixedEntity() {
    }

    /**
     * Reads back the one string written by writeToParcel, so both methods must stay in the same
     * order.
     */
    protected MixedEntity(Parcel in) {
        content = in.readString();
    }

    private MixedEntity(Builder builder) {
        setContent(builder.content);
    }

    public static final Creator<MixedEntity> CREATOR = new Creator<MixedEntity>() {
        @Override
        public MixedEntity createFromParcel(Parcel in) {
            return new MixedEntity(in);
        }

        @Override
        public MixedEntity[] newArray(int size) {
            return new MixedEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builds from the argument, not from this instance; a null content makes the generated
     * protobuf setter throw NullPointerException.
     */
    @Override
    public ChatMsgProto.ChatMsg.Mixed entityToPb(MixedEntity mixedEntity) {
        return ChatMsgProto.ChatMsg.Mixed.newBuilder()
                .setContent(mixedEntity.getContent())
                .build();
    }

    /**
     * 获取混合内容
     *
     * @return 混合内容
     */
    public String getContent() {
        return content;
    }

    /**
     * Returns a new entity and leaves this one unchanged, so any instance, even one made with the
     * no-argument constructor, can serve as the converter.
     */
    @Override
    public MixedEntity pbToEntity(ChatMsgProto.ChatMsg.Mixed mixed) {
        return new Builder()
                .content(mixed.getContent())
                .build();
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "MixedEntity{" +
                "content='" + content + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
    }

    /**
     * Each build call makes a new MixedEntity from the current content value, which stays null if
     * never set.
     */
    public final static class Builder {
        private String content;

        public Builder() {
        }

        public MixedEntity build() {
            return new MixedEntity(this);
        }

        public Builder content(String val) {
            content = val;
            return this;
        }
    }
}
