/*
 * Derives string keys for the buddy module's protobuf events from the numeric codes in
 * BuddyConstant, on top of the shared BasePbEventConfig. A tag is "EVENT_TAG_" followed by an
 * instruction code, and the module type is "EVENT_TYPE_" followed by the module id, so a message
 * number maps to one key. Every operand is a compile-time constant, so these strings are inlined
 * into the classes that use them. Those classes need recompiling when a code in BuddyConstant
 * changes.
 */
package com.talvilin.buddy.pb;

import com.solvevex.commonLibrary.event.BasePbEventConfig;

public interface PbEventConfig extends BasePbEventConfig {

    /**
     * Each tag is the prefix plus the decimal instruction code: buddy_init (1) gives
     * "EVENT_TAG_1", and push_friend_request (-1) gives "EVENT_TAG_-1" because string
     * concatenation keeps the minus sign. A new instruction needs a matching field here to get a
     * tag.
     */
    interface EventTag {

        /**
         * 下发初始化
         */
        String BUDDY_INIT = "EVENT_TAG_" + BuddyConstant.PbInstruction.buddy_init;

        /**
         * 下发初始化结果
         */
        String BUDDY_INIT_RESULT = "EVENT_TAG_" + BuddyConstant.PbInstruction.buddy_init_result;

        /**
         * 请求下发推送好友
         */
        String PUSH_FRIEND_REQUEST = "EVENT_TAG_" + BuddyConstant.PbInstruction.push_friend_request;

        /**
         * 好友推送
         */
        String PUSH_FRIEND_OPERATE = "EVENT_TAG_" + BuddyConstant.PbInstruction.push_friend_operate;

        /**
         * 获取好友请求列表请求
         */
        String GET_FRIEND_VERIFY_LIST_REQ = "EVENT_TAG_" + BuddyConstant.PbInstruction.get_friend_verify_list_req;

        /**
         * 添加好友请求
         */
        String ADD_FRIEND_REQ = "EVENT_TAG_" + BuddyConstant.PbInstruction.add_friend_req;

        /**
         * 验证好友请求
         */
        String VERIFY_FRIEND_REQ = "EVENT_TAG_" + BuddyConstant.PbInstruction.verify_friend_req;

        /**
         * 删除好友
         */
        String DELETE_FRIEND = "EVENT_TAG_" + BuddyConstant.PbInstruction.delete_friend;

        /**
         * 获取黑名单请求
         */
        String GET_BLACKLIST_REQ = "EVENT_TAG_" + BuddyConstant.PbInstruction.get_blacklist_req;

        /**
         * 从黑名单中移除请求
         */
        String FRIEND_BLACK_REMOVE_REQ = "EVENT_TAG_" + BuddyConstant.PbInstruction.friend_black_remove_req;

        /**
         * 获取好友列表请求
         */
        String GET_FRIEND_LIST_REQ = "EVENT_TAG_" + BuddyConstant.PbInstruction.get_friend_list_req;

        /**
         * 加入黑名单请求
         */
        String FRIEND_BLACK_ADD_REQ = "EVENT_TAG_" + BuddyConstant.PbInstruction.friend_black_add_req;

        /**
         * 获取推荐列表请求
         */
        String GET_RECOMMEND_LIST = "EVENT_TAG_" + BuddyConstant.PbInstruction.get_recommend_list;

        /**
         * 查找好友请求
         */
        String FIND_PLAYER_REQ = "EVENT_TAG_" + BuddyConstant.PbInstruction.find_player_req;

        /**
         * 创建群聊请求
         */
        String CREATE_GROUP_REQ = "EVENT_TAG_" + BuddyConstant.PbInstruction.create_group_req;

        /**
         * 解散群聊请求
         */
        String DISSOLVE_GROUP_REQ = "EVENT_TAG_" + BuddyConstant.PbInstruction.dissolve_group_req;


        /**
         * 修改群名
         */
        String UPDATE_GROUP_NAME_REQ = "EVENT_TAG_" + BuddyConstant.PbInstruction.update_group_name_req;



        /**
         * 修改群聊成员
         */
        String UPDATE_MEMBER_REQ = "EVENT_TAG_" + BuddyConstant.PbInstruction.update_member_req;


        /**
         * 修改好友备注
         */
        String UPDATE_FRIEND_REMARK = "EVENT_TAG_" + BuddyConstant.PbInstruction.update_friend_remark;


        /**
         * 查看群成员
         */
        String VIEW_GROUP_MEMBER = "EVENT_TAG_" + BuddyConstant.PbInstruction.view_group_member;


        /**
         * 查看所有群信息
         */
        String VIEW_ALL_GROUP_INFO = "EVENT_TAG_" + BuddyConstant.PbInstruction.view_all_group_info;



    }

    /**
     * buddy_module (10) yields "EVENT_TYPE_10".
     */
    interface EventType {

        /**
         * 好友模块
         */
        String BUDDY_MODULE = "EVENT_TYPE_" + BuddyConstant.PbModule.buddy_module;

    }



}
