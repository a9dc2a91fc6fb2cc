/*
 * Defines the route path string used to look up the buddy service.
 */
package com.talvilin.buddyservice;

import com.talvilin.baseservice.BaseRouterTable;

public interface BuddyRouterTable extends BaseRouterTable {

    String BUDDY_SERVICE = "/talvilinPrefix/Buddy/Service";


}
