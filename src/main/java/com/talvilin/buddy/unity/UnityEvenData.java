/*
 * Wraps one BaseUnityData payload as an EventData. toData returns the payload through an unchecked
 * cast to the caller's expected type, or null if none was set, and toByte yields an empty array.
 */
package com.talvilin.buddy.unity;

import com.solvevex.baseLibrary.event.EventData;
import com.solvevex.commonLibrary.unity.CommonUnityData;

public class UnityEvenData implements EventData {

    private CommonUnityData.BaseUnityData baseUnityData;

    public void setBaseUnityData(CommonUnityData.BaseUnityData baseUnityData) {
        this.baseUnityData = baseUnityData;
    }

    @Override
    public byte[] toByte() {
        return new byte[0];
    }

    @Override
    public <T> T toData() {
        return (T) baseUnityData;
    }
}
