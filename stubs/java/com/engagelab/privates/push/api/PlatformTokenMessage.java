// Stand-in for EngageLab MTPush's com.engagelab.privates.push.api.PlatformTokenMessage.
package com.engagelab.privates.push.api;

public class PlatformTokenMessage {
    private final String token;

    public PlatformTokenMessage(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "PlatformTokenMessage{token=" + token + "}";
    }
}
