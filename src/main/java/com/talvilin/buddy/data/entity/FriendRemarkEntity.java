/*
 * Carries a request to set a note on a friend, made of a friend id and the note text. It converts
 * to and from the UpdateFriendRemarkReq protobuf message. It also implements Android Parcelable,
 * so it can be passed between components in a Parcel. The nested Builder and pbToEntity both
 * produce new instances through the setters.
 */
package com.talvilin.buddy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvevia.entity.FriendProto;

/**
 * 好友备注请求
 */
public class FriendRemarkEntity implements EntityProtobufRelated<FriendRemarkEntity, FriendProto.UpdateFriendRemarkReq>, Parcelable {

    /**
     * 好友id
     */
    private long friendId;
    /**
     * 备注
     */
    private String remark;

    public FriendRemarkEntity() {

    }

    /**
     * Reads friendId and then remark, the exact order writeToParcel writes them; swapping either
     * side would misread the stream.
     */
    protected FriendRemarkEntity(Parcel in) {
        this.friendId = in.readLong();
        this.remark = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel; newArray only
     * allocates, leaving every slot null.
     */
    public static final Creator<FriendRemarkEntity> CREATOR = new Creator<FriendRemarkEntity>() {
        @Override
        public FriendRemarkEntity createFromParcel(Parcel in) {
            return new FriendRemarkEntity(in);
        }

        @Override
        public FriendRemarkEntity[] newArray(int size) {
            return new FriendRemarkEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the object writes only a long and a string, no file descriptors.
        return 0;
    }

    @Override
    public FriendProto.UpdateFriendRemarkReq entityToPb(FriendRemarkEntity entity) {
        FriendProto.UpdateFriendRemarkReq.Builder builder = FriendProto.UpdateFriendRemarkReq.newBuilder();
        return builder
                .setFriendId(entity.friendId)
                .setRemark(entity.remark)
                .build();
    }

    public long getFriendId() {
        return friendId;
    }

    public String getRemark() {
        return remark;
    }

    @Override
    public FriendRemarkEntity pbToEntity(FriendProto.UpdateFriendRemarkReq pbEntity) {
        return new Builder()
                .friendId(pbEntity.getFriendId())
                .remark(pbEntity.getRemark())
                .build();
    }

    public void setFriendId(long friendId) {
        this.friendId = friendId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        return "FriendRemarkReqEntity{" +
                "friendId=" + friendId +
                ", remark='" + remark + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Long first, then the string, which Parcel accepts as null; this order must match the
        // Parcel constructor.
        dest.writeLong(this.friendId);
        dest.writeString(this.remark);
    }

    public static final class Builder {
        private long friendId;
        private String remark;

        /**
         * Copies both fields into a new entity through the setters; fields not set stay 0 and
         * null.
         */
        public FriendRemarkEntity build() {
            FriendRemarkEntity friendRemarkReqEntity = new FriendRemarkEntity();
            friendRemarkReqEntity.setFriendId(this.friendId);
            friendRemarkReqEntity.setRemark(this.remark);
            return friendRemarkReqEntity;
        }

        public Builder friendId(long friendId) {
            this.friendId = friendId;
            return this;
        }

        public Builder remark(String remark) {
            this.remark = remark;
            return this;
        }
    }
}
