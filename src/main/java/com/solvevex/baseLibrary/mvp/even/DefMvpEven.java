/*
 * Mutable event holding a string tag and a BaseData payload; both are null until set, so a
 * presenter dispatching on the tag gets null for an event built without one.
 */
package com.solvevex.baseLibrary.mvp.even;

import com.solvevex.baseLibrary.data.BaseData;

/**
 * 默认的 mvp 事件: presenter 按 tag 分发, data 带参数
 */
public class DefMvpEven implements EvenInterface {

    private String tag;

    private BaseData data;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public BaseData getData() {
        return data;
    }

    public void setData(BaseData data) {
        this.data = data;
    }
}
