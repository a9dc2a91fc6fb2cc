/*
 * Defines the RxBus type and tag strings for each Unity data type the chat listens for. Each
 * string is the UnityData.DataType name plus the common suffix. A sender passes the EventType and
 * EventTag entries of the same data type together, the same way the other RxBus posts in this code
 * give a type and a tag.
 */
package com.solvevex.chatmjlibrary.unity;

import com.solvevex.commonLibrary.unity.CommonUnityEvent;

/**
 * RxBus keys for the Unity messages the chat handles: the DataType name plus the common suffix,
 * e.g. "PrivateChat_UNITY_EVENT_TYPE" / "PrivateChat_UNITY_EVENT_TAG".
 */
public interface UnityEvent extends CommonUnityEvent {

    interface EventType extends CommonUnityEvent.EventType {
        /**
         * 私聊
         */
        String PRIVATE_CHAT = UnityData.DataType.PrivateChat + TYPE_SUFFIX;
        /**
         * 切换频道
         */
        String G2S_CHANGE_CHANEL = UnityData.DataType.G2S_ChangeChanel + TYPE_SUFFIX;
        /**
         * 举报
         */
        String G2S_REQ_REPORT = UnityData.DataType.G2S_ReqReport + TYPE_SUFFIX;
        /**
         * 获取所有频道
         */
        String G2S_GET_ALL_CHANNEL = UnityData.DataType.G2S_GetAllChannel + TYPE_SUFFIX;
        /**
         * 获取预览消息
         */
        String G2S_GET_PREVIEW_MSG = UnityData.DataType.G2S_GetPreviewMsg + TYPE_SUFFIX;
    }

    /**
     * Tag strings, one for each entry of EventType and in the same order; they differ from the
     * type strings only in the suffix.
     */
    interface EventTag extends CommonUnityEvent.EventTag {
        String PRIVATE_CHAT = UnityData.DataType.PrivateChat + TAG_SUFFIX;
        String G2S_CHANGE_CHANEL = UnityData.DataType.G2S_ChangeChanel + TAG_SUFFIX;
        String G2S_REQ_REPORT = UnityData.DataType.G2S_ReqReport + TAG_SUFFIX;
        String G2S_GET_ALL_CHANNEL = UnityData.DataType.G2S_GetAllChannel + TAG_SUFFIX;
        String G2S_GET_PREVIEW_MSG = UnityData.DataType.G2S_GetPreviewMsg + TAG_SUFFIX;
    }
}
