/*
 * Maps the Room table data_player_extend, which holds extra per-player values keyed by player_id:
 * a remark, power, a server id, a status and login and logout values. Two static converters
 * translate between this row and the common library's PlayerInfoExtendEntity.
 * DataBlackList.toEntity uses the forward converter and then attaches the player info itself. The
 * reverse converter takes the player id from the nested player info. The Builder is what the
 * reverse converter uses to assemble a row.
 */
package com.talvilin.buddy.data.database.buddy;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.solvevex.commonLibrary.data.PlayerInfoExtendEntity;

@Entity(tableName = "data_player_extend")
public class DataPlayerExtend {

    @PrimaryKey
    @ColumnInfo(name = "player_id")
    public long playerId;
    /**
     * remark is the only reference-typed column, so it alone can be NULL in the table.
     */
    @ColumnInfo(name = "remark")
    public String remark;
    @ColumnInfo(name = "power")
    public long power;
    /**
     * serverId is an int, while the other numeric columns are long.
     */
    @ColumnInfo(name = "server_id")
    public int serverId;
    @ColumnInfo(name = "status")
    public long status;
    @ColumnInfo(name = "login_on")
    public long loginOn;
    @ColumnInfo(name = "logout_on")
    public long logoutOn;

    /**
     * Copies six values but not playerId, so the returned entity carries no player identity until
     * a caller sets its player info, as DataBlackList.toEntity does. A null argument throws
     * NullPointerException.
     */
    public static PlayerInfoExtendEntity dataPlayerExtendToFriendExtendEntity(DataPlayerExtend playerExtend) {
        return new PlayerInfoExtendEntity.Builder().remark(playerExtend.remark).playerPower(playerExtend.power).
                serverId(playerExtend.serverId).status(playerExtend.status).loginOn(playerExtend.loginOn).
                logoutOn(playerExtend.logoutOn).build();
    }

    /**
     * The player id comes from getPlayerInfoEntity(), so the argument must already have its player
     * info attached. If that getter returns null, this call throws NullPointerException.
     */
    public static DataPlayerExtend friendExtendEntityToDataPlayerExtend(PlayerInfoExtendEntity playerInfoExtendEntity) {
        return new Builder().playerId(playerInfoExtendEntity.getPlayerInfoEntity().getPlayerId()).
                remark(playerInfoExtendEntity.getRemark()).power(playerInfoExtendEntity.getPlayerPower()).
                serverId(playerInfoExtendEntity.getServerId()).status(playerInfoExtendEntity.getStatus()).
                loginOn(playerInfoExtendEntity.getLoginOn()).logoutOn(playerInfoExtendEntity.getLogoutOn()).build();
    }


    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        return "DataPlayerExtend{" +
                "playerId=" + playerId +
                ", remark='" + remark + '\'' +
                ", power=" + power +
                ", serverId=" + serverId +
                ", status=" + status +
                ", loginOn=" + loginOn +
                ", logoutOn=" + logoutOn +
                '}';
    }

    /**
     * Can be created with new Builder(), as the reverse converter does, or with
     * aDataPlayerExtend(). Unset numbers stay 0 and an unset remark stays null.
     */
    public static final class Builder {
        public long playerId;
        public String remark;
        public long power;
        public int serverId;
        public long status;
        public long loginOn;
        public long logoutOn;

        public static Builder aDataPlayerExtend() {
            return new Builder();
        }

        public Builder playerId(long playerId) {
            this.playerId = playerId;
            return this;
        }

        public Builder remark(String remark) {
            this.remark = remark;
            return this;
        }

        public Builder power(long power) {
            this.power = power;
            return this;
        }

        public Builder serverId(int serverId) {
            this.serverId = serverId;
            return this;
        }

        public Builder status(long status) {
            this.status = status;
            return this;
        }

        public Builder loginOn(long loginOn) {
            this.loginOn = loginOn;
            return this;
        }

        public Builder logoutOn(long logoutOn) {
            this.logoutOn = logoutOn;
            return this;
        }

        /**
         * remark goes through the setter and the rest are assigned directly. The result is the
         * same, so the order of these steps does not matter.
         */
        public DataPlayerExtend build() {
            DataPlayerExtend dataPlayerExtend = new DataPlayerExtend();
            dataPlayerExtend.setRemark(remark);
            dataPlayerExtend.status = this.status;
            dataPlayerExtend.loginOn = this.loginOn;
            dataPlayerExtend.playerId = this.playerId;
            dataPlayerExtend.serverId = this.serverId;
            dataPlayerExtend.logoutOn = this.logoutOn;
            dataPlayerExtend.power = this.power;
            return dataPlayerExtend;
        }
    }
}
