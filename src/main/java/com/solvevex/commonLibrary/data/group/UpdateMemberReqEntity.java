package com.solvevex.commonLibrary.data.group;

import com.evvevia.entity.GroupProto;
import com.solvevex.commonLibrary.data.EntityProtobufRelated;

import java.util.List;

public class UpdateMemberReqEntity implements EntityProtobufRelated<UpdateMemberReqEntity, GroupProto.UpdateMemberReq> {
    private long groupId;
    private long admin;
    /**
     * Kept as the raw enum number rather than the protobuf enum type and passed through
     * setMemberOperateTypeValue, so any int is accepted and sent as that number.
     */
    private int memberOperateType;
    /**
     * Shared by reference with whoever supplied it. A null list or a null element makes
     * addAllMembers throw NullPointerException, while an empty list sends no members.
     */
    private List<Long> members;

    @Override
    public GroupProto.UpdateMemberReq entityToPb(UpdateMemberReqEntity updateMemberReqEntity) {
        // Ids that were never set stay 0 and are sent that way.
        return GroupProto.UpdateMemberReq.newBuilder()
                .setGroupId(updateMemberReqEntity.getGroupId())
                .setAdmin(updateMemberReqEntity.getAdmin())
                .setMemberOperateTypeValue(updateMemberReqEntity.getMemberOperateType())
                .addAllMembers(updateMemberReqEntity.getMembers())
                .build();
    }

    public long getAdmin() {
        return admin;
    }

    public long getGroupId() {
        return groupId;
    }

    public int getMemberOperateType() {
        return memberOperateType;
    }

    public List<Long> getMembers() {
        return members;
    }

    @Override
    public UpdateMemberReqEntity pbToEntity(GroupProto.UpdateMemberReq updateMemberReq) {
        return null;
    }

    public void setAdmin(long admin) {
        this.admin = admin;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setMemberOperateType(int memberOperateType) {
        this.memberOperateType = memberOperateType;
    }

    public void setMembers(List<Long> members) {
        this.members = members;
    }

    @Override
    public String toString() {
        return "UpdateMemberReqEntity{" +
                "groupId=" + groupId +
                ", admin=" + admin +
                ", memberOperateType=" + memberOperateType +
                ", members=" + members +
                '}';
    }

    public static final class Builder {
        private long groupId;
        private long admin;
        private int memberOperateType;
        private List<Long> members;

        public static Builder anUpdateMemberReqEntity() {
            return new Builder();
        }

        /**
         * Copies the four builder values into a new entity on every call, so one builder can
         * produce several requests, all sharing the same members list.
         */
        public UpdateMemberReqEntity build() {
            UpdateMemberReqEntity updateMemberReqEntity = new UpdateMemberReqEntity();
            updateMemberReqEntity.setGroupId(groupId);
            updateMemberReqEntity.setAdmin(admin);
            updateMemberReqEntity.setMemberOperateType(memberOperateType);
            updateMemberReqEntity.setMembers(members);
            return updateMemberReqEntity;
        }

        public Builder withAdmin(long admin) {
            this.admin = admin;
            return this;
        }

        public Builder withGroupId(long groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder withMemberOperateType(int memberOperateType) {
            this.memberOperateType = memberOperateType;
            return this;
        }

        public Builder withMembers(List<Long> members) {
            this.members = members;
            return this;
        }
    }
}
