/*
 * Carries a request for a friend operation on another player: an operation type and that player's
 * id. It is Parcelable, so the pair can be passed between Android components, and entityToPb turns
 * it into the FriendOperateReq protobuf for sending. The Builder and the setters are the ways to
 * fill it.
 */
package com.talvilin.buddy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvevia.entity.FriendProto;

public class FriendOperateReqEntity implements Parcelable, EntityProtobufRelated<FriendOperateReqEntity, FriendProto.FriendOperateReq>{
    /**操作类型*/
    public int operateType;
    /**对方的id*/
    public long playerId;

    public FriendOperateReqEntity(){

    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int is written before the long; the Parcel constructor must read them in this same
        // order, or both values come back wrong.
        dest.writeInt(this.operateType);
        dest.writeLong(this.playerId);
    }
    @Override
    public int describeContents() {
        // Returns 0 because nothing in the parcel is a file descriptor.
        return 0;
    }

    @Override
    public FriendProto.FriendOperateReq entityToPb(FriendOperateReqEntity friendOperateReqEntity) {
        // Converts the argument, not this. playerId becomes the protobuf sender field, and the raw
        // int operateType is set through setOperateTypeValue, so a number the enum does not define
        // still goes through.
        return FriendProto.FriendOperateReq.newBuilder()
                .setSender(friendOperateReqEntity.getPlayerId())
                .setOperateTypeValue(friendOperateReqEntity.getOperateType())
                .build();
    }

    public int getOperateType() {
        return operateType;
    }

    public long getPlayerId() {
        return playerId;
    }

    @Override
    public FriendOperateReqEntity pbToEntity(FriendProto.FriendOperateReq friendOperateReq) {
        return null;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public void setPlayerId(long playerId) {
        this.playerId = playerId;
    }

    @Override
    public String toString() {
        return "FriendOperateReqEntity{" +
                "operateType=" + operateType +
                ", playerId=" + playerId +
                '}';
    }

    /**
     * The public fields default to 0 until their setter is called.
     */
    public static final class Builder {
        public int operateType;
        public long playerId;

        public FriendOperateReqEntity build() {
            FriendOperateReqEntity friendOperateReqEntity = new FriendOperateReqEntity();
            friendOperateReqEntity.setOperateType(operateType);
            friendOperateReqEntity.setPlayerId(playerId);
            return friendOperateReqEntity;
        }

        public Builder operateType(int operateType) {
            this.operateType = operateType;
            return this;
        }

        public Builder playerId(long playerId) {
            this.playerId = playerId;
            return this;
        }
    }

    /**
     * Reads operateType, then playerId, matching the order in writeToParcel.
     */
    protected FriendOperateReqEntity(Parcel in) {
        this.operateType = in.readInt();
        this.playerId = in.readLong();
    }

    /**
     * The Parcelable contract requires this field so Android can rebuild the object from a Parcel;
     * newArray returns an array of nulls.
     */
    public static final Creator<FriendOperateReqEntity> CREATOR = new Creator<FriendOperateReqEntity>() {
        @Override
        public FriendOperateReqEntity createFromParcel(Parcel source) {
            return new FriendOperateReqEntity(source);
        }

        @Override
        public FriendOperateReqEntity[] newArray(int size) {
            return new FriendOperateReqEntity[size];
        }
    };
}
