/*
 * Creates a platform object by class name through its accessible no-argument constructor; a
 * missing class or failed instantiation is printed and gives null, while a class that isn't a
 * BasePlatform throws ClassCastException to the caller.
 */
package com.talvilin.commonsdk.util;

import com.talvilin.commonsdk.BasePlatform;

/**
 * 反射创建渠道平台 (登录、支付、事件)。模块未接入时类不存在，返回 null，调用方跳过该平台。
 */
public class SDKReflectionUtil {

    public static BasePlatform newBasePlatform(String className) {
        BasePlatform platform = null;
        try {
            Class platformClass = Class.forName(className);
            platform = (BasePlatform) platformClass.newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return platform;
    }
}
