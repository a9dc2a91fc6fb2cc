/*
 * Implements the buddy service that other modules look up through ARouter, turning friend,
 * blacklist, remark and group requests into one of two kinds of work. Queries for blacklist state,
 * the friend list, friend status, remarks and the group limit read BuddyDataManager. Some read it
 * directly on the caller's thread; others read it inside a hand-built Observable whose single
 * value is wrapped in ResultBuddyData and handed to the ResponseCallback. Commands build a
 * protobuf request, serialize it into a PbEventData and post it on RxBus under the send-service
 * type and tag, without waiting for any reply. Each posted event uses EVENT_TYPE_10, module 10,
 * and a tag whose number equals its instruction.
 */
package com.talvilin.buddy.module.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evvevia.entity.FriendBlackProto;
import com.evvevia.entity.FriendProto;
import com.evvevia.entity.GroupProto;
import com.talvilin.baseservice.ResponseCallback;
import com.talvilin.buddy.data.BuddyDataManager;
import com.talvilin.buddyservice.BuddyProvider;
import com.talvilin.buddyservice.RequestBuddyApiData;
import com.talvilin.buddyservice.RequestUpdateRemarkData;
import com.talvilin.buddyservice.ResultBuddyData;
import com.solvevex.baseLibrary.event.RxBus;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.utils.RxUtils;
import com.solvevex.commonLibrary.data.PlayerInfoExtendEntity;
import com.solvevex.commonLibrary.data.group.CreateGroupReqEntity;
import com.solvevex.commonLibrary.data.group.DissolveGroupReqEntity;
import com.solvevex.commonLibrary.data.group.UpdateGroupNameReqEntity;
import com.solvevex.commonLibrary.data.group.UpdateMemberReqEntity;
import com.solvevex.commonLibrary.event.PbEventData;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * ARouter registers this class under this path, so a service lookup by the same string returns
 * this implementation; changing the path breaks those lookups.
 */
@Route(path = "/talvilinPrefix/Buddy/Service")
public class BuddyProviderImpl implements BuddyProvider {

    /**
     * Used only by the log line in findBuddy; the other methods log under literal strings.
     */
    private static final String TAG = "BuddyProviderImpl";

    /**
     * ARouter calls init with a Context when it creates the provider; the class keeps no state, so
     * there is nothing to set up.
     */
    @Override
    public void init(Context context) {

    }


    /**
     * 检测是否在黑名单 异步
     *
     * @param requestBuddyApiData             黑名单玩家请求数据
     * @param resultBuddyDataResponseCallback 回调接口
     */
    @Override
    public Disposable isBlackPlayer(final RequestBuddyApiData requestBuddyApiData, final ResponseCallback<ResultBuddyData> resultBuddyDataResponseCallback) {
        // The lookup runs inside subscribeActual, so it happens only when subscribe below is
        // called, on whatever threads RxUtils.schedulersTransformer() arranges, and it emits
        // exactly one Boolean before completing.
        Observable<Boolean> observable = new Observable<Boolean>() {
            @Override
            protected void subscribeActual(Observer<? super Boolean> observer) {
                // A null request counts as not blacklisted: false is emitted so the callback still
                // fires with a result.
                if (requestBuddyApiData == null) {
                    observer.onNext(false);
                    observer.onComplete();
                    return;
                }
                long playerId = requestBuddyApiData.getPlayerId();

                boolean black = BuddyDataManager.getInstance().isBlack(playerId);

                observer.onNext(black);
                observer.onComplete();

            }
        };

        // The returned Disposable is the live subscription, which a caller can dispose to drop the
        // callback. Errors, including any thrown by the callback inside accept, go to
        // RxUtils.commErrorConsumer() instead of reaching the caller.
        return observable.compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // A null callback is allowed; the value is then computed and dropped.
                        if (resultBuddyDataResponseCallback != null) {
                            ResultBuddyData resultBuddyData = ResultBuddyData.ResultBuddyDataBuilder.aResultBuddyData()
                                    .withResData(aBoolean)
                                    .build();
                            resultBuddyDataResponseCallback.onSuccess(resultBuddyData);
                        }
                    }
                }, RxUtils.commErrorConsumer());

    }


    /**
     * 检测是否在黑名单 同步
     *
     * @param requestBuddyApiData 黑名单玩家请求数据
     * @return 是否在黑名单
     */
    @Override
    public boolean isSynBlackPlayer(RequestBuddyApiData requestBuddyApiData) {

        // Same null rule as the asynchronous version, but the answer comes back on the calling
        // thread from BuddyDataManager directly, with no scheduler involved.
        if (requestBuddyApiData == null) {
            return false;
        }

        long playerId = requestBuddyApiData.getPlayerId();

        return BuddyDataManager.getInstance().isBlack(playerId);

    }

    /**
     * @param requestBuddyApiData             添加好友
     * @param resultBuddyDataResponseCallback 回调接口
     */
    @Override
    public Disposable addBuddy(RequestBuddyApiData requestBuddyApiData, ResponseCallback<ResultBuddyData> resultBuddyDataResponseCallback) {
        // With a null request nothing is sent. Every path returns null, so there is no
        // subscription to dispose.
        if (requestBuddyApiData == null) {
            return null;
        }
        long playerId = requestBuddyApiData.getPlayerId();

        // The player id from the request object becomes the receiver of the friend request.
        FriendProto.AddFriendReq buildPF = FriendProto.AddFriendReq.newBuilder()
                .setReceiver(playerId)
                .build();

        // Tag suffix and instruction match (4 and 4) within module 10 and EVENT_TYPE_10, as in
        // every command this class posts.
        PbEventData send_event = new PbEventData.Builder()
                .eventType("EVENT_TYPE_10")
                .eventTag("EVENT_TAG_4")
                .instruction(4)
                .module(10)
                .pbData(buildPF.toByteArray())
                .build();

        // Posting only hands the event to the bus; whether the friend request succeeds is not
        // reported back through this method.
        RxBus.getInstance().post("SEND_SERVICE_EVENT_TYPE", "SEND_SERVICE_EVENT_TAG", send_event);
        return null;
    }

    /**
     * @param requestBuddyApiData             删除好友
     * @param resultBuddyDataResponseCallback 回调接口
     */
    @Override
    public Disposable deleteBuddy(RequestBuddyApiData requestBuddyApiData, ResponseCallback<ResultBuddyData> resultBuddyDataResponseCallback) {

        if (requestBuddyApiData == null) {
            return null;
        }
        long playerId = requestBuddyApiData.getPlayerId();


        // The player id fills the deletePlayerId field of the delete request.
        FriendProto.DelFriendReq buildPF = FriendProto.DelFriendReq.newBuilder()
                .setDeletePlayerId(playerId)
                .build();

        // Tag and instruction 6, same module and type as adding a friend.
        PbEventData send_event = new PbEventData.Builder()
                .eventType("EVENT_TYPE_10")
                .eventTag("EVENT_TAG_6")
                .instruction(6)
                .module(10)
                .pbData(buildPF.toByteArray())
                .build();

        RxBus.getInstance().post("SEND_SERVICE_EVENT_TYPE", "SEND_SERVICE_EVENT_TAG", send_event);

        return null;
    }


    /**
     * 获取好友列表
     *
     * @param resultBuddyDataResponseCallback 回调接口
     */
    @Override
    public Disposable getBuddyList(ResponseCallback<ResultBuddyData> resultBuddyDataResponseCallback) {

        // Reads the cached list from BuddyDataManager each time it is subscribed.
        Observable<List<PlayerInfoExtendEntity>> observable = new Observable<List<PlayerInfoExtendEntity>>() {

            @Override
            protected void subscribeActual(Observer<? super List<PlayerInfoExtendEntity>> observer) {

                List<PlayerInfoExtendEntity> list = BuddyDataManager.getInstance().getBuddyList();

                // A null list emits nothing and only completes, so the callback is not called. An
                // empty list is still emitted and reaches the callback with zero entries.
                if (list != null) {
                    observer.onNext(list);
                }

                observer.onComplete();

            }
        };

        // The Disposable from subscribe is not kept; the subscription ends by itself after
        // onComplete.
        observable.compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<List<PlayerInfoExtendEntity>>() {
                    @Override
                    public void accept(List<PlayerInfoExtendEntity> buddies) throws Exception {
                        if (resultBuddyDataResponseCallback != null) {
                            ResultBuddyData resultBuddyData = ResultBuddyData.ResultBuddyDataBuilder.aResultBuddyData()
                                    .withResData(buddies)
                                    .build();
                            resultBuddyDataResponseCallback.onSuccess(resultBuddyData);
                        }

                    }
                }, RxUtils.commErrorConsumer());

        return null;
    }

    /**
     * @param requestBuddyApiData 创建群聊
     */
    @Override
    public void createGroupChat(RequestBuddyApiData requestBuddyApiData) {

        if (requestBuddyApiData == null) {
            return;
        }

        // The request must carry a CreateGroupReqEntity in toData(); any other type throws
        // ClassCastException here, before anything is posted.
        CreateGroupReqEntity data = (CreateGroupReqEntity) requestBuddyApiData.toData();
        // entityToPb is called on the entity with itself as the argument to build the protobuf
        // message.
        GroupProto.CreateGroupReq groupReq = data.entityToPb(data);

        // Logs the full request text at error level before sending.
        AppLog.e("创建群聊----------》", groupReq.toString());

        // Tag and instruction 13.
        PbEventData sendEvent = new PbEventData.Builder()
                .eventType("EVENT_TYPE_10")
                .eventTag("EVENT_TAG_13")
                .instruction(13)
                .module(10)
                .pbData(groupReq.toByteArray())
                .build();

        RxBus.getInstance().post("SEND_SERVICE_EVENT_TYPE", "SEND_SERVICE_EVENT_TAG", sendEvent);
    }

    /**
     * @param requestBuddyApiData 解散群聊
     */
    @Override
    public void dissolveGroupChat(RequestBuddyApiData requestBuddyApiData) {

        if (requestBuddyApiData == null) {
            return;
        }

        // toData() must hold a DissolveGroupReqEntity; a different type fails with
        // ClassCastException.
        DissolveGroupReqEntity data = (DissolveGroupReqEntity) requestBuddyApiData.toData();
        GroupProto.DissolveGroupReq groupReq = data.entityToPb(data);

        AppLog.e("解散群聊----------》", groupReq.toString());

        // Tag and instruction 14.
        PbEventData sendEvent = new PbEventData.Builder()
                .eventType("EVENT_TYPE_10")
                .eventTag("EVENT_TAG_14")
                .instruction(14)
                .module(10)
                .pbData(groupReq.toByteArray())
                .build();

        RxBus.getInstance().post("SEND_SERVICE_EVENT_TYPE", "SEND_SERVICE_EVENT_TAG", sendEvent);
    }

    /**
     * @param requestBuddyApiData 修改群名称
     */
    @Override
    public void updateGroupName(RequestBuddyApiData requestBuddyApiData) {

        if (requestBuddyApiData == null) {
            return;
        }

        // Expects an UpdateGroupNameReqEntity, converted to protobuf the same way as the other
        // group requests.
        UpdateGroupNameReqEntity data = (UpdateGroupNameReqEntity) requestBuddyApiData.toData();
        GroupProto.UpdateGroupNameReq groupReq = data.entityToPb(data);

        AppLog.e("修改群名称----------》", groupReq.toString());

        // Tag and instruction 15.
        PbEventData sendEvent = new PbEventData.Builder()
                .eventType("EVENT_TYPE_10")
                .eventTag("EVENT_TAG_15")
                .instruction(15)
                .module(10)
                .pbData(groupReq.toByteArray())
                .build();

        RxBus.getInstance().post("SEND_SERVICE_EVENT_TYPE", "SEND_SERVICE_EVENT_TAG", sendEvent);

    }

    /**
     * @param requestBuddyApiData 操作邀请群成员, 踢出群成员
     */
    @Override
    public void updateMember(RequestBuddyApiData requestBuddyApiData) {

        if (requestBuddyApiData == null) {
            return;
        }

        // One request type covers both inviting and removing members. Which one happens is set by
        // the entity's own fields, not by this method.
        UpdateMemberReqEntity data = (UpdateMemberReqEntity) requestBuddyApiData.toData();
        GroupProto.UpdateMemberReq groupReq = data.entityToPb(data);

        AppLog.e("更新群成员----------》", groupReq.toString());

        // Tag and instruction 16.
        PbEventData sendEvent = new PbEventData.Builder()
                .eventType("EVENT_TYPE_10")
                .eventTag("EVENT_TAG_16")
                .instruction(16)
                .module(10)
                .pbData(groupReq.toByteArray())
                .build();

        RxBus.getInstance().post("SEND_SERVICE_EVENT_TYPE", "SEND_SERVICE_EVENT_TAG", sendEvent);

    }

    /**
     * @param requestBuddyApiData 查看群成员
     */
    @Override
    public void viewGroupMembers(RequestBuddyApiData requestBuddyApiData) {
        if (requestBuddyApiData == null) {
            return;
        }

        // Here toData() must be the group id boxed as a Long. Unboxing throws NullPointerException
        // if it is null, and the cast throws ClassCastException for any other type.
        long data = (Long) requestBuddyApiData.toData();
        GroupProto.VieweMemberReq groupReq = GroupProto.VieweMemberReq.newBuilder().setGroupId(data).build();

        AppLog.e("查看群成员----------》", groupReq.toString());

        // Tag and instruction 18.
        PbEventData sendEvent = new PbEventData.Builder()
                .eventType("EVENT_TYPE_10")
                .eventTag("EVENT_TAG_18")
                .instruction(18)
                .module(10)
                .pbData(groupReq.toByteArray())
                .build();

        RxBus.getInstance().post("SEND_SERVICE_EVENT_TYPE", "SEND_SERVICE_EVENT_TAG", sendEvent);
    }

    @Override
    public void viewAllGroup() {
        // Asks for all groups with an empty payload, since this request takes no parameters; tag
        // and instruction 19.
        PbEventData sendEvent = new PbEventData.Builder()
                .eventType("EVENT_TYPE_10")
                .eventTag("EVENT_TAG_19")
                .instruction(19)
                .module(10)
                .pbData(new byte[0])
                .build();

        RxBus.getInstance().post("SEND_SERVICE_EVENT_TYPE", "SEND_SERVICE_EVENT_TAG", sendEvent);

    }

    /**
     * @param requestBuddyApiData             新增黑名单
     * @param resultBuddyDataResponseCallback 回调接口
     */
    @Override
    public Disposable addBlackPlayer(RequestBuddyApiData requestBuddyApiData, ResponseCallback<ResultBuddyData> resultBuddyDataResponseCallback) {
        if (requestBuddyApiData == null) {
            return null;
        }
        long playerId = requestBuddyApiData.getPlayerId();

        // Only the player id is set on the blacklist request.
        FriendBlackProto.FriendBlackAddReq buildPF = FriendBlackProto.FriendBlackAddReq.newBuilder()
                .setPlayerId(playerId)
                .build();

        // Tag 10 with instruction 10.
        PbEventData send_event = new PbEventData.Builder()
                .eventType("EVENT_TYPE_10")
                .eventTag("EVENT_TAG_10")
                .instruction(10)
                .module(10)
                .pbData(buildPF.toByteArray())
                .build();

        RxBus.getInstance().post("SEND_SERVICE_EVENT_TYPE", "SEND_SERVICE_EVENT_TAG", send_event);
        // The callback fires right after posting, on the calling thread, with the player id as
        // result data. It confirms that the event was posted, not that the player was blacklisted.
        if (resultBuddyDataResponseCallback != null) {
            resultBuddyDataResponseCallback.onSuccess(ResultBuddyData.ResultBuddyDataBuilder.aResultBuddyData()
                    .withResData(playerId)
                    .build());
        }
        return null;
    }

    /**
     * 删除黑名单
     *
     * @param requestBuddyApiData             黑名单玩家请求数据
     * @param resultBuddyDataResponseCallback 回调接口
     */
    @Override
    public Disposable deleteBlackPlayer(RequestBuddyApiData requestBuddyApiData, ResponseCallback<ResultBuddyData> resultBuddyDataResponseCallback) {
        if (requestBuddyApiData == null) {
            return null;
        }
        long playerId = requestBuddyApiData.getPlayerId();


        FriendBlackProto.FriendBlackRmvReq buildPF = FriendBlackProto.FriendBlackRmvReq.newBuilder()
                .setPlayerId(playerId)
                .build();

        // Tag 8 with instruction 8.
        PbEventData send_event = new PbEventData.Builder()
                .eventType("EVENT_TYPE_10")
                .eventTag("EVENT_TAG_8")
                .instruction(8)
                .module(10)
                .pbData(buildPF.toByteArray())
                .build();

        RxBus.getInstance().post("SEND_SERVICE_EVENT_TYPE", "SEND_SERVICE_EVENT_TAG", send_event);
        // As in addBlackPlayer, success is reported at once with the player id, before any answer
        // to the posted event.
        if (resultBuddyDataResponseCallback != null) {
            resultBuddyDataResponseCallback.onSuccess(ResultBuddyData.ResultBuddyDataBuilder.aResultBuddyData()
                    .withResData(playerId)
                    .build());
        }
        return null;

    }


    /**
     * @param requestBuddyApiData 修改好友备注
     */
    @Override
    public Disposable updateBuddyRemark(RequestUpdateRemarkData requestBuddyApiData) {
        if (requestBuddyApiData == null) {
            return null;
        }
        long playerId = requestBuddyApiData.getPlayerId();
        String buddyRemark = requestBuddyApiData.getBuddyRemark();

        // The remark is passed as given; generated protobuf setters reject null, so a null remark
        // throws NullPointerException here.
        FriendProto.UpdateFriendRemarkReq groupReq = FriendProto.UpdateFriendRemarkReq.newBuilder()
                .setFriendId(playerId)
                .setRemark(buddyRemark)
                .build();

        // Tag and instruction 17. The change is only posted, and the method returns null.
        PbEventData sendEvent = new PbEventData.Builder()
                .eventType("EVENT_TYPE_10")
                .eventTag("EVENT_TAG_17")
                .instruction(17)
                .module(10)
                .pbData(groupReq.toByteArray())
                .build();

        RxBus.getInstance().post("SEND_SERVICE_EVENT_TYPE", "SEND_SERVICE_EVENT_TAG", sendEvent);

        return null;
    }

    /**
     * @param requestBuddyApiData             查找好友
     * @param resultBuddyDataResponseCallback 回调接口
     */
    @Override
    public Disposable findBuddy(RequestBuddyApiData requestBuddyApiData, ResponseCallback<ResultBuddyData> resultBuddyDataResponseCallback) {

        AppLog.e(TAG, "-----------findBuddy-------------->");

        Observable<Integer> observable = new Observable<Integer>() {
            @Override
            protected void subscribeActual(Observer<? super Integer> observer) {
                // With a null request, subscribeActual returns without emitting or completing, so
                // the callback is not called.
                if (requestBuddyApiData == null) {
                    return;
                }

                long playerId = requestBuddyApiData.getPlayerId();

                // isBuddy returns an int status rather than a boolean, and that number is passed
                // unchanged as the result data.
                int buddy = BuddyDataManager.getInstance().isBuddy(playerId);

                observer.onNext(buddy);

                observer.onComplete();

            }
        };

        return observable.compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        if (resultBuddyDataResponseCallback != null) {
                            ResultBuddyData resultBuddyData = ResultBuddyData.ResultBuddyDataBuilder.aResultBuddyData()
                                    .withResData(integer)
                                    .build();

                            resultBuddyDataResponseCallback.onSuccess(resultBuddyData);
                        }
                    }
                }, RxUtils.commErrorConsumer());
    }


    /**
     * @param requestBuddyApiData             查找好友备注
     * @param resultBuddyDataResponseCallback 回调接口
     */
    @Override
    public Disposable getBuddyRemark(RequestBuddyApiData requestBuddyApiData, ResponseCallback<ResultBuddyData> resultBuddyDataResponseCallback) {

        // A null request returns null before any Observable is built.
        if (requestBuddyApiData == null) {
            return null;
        }

        // The id is read once here and captured by the Observable below.
        long playerId = requestBuddyApiData.getPlayerId();

        Observable<String> observable = new Observable<String>() {
            @Override
            protected void subscribeActual(Observer<? super String> observer) {
                String buddyRemark = BuddyDataManager.getInstance().buddyRemark(playerId);

                // Only a non-null remark is emitted; with null the Observable neither emits nor
                // completes, so the callback is not called.
                if (buddyRemark != null) {
                    observer.onNext(buddyRemark);
                    observer.onComplete();
                }
            }
        };

        return observable.compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String buddyRemark) throws Exception {
                        // Wraps the remark string as the result data.
                        ResultBuddyData resultBuddyData = ResultBuddyData.ResultBuddyDataBuilder.aResultBuddyData()
                                .withResData(buddyRemark)
                                .build();
                        resultBuddyDataResponseCallback.onSuccess(resultBuddyData);
                    }
                });
    }

    /**
     * @param resultBuddyDataResponseCallback 关注分组上限
     */
    @Override
    public void getFriendGroupLimit(ResponseCallback<ResultBuddyData> resultBuddyDataResponseCallback) {
        // Read through a static method rather than getInstance(); the callback runs synchronously
        // on the caller's thread before this method returns.
        int friendGroupLimit = BuddyDataManager.getFriendGroupLimit();
        resultBuddyDataResponseCallback.onSuccess(ResultBuddyData.ResultBuddyDataBuilder.aResultBuddyData()
                .withResData(friendGroupLimit)
                .build());

    }

    /**
     * @param requestBuddyApiData 查找好友备注
     */
    @Override
    public ResultBuddyData synGetBuddyRemark(RequestBuddyApiData requestBuddyApiData) {

        // Synchronous counterpart of getBuddyRemark; a null request throws NullPointerException at
        // getPlayerId.
        long playerId = requestBuddyApiData.getPlayerId();

        // Unlike the asynchronous version, a null remark is not filtered out. It is wrapped as
        // null result data, so callers must check for it.
        String buddyRemark = BuddyDataManager.getInstance().buddyRemark(playerId);

        ResultBuddyData resultBuddyData = ResultBuddyData.ResultBuddyDataBuilder.aResultBuddyData()
                .withResData(buddyRemark)
                .build();

        return resultBuddyData;
    }
}
