package com.solvevex.commonLibrary.data.group;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.evvevia.entity.GroupProto;
import com.evvevia.entity.PlayerInfoProto;
import com.solvevex.commonLibrary.data.EntityProtobufRelated;
import com.solvevex.commonLibrary.data.PlayerInfoEntity;

import java.util.ArrayList;
import java.util.List;

public class GroupInfoEntity implements Parcelable, EntityProtobufRelated<GroupInfoEntity, GroupProto.GroupInfo> {

    private long groupId;
    private long groupAdmin;
    private String groupName;

    private int groupIcon;
    private int groupFrame;

    private String groupIconUrl;
    private String groupFrameUrl;

    private int channelId;
    private long gameGroupId;
    /**
     * Must be non-null before entityToPb, which loops over it without a null check; pbToEntity
     * always supplies a list, which may be empty.
     */
    private List<PlayerInfoEntity> memberInfo;
    private int status;

    /**
     * Android uses this factory to recreate entities from a parcel; newArray only allocates the
     * array, leaving every slot null.
     */
    public static final Creator<GroupInfoEntity> CREATOR = new Creator<GroupInfoEntity>() {
        @Override
        public GroupInfoEntity createFromParcel(Parcel in) {
            return new GroupInfoEntity(in);
        }

        @Override
        public GroupInfoEntity[] newArray(int size) {
            return new GroupInfoEntity[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes: groupId, groupAdmin, groupName, channelId,
     * gameGroupId, then the members. Icon, frame, their URLs and status are not part of the
     * parcel, so they come back as 0 or null.
     */
    protected GroupInfoEntity(Parcel in) {
        groupId = in.readLong();
        groupAdmin = in.readLong();
        groupName = in.readString();
        channelId = in.readInt();
        gameGroupId = in.readLong();
        // Rebuilds each member through PlayerInfoEntity.CREATOR, which pairs with writeTypedList
        // on the write side.
        memberInfo = in.createTypedArrayList(PlayerInfoEntity.CREATOR);
    }

    /**
     * Copies all eleven builder fields, so anything the builder never set stays 0 or null on the
     * entity.
     */
    private GroupInfoEntity(Builder builder) {
        setGroupId(builder.groupId);
        setGroupAdmin(builder.groupAdmin);
        setGroupName(builder.groupName);
        setChannelId(builder.channelId);
        setGameGroupId(builder.gameGroupId);
        setMemberInfo(builder.memberInfo);
        setGroupIcon(builder.groupIcon);
        setGroupFrame(builder.groupFrame);
        setGroupIconUrl(builder.groupIconUrl);
        setGroupFrameUrl(builder.groupFrameUrl);
        setStatus(builder.status);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public GroupProto.GroupInfo entityToPb(GroupInfoEntity groupInfoEntity) {
        // Reads only the argument. A null groupName makes setGroupName throw NullPointerException,
        // because protobuf setters reject null.
        GroupProto.GroupInfo.Builder groupInfoBuilder = GroupProto.GroupInfo.newBuilder()
                .setGroupId(groupInfoEntity.getGroupId())
                .setGroupAdmin(groupInfoEntity.getGroupAdmin())
                .setGroupName(groupInfoEntity.getGroupName())
                .setGameGroupId(groupInfoEntity.getGameGroupId())
                .setGroupIcon(groupInfoEntity.getGroupIcon())
                .setGroupFrame(groupInfoEntity.getGroupFrame())
                .setChannelId(groupInfoEntity.getChannelId());
        TextUtils.isEmpty(groupInfoEntity.getGroupFrameUrl());
        TextUtils.isEmpty(groupInfoEntity.getGroupIconUrl());
        // Converts each member with its own entityToPb and appends it in list order. A null list
        // throws here, and an empty one yields a message with no members.
        List<PlayerInfoEntity> memberInfo = groupInfoEntity.getMemberInfo();
        for (int i = 0; i < memberInfo.size(); i++) {
            PlayerInfoEntity playerInfoEntity = memberInfo.get(i);
            PlayerInfoProto.PlayerInfo playerInfoPb = playerInfoEntity.entityToPb(playerInfoEntity);
            groupInfoBuilder.addMemberInfo(playerInfoPb);
        }
        return groupInfoBuilder.build();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GroupInfoEntity that = (GroupInfoEntity) o;
        // Identity rests on the four ids only. Name, icon, frame, URLs, status and members are
        // ignored, so two snapshots of the same group with different members compare equal.
        return groupId == that.groupId &&
                groupAdmin == that.groupAdmin &&
                channelId == that.channelId &&
                gameGroupId == that.gameGroupId;
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal entities hash alike. Each long is folded
        // by xoring its high half into its low half, as Long.hashCode does. For example, groupId
        // 0x1_0000_0005 gives 0x1_0000_0005 ^ 0x1 = 0x1_0000_0004, which truncates to 4. Each
        // following field is then added after multiplying the running result by 31.
        int result = (int) (groupId ^ (groupId >>> 32));
        result = 31 * result + (int) (groupAdmin ^ (groupAdmin >>> 32));
        result = 31 * result + channelId;
        result = 31 * result + (int) (gameGroupId ^ (gameGroupId >>> 32));
        return result;
    }

    public int getChannelId() {
        return channelId;
    }

    public long getGameGroupId() {
        return gameGroupId;
    }

    public long getGroupAdmin() {
        return groupAdmin;
    }

    public int getGroupFrame() {
        return groupFrame;
    }

    public String getGroupFrameUrl() {
        return groupFrameUrl;
    }

    public int getGroupIcon() {
        return groupIcon;
    }

    public String getGroupIconUrl() {
        return groupIconUrl;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<PlayerInfoEntity> getMemberInfo() {
        return memberInfo;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public GroupInfoEntity pbToEntity(GroupProto.GroupInfo groupInfo) {
        // Protobuf returns an empty list when the message has no members, so the loop is skipped
        // and the entity receives an empty list rather than null.
        List<PlayerInfoProto.PlayerInfo> memberInfoList = groupInfo.getMemberInfoList();
        List<PlayerInfoEntity> memberInfoEntities = new ArrayList<>();
        for (PlayerInfoProto.PlayerInfo playerInfo : memberInfoList) {
            // A new PlayerInfoEntity serves only as the receiver for pbToEntity; the converted
            // member it returns is what gets added.
            PlayerInfoEntity playerInfoEntity = new PlayerInfoEntity().pbToEntity(playerInfo);
            memberInfoEntities.add(playerInfoEntity);
        }
        // Status, groupIconUrl and groupFrameUrl are not set here, so the built entity holds 0 and
        // null for them.
        return new Builder()
                .groupId(groupInfo.getGroupId())
                .groupAdmin(groupInfo.getGroupAdmin())
                .groupName(groupInfo.getGroupName())
                .memberInfo(memberInfoEntities)
                .gameGroupId(groupInfo.getGameGroupId())
                .groupIcon(groupInfo.getGroupIcon())
                .groupFrame(groupInfo.getGroupFrame())
                .channelId(groupInfo.getChannelId())
                .build();
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setGameGroupId(long gameGroupId) {
        this.gameGroupId = gameGroupId;
    }

    public void setGroupAdmin(long groupAdmin) {
        this.groupAdmin = groupAdmin;
    }

    public void setGroupFrame(int groupFrame) {
        this.groupFrame = groupFrame;
    }

    public void setGroupFrameUrl(String groupFrameUrl) {
        this.groupFrameUrl = groupFrameUrl;
    }

    public void setGroupIcon(int groupIcon) {
        this.groupIcon = groupIcon;
    }

    public void setGroupIconUrl(String groupIconUrl) {
        this.groupIconUrl = groupIconUrl;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setMemberInfo(List<PlayerInfoEntity> memberInfo) {
        this.memberInfo = memberInfo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "GroupInfoEntity{" +
                "groupId=" + groupId +
                ", groupAdmin=" + groupAdmin +
                ", groupName='" + groupName + '\'' +
                ", groupIcon=" + groupIcon +
                ", groupFrame=" + groupFrame +
                ", groupIconUrl='" + groupIconUrl + '\'' +
                ", groupFrameUrl='" + groupFrameUrl + '\'' +
                ", channelId=" + channelId +
                ", gameGroupId=" + gameGroupId +
                ", status=" + status +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract the Parcel constructor reads by. A new field must go in
        // at the same position in both places.
        dest.writeLong(groupId);
        dest.writeLong(groupAdmin);
        dest.writeString(groupName);
        dest.writeInt(channelId);
        dest.writeLong(gameGroupId);
        // A null list is written as well, and createTypedArrayList then returns null on the read
        // side.
        dest.writeTypedList(memberInfo);
    }

    /**
     * Unlike the request builders, this one has no static factory and no with prefix. build()
     * hands the builder itself to the private constructor, which copies each field.
     */
    public static final class Builder {
        private long groupId;

        private long groupAdmin;
        private String groupName;
        private int groupIcon;
        private int groupFrame;
        private String groupIconUrl;
        private String groupFrameUrl;
        private int channelId;
        private long gameGroupId;
        private List<PlayerInfoEntity> memberInfo;
        private int status;

        public GroupInfoEntity build() {
            return new GroupInfoEntity(this);
        }

        public Builder channelId(int channelId) {
            this.channelId = channelId;
            return this;
        }

        public Builder gameGroupId(long gameGroupId) {
            this.gameGroupId = gameGroupId;
            return this;
        }

        public Builder groupAdmin(long groupAdmin) {
            this.groupAdmin = groupAdmin;
            return this;
        }

        public Builder groupFrame(int groupFrame) {
            this.groupFrame = groupFrame;
            return this;
        }

        public Builder groupFrameUrl(String groupFrameUrl) {
            this.groupFrameUrl = groupFrameUrl;
            return this;
        }

        public Builder groupIcon(int groupIcon) {
            this.groupIcon = groupIcon;
            return this;
        }

        public Builder groupIconUrl(String groupIconUrl) {
            this.groupIconUrl = groupIconUrl;
            return this;
        }

        public Builder groupId(long groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder groupName(String groupName) {
            this.groupName = groupName;
            return this;
        }

        /**
         * Keeps the list reference itself, so the built entity shares the list with the caller.
         */
        public Builder memberInfo(List<PlayerInfoEntity> memberInfo) {
            this.memberInfo = memberInfo;
            return this;
        }

        public Builder status(int status) {
            this.status = status;
            return this;
        }
    }
}
