/*
 * Carries a player id and an untyped payload into BuddyProvider calls. The nested Builder collects
 * both values and copies them onto a new instance when build() is called.
 */
package com.talvilin.buddyservice;

import com.talvilin.baseservice.BaseApiData;

public class RequestBuddyApiData extends BaseApiData {
    private long playerId;
    private Object reqData;

    public long getPlayerId() {
        return playerId;
    }

    public Object getReqData() {
        return reqData;
    }

    public void setPlayerId(long playerId) {
        this.playerId = playerId;
    }

    public void setReqData(Object reqData) {
        this.reqData = reqData;
    }

    /**
     * This is an unchecked cast, and T is inferred from the assignment target. Because of erasure,
     * a wrong type fails with ClassCastException where the caller uses the value, not here. A null
     * reqData returns null.
     */
    public <T> T toData() {
        return (T) reqData;
    }

    /**
     * If withPlayerId is never called, the built request carries playerId 0. If withReqData is
     * never called, it carries a null payload.
     */
    public static final class Builder {
        private long playerId;
        private Object reqData;

        public static Builder aRequestBuddyApiData() {
            return new Builder();
        }

        public Builder withPlayerId(long playerId) {
            this.playerId = playerId;
            return this;
        }

        public Builder withReqData(Object reqData) {
            this.reqData = reqData;
            return this;
        }

        public RequestBuddyApiData build() {
            RequestBuddyApiData requestBuddyApiData = new RequestBuddyApiData();
            requestBuddyApiData.setPlayerId(playerId);
            requestBuddyApiData.setReqData(reqData);
            return requestBuddyApiData;
        }
    }
}
