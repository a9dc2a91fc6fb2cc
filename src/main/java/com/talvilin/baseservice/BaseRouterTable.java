package com.talvilin.baseservice;

/**
 * @des 路由表路径实现
 */
public interface BaseRouterTable {

    /**
     * 路由表路径
     * 的格式为/xx/xx
     */
    String ROUTER_PREFIX = "/talvilinPrefix";

}
