/*
 * Wraps a single untyped result object that BuddyProvider hands back to callers, either through a
 * callback or as a direct return value. It is built only through its nested builder.
 */
package com.talvilin.buddyservice;

import com.talvilin.baseservice.BaseServiceData;

public class ResultBuddyData extends BaseServiceData {
    private Object resData;

    public Object getResData() {
        return resData;
    }

    public void setResData(Object resData) {
        this.resData = resData;
    }

    /**
     * This is an unchecked cast to whatever type the caller assigns. A mismatch fails at the
     * caller's use site, and a null resData yields null.
     */
    public <T> T toData() {
        return (T) resData;
    }

    public static final class ResultBuddyDataBuilder {
        private Object resData;

        /**
         * The private constructor forces creation through aResultBuddyData().
         */
        private ResultBuddyDataBuilder() {
        }

        public static ResultBuddyDataBuilder aResultBuddyData() {
            return new ResultBuddyDataBuilder();
        }

        public ResultBuddyDataBuilder withResData(Object resData) {
            this.resData = resData;
            return this;
        }

        public ResultBuddyData build() {
            ResultBuddyData resultBuddyData = new ResultBuddyData();
            resultBuddyData.setResData(resData);
            return resultBuddyData;
        }
    }
}
