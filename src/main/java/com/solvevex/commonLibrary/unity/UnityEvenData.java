/*
 * Wraps a message for the event bus as either raw JSON or a parsed BaseUnityData. toData hands the
 * parsed object back cast to the caller's type, and toByte yields an empty array.
 */
package com.solvevex.commonLibrary.unity;

import com.solvevex.baseLibrary.event.EventData;

public class UnityEvenData implements EventData {
    private CommonUnityData.BaseUnityData baseUnityData;

    public String getJsonData() {
        return jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    private String jsonData;

    public void setBaseUnityData(CommonUnityData.BaseUnityData baseUnityData) {
        this.baseUnityData = baseUnityData;
    }

    @Override
    public byte[] toByte() {
        return new byte[0];
    }

    /**
     * The cast is unchecked. A caller asking for a type other than the stored BaseUnityData
     * subclass gets a ClassCastException at the point of use.
     */
    @Override
    public <T> T toData() {
        return (T) baseUnityData;
    }
}
