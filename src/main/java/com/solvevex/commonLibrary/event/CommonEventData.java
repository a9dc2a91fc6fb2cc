/*
 * Immutable bus payload made through the nested Builder: code defaults to 0 and data to null when
 * not set. The photo album result, for example, sets only data.
 */
package com.solvevex.commonLibrary.event;

import com.solvevex.baseLibrary.event.EventData;

/**
 * Generic bus payload: a result code and any object.
 */
public class CommonEventData implements EventData {

    private final int code;

    private final Object data;

    private CommonEventData(Builder builder) {
        code = builder.code;
        data = builder.data;
    }

    public int getCode() {
        return code;
    }

    @Override
    public byte[] toByte() {
        // Returns the text form of data as bytes in the platform default charset, or an empty
        // array when data is null.
        return data == null ? new byte[0] : String.valueOf(data).getBytes();
    }

    @Override
    public <T> T toData() {
        // Unchecked cast: a wrong target type fails with ClassCastException where the caller
        // assigns the result.
        return (T) data;
    }

    @Override
    public String toString() {
        return "CommonEventData{" +
                "code=" + code +
                ", data=" + data +
                '}';
    }

    public static final class Builder {
        private int code;
        private Object data;

        public Builder() {
        }

        public Builder code(int val) {
            code = val;
            return this;
        }

        public Builder data(Object val) {
            data = val;
            return this;
        }

        public CommonEventData build() {
            return new CommonEventData(this);
        }
    }
}
