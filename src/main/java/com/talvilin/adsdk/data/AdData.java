/*
 * Carries one ad request: the ad unit, a free-form custom string and a preload count, on top of
 * the request fields inherited from ServiceRequestBase.
 */
package com.talvilin.adsdk.data;

import com.talvilin.commonsdk.data.ServiceRequestBase;

public class AdData extends ServiceRequestBase {

    /**
     * GP id
     */
    public String adUnitID;


    /**
     * 自定义字段
     */
    public String customStr;

    /**
     * 预加载广告数
     */
    public int preLoadCount;


    /**
     * Includes the inherited request fields as well, so a logged request shows everything it
     * carries.
     */
    @Override
    public String toString() {
        return "AdData{" +
                "adUnitID='" + adUnitID + '\'' +
                "customStr='" + customStr + '\'' +
                ", preLoadCount=" + preLoadCount +
                ", app_id='" + app_id + '\'' +
                ", ip='" + ip + '\'' +
                ", token='" + token + '\'' +
                ", sdkext='" + sdkext + '\'' +
                ", timestamp=" + timestamp +
                ", msgId=" + msgId +
                ", chanle=" + chanle +
                '}';
    }
}
