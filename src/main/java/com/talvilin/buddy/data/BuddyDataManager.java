/*
 * Keeps the friend module's state in one process-wide instance and stores it through DAOs from
 * BuddyDatabase and CommonDataBase. Server data comes in through saveFriendList, saveRequestList,
 * synInitData and syncFriendPointInfo, which replace stored rows or cached objects. Queries such
 * as getFriendList, getBuddyList, isBuddy and isBlack rebuild entities from those rows.
 * Friend-link and blacklist rows are matched against the logged-in player from CommonDataManager,
 * so that user must be set before the methods that read it run. Pending requests are kept both as
 * table rows and in requestedList, and each method here that changes one also updates the other.
 */
package com.talvilin.buddy.data;

import com.evvevia.entity.FriendInitProto;
import com.google.gson.Gson;
import com.talvilin.buddy.data.database.BuddyDatabase;
import com.talvilin.buddy.data.database.buddy.DataBlackList;
import com.talvilin.buddy.data.database.buddy.DataBuddyInfo;
import com.talvilin.buddy.data.database.buddy.DataFriendList;
import com.talvilin.buddy.data.database.buddy.DataPlayerExtend;
import com.talvilin.buddy.data.database.buddy.DataRequestList;
import com.talvilin.buddy.data.database.buddy.dao.DataBlackListDao;
import com.talvilin.buddy.data.database.buddy.dao.DataBuddyInfoDao;
import com.talvilin.buddy.data.database.buddy.dao.DataFriendListDao;
import com.talvilin.buddy.data.database.buddy.dao.DataPlayerExtendDao;
import com.talvilin.buddy.data.database.buddy.dao.DataRequestDao;
import com.talvilin.buddy.data.entity.BuddyBlackListEntity;
import com.talvilin.buddy.data.entity.FriendListRspEntity;
import com.talvilin.buddy.data.entity.FriendRemarkEntity;
import com.talvilin.buddy.data.entity.PlayerBuddyEntity;
import com.talvilin.buddy.data.entity.PlayerSearchEntity;
import com.talvilin.buddy.unity.UnityData.FSFriendPointInfo;
import com.talvilin.buddy.unity.UnityData.FriendPointOperationInfo;
import com.solvevex.commonLibrary.data.CommonDataBase;
import com.solvevex.commonLibrary.data.CommonDataManager;
import com.solvevex.commonLibrary.data.DataPlayerInfo;
import com.solvevex.commonLibrary.data.LocalDataEntity;
import com.solvevex.commonLibrary.data.PlayerInfoDao;
import com.solvevex.commonLibrary.data.PlayerInfoEntity;
import com.solvevex.commonLibrary.data.PlayerInfoExtendEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 数据管理类，用来管理好友模块的数据，和存储到数据库
 */
public class BuddyDataManager {

    private static final String TAG = "DataManager";

    /**
     * 本地维护的好友数据
     */
    private FriendListRspEntity localBuddyInfo;

    /**
     * Player and team recommendation lists live only in memory, and the setters keep the given
     * reference as is.
     */
    private List<PlayerSearchEntity> playerRecommendList;

    private List<PlayerSearchEntity> teamRecommendList;

    /**
     * Holds the same ids as the request table. Methods here never change it in place: they build a
     * new ArrayList and swap it in, so a list already returned by getRequestedList is not altered
     * later by this class.
     */
    private List<Long> requestedList;

    /**
     * Replaced by syncFriendPointInfo and edited in place by updatePoint. While it is null,
     * updatePoint does nothing.
     */
    private FSFriendPointInfo friendPointInfo;

    /**
     * 好友分组上限
     */
    public static int FRIEND_GROUP_LIMIT = 0;

    /**
     * 是好友
     */
    public static final int PLAYER_IS_FRIEND = 1;

    /**
     * 不是好友
     */
    public static final int PLAYER_IS_NOT_FRIEND = 0;

    /**
     * 已申请
     */
    public static final int PLAYER_IS_REQUESTED = 2;

    /**
     * 申请友好 请求
     */
    public static final int FRIEND_REQ = 1;

    /**
     * 添加好友
     */
    public static final int FRIEND_ADD = 1;

    /**
     * 拒绝好友
     */
    public static final int FRIEND_REJECT = 2;

    /**
     * 撤销友好 请求
     */
    public static final int FRIEND_REQ_CANCEL = 0;

    /**
     * 删除好友
     */
    public static final int FRIEND_DELETE = 0;

    /**
     * Operation codes for updatePoint. GIVE (0) flags the entry as given. GAIN (2) sets its
     * receive status to 2 and raises the counters. Any other value only makes sure an entry for
     * the cid exists.
     */
    public static final int FRIEND_POINT_GIVE = 0;

    public static final int FRIEND_POINT_GAIN = 2;

    /**
     * The instance is built on the first call through the holder class. JVM class initialisation
     * runs that creation once, even across threads.
     */
    public static BuddyDataManager getInstance() {
        return DataManagerHolder.DATA_MANAGER;
    }

    /**
     * The limit is static and mutable, so every caller shares it. It stays 0 until synInitData
     * sets it from the init response.
     */
    public static int getFriendGroupLimit() {
        return FRIEND_GROUP_LIMIT;
    }

    public static void setFriendGroupLimit(int friendGroupLimit) {
        BuddyDataManager.FRIEND_GROUP_LIMIT = friendGroupLimit;
    }

    public FriendListRspEntity getLocalBuddyInfo() {
        return localBuddyInfo;
    }

    public void setLocalBuddyInfo(FriendListRspEntity localBuddyInfo) {
        this.localBuddyInfo = localBuddyInfo;
    }

    public List<PlayerSearchEntity> getPlayerRecommendList() {
        return playerRecommendList;
    }

    public void setPlayerRecommendList(List<PlayerSearchEntity> playerRecommendList) {
        this.playerRecommendList = playerRecommendList;
    }

    public List<PlayerSearchEntity> getTeamRecommendList() {
        return teamRecommendList;
    }

    public void setTeamRecommendList(List<PlayerSearchEntity> teamRecommendList) {
        this.teamRecommendList = teamRecommendList;
    }

    public List<Long> getRequestedList() {
        return requestedList;
    }

    public void setRequestedList(List<Long> requestedList) {
        this.requestedList = requestedList;
    }

    private static final class DataManagerHolder {

        private static final BuddyDataManager DATA_MANAGER = new BuddyDataManager();
    }

    /**
     * 保存好友信息到数据库中
     */
    public void saveFriendList(FriendListRspEntity friendListRspEntity) {
        // Replaces the stored friend list with the response. The summary and friend-link tables
        // are wiped first, while the player info and extend tables are only inserted into and
        // never cleared here.
        DataBuddyInfoDao dataBuddyInfoDao =
                BuddyDatabase.getDatabase().dataBuddyInfoDao();
        DataFriendListDao dataFriendListDao =
                BuddyDatabase.getDatabase().dataFriendListDao();
        DataPlayerExtendDao dataPlayerExtendDao =
                BuddyDatabase.getDatabase().dataPlayerExtendDao();
        PlayerInfoDao playerInfoDao =
                CommonDataBase.getDataBase().playerInfoDao();

        //删除所有的信息
        dataBuddyInfoDao.deleteAll();

        dataFriendListDao.deleteAll();

        //构建好友信息数据
        DataBuddyInfo buddyInfo =
                new DataBuddyInfo.Builder()
                        .friendNum(friendListRspEntity.getFriendNum())
                        .friendLimitNums(friendListRspEntity.getFriendLimitNums())
                        .friendApply(friendListRspEntity.isFriendApply())
                        .build();

        List<DataFriendList> list = new ArrayList<>();
        List<DataPlayerExtend> dataPlayerExtendList = new ArrayList<>();
        // Null entries are skipped. Every other entry must carry a friend extend entity with
        // player info, and a local user must be logged in, because both are used without checks.
        for (int i = 0, size = friendListRspEntity.getPlayerBuddyEntities().size(); i < size; i++) {
            PlayerBuddyEntity playerBuddyEntity = friendListRspEntity.getPlayerBuddyEntities().get(i);
            if (playerBuddyEntity == null) {
                continue;
            }
            //获取玩家好友扩展的实体类
            PlayerInfoEntity playerInfoEntity =
                    playerBuddyEntity.getFriendExtendEntity().getPlayerInfoEntity();
            Long playerId = playerInfoEntity.getPlayerId();
            //获取角色信息实体类
            PlayerInfoEntity localUserData =
                    CommonDataManager.getInstance().getLocalUserData();
            //DataFriendLIst 中存储的是playerId和localUser
            DataFriendList dataFriendList =
                    new DataFriendList.Builder()
                            .playerId(playerId)
                            .localUser(localUserData.getPlayerId()).build();
            list.add(dataFriendList);

            //存储的是角色扩展信息
            DataPlayerExtend dataPlayerExtend =
                    DataPlayerExtend.friendExtendEntityToDataPlayerExtend(
                            playerBuddyEntity.getFriendExtendEntity());
            dataPlayerExtendList.add(dataPlayerExtend);

            //存储的是角色信息
            DataPlayerInfo dataPlayerInfo =
                    DataPlayerInfo.playerInfoEntityToDataPlayerInfo(playerInfoEntity);
            // Player info goes into the shared CommonDataBase table one row at a time, unlike the
            // batched inserts after the loop.
            playerInfoDao.insert(dataPlayerInfo);

            // A player who is now a friend is removed from both the pending request table and
            // requestedList.
            deleteRequestPlayer(playerId);

        }

        // The batch inserts run after the loop. A response with no friends still writes the
        // summary row and leaves the friend-link table empty.
        dataPlayerExtendDao.insert(dataPlayerExtendList);

        dataBuddyInfoDao.insert(buddyInfo);

        dataFriendListDao.insert(list);

        // The cache keeps the caller's entity object, not one rebuilt from the rows.
        setLocalBuddyInfo(friendListRspEntity);
    }

    /**
     * 从数据库获取好友信息
     */
    public FriendListRspEntity getFriendList() {
        // Rebuilds the response from one summary row, the friend-link rows, and each friend's
        // player info and extend row.
        DataBuddyInfoDao dataBuddyInfoDao =
                BuddyDatabase.getDatabase().dataBuddyInfoDao();
        DataFriendListDao dataFriendListDao =
                BuddyDatabase.getDatabase().dataFriendListDao();
        PlayerInfoDao playerInfoDao =
                CommonDataBase.getDataBase().playerInfoDao();
        DataPlayerExtendDao dataPlayerExtendDao =
                BuddyDatabase.getDatabase().dataPlayerExtendDao();
        //获取好友信息
        List<DataBuddyInfo> buddyInfo = dataBuddyInfoDao.getBuddyInfo();
        // No summary row or no friend rows gives null. For example, after saveFriendList with zero
        // friends, this returns null rather than an empty list.
        if (buddyInfo == null || buddyInfo.size() == 0) {
            return null;
        }

        List<DataFriendList> friendList = dataFriendListDao.getAllFriends();
        if (friendList == null || friendList.size() == 0) {
            return null;
        }

        List<PlayerBuddyEntity> playerBuddyEntities = new ArrayList<>();
        for (DataFriendList dataFriendList : friendList) {
            // Rows with a null owner count as the current user's, and rows owned by another player
            // are skipped.
            if (dataFriendList.localUser != null && !dataFriendList.localUser.equals(CommonDataManager.getInstance().getLocalUserData().getPlayerId())) {
                continue;
            }
            //获取角色信息
            DataPlayerInfo dataPlayerInfo =
                    playerInfoDao.getChatPlayerInfo(dataFriendList.playerId);
            //获取角色的扩展信息
            DataPlayerExtend dataPlayerExtend =
                    dataPlayerExtendDao.getPlayerExtendById(dataFriendList.playerId);
            // If one friend lacks either row, the whole result is null rather than that friend
            // being skipped, unlike getBuddyList.
            if (dataPlayerInfo == null || dataPlayerExtend == null) {
                return null;
            }

            //将角色DataPlayerInfo信息变成角色实体类
            PlayerInfoEntity playerInfoEntity =
                    DataPlayerInfo.dataPlayerInfoToPlayerInfoEntity(dataPlayerInfo);
            //将角色DataPlayerExtend信息转变成角色扩展实体类
            PlayerInfoExtendEntity playerInfoExtendEntity =
                    DataPlayerExtend.dataPlayerExtendToFriendExtendEntity(dataPlayerExtend);
            //角色信息实体类放入角色扩展实体类中
            playerInfoExtendEntity.setPlayerInfoEntity(playerInfoEntity);
            //角色扩展实体类放入好友信息实体类中
            PlayerBuddyEntity playerBuddyEntity =
                    new PlayerBuddyEntity.Builder()
                            .friendExtendEntity(playerInfoExtendEntity)
                            .build();
            playerBuddyEntities.add(playerBuddyEntity);
        }

        // The counters come from the first summary row. saveFriendList clears that table before
        // inserting, so it normally holds one row.
        FriendListRspEntity friendListRspEntity =
                new FriendListRspEntity.Builder()
                        .friendNum(buddyInfo.get(0).friendNum)
                        .friendLimitNums(buddyInfo.get(0).friendLimitNums)
                        .friendApply(buddyInfo.get(0).friendApply)
                        .playerBuddyEntities(playerBuddyEntities)
                        .build();
        return friendListRspEntity;
    }

    /**
     * 保存被申请列表
     */
    public void saveRequestList(List<Long> ids) {
        // Memory is updated before the table, and the given list is kept by reference. Null or
        // empty input still clears the table and leaves requestedList as that null or empty value.
        setRequestedList(ids);
        DataRequestDao dataRequestDao =
                BuddyDatabase.getDatabase().dataRequestDao();
        //删除所有
        dataRequestDao.deleteAll();
        if (ids == null || ids.size() == 0) {
            return;
        }
        List<DataRequestList> requestList = new ArrayList<>();
        //玩家编码
        for (Long playerId : ids) {
            DataRequestList item = new DataRequestList.Builder()
                    .playerId(playerId)
                    .build();
            requestList.add(item);
        }
        dataRequestDao.insert(requestList);
    }

    /**
     * 添加被申请好友
     */
    public void addRequestList(long playerId) {
        // The table insert runs before the duplicate check, so a repeated id still reaches the
        // DAO, and what happens there depends on the DAO. Only the in-memory list skips the
        // duplicate.
        DataRequestList item = new DataRequestList.Builder()
                .playerId(playerId)
                .build();
        DataRequestDao dataRequestDao =
                BuddyDatabase.getDatabase().dataRequestDao();
        dataRequestDao.insert(item);
        List<Long> newList = null;
        if (requestedList != null && requestedList.size() > 0) {
            //已经申请过了
            if (requestedList.contains(playerId)) {
                return;
            }
            // Copying before adding keeps any list previously returned by getRequestedList
            // unchanged.
            newList = new ArrayList<>(requestedList);
        } else {
            newList = new ArrayList<>();
        }
        newList.add(playerId);
        setRequestedList(newList);
    }

    /**
     * 删除被申请列表中的id
     */
    public void deleteRequestPlayer(long playerId) {
        // Deletes every stored row for this id, then removes the first match from a copy of
        // requestedList.
        DataRequestDao dataRequestDao =
                BuddyDatabase.getDatabase().dataRequestDao();
        List<DataRequestList> allRequest = dataRequestDao.getAllRequest();
        // With no stored rows, the method returns before touching the in-memory list, even if that
        // list holds the id.
        if (allRequest == null || allRequest.size() == 0) {
            return;
        }
        for (DataRequestList item :allRequest) {
            if (playerId == item.playerId) {
                dataRequestDao.delete(item);
            }
        }
        if (requestedList == null || requestedList.size() == 0) {
           return;
        }
        List<Long> newList = new ArrayList<>(requestedList);
        for (int i = 0, size = newList.size(); i < size ; i++) {
            // The Long from get(i) is unboxed to compare with the long argument, so values are
            // compared, not references.
            if (newList.get(i) == playerId) {
                newList.remove(i);
                break;
            }
        }
        setRequestedList(newList);
    }

    /**
     * 删除好友备注
     */
    public void deleteFriendRemark(long playerId) {
        // Deletes the whole extend row, not just the remark text. After this, buddyRemark returns
        // null, getBuddyList skips the player, and getFriendList returns null while the friend row
        // remains.
        DataPlayerExtendDao dataFriendListDao =
                BuddyDatabase.getDatabase().dataPlayerExtendDao();
        DataPlayerExtend playerExtend =
                dataFriendListDao.getPlayerExtendById(playerId);
        if (playerExtend != null) {
            dataFriendListDao.delete(playerExtend);
        }
    }

    /**
     * 更新当前好友列表信息
     *
     * @param type     1 新增好友  0 删除好友 2 拒绝
     */
    public boolean updateFriendList(long playerId, int type) {
        DataFriendListDao dataFriendListDao =
                BuddyDatabase.getDatabase().dataFriendListDao();
        DataPlayerExtendDao dataPlayerExtendDao =
                BuddyDatabase.getDatabase().dataPlayerExtendDao();
        // Type 1 (FRIEND_ADD, the same value as FRIEND_REQ) adds a friend. Type 0 (FRIEND_DELETE,
        // the same as FRIEND_REQ_CANCEL) removes one, and 2 rejects a request. Any other value
        // changes nothing, and the method returns true in every case.
        if (type == FRIEND_ADD) {
            List<DataFriendList> list = new ArrayList<>();
            // The new friend row has no owner set. The owner filters in getFriendList and
            // getBuddyList treat such a row as the current user's.
            DataFriendList dataFriendList =
                    new DataFriendList.Builder()
                            .playerId(playerId).build();
            list.add(dataFriendList);

            deleteRequestPlayer(playerId);

            dataFriendListDao.insert(list);

            // Only an extend row holding just the id is written, with no player info row. Unless
            // player info already exists for this id, getBuddyList skips the friend and
            // getFriendList returns null.
            DataPlayerExtend dataPlayerExtend =
                    new DataPlayerExtend
                            .Builder()
                            .playerId(playerId).build();
            dataPlayerExtendDao.insert(dataPlayerExtend);
        } else if (type == FRIEND_DELETE) {
            DataFriendList friendData =
                    dataFriendListDao.findFriendDataByPlayerId(playerId);
            if (friendData != null) {
                dataFriendListDao.delete(friendData);
            }
            // Removing a friend also drops its extend row, remark included.
            deleteFriendRemark(playerId);
        } else if (type == FRIEND_REJECT) {
            // A reject only clears the pending request and leaves the friend tables alone.
            deleteRequestPlayer(playerId);
        }
        return true;
    }

    /**
     * 更新好友备注
     */
    public void updateFriendRemark(FriendRemarkEntity friendRemarkEntity) {
        DataPlayerExtendDao dataPlayerExtendDao =
                BuddyDatabase.getDatabase().dataPlayerExtendDao();
        // Without an existing extend row the remark is not stored, and nothing new is created.
        DataPlayerExtend playerExtend =
                dataPlayerExtendDao.getPlayerExtendById(friendRemarkEntity.getFriendId());
        if (playerExtend != null) {
            playerExtend.setRemark(friendRemarkEntity.getRemark());
            dataPlayerExtendDao.update(playerExtend);
        }
    }

    /**
     * 保存黑名单数据
     */
    public boolean saveAndCleanBlackList(List<DataBlackList> blacks) {
        // Null input returns false and leaves the table intact. An empty list clears the table and
        // returns true. Old rows are deleted one by one before the new ones are inserted one by
        // one.
        if (blacks == null) {
            return false;
        } else {
            DataBlackListDao dataBlackListDao =
                    BuddyDatabase.getDatabase().dataBlackListDao();
            //获取所有黑名单信息
            List<DataBlackList> blackListAll =
                    dataBlackListDao.getBlackListAll();
            for (DataBlackList dataBlackList : blackListAll) {
                //删除所有的黑名单信息
                dataBlackListDao.delete(dataBlackList);
            }
            for (DataBlackList dataBlackList : blacks) {
                //插入数据黑名单信息
                dataBlackListDao.insert(dataBlackList);
            }
        }
        return true;
    }

    /**
     * 获取黑名单数据
     */
    public List<DataBlackList> getBlackList() {
        DataBlackListDao dataBlackListDao =
                BuddyDatabase.getDatabase().dataBlackListDao();
        // Returns the rows of every owner, with no filter by the logged-in player.
        return dataBlackListDao.getBlackListAll();
    }

    /**
     * 判断是否是黑名单
     */
    public boolean isBlack(long playerId) {
        DataBlackListDao dataBlackListDao =
                BuddyDatabase.getDatabase().dataBlackListDao();
        // The lookup matches both the target id and the local owner, so entries made under another
        // local account are not found.
        Long localPlayerId = CommonDataManager.getInstance().getLocalUserData().getPlayerId();
        DataBlackList blackListByPlayerId =
                dataBlackListDao.findBlackListByPlayerId(playerId, localPlayerId);
        return blackListByPlayerId != null;
    }

    /**
     * 添加黑名单
     */
    public boolean addBlackData(long playerId) {
        // An id of 0 or below is refused with false, and nothing is written.
        if (playerId > 0) {
            DataBlackListDao dataBlackListDao =
                    BuddyDatabase.getDatabase().dataBlackListDao();
            PlayerInfoEntity localUserData =
                    CommonDataManager.getInstance().getLocalUserData();
            // The owner is the logged-in player, which matches the lookup used by isBlack and
            // removeBlackData.
            DataBlackList dataBlackList = DataBlackList.DataBlackListBuilder.aDataBlackList()
                    .withFromPlayerId(localUserData.getPlayerId())
                    .withPlayerId(playerId).build();
            dataBlackListDao.insert(dataBlackList);
            return true;
        }
        return false;
    }

    /**
     * 移除黑名单
     */
    public boolean removeBlackData(long playerId) {
        // Returns true only when a row owned by the local player existed and was deleted. A
        // non-positive id or a missing row gives false.
        if (playerId > 0) {
            DataBlackListDao dataBlackListDao =
                    BuddyDatabase.getDatabase().dataBlackListDao();
            Long localPlayerId = CommonDataManager.getInstance().getLocalUserData().getPlayerId();
            DataBlackList blackList =
                    dataBlackListDao.findBlackListByPlayerId(playerId, localPlayerId);
            if (blackList != null) {
                dataBlackListDao.delete(blackList);
                return true;
            }
        }
        return false;
    }

    /**
     * 是否是好友
     */
    public int isBuddy(long playerId) {
        // A friend row takes priority over a request row, so a player found in both tables yields
        // 1. Neither lookup filters by the logged-in player.
        DataFriendListDao dataFriendListDao =
                BuddyDatabase.getDatabase().dataFriendListDao();
        DataRequestDao dataRequestDao =
                BuddyDatabase.getDatabase().dataRequestDao();
        DataFriendList friendData =
                dataFriendListDao.findFriendDataByPlayerId(playerId);
        DataRequestList dataRequestList =
                dataRequestDao.findRequestDataByPlayerId(playerId);

        if (friendData != null) {
            return PLAYER_IS_FRIEND;
        } else {
            if (dataRequestList != null) {
                return PLAYER_IS_REQUESTED;
            } else {
                return PLAYER_IS_NOT_FRIEND;
            }
        }
    }

    /**
     * 获取friendPointInfo的值
     */
    public FSFriendPointInfo getFriendPointInfo() {
        return friendPointInfo;
    }

    /**
     * 设置友情点
     */
    public void setFriendPointInfo(FSFriendPointInfo friendPointInfo) {
        this.friendPointInfo = friendPointInfo;
    }

    /**
     * Synchronized on the singleton so two calls to this method cannot overlap. Each blocked
     * player becomes a row owned by the local user, the table is replaced through
     * saveAndCleanBlackList, and then the shared group limit is set.
     */
    public synchronized void synInitData(FriendInitProto.FriendInitRsp response) {
        List<FriendInitProto.FriendBlackPlayer> blackListList = response.getBlackListList();
        ArrayList<DataBlackList> list = new ArrayList<>();
        PlayerInfoEntity localUserData = CommonDataManager.getInstance().getLocalUserData();
        for (FriendInitProto.FriendBlackPlayer item : blackListList) {
            list.add(DataBlackList.DataBlackListBuilder.aDataBlackList()
                    .withPlayerId(item.getPlayer().getPlayerId())
                    .withFromPlayerId(localUserData.getPlayerId())
                    .build());
        }
        saveAndCleanBlackList(list);
        setFriendGroupLimit(response.getFriendGroupLimit());
    }

    /**
     * Keeps the given object by reference and always returns 0.
     */
    public Long syncFriendPointInfo(FSFriendPointInfo pointInfo) {
        setFriendPointInfo(pointInfo);
        return 0L;
    }

    public void updatePoint(Long cid, int operation) {
        // Looks for the entry with a matching cid. For GAIN it adds 1 to both gainNum and sum, so
        // gainNum 3 and sum 5 become 4 and 6. GIVE only flags the entry.
        if (friendPointInfo == null) {
            return;
        }
        boolean isCached = false;
        for (FriendPointOperationInfo operationInfo : friendPointInfo.getFriendPoints()) {
            if (cid != operationInfo.getCid()) {
                continue;
            }
            if (operation == FRIEND_POINT_GIVE) {
                operationInfo.setGived(true);
            } else if (operation == FRIEND_POINT_GAIN) {
                operationInfo.setReceiveStatus(FRIEND_POINT_GAIN);
                friendPointInfo.setGainNum(friendPointInfo.getGainNum() + 1);
                friendPointInfo.setSum(friendPointInfo.getSum() + 1);
            }
            isCached = true;
            break;
        }
        // 缓存没有数据
        if (!isCached) {
            // If no entry is cached, a new one is made for the cid and appended to a copy of the
            // list, and that copy replaces the old list. The list object held before the call
            // stays unchanged.
            FriendPointOperationInfo info = new FriendPointOperationInfo().setCid(cid);
            if (operation == FRIEND_POINT_GIVE) {
                info.setGived(true);
            } else if (operation == FRIEND_POINT_GAIN) {
                info.setReceiveStatus(FRIEND_POINT_GAIN);
                friendPointInfo.setGainNum(friendPointInfo.getGainNum() + 1);
                friendPointInfo.setSum(friendPointInfo.getSum() + 1);
            }
            List<FriendPointOperationInfo> list = new ArrayList<>(friendPointInfo.getFriendPoints());
            list.add(info);
            friendPointInfo.setFriendPoints(list);
        }
    }

    public BuddyBlackListEntity getBlackOtherData() {
        // The cached record is found by the key, type and tag from LocalDataConfig, the same three
        // values that saveBlackOtherData writes.
        LocalDataEntity localData =
                CommonDataBase.getDataBase().localDao().getLocalData(LocalDataConfig.KEY.BLACK_LIMIT,
                        LocalDataConfig.TYPE.BLACK_LIMIT,
                        LocalDataConfig.TAG.BLACK_LIMIT);
        if (localData == null) {
            return null;
        }
        BuddyBlackListEntity buddyBlackListEntity = null;
        // A parse failure is printed and yields null, the same result as a missing record.
        try {
            buddyBlackListEntity =
                    new Gson().fromJson(localData.jsonData,BuddyBlackListEntity.class);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return buddyBlackListEntity;
    }

    public boolean saveBlackOtherData(BuddyBlackListEntity buddyBlackListEntity) {
        if (buddyBlackListEntity == null) {
            return false;
        }
        // The record is stamped with the current time in milliseconds and holds the entity
        // serialised to JSON by Gson.
        LocalDataEntity localDataEntity =
                new LocalDataEntity.Builder()
                        .time(System.currentTimeMillis())
                        .jsonData(new Gson().toJson(buddyBlackListEntity))
                        .cacheType(LocalDataConfig.TYPE.BLACK_LIMIT)
                        .cacheTag(LocalDataConfig.TAG.BLACK_LIMIT)
                        .cacheKey(LocalDataConfig.KEY.BLACK_LIMIT).build();
        CommonDataBase.getDataBase().localDao().insertAll(localDataEntity);
        return true;
    }

    public String buddyRemark(long playerId) {
        DataPlayerExtendDao dataPlayerExtendDao =
                BuddyDatabase.getDatabase().dataPlayerExtendDao();
        DataPlayerExtend playerExtendById =
                dataPlayerExtendDao.getPlayerExtendById(playerId);
        // Returns null when there is no extend row or it has no remark. An empty remark string is
        // returned as is.
        if (playerExtendById == null || playerExtendById.remark == null) {
            return null;
        } else {
            return playerExtendById.remark;
        }
    }

    public List<PlayerInfoExtendEntity> getBuddyList() {
        DataPlayerExtendDao dataPlayerExtendDao =
                BuddyDatabase.getDatabase().dataPlayerExtendDao();
        DataFriendListDao dataFriendListDao =
                BuddyDatabase.getDatabase().dataFriendListDao();
        PlayerInfoDao playerInfoDao =
                CommonDataBase.getDataBase().playerInfoDao();

        List<DataFriendList> allFriends =
                dataFriendListDao.getAllFriends();
        List<PlayerInfoExtendEntity> resultFriendList = new ArrayList<>();
        // No friend rows gives null, but rows that are all filtered out or skipped give an empty
        // list.
        if (allFriends == null || allFriends.size() == 0) {
            return null;
        } else {
            for (DataFriendList dataFriendList : allFriends) {
                // The local player id is read again for every row.
                Long currentPlayerId =
                        CommonDataManager.getInstance().getLocalUserData().getPlayerId();
                if (dataFriendList.localUser != null && !dataFriendList.localUser.equals(currentPlayerId)) {
                    continue;
                }
                DataPlayerInfo chatPlayerInfo =
                        playerInfoDao.getChatPlayerInfo(dataFriendList.playerId);
                DataPlayerExtend playerExtendById =
                        dataPlayerExtendDao.getPlayerExtendById(dataFriendList.playerId);
                // A friend lacking player info or an extend row is skipped rather than making the
                // whole result null as in getFriendList.
                if (chatPlayerInfo == null || playerExtendById == null) {
                    continue;
                }
                PlayerInfoEntity playerInfoEntity = DataPlayerInfo.dataPlayerInfoToPlayerInfoEntity(chatPlayerInfo);
                // The extend fields are copied into the builder one by one instead of going
                // through DataPlayerExtend's converter.
                PlayerInfoExtendEntity playerInfoExtendEntity =
                        new PlayerInfoExtendEntity.Builder()
                                .playerInfoEntity(playerInfoEntity)
                                .serverId(playerExtendById.serverId)
                                .playerPower(playerExtendById.power)
                                .status(playerExtendById.status)
                                .remark(playerExtendById.remark)
                                .loginOn(playerExtendById.loginOn)
                                .logoutOn(playerExtendById.logoutOn).build();
                resultFriendList.add(playerInfoExtendEntity);
            }
        }
        return resultFriendList;
    }

}
