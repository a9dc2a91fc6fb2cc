package com.solvevex.chatmjlibrary.data.database.chat;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Gif
 */
@Entity(tableName = "data_gif")
public class DataGif {
    /**
     * GifId.
     */
    @ColumnInfo(name = "gif_id")
    @PrimaryKey(autoGenerate = true)
    public long gifId;
    /**
     * GifName.
     */
    @ColumnInfo(name = "gif_name")
    public String gifName;

    public DataGif() {
    }

    private DataGif(Builder builder) {
        gifId = builder.gifId;
        gifName = builder.gifName;
    }

    @Override
    public String toString() {
        return "DataGif{" +
                "gifId=" + gifId +
                ", gifName='" + gifName + '\'' +
                '}';
    }

    /**
     * An unset gifId stays 0, so an inserted row gets a freshly generated key.
     */
    public static final class Builder {
        private long gifId;
        private String gifName;


        public Builder() {
        }


        public Builder gifId(long val) {
            gifId = val;
            return this;
        }

        public Builder gifName(String val) {
            gifName = val;
            return this;
        }

        public DataGif build() {
            return new DataGif(this);
        }
    }
}
