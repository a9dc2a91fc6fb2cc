/*
 * Holds the route path under which the chat service is registered.
 */
package com.talvilin.chatservice;

import com.talvilin.baseservice.BaseRouterTable;

/**
 * @Description: Chat服务路由表
 */
public interface ChatRouterTable extends BaseRouterTable {

    String CHAT_SERVICE = "/Chat/Service";

}
