/*
 * Carries a chat request made of a remark string, a player id and an untyped payload, assembled
 * through the nested builder and read back through getters or a generic cast of the payload.
 */
package com.talvilin.chatservice;

import com.talvilin.baseservice.BaseApiData;

public class RequestChatApiData extends BaseApiData {
    private String buddyRemark;
    private long playerId;
    private Object reqData;

    public String getBuddyRemark() {
        return buddyRemark;
    }

    public long getPlayerId() {
        return playerId;
    }

    public Object getReqData() {
        return reqData;
    }

    public void setBuddyRemark(String buddyRemark) {
        this.buddyRemark = buddyRemark;
    }

    public void setPlayerId(long playerId) {
        this.playerId = playerId;
    }

    public void setReqData(Object reqData) {
        this.reqData = reqData;
    }


    /**
     * Returns the payload as whatever type the caller expects; because the cast is unchecked, a
     * mismatch surfaces as ClassCastException at the caller's assignment.
     */
    public <T> T toData() {
        return (T) reqData;
    }


    /**
     * The builder can be reused, and each build reflects the values set up to that point.
     */
    public static final class RequestChatApiDataBuilder {
        private String buddyRemark;
        private long playerId;
        private Object reqData;

        public static RequestChatApiDataBuilder aRequestChatApiData() {
            return new RequestChatApiDataBuilder();
        }

        /**
         * Copies the builder's current values into a fresh request; fields never set stay null,
         * and playerId stays zero.
         */
        public RequestChatApiData build() {
            RequestChatApiData requestChatApiData = new RequestChatApiData();
            requestChatApiData.setPlayerId(playerId);
            requestChatApiData.setBuddyRemark(buddyRemark);
            requestChatApiData.setReqData(reqData);
            return requestChatApiData;
        }

        public RequestChatApiDataBuilder withBuddyRemark(String buddyRemark) {
            this.buddyRemark = buddyRemark;
            return this;
        }

        public RequestChatApiDataBuilder withPlayerId(long playerId) {
            this.playerId = playerId;
            return this;
        }

        public RequestChatApiDataBuilder withReqData(Object reqData) {
            this.reqData = reqData;
            return this;
        }
    }
}
