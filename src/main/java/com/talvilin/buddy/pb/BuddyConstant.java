/*
 * Numeric codes for the buddy module's protobuf messages: one module id and a set of instruction
 * ids, nested in interfaces so every field is an implicit public static final int. PbEventConfig
 * turns each value into an event tag or type string, so these numbers are the only source for
 * those names.
 */
package com.talvilin.buddy.pb;

public interface BuddyConstant {

    /**
     * Module id 10 becomes the string "EVENT_TYPE_10" in PbEventConfig.EventType.BUDDY_MODULE.
     */
    interface PbModule {

        /**
         * 好友模块
         */
        int buddy_module = 10;

    }

    /**
     * The two push codes are negative and the request and result codes run from 1 to 19. Each
     * value must stay distinct, because two equal codes would yield the same event tag string.
     */
    interface PbInstruction {

        /**
         * 下发推送请求好友
         */
        int push_friend_request = -1;

        /**
         * 下发推送好友操作
         */
        int push_friend_operate = -2;

        /**
         * 请求玩家的好友列表
         */
        int buddy_init = 1;

        /**
         * 下发初始化结果
         */
        int buddy_init_result = 2;

        /**
         * 下发好友验证列表
         */
        int get_friend_verify_list_req = 3;

        /**
         * 请求添加好友
         */
        int add_friend_req = 4;

        /**
         * 验证好友请求
         */
        int verify_friend_req = 5;

        /**
         * 请求删除好友
         */
        int delete_friend = 6;

        /**
         * 请求获取黑名单
         */
        int get_blacklist_req = 7;

        /**
         * 请求从黑名单中移除
         */
        int friend_black_remove_req = 8;


        /**
         * 请求获取好友列表
         */
        int get_friend_list_req = 9;

        /**
         * 请求加入黑名单
         */
        int friend_black_add_req = 10;

        /**
         * 获取推荐列表请求
         */
        int get_recommend_list = 11;

        /**
         * 查找好友
         */
        int find_player_req = 12;

        /**
         * 创建群聊
         */
        int create_group_req = 13;

        /**
         * 解散群聊
         */
        int dissolve_group_req = 14;

        /**
         * 修改群名称
         */
        int update_group_name_req = 15;

        /**
         * 更新群聊成员
         */
        int update_member_req = 16;

        /**
         * 修改好友备注
         */
        int update_friend_remark = 17;

        /**
         * 查看群成员
         */
        int view_group_member = 18;

        /**
         * 查看所有群信息
         */
        int view_all_group_info = 19;



    }

}
