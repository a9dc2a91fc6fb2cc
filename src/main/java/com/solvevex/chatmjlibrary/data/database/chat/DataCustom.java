/*
 * Room entity for the data_custom table, holding one free-form text value per auto-numbered row.
 * Rows come either from Room, through the public no-argument constructor and public fields, or
 * from the Builder, whose build() copies its two values through the private constructor.
 */
package com.solvevex.chatmjlibrary.data.database.chat;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 自定义数据
 */
@Entity(tableName = "data_custom")
public class DataCustom {
    /**
     * 自定义数据id.
     */
    @ColumnInfo(name = "custom_id")
    @PrimaryKey(autoGenerate = true)
    public long customId;
    /**
     * 自定义数据内容.
     */
    @ColumnInfo(name = "custom_content")
    public String customContent;

    public DataCustom() {
    }

    private DataCustom(Builder builder) {
        customId = builder.customId;
        customContent = builder.customContent;
    }

    @Override
    public String toString() {
        return "DataCustom{" +
                "customId=" + customId +
                ", customContent='" + customContent + '\'' +
                '}';
    }

    /**
     * Fluent builder whose unset customId stays 0, which Room's autoGenerate key treats as
     * unassigned on insert, so a new row id is allocated.
     */
    public static final class Builder {
        private long customId;
        private String customContent;


        public Builder() {
        }


        public Builder customId(long val) {
            customId = val;
            return this;
        }

        public Builder customContent(String val) {
            customContent = val;
            return this;
        }

        public DataCustom build() {
            return new DataCustom(this);
        }
    }
}
