package com.talvilin.notificationsdk.data;

import com.talvilin.commonsdk.data.ServiceRequestBase;

/**
 * Payload for a local notification, filled from JSON by PushUnityManager.
 */
public class PushData extends ServiceRequestBase
{
    // 起效的时间: the inherited SDKBaseData.timestamp (a second field of that name makes Gson refuse the class)
    public String title;
    public String content;
}
