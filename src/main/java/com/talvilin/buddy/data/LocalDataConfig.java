/*
 * Defines the key, type and tag strings for the cached blacklist-limit record, each formed by
 * joining a buddy prefix with the same suffix.
 */
package com.talvilin.buddy.data;

public interface LocalDataConfig {

    String BUDDY_KEY_PREFIX = "BUDDY_KEY_PREFIX_";
    String BUDDY_TAG_PREFIX = "BUDDY_TAG_PREFIX_";
    String BUDDY_TYPE_PREFIX = "BUDDY_TYPE_PREFIX_";

    interface KEY {
        //黑名单上限切换
        String BLACK_LIMIT = BUDDY_KEY_PREFIX + "BLACK_LIMIT";
    }

    interface TYPE {
        //黑名单上限切换
        String BLACK_LIMIT = BUDDY_TYPE_PREFIX + "BLACK_LIMIT";
    }

    interface TAG {
        //黑名单上限切换
        String BLACK_LIMIT = BUDDY_TAG_PREFIX + "BLACK_LIMIT";
    }
}
