/*
 * String keys for the event bus. Tags and types are a prefix plus a number: tags use negative
 * numbers for the disconnect and player-info events and positive numbers for login, heartbeat and
 * player search. The standalone socket, login and send constants each hold their own name as their
 * value.
 */
package com.solvevex.commonLibrary.event;

public interface BasePbEventConfig {
    String TAG_PREFIX = "EVENT_TAG_";
    String TYPE_PREFIX = "EVENT_TYPE_";

    /**
     * Each tag is `TAG_PREFIX` joined with a number, e.g. `PLAYER_SEARCH` is "EVENT_TAG_3" and
     * `SERVICE_DISCONNECT` is "EVENT_TAG_-1".
     */
    interface  EventTag{
        //服务器断开连接
        String SERVICE_DISCONNECT = TAG_PREFIX + "-1";

        //玩家信息更新
        String PLAYER_INFO_UPDATE = TAG_PREFIX + "-2";

        //账号登录
        String ACCOUNT_LOGIN = TAG_PREFIX + "1";
        //心跳信息协议
        String COMMAND_HEARTBEAT = TAG_PREFIX + "2";

        //玩家搜索协议
        String PLAYER_SEARCH = TAG_PREFIX + "3";

    }

    interface EventType {
        //通用事件
        String COMMON_EVENT_TYPE = TYPE_PREFIX + "8";
    }



    /**
     * scoket 连接成功消息
     */
    String INIT_SCOKET_FINISHED_EVENT_TYPE = "INIT_SCOKET_FINISHED_EVENT_TYPE";
    /**
     * Type and tag of a pair differ only in their suffix, so both must be used together to match
     * the same event.
     */
    String INIT_SCOKET_FINISHED_EVENT_TAG = "INIT_SCOKET_FINISHED_EVENT_TAG";

    /**
     * scoket 重连消息，此处重连指心跳连接的首次心跳成功
     */
    String SCOKET_RECONNECTION_EVENT_TYPE = "SCOKET_RECONNECTION_EVENT_TYPE";
    String SCOKET_RECONNECTION_EVENT_TAG = "SCOKET_RECONNECTION_EVENT_TAG";

    /**
     * scoket断开连接的消息通知
     */
    String SCOKET_DISCONNECTED_EVENT_TYPE = "SCOKET_DISCONNECTED_EVENT_TYPE";
    String SCOKET_DISCONNECTED_EVENT_TAG = "SCOKET_DISCONNECTED_EVENT_TAG";


    /**
     * 玩家信息更新事件
     */
    String PLAYER_DATA_UPDATE_TYPE = "PLAYER_DATA_UPDATE_TYPE";
    String PLAYER_DATA_UPDATE_TAG = "PLAYER_DATA_UPDATE_TAG";

    /**
     * 账号登录成功信息
     */
    String ACCOUNT_LOGIN_SUCCESS_TYPE  = "ACCOUNT_LOGIN_SUCCESS_TYPE";
    String ACCOUNT_LOGIN_SUCCESS_TAG  = "ACCOUNT_LOGIN_SUCCESS_TAG";

    /**
     * 发送服务器的数据
     */
    String SEND_SERVICE_EVENT_TYPE = "SEND_SERVICE_EVENT_TYPE";
    String SEND_SERVICE_EVENT_TAG = "SEND_SERVICE_EVENT_TAG";
}
