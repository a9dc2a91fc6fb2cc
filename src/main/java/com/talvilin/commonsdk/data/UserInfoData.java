/*
 * Standalone holder of one user id string, with no superclass.
 */
package com.talvilin.commonsdk.data;

public class UserInfoData {
    /**
     * 用户id
     */
    public String user_id;
}
