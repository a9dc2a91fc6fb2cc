// Stand-in for com.vk.api.sdk.VKMethodCall: a VK API method with its arguments.
package com.vk.api.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class VKMethodCall {
    private final String method;
    private final String version;
    private final Map<String, String> args;

    private VKMethodCall(Builder b) {
        method = b.method;
        version = b.version;
        args = b.args;
    }

    public String getMethod() {
        return method;
    }

    public String getVersion() {
        return version;
    }

    public Map<String, String> getArgs() {
        return args;
    }

    public static class Builder {
        private String method;
        private String version;
        private final Map<String, String> args = new LinkedHashMap<>();

        public Builder method(String method) {
            this.method = method;
            return this;
        }

        public Builder args(String key, String value) {
            args.put(key, value);
            return this;
        }

        public Builder version(String version) {
            this.version = version;
            return this;
        }

        public VKMethodCall build() {
            return new VKMethodCall(this);
        }
    }
}
