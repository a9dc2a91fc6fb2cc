/*
 * Describes a chat picture: its size, its thumbnail size, and remote addresses for the full image
 * and the thumbnail. It also holds device-side state: a local path and flags for being local and
 * being uploaded. Only the two sizes and two addresses travel through the ChatMsg.Picture protobuf
 * conversions, while all seven fields travel through Android Parcels. Instances come from the
 * Builder, the Parcel constructor or pbToEntity, as there is no public constructor.
 */
package com.solvevex.chatmjlibrary.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvevia.entity.ChatMsgProto;
import com.solvevex.commonLibrary.data.EntityProtobufRelated;

/**
 * 图片 Entity
 */
public class PictureEntity implements Parcelable, EntityProtobufRelated<PictureEntity, ChatMsgProto.ChatMsg.Picture> {

    /**
     * 图片大小
     */
    private int size;
    /**
     * 缩略图大小
     */
    private int thumbnail_size;
    /**
     * 图片存储地址
     */
    private String image_remote_url;
    /**
     * 图片缩略图存储地址
     */
    private String humbnail_remote_url;
    /**
     * 本地路径
     */
    private String localPath;
    /**
     * 是否本地
     */
    private boolean isLocal = false;
    /**
     * 是否上传
     */
    private boolean isUpload = false;

    /**
     * Reads fields in exactly the order writeToParcel writes them: two ints, three strings, then
     * two bytes. Any change to one method must be mirrored in the other, or values land in the
     * wrong fields. Each flag byte reads as true when it is non-zero.
     */
    protected PictureEntity(Parcel in) {
        size = in.readInt();
        thumbnail_size = in.readInt();
        image_remote_url = in.readString();
        humbnail_remote_url = in.readString();
        localPath = in.readString();
        isLocal = in.readByte() != 0;
        isUpload = in.readByte() != 0;
    }

    /**
     * Copies every builder value. localPath is assigned directly rather than through setLocalPath,
     * which has the same effect since that setter only stores the value.
     */
    private PictureEntity(Builder builder) {
        setSize(builder.size);
        setThumbnail_size(builder.thumbnail_size);
        setImage_remote_url(builder.image_remote_url);
        setHumbnail_remote_url(builder.humbnail_remote_url);
        this.localPath = builder.localPath;
        setLocal(builder.isLocal);
        setUpload(builder.isUpload);
    }

    public static final Creator<PictureEntity> CREATOR = new Creator<PictureEntity>() {
        @Override
        public PictureEntity createFromParcel(Parcel in) {
            return new PictureEntity(in);
        }

        @Override
        public PictureEntity[] newArray(int size) {
            return new PictureEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builds from the argument only, so localPath, isLocal and isUpload are not sent. A null
     * address makes the generated protobuf setter throw NullPointerException, so both URLs need
     * values before conversion.
     */
    @Override
    public ChatMsgProto.ChatMsg.Picture entityToPb(PictureEntity pictureEntity) {
        return ChatMsgProto.ChatMsg.Picture.newBuilder()
                .setHumbnailRemoteUrl(pictureEntity.getHumbnail_remote_url())
                .setImageRemoteUrl(pictureEntity.getImage_remote_url())
                .setSize(pictureEntity.getSize())
                .setThumbnailSize(pictureEntity.getThumbnail_size())
                .build();
    }

    public String getHumbnail_remote_url() {
        return humbnail_remote_url;
    }

    public String getImage_remote_url() {
        return image_remote_url;
    }

    /**
     * 本地地址
     *
     * @return 本地地址
     */
    public String getLocalPath() {
        return localPath;
    }

    public int getSize() {
        return size;
    }

    /**
     * 返回缩略图的大小
     *
     * @return 缩略图的大小
     */
    public int getThumbnail_size() {
        return thumbnail_size;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public boolean isUpload() {
        return isUpload;
    }

    /**
     * Returns a new entity regardless of this instance. The three device-side fields are left at
     * null, false and false because the message does not carry them. A picture sent with size 2048
     * and thumbnail size 128 comes back with those sizes and isUpload false.
     */
    @Override
    public PictureEntity pbToEntity(ChatMsgProto.ChatMsg.Picture picture) {
        return new Builder()
                .humbnail_remote_url(picture.getHumbnailRemoteUrl())
                .image_remote_url(picture.getImageRemoteUrl())
                .size(picture.getSize())
                .thumbnail_size(picture.getThumbnailSize())
                .build();
    }

    /**
     * 设置缩略图的存储地址
     *
     * @param humbnail_remote_url 缩略图的存储地址
     */
    public void setHumbnail_remote_url(String humbnail_remote_url) {
        this.humbnail_remote_url = humbnail_remote_url;
    }

    /**
     * 设置图片的存储地址
     *
     * @param image_remote_url 图片的存储地址
     */
    public void setImage_remote_url(String image_remote_url) {
        this.image_remote_url = image_remote_url;
    }

    /**
     * 设置是否是本地地址
     *
     * @param local 是 or 否
     */
    public void setLocal(boolean local) {
        isLocal = local;
    }

    /**
     * 设置本地地址
     *
     * @param localPath 本地地址
     */
    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    /**
     * 设置图片的大小
     *
     * @param size 图片的大小
     */
    public void setSize(int size) {
        this.size = size;
    }

    /**
     * 设置缩略图的大小
     *
     * @param thumbnail_size 缩略图的大小
     */
    public void setThumbnail_size(int thumbnail_size) {
        this.thumbnail_size = thumbnail_size;
    }

    /**
     * 设置是否已上传
     *
     * @param upload 是or否
     */
    public void setUpload(boolean upload) {
        isUpload = upload;
    }

    @Override
    public String toString() {
        return "PictureEntity{" +
                "size=" + size +
                ", thumbnail_size=" + thumbnail_size +
                ", image_remote_url='" + image_remote_url + '\'' +
                ", humbnail_remote_url='" + humbnail_remote_url + '\'' +
                ", localPath='" + localPath + '\'' +
                ", isLocal=" + isLocal +
                ", isUpload=" + isUpload +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(size);
        dest.writeInt(thumbnail_size);
        dest.writeString(image_remote_url);
        dest.writeString(humbnail_remote_url);
        dest.writeString(localPath);
        // Flags are written as one byte each, 1 for true and 0 for false, matching the non-zero
        // test in the Parcel constructor.
        dest.writeByte((byte) (isLocal ? 1 : 0));
        dest.writeByte((byte) (isUpload ? 1 : 0));
    }

    /**
     * Unset builder fields keep Java defaults of 0, null and false, which build copies as they
     * are; each build call yields a separate entity.
     */
    public final static class Builder {
        private int size;
        private int thumbnail_size;
        private String image_remote_url;
        private String humbnail_remote_url;
        private String localPath;
        private boolean isLocal;
        private boolean isUpload;

        public Builder() {
        }

        public PictureEntity build() {
            return new PictureEntity(this);
        }

        public Builder humbnail_remote_url(String val) {
            humbnail_remote_url = val;
            return this;
        }

        public Builder image_remote_url(String val) {
            image_remote_url = val;
            return this;
        }

        public Builder isLocal(boolean val) {
            isLocal = val;
            return this;
        }

        public Builder isUpload(boolean val) {
            isUpload = val;
            return this;
        }

        public Builder localPath(String val) {
            localPath = val;
            return this;
        }

        public Builder size(int val) {
            size = val;
            return this;
        }

        public Builder thumbnail_size(int val) {
            thumbnail_size = val;
            return this;
        }
    }
}
