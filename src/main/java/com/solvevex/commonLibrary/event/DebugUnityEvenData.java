package com.solvevex.commonLibrary.event;

import com.solvevex.baseLibrary.event.EventData;

/**
 * `EventData` wrapper around a single string, with a chaining setter; `toByte` encodes it with the
 * platform default charset.
 */
public class DebugUnityEvenData implements EventData {
    private String unityData = "";

    public String getUnityData() {
        return unityData;
    }

    public DebugUnityEvenData setUnityData(String unityData) {
        this.unityData = unityData;
        return this;
    }

    @Override
    public byte[] toByte() {
        return unityData.getBytes();
    }

    @Override
    public <T> T toData() {
        // Unchecked cast: the caller must ask for a `String`, otherwise a `ClassCastException` is
        // raised where the result is assigned.
        return (T) unityData;
    }
}
