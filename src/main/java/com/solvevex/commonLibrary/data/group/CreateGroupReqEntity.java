/*
 * Holds the fields of a create-group request and turns them into a GroupProto.CreateGroupReq
 * protobuf message through entityToPb. Callers fill it either with the setters or with the nested
 * Builder, whose build() copies its six values into a new entity through those same setters.
 * entityToPb then reads them back through the getters of the entity passed in, never from this
 * instance's own fields, so any instance can convert another.
 */
package com.solvevex.commonLibrary.data.group;

import com.evvevia.entity.GroupProto;
import com.solvevex.commonLibrary.data.EntityProtobufRelated;

import java.util.List;

public class CreateGroupReqEntity implements EntityProtobufRelated<CreateGroupReqEntity, GroupProto.CreateGroupReq> {

    private int channelId;
    private long admin;
    private String name;
    private int iconId;
    private int frameId;
    /**
     * Stores the caller's list reference rather than a copy, so changes made to that list later
     * show up in the next entityToPb call.
     */
    private List<Long> members;

    @Override
    public GroupProto.CreateGroupReq entityToPb(CreateGroupReqEntity createGroupReqEntity) {
        // Protobuf builders reject null, so a null name, a null members list or a null element in
        // it makes this call throw NullPointerException. Unset ints and an unset admin id are sent
        // as 0.
        return GroupProto.CreateGroupReq.newBuilder()
                .setChannelId(createGroupReqEntity.getChannelId())
                .setAdmin(createGroupReqEntity.getAdmin())
                .setName(createGroupReqEntity.getName())
                .setIconId(createGroupReqEntity.getIconId())
                .setFrameId(createGroupReqEntity.getFrameId())
                .addAllMembers(createGroupReqEntity.getMembers())
                .build();
    }

    public long getAdmin() {
        return admin;
    }

    public int getChannelId() {
        return channelId;
    }

    public int getFrameId() {
        return frameId;
    }

    public int getIconId() {
        return iconId;
    }

    public List<Long> getMembers() {
        return members;
    }

    public String getName() {
        return name;
    }

    @Override
    public CreateGroupReqEntity pbToEntity(GroupProto.CreateGroupReq createGroupReq) {
        return null;
    }

    public void setAdmin(long admin) {
        this.admin = admin;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setFrameId(int frameId) {
        this.frameId = frameId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setMembers(List<Long> members) {
        this.members = members;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "CreateGroupReqEntity{" +
                "channelId=" + channelId +
                ", admin=" + admin +
                ", name='" + name + '\'' +
                ", iconId=" + iconId +
                ", frameId=" + frameId +
                ", members=" + members +
                '}';
    }

    /**
     * Fields never given a value reach the entity as 0 for the numbers and null for name and
     * members; both nulls then fail in entityToPb.
     */
    public static final class Builder {
        private int channelId;
        private long admin;
        private String name;
        private int iconId;
        private int frameId;
        private List<Long> members;

        public static Builder aCreateGroupReqEntity() {
            return new Builder();
        }

        /**
         * Each call creates a fresh entity, so one builder can produce several requests, and all
         * of them share the same members list reference.
         */
        public CreateGroupReqEntity build() {
            CreateGroupReqEntity createGroupReqEntity = new CreateGroupReqEntity();
            createGroupReqEntity.setChannelId(channelId);
            createGroupReqEntity.setAdmin(admin);
            createGroupReqEntity.setName(name);
            createGroupReqEntity.setIconId(iconId);
            createGroupReqEntity.setFrameId(frameId);
            createGroupReqEntity.setMembers(members);
            return createGroupReqEntity;
        }

        public Builder withAdmin(long admin) {
            this.admin = admin;
            return this;
        }

        public Builder withChannelId(int channelId) {
            this.channelId = channelId;
            return this;
        }

        public Builder withFrameId(int frameId) {
            this.frameId = frameId;
            return this;
        }

        public Builder withIconId(int iconId) {
            this.iconId = iconId;
            return this;
        }

        public Builder withMembers(List<Long> members) {
            this.members = members;
            return this;
        }

        public Builder withName(String name) {
            this.name = name;
            return this;
        }
    }
}
