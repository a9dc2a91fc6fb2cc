/*
 * Root message fields shared by request and result types. sdkext starts as the text of an empty
 * JSON object, and msgId starts at zero.
 */
package com.talvilin.commonsdk.data;

public class SDKBaseData {
    public String sdkext = "{}";
    public long timestamp;
    public int msgId= 0;
    public int chanle;

    @Override
    public String toString() {
        return "GameSDKBaseData{" +
                "sdkext='" + sdkext + '\'' +
                ", timestamp=" + timestamp +
                ", msgId=" + msgId +
                ", chanle=" + chanle +
                '}';
    }
}
