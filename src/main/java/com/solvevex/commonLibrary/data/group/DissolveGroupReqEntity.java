package com.solvevex.commonLibrary.data.group;

import com.evvevia.entity.GroupProto;
import com.solvevex.commonLibrary.data.EntityProtobufRelated;

public class DissolveGroupReqEntity implements EntityProtobufRelated<DissolveGroupReqEntity, GroupProto.DissolveGroupReq> {


    /**
     * Stays 0 unless the setter or the builder sets it, and 0 is then sent as is.
     */
    private long groupId;

    @Override
    public GroupProto.DissolveGroupReq entityToPb(DissolveGroupReqEntity dissolveGroupReqEntity) {
        return GroupProto.DissolveGroupReq.newBuilder()
                .setGroupId(dissolveGroupReqEntity.getGroupId())
                .build();
    }

    public long getGroupId() {
        return groupId;
    }

    @Override
    public DissolveGroupReqEntity pbToEntity(GroupProto.DissolveGroupReq dissolveGroupReq) {
        return null;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    @Override
    public String toString() {
        return "DissolveGroupReqEntity{" +
                "groupId=" + groupId +
                '}';
    }

    public static final class Builder {
        private long groupId;

        public static Builder aDissolveGroupReqEntity() {
            return new Builder();
        }

        /**
         * Makes a new entity on every call and copies the builder's id into it through the setter.
         */
        public DissolveGroupReqEntity build() {
            DissolveGroupReqEntity dissolveGroupReqEntity = new DissolveGroupReqEntity();
            dissolveGroupReqEntity.setGroupId(groupId);
            return dissolveGroupReqEntity;
        }

        public Builder withGroupId(long groupId) {
            this.groupId = groupId;
            return this;
        }
    }
}
