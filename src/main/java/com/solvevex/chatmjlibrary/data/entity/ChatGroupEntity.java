package com.solvevex.chatmjlibrary.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvevia.entity.ChatMsgProto;
import com.solvevex.baseLibrary.utils.PrintUtils;
import com.solvevex.commonLibrary.data.PlayerInfoEntity;
import com.solvevex.commonLibrary.data.group.GroupInfoEntity;

import java.util.Objects;

/**
 * @Name: ChatGroupEntity
 * @Description: 群组聊天记录
 */
public class ChatGroupEntity implements Parcelable {

    /**
     * Android uses this to rebuild entries and arrays of entries from a Parcel.
     */
    public static final Creator<ChatGroupEntity> CREATOR = new Creator<ChatGroupEntity>() {
        @Override
        public ChatGroupEntity createFromParcel(Parcel in) {
            return new ChatGroupEntity(in);
        }

        @Override
        public ChatGroupEntity[] newArray(int size) {
            return new ChatGroupEntity[size];
        }
    };

    /**
     * 群/房间名
     */
    private String name;

    /**
     * 群/房间备注名
     */
    private String remarkName;

    /**
     * 最后一条消息
     */
    private String newMessage;

    /**
     * 消息内容类型
     */
    private int newMsgType;

    /**
     * 群头像
     */
    private String iconPath;

    /**
     * 群头像框
     */
    private String iconFramePath;

    /**
     * 头像id
     */
    private int iconID;

    /**
     * 头像框id
     */
    private int iconFrameID;

    /**
     * 最后聊天时间
     */
    private long time;

    /**
     * 群聊id
     */
    private long chatGroupId;

    /**
     * 选择状态
     */
    private boolean isSelect;

    /**
     * 频道id
     */
    private int channelId;

    /**
     * 未读消息数
     */
    private int unread;

    /**
     * 是否@
     */
    private boolean isAt;

    /**
     * @消息id
     */
    private long atMsgId;

    /**
     * @name
     */
    private String atName;

    /**
     * 房间id
     */
    private int roomId;

    /**
     * 是否置顶
     */
    private boolean isTop;

    /**
     * 群权重
     */
    private int groupWeights;

    /**
     * 群主id(PlayerId)
     */
    private long createUserId;

    /**
     * 是否存在于本地数据库
     */
    private boolean existLocal;

    /**
     * 是否新建的会话
     */
    private boolean isNewCreate;

    /**
     * 是否免打扰
     */
    private boolean isNotDisturb;

    /**
     * 频道类型
     */
    private ChatMsgProto.ChatMsg.ChannelType channelType;

    private GroupInfoEntity groupInfoEntity;

    private PlayerInfoEntity playerInfoEntity;

    /**
     * 客服id
     */
    private long serviceId;

    /**
     * Leaves all fields at their defaults. Because setTime is not called, a 0 time here prints no
     * stack trace.
     */
    public ChatGroupEntity() {
    }

    /**
     * Every builder field is copied through the public setters, so any check in a setter also runs
     * on build().
     */
    private ChatGroupEntity(Builder builder) {
        setName(builder.name);
        setRemarkName(builder.remarkName);
        setNewMessage(builder.newMessage);
        setNewMsgType(builder.newMsgType);
        setIconPath(builder.iconPath);
        setIconFramePath(builder.iconFramePath);
        // This goes through setTime, so building without calling time(...) leaves 0 and prints the
        // stack trace from setTime.
        setTime(builder.time);
        setChatGroupId(builder.chatGroupId);
        setSelect(builder.isSelect);
        setChannelId(builder.channelId);
        setUnread(builder.unread);
        setAt(builder.isAt);
        setAtName(builder.atName);
        setChannelType(builder.channelType);
        setGroupInfoEntity(builder.groupInfoEntity);
        setPlayerInfoEntity(builder.playerInfoEntity);
        setAtMsgId(builder.atMsgId);
        setRoomId(builder.roomId);
        setGroupWeights(builder.groupWeights);
        setTop(builder.isTop);
        setCreateUserId(builder.createUserId);
        setExistLocal(builder.existLocal);
        setIconID(builder.iconID);
        setIconFrameID(builder.iconFrameID);
        setNewCreate(builder.isNewCreate);
        setNotDisturb(builder.isNotDisturb);
        setServiceId(builder.serviceId);
    }

    /**
     * Rebuilds an entry from a Parcel filled by writeToParcel. Reads must follow the exact order
     * and types of the writes, because a Parcel carries no field names. Only the fields read here
     * cross the Parcel. Every other field, such as remarkName, isTop or serviceId, keeps its Java
     * default in the copy.
     */
    protected ChatGroupEntity(Parcel in) {
        name = in.readString();
        newMessage = in.readString();
        newMsgType = in.readInt();
        iconPath = in.readString();
        time = in.readLong();
        chatGroupId = in.readLong();
        isSelect = in.readByte() != 0;
        channelId = in.readInt();
        unread = in.readInt();
        roomId = in.readInt();
        int tmpChannelType = in.readInt();
        // -1 marks a null channel type. Any other value is an ordinal, so both ends must use the
        // same ChannelType declaration order. A value outside 0..values().length-1 throws
        // ArrayIndexOutOfBoundsException.
        channelType = tmpChannelType == -1 ? null : ChatMsgProto.ChatMsg.ChannelType.values()[tmpChannelType];
        // Each nested entity is loaded with its own class loader. A null that writeToParcel wrote
        // comes back as null.
        groupInfoEntity = in.readParcelable(GroupInfoEntity.class.getClassLoader());
        playerInfoEntity = in.readParcelable(PlayerInfoEntity.class.getClassLoader());
    }

    public long getAtMsgId() {
        return atMsgId;
    }

    public void setAtMsgId(long atMsgId) {
        this.atMsgId = atMsgId;
    }

    public String getAtName() {
        return atName;
    }

    public void setAtName(String atName) {
        this.atName = atName;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public ChatMsgProto.ChatMsg.ChannelType getChannelType() {
        return channelType;
    }

    public void setChannelType(ChatMsgProto.ChatMsg.ChannelType channelType) {
        this.channelType = channelType;
    }

    public long getChatGroupId() {
        return chatGroupId;
    }

    public void setChatGroupId(long chatGroupId) {
        this.chatGroupId = chatGroupId;
    }

    public long getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(long createUserId) {
        this.createUserId = createUserId;
    }

    public GroupInfoEntity getGroupInfoEntity() {
        return groupInfoEntity;
    }

    public void setGroupInfoEntity(GroupInfoEntity groupInfoEntity) {
        this.groupInfoEntity = groupInfoEntity;
    }

    public int getGroupWeights() {
        return groupWeights;
    }

    public void setGroupWeights(int groupWeights) {
        this.groupWeights = groupWeights;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getIconFramePath() {
        return iconFramePath;
    }

    public void setIconFramePath(String iconFramePath) {
        this.iconFramePath = iconFramePath;
    }

    public int getIconID() {
        return iconID;
    }

    public void setIconID(int iconID) {
        this.iconID = iconID;
    }

    public int getIconFrameID() {
        return iconFrameID;
    }

    public void setIconFrameID(int iconFrameID) {
        this.iconFrameID = iconFrameID;
    }

    public boolean isNewCreate() {
        return isNewCreate;
    }

    public void setNewCreate(boolean newCreate) {
        isNewCreate = newCreate;
    }

    public boolean isNotDisturb() {
        return isNotDisturb;
    }

    public void setNotDisturb(boolean notDisturb) {
        isNotDisturb = notDisturb;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PlayerInfoEntity getPlayerInfoEntity() {
        return playerInfoEntity;
    }

    public void setPlayerInfoEntity(PlayerInfoEntity playerInfoEntity) {
        this.playerInfoEntity = playerInfoEntity;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public long getServiceId() {
        return serviceId;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        // A time of 0 is not rejected. It still gets stored, after a stack trace is printed to
        // show where it came from.
        if (time == 0) {
            PrintUtils.printStackTrace(getClass().getName());
        }
        this.time = time;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public boolean isAt() {
        return isAt;
    }

    public void setAt(boolean at) {
        isAt = at;
    }

    public boolean isExistLocal() {
        return existLocal;
    }

    public void setExistLocal(boolean existLocal) {
        this.existLocal = existLocal;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public String getNewMessage() {
        return newMessage;
    }

    public void setNewMessage(String newMessage) {
        this.newMessage = newMessage;
    }

    public int getNewMsgType() {
        return newMsgType;
    }

    public void setNewMsgType(int newMsgType) {
        this.newMsgType = newMsgType;
    }

    /**
     * 0 means the parcelled form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ChatGroupEntity chatGroupEntity = (ChatGroupEntity) o;
        // Only time, the select flag, name, last message, icon paths, channel type and the two
        // nested entities are compared. Two entries that differ only in chatGroupId, unread,
        // roomId or other fields compare equal.
        return time == chatGroupEntity.time &&
                isSelect == chatGroupEntity.isSelect &&
                Objects.equals(name, chatGroupEntity.name) &&
                Objects.equals(newMessage, chatGroupEntity.newMessage) &&
                Objects.equals(iconPath, chatGroupEntity.iconPath) &&
                Objects.equals(iconFramePath, chatGroupEntity.iconFramePath) &&
                channelType == chatGroupEntity.channelType &&
                Objects.equals(groupInfoEntity, chatGroupEntity.groupInfoEntity) &&
                Objects.equals(playerInfoEntity, chatGroupEntity.playerInfoEntity);
    }

    @Override
    public String toString() {
        return "ChatGroupEntity{" +
                "name='" + name + '\'' +
                ", remarkName='" + remarkName + '\'' +
                ", newMessage='" + newMessage + '\'' +
                ", newMsgType=" + newMsgType +
                ", iconPath='" + iconPath + '\'' +
                ", iconFramePath='" + iconFramePath + '\'' +
                ", iconID=" + iconID +
                ", iconFrameID=" + iconFrameID +
                ", time=" + time +
                ", chatGroupId=" + chatGroupId +
                ", isSelect=" + isSelect +
                ", channelId=" + channelId +
                ", unread=" + unread +
                ", isAt=" + isAt +
                ", atMsgId=" + atMsgId +
                ", atName='" + atName + '\'' +
                ", roomId=" + roomId +
                ", isTop=" + isTop +
                ", groupWeights=" + groupWeights +
                ", createUserId=" + createUserId +
                ", existLocal=" + existLocal +
                ", isNewCreate=" + isNewCreate +
                ", isNotDisturb=" + isNotDisturb +
                ", channelType=" + channelType +
                ", groupInfoEntity=" + groupInfoEntity +
                ", playerInfoEntity=" + playerInfoEntity +
                '}';
    }

    /**
     * The write order here and the read order in the Parcel constructor must stay identical.
     * Adding a field means adding it at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(newMessage);
        dest.writeInt(newMsgType);
        dest.writeString(iconPath);
        dest.writeLong(time);
        dest.writeLong(chatGroupId);
        // The boolean goes out as one byte, 1 or 0, and is read back as "not 0".
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeInt(channelId);
        dest.writeInt(unread);
        dest.writeInt(roomId);
        // The channel type is stored as its ordinal, with -1 for null. Reordering or inserting
        // constants in ChannelType changes which constant an existing ordinal maps to.
        dest.writeInt(channelType == null ? -1 : channelType.ordinal());
        dest.writeParcelable(groupInfoEntity, flags);
        dest.writeParcelable(playerInfoEntity, flags);
    }

    /**
     * Fluent builder. Each setter returns the same builder, and any field not set keeps its Java
     * default: null, 0 or false.
     */
    public static final class Builder {
        private String name;
        private String remarkName;
        private String newMessage;
        private int newMsgType;
        private String iconPath;
        private String iconFramePath;
        private int iconID;
        private int iconFrameID;
        private long time;
        private long chatGroupId;
        private boolean isSelect;
        private int channelId;
        private int unread;
        private boolean isAt;
        private long atMsgId;
        private String atName;
        private int roomId;
        private boolean isTop;
        private int groupWeights;
        private long createUserId;
        private boolean existLocal;
        private boolean isNewCreate;
        private boolean isNotDisturb;
        private ChatMsgProto.ChatMsg.ChannelType channelType;
        private GroupInfoEntity groupInfoEntity;
        private PlayerInfoEntity playerInfoEntity;
        private long serviceId;

        public Builder() {
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder remarkName(String remarkName) {
            this.remarkName = remarkName;
            return this;
        }

        public Builder newMessage(String newMessage) {
            this.newMessage = newMessage;
            return this;
        }

        public Builder newMsgType(int newMsgType) {
            this.newMsgType = newMsgType;
            return this;
        }

        public Builder iconPath(String iconPath) {
            this.iconPath = iconPath;
            return this;
        }

        public Builder iconFramePath(String iconFramePath) {
            this.iconFramePath = iconFramePath;
            return this;
        }

        public Builder iconID(int iconID) {
            this.iconID = iconID;
            return this;
        }

        public Builder iconFrameID(int iconFrameID) {
            this.iconFrameID = iconFrameID;
            return this;
        }

        public Builder time(long time) {
            this.time = time;
            return this;
        }

        public Builder chatGroupId(long chatGroupId) {
            this.chatGroupId = chatGroupId;
            return this;
        }

        public Builder isSelect(boolean isSelect) {
            this.isSelect = isSelect;
            return this;
        }

        public Builder channelId(int channelId) {
            this.channelId = channelId;
            return this;
        }

        public Builder unread(int unread) {
            this.unread = unread;
            return this;
        }

        public Builder isAt(boolean isAt) {
            this.isAt = isAt;
            return this;
        }

        public Builder atMsgId(long atMsgId) {
            this.atMsgId = atMsgId;
            return this;
        }

        public Builder atName(String atName) {
            this.atName = atName;
            return this;
        }

        public Builder roomId(int roomId) {
            this.roomId = roomId;
            return this;
        }

        public Builder isTop(boolean isTop) {
            this.isTop = isTop;
            return this;
        }

        public Builder groupWeights(int groupWeights) {
            this.groupWeights = groupWeights;
            return this;
        }

        public Builder createUserId(long createUserId) {
            this.createUserId = createUserId;
            return this;
        }

        public Builder existLocal(boolean existLocal) {
            this.existLocal = existLocal;
            return this;
        }

        public Builder isNewCreate(boolean isNewCreate) {
            this.isNewCreate = isNewCreate;
            return this;
        }

        public Builder isNotDisturb(boolean isNotDisturb) {
            this.isNotDisturb = isNotDisturb;
            return this;
        }

        public Builder channelType(ChatMsgProto.ChatMsg.ChannelType channelType) {
            this.channelType = channelType;
            return this;
        }

        public Builder groupInfoEntity(GroupInfoEntity groupInfoEntity) {
            this.groupInfoEntity = groupInfoEntity;
            return this;
        }

        public Builder playerInfoEntity(PlayerInfoEntity playerInfoEntity) {
            this.playerInfoEntity = playerInfoEntity;
            return this;
        }

        public Builder serviceId(long serviceId) {
            this.serviceId = serviceId;
            return this;
        }

        /**
         * Each call creates a new entity from the current builder values. The builder can be
         * changed and built again.
         */
        public ChatGroupEntity build() {
            return new ChatGroupEntity(this);
        }
    }

    /**
     * 只能生成当前频道类型的消息
     *
     * @return 消息Builder
     */
    public ChatMsgEntity.Builder toChatMsgEntityBuilder() {
        // The channel type is copied even when it is null. The receiver is set only for
        // CHANNEL_GROUP and CHANNEL_PRIVATE. Any other type yields a builder with no receiver.
        ChatMsgEntity.Builder builder = new ChatMsgEntity.Builder().channel_type(getChannelType());
        if (getChannelType() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_GROUP) {
            GroupInfoEntity groupInfoEntity = getGroupInfoEntity();
            // With no group info attached, no receiver is set and the builder keeps its own
            // default.
            if (groupInfoEntity != null) {
                builder.receiver(groupInfoEntity.getGroupId());
            }
        } else if (getChannelType() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_PRIVATE) {
            PlayerInfoEntity playerInfoEntity = getPlayerInfoEntity();
            // With no player info attached, no receiver is set and the builder keeps its own
            // default.
            if (playerInfoEntity != null) {
                builder.receiver(playerInfoEntity.getPlayerId());
            }
        }
        // The channel id is copied for every channel type, including those that get no receiver.
        builder.channelId(getChannelId());
        return builder;
    }
}
