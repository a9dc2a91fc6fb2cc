/*
 * Holds the user identity, tags, custom data, server id and language that AiHelpSdk hands to
 * AIHelp.
 */
package com.talvilin.customer.data;

import com.talvilin.commonsdk.data.ServiceRequestBase;

public class HelpData extends ServiceRequestBase{
    public String userId;
    public String userName;
    public String userTags;
    public String serverID;
    public String customData;
    public String language;
}
