/*
 * Room row for a cached player, with the two converters between it and PlayerInfoEntity.
 * Converting in, a null boxed player id or level becomes 0. Converting out, a missing row gives an
 * empty entity instead of null. The nested Builder fills a single instance field by field and
 * returns it from build.
 */
package com.solvevex.commonLibrary.data;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * Cached player row (table data_player_info of the common and chat databases).
 */
@Entity(tableName = "data_player_info", indices = {@Index(value = "player_id")})
public class DataPlayerInfo {

    // A null player id from PlayerInfoEntity is stored as 0, so every such entity ends up on key
    // 0.
    @PrimaryKey
    @ColumnInfo(name = "player_id")
    public long playerId;

    @ColumnInfo(name = "name")
    public String name;

    @ColumnInfo(name = "level")
    public int level;

    @ColumnInfo(name = "head_url")
    public String headUrl;

    @ColumnInfo(name = "head_frame_url")
    public String headFrameUrl;

    @ColumnInfo(name = "head_id")
    public int headId;

    @ColumnInfo(name = "head_frame_id")
    public int headFrameId;

    @ColumnInfo(name = "name_extra")
    public String nameExtra;

    // Room builds rows through this no-argument constructor and then sets the public fields.
    public DataPlayerInfo() {
    }

    /**
     * A null playerId or level is stored as 0.
     */
    public static DataPlayerInfo playerInfoEntityToDataPlayerInfo(PlayerInfoEntity entity) {
        DataPlayerInfo info = new DataPlayerInfo();
        // Example: an entity with a null player id and level 12 gives playerId 0 and level 12; a
        // non-null id is unboxed unchanged.
        info.playerId = entity.getPlayerId() == null ? 0 : entity.getPlayerId();
        info.name = entity.getName();
        info.level = entity.getLevel() == null ? 0 : entity.getLevel();
        info.headUrl = entity.getHeadUrl();
        info.headFrameUrl = entity.getHeadFrameUrl();
        info.headId = entity.getHeadId();
        info.headFrameId = entity.getHeadFrameId();
        info.nameExtra = entity.getNameExtra();
        return info;
    }

    /**
     * A missing row (null) gives an empty entity, so callers can read its name.
     */
    public static PlayerInfoEntity dataPlayerInfoToPlayerInfoEntity(DataPlayerInfo info) {
        if (info == null) {
            return new PlayerInfoEntity.Builder().build();
        }
        return new PlayerInfoEntity.Builder()
                .playerId(info.playerId)
                .name(info.name)
                .level(info.level)
                .headUrl(info.headUrl)
                .headFrameUrl(info.headFrameUrl)
                .headId(info.headId)
                .headFrameId(info.headFrameId)
                .nameExtra(info.nameExtra)
                .build();
    }

    @Override
    public String toString() {
        // headUrl and headFrameUrl are left out, so log lines built from this show only ids and
        // names.
        return "DataPlayerInfo{" +
                "playerId=" + playerId +
                ", name='" + name + '\'' +
                ", level=" + level +
                ", headId=" + headId +
                ", headFrameId=" + headFrameId +
                ", nameExtra='" + nameExtra + '\'' +
                '}';
    }

    // Writes straight into one DataPlayerInfo created with the builder, and build returns that
    // same instance. Setters called after build still change it, and one builder gives only one
    // object.
    public static final class Builder {
        private final DataPlayerInfo info = new DataPlayerInfo();

        public Builder() {
        }

        public Builder playerId(long val) {
            info.playerId = val;
            return this;
        }

        public Builder name(String val) {
            info.name = val;
            return this;
        }

        public Builder level(int val) {
            info.level = val;
            return this;
        }

        public Builder headUrl(String val) {
            info.headUrl = val;
            return this;
        }

        public Builder headFrameUrl(String val) {
            info.headFrameUrl = val;
            return this;
        }

        public Builder headId(int val) {
            info.headId = val;
            return this;
        }

        public Builder headFrameId(int val) {
            info.headFrameId = val;
            return this;
        }

        public Builder nameExtra(String val) {
            info.nameExtra = val;
            return this;
        }

        public DataPlayerInfo build() {
            return info;
        }
    }
}
