package com.talvilin.buddy.unity;

import com.solvevex.commonLibrary.unity.CommonUnityTypeCode;

/**
 * 好友模块type code
 */
public interface BuddyUnityTypeCode extends CommonUnityTypeCode {

    /**
     * 添加好友
     */
    int G2S_AddFriend = 101;

    /**
     * 移除好友
     */
    int G2S_RemoveFriend = 102;

    /**
     * 添加到黑名单
     */
    int G2S_AddToBlackList = 103;

    /**
     * 从黑名单中移除
     */
    int G2S_RemoveFromBlackList = 104;

    /**
     * 赠送好友点
     */
    int G2S_GiveFriendPoint = 108;

    /**
     * 领取好友点
     */
    int G2S_GainFriendPoint = 109;

    /**
     * 一键赠送和领取好友点
     */
    int G2S_OneKeyGiveAndGainFriendPoint = 110;

    /**
     * 同步好友点信息
     */
    int G2S_SyncFriendPointInfo = 111;

    /**
     * 获取好友信息
     */
    int G2S_GetFriendInfo = 112;

    /**
     * 获取所有好友ID
     */
    int G2S_GetAllFriend = 113;

    /**
     * 返回所有好友
     */
    int S2G_AllFriend = 201;

    /**
     * 返回所有黑名单
     */
    int S2G_AllBlacklist = 202;

    /**
     * 添加好友完成
     */
    int S2G_AddFriend = 203;

    /**
     * 删除好友完成
     */
    int S2G_RemoveFriend = 204;

    /**
     * 添加到黑名单完成
     */
    int S2G_AddToBlackList = 205;

    /**
     * 从黑名单中移除完成
     */
    int S2G_RemoveFromBlackList = 206;

    /**
     * 赠送好友点完成
     */
    int S2G_GiveFriendPoint = 207;

    /**
     * 领取好友点完成
     */
    int S2G_GainFriendPoint = 208;

    /**
     * 一键赠送/领取完成
     */
    int S2G_OneKeyGiveAndGainFriendPoint = 209;

    /**
     * 是否有好友请求
     */
    int S2G_NewFriendReq = 210;

    /**
     * 附近好友推荐列表
     */
    int S2G_ReqOtherList = 211;

    /**
     * 附近好友推荐信息
     */
    int S2G_ReqOther = 212;

    /**
     * 发送好友信息
     */
    int S2G_ReqFriendInfo = 213;

    // 查看是否是好友
    int IsMyFriend = 1005;
    // 查看是否是好友结果
    int IsFriendResult = 1006;
}
