/*
 * Holds the server's answer to a mute request and converts it to and from the ChatSpeakRes
 * protobuf message and an Android Parcel. When converting to protobuf, only the ids of the
 * attached player and chat group are sent. When converting from protobuf, those ids are turned
 * back into full player and group objects by querying the local chat database, and the group query
 * also uses the logged-in user's player id. pbToEntity assembles its result through Builder, whose
 * values the private constructor copies over. The Parcel constructor must read fields in exactly
 * the order writeToParcel writes them.
 */
package com.solvevex.chatmjlibrary.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvevia.entity.ChatSpeakProto;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.chatmjlibrary.data.DataManager;
import com.solvevex.chatmjlibrary.data.database.ChatDataBaseManager;
import com.solvevex.chatmjlibrary.data.database.chat.DataChatGroup;
import com.solvevex.commonLibrary.data.DataPlayerInfo;
import com.solvevex.commonLibrary.data.EntityProtobufRelated;
import com.solvevex.commonLibrary.data.PlayerInfoEntity;
import com.solvevex.commonLibrary.data.group.GroupInfoEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 禁言返回
 */
public class ChatSpeakResEntity implements EntityProtobufRelated<ChatSpeakResEntity, ChatSpeakProto.ChatSpeakRes>, Parcelable {
    /**
     * Filled from the local database in pbToEntity; stays null when no matching group row is
     * found.
     */
    private ChatGroupEntity groupEntity;

    /**
     * Stays null when the player id in the message has no row in the local chat player table.
     */
    private PlayerInfoEntity playerInfoEntity;

    //是否禁言
    private boolean noSpeak;

    //配置信息
    private Map<Integer, Integer> opt;

    //禁言截至日期
    private long endDate;

    /**
     * Leaves every field at its Java default: false, null or 0.
     */
    public ChatSpeakResEntity() {

    }


    private ChatSpeakResEntity(Builder builder) {
        setNoSpeak(builder.noSpeak);
        setOpt(builder.opt);
        setEndDate(builder.endDate);
        setPlayerInfoEntity(builder.playerInfoEntity);
        setGroupEntity(builder.groupEntity);

    }

    /**
     * Works on the argument, not on this instance. End date, mute flag and all opt entries are
     * always copied. Channel id is set only when a group is attached, and group id only when that
     * group also has group info. Player id is set only when a player is attached, so missing parts
     * leave the protobuf defaults in place.
     */
    @Override
    public ChatSpeakProto.ChatSpeakRes entityToPb(ChatSpeakResEntity chatSpeakResEntity) {

        ChatGroupEntity groupEntity = chatSpeakResEntity.getGroupEntity();
        PlayerInfoEntity playerInfoEntity = chatSpeakResEntity.getPlayerInfoEntity();

        ChatSpeakProto.ChatSpeakRes.Builder chatSpeakResBuilder = ChatSpeakProto.ChatSpeakRes.newBuilder()
                .setEndDate(chatSpeakResEntity.getEndDate())
                .setNoSpeak(chatSpeakResEntity.isNoSpeak())
                .putAllOpt(chatSpeakResEntity.getOpt());


        if (groupEntity != null) {

            chatSpeakResBuilder.setChannelId(groupEntity.getChannelId());

            GroupInfoEntity groupInfoEntity = groupEntity.getGroupInfoEntity();
            if (groupInfoEntity != null) {
                chatSpeakResBuilder.setGroupId(groupInfoEntity.getGroupId());
            }
        }

        if (playerInfoEntity != null) {
            chatSpeakResBuilder.setPlayerId(playerInfoEntity.getPlayerId());
        }
        return chatSpeakResBuilder.build();
    }

    @Override
    public ChatSpeakResEntity pbToEntity(ChatSpeakProto.ChatSpeakRes chatSpeakRes) {
        // Scalar fields and the opt map come straight from the message; player and group are added
        // below only if they are found.
        Builder builder = new Builder().endDate(chatSpeakRes.getEndDate())
                .noSpeak(chatSpeakRes.getNoSpeak())
                .opt(chatSpeakRes.getOptMap());

        // The message carries only the player id, so the full player record is looked up in the
        // local chat database.
        long playerId = chatSpeakRes.getPlayerId();
        //查找玩家信息
        DataPlayerInfo chatPlayerInfo = ChatDataBaseManager.getInstance()
                .chatPlayerInfoDao()
                .getChatPlayerInfo(playerId);

        if (null != chatPlayerInfo) {
            PlayerInfoEntity playerInfoEntity = DataPlayerInfo.dataPlayerInfoToPlayerInfoEntity(chatPlayerInfo);
            builder.playerInfoEntity(playerInfoEntity);
        } else {
            // On a miss the player is left null and conversion goes on to the group lookup.
            AppLog.e(getClass().getCanonicalName(), "没有找到玩家数据");
        }

        // The group query is keyed by both the group id from the message and the logged-in user's
        // player id.
        PlayerInfoEntity localUserData = DataManager.getInstance().getLocalUserData();

        //查找群组信息
        List<DataChatGroup> groupByGroupId = ChatDataBaseManager.getInstance()
                .chatGroupDao()
                .getGroupByGroupId(chatSpeakRes.getGroupId(),
                        localUserData.getPlayerId());
        // If several rows match, only the first is used; with none, the group stays null and an
        // error is logged.
        if (groupByGroupId.size() > 0) {

            ChatGroupEntity chatGroupEntity = DataChatGroup.dataChatGroupToChatGroupEntity(groupByGroupId.get(0));
            builder.groupEntity(chatGroupEntity);
        } else {
            AppLog.e(getClass().getCanonicalName(), "没有找到聊天组数据数据");
        }

        return builder.build();
    }

    public boolean isNoSpeak() {
        return noSpeak;
    }

    public void setNoSpeak(boolean noSpeak) {
        this.noSpeak = noSpeak;
    }

    public Map<Integer, Integer> getOpt() {
        return opt;
    }

    public void setOpt(Map<Integer, Integer> opt) {
        this.opt = opt;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public PlayerInfoEntity getPlayerInfoEntity() {
        return playerInfoEntity;
    }

    public void setPlayerInfoEntity(PlayerInfoEntity playerInfoEntity) {
        this.playerInfoEntity = playerInfoEntity;
    }

    public ChatGroupEntity getGroupEntity() {
        return groupEntity;
    }

    public void setGroupEntity(ChatGroupEntity groupEntity) {
        this.groupEntity = groupEntity;
    }

    /**
     * Player and group are left out of this text.
     */
    @Override
    public String toString() {
        return "ChatSpeakResEntity{" +
                "noSpeak=" + noSpeak +
                ", opt=" + opt +
                ", endDate=" + endDate +
                '}';
    }

    /**
     * Reads back in writeToParcel's order: the mute flag as one byte (nonzero means true), the opt
     * entry count followed by alternating keys and values, the end date, then player and group as
     * nested parcelables. For example, a map {3=10} arrives as count 1, key 3, value 10.
     */
    protected ChatSpeakResEntity(Parcel in) {
        noSpeak = in.readByte() != 0;
        int lenOpt = in.readInt();
        opt = new HashMap<>(lenOpt);
        for (int i = 0; i < lenOpt; i++) {
            Integer key = (Integer) in.readValue(Integer.class.getClassLoader());
            Integer value = (Integer) in.readValue(Integer.class.getClassLoader());
            opt.put(key, value);
        }
        endDate = in.readLong();
        playerInfoEntity = in.readParcelable(PlayerInfoEntity.class.getClassLoader());
        groupEntity = in.readParcelable(ChatGroupEntity.class.getClassLoader());
    }

    /**
     * Fields are read back by position, so any change to this order must be mirrored in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (noSpeak ? 1 : 0));
        dest.writeInt(opt.size());
        for (Map.Entry<Integer, Integer> entry : opt.entrySet()) {
            dest.writeValue(entry.getKey());
            dest.writeValue(entry.getValue());
        }
        dest.writeLong(endDate);
        dest.writeParcelable(playerInfoEntity, flags);
        dest.writeParcelable(groupEntity, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChatSpeakResEntity> CREATOR = new Creator<ChatSpeakResEntity>() {
        @Override
        public ChatSpeakResEntity createFromParcel(Parcel in) {
            return new ChatSpeakResEntity(in);
        }

        @Override
        public ChatSpeakResEntity[] newArray(int size) {
            return new ChatSpeakResEntity[size];
        }
    };

    /**
     * Collects values for the private constructor; fields never set keep the Java defaults.
     */
    public static final class Builder {
        private boolean noSpeak;
        private Map<Integer, Integer> opt;
        private long endDate;
        private PlayerInfoEntity playerInfoEntity;
        private ChatGroupEntity groupEntity;

        public Builder() {
        }

        public Builder noSpeak(boolean val) {
            noSpeak = val;
            return this;
        }

        public Builder opt(Map<Integer, Integer> val) {
            opt = val;
            return this;
        }

        public Builder endDate(long val) {
            endDate = val;
            return this;
        }

        public Builder playerInfoEntity(PlayerInfoEntity val) {
            playerInfoEntity = val;
            return this;
        }

        public Builder groupEntity(ChatGroupEntity val) {
            groupEntity = val;
            return this;
        }

        public ChatSpeakResEntity build() {
            return new ChatSpeakResEntity(this);
        }
    }
}
