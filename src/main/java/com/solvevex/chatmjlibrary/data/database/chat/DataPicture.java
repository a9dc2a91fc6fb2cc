/*
 * Holds a picture message's image and thumbnail sizes and their remote URLs. It is embedded in
 * data_chat_msg and also declared as its own data_picture table.
 */
package com.solvevex.chatmjlibrary.data.database.chat;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 图片消息 (embedded in data_chat_msg).
 */
@Entity(tableName = "data_picture")
public class DataPicture {
    /**
     * Inside data_chat_msg this is only a plain column; it acts as the key only in the
     * data_picture table.
     */
    @ColumnInfo(name = "picture_id")
    @PrimaryKey(autoGenerate = true)
    public long pictureId;
    @ColumnInfo(name = "image_size")
    public int image_size;
    @ColumnInfo(name = "thumbnail_size")
    public int thumbnail_size;
    @ColumnInfo(name = "image_remote_url")
    public String image_remote_url;
    @ColumnInfo(name = "humbnail_remote_url")
    public String humbnail_remote_url;

    public DataPicture() {
    }

    @Override
    public String toString() {
        return "DataPicture{" +
                "pictureId=" + pictureId +
                ", image_size=" + image_size +
                ", image_remote_url='" + image_remote_url + '\'' +
                '}';
    }
}
