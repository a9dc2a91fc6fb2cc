/*
 * Holds the channel header that Gson reads from a custom Unity message; there are no setters, so a
 * field missing from the JSON stays 0.
 */
package com.solvevex.chatmjlibrary.unity;

/**
 * Channel header of a custom message from Unity (Gson): channelType 1 world, 2 group, 4 private
 * (channelID = the other player), 5 server.
 */
public class UnityChannelData {
    private int channelType;
    private long channelID;

    public int getChannelType() {
        return channelType;
    }

    public long getChannelID() {
        return channelID;
    }
}
