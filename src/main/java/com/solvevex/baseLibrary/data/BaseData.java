/*
 * String-keyed value bag, created only through Builder.build because the constructor is private.
 */
package com.solvevex.baseLibrary.data;

import java.util.HashMap;
import java.util.Map;

/**
 * 以字符串为键的数据包, 随 mvp 事件传递
 */
public class BaseData {

    private final Map<String, Object> dataMap = new HashMap<>();

    private BaseData() {
    }

    public void putData(String key, Object value) {
        dataMap.put(key, value);
    }

    /**
     * 没有这个键时返回 null
     */
    @SuppressWarnings("unchecked")
    public <T> T getData(String key) {
        // Unchecked cast: T is inferred at the call site, so a wrong type throws
        // ClassCastException where the result is used.
        return (T) dataMap.get(key);
    }

    @Override
    public String toString() {
        return "BaseData" + dataMap;
    }

    public static class Builder {
        public BaseData build() {
            return new BaseData();
        }
    }
}
