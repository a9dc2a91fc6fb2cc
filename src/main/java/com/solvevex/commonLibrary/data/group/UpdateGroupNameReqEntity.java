package com.solvevex.commonLibrary.data.group;

import com.evvevia.entity.GroupProto;
import com.solvevex.commonLibrary.data.EntityProtobufRelated;

public class UpdateGroupNameReqEntity implements EntityProtobufRelated<UpdateGroupNameReqEntity, GroupProto.UpdateGroupNameReq> {
    private long groupId;
    /**
     * Must be set before entityToPb, because the protobuf setter throws NullPointerException on
     * null; an empty string is sent unchanged.
     */
    private String newGroupName;

    @Override
    public GroupProto.UpdateGroupNameReq entityToPb(UpdateGroupNameReqEntity updateGroupNameReqEntity) {
        // An unset group id goes out as 0.
        return GroupProto.UpdateGroupNameReq.newBuilder()
                .setGroupId(updateGroupNameReqEntity.getGroupId())
                .setNewGroupName(updateGroupNameReqEntity.getNewGroupName())
                .build();
    }

    public long getGroupId() {
        return groupId;
    }

    public String getNewGroupName() {
        return newGroupName;
    }

    @Override
    public UpdateGroupNameReqEntity pbToEntity(GroupProto.UpdateGroupNameReq updateGroupNameReq) {
        return null;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setNewGroupName(String newGroupName) {
        this.newGroupName = newGroupName;
    }

    @Override
    public String toString() {
        return "UpdateGroupNameReqEntity{" +
                "groupId=" + groupId +
                ", newGroupName='" + newGroupName + '\'' +
                '}';
    }

    public static final class Builder {
        private long groupId;
        private String newGroupName;

        public static Builder anUpdateGroupNameReqEntity() {
            return new Builder();
        }

        /**
         * Creates a new entity on each call; fields never set on the builder arrive as 0 and null.
         */
        public UpdateGroupNameReqEntity build() {
            UpdateGroupNameReqEntity updateGroupNameReqEntity = new UpdateGroupNameReqEntity();
            updateGroupNameReqEntity.setGroupId(groupId);
            updateGroupNameReqEntity.setNewGroupName(newGroupName);
            return updateGroupNameReqEntity;
        }

        public Builder withGroupId(long groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder withNewGroupName(String newGroupName) {
            this.newGroupName = newGroupName;
            return this;
        }
    }
}
