/*
 * Room entity for the data_group_info table, keyed by a caller-supplied group id rather than a
 * generated one, plus two static converters to and from the shared GroupInfoEntity model. Storing
 * goes from entity to row through groupInfoEntityToDataGroupInfo, which keeps only member ids.
 * Reading goes back through dataGroupInfoToGroupInfoEntity, which re-fetches each member's player
 * record from the chat database. The members list is persisted through the registered
 * ListLongToJsonConverters, and leaveType maps to the entity's status in both directions.
 */
package com.solvevex.chatmjlibrary.data.database.chat;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.solvevex.chatmjlibrary.data.database.ChatDataBaseManager;
import com.solvevex.commonLibrary.data.DataPlayerInfo;
import com.solvevex.commonLibrary.data.PlayerInfoEntity;
import com.solvevex.commonLibrary.data.group.GroupInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天组信息
 */
@Entity(tableName = "data_group_info", indices = @Index("group_id"))
@TypeConverters(ListLongToJsonConverters.class)
public class DataGroupInfo {
    /**
     * 组id.
     */
    @PrimaryKey
    @ColumnInfo(name = "group_id")
    public long groupId;
    /**
     * 管理员.
     */
    @ColumnInfo(name = "group_admin")
    public long groupAdmin;
    /**
     * 组名.
     */
    @ColumnInfo(name = "group_name")
    public String groupName;
    /**
     * 通道id.
     */
    @ColumnInfo(name = "channel_id")
    public int channelId;
    /**
     * 游戏组id.
     */
    @ColumnInfo(name = "game_group_id")
    public long gameGroupId;
    /**
     * 组成员id.
     */
    @ColumnInfo(name = "members")
    public List<Long> members;
    /**
     * 组icon url.
     */
    @ColumnInfo(name = "group_icon_url")
    public String groupIconUrl;
    /**
     * 组frame url.
     */
    @ColumnInfo(name = "group_frame_url")
    public String groupFrameUrl;
    /**
     * 组icon.
     */
    @ColumnInfo(name = "group_icon")
    public int groupIcon;
    /**
     * 组frame.
     */
    @ColumnInfo(name = "group_frame")
    public int groupFrame;
    /**
     * 退群类型
     */
    @ColumnInfo(name = "leave_type")
    public int leaveType;

    public DataGroupInfo() {
    }

    /**
     * Copies every builder field, including the two URL fields, which neither converter below sets
     * or reads.
     */
    private DataGroupInfo(Builder builder) {
        groupId = builder.groupId;
        gameGroupId = builder.gameGroupId;
        groupAdmin = builder.groupAdmin;
        groupName = builder.groupName;
        channelId = builder.channelId;
        members = builder.members;
        groupIcon = builder.groupIcon;
        groupFrame = builder.groupFrame;
        groupIconUrl = builder.groupIconUrl;
        groupFrameUrl = builder.groupFrameUrl;
        leaveType = builder.leaveType;
    }

    /**
     * Rebuilds member details with one chatPlayerInfoDao lookup per stored id, in list order. Ids
     * with no stored player record are skipped, and a null members list yields an empty member
     * list. Example: members [5, 7] with only player 5 stored gives a memberInfo holding just
     * player 5.
     */
    public static GroupInfoEntity dataGroupInfoToGroupInfoEntity(DataGroupInfo data) {
        List<PlayerInfoEntity> entities = new ArrayList<>();
        if (data.members != null) {
            for (Long id : data.members) {
                DataPlayerInfo dataPlayerInfo = ChatDataBaseManager.getInstance().chatPlayerInfoDao().getChatPlayerInfo(id);
                if (dataPlayerInfo != null) {
                    entities.add(DataPlayerInfo.dataPlayerInfoToPlayerInfoEntity(dataPlayerInfo));
                }
            }
        }
        // The URL fields are not passed on, so only the numeric groupIcon and groupFrame reach the
        // result, and leaveType is carried as status.
        return new GroupInfoEntity.Builder()
                .groupName(data.groupName)
                .groupAdmin(data.groupAdmin)
                .groupId(data.groupId)
                .channelId(data.channelId)
                .gameGroupId(data.gameGroupId)
                .groupIcon(data.groupIcon)
                .groupFrame(data.groupFrame)
                .memberInfo(entities)
                .status(data.leaveType)
                .build();
    }

    /**
     * Keeps only each member's player id, in order and including duplicates. getMemberInfo() must
     * not return null, or the loop throws NullPointerException. The resulting row has null URL
     * fields because neither is set here. Example: members for players 5 and 7 become members [5,
     * 7].
     */
    public static DataGroupInfo groupInfoEntityToDataGroupInfo(GroupInfoEntity info) {
        List<Long> ids = new ArrayList<>();
        for (PlayerInfoEntity member : info.getMemberInfo()) {
            ids.add(member.getPlayerId());
        }
        return new Builder()
                .groupAdmin(info.getGroupAdmin())
                .groupId(info.getGroupId())
                .groupName(info.getGroupName())
                .gameGroupId(info.getGameGroupId())
                .channelId(info.getChannelId())
                .members(ids)
                .groupIcon(info.getGroupIcon())
                .groupFrame(info.getGroupFrame())
                .leaveType(info.getStatus())
                .build();
    }

    /**
     * Prints only the id, admin, name, channel and members, leaving out icon, frame, URLs, game
     * group and leaveType.
     */
    @Override
    public String toString() {
        return "DataGroupInfo{" +
                "groupId=" + groupId +
                ", groupAdmin=" + groupAdmin +
                ", groupName='" + groupName + '\'' +
                ", channelId=" + channelId +
                ", members=" + members +
                '}';
    }

    public static final class Builder {
        private long groupId;
        private long groupAdmin;
        private String groupName;
        private int channelId;
        private long gameGroupId;
        private List<Long> members;
        private int groupIcon;
        private int groupFrame;
        public String groupIconUrl;
        public String groupFrameUrl;
        private int leaveType;

        public Builder() {
        }

        public Builder leaveType(int val) {
            leaveType = val;
            return this;
        }
        public Builder groupId(long val) {
            groupId = val;
            return this;
        }

        public Builder groupAdmin(long val) {
            groupAdmin = val;
            return this;
        }

        public Builder groupName(String val) {
            groupName = val;
            return this;
        }

        public Builder channelId(int val) {
            channelId = val;
            return this;
        }

        public Builder gameGroupId(long val) {
            gameGroupId = val;
            return this;
        }

        /**
         * Keeps the given list itself, not a copy, so later changes to that list show in the built
         * object.
         */
        public Builder members(List<Long> val) {
            members = val;
            return this;
        }


        public Builder groupIcon(int val) {
            groupIcon = val;
            return this;
        }

        public Builder groupFrame(int val) {
            groupFrame = val;
            return this;
        }

        public Builder groupIconUrl(String val) {
            groupIconUrl = val;
            return this;
        }

        public Builder groupFrameUrl(String val) {
            groupFrameUrl = val;
            return this;
        }

        public DataGroupInfo build() {
            return new DataGroupInfo(this);
        }
    }
}
