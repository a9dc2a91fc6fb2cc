/*
 * Builds string keys for the buddy module's Unity-bridge events by appending a fixed suffix to the
 * name of a UnityData.DataType constant, extending the shared CommonUnityEvent keys. EventType
 * keys end in "_UNITY_EVENT_TYPE" and EventTag keys end in "_UNITY_EVENT_TAG", and the two
 * interfaces declare the same twelve names in the same order. Concatenating an enum is not a
 * compile-time constant, so these strings are computed when the interface is initialized. Renaming
 * a DataType constant changes every key built from it.
 */
package com.talvilin.buddy.unity;

import com.solvevex.commonLibrary.unity.CommonUnityEvent;

public interface UnityEvent extends CommonUnityEvent {

    /**
     * Keys use the enum name, not the numeric code: ADD_FRIEND is
     * "G2S_AddFriend_UNITY_EVENT_TYPE". SEND_FRIEND_LIST is built from S2G_AllFriend, and the rest
     * come from G2S constants or IsMyFriend.
     */
    interface EventType extends CommonUnityEvent.EventType {

        /**
         * 返回所有好友
         */
        String SEND_FRIEND_LIST = UnityData.DataType.S2G_AllFriend + "_UNITY_EVENT_TYPE";

        /**
         * 添加好友
         */
        String ADD_FRIEND = UnityData.DataType.G2S_AddFriend + "_UNITY_EVENT_TYPE";

        /**
         * 移除好友
         */
        String DELETE_FRIEND = UnityData.DataType.G2S_RemoveFriend + "_UNITY_EVENT_TYPE";

        /**
         * 添加到黑名单
         */
        String ADD_TO_BLACK_LIST = UnityData.DataType.G2S_AddToBlackList + "_UNITY_EVENT_TYPE";

        /**
         * 从黑名单中移除
         */
        String REMOVE_FROM_BLACKLIST = UnityData.DataType.G2S_RemoveFromBlackList + "_UNITY_EVENT_TYPE";

        /**
         * 是否是好友消息
         */
        String IS_MY_FRIEND = UnityData.DataType.IsMyFriend + "_UNITY_EVENT_TYPE";

        /**
         * 赠送好友点
         */
        String GIVE_FRIEND_POINT = UnityData.DataType.G2S_GiveFriendPoint + "_UNITY_EVENT_TYPE";

        /**
         * 收取好友点
         */
        String GAIN_FRIEND_POINT = UnityData.DataType.G2S_GainFriendPoint + "_UNITY_EVENT_TYPE";

        /**
         * 一键赠送和领取
         */
        String ONE_KEY_GIVE_AND_GAIN_FRIEND_POINT = UnityData.DataType.G2S_OneKeyGiveAndGainFriendPoint + "_UNITY_EVENT_TYPE";

        /**
         * 同步好友点信息
         */
        String SYNC_FRIEND_POINT_INFO = UnityData.DataType.G2S_SyncFriendPointInfo + "_UNITY_EVENT_TYPE";

        /**
         * 请求获取好友信息
         */
        String GET_FRIEND_INFO = UnityData.DataType.G2S_GetFriendInfo + "_UNITY_EVENT_TYPE";

        /**
         * 获取所有好友ID
         */
        String GET_ALL_FRIEND = UnityData.DataType.G2S_GetAllFriend + "_UNITY_EVENT_TYPE";

    }

    /**
     * Same derivation with the tag suffix, so DELETE_FRIEND here is
     * "G2S_RemoveFriend_UNITY_EVENT_TAG". The type key and the tag key for one event differ only
     * in their suffix.
     */
    interface EventTag extends CommonUnityEvent.EventTag {

        /**
         * 返回所有好友
         */
        String SEND_FRIEND_LIST = UnityData.DataType.S2G_AllFriend + "_UNITY_EVENT_TAG";

        /**
         * 添加好友
         */
        String ADD_FRIEND = UnityData.DataType.G2S_AddFriend + "_UNITY_EVENT_TAG";

        /**
         * 移除好友
         */
        String DELETE_FRIEND = UnityData.DataType.G2S_RemoveFriend + "_UNITY_EVENT_TAG";

        /**
         * 添加到黑名单
         */
        String ADD_TO_BLACK_LIST = UnityData.DataType.G2S_AddToBlackList + "_UNITY_EVENT_TAG";

        /**
         * 从黑名单中移除
         */
        String REMOVE_FROM_BLACKLIST = UnityData.DataType.G2S_RemoveFromBlackList + "_UNITY_EVENT_TAG";

        /**
         * 是否是好友消息
         */
        String IS_MY_FRIEND = UnityData.DataType.IsMyFriend + "_UNITY_EVENT_TAG";

        /**
         * 赠送好友点
         */
        String GIVE_FRIEND_POINT = UnityData.DataType.G2S_GiveFriendPoint + "_UNITY_EVENT_TAG";

        /**
         * 收取好友点
         */
        String GAIN_FRIEND_POINT = UnityData.DataType.G2S_GainFriendPoint + "_UNITY_EVENT_TAG";

        /**
         * 一键赠送和领取
         */
        String ONE_KEY_GIVE_AND_GAIN_FRIEND_POINT = UnityData.DataType.G2S_OneKeyGiveAndGainFriendPoint + "_UNITY_EVENT_TAG";

        /**
         * 同步好友点信息
         */
        String SYNC_FRIEND_POINT_INFO = UnityData.DataType.G2S_SyncFriendPointInfo + "_UNITY_EVENT_TAG";

        /**
         * 请求获取好友信息
         */
        String GET_FRIEND_INFO = UnityData.DataType.G2S_GetFriendInfo + "_UNITY_EVENT_TAG";

        /**
         * 获取所有好友ID
         */
        String GET_ALL_FRIEND = UnityData.DataType.G2S_GetAllFriend + "_UNITY_EVENT_TAG";

    }

}
