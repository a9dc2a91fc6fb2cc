/*
 * Holds the new remark text and the target player id that BuddyProvider.updateBuddyRemark
 * consumes. RequestUpdateRemarkDataBuilder gathers both fields and copies them onto a fresh
 * instance in build().
 */
package com.talvilin.buddyservice;

import com.talvilin.baseservice.BaseApiData;

public class RequestUpdateRemarkData extends BaseApiData {

    private String buddyRemark;
    private long playerId;

    public String getBuddyRemark() {
        return buddyRemark;
    }

    public long getPlayerId() {
        return playerId;
    }

    public void setBuddyRemark(String buddyRemark) {
        this.buddyRemark = buddyRemark;
    }

    public void setPlayerId(long playerId) {
        this.playerId = playerId;
    }

    /**
     * Unlike ResultBuddyData's builder, this one has no private constructor, so callers may use
     * new directly as well as aRequestUpdateRemarkData(). Unset fields default to a null remark
     * and player id 0.
     */
    public static final class RequestUpdateRemarkDataBuilder {
        private String buddyRemark;
        private long playerId;

        public static RequestUpdateRemarkDataBuilder aRequestUpdateRemarkData() {
            return new RequestUpdateRemarkDataBuilder();
        }

        public RequestUpdateRemarkDataBuilder withBuddyRemark(String buddyRemark) {
            this.buddyRemark = buddyRemark;
            return this;
        }

        public RequestUpdateRemarkDataBuilder withPlayerId(long playerId) {
            this.playerId = playerId;
            return this;
        }

        /**
         * Each call creates a new object, so one builder can be reused to produce several
         * independent requests with the same values.
         */
        public RequestUpdateRemarkData build() {
            RequestUpdateRemarkData requestUpdateRemarkData = new RequestUpdateRemarkData();
            requestUpdateRemarkData.setPlayerId(playerId);
            requestUpdateRemarkData.setBuddyRemark(buddyRemark);
            return requestUpdateRemarkData;
        }
    }
}
