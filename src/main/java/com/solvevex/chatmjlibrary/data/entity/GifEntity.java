/*
 * Carries the name of a GIF expression and converts it both to and from the ChatMsg.Gif protobuf
 * message, and across Android Parcels as a single string.
 */
package com.solvevex.chatmjlibrary.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvevia.entity.ChatMsgProto;
import com.solvevex.commonLibrary.data.EntityProtobufRelated;

/**
 * gif 表情 ENTITY
 */
public class GifEntity implements EntityProtobufRelated<GifEntity, ChatMsgProto.ChatMsg.Gif>, Parcelable {

    /**
     * gif name
     */
    private String name;

    public GifEntity() {
    }

    /**
     * Reads the single string written by writeToParcel, so both sides must keep the same field
     * order.
     */
    protected GifEntity(Parcel in) {
        name = in.readString();
    }

    private GifEntity(Builder builder) {
        setName(builder.name);
    }

    public static final Creator<GifEntity> CREATOR = new Creator<GifEntity>() {
        @Override
        public GifEntity createFromParcel(Parcel in) {
            return new GifEntity(in);
        }

        @Override
        public GifEntity[] newArray(int size) {
            return new GifEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Converts the argument, not this instance; a null name makes the generated protobuf setter
     * throw NullPointerException.
     */
    @Override
    public ChatMsgProto.ChatMsg.Gif entityToPb(GifEntity gifEntity) {
        return ChatMsgProto.ChatMsg.Gif.newBuilder()
                .setName(gifEntity.getName())
                .build();
    }

    /**
     * 返回表情gif 动画名称
     *
     * @return gif 动画 资源名称
     */
    public String getName() {
        return name;
    }

    /**
     * Ignores this instance and returns a new one; a name left unset in the message comes back as
     * an empty string.
     */
    @Override
    public GifEntity pbToEntity(ChatMsgProto.ChatMsg.Gif gif) {
        return new Builder()
                .name(gif.getName())
                .build();
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "GifEntity{" +
                "name='" + name + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    /**
     * Builds a GifEntity whose name is set through setName; a name never given stays null.
     */
    public final static class Builder {
        private String name;

        public Builder() {
        }

        public GifEntity build() {
            return new GifEntity(this);
        }

        public Builder name(String val) {
            name = val;
            return this;
        }
    }
}
