/*
 * Result type that extends Exception so it can be passed wherever a Throwable is expected. Builder
 * supplies the code and message, and the message also becomes the exception message; data is the
 * only mutable part and is set after building.
 */
package com.solvevex.baseLibrary.net.http;

/**
 * 网络请求结果; 失败时也作为错误 (Throwable) 交给回调
 */
public class NetworkData extends Exception {

    private final int code;
    private final String mesage;
    private Object data;

    /**
     * Builder values not set stay 0 and null.
     */
    private NetworkData(Builder builder) {
        super(builder.mesage);
        this.code = builder.code;
        this.mesage = builder.mesage;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "NetworkData{" +
                "code=" + code +
                ", mesage='" + mesage + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * A Builder can be reused; each build makes a new instance from its current values.
     */
    public static final class Builder {
        private int code;
        private String mesage;

        public Builder() {
        }

        public Builder code(int code) {
            this.code = code;
            return this;
        }

        public Builder mesage(String mesage) {
            this.mesage = mesage;
            return this;
        }

        public NetworkData build() {
            return new NetworkData(this);
        }
    }
}
