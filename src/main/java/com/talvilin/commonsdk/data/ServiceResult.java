/*
 * Result with an untyped payload, which toString shows through the payload's own toString, or as
 * null when unset.
 */
package com.talvilin.commonsdk.data;

public class ServiceResult extends ServiceResultBase {
    public Object result;

    @Override
    public String toString() {
        return "ServiceBaseResult{" +
                "result=" + result +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                ", timestamp=" + timestamp +
                ", err=" + err +
                '}';
    }
}
