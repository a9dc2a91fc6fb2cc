/*
 * Defines the messages passed between the game side and this buddy plugin over the Unity bridge. A
 * DataType enum maps each numeric code from BuddyUnityTypeCode to a constant, and payload classes
 * built on CommonUnityData.BaseUnityData carry the data. Incoming codes are resolved with
 * DataType.valueOf(int), and outgoing payloads are filled mostly through chainable setters. FSData
 * subclasses get main type 2 and JumpInfo gets main type 0 from their constructors. A few payloads
 * also preset their own type code, while the others do not set it themselves.
 */
package com.talvilin.buddy.unity;

import com.solvevex.commonLibrary.unity.CommonUnityData;

import java.util.List;

/**
 * 好友模块 unity data
 */
public class UnityData {

    /**
     * G2S constants use codes in the 101 to 113 range, S2G constants use 201 to 213, and
     * IsMyFriend and IsFriendResult use 1005 and 1006. UnityEvent builds its keys from these
     * constant names, so renaming one changes those keys.
     */
    public enum DataType {

        ////////////////////////////////////{ 游戏发给插件 }////////////////////////////////////////

        /**
         * 添加好友
         */
        G2S_AddFriend(BuddyUnityTypeCode.G2S_AddFriend),

        /**
         * 移除好友
         */
        G2S_RemoveFriend(BuddyUnityTypeCode.G2S_RemoveFriend),

        /**
         * 添加到黑名单
         */
        G2S_AddToBlackList(BuddyUnityTypeCode.G2S_AddToBlackList),

        /**
         * 从黑名单中移除
         */
        G2S_RemoveFromBlackList(BuddyUnityTypeCode.G2S_RemoveFromBlackList),

        /**
         * 赠送好友点
         */
        G2S_GiveFriendPoint(BuddyUnityTypeCode.G2S_GiveFriendPoint),

        /**
         * 领取好友点
         */
        G2S_GainFriendPoint(BuddyUnityTypeCode.G2S_GainFriendPoint),

        /**
         * 一键赠送和领取
         */
        G2S_OneKeyGiveAndGainFriendPoint(BuddyUnityTypeCode.G2S_OneKeyGiveAndGainFriendPoint),

        /**
         * 同步好友点信息
         */
        G2S_SyncFriendPointInfo(BuddyUnityTypeCode.G2S_SyncFriendPointInfo),

        /**
         * 请求获取好友信息
         */
        G2S_GetFriendInfo(BuddyUnityTypeCode.G2S_GetFriendInfo),

        /**
         * 获取所有好友ID
         */
        G2S_GetAllFriend(BuddyUnityTypeCode.G2S_GetAllFriend),

        ////////////////////////////////////{ 插件发给游戏 }////////////////////////////////////////

        /**
         * 返回所有好友
         */
        S2G_AllFriend(BuddyUnityTypeCode.S2G_AllFriend),

        /**
         * 返回所有黑名单
         */
        S2G_AllBlacklist(BuddyUnityTypeCode.S2G_AllBlacklist),

        /**
         * 添加好友完成
         */
        S2G_AddFriend(BuddyUnityTypeCode.S2G_AddFriend),

        /**
         * 删除好友完成
         */
        S2G_RemoveFriend(BuddyUnityTypeCode.S2G_RemoveFriend),

        /**
         * 添加到黑名单完成
         */
        S2G_AddToBlackList(BuddyUnityTypeCode.S2G_AddToBlackList),

        /**
         * 从黑名单移除完成
         */
        S2G_RemoveFromBlackList(BuddyUnityTypeCode.S2G_RemoveFromBlackList),

        /**
         * 赠送好友点完成
         */
        S2G_GiveFriendPoint(BuddyUnityTypeCode.S2G_GiveFriendPoint),

        /**
         * 领取好友点完成
         */
        S2G_GainFriendPoint(BuddyUnityTypeCode.S2G_GainFriendPoint),

        /**
         * 一键赠送领取好友点完成
         */
        S2G_OneKeyGiveAndGainFriendPoint(BuddyUnityTypeCode.S2G_OneKeyGiveAndGainFriendPoint),

        /**
         * 是否有新的好友请求
         */
        S2G_NewFriendReq(BuddyUnityTypeCode.S2G_NewFriendReq),

        /**
         * 请求好友推荐列表
         */
        S2G_ReqOtherList(BuddyUnityTypeCode.S2G_ReqOtherList),

        /**
         * 请求好友推荐信息
         */
        S2G_ReqOther(BuddyUnityTypeCode.S2G_ReqOther),

        /**
         * 返回好友信息
         */
        S2G_ReqFriendInfo(BuddyUnityTypeCode.S2G_ReqFriendInfo),

        /**
         * 看是否是好友
         * **/
        IsMyFriend(BuddyUnityTypeCode.IsMyFriend),

        /**
         * 是否是好友返回值
         * **/
        IsFriendResult(BuddyUnityTypeCode.IsFriendResult);


        /**
         * The value that the payload constructors below pass to setType, fixed for each constant.
         */
        private final int typeCode;

        DataType(int typeCode) {
            this.typeCode = typeCode;
        }

        /**
         * 根据 type code 查找类型，未知时返回 null
         */
        public static DataType valueOf(int typeCode) {
            // This overloads the enum's built-in valueOf(String) with an int parameter, and the
            // switch works because the BuddyUnityTypeCode fields are compile-time constants. A
            // code with no case returns null instead of throwing, so callers must check for null
            // before dispatching. For example, 104 returns G2S_RemoveFromBlackList and 999 returns
            // null.
            switch (typeCode) {
                case BuddyUnityTypeCode.G2S_AddFriend:
                    return G2S_AddFriend;
                case BuddyUnityTypeCode.G2S_RemoveFriend:
                    return G2S_RemoveFriend;
                case BuddyUnityTypeCode.G2S_AddToBlackList:
                    return G2S_AddToBlackList;
                case BuddyUnityTypeCode.G2S_RemoveFromBlackList:
                    return G2S_RemoveFromBlackList;
                case BuddyUnityTypeCode.G2S_GiveFriendPoint:
                    return G2S_GiveFriendPoint;
                case BuddyUnityTypeCode.G2S_GainFriendPoint:
                    return G2S_GainFriendPoint;
                case BuddyUnityTypeCode.G2S_OneKeyGiveAndGainFriendPoint:
                    return G2S_OneKeyGiveAndGainFriendPoint;
                case BuddyUnityTypeCode.G2S_SyncFriendPointInfo:
                    return G2S_SyncFriendPointInfo;
                case BuddyUnityTypeCode.G2S_GetFriendInfo:
                    return G2S_GetFriendInfo;
                case BuddyUnityTypeCode.G2S_GetAllFriend:
                    return G2S_GetAllFriend;
                case BuddyUnityTypeCode.S2G_AllFriend:
                    return S2G_AllFriend;
                case BuddyUnityTypeCode.S2G_AllBlacklist:
                    return S2G_AllBlacklist;
                case BuddyUnityTypeCode.S2G_AddFriend:
                    return S2G_AddFriend;
                case BuddyUnityTypeCode.S2G_RemoveFriend:
                    return S2G_RemoveFriend;
                case BuddyUnityTypeCode.S2G_AddToBlackList:
                    return S2G_AddToBlackList;
                case BuddyUnityTypeCode.S2G_RemoveFromBlackList:
                    return S2G_RemoveFromBlackList;
                case BuddyUnityTypeCode.S2G_GiveFriendPoint:
                    return S2G_GiveFriendPoint;
                case BuddyUnityTypeCode.S2G_GainFriendPoint:
                    return S2G_GainFriendPoint;
                case BuddyUnityTypeCode.S2G_OneKeyGiveAndGainFriendPoint:
                    return S2G_OneKeyGiveAndGainFriendPoint;
                case BuddyUnityTypeCode.S2G_ReqOtherList:
                    return S2G_ReqOtherList;
                case BuddyUnityTypeCode.S2G_ReqOther:
                    return S2G_ReqOther;
                case BuddyUnityTypeCode.S2G_ReqFriendInfo:
                    return S2G_ReqFriendInfo;
                case BuddyUnityTypeCode.IsMyFriend:
                    return IsMyFriend;
                case BuddyUnityTypeCode.IsFriendResult:
                    return IsFriendResult;
                // A new enum constant also needs a case here, or looking up its code returns null.
                default:
                    return null;
            }
        }

        /**
         * Payload constructors use this to stamp their type; for example, FSReqOtherList sets 211.
         */
        public int getTypeCode() {
            return typeCode;
        }

    }

    /**
     * 好友模块 unity data
     */
    public static class FSData extends CommonUnityData.BaseUnityData {
        /**
         * Every FSData subclass runs this constructor first, so its main type starts as 2.
         * FSIsFriendResult and JumpInfo do not extend FSData and do not get this value.
         */
        public FSData() {
            setMainType(2);
        }
    }

    /**
     * Carries a single target player id, which is 0 on a new instance until it is set.
     */
    public static class FSFriendIdData extends FSData {

        /**
         * 需要进行操作的好友ID
         */
        public long playerId;

        public long getPlayerId() {
            return playerId;
        }

        /**
         * Returns this so a payload can be built in one chained expression.
         */
        public FSFriendIdData setPlayerId(long playerId) {
            this.playerId = playerId;
            return this;
        }
    }

    /**
     * The setter stores the caller's list reference without copying it, so later changes to that
     * list show up in this payload.
     */
    public static class FSAllFriend extends FSData {

        /**
         * 所有好友
         */
        public List<Long> allFriend;

        /**
         * The log form shows the list and mainType, but not type or resCode.
         */
        @Override
        public String toString() {
            return "FSAllFriend{" +
                    "allFriend=" + allFriend +
                    ", mainType=" + mainType +
                    '}';
        }

        public List<Long> getAllFriend() {
            return allFriend;
        }

        public FSAllFriend setAllFriend(List<Long> allFriend) {
            this.allFriend = allFriend;
            return this;
        }
    }

    /**
     * Same shape as FSAllFriend but for blocked ids: its setter, setAllFriend, writes allBlacklist
     * and returns this.
     */
    public static class FSAllBlacklist extends FSData {

        /**
         * 黑名单
         */
        public List<Long> allBlacklist;

        @Override
        public String toString() {
            return "FSAllBlacklist{" +
                    "allBlacklist=" + allBlacklist +
                    ", mainType=" + mainType +
                    '}';
        }

        public List<Long> getAllBlacklist() {
            return allBlacklist;
        }

        public FSAllBlacklist setAllFriend(List<Long> allBlacklist) {
            this.allBlacklist = allBlacklist;
            return this;
        }
    }

    /**
     * Flag payload for pending friend requests.
     */
    public static class FSHaveNewFriendReq extends FSData {

        /**
         * 是否有新的好友请求
         */
        public boolean haveNew;

        public FSHaveNewFriendReq() {
            // Runs after FSData has set main type 2, so a new instance already carries type 210
            // (S2G_NewFriendReq) as well.
            setType(DataType.S2G_NewFriendReq.getTypeCode());
        }

        /**
         * Unlike most payloads here, this log form also prints type and resCode, which are
         * inherited from BaseUnityData.
         */
        @Override
        public String toString() {
            return "FSHaveNewFriendReq{" +
                    "haveNew=" + haveNew +
                    ", type=" + type +
                    ", resCode=" + resCode +
                    ", mainType=" + mainType +
                    '}';
        }

        public boolean isHaveNew() {
            return haveNew;
        }

        public FSHaveNewFriendReq setHaveNew(boolean haveNew) {
            this.haveNew = haveNew;
            return this;
        }

    }

    /**
     * Base payload with a target id in cid. Its setter returns FSFriendOpBase, so chaining it from
     * a subclass yields the base type.
     */
    public static class FSFriendOpBase extends FSData {
        /**
         * 需要操作的好友ID
         */
        public long cid;


        public long getCid() {
            return cid;
        }

        public FSFriendOpBase setCid(long cid) {
            this.cid = cid;
            return this;
        }

        @Override
        public String toString() {
            return "FSFriendOpBase{" +
                    "cid=" + cid +
                    ", mainType=" + mainType +
                    '}';
        }
    }

    /**
     * 手动赠送友情点
     * */
    public static class FSGiveFriendPoint extends FSData {
        /**
         * 需要操作的好友ID
         */
        private long cid;
        /**
         * 赠送好友点的数量
         */
        private int giveNum;


        /**
         * These fields are private, unlike most payload fields here, so code outside UnityData
         * must go through the getters and setters.
         */
        public long getCid() {
            return cid;
        }

        public int getGiveNum() {
            return giveNum;
        }

        public FSGiveFriendPoint setCid(long cid) {
            this.cid = cid;
            return this;
        }

        /**
         * Stored as given with no range check, so zero or negative counts pass through.
         */
        public FSGiveFriendPoint setGiveNum(int giveNum) {
            this.giveNum = giveNum;
            return this;
        }

        @Override
        public String toString() {
            return "FSGiveFriendPoint{" +
                    "cid=" + cid +
                    ", giveNum=" + giveNum +
                    ", mainType=" + mainType +
                    '}';
        }
    }

    /**
     * 手动收取友情点
     * */
    public static class FSGainFriendPoint extends FSData {
        /**
         * 需要操作的好友ID
         */
        private long cid;
        /**
         * 收取好友点的数量
         */
        private int gainNum;

        public long getCid() {
            return cid;
        }

        /**
         * The count lives in gainNum but is read and written through getGiveNum and setGiveNum,
         * and toString prints it under the label giveNum.
         */
        public int getGiveNum() {
            return gainNum;
        }

        public FSGainFriendPoint setCid(long cid) {
            this.cid = cid;
            return this;
        }

        public FSGainFriendPoint setGiveNum(int gainNum) {
            this.gainNum = gainNum;
            return this;
        }

        @Override
        public String toString() {
            return "FSGainFriendPoint{" +
                    "cid=" + cid +
                    ", giveNum=" + gainNum +
                    ", mainType=" + mainType +
                    '}';
        }
    }

    /**
     * 一键赠送和领取友情点
     */
    public static class FSOneKeyGiveAndGainFriendPoint extends FSData {

        /**
         * 需要赠送好友列表
         */
        public List<Long> giveCidList;

        /**
         * 需要领取好友列表
         */
        public List<Long> receiveCidList;

        /**
         * giveCidList lists friends to send points to and receiveCidList lists friends to collect
         * from. Both are null on a new instance and print as null.
         */
        @Override
        public String toString() {
            return "FSOneKeyGiveAndGainFriendPoint{" +
                    "giveCidList=" + giveCidList +
                    ", receiveCidList=" + receiveCidList +
                    ", mainType=" + mainType +
                    '}';
        }

        public List<Long> getGiveCidList() {
            return giveCidList;
        }

        public List<Long> getReceiveCidList() {
            return receiveCidList;
        }

        public FSOneKeyGiveAndGainFriendPoint setGiveCidList(List<Long> giveCidList) {
            this.giveCidList = giveCidList;
            return this;
        }

        public FSOneKeyGiveAndGainFriendPoint setReceiveCidList(List<Long> receiveCidList) {
            this.receiveCidList = receiveCidList;
            return this;
        }
    }

    /**
     * 同步好友点状态信息
     */
    public static class FSFriendPointInfo extends FSData {

        /**
         * 已赠送总数
         */
        public int sum;

        /**
         * 已赠送数量
         */
        public int giveNum;

        /**
         * 已领取数量
         */
        public int gainNum;

        /**
         * 每日赠送上限
         */
        public int sendLimit;

        /**
         * 每日领取上限
         */
        public int gainLimit;

        /**
         * Per-friend give and receive state, kept alongside the totals and limits above.
         */
        public List<FriendPointOperationInfo> friendPoints;

        /**
         * The log form prints giveNum, gainNum and friendPoints, and leaves out sum, sendLimit and
         * gainLimit.
         */
        @Override
        public String toString() {
            return "FSFriendPointInfo{" +
                    "giveNum=" + giveNum +
                    ", gainNum=" + gainNum +
                    ", friendPoints=" + friendPoints +
                    ", mainType=" + mainType +
                    '}';
        }

        public int getSum() {
            return sum;
        }

        public int getGiveNum() {
            return giveNum;
        }

        public int getGainNum() {
            return gainNum;
        }

        public List<FriendPointOperationInfo> getFriendPoints() {
            return friendPoints;
        }

        public int getSendLimit() {
            return sendLimit;
        }

        public int getGainLimit() {
            return gainLimit;
        }

        /**
         * These setters return void, unlike the chainable setters elsewhere in this file, so each
         * field is set in its own statement.
         */
        public void setSum(int sum) {
            this.sum = sum;
        }

        public void setGiveNum(int giveNum) {
            this.giveNum = giveNum;
        }

        public void setGainNum(int gainNum) {
            this.gainNum = gainNum;
        }

        public void setFriendPoints(List<FriendPointOperationInfo> friendPoints) {
            this.friendPoints = friendPoints;
        }

        public void setSendLimit(int sendLimit) {
            this.sendLimit = sendLimit;
        }

        public void setGainLimit(int gainLimit) {
            this.gainLimit = gainLimit;
        }
    }

    /**
     * Not a payload itself: it does not extend BaseUnityData and has no main type. Here it is used
     * only inside FSFriendPointInfo.friendPoints.
     */
    public static class FriendPointOperationInfo {

        /**
         * 需要进行操作的好友ID
         */
        public long cid;

        /**
         * 是否已经赠送了
         */
        public boolean gived;

        /**
         * 好友给予的好友点状态
         */
        public int receiveStatus;

        public FriendPointOperationInfo setCid(long cid) {
            this.cid = cid;
            return this;
        }

        public FriendPointOperationInfo setGived(boolean gived) {
            this.gived = gived;
            return this;
        }

        /**
         * Stored as given with no range check.
         */
        public FriendPointOperationInfo setReceiveStatus(int receiveStatus) {
            this.receiveStatus = receiveStatus;
            return this;
        }

        public long getCid() {
            return cid;
        }

        public boolean isGived() {
            return gived;
        }

        public int getReceiveStatus() {
            return receiveStatus;
        }

        @Override
        public String toString() {
            return "FriendPointOperationInfo{" +
                    "cid=" + cid +
                    ", gived=" + gived +
                    ", receiveStatus=" + receiveStatus +
                    '}';
        }
    }

    public static class FSReqOtherList extends FSData {

        /**
         * 推荐好友ID 列表
         */
        public List<Long> reqOtherList;

        /**
         * Presets type 211 (S2G_ReqOtherList) on top of the main type 2 set by FSData.
         */
        public FSReqOtherList() {
            setType(DataType.S2G_ReqOtherList.getTypeCode());
        }

        public List<Long> getReqOtherList() {
            return reqOtherList;
        }

        public FSReqOtherList setReqOtherList(List<Long> reqOtherList) {
            this.reqOtherList = reqOtherList;
            return this;
        }

        /**
         * Prints only the list, not mainType or type.
         */
        @Override
        public String toString() {
            return "FSReqOtherList{" +
                    "reqOtherList=" + reqOtherList +
                    '}';
        }
    }

    public static class FSReqOtherOperation extends FSData {
        /**
         * 需要操作的好友ID
         */
        public long cid;

        /**
         * Operation code for the recommended player, stored unchecked by setOperate.
         */
        public int operate;

        /**
         * Presets type 212 (S2G_ReqOther).
         */
        public FSReqOtherOperation() {
            setType(DataType.S2G_ReqOther.getTypeCode());
        }

        public long getCid() {
            return cid;
        }

        public int getOperate() {
            return operate;
        }

        public FSReqOtherOperation setCid(long cid) {
            this.cid = cid;
            return this;
        }

        public FSReqOtherOperation setOperate(int operate) {
            this.operate = operate;
            return this;
        }

        @Override
        public String toString() {
            return "FSReqOtherOperation{" +
                    "operate=" + operate +
                    ", cid=" + cid +
                    '}';
        }
    }

    /**
     * Extends BaseUnityData directly, so no constructor here sets its main type to 2. isFriend is
     * an int rather than a boolean and is stored as given.
     */
    public static class FSIsFriendResult extends CommonUnityData.BaseUnityData {
        /**
         * 是否是好友
         */
        private int isFriend;

        public int getIsFriend() {
            return isFriend;
        }

        public FSIsFriendResult setIsFriend(int isFriend) {
            this.isFriend = isFriend;
            return this;
        }
    }




    /////////////////////////////////////////{ Jump }///////////////////////////////////////////////



    /**
     * unity data - jump
     */
    public static class JumpInfo extends CommonUnityData.CommonJumpInfo {

        /**
         * Jump payloads use main type 0, which separates them from the FSData payloads stamped
         * with 2.
         */
        public JumpInfo() {
            setMainType(0);
        }

        /**
         * The covariant JumpInfo return type lets a chain started on JumpInfo keep its type after
         * the view description is set.
         */
        @Override
        public JumpInfo setViewDesc(String viewDesc) {
            super.setViewDesc(viewDesc);
            return this;
        }

        /**
         * String keys that name jump targets for JumpInfo.
         */
        public interface JumpName {
            /**
             * 查看玩家详情信息
             */
            String PLAYER_INFO_DETAIL = "playerInfoDetail";
        }
    }



}
