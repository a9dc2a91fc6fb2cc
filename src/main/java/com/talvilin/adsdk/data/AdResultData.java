/*
 * Holds the outcome of an ad load or show: a reward amount and reward type added to the inherited
 * result, code, message, timestamp and error fields.
 */
package com.talvilin.adsdk.data;

import com.talvilin.commonsdk.data.ServiceResult;

public class AdResultData extends ServiceResult {

    /**
     * 激励奖励数量
     */
    public int rewardAmount;

    /**
     * 激励奖励类型
     */
    public String rewardType;


    /**
     * Prints both reward fields and all inherited result fields.
     */
    @Override
    public String toString() {
        return "AdResultData{" +
                "rewardAmount=" + rewardAmount +
                ", rewardType='" + rewardType + '\'' +
                ", result=" + result +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                ", timestamp=" + timestamp +
                ", err=" + err +
                '}';
    }
}
