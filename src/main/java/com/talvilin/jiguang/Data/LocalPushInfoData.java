/*
 * Holds one local notification request as Gson decodes it from a Unity JSON string; toString only
 * formats the fields for logging.
 */
package com.talvilin.jiguang.Data;

public class LocalPushInfoData {
    public String title;
    public String subTitle;
    public String body;
    public String userInfo;
    public int timeInterval;

    @Override
    public String toString() {
        return "LocalPushInfoData{" +
                "title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", body='" + body + '\'' +
                ", userInfo='" + userInfo + '\'' +
                ", timeInterval=" + timeInterval +
                '}';
    }
}
