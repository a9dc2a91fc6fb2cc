/*
 * Receives the friends module's calls through the ARouter route and forwards each one as an RxBus
 * event whose type and tag start with the call's index. post builds the keys: for example, index 4
 * gives 4_ChAT_SERVICE_EVENT_TYPE and 4_ChAT_SERVICE_EVENT_TAG. post also wraps the payload in
 * PushEventData. Nothing is kept between calls, and init does nothing.
 */
package com.solvevex.chatmjlibrary.module.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solvevex.baseLibrary.event.RxBus;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.chatmjlibrary.data.entity.ChatBuddyRemarkEntity;
import com.talvilin.chatservice.ChatProvider;
import com.talvilin.chatservice.ChatRouterTable;
import com.talvilin.chatservice.PushEventData;
import com.talvilin.chatservice.RequestChatApiData;

/**
 * 聊天模块对外服务 (friends module -> chat). Each call is handed to ChatHomeViewPtr on RxBus
 * "<n>_ChAT_SERVICE_EVENT_TYPE/TAG": 1 remark, 2 group members, 3 friend deleted, 4 all groups.
 */
@Route(path = ChatRouterTable.CHAT_SERVICE)
public class ChatProviderImpl implements ChatProvider {

    private static final String TAG = "ChatProviderImpl";

    @Override
    public void init(Context context) {

    }

    @Override
    public void viewAllGroupInfo(RequestChatApiData reqData) {
        post("4", reqData.getReqData());
    }

    @Override
    public void groupMemberPush(RequestChatApiData reqData) {
        post("2", reqData.getReqData());
    }

    @Override
    public void deleteFriendPush(RequestChatApiData reqData) {
        // A deletion sends only the player id, not the whole request data.
        post("3", reqData.getPlayerId());
    }

    @Override
    public void updateBuddyRemark(RequestChatApiData reqData) {
        AppLog.e(TAG, "updateBuddyRemark", reqData.getPlayerId());
        ChatBuddyRemarkEntity remark = ChatBuddyRemarkEntity.ChatRemarkEntityBuilder.aChatRemarkEntity()
                .withPlayerId(reqData.getPlayerId())
                .withRemark(reqData.getBuddyRemark())
                .build();
        // Unlike the other three calls, the remark is posted as a bare ChatBuddyRemarkEntity, not
        // wrapped in PushEventData, so its subscriber must read that type.
        RxBus.getInstance().post("1_ChAT_SERVICE_EVENT_TYPE", "1_ChAT_SERVICE_EVENT_TAG", remark);
    }

    private void post(String index, Object data) {
        RxBus.getInstance().post(index + "_ChAT_SERVICE_EVENT_TYPE", index + "_ChAT_SERVICE_EVENT_TAG",
                PushEventData.Builder.aPushEventData().withServiceData(data).build());
    }
}
