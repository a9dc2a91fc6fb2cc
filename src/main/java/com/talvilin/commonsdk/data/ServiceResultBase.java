/*
 * Standalone result base with no superclass, so it shares no type with SDKResultBaseData, although
 * both declare code, err and msg.
 */
package com.talvilin.commonsdk.data;

public class ServiceResultBase {
    public int code;
    public String msg;
    public long timestamp;
    public int err;

    @Override
    public String toString() {
        return "ResultBase{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", timestamp=" + timestamp +
                ", err=" + err +
                '}';
    }
}
