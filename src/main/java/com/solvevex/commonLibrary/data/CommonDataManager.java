/*
 * Keeps the local user's player info in memory for the whole process and writes player records to
 * the shared database through PlayerInfoDao. The single instance comes from a nested holder class,
 * created on the first getInstance call.
 */
package com.solvevex.commonLibrary.data;

public class CommonDataManager {

    public static final String SHARED_LOCAL_USER = "local_user";  //本地用户自己的数据，缓存记录

    private PlayerInfoEntity localUserData; //本地用户数据

    public static CommonDataManager getInstance() {
        return CommonDataManagerHolder.COMMON_DATA_MANAGER;
    }

    public synchronized PlayerInfoEntity getLocalUserData() {
        return localUserData;
    }

    public void setLocalUserData(PlayerInfoEntity localUserData) {
        this.localUserData = localUserData;
    }

    public void saveUnityImage(int sence, String localPath){

    }

    /**
     * Null input is ignored. Otherwise the row for the player id is updated if it exists and
     * inserted if it is missing, in both cases from a freshly converted DataPlayerInfo.
     */
    public void updatePlayerData(PlayerInfoEntity playerInfo) {
        if (playerInfo == null){
            return;
        }
        PlayerInfoDao playerInfoDao = CommonDataBase.getDataBase().playerInfoDao();
        if (playerInfoDao.getChatPlayerInfo(playerInfo.getPlayerId()) != null) {
            playerInfoDao.update(DataPlayerInfo.playerInfoEntityToDataPlayerInfo(playerInfo));
        }else {
            //插入
            playerInfoDao.insert(DataPlayerInfo.playerInfoEntityToDataPlayerInfo(playerInfo));
        }
    }

    private static final class CommonDataManagerHolder {
        private static final CommonDataManager COMMON_DATA_MANAGER = new CommonDataManager();
    }

}
