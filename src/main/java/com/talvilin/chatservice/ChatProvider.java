package com.talvilin.chatservice;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * @Description: Chat服务接口
 */
public interface ChatProvider extends IProvider {


    /**
     * 查看所有群聊信息
     */
    void viewAllGroupInfo(RequestChatApiData reqData);

    /**
     * 群成员变化推送
     */
    void groupMemberPush(RequestChatApiData reqData);

    /**
     * 删除好友推送
     */
    void deleteFriendPush(RequestChatApiData reqData);

    /**
     * 修改好友备注推送
     */
    void updateBuddyRemark(RequestChatApiData reqData);
}
