/*
 * Room row for one conversation in the chat menu, with a Builder and two static converters to and
 * from ChatGroupEntity. Entity to row: enum channel types become protobuf numbers, and the nested
 * player and group objects collapse to their ids. Row to entity: the number turns back into the
 * enum, and for group or private channels the nested object is rebuilt by querying the group-info
 * or player-info DAO through ChatDataBaseManager. That direction therefore costs a database read
 * per row and is not a plain copy. The rebuilt entity is flagged as existing locally.
 */
package com.solvevex.chatmjlibrary.data.database.chat;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.evvevia.entity.ChatMsgProto;
import com.solvevex.chatmjlibrary.data.database.ChatDataBaseManager;
import com.solvevex.chatmjlibrary.data.entity.ChatGroupEntity;
import com.solvevex.commonLibrary.data.DataPlayerInfo;
import com.solvevex.commonLibrary.data.PlayerInfoEntity;

/**
 * 会话 (one row per chat group in the menu). playerId is the other player of a private chat,
 * groupId the group of a group chat; their details come from data_player_info / data_group_info.
 */
@Entity(tableName = "data_chat_group", indices = @Index("id_chat_group"))
public class DataChatGroup {
    /**
     * Room assigns a fresh id on insert when this is 0, so rows converted from entities without an
     * id get a new one.
     */
    @ColumnInfo(name = "id_chat_group")
    @PrimaryKey(autoGenerate = true)
    public long idChatGroup;
    @ColumnInfo(name = "group_weights")
    public int groupWeights;
    @ColumnInfo(name = "name")
    public String name;
    @ColumnInfo(name = "remark_name")
    public String remarkName;
    @ColumnInfo(name = "icon_path")
    public String iconPath;
    @ColumnInfo(name = "icon_frame_path")
    public String iconFramePath;
    @ColumnInfo(name = "icon_id")
    public int iconId;
    @ColumnInfo(name = "icon_frame_id")
    public int iconFrameId;
    @ColumnInfo(name = "player_id")
    public long playerId;
    @ColumnInfo(name = "group_id")
    public long groupId;
    /**
     * Holds the protobuf ChannelType number, or 0 when the source enum was null or UNRECOGNIZED.
     * The read path resolves nested info only for the group and private values.
     */
    @ColumnInfo(name = "channel_type")
    public int channelType;
    @ColumnInfo(name = "channel_id")
    public int channelId;
    @ColumnInfo(name = "unread")
    public int unread;
    @ColumnInfo(name = "is_top")
    public boolean isTop;
    @ColumnInfo(name = "create_user_id")
    public long createUserId;
    @ColumnInfo(name = "time")
    public long time;
    /**
     * Neither converter reads or writes this column, so rows built through them keep 0.
     */
    @ColumnInfo(name = "form_player_id")
    public long formPlayerId;
    @ColumnInfo(name = "is_no_disturb")
    public boolean isNoDisturb;
    @ColumnInfo(name = "service_id")
    public long serviceId;

    public DataChatGroup() {
    }

    /**
     * Copies every builder field, so any field never set on the Builder keeps its Java default: 0,
     * false or null.
     */
    private DataChatGroup(Builder builder) {
        idChatGroup = builder.idChatGroup;
        groupWeights = builder.groupWeights;
        name = builder.name;
        remarkName = builder.remarkName;
        iconPath = builder.iconPath;
        iconFramePath = builder.iconFramePath;
        iconId = builder.iconId;
        iconFrameId = builder.iconFrameId;
        playerId = builder.playerId;
        groupId = builder.groupId;
        channelType = builder.channelType;
        channelId = builder.channelId;
        unread = builder.unread;
        isTop = builder.isTop;
        createUserId = builder.createUserId;
        time = builder.time;
        formPlayerId = builder.formPlayerId;
        isNoDisturb = builder.isNoDisturb;
        serviceId = builder.serviceId;
    }

    // (named so by its callers) ChatGroupEntity -> DataChatGroup
    public static DataChatGroup chatGroupEntityToChatGroupEntity(ChatGroupEntity entity) {
        Builder builder = new Builder()
                .idChatGroup(entity.getChatGroupId())
                .groupWeights(entity.getGroupWeights())
                .name(entity.getName())
                .remarkName(entity.getRemarkName())
                .iconPath(entity.getIconPath())
                .iconFramePath(entity.getIconFramePath())
                .iconId(entity.getIconID())
                .iconFrameId(entity.getIconFrameID())
                .channelId(entity.getChannelId())
                .unread(entity.getUnread())
                .isTop(entity.isTop())
                .createUserId(entity.getCreateUserId())
                .time(entity.getTime())
                .isNoDisturb(entity.isNotDisturb())
                .serviceId(entity.getServiceId());
        // Generated protobuf enums throw IllegalArgumentException from getNumber() on
        // UNRECOGNIZED, so that case and null are skipped and channelType stays 0.
        if (entity.getChannelType() != null && entity.getChannelType() != ChatMsgProto.ChatMsg.ChannelType.UNRECOGNIZED) {
            builder.channelType(entity.getChannelType().getNumber());
        }
        // getPlayerId returns a boxed value. The null check avoids an unboxing
        // NullPointerException and leaves playerId at 0 when it is absent.
        if (entity.getPlayerInfoEntity() != null && entity.getPlayerInfoEntity().getPlayerId() != null) {
            builder.playerId(entity.getPlayerInfoEntity().getPlayerId());
        }
        // Without group info, groupId stays 0.
        if (entity.getGroupInfoEntity() != null) {
            builder.groupId(entity.getGroupInfoEntity().getGroupId());
        }
        return builder.build();
    }

    public static ChatGroupEntity dataChatGroupToChatGroupEntity(DataChatGroup data) {
        // forNumber returns null for a number with no constant, so a stored value the enum does
        // not know comes back as a null channel type.
        ChatGroupEntity.Builder builder = new ChatGroupEntity.Builder()
                .chatGroupId(data.idChatGroup)
                .groupWeights(data.groupWeights)
                .name(data.name)
                .remarkName(data.remarkName)
                .iconPath(data.iconPath)
                .iconFramePath(data.iconFramePath)
                .iconID(data.iconId)
                .iconFrameID(data.iconFrameId)
                .channelType(ChatMsgProto.ChatMsg.ChannelType.forNumber(data.channelType))
                .channelId(data.channelId)
                .unread(data.unread)
                .isTop(data.isTop)
                .createUserId(data.createUserId)
                .time(data.time)
                .isNotDisturb(data.isNoDisturb)
                .serviceId(data.serviceId)
                .existLocal(true);
        // Example: a row with channelType CHANNEL_GROUP_VALUE and groupId 42 looks up group info
        // 42. If no such row exists, the entity is built without group info rather than failing.
        if (data.channelType == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_GROUP_VALUE) {
            DataGroupInfo groupInfo = ChatDataBaseManager.getInstance().chatGroupInfoDao().getChatGroupInfo(data.groupId);
            if (groupInfo != null) {
                builder.groupInfoEntity(DataGroupInfo.dataGroupInfoToGroupInfoEntity(groupInfo));
            }
        } else if (data.channelType == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_PRIVATE_VALUE) {
            // The private branch always attaches a player entity and then forces its playerId to
            // this row's value, so the id comes from the chat group row rather than the
            // player-info row. Other channel types get neither nested object.
            DataPlayerInfo playerInfo = ChatDataBaseManager.getInstance().chatPlayerInfoDao().getChatPlayerInfo(data.playerId);
            PlayerInfoEntity playerInfoEntity = DataPlayerInfo.dataPlayerInfoToPlayerInfoEntity(playerInfo);
            playerInfoEntity.setPlayerId(data.playerId);
            builder.playerInfoEntity(playerInfoEntity);
        }
        return builder.build();
    }

    @Override
    public String toString() {
        // Lists only the ids, name, channel and unread count.
        return "DataChatGroup{" +
                "idChatGroup=" + idChatGroup +
                ", name='" + name + '\'' +
                ", playerId=" + playerId +
                ", groupId=" + groupId +
                ", channelType=" + channelType +
                ", channelId=" + channelId +
                ", unread=" + unread +
                '}';
    }

    /**
     * Mirrors the row's columns one to one; build() passes the builder to the private constructor,
     * which copies them all.
     */
    public static final class Builder {
        private long idChatGroup;
        private int groupWeights;
        private String name;
        private String remarkName;
        private String iconPath;
        private String iconFramePath;
        private int iconId;
        private int iconFrameId;
        private long playerId;
        private long groupId;
        private int channelType;
        private int channelId;
        private int unread;
        private boolean isTop;
        private long createUserId;
        private long time;
        private long formPlayerId;
        private boolean isNoDisturb;
        private long serviceId;

        public Builder() {
        }

        public Builder idChatGroup(long val) {
            idChatGroup = val;
            return this;
        }

        public Builder groupWeights(int val) {
            groupWeights = val;
            return this;
        }

        public Builder name(String val) {
            name = val;
            return this;
        }

        public Builder remarkName(String val) {
            remarkName = val;
            return this;
        }

        public Builder iconPath(String val) {
            iconPath = val;
            return this;
        }

        public Builder iconFramePath(String val) {
            iconFramePath = val;
            return this;
        }

        public Builder iconId(int val) {
            iconId = val;
            return this;
        }

        public Builder iconFrameId(int val) {
            iconFrameId = val;
            return this;
        }

        public Builder playerId(long val) {
            playerId = val;
            return this;
        }

        public Builder groupId(long val) {
            groupId = val;
            return this;
        }

        public Builder channelType(int val) {
            channelType = val;
            return this;
        }

        public Builder channelId(int val) {
            channelId = val;
            return this;
        }

        public Builder unread(int val) {
            unread = val;
            return this;
        }

        public Builder isTop(boolean val) {
            isTop = val;
            return this;
        }

        public Builder createUserId(long val) {
            createUserId = val;
            return this;
        }

        public Builder time(long val) {
            time = val;
            return this;
        }

        public Builder formPlayerId(long val) {
            formPlayerId = val;
            return this;
        }

        public Builder isNoDisturb(boolean val) {
            isNoDisturb = val;
            return this;
        }

        public Builder serviceId(long val) {
            serviceId = val;
            return this;
        }

        public DataChatGroup build() {
            return new DataChatGroup(this);
        }
    }
}
