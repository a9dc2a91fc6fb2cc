/*
 * Request payload adding two string fields to the request and message fields inherited from
 * ServiceRequestBase and SDKBaseData.
 */
package com.talvilin.commonsdk.data;

public class CountryInfoData extends ServiceRequestBase {
    /**
     * ipData seq
     */
    public String ipData;

    /**
     * CountryInfoData seq
     */
    public String countryData;

    @Override
    public String toString() {
        // Lists both own fields and all seven inherited ones directly, without super.toString(),
        // so parent changes must be mirrored here.
        return "CountryInfoData{" +
                "ipData='" + ipData + '\'' +
                ", countryData='" + countryData + '\'' +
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
