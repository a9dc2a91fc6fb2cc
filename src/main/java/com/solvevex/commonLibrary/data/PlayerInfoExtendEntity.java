/*
 * Wraps a PlayerInfoEntity with per-player state: server id, online status, last login and logout
 * times, mute flag, power, remark and a selection flag. playerInfoToExtendInfo fills these by
 * parsing strings from the wrapped entity's extend map under PlayerInfoEntity's key constants. It
 * builds the result through the nested Builder and uses only its argument, not the receiving
 * instance. status is the login time minus the logout time.
 */
package com.solvevex.commonLibrary.data;

import android.text.TextUtils;

import java.util.Map;

/**
 * 同PlayerInfoEntity, 玩家的辅助信息:游戏服id, 玩家战力, 在线状态, 是否被选中
 */
public class PlayerInfoExtendEntity {
   /**
    * Package-private like most fields here, so classes in this package may read and write them
    * without the accessors.
    */
   int serverId;
   /*
   * 0 -- 离线
   * >0 -- 在线
   * <0 -- 登出, 具体意义由loginOn - logoutOn 得到
   * */
   long status;

   /**
    * 上次登录时间
    */
   long loginOn;

   /**
    * 上次登出时间
    */
   long logoutOn;
    /**
     * 是否被禁言
     */
   boolean isMuted;
   /**
    * 玩家的战力
    */
   long playerPower;
   /**
    * 玩家的基本信息 */
   PlayerInfoEntity playerInfoEntity;
   private String remark;

   /**
    * Neither the Builder nor playerInfoToExtendInfo sets this, so it starts false and changes only
    * through setAtSelect.
    */
   boolean isAtSelect;

   public int getServerId() {
      return serverId;
   }

   public void setServerId(int serverId) {
      this.serverId = serverId;
   }

   public long getStatus() {
      return status;
   }

   public void setStatus(long status) {
      this.status = status;
   }

   public long getLoginOn() {
      return loginOn;
   }

   public void setLoginOn(long loginOn) {
      this.loginOn = loginOn;
   }

   public long getLogoutOn() {
      return logoutOn;
   }

   public void setLogoutOn(long logoutOn) {
      this.logoutOn = logoutOn;
   }

   public boolean isMuted() {
      return isMuted;
   }

   public void setMuted(boolean muted) {
      isMuted = muted;
   }

   public long getPlayerPower() {
      return playerPower;
   }

   public void setPlayerPower(long playerPower) {
      this.playerPower = playerPower;
   }

   public PlayerInfoEntity getPlayerInfoEntity() {
      return playerInfoEntity;
   }

   public void setPlayerInfoEntity(PlayerInfoEntity playerInfoEntity) {
      this.playerInfoEntity = playerInfoEntity;
   }

   public boolean isAtSelect() {
      return isAtSelect;
   }

   public void setAtSelect(boolean atSelect) {
      isAtSelect = atSelect;
   }


   public String getRemark() {
      return remark;
   }

   public void setRemark(String remark) {
      this.remark = remark;
   }

   /**
    * build copies every builder field into a new instance. Fields never set stay 0, false or null.
    */
   public static final class Builder {
      long status;
      long loginOn;
      long logoutOn;
      boolean isMuted;
      long playerPower;
      int serverId;
      PlayerInfoEntity playerInfoEntity;
      private String remark;

      public Builder() {
      }

      public static Builder aPlayerInfoExtendEntity() {
         return new Builder();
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

      public Builder isMuted(boolean isMuted) {
         this.isMuted = isMuted;
         return this;
      }

      public Builder playerPower(long playerPower) {
         this.playerPower = playerPower;
         return this;
      }

      public Builder serverId(int serverId) {
         this.serverId = serverId;
         return this;
      }

      public Builder playerInfoEntity(PlayerInfoEntity playerInfoEntity) {
         this.playerInfoEntity = playerInfoEntity;
         return this;
      }

      public Builder remark(String val) {
         remark = val;
         return this;
      }

      public PlayerInfoExtendEntity build() {
         PlayerInfoExtendEntity playerInfoExtendEntity = new PlayerInfoExtendEntity();
         playerInfoExtendEntity.setPlayerInfoEntity(playerInfoEntity);
         playerInfoExtendEntity.setRemark(remark);
         playerInfoExtendEntity.setPlayerPower(playerPower);
         playerInfoExtendEntity.setServerId(serverId);
         playerInfoExtendEntity.setStatus(status);
         playerInfoExtendEntity.setLoginOn(loginOn);
         playerInfoExtendEntity.setLogoutOn(logoutOn);
         playerInfoExtendEntity.setMuted(isMuted);

         return playerInfoExtendEntity;
      }
   }

   public PlayerInfoExtendEntity playerInfoToExtendInfo(PlayerInfoEntity playerInfoEntity) {
      // Returns null when the entity carries no extend map, so callers must check the result. The
      // entity argument itself must be non-null.
      Map<String, String> extendMap = playerInfoEntity.getExtend();
      if(extendMap == null) {
         return null;
      }

      String playerPowerStr = extendMap.get(PlayerInfoEntity.PLAYER_POWER);
      // A missing key defaults to 0. A present value that is not a plain integer makes parseLong
      // or parseInt throw NumberFormatException.
      long power = playerPowerStr != null ? Long.parseLong(playerPowerStr) : 0;
      String serverIdStr = extendMap.get(PlayerInfoEntity.GAME_SVR_ID);

      int serverId = serverIdStr != null ? Integer.parseInt(serverIdStr) : 0;
      String loginOnStr = extendMap.get(PlayerInfoEntity.LOGIN_ON);
      // A missing timestamp is parsed from "0", giving the same default as the power and server id
      // cases.
      long loginOn = Long.parseLong(loginOnStr != null ? loginOnStr : "0");
      String logoutOnStr = extendMap.get(PlayerInfoEntity.LOGOUT_ON);
      long logoutOn = Long.parseLong(logoutOnStr != null ? logoutOnStr : "0");

      // For example, loginOn 1000 and logoutOn 400 give status 600, while loginOn 400 and logoutOn
      // 1000 give -600. With both keys absent, status is 0.
      long status = loginOn - logoutOn;
      String muteStatus = extendMap.get(PlayerInfoEntity.IS_MUTED);

      // Only the exact lowercase string "true" marks the player muted. Values such as "TRUE" or
      // "1" give false.
      boolean isMuted = !TextUtils.isEmpty(muteStatus) && "true".equals(muteStatus);
      // remark is not set here, so the returned object's remark is null.
      return new Builder()
              .playerInfoEntity(playerInfoEntity)
              .playerPower(power)
              .serverId(serverId)
              .status(status)
              .loginOn(loginOn)
              .logoutOn(logoutOn)
              .isMuted(isMuted).build();
   }

   @Override
   public String toString() {
      // isMuted and isAtSelect are not included in this text.
      return "PlayerInfoExtendEntity{" +
              "playerInfoEntity=" + playerInfoEntity +
              ", remark='" + remark + '\'' +
              ", playerPower=" + playerPower +
              ", serverId=" + serverId +
              ", status=" + status +
              ", loginOn=" + loginOn +
              ", logoutOn=" + logoutOn +
              '}';
   }
}
