/*
 * Holds the string keys that label protobuf-based chat events: one event type for the chat module
 * and one tag for each request or push.
 */
package com.solvevex.chatmjlibrary.event;

import com.solvevex.commonLibrary.event.BasePbEventConfig;

public interface PbEventConfig extends BasePbEventConfig {

    interface EventType{
        String CHAT_MODULE="EVENT_TYPE_9";
    }
    /**
     * Positive suffixes 1 to 14 name requests the client sends, and negative suffixes -1 to -5
     * name server pushes. Every value is distinct, so each tag identifies exactly one message
     * kind.
     */
    interface EventTag{
        String CHAT_INIT="EVENT_TAG_1";//聊天服务器初始化请求
        String CHAT_INIT_RESULT="EVENT_TAG_2";//聊天服务器初始化结果请求
        String CHAT_MSG_C2S="EVENT_TAG_3";// 发送聊天信息
        String CHAT_SPEAK_REQ_BAN="EVENT_TAG_4";//禁言请求
        String CHAT_STOP_SPEAK_REQ="EVENT_TAG_5"; //解除禁言请求
        String CHAT_SPEAK_REQ_LIFT="EVENT_TAG_6";//解封禁言请求
        String CHAT_WITHDRAW_REQ="EVENT_TAG_7";//撤回请求
        String CHAT_SWITCH_ROOM_REQ="EVENT_TAG_8";//切换房间通知
        String CHAT_REFRESH_ROOM_REQ="EVENT_TAG_9";//刷新房间
        String CHAT_GET_ROOM_LIST_REQ="EVENT_TAG_10";//获取房间列表

        String CHAT_TRANS_REQ ="EVENT_TAG_11";//聊天信息翻译请求

        String CHAT_HISTORY_MSG = "EVENT_TAG_12";//历史消息

        String CHAT_REPORT = "EVENT_TAG_13";//用户上报

        String CHAT_NOT_DISTURB = "EVENT_TAG_14";//免打扰

        String CHAT_GROUP_PUSH = "EVENT_TAG_-3";//群推送
        String CHAT_SYSTEM_PUSH = "EVENT_TAG_-4";//系统信息推送

        String CHAT_WITHDRAW_PUSH = "EVENT_TAG_-5";//撤回推送
        String MEMBER_UPDATE_PUSH = "EVENT_TAG_-2";//用户更新推送


        String CHAT_MSG_S2C="EVENT_TAG_-1";//接收聊天信息通知

    }

}
