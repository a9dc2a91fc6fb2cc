/*
 * Carries a friend-point operation request, made of an operation code and a player id, between
 * Android components as a Parcelable. The fields are public and also have getters and setters. The
 * nested Builder fills a new instance through the setters, leaving 0 for anything not set.
 */
package com.talvilin.buddy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PointOperateReqEntity implements Parcelable {

    /**
     * 好友积分操作
     */
    public int operateType;

    public long playerId;


    public PointOperateReqEntity() {
    }

    /**
     * Reads operateType before playerId to match writeToParcel; a mismatch would misread every
     * value after it.
     */
    protected PointOperateReqEntity(Parcel in) {
        this.operateType = in.readInt();
        this.playerId = in.readLong();
    }

    /**
     * Android finds this field by name when rebuilding from a Parcel; newArray returns an array
     * whose slots are all null.
     */
    public static final Creator<PointOperateReqEntity> CREATOR = new Creator<PointOperateReqEntity>() {
        @Override
        public PointOperateReqEntity createFromParcel(Parcel in) {
            return new PointOperateReqEntity(in);
        }

        @Override
        public PointOperateReqEntity[] newArray(int size) {
            return new PointOperateReqEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because only an int and a long are written, no file descriptors.
        return 0;
    }

    public int getOperateType() {
        return operateType;
    }

    public long getPlayerId() {
        return playerId;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public void setPlayerId(long playerId) {
        this.playerId = playerId;
    }

    @Override
    public String toString() {
        return "PointOperateReqEntity{" +
                "operateType=" + operateType +
                ", playerId=" + playerId +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Int first, then long; the Parcel constructor reads them back in this same order.
        dest.writeInt(this.operateType);
        dest.writeLong(this.playerId);
    }

    /**
     * Builder fields are public too, so they can be assigned directly as well as through the
     * chained methods.
     */
    public static final class Builder{
        public int operateType;
        public long playerId;

        public PointOperateReqEntity build() {
            PointOperateReqEntity pointOperateReqEntity = new PointOperateReqEntity();
            pointOperateReqEntity.setOperateType(this.operateType);
            pointOperateReqEntity.setPlayerId(this.playerId);
            return pointOperateReqEntity;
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
}
