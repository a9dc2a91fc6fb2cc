/*
 * Turns a GroupProto.MemberUpdatePush message into a plain object holding the group ID, the
 * operation type number, the operator ID and the IDs of the affected members. pbToEntity gathers
 * the member IDs from the message's player info list and passes all four values through the
 * Builder, which copies them into a new entity with its setters.
 */
package com.solvevex.chatmjlibrary.data.entity;

import com.evvevia.entity.GroupProto;
import com.evvevia.entity.PlayerInfoProto;
import com.solvevex.commonLibrary.data.EntityProtobufRelated;

import java.util.ArrayList;
import java.util.List;

public class MemberUpdatePushEntity implements EntityProtobufRelated<MemberUpdatePushEntity, GroupProto.MemberUpdatePush> {

    /**
     * 群组ID
     */
    private long groupId;

    /**
     * 操作类型
     */
    private int operateType;

    /**
     * 人员变化对象
     */
    private List<Long> members;

    /**
     * 操作者ID
     */
    private long operatorId;

    public MemberUpdatePushEntity() {
    }

    @Override
    public GroupProto.MemberUpdatePush entityToPb(MemberUpdatePushEntity memberUpdatePushEntity) {
        return null;
    }

    public long getGroupId() {
        return groupId;
    }

    public List<Long> getMembers() {
        return members;
    }

    public int getOperateType() {
        return operateType;
    }

    public long getOperatorId() {
        return operatorId;
    }

    /**
     * Called on any instance, this method leaves that instance alone and returns a new one. Member
     * IDs keep the order of the message's player info list, and an empty list yields an empty, not
     * null, members list. For two entries with player IDs 7 and 9, the result holds [7, 9].
     */
    @Override
    public MemberUpdatePushEntity pbToEntity(GroupProto.MemberUpdatePush memberUpdatePush) {
        List<Long> longs = new ArrayList<>();
        for (PlayerInfoProto.PlayerInfo playerInfo : memberUpdatePush.getMemberInfoList()) {
            longs.add(playerInfo.getPlayerId());
        }
        // getOperateTypeValue passes the raw enum number, so a value with no matching enum
        // constant still arrives as its number instead of being mapped to an unrecognized
        // constant.
        return Builder.aMemberUpdatePushEntity()
                .withGroupId(memberUpdatePush.getGroupId())
                .withMembers(longs)
                .withOperateType(memberUpdatePush.getOperateTypeValue())
                .withOperatorId(memberUpdatePush.getOperatorId())
                .build();
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setMembers(List<Long> members) {
        this.members = members;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public void setOperatorId(long operatorId) {
        this.operatorId = operatorId;
    }

    @Override
    public String toString() {
        return "MemberUpdatePushEntity{" +
                "groupId=" + groupId +
                ", operateType=" + operateType +
                ", members=" + members +
                ", operatorId=" + operatorId +
                '}';
    }

    public final static class Builder {
        private long groupId;
        private int operateType;
        private List<Long> members;
        private long operatorId;

        public static Builder aMemberUpdatePushEntity() {
            return new Builder();
        }

        /**
         * Each build creates a fresh entity and sets all four fields, leaving unset ones at 0 or
         * null; the members list is shared by reference with whoever passed it to withMembers.
         */
        public MemberUpdatePushEntity build() {
            MemberUpdatePushEntity memberUpdatePushEntity = new MemberUpdatePushEntity();
            memberUpdatePushEntity.setGroupId(groupId);
            memberUpdatePushEntity.setOperateType(operateType);
            memberUpdatePushEntity.setMembers(members);
            memberUpdatePushEntity.setOperatorId(operatorId);
            return memberUpdatePushEntity;
        }

        public Builder withGroupId(long groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder withMembers(List<Long> members) {
            this.members = members;
            return this;
        }

        public Builder withOperateType(int operateType) {
            this.operateType = operateType;
            return this;
        }

        public Builder withOperatorId(long operatorId) {
            this.operatorId = operatorId;
            return this;
        }
    }
}
