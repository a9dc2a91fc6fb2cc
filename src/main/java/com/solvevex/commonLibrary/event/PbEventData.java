/*
 * An event holding a protobuf payload together with the instruction and module that identify its
 * protocol, an event type and tag, and a result code. Instances are built only through `Builder`,
 * which copies its fields into the new object. `toByte` hands out the payload array itself, and
 * `toData` returns the event object.
 */
package com.solvevex.commonLibrary.event;

import com.solvevex.baseLibrary.event.EventData;

import java.util.Arrays;

public class PbEventData implements EventData {

    private static final int DEF_CODE = -1;

    //协议指令
    private int instruction = DEF_CODE;
    //协议模块
    private int module = DEF_CODE;
    //数据 如Response
    private byte[] pbData;

    private String eventType;

    private String eventTag;

    private int resultCode;

    /**
     * Copies references, so `pbData` is the same array the caller gave to the builder, not a copy.
     */
    private PbEventData(Builder builder) {
        instruction = builder.instruction;
        module = builder.module;
        pbData = builder.pbData;
        eventType = builder.eventType;
        eventTag = builder.eventTag;
        resultCode = builder.resultCode;
    }

    /**
     * Every setter is optional. `build` can be called more than once, and all instances built from
     * one builder share the same `pbData` array.
     */
    public static final class Builder {

        private int instruction;
        private int module;
        private byte[] pbData;

        private String eventType;

        private String eventTag;

        private int resultCode;

        public Builder() {
        }

        public Builder instruction(int val) {
            instruction = val;
            return this;
        }

        public Builder module(int val) {
            module = val;
            return this;
        }

        public Builder pbData(byte[] val) {
            pbData = val;
            return this;
        }

        public Builder eventType(String val) {
            eventType = val;
            return this;
        }

        public Builder eventTag(String val) {
            eventTag = val;
            return this;
        }

        public Builder resultCode(int val) {
            resultCode = val;
            return this;
        }

        public PbEventData build() {
            return new PbEventData(this);
        }
    }

    public String getEventTag() {
        return eventTag;
    }

    public String getEventType() {
        return eventType;
    }

    public int getInstruction() {
        return instruction;
    }

    public int getModule() {
        return module;
    }

    public byte[] getPbData() {
        // Returns the internal array; changes made by the caller are visible to every holder of
        // this event.
        return pbData;
    }

    public int getResultCode() {
        return resultCode;
    }

    @Override
    public byte[] toByte() {
        return getPbData();
    }

    @Override
    public <T> T toData() {
        // The caller is expected to ask for `PbEventData`; any other type fails at the assignment.
        return (T)this;
    }

    @Override
    public String toString() {
        // `Arrays.toString` prints every byte, so large payloads make long strings; a null payload
        // prints as "null".
        return "PbEventData{" +
                "instruction=" + instruction +
                ", module=" + module +
                ", pbData=" + Arrays.toString(pbData) +
                ", eventType='" + eventType + '\'' +
                ", eventTag='" + eventTag + '\'' +
                ", resultCode=" + resultCode +
                '}';
    }
}
