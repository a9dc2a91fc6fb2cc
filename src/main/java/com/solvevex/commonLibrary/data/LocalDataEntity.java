package com.solvevex.commonLibrary.data;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.util.Arrays;

@Entity(tableName = "local_data",indices = {@Index(value = "uid")})
public class LocalDataEntity {
    // Update and replace match rows by this value, so it must be set from a row read back before
    // calling update.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "uid")
    public int uid;

    @ColumnInfo(name = "cache_key")
    public String cacheKey;

    @ColumnInfo(name = "cache_type")
    public String cacheType;


    //用于筛选
    @ColumnInfo(name = "cache_tag")
    public String cacheTag;


    @ColumnInfo(name = "json_data")
    public String jsonData;

    @ColumnInfo(name = "byte_data")
    public byte[] byteData;

    // getLocalDataLast orders by this value, so the largest time counts as the latest row.
    @ColumnInfo(name = "time")
    public long time;

    public LocalDataEntity() {

    }
    // Copies each Builder field by assignment, so the byte array is shared with the Builder, not
    // duplicated.
    private LocalDataEntity(Builder builder) {
        this.uid = builder.uid;
        this.cacheKey = builder.cacheKey;
        this.cacheType = builder.cacheType;
        this.cacheTag = builder.cacheTag;
        this.jsonData = builder.jsonData;
        this.byteData = builder.byteData;
        this.time = builder.time;
    }


    // Fields left unset keep Java defaults: uid 0 (a new row on insert), time 0 and null
    // references.
    public static final class Builder {
        private int uid;
        private String cacheKey;
        private String cacheType;
        private String cacheTag;
        private String jsonData;
        private byte[] byteData;
        private long time;


        public Builder() {
        }

        public Builder uid(int uid) {
            this.uid = uid;
            return this;
        }

        public Builder cacheKey(String cacheKey) {
            this.cacheKey = cacheKey;
            return this;
        }

        public Builder cacheType(String cacheType) {
            this.cacheType = cacheType;
            return this;
        }

        public Builder cacheTag(String cacheTag) {
            this.cacheTag = cacheTag;
            return this;
        }

        public Builder jsonData(String jsonData) {
            this.jsonData = jsonData;
            return this;
        }

        public Builder byteData(byte[] byteData) {
            this.byteData = byteData;
            return this;
        }

        public Builder time(long time) {
            this.time = time;
            return this;
        }
        public LocalDataEntity build() {
            return new LocalDataEntity(this);
        }
    }


    @NonNull
    @Override
    public String toString() {
        // Arrays.toString prints the byte contents element by element, or "null" when absent.
        return "LocalDataEntity{" +
                "uid=" + uid +
                ", cacheKey='" + cacheKey + '\'' +
                ", cacheType='" + cacheType + '\'' +
                ", cacheTag='" + cacheTag + '\'' +
                ", jsonData='" + jsonData + '\'' +
                ", byteData=" + Arrays.toString(byteData) +
                ", time=" + time +
                '}';
    }
}
