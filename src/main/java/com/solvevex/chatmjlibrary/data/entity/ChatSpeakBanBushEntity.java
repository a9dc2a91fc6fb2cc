/*
 * Turns a ChatSystemProto.ChatSystemPush into a flat entity. The channel type and group id come
 * from typed message fields, and the other values are looked up by fixed keys in the message's
 * string content map. pbToEntity gathers everything in the nested Builder, whose build copies each
 * value through the setters into a new entity. The entity is Parcelable, writing and reading its
 * eight fields in one shared order, so it can be handed across Android components after
 * conversion.
 */
package com.solvevex.chatmjlibrary.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvevia.entity.ChatSystemProto;
import com.solvevex.commonLibrary.data.EntityProtobufRelated;

import java.util.Map;

/**
 * entity
 */
public class ChatSpeakBanBushEntity implements Parcelable, EntityProtobufRelated<ChatSpeakBanBushEntity, ChatSystemProto.ChatSystemPush> {
    /**
     * id, duration and remain are kept as the raw strings from the content map, while playerId is
     * parsed to a long.
     */
    int channelType;
    long groupId;
    String id;
    long playerId;
    String playerName;
    String adminName;
    String duration;
    String remain;

    /**
     * This class never compares id against these codes; callers can match getId() against them
     * with equals.
     */
    public static final String ID_REMAIN = "1";
    public static final String ID_MUTE = "2";
    public static final String ID_UN_MUTE = "3";

    /**
     * Keys that pbToEntity looks up in the push's content map. If a key does not match what the
     * sender uses, the matching field silently keeps its default.
     */
    private static final String ID = "id";
    private static final String PLAYER_ID = "playerId";
    private static final String PLAYER_NAME = "playerName";
    private static final String ADMIN_NAME = "adminName";
    private static final String DURATION = "duration";
    private static final String REMAIN = "remain";


    public String getAdminName() {
        return adminName;
    }

    public int getChannelType() {
        return channelType;
    }

    public String getDuration() {
        return duration;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getId() {
        return id;
    }

    public long getPlayerId() {
        return playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getRemain() {
        return remain;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPlayerId(long playerId) {
        this.playerId = playerId;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setRemain(String remain) {
        this.remain = remain;
    }


    @Override
    public String toString() {
        return "ChatSpeakBanBushEntity{" +
                "channelType=" + channelType +
                ", groupId=" + groupId +
                ", id='" + id + '\'' +
                ", playerId=" + playerId +
                ", playerName='" + playerName + '\'' +
                ", adminName='" + adminName + '\'' +
                ", duration='" + duration + '\'' +
                ", remain='" + remain + '\'' +
                '}';
    }

    @Override
    public ChatSystemProto.ChatSystemPush entityToPb(ChatSpeakBanBushEntity chatSpeakBanBushEntity) {
        return null;
    }

    @Override
    public ChatSpeakBanBushEntity pbToEntity(ChatSystemProto.ChatSystemPush chatSystemPush) {
        // getChannelTypeValue returns the raw enum number rather than an enum constant, so a
        // channel type this build does not recognise still comes through as its int.
        Builder builder = new Builder()
                .withChannelType(chatSystemPush.getChannelTypeValue())
                .withGroupId(chatSystemPush.getGroupId())
                ;
        Map<String, String> dataMap = chatSystemPush.getContentMap();
        // Each key is looked up on its own and set only when present. A push that carries only
        // some keys yields an entity whose other fields stay null, or 0 for playerId.
        if (dataMap != null){
            if (dataMap.get(ID) != null) {
                builder.withId(dataMap.get(ID));
            }
            if (dataMap.get(PLAYER_ID) != null) {
                // For example, "42" gives playerId 42. Long.parseLong throws NumberFormatException
                // for text that is not a decimal long, such as "" or "12a", and that exception
                // ends pbToEntity without an entity.
                builder.withPlayerId(Long.parseLong(dataMap.get(PLAYER_ID)));
            }
            if (dataMap.get(PLAYER_NAME) != null) {
                builder.withPlayerName(dataMap.get(PLAYER_NAME));
            }
            if (dataMap.get(ADMIN_NAME) != null) {
                builder.withAdminName(dataMap.get(ADMIN_NAME));
            }
            if (dataMap.get(DURATION) != null) {
                builder.withDuration(dataMap.get(DURATION));
            }
            if (dataMap.get(REMAIN) != null) {
                builder.withRemain(dataMap.get(REMAIN));
            }
        }
        return builder.build();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Eight writes in the same order as the reads in the Parcel constructor: int, long,
        // string, long, then four strings. Changing one side without the other misreads every
        // later field.
        dest.writeInt(this.channelType);
        dest.writeLong(this.groupId);
        dest.writeString(this.id);
        dest.writeLong(this.playerId);
        dest.writeString(this.playerName);
        dest.writeString(this.adminName);
        dest.writeString(this.duration);
        dest.writeString(this.remain);
    }

    /**
     * Public no-argument constructor, also used by the Builder; all fields start at 0 or null.
     */
    public ChatSpeakBanBushEntity() {
    }

    protected ChatSpeakBanBushEntity(Parcel in) {
        this.channelType = in.readInt();
        this.groupId = in.readLong();
        this.id = in.readString();
        this.playerId = in.readLong();
        this.playerName = in.readString();
        this.adminName = in.readString();
        this.duration = in.readString();
        this.remain = in.readString();
    }

    public static final Creator<ChatSpeakBanBushEntity> CREATOR = new Creator<ChatSpeakBanBushEntity>() {
        @Override
        public ChatSpeakBanBushEntity createFromParcel(Parcel source) {
            return new ChatSpeakBanBushEntity(source);
        }

        @Override
        public ChatSpeakBanBushEntity[] newArray(int size) {
            return new ChatSpeakBanBushEntity[size];
        }
    };


    /**
     * This builder has no explicit constructor, so new Builder() uses the default one. Its fields
     * are package-private, and each with-method returns the builder for chaining.
     */
    public static final class Builder {
        int channelType;
        long groupId;
        String id;
        long playerId;
        String playerName;
        String adminName;
        String duration;
        String remain;

        public Builder withChannelType(int channelType) {
            this.channelType = channelType;
            return this;
        }

        public Builder withGroupId(long groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder withId(String id) {
            this.id = id;
            return this;
        }

        public Builder withPlayerId(long playerId) {
            this.playerId = playerId;
            return this;
        }

        public Builder withPlayerName(String playerName) {
            this.playerName = playerName;
            return this;
        }

        public Builder withAdminName(String adminName) {
            this.adminName = adminName;
            return this;
        }

        public Builder withDuration(String duration) {
            this.duration = duration;
            return this;
        }

        public Builder withRemain(String remain) {
            this.remain = remain;
            return this;
        }


        /**
         * Copies all eight values into a new entity, so the builder can be reused and later
         * changes to it do not reach an entity already built.
         */
        public ChatSpeakBanBushEntity build() {
            ChatSpeakBanBushEntity chatSpeakBanBushEntity = new ChatSpeakBanBushEntity();
            chatSpeakBanBushEntity.setChannelType(this.channelType);
            chatSpeakBanBushEntity.setGroupId(this.groupId);
            chatSpeakBanBushEntity.setId(this.id);
            chatSpeakBanBushEntity.setPlayerId(this.playerId);
            chatSpeakBanBushEntity.setPlayerName(this.playerName);
            chatSpeakBanBushEntity.setAdminName(this.adminName);
            chatSpeakBanBushEntity.setDuration(this.duration);
            chatSpeakBanBushEntity.setRemain(this.remain);
            return chatSpeakBanBushEntity;
        }
    }
}
