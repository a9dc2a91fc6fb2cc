/*
 * Holds one untyped result object, created through the builder and read back with an unchecked
 * generic cast.
 */
package com.talvilin.chatservice;

import com.talvilin.baseservice.BaseServiceData;

public class ResultChatData extends BaseServiceData {
    private Object resData;

    public Object getResData() {
        return resData;
    }

    public void setResData(Object resData) {
        this.resData = resData;
    }

    /**
     * A wrong target type fails with ClassCastException at the caller, not inside this method.
     */
    public <T> T toData() {
        return (T) resData;
    }

    public static final class ResultChatDataBuilder {
        private Object resData;

        /**
         * Kept private so that instances can be created only through aResultChatData.
         */
        private ResultChatDataBuilder() {
        }

        public static ResultChatDataBuilder aResultChatData() {
            return new ResultChatDataBuilder();
        }

        public ResultChatData build() {
            ResultChatData resultChatData = new ResultChatData();
            resultChatData.setResData(resData);
            return resultChatData;
        }

        public ResultChatDataBuilder withResData(Object resData) {
            this.resData = resData;
            return this;
        }
    }
}
