/*
 * Wraps one object of any type as event data, which the nested builder fills and consumers read
 * back through an unchecked generic cast.
 */
package com.talvilin.chatservice;

import com.solvevex.baseLibrary.event.EventData;

public class PushEventData implements EventData {
        private Object serviceData;

        public Object getServiceData() {
            return serviceData;
        }

        public void setServiceData(Object serviceData) {
            this.serviceData = serviceData;
        }

        @Override
        public byte[] toByte() {
            return new byte[0];
        }

        /**
         * The cast is unchecked, so a wrong target type fails with ClassCastException only where
         * the caller assigns the result.
         */
        @Override
        public <T> T toData() {
            return (T) serviceData;
        }


        public static final class Builder {
            private Object serviceData;

            public static Builder aPushEventData() {
                return new Builder();
            }

            /**
             * Each call makes a new event holding the object last passed to withServiceData, or
             * null if that was never called.
             */
            public PushEventData build() {
                PushEventData pushEventData = new PushEventData();
                pushEventData.setServiceData(serviceData);
                return pushEventData;
            }

            public Builder withServiceData(Object serviceData) {
                this.serviceData = serviceData;
                return this;
            }
        }
    }
