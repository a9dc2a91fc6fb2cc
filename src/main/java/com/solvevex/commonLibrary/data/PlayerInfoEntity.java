/*
 * Holds a player's profile and converts it to and from the PlayerInfoProto.PlayerInfo message and
 * an Android Parcel. entityToPb reads its entity argument. When that entity has no extend map, it
 * packs the head URL, frame URL and name extra into a new map under the HEAD_FRAME_URL, HEAD_URL
 * and LEFT_EXTEND keys. pbToEntity reverses this: it keeps the message's whole extend map and
 * lifts those three keys back into fields. The static key strings are also read by
 * PlayerInfoExtendEntity for power, server id, login, logout and mute values. updateData merges a
 * newer copy for the same player id, and equality and hashing use only playerId, name and level.
 */
package com.solvevex.commonLibrary.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.evvevia.entity.PlayerInfoProto;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class PlayerInfoEntity implements EntityProtobufRelated<PlayerInfoEntity, PlayerInfoProto.PlayerInfo>, Parcelable {
    /**
     * These keys index the extend map. They are public, static and not final, so reassigning one
     * changes the key used by every conversion in both entity classes.
     */
    static public String PLAYER_POWER = "power";
    static public String US_TYPE_ID = "usTypeID";
    /** 头像地址**/
    static public String HEAD_URL = "head_url";
    /** 头像框地址**/
    static public String HEAD_FRAME_URL = "head_frame_url";
    /** 游戏服务器id**/
    public static String GAME_SVR_ID = "serverID";
    public static String IS_MUTED = "muteStatus";
    public static String LOGIN_ON = "loginOn";
    public static String LOGOUT_ON = "logoutOn";
    public static String LEFT_EXTEND = "leftExtend";

    private Long playerId;
    private String name;
    private Integer level;
    private String headUrl;
    private String headFrameUrl;
    private int headId;
    private int headFrameId;
    private boolean isBlack;
    private String remark;
    /**
     * Free-form attributes keyed by the constants above. When non-null, entityToPb copies this map
     * as is and ignores headUrl, headFrameUrl and nameExtra.
     */
    private Map<String, String> extend;
    private String nameExtra;
    /**
     * Reads values in exactly the order writeToParcel writes them. Adding or reordering a field on
     * one side needs the same change on the other, or later values are read from the wrong
     * position.
     */
    protected PlayerInfoEntity(Parcel in) {
        // readValue and writeValue carry a type marker, so a null playerId or level survives the
        // round trip. A plain readLong would not allow that.
        playerId = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        level = (Integer) in.readValue(Integer.class.getClassLoader());
        headUrl = in.readString();
        headFrameUrl = in.readString();
        headId = in.readInt();
        headFrameId = in.readInt();
        // isBlack travels as one byte, and any nonzero value reads back as true.
        isBlack = in.readByte() != 0;
    }

    /**
     * Parcelable requires this CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<PlayerInfoEntity> CREATOR = new Creator<PlayerInfoEntity>() {
        @Override
        public PlayerInfoEntity createFromParcel(Parcel in) {
            return new PlayerInfoEntity(in);
        }

        @Override
        public PlayerInfoEntity[] newArray(int size) {
            return new PlayerInfoEntity[size];
        }
    };

    public PlayerInfoEntity() {
    }

    public Long getPlayerId() {
        return playerId;
    }

    public String getName() {
        return name;
    }

    public Integer getLevel() {
        return level;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getHeadFrameUrl() {
        return headFrameUrl;
    }

    public int getHeadId() {
        return headId;
    }

    public int getHeadFrameId() {
        return headFrameId;
    }

    public boolean isBlack() {
        return isBlack;
    }

    public String getRemark() {
        return remark;
    }

    public Map<String, String> getExtend() {
        return extend;
    }

    public void setPlayerId(Long playerId) {
        this.playerId = playerId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setHeadFrameUrl(String headFrameUrl) {
        this.headFrameUrl = headFrameUrl;
    }

    public void setHeadId(int headId) {
        this.headId = headId;
    }

    public void setHeadFrameId(int headFrameId) {
        this.headFrameId = headFrameId;
    }

    public void setBlack(boolean black) {
        isBlack = black;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setExtend(Map<String, String> extend) {
        this.extend = extend;
    }

    public void setNameExtra(String nameExtra) {
        this.nameExtra = nameExtra;
    }

    public String getNameExtra() {
        return nameExtra;
    }

    /**
     * Each setter returns the builder for chaining. Fields never set keep Java defaults: null for
     * objects, 0 for ints, false for isBlack.
     */
    public static final class Builder {
        private Long playerId;
        private String name;
        private Integer level;
        private String headUrl;
        private String headFrameUrl;
        private int headId;
        private int headFrameId;
        private boolean isBlack;
        private String remark;
        private Map<String, String> extend;
        private String nameExtra;

        public Builder() {
        }

        public Builder playerId(Long val) {
            playerId = val;
            return this;
        }

        public Builder name(String val) {
            name = val;
            return this;
        }

        public Builder level(Integer val) {
            level = val;
            return this;
        }

        public Builder headUrl(String val) {
            headUrl = val;
            return this;
        }

        public Builder headFrameUrl(String val) {
            headFrameUrl = val;
            return this;
        }

        public Builder headId(int val) {
            headId = val;
            return this;
        }

        public Builder headFrameId(int val) {
            headFrameId = val;
            return this;
        }

        public Builder isBlack(boolean val) {
            isBlack = val;
            return this;
        }

        public Builder remark(String val) {
            remark = val;
            return this;
        }

        public Builder extend(Map<String, String> val) {
            extend = val;
            return this;
        }

        public Builder nameExtra(String val) {
            nameExtra = val;
            return this;
        }

        /**
         * Copies every builder field into a fresh entity through its setters, so the entity shares
         * the same extend map reference.
         */
        public PlayerInfoEntity build() {
            PlayerInfoEntity playerInfoEntity = new PlayerInfoEntity();
            playerInfoEntity.setPlayerId(playerId);
            playerInfoEntity.setName(name);
            playerInfoEntity.setLevel(level);
            playerInfoEntity.setHeadUrl(headUrl);
            playerInfoEntity.setHeadFrameUrl(headFrameUrl);
            playerInfoEntity.setHeadId(headId);
            playerInfoEntity.setHeadFrameId(headFrameId);
            playerInfoEntity.setRemark(remark);
            playerInfoEntity.setBlack(isBlack);
            playerInfoEntity.setExtend(extend);
            playerInfoEntity.setNameExtra(nameExtra);
            return playerInfoEntity;
        }
    }

    @Override
    public PlayerInfoProto.PlayerInfo entityToPb(PlayerInfoEntity entity) {
        PlayerInfoProto.PlayerInfo.Builder builder = PlayerInfoProto.PlayerInfo.newBuilder()
                .setPlayerId(entity.getPlayerId())
                .setName(entity.getName())
                .setLevel(entity.getLevel())
                .setHeadId(entity.getHeadId())
                .setHeadFrameId(entity.getHeadFrameId());

        // The existing extend map takes precedence over the fields. For example, extend
        // {power:"10"} with headUrl "a" produces a message whose extend holds only power.
        if(entity.getExtend() != null) {
            builder.putAllExtend(entity.getExtend());
        } else {
            // TextUtils.isEmpty treats null and "" alike, so empty strings are never written into
            // the map.
            boolean hasFrameUrl = !TextUtils.isEmpty(entity.getHeadFrameUrl());
            boolean hasHeadUrl = !TextUtils.isEmpty(entity.getHeadUrl());
            boolean hasExtraName = !TextUtils.isEmpty(entity.getNameExtra());

            // The map is built only when at least one value is present. An entity with none of the
            // three yields a message with an empty extend.
            if(hasFrameUrl || hasHeadUrl || hasExtraName) {
                Map<String, String> extendMap = new HashMap<>();
                if(hasFrameUrl) {
                    extendMap.put(HEAD_FRAME_URL, entity.getHeadFrameUrl());
                }
                if(hasHeadUrl) {
                    extendMap.put(HEAD_URL, entity.getHeadUrl());
                }
                if(hasExtraName) {
                    extendMap.put(LEFT_EXTEND, entity.getNameExtra());
                }
                builder.putAllExtend(extendMap);
            }
        }

        return builder.build();

    }

    @Override
    public PlayerInfoEntity pbToEntity(PlayerInfoProto.PlayerInfo origin) {
        // This map is stored on the entity as returned by the message, and it is also the source
        // for the three lifted fields below.
        Map<String, String> extend = origin.getExtendMap();

        PlayerInfoEntity playerInfoEntity = new PlayerInfoEntity.Builder().level(origin.getLevel())
                .headId(origin.getHeadId())
                .headFrameId(origin.getHeadFrameId())
                .name(origin.getName())
                .playerId(origin.getPlayerId())
                .extend(extend).build();

        // A missing name extra becomes "" rather than null, while missing head URLs stay null. For
        // example, extend {head_url:"x"} gives headUrl "x", headFrameUrl null and nameExtra "".
        if(!TextUtils.isEmpty(extend.get(LEFT_EXTEND))) {
            nameExtra = extend.get(PlayerInfoEntity.LEFT_EXTEND);
            playerInfoEntity.setNameExtra(nameExtra);
        } else {
            playerInfoEntity.setNameExtra("");
        }

        if(!TextUtils.isEmpty(extend.get(HEAD_URL))) {
            headUrl = extend.get(PlayerInfoEntity.HEAD_URL);
            playerInfoEntity.setHeadUrl(headUrl);
        }
        if(!TextUtils.isEmpty(extend.get(HEAD_FRAME_URL))) {
            headFrameUrl = extend.get(PlayerInfoEntity.HEAD_FRAME_URL);
            playerInfoEntity.setHeadFrameUrl(headFrameUrl);
        }
        return playerInfoEntity;
    }

    /**
     * 基于新的对象更新数据
     */
    public boolean updateData(PlayerInfoEntity newData) {
        // Returns false without changing anything when newData is null or belongs to a different
        // player. This instance's playerId must be non-null for the comparison.
        if(newData == null || !getPlayerId().equals(newData.getPlayerId())) {
            return false;
        }

        // Overwrites every field except remark and isBlack, including with nulls from newData, so
        // local remark and block state survive the merge.
        setExtend(newData.getExtend());
        setLevel(newData.getLevel());
        setHeadId(newData.getHeadId());
        setHeadFrameId(newData.getHeadFrameId());
        setHeadFrameUrl(newData.getHeadFrameUrl());
        setHeadUrl(newData.getHeadUrl());
        setName(newData.getName());
        setNameExtra(newData.getNameExtra());

        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PlayerInfoEntity message = (PlayerInfoEntity) o;
        // Only playerId, name and level are compared, so two entities that differ only in head or
        // frame data are equal.
        return playerId.equals(message.playerId) &&
                name.equals(message.name) &&
                level.equals(message.level);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields used by equals, keeping the two methods consistent.
        return Objects.hash(playerId, name, level);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the order the Parcel constructor reads. Boxed fields use writeValue so they can
        // be null.
        dest.writeValue(playerId);
        dest.writeString(name);
        dest.writeValue(level);
        dest.writeString(headUrl);
        dest.writeString(headFrameUrl);
        dest.writeInt(headId);
        dest.writeInt(headFrameId);
        dest.writeByte((byte) (isBlack ? 1 : 0));
    }

    @Override
    public String toString() {
        return "PlayerInfoEntity{" +
                "playerId=" + playerId +
                ", name='" + name + '\'' +
                ", level=" + level +
                ", headUrl='" + headUrl + '\'' +
                ", headFrameUrl='" + headFrameUrl + '\'' +
                ", headId=" + headId +
                ", headFrameId=" + headFrameId +
                ", isBlack=" + isBlack +
                ", remark='" + remark + '\'' +
                ", extend=" + extend +
                ", nameExtra='" + nameExtra + '\'' +
                '}';
    }
}
