package com.solvevex.chatmjlibrary.data.database.chat;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 混合数据
 */
@Entity(tableName = "data_mixed")
public class DataMixed {
    /**
     * 混合数据id.
     */
    @ColumnInfo(name = "mixed_id")
    @PrimaryKey(autoGenerate = true)
    public long mixedId;
    /**
     * 混合数据内容.
     */
    @ColumnInfo(name = "mixed_content")
    public String mixedContent;

    public DataMixed() {
    }

    private DataMixed(Builder builder) {
        mixedId = builder.mixedId;
        mixedContent = builder.mixedContent;
    }

    @Override
    public String toString() {
        return "DataMixed{" +
                "mixedId=" + mixedId +
                ", mixedContent='" + mixedContent + '\'' +
                '}';
    }

    /**
     * An unset mixedId remains 0, which Room's autoGenerate key treats as absent on insert, so
     * SQLite assigns the next id.
     */
    public static final class Builder {
        private long mixedId;
        private String mixedContent;


        public Builder() {
        }


        public Builder mixedId(long val) {
            mixedId = val;
            return this;
        }

        public Builder mixedContent(String val) {
            mixedContent = val;
            return this;
        }

        public DataMixed build() {
            return new DataMixed(this);
        }
    }
}
