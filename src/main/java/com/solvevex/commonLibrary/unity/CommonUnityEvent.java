/*
 * Builds RxBus type and tag strings by appending a suffix to an enum constant's name, for example
 * "Jump_UNITY_EVENT_TYPE" and "Jump_UNITY_EVENT_TAG". This is done for Jump, UpdatePlayerInfo and
 * Toast.
 */
package com.solvevex.commonLibrary.unity;

public interface CommonUnityEvent {
    String TAG_SUFFIX = "_UNITY_EVENT_TAG";
    String TYPE_SUFFIX = "_UNITY_EVENT_TYPE";

    interface EventType {
        /**
         * The concatenation uses the enum's default toString, which is the constant name.
         */
        String JUMP = CommonUnityData.CommonDataType.Jump+TYPE_SUFFIX;
        String UPDATE_USER_INFO = CommonUnityData.CommonDataType.UpdatePlayerInfo + TYPE_SUFFIX;
        String TOAST= CommonUnityData.CommonDataType.Toast+TYPE_SUFFIX;

    }

    interface EventTag {
        String JUMP = CommonUnityData.CommonDataType.Jump+TAG_SUFFIX;
        String UPDATE_USER_INFO = CommonUnityData.CommonDataType.UpdatePlayerInfo + TAG_SUFFIX;
        String TOAST= CommonUnityData.CommonDataType.Toast+TAG_SUFFIX;
    }
}
