/*
 * Adds application, address and token strings to SDKBaseData, forming the base of every request
 * and report payload shown.
 */
package com.talvilin.commonsdk.data;

public class ServiceRequestBase extends SDKBaseData {
    /**
     * 应用id
     */

    public String app_id;

    /**
     * ip地址
     */
    public String ip;

    /**
     * 请求token
     */
    public String token;

    /**
     * Prints own and inherited fields directly, without super.toString(). Strings are quoted and
     * numbers are not.
     */
    @Override
    public String toString() {
        return "RequestBase{" +
                "app_id='" + app_id + '\'' +
                ", ip='" + ip + '\'' +
                ", token='" + token + '\'' +
                ", sdkext='" + sdkext + '\'' +
                ", timestamp=" + timestamp +
                ", msgId=" + msgId +
                ", chanle=" + chanle +
                '}';
    }
}
