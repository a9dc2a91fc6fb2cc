/*
 * Declares the buddy and group-chat operations that callers reach through the routing framework's
 * provider lookup, since the interface extends IProvider. Inputs are passed in
 * RequestBuddyApiData, or RequestUpdateRemarkData for remark edits, and results come back wrapped
 * in ResultBuddyData. Most buddy calls are asynchronous: they deliver results through a
 * ResponseCallback and return an RxJava Disposable the caller can dispose of. The group methods
 * return void and take no callback. The isSyn and synGet methods return their answer directly
 * instead.
 */
package com.talvilin.buddyservice;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.talvilin.baseservice.ResponseCallback;

import io.reactivex.disposables.Disposable;

/**
 * The return types are uneven, so check each method before relying on one. updateBuddyRemark
 * returns a Disposable but takes no callback, so the caller gets no result from it.
 * getFriendGroupLimit takes a callback but returns void, so there is nothing to dispose.
 */
public interface BuddyProvider extends IProvider {
    /**
     * 查看所有群组
     */
    void viewAllGroup();

    /**
     * 查看群组成员
     */
    void viewGroupMembers(RequestBuddyApiData requestBuddyApiData);

    /**
     * 修改群成员信息
     */
    void updateMember(RequestBuddyApiData requestBuddyApiData);

    /**
     * 修改群名称
     */
    void updateGroupName(RequestBuddyApiData requestBuddyApiData);

    /**
     * 解散群组
     */
    void dissolveGroupChat(RequestBuddyApiData requestBuddyApiData);

    /**
     * 建群
     */
    void createGroupChat(RequestBuddyApiData requestBuddyApiData);


    /**
     * 获取好友列表
     */
    Disposable getBuddyList(ResponseCallback<ResultBuddyData> responseCallback);

    /**
     * 查找好友
     */
    Disposable findBuddy(RequestBuddyApiData requestBuddyApiData, ResponseCallback<ResultBuddyData> responseCallback);

    /**
     * 添加好友
     */
    Disposable addBuddy(RequestBuddyApiData requestBuddyApiData, ResponseCallback<ResultBuddyData> responseCallback);


    /**
     * 删除好友
     */
    Disposable deleteBuddy(RequestBuddyApiData requestBuddyApiData, ResponseCallback<ResultBuddyData> responseCallback);


    /**
     * 添加黑名单好友
     */
    Disposable addBlackPlayer(RequestBuddyApiData requestBuddyApiData, ResponseCallback<ResultBuddyData> responseCallback);

    /**
     * 删除黑名单好友
     */
    Disposable deleteBlackPlayer(RequestBuddyApiData requestBuddyApiData, ResponseCallback<ResultBuddyData> responseCallback);


    /**
     * 判断好友是否拉黑
     */
    Disposable isBlackPlayer(RequestBuddyApiData requestBuddyApiData, ResponseCallback<ResultBuddyData> responseCallback);

    /**
     * 同步判断好友是否拉黑
     */
    boolean isSynBlackPlayer(RequestBuddyApiData requestBuddyApiData);


    /**
     * 同步获取好友备注
     */
    ResultBuddyData synGetBuddyRemark(RequestBuddyApiData requestBuddyApiData);

    /**
     * 获取好友备注
     */
    Disposable getBuddyRemark(RequestBuddyApiData requestBuddyApiData, ResponseCallback<ResultBuddyData> responseCallback);

    /**
     * 修改好友备注
     */
    Disposable updateBuddyRemark(RequestUpdateRemarkData requestUpdateRemarkData);


    /**
     * 获取好友分组上限
     */
    void getFriendGroupLimit(ResponseCallback<ResultBuddyData> responseCallback);


}
