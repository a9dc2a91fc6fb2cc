/*
 * Holds the text content of a custom chat message and converts it to and from the ChatMsg.Custom
 * protobuf message and an Android Parcel. Both forms carry only the single content string.
 */
package com.solvevex.chatmjlibrary.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvevia.entity.ChatMsgProto;
import com.solvevex.commonLibrary.data.EntityProtobufRelated;

/**
 * 自定义消息
 */
public class CustomEntity implements EntityProtobufRelated<CustomEntity, ChatMsgProto.ChatMsg.Custom>, Parcelable {

    private String content;

    /**
     * Leaves content null.
     */
    public CustomEntity() {

    }

    private CustomEntity(Builder builder) {
        setContent(builder.content);
    }

    /**
     * Reads from the argument, not this instance; protobuf's builder does not accept a null
     * string, so content must be set first.
     */
    @Override
    public ChatMsgProto.ChatMsg.Custom entityToPb(CustomEntity custom) {

       return ChatMsgProto.ChatMsg.Custom.newBuilder().setContent(custom.getContent()).build();
    }

    /**
     * Returns a new instance; content that is unset in the message arrives as an empty string.
     */
    @Override
    public CustomEntity pbToEntity(ChatMsgProto.ChatMsg.Custom custom) {

        return new Builder().content(custom.getContent())
                .build();
    }

    @Override
    public String toString() {
        return "CustomEntity{" +
                "content='" + content + '\'' +
                '}';
    }


    /**
     * Reads back the one string that writeToParcel writes.
     */
    protected CustomEntity(Parcel in) {
        content = in.readString();
    }




    public static final class Builder {
        private String content;



        public Builder() {
        }

        public Builder content(String val) {
            content = val;
            return this;
        }


        public CustomEntity build() {
            return new CustomEntity(this);
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
    }

    public static final Creator<CustomEntity> CREATOR = new Creator<CustomEntity>() {
        @Override
        public CustomEntity createFromParcel(Parcel in) {
            return new CustomEntity(in);
        }

        @Override
        public CustomEntity[] newArray(int size) {
            return new CustomEntity[size];
        }
    };

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
