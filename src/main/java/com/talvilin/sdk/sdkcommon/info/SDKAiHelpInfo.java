/*
 * AiHelp data holder filled by JsonString2Object from matching JSON keys.
 */
package com.talvilin.sdk.sdkcommon.info;

public class SDKAiHelpInfo extends SDKBaseInfo{
    public String serverId;
    public String playerName;
    public String playerUid;
    public String showConversationFlag;
}
