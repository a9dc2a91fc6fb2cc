/*
 * Connects the friend screens to a background service, local storage, the chat module and the game
 * side. Request methods wrap a protobuf message in a PbEventData and post it to RxBus on the
 * SEND_SERVICE channel. initEvent subscribes to the EVENT_TYPE_10 reply tags, parses each reply
 * and updates BuddyDataManager or the databases. It then forwards changes to ChatProvider through
 * ARouter and sends JSON messages to the game through CommonUnityHelp, and finally calls whichever
 * listener field is set. initEvent must run before any request is posted, and a listener only
 * hears the events that arrive after it is assigned.
 */
package com.talvilin.buddy.module.buddy;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evvevia.entity.FriendBlackProto;
import com.evvevia.entity.FriendFindProto;
import com.evvevia.entity.FriendProto;
import com.evvevia.entity.GroupProto;
import com.evvevia.entity.PlayerInfoProto;
import com.google.gson.Gson;
import com.google.protobuf.InvalidProtocolBufferException;
import com.talvilin.buddy.data.BuddyDataManager;
import com.talvilin.buddy.data.database.BuddyDatabase;
import com.talvilin.buddy.data.database.buddy.DataBlackList;
import com.talvilin.buddy.data.database.buddy.DataPlayerExtend;
import com.talvilin.buddy.data.entity.ApplyListRspEntity;
import com.talvilin.buddy.data.entity.BuddyBlackEntity;
import com.talvilin.buddy.data.entity.BuddyBlackListEntity;
import com.talvilin.buddy.data.entity.FriendListRspEntity;
import com.talvilin.buddy.data.entity.FriendOperatePushEntity;
import com.talvilin.buddy.data.entity.FriendOperateReqEntity;
import com.talvilin.buddy.data.entity.FriendOperateRspEntity;
import com.talvilin.buddy.data.entity.FriendRemarkEntity;
import com.talvilin.buddy.data.entity.PlayerBuddyEntity;
import com.talvilin.buddy.data.entity.PlayerSearchEntity;
import com.talvilin.buddy.error.BuddyError;
import com.talvilin.buddy.unity.UnityData;
import com.talvilin.chatservice.ChatProvider;
import com.talvilin.chatservice.RequestChatApiData;
import com.solvevex.baseLibrary.event.DefEvent;
import com.solvevex.baseLibrary.event.RxBus;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.mvp.MvpModel;
import com.solvevex.baseLibrary.mvp.ResponseListener;
import com.solvevex.baseLibrary.utils.RxUtils;
import com.solvevex.commonLibrary.data.CommonDataBase;
import com.solvevex.commonLibrary.data.CommonDataManager;
import com.solvevex.commonLibrary.data.DataPlayerInfo;
import com.solvevex.commonLibrary.data.PlayerInfoEntity;
import com.solvevex.commonLibrary.data.PlayerInfoExtendEntity;
import com.solvevex.commonLibrary.data.group.GroupInfoEntity;
import com.solvevex.commonLibrary.event.PbEventData;
import com.solvevex.commonLibrary.unity.CommonUnityHelp;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 好友功能
 * 更新数据使用
 * 接收Service事件通知APP层数据
 * 添加好友等响应使用的数据IModel
 * 数据存储与更新
 * 通信
 */

public class BuddyModel extends MvpModel {


    /**
     * The handlers read these callback slots when each reply arrives, not when initEvent
     * subscribes, so assigning a listener later redirects the next reply. Any slot may be null,
     * and the handlers that use these fields check for null before calling.
     */
    public OnAddFriendListener onAddFriendListener;
    public OnVerifyFriendListener onVerifyFriendListener;
    public OnFriendRequestPushListener onFriendRequestPushListener;
    public OnDeleteFriendListener onDeleteFriendListener;
    public OnAddRemoveBlacklistListener onAddRemoveBlacklistListener;
    public OnBlacklistListener onBlacklistListener;
    public OnFriendListListener onFriendListListener;
    public OnPlayerSearchListener onPlayerSearchListener;
    public OnFriendOperatePushListener onFriendOperatePushListener;
    public OnFriendVerifyListListener onFriendVerifyListListener;
    /**
     * Hears only failed group replies: create, dissolve, rename, member update, member view and
     * group list. Successful group replies never reach it.
     */
    public OnErrorListener onErrorListener;

    /**
     * Receives the player id whose friend-point data changed, from either syncFriendPointInfo or
     * updatePoint.
     */
    public OnFriendDotListener onFriendDotListener;

    /**
     * Gets a map holding exactly one entry, keyed 1 for team recommendations or 0 for player
     * recommendations, as chosen in the recommend handler.
     */
    public OnRecommendListener onRecommendListener;

    /**
     * Fired from updateFriendRemark after the remark from the server reply has been written to
     * BuddyDataManager.
     */
    public OnFriendRemarkListener onFriendRemarkListener;

    public void setOnFriendRemarkListener(OnFriendRemarkListener onFriendRemarkListener) {
        this.onFriendRemarkListener = onFriendRemarkListener;
    }

    /**
     * Receives the FriendRemarkEntity built from the server reply, not from the request that was
     * sent.
     */
    public interface OnFriendRemarkListener extends ResponseListener<FriendRemarkEntity> {
    }

    /**
     * Receives the value of BuddyDataManager.isBuddy. A 2 is folded into 0 before delivery, and
     * every other value passes through unchanged.
     */
    public interface OnIsFriendListener extends ResponseListener<Integer> {
    }

    /**
     * Receives every successful operate push, including pushes that carried no player info and
     * therefore changed nothing locally.
     */
    public interface OnFriendOperatePushListener extends ResponseListener<FriendOperatePushEntity> {

    }

    /**
     * Used for incoming friend-request pushes and also, in getFriendInfo, as a one-off callback
     * for a friend found in the local cache.
     */
    public interface OnFriendRequestPushListener extends ResponseListener<PlayerInfoExtendEntity> {

    }

    /**
     * Receives the converted reply to an agree or ignore request, after any agreed players have
     * been added locally.
     */
    public interface OnVerifyFriendListener extends ResponseListener<FriendOperateRspEntity> {

    }

    /**
     * Receives the list of pending friend applications. The protobuf is converted only when a
     * listener is set.
     */
    public interface OnFriendVerifyListListener extends ResponseListener<ApplyListRspEntity> {

    }

    /**
     * Receives the BuddyBlackEntity built by addRemoveLocalBlackPlayer, whose type is 1 after an
     * add and 2 after a removal.
     */
    public interface OnAddRemoveBlacklistListener extends ResponseListener<BuddyBlackEntity> {

    }

    /**
     * Fed by the server blacklist reply. getBlackListLocalData and saveBlackListData also take one
     * of these as a per-call callback.
     */
    public interface OnBlacklistListener extends ResponseListener<BuddyBlackListEntity> {

    }

    /**
     * Receives the id from the server delete reply. It is never called with an error, because the
     * delete handler has no failure branch.
     */
    public interface OnDeleteFriendListener extends ResponseListener<Long> {

    }

    /**
     * Called once per id in the add-friend reply, so a reply carrying three ids produces three
     * onComplete calls.
     */
    public interface OnAddFriendListener extends ResponseListener<Long> {

    }

    /**
     * Receives one PlayerSearchEntity per search result. The list is empty when the server found
     * nobody.
     */
    public interface OnPlayerSearchListener extends ResponseListener<List<PlayerSearchEntity>> {

    }

    /**
     * The key tells the receiver which recommendation list it got: 1 means the team list and 0
     * means the player list.
     */
    public interface OnRecommendListener extends ResponseListener<Map<Integer, List<PlayerSearchEntity>>> {

    }

    /**
     * Receives only a player id. The changed point data itself stays in BuddyDataManager.
     */
    public interface OnFriendDotListener extends ResponseListener<Long> {

    }

    /**
     * Receives the FriendListRspEntity built in friendListResult, with remarks already merged in.
     */
    public interface OnFriendListListener extends ResponseListener<FriendListRspEntity> {

    }

    /**
     * Shared failure sink for the group replies, which have no dedicated listener.
     */
    public interface OnErrorListener extends ResponseListener<BuddyError> {

    }

    public void setOnFriendDotListener(OnFriendDotListener onFriendDotListener) {
        this.onFriendDotListener = onFriendDotListener;
    }

    public void setOnErrorListener(OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }

    public void setOnFriendListListener(OnFriendListListener onFriendListListener) {
        this.onFriendListListener = onFriendListListener;
    }

    public void setOnPlayerSearchListener(OnPlayerSearchListener onPlayerSearchListener) {
        this.onPlayerSearchListener = onPlayerSearchListener;
    }

    public void setOnFriendOperatePushListener(OnFriendOperatePushListener onFriendOperatePushListener) {
        this.onFriendOperatePushListener = onFriendOperatePushListener;
    }

    public void setOnFriendVerifyListListener(OnFriendVerifyListListener onFriendVerifyListListener) {
        this.onFriendVerifyListListener = onFriendVerifyListListener;
    }

    public void setOnBlacklistListener(OnBlacklistListener onBlacklistListener) {
        this.onBlacklistListener = onBlacklistListener;
    }

    public void setOnAddRemoveBlacklistListener(OnAddRemoveBlacklistListener onAddRemoveBlacklistListener) {
        this.onAddRemoveBlacklistListener = onAddRemoveBlacklistListener;
    }

    public void setOnDeleteFriendListener(OnDeleteFriendListener onDeleteFriendListener) {
        this.onDeleteFriendListener = onDeleteFriendListener;
    }

    public void setOnAddFriendListener(OnAddFriendListener onAddFriendListener) {
        this.onAddFriendListener = onAddFriendListener;
    }

    public void setOnVerifyFriendListener(OnVerifyFriendListener onVerifyFriendListener) {
        this.onVerifyFriendListener = onVerifyFriendListener;
    }

    public void setOnFriendRequestPushListener(OnFriendRequestPushListener onFriendRequestPushListener) {
        this.onFriendRequestPushListener = onFriendRequestPushListener;
    }


    public void setOnRecommendListener(OnRecommendListener onRecommendListener) {
        this.onRecommendListener = onRecommendListener;
    }

    /**
     * Registers one subscriber per reply tag, and each is handed to addDisposable. Every
     * subscriber follows the same pattern: cast the payload to PbEventData, branch on its result
     * code, parse pbData on zero, and otherwise wrap the code in a BuddyError for the matching
     * listener.
     */
    public void initEvent() {

        //好友列表获取监听
        addDisposable(RxBus.getInstance()
                .toObservable(
                        "EVENT_TYPE_10",
                        "EVENT_TAG_9"
                )
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent event) throws Exception {
                        AppLog.e(TAG, "BUDDY_MODULE------GET_FRIEND_LIST_REQ", event.getEventData().toString());
                        // The event payload is assumed to be a PbEventData. An exception thrown
                        // inside accept, such as a ClassCastException or an
                        // InvalidProtocolBufferException, goes down the RxJava error path to
                        // RxUtils.commErrorConsumer instead of reaching the listener.
                        PbEventData eventData = (PbEventData) event.getEventData().toData();
                        // A result code of zero is the only success value used by any handler. In
                        // that case pbData holds the serialized reply.
                        if (eventData.getResultCode() == 0) {

                            FriendProto.FriendListRsp friendListRsp =
                                    FriendProto.FriendListRsp.parseFrom(eventData.getPbData());
                            AppLog.e(TAG, "BUDDY_MODULE------GET_FRIEND_LIST_REQ", friendListRsp.toString());
                            // friendListResult converts and stores the list and notifies
                            // onFriendListListener synchronously, so the listener hears about the
                            // list before the game side does.
                            friendListResult(friendListRsp);

                            //游戏同步信息
                            List<Long> friendList = new ArrayList<>();
                            // Ids are read from the same reply again, in server order.
                            // S2GAllFriend returns early on an empty list, so a player with no
                            // friends sends nothing to the game.
                            for (PlayerInfoProto.PlayerInfo playerInfo : friendListRsp.getPlayerListList()) {
                                friendList.add(playerInfo.getPlayerId());
                            }
                            S2GAllFriend(friendList);

                        } else {

                            if (onFriendListListener != null) {
                                // BuddyError maps the raw result code to the code and message that
                                // the listener receives.
                                BuddyError buddyError = new BuddyError(eventData.getResultCode());
                                onFriendListListener.onError(buddyError.getErrorCode(), buddyError.getErrorMessage());
                            }
                        }

                    }
                }, RxUtils.commErrorConsumer()));


        //搜索查询监听
        addDisposable(RxBus.getInstance()
                .toObservable(
                        "EVENT_TYPE_10",
                        "EVENT_TAG_12"
                )
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent event) throws Exception {
                        AppLog.e(TAG, "BUDDY_MODULE---------PLAYER_SEARCH", event.getEventData().toString());
                        PbEventData eventData = (PbEventData) event.getEventData().toData();
                        if (eventData.getResultCode() == 0) {
                            // A search reply with no results gives an empty list, and the listener
                            // still receives onComplete.
                            FriendFindProto.FriendSearchRsp searchRsp = FriendFindProto.FriendSearchRsp.parseFrom(eventData.getPbData());
                            AppLog.e(TAG, "BUDDY_MODULE---------PLAYER_SEARCH", searchRsp.toString());
                            List<PlayerSearchEntity> playerSearchEntities = new ArrayList<>();
                            for (PlayerInfoProto.PlayerInfo playerInfo : searchRsp.getResultList()) {
                                PlayerSearchEntity searchEntity = new PlayerSearchEntity();
                                // pbToEntity returns the populated entity. The freshly constructed
                                // instance only serves as the receiver of the call.
                                searchEntity = searchEntity.pbToEntity(playerInfo);
                                playerSearchEntities.add(searchEntity);
                            }
                            if (onPlayerSearchListener != null) {
                                onPlayerSearchListener.onComplete(playerSearchEntities);
                            }
                        } else {
                            if (onPlayerSearchListener != null) {
                                BuddyError buddyError = new BuddyError(eventData.getResultCode());
                                onPlayerSearchListener.onError(buddyError.getErrorCode(), buddyError.getErrorMessage());
                            }
                        }
                    }
                }, RxUtils.commErrorConsumer()));


        //添加好友返回监听
        addDisposable(RxBus.getInstance()
                .toObservable(
                        "EVENT_TYPE_10",
                        "EVENT_TAG_4"
                )
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent event) throws Exception {
                        AppLog.e(TAG, "BUDDY_MODULE---------ADD_FRIEND_REQ", event.getEventData().toString());
                        PbEventData eventData = (PbEventData) event.getEventData().toData();
                        if (eventData.getResultCode() == 0) {

                            // The add-friend reply carries a list of player ids. The code below
                            // reads index 0 without a size check, so the reply must hold at least
                            // one id.
                            FriendProto.AddFriendRsp addFriendRsp = FriendProto.AddFriendRsp.parseFrom(eventData.getPbData());

                            List<Long> playerIds = addFriendRsp.getPlayerList();

                            // Only the first id is stored as a pending request and synced to the
                            // game with operation 1. The listener loop further down reports every
                            // id.
                            addRequestList(playerIds.get(0));

                            S2GReqOtherOperation(playerIds.get(0), 1);
                            if (onAddFriendListener != null) {
                                for (Long playerId : playerIds) {
                                    onAddFriendListener.onComplete(
                                            playerId
                                    );
                                }
                            }

                        } else {
                            if (onAddFriendListener != null) {

                                BuddyError buddyError = new BuddyError(eventData.getResultCode());
                                onAddFriendListener.onError(buddyError.getErrorCode(), buddyError.getErrorMessage());
                            }
                        }
                    }
                }, RxUtils.commErrorConsumer()));


        //删除好友
        addDisposable(RxBus.getInstance()
                .toObservable(
                        "EVENT_TYPE_10",
                        "EVENT_TAG_6"
                )
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent event) throws Exception {
                        PbEventData eventData = (PbEventData) event.getEventData().toData();
                        AppLog.e(TAG, "BUDDY_MODULE------DELETE_FRIEND", event.getEventData().toString());

                        // There is no else branch, so a failed delete reply is only logged above
                        // and no listener hears about it.
                        if (eventData.getResultCode() == 0) {

                            FriendProto.DelFriendRsp delFriendRsp = FriendProto.DelFriendRsp.parseFrom(eventData.getPbData());

                            long playerId = delFriendRsp.getDeletePlayerId();
                            // Update type 0 removes the player locally. When the store reports a
                            // change, updateFriendList also sends deleteFriendPush to the chat
                            // module.
                            updateFriendList(playerId, 0);

                            //向游戏发起删除好友
                            S2GRemoveFriend(playerId);
                            // The listener is called right after the local update and game sync
                            // have been started. It does not wait for the store result.
                            if (onDeleteFriendListener != null) {
                                onDeleteFriendListener.onComplete(playerId);
                            }
                        }
                    }
                }, RxUtils.commErrorConsumer()));


        //更新好友备注
        addDisposable(RxBus.getInstance()
                .toObservable(
                        "EVENT_TYPE_10",
                        "EVENT_TAG_17"
                )
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent event) throws Exception {
                        PbEventData eventData = (PbEventData) event.getEventData().toData();
                        AppLog.e(TAG, "BUDDY_MODULE------UPDATE_FRIEND_REMARK", event.getEventData().toString());
                        if (eventData.getResultCode() == 0) {

                            FriendProto.UpdateFriendRemarkRsp updateFriendRemarkRsp =
                                    FriendProto.UpdateFriendRemarkRsp.parseFrom(eventData.getPbData());

                            AppLog.e(TAG, "BUDDY_MODULE------UPDATE_FRIEND_REMARK", updateFriendRemarkRsp.toString());
                            // The remark entity is built from the reply's friend id and remark, so
                            // the local store and chat module both receive the values the server
                            // returned.
                            FriendRemarkEntity friendRemarkEntity = new FriendRemarkEntity.Builder()
                                    .friendId(updateFriendRemarkRsp.getFriendId())
                                    .remark(updateFriendRemarkRsp.getRemark()).build();
                            // Writes to BuddyDataManager inside an Observable and then fires
                            // onFriendRemarkListener from that subscription.
                            updateFriendRemark(friendRemarkEntity);

                            //同步聊天模块
                            ChatProvider chatProvider = (ChatProvider) ARouter.getInstance().build("/Chat/Service").navigation();

                            chatProvider.updateBuddyRemark(new RequestChatApiData.RequestChatApiDataBuilder()
                                    .withPlayerId(updateFriendRemarkRsp.getFriendId())
                                    .withBuddyRemark(updateFriendRemarkRsp.getRemark()).build());


                        }
                    }
                }, RxUtils.commErrorConsumer()));


        //获取黑名单列表
        addDisposable(RxBus.getInstance()
                .toObservable(
                        "EVENT_TYPE_10",
                        "EVENT_TAG_7"
                )
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent event) throws Exception {
                        AppLog.e(TAG, "BUDDY_MODULE------GET_BLACKLIST_REQ", event.getEventData().toString());
                        final PbEventData pbEventData = (PbEventData) event.getEventData().toData();
                        if (pbEventData.getResultCode() == 0) {
                            // The blacklist work is wrapped in its own Observable, so the
                            // per-entry database inserts go through RxUtils.schedulersTransformer
                            // instead of running inline in this handler.
                            new Observable<BuddyBlackListEntity>() {
                                @Override
                                protected void subscribeActual(Observer<? super BuddyBlackListEntity> observer) {

                                    byte[] pbData = pbEventData.getPbData();
                                    FriendBlackProto.FriendBlackListRsp rsp = null;
                                    try {
                                        rsp = FriendBlackProto.FriendBlackListRsp.parseFrom(pbData);
                                        AppLog.e(TAG, "BUDDY_MODULE------GET_BLACKLIST_REQ", rsp.toString());

                                        // The builder produces an empty BuddyBlackListEntity, and
                                        // pbToEntity fills it from the reply.
                                        BuddyBlackListEntity blackListEntity = BuddyBlackListEntity.BuddyBlackListEntityBuilder.aBuddyBlackListEntity()
                                                .build().pbToEntity(rsp);

                                        List<Long> blackList = new ArrayList<>();

                                        // For each blacklisted player, the extended info is stored
                                        // through dataPlayerExtendDao and the id is collected. For
                                        // example, a reply with players 5 and 8 inserts two rows
                                        // and collects [5, 8].
                                        for (BuddyBlackEntity blackEntity : blackListEntity.getBuddyBlackEntities()) {
                                            DataPlayerExtend dataPlayerExtend = DataPlayerExtend.friendExtendEntityToDataPlayerExtend(blackEntity.getPlayerInfoFriendExtendEntity());
                                            BuddyDatabase.getDatabase().dataPlayerExtendDao().insert(dataPlayerExtend);
                                            blackList.add(blackEntity.getPalyerId());
                                        }
                                        //游戏同步
                                        S2GAllBlacklist(blackList);
                                        // The listener is notified only after every database
                                        // insert and the game sync have run.
                                        observer.onNext(blackListEntity);
                                    } catch (InvalidProtocolBufferException e) {
                                        e.printStackTrace();
                                        // On a parse failure the inner stream ends with onError,
                                        // which reaches RxUtils.commErrorConsumer, and
                                        // onBlacklistListener is not called.
                                        observer.onError(e);
                                    }
                                    observer.onComplete();
                                }
                            }.compose(RxUtils.schedulersTransformer())
                                    .subscribe(new Consumer<BuddyBlackListEntity>() {
                                        @Override
                                        public void accept(BuddyBlackListEntity entity) throws Exception {
                                            //更新黑名单列表
                                            if (onBlacklistListener != null) {
                                                onBlacklistListener.onComplete(entity);
                                            }
                                        }
                                    }, RxUtils.commErrorConsumer());
                        } else {
                            //错误处理
                            if (onBlacklistListener != null) {
                                BuddyError buddyError = new BuddyError(pbEventData.getResultCode());
                                onBlacklistListener.onError(buddyError.getErrorCode(), buddyError.getErrorMessage());
                            }
                        }
                    }
                }, RxUtils.commErrorConsumer()));


        //移出黑名单
        addDisposable(RxBus.getInstance()
                .toObservable(
                        "EVENT_TYPE_10",
                        "EVENT_TAG_8"
                )
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent event) throws Exception {
                        PbEventData eventData = (PbEventData) event.getEventData().toData();
                        if (eventData.getResultCode() == 0) {


                            // The server reply, not the original request, supplies the id that is
                            // removed from the local blacklist.
                            FriendBlackProto.FriendBlackRmvRsp friendBlackRmvRsp = FriendBlackProto.FriendBlackRmvRsp.parseFrom(eventData.getPbData());

                            AppLog.e(TAG, "---FRIEND_BLACK_REMOVE_REQ--------->", friendBlackRmvRsp.toString());


                            // isAdd false makes addRemoveLocalBlackPlayer call removeBlackData.
                            // The entity it produces has type 2.
                            addRemoveLocalBlackPlayer(
                                            false,
                                            friendBlackRmvRsp.getPlayerId(),
                                            new OnAddRemoveBlacklistListener() {
                                                @Override
                                                public void onComplete(final BuddyBlackEntity buddyBlackEntity) {

                                                    //向游戏发起信息
                                                    S2GRemoveBlacklist(buddyBlackEntity.getPalyerId());

                                                    if (onAddRemoveBlacklistListener != null) {
                                                        onAddRemoveBlacklistListener.onComplete(buddyBlackEntity);
                                                    }
                                                }

                                                @Override
                                                public void onError(int errorCode, String errorMessage) {
                                                    if (onAddRemoveBlacklistListener != null) {
                                                        BuddyError buddyError = new BuddyError(errorCode);
                                                        onAddRemoveBlacklistListener.onError(buddyError.getErrorCode(), buddyError.getErrorMessage());
                                                    }
                                                }
                                            });

                        } else {
                            if (onAddRemoveBlacklistListener != null) {
                                BuddyError buddyError = new BuddyError(eventData.getResultCode());
                                onAddRemoveBlacklistListener.onError(buddyError.getErrorCode(), buddyError.getErrorMessage());
                            }
                        }
                    }
                }, RxUtils.commErrorConsumer()));


        //添加黑名单
        addDisposable(RxBus.getInstance()
                .toObservable(
                        "EVENT_TYPE_10",
                        "EVENT_TAG_10"
                )
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent event) throws Exception {
                        PbEventData eventData = (PbEventData) event.getEventData().toData();
                        if (eventData.getResultCode() == 0) {


                            // Both add and remove blacklist replies carry only a player id. The
                            // rest of the entity is rebuilt from local databases in
                            // addRemoveLocalBlackPlayer.
                            FriendBlackProto.FriendBlackAddRsp friendBlackAddRsp =
                                    FriendBlackProto.FriendBlackAddRsp.parseFrom(eventData.getPbData());

                            AppLog.e(TAG, "---FRIEND_BLACK_ADD_REQ--------->", friendBlackAddRsp.toString());


                            // isAdd true makes addRemoveLocalBlackPlayer store the player as
                            // blacklisted. It also runs updateFriendList with type 0, which drops
                            // the friend locally and notifies chat.
                            addRemoveLocalBlackPlayer(
                                            true,
                                            friendBlackAddRsp.getPlayerId(),
                                            new OnAddRemoveBlacklistListener() {
                                                @Override
                                                public void onComplete(final BuddyBlackEntity buddyBlackEntity) {

                                                    //向游戏发起信息
                                                    S2GAddBlacklist(buddyBlackEntity.getPalyerId());
                                                    // Blacklisting also ends the friendship on the game
                                                    // side, so the game receives an add-to-blacklist
                                                    // message followed by a remove-friend message for
                                                    // the same id.
                                                    S2GRemoveFriend(buddyBlackEntity.getPalyerId());
                                                    if (onAddRemoveBlacklistListener != null) {
                                                        onAddRemoveBlacklistListener.onComplete(buddyBlackEntity);
                                                    }
                                                }

                                                @Override
                                                public void onError(int errorCode, String errorMessage) {
                                                    if (onAddRemoveBlacklistListener != null) {
                                                        BuddyError buddyError = new BuddyError(errorCode);
                                                        onAddRemoveBlacklistListener.onError(buddyError.getErrorCode(), buddyError.getErrorMessage());
                                                    }
                                                }
                                            });

                        } else {
                            if (onAddRemoveBlacklistListener != null) {
                                BuddyError buddyError = new BuddyError(eventData.getResultCode());
                                onAddRemoveBlacklistListener.onError(buddyError.getErrorCode(), buddyError.getErrorMessage());
                            }
                        }
                    }
                }, RxUtils.commErrorConsumer()));

        //好友验证列表返回
        addDisposable(RxBus.getInstance()
                .toObservable(
                        "EVENT_TYPE_10",
                        "EVENT_TAG_3"
                )
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent event) throws Exception {
                        PbEventData eventData = (PbEventData) event.getEventData().toData();

                        if (eventData.getResultCode() == 0) {
                            // The reply is parsed even when no listener is set, but conversion to
                            // ApplyListRspEntity happens only when one is present.
                            FriendProto.ApplyListRsp applyListRsp = FriendProto.ApplyListRsp.parseFrom(eventData.getPbData());
                            if (onFriendVerifyListListener != null) {
                                ApplyListRspEntity applyListRspEntity = new ApplyListRspEntity();
                                applyListRspEntity = applyListRspEntity.pbToEntity(applyListRsp);
                                onFriendVerifyListListener.onComplete(applyListRspEntity);
                            }
                            AppLog.e(TAG, "BUDDY_MODULE------GET_FRIEND_VERIFY_LIST_REQ", applyListRsp.toString());
                        } else {

                            if (onFriendVerifyListListener != null) {
                                BuddyError buddyError = new BuddyError(eventData.getResultCode());
                                onFriendVerifyListListener.onError(buddyError.getErrorCode(), buddyError.getErrorMessage());
                            }
                        }
                    }
                }, RxUtils.commErrorConsumer()));


        //同意或忽略好友监听
        addDisposable(RxBus.getInstance()
                .toObservable(
                        "EVENT_TYPE_10",
                        "EVENT_TAG_5"
                )
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent event) throws Exception {
                        AppLog.e(TAG, "BUDDY_MODULE------VERIFY_FRIEND_REQ", event.getEventData().toString());
                        PbEventData eventData = (PbEventData) event.getEventData().toData();

                        if (eventData.getResultCode() == 0) {
                            FriendProto.FriendOperateRsp friendOperateRsp = FriendProto.FriendOperateRsp.parseFrom(eventData.getPbData());
                            AppLog.e(TAG, "BUDDY_MODULE------VERIFY_FRIEND_REQ", friendOperateRsp.toString());
                            //本地修改

                            if (friendOperateRsp.getOperateType() == FriendProto.FriendOperateReq.FriendOperation.AGREE
                                    || friendOperateRsp.getOperateType() == FriendProto.FriendOperateReq.FriendOperation.ALL_AGREE) {
                                // With ALL_AGREE the reply can list several players. Each one is
                                // added locally with type 1 and sent to the game separately.
                                for (PlayerInfoProto.PlayerInfo playerInfo
                                        : friendOperateRsp.getPlayerListList()) {
                                    //更新好友列表
                                    long playerId = playerInfo.getPlayerId();
                                    updateFriendList(playerId, 1);
                                    //向游戏发起信息
                                    S2GAddFriend(playerId);
                                }
                            }

                            // The listener receives the converted reply after the local updates
                            // have been started.
                            FriendOperateRspEntity operateRspEntity = new FriendOperateRspEntity();
                            operateRspEntity = operateRspEntity.pbToEntity(friendOperateRsp);

                            if (onVerifyFriendListener != null) {
                                onVerifyFriendListener.onComplete(operateRspEntity);
                            }
                        } else {
                            if (onVerifyFriendListener != null) {
                                BuddyError buddyError = new BuddyError(eventData.getResultCode());
                                onVerifyFriendListener.onError(buddyError.getErrorCode(), buddyError.getErrorMessage());
                            }
                        }
                    }
                }, RxUtils.commErrorConsumer()));

        //创建群組回复
        addDisposable(RxBus.getInstance()
                .toObservable(
                        "EVENT_TYPE_10",
                        "EVENT_TAG_13"
                )
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent event) throws Exception {
                        AppLog.e(TAG, "BUDDY_MODULE------CREATE_GROUP_REQ", event.getEventData().toString());
                        PbEventData eventData = (PbEventData) event.getEventData().toData();

                        // The four group replies here report only failures to onErrorListener. A
                        // successful reply is logged and otherwise ignored in this model.
                        if (eventData.getResultCode() != 0) {
                            if(onErrorListener!=null){
                                BuddyError buddyError = new BuddyError(eventData.getResultCode());
                                onErrorListener.onError(buddyError.getErrorCode(), buddyError.getErrorMessage());
                            }
                        }
                    }
                }, RxUtils.commErrorConsumer()));


        //解散群组委托回复
        addDisposable(RxBus.getInstance()
                .toObservable(
                        "EVENT_TYPE_10",
                        "EVENT_TAG_14"
                )
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent event) throws Exception {
                        AppLog.e(TAG, "BUDDY_MODULE------DISSOLVE_GROUP_REQ", event.getEventData().toString());
                        PbEventData eventData = (PbEventData) event.getEventData().toData();

                        // Same failure-only pattern as the create-group reply.
                        if (eventData.getResultCode() != 0) {
                            if(onErrorListener!=null){
                                BuddyError buddyError = new BuddyError(eventData.getResultCode());
                                onErrorListener.onError(buddyError.getErrorCode(), buddyError.getErrorMessage());
                            }
                        }
                    }
                }, RxUtils.commErrorConsumer()));

        //修改群组名称
        addDisposable(RxBus.getInstance()
                .toObservable(
                        "EVENT_TYPE_10",
                        "EVENT_TAG_15"
                )
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent event) throws Exception {
                        AppLog.e(TAG, "BUDDY_MODULE------UPDATE_GROUP_NAME_REQ", event.getEventData().toString());
                        PbEventData eventData = (PbEventData) event.getEventData().toData();

                        // Same failure-only pattern; the new name is not read from the reply here.
                        if (eventData.getResultCode() != 0) {
                            if(onErrorListener!=null){
                                BuddyError buddyError = new BuddyError(eventData.getResultCode());
                                onErrorListener.onError(buddyError.getErrorCode(), buddyError.getErrorMessage());
                            }
                        }
                    }
                }, RxUtils.commErrorConsumer()));

        //更新群成员
        addDisposable(RxBus.getInstance()
                .toObservable(
                        "EVENT_TYPE_10",
                        "EVENT_TAG_16"
                )
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent event) throws Exception {
                        AppLog.e(TAG, "BUDDY_MODULE------UPDATE_MEMBER_REQ", event.getEventData().toString());
                        PbEventData eventData = (PbEventData) event.getEventData().toData();

                        // Same failure-only pattern; member changes are not stored by this model.
                        if (eventData.getResultCode() != 0) {
                            if(onErrorListener!=null){
                                BuddyError buddyError = new BuddyError(eventData.getResultCode());
                                onErrorListener.onError(buddyError.getErrorCode(), buddyError.getErrorMessage());
                            }
                        }
                    }
                }, RxUtils.commErrorConsumer()));

        //查询群成员信息
        addDisposable(RxBus.getInstance().toObservable("EVENT_TYPE_10", "EVENT_TAG_18")
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent defEvent) throws Exception {
                        AppLog.e(TAG, "BUDDY_MODULE------VIEW_GROUP_MEMBER", defEvent.getEventData().toString());
                        PbEventData eventData = (PbEventData) defEvent.getEventData().toData();

                        if (eventData.getResultCode() == 0) {
                            // Converts every member to a PlayerInfoEntity and passes the list to
                            // the chat module as reqData. Nothing is stored locally and no buddy
                            // listener is called.
                            GroupProto.VieweMemberRsp vieweMemberRsp = GroupProto.VieweMemberRsp.parseFrom(eventData.getPbData());
                            AppLog.e(TAG, "BUDDY_MODULE------VIEW_GROUP_MEMBER", vieweMemberRsp.toString());
                            List<PlayerInfoProto.PlayerInfo> memberInfoList = vieweMemberRsp.getMemberInfoList();
                            List<PlayerInfoEntity> playerInfoEntityList = new ArrayList<>();
                            for (PlayerInfoProto.PlayerInfo playerInfo : memberInfoList) {
                                PlayerInfoEntity playerInfoEntity = new PlayerInfoEntity();
                                playerInfoEntity = playerInfoEntity.pbToEntity(playerInfo);
                                playerInfoEntityList.add(playerInfoEntity);
                            }
                            RequestChatApiData requestChatApiData = new RequestChatApiData.RequestChatApiDataBuilder()
                                    .withReqData(playerInfoEntityList).build();
                            ChatProvider chatProvider = (ChatProvider) ARouter.getInstance().build("/Chat/Service").navigation();
                            chatProvider.groupMemberPush(requestChatApiData);
                        } else {
                            if (onErrorListener != null) {
                                BuddyError buddyError = new BuddyError(eventData.getResultCode());
                                onErrorListener.onError(buddyError.getErrorCode(), buddyError.getErrorMessage());
                            }
                        }
                    }
                }, RxUtils.commErrorConsumer()));


        //群组列表查询
        addDisposable(RxBus.getInstance()
                .toObservable(
                        "EVENT_TYPE_10",
                        "EVENT_TAG_19"
                )
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent event) throws Exception {
                        AppLog.e(TAG, "BUDDY_MODULE------VIEW_ALL_GROUP_INFO", event.getEventData().toString());
                        PbEventData eventData = (PbEventData) event.getEventData().toData();
                        if (eventData.getResultCode() == 0) {
                            // Each GroupInfo is converted through a builder-made entity's
                            // pbToEntity. The whole list is pushed to the chat module and is not
                            // kept here.
                            GroupProto.ViewAllGroupInfoRsp groupInfoRsp = GroupProto.ViewAllGroupInfoRsp.parseFrom(eventData.getPbData());
                            List<GroupProto.GroupInfo> groups = groupInfoRsp.getGroupsList();
                            List<GroupInfoEntity> groupInfoEntityList = new ArrayList<>();
                            for (GroupProto.GroupInfo groupInfo : groups) {
                                GroupInfoEntity groupInfoEntity = new GroupInfoEntity.Builder().build().pbToEntity(groupInfo);
                                groupInfoEntityList.add(groupInfoEntity);
                            }
                            RequestChatApiData requestChatApiData = new RequestChatApiData.RequestChatApiDataBuilder().withReqData(groupInfoEntityList).build();
                            ChatProvider chatProvider = (ChatProvider) ARouter.getInstance().build("/Chat/Service").navigation();
                            chatProvider.viewAllGroupInfo(requestChatApiData);
                        } else {
                            if (onErrorListener != null) {
                                BuddyError buddyError = new BuddyError(eventData.getResultCode());
                                onErrorListener.onError(buddyError.getErrorCode(), buddyError.getErrorMessage());
                            }
                        }
                    }
                }, RxUtils.commErrorConsumer()));


        //被被申请好友监听
        addDisposable(RxBus.getInstance()
                .toObservable(
                        "EVENT_TYPE_10",
                        "EVENT_TAG_-1"
                )
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent event) throws Exception {
                        PbEventData eventData = (PbEventData) event.getEventData().toData();
                        AppLog.e(TAG, "BUDDY_MODULE------PUSH_FRIEND_REQUEST", event.getEventData().toString());

                        if (eventData.getResultCode() == 0) {


                            // The reply carries a single player. It is converted first to
                            // PlayerInfoEntity and then to the extended entity that the push
                            // listener expects.
                            FriendProto.AddFriendFwd addFriendFwd = FriendProto.AddFriendFwd.parseFrom(eventData.getPbData());


                            //被申请好友逻辑
                            PlayerInfoEntity playerInfoEntity = new PlayerInfoEntity();
                            playerInfoEntity = playerInfoEntity.pbToEntity(addFriendFwd.getPlayerList());

                            PlayerInfoExtendEntity infoExtendEntity = new PlayerInfoExtendEntity();
                            infoExtendEntity = infoExtendEntity.playerInfoToExtendInfo(playerInfoEntity);

                            if (onFriendRequestPushListener != null) {
                                onFriendRequestPushListener.onComplete(infoExtendEntity);
                            }

                        } else {
                            if (onFriendRequestPushListener != null) {
                                BuddyError buddyError = new BuddyError(eventData.getResultCode());
                                onFriendRequestPushListener.onError(buddyError.getErrorCode(), buddyError.getErrorMessage());
                            }
                        }


                    }
                }, RxUtils.commErrorConsumer()));


        //推荐
        addDisposable(RxBus.getInstance()
                .toObservable(
                        "EVENT_TYPE_10",
                        "EVENT_TAG_11"
                )
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent event) throws Exception {
                        PbEventData eventData = (PbEventData) event.getEventData().toData();
                        AppLog.e(TAG, "BUDDY_MODULE------GET_RECOMMEND_LIST", event.getEventData().toString());

                        if (eventData.getResultCode() == 0) {


                            FriendFindProto.FriendRecommendRsp friendRecommendRsp;
                            // An empty or missing payload counts as having no recommendations.
                            // Both recommend lists and the pending request list are reset to
                            // empty, and the handler returns without calling onRecommendListener
                            // or syncing the game.
                            byte[] pbData = eventData.getPbData();if(pbData==null||pbData.length==0){
                                BuddyDataManager.getInstance().setPlayerRecommendList(new ArrayList<PlayerSearchEntity>());
                                BuddyDataManager.getInstance().setTeamRecommendList(new ArrayList<PlayerSearchEntity>());
                                saveRequestList(new ArrayList<Long>());
                                return;
                            }

                            friendRecommendRsp = FriendFindProto.FriendRecommendRsp.parseFrom(pbData);

                            AppLog.e(TAG, "BUDDY_MODULE------GET_RECOMMEND_LIST", friendRecommendRsp.toString());

                            // rsp1 holds player recommendations and rsp2 holds team
                            // recommendations, each converted through
                            // PlayerSearchEntity.pbToEntity in reply order.
                            List<PlayerSearchEntity> rsp1 = new ArrayList<>();
                            List<PlayerSearchEntity> rsp2 = new ArrayList<>();
                            for (PlayerInfoProto.PlayerInfo playerInfo :
                                    friendRecommendRsp.getFriendRecmdListList()) {
                                PlayerSearchEntity resultEntity = new PlayerSearchEntity();
                                resultEntity = resultEntity.pbToEntity(playerInfo);
                                rsp1.add(resultEntity);
                            }
                            for (PlayerInfoProto.PlayerInfo playerInfo :
                                    friendRecommendRsp.getTeamRecmdListList()) {
                                PlayerSearchEntity resultEntity = new PlayerSearchEntity();
                                resultEntity = resultEntity.pbToEntity(playerInfo);
                                rsp2.add(resultEntity);
                            }
                            // Both lists are always stored, even though the listener below
                            // receives only one of them.
                            BuddyDataManager.getInstance().setPlayerRecommendList(rsp1);
                            BuddyDataManager.getInstance().setTeamRecommendList(rsp2);
                            // The applied-id list from the reply replaces the stored request list.
                            // The same ids are then sent to the game so it can mark them as
                            // already requested.
                            saveRequestList(friendRecommendRsp.getApplyedIdListList());

                            //同步至游戏操作
                            S2GSyncReqListToGame(friendRecommendRsp.getApplyedIdListList());

                            if (onRecommendListener != null) {

                                // The team list takes priority. For example, 4 player
                                // recommendations and 2 team recommendations give {1: teamList},
                                // while 4 and 0 give {0: playerList}, which may itself be empty.
                                Map<Integer, List<PlayerSearchEntity>> map = new HashMap<>();
                                if(rsp2.size()>0){
                                    //队伍推荐
                                    map.put(1, rsp2);
                                }else{
                                    //用户推荐
                                    map.put(0, rsp1);
                                }
                                onRecommendListener.onComplete(map);
                            }
                        }

                    }
                }, RxUtils.commErrorConsumer()));


        //好友被操作监听
        addDisposable(RxBus.getInstance()
                .toObservable(
                        "EVENT_TYPE_10",
                        "EVENT_TAG_-2"
                )
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent event) throws Exception {
                        PbEventData eventData = (PbEventData) event.getEventData().toData();
                        AppLog.e(TAG, "BUDDY_MODULE------PUSH_FRIEND_OPERATE", event.getEventData().toString());
                        if (eventData.getResultCode() == 0) {
                            //操作逻辑
                            FriendProto.FriendOperateFwd operateFwd = FriendProto.FriendOperateFwd.parseFrom(eventData.getPbData());
                            AppLog.e(TAG, "BUDDY_MODULE------PUSH_FRIEND_OPERATE", operateFwd.toString());
                            // The converted entity is built before the null checks, so the
                            // listener gets it even when the push held no player.
                            FriendOperatePushEntity operatePushEntity = new FriendOperatePushEntity().pbToEntity(operateFwd);


                            // Local updates need a player id. A push without extended info or
                            // player info skips straight to the listener.
                            if (operatePushEntity.getFriendExtendEntity() != null &&
                                    operatePushEntity.getFriendExtendEntity().getPlayerInfoEntity() != null) {

                                long playerId = operatePushEntity.getFriendExtendEntity().getPlayerInfoEntity().getPlayerId();

                                // Operate type 0 adds the friend (update type 1), type 2 removes
                                // the friend (update type 0), and type 1 marks the request as
                                // ignored (update type 2). Any other type changes nothing locally.
                                if (operatePushEntity.getOperateType() == 0) {
                                    //更新好友列表
                                    updateFriendList(playerId, 1);
                                    //游戏信息同步
                                    S2GAddFriend(playerId);
                                } else if (operatePushEntity.getOperateType() == 2) {
                                    updateFriendList(playerId, 0);
                                    //游戏信息同步
                                    S2GRemoveFriend(playerId);
                                } else if (operatePushEntity.getOperateType() == 1) {
                                    updateFriendList(playerId, 2);//忽略

                                    //游戏信息同步
                                    S2GReqOtherOperation(playerId, 0);
                                }
                            }
                            if (onFriendOperatePushListener != null) {
                                onFriendOperatePushListener.onComplete(operatePushEntity);
                            }
                        } else {
                            if (onFriendOperatePushListener != null) {
                                BuddyError buddyError = new BuddyError(eventData.getResultCode());
                                onFriendOperatePushListener.onError(buddyError.getErrorCode(), buddyError.getErrorMessage());
                            }

                        }
                    }
                }, RxUtils.commErrorConsumer()));


    }


    /**
     * 将同步游戏的信息保存到本地
     *
     * @param friendEntities
     */
    public void syncFriendPointInfo(UnityData.FSFriendPointInfo friendEntities) {
        //好友信息格式的列表
        Long playerId = BuddyDataManager.getInstance().syncFriendPointInfo(friendEntities);

        // The dot listener gets whatever player id BuddyDataManager.syncFriendPointInfo returns
        // after storing the point info.
        if (onFriendDotListener != null) {
            onFriendDotListener.onComplete(playerId);
        }
    }

    /**
     * 获取列表中的好友信息
     *
     * @param playerId
     * @param friendRequestPushListener
     */
    public void getFriendInfo(final long playerId, final OnFriendRequestPushListener friendRequestPushListener) {
        // Scans the cached friend list from BuddyDataManager and emits the extended info of every
        // entry whose player id matches. If the cache is null or has no match, only onComplete
        // runs and the listener is never called. The listener parameter must not be null, since it
        // is called without a check.
        addDisposable(new Observable<PlayerInfoExtendEntity>() {
            @Override
            protected void subscribeActual(Observer<? super PlayerInfoExtendEntity> observer) {
                FriendListRspEntity friendListRspEntity =
                        BuddyDataManager.getInstance().getLocalBuddyInfo();
                if (friendListRspEntity != null) {
                    for (PlayerBuddyEntity playerBuddyEntity : friendListRspEntity.getPlayerBuddyEntities()) {
                        PlayerInfoExtendEntity extendEntity = playerBuddyEntity.getFriendExtendEntity();
                        // Entries without extended info or player info are skipped rather than
                        // failing the scan.
                        if (extendEntity == null) {
                            continue;
                        }
                        PlayerInfoEntity playerInfoEntity = extendEntity.getPlayerInfoEntity();

                        if (playerInfoEntity == null) {
                            continue;
                        }
                        Long playerId1 = playerInfoEntity.getPlayerId();
                        // The stored Long is compared with the boxed long parameter through
                        // equals, so a null stored id never matches.
                        if (playerId1 != null && playerId1.equals(playerId)) {

                            observer.onNext(extendEntity);

                        }

                    }
                }
                observer.onComplete();
            }
        }.compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<PlayerInfoExtendEntity>() {
                    @Override
                    public void accept(PlayerInfoExtendEntity entity) throws Exception {
                        friendRequestPushListener.onComplete(entity);
                    }
                }, RxUtils.commErrorConsumer()));
    }

    /**
     * 获取当前玩家与某玩家是否是好友关系
     *
     * @param playerId
     * @param isFriendListener
     */
    public void isMyFriend(final long playerId, final OnIsFriendListener isFriendListener) {
        addDisposable(new Observable<Integer>() {
            @Override
            protected void subscribeActual(Observer<? super Integer> observer) {
                // isBuddy is read from the local store only, with no server call. The next line
                // maps 2 to 0, so a stored 2 reaches the listener as 0 while 1 stays 1.
                int buddy = BuddyDataManager.getInstance().isBuddy(playerId);
                buddy = (buddy == 2 ? 0 : buddy);
                observer.onNext(buddy);
                observer.onComplete();
            }
        }.compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) {
                        if (isFriendListener != null) {
                            isFriendListener.onComplete(integer);
                        }
                    }
                }, RxUtils.commErrorConsumer()));
    }

    /**
     * 更新好友点数并通知红点监听
     *
     * @param playerId
     */

    public void updatePoint(final long playerId, int point) {

        // The store is updated before the dot listener fires, so a listener that re-reads
        // BuddyDataManager sees the new point value.
        BuddyDataManager.getInstance().updatePoint(playerId, point);

        if (onFriendDotListener != null) {
            onFriendDotListener.onComplete(playerId);
        }
    }

    /**
     * 获取好友列表
     */
    public void getFriendListReq() {

        // Every request builder pairs eventTag "EVENT_TAG_n" with instruction n and module 10. The
        // reply handler in initEvent listens on the same type and tag, here tag 9 for the friend
        // list. This request has an empty payload.
        PbEventData eventData = new PbEventData.Builder()
                .eventType("EVENT_TYPE_10")
                .eventTag("EVENT_TAG_9")
                .instruction(9)
                .module(10)
                .pbData(new byte[0])
                .build();

        // Requests are posted on the SEND_SERVICE type and tag. The reply comes back as a separate
        // RxBus event, so this method returns nothing.
        RxBus.getInstance().post("SEND_SERVICE_EVENT_TYPE", "SEND_SERVICE_EVENT_TAG", eventData);
    }

    /**
     * 添加好友请求
     */
    public void addFriendReq(long playerId) {
        // Only the receiver id is set. The add-friend reply handler later records the request and
        // notifies onAddFriendListener.
        FriendProto.AddFriendReq addFriendReq = FriendProto.AddFriendReq.newBuilder()
                .setReceiver(playerId)
                .build();
        PbEventData eventData = new PbEventData.Builder().eventType("EVENT_TYPE_10")
                .eventTag("EVENT_TAG_4")
                .instruction(4)
                .module(10)
                .pbData(addFriendReq.toByteArray())
                .build();

        RxBus.getInstance().post("SEND_SERVICE_EVENT_TYPE", "SEND_SERVICE_EVENT_TAG", eventData);
    }




    /**
     * 搜索或推荐好友以后的结果需要调用该操作
     *
     * @param playerId
     */
    private void addRequestList(final long playerId) {
        // The store write is wrapped in a bare Observable so it passes through
        // RxUtils.schedulersTransformer. Subscribing with no consumers means any result or error
        // is ignored.
        addDisposable(
                new Observable() {
                    @Override
                    protected void subscribeActual(Observer observer) {
                        BuddyDataManager.getInstance().addRequestList(playerId);
                    }
                }.compose(RxUtils.schedulersTransformer())
                        .subscribe()
        );

    }

    /**
     * 保存请求列表
     *
     * @param requestList
     */
    private void saveRequestList(final List<Long> requestList) {
        // Same pattern as addRequestList. The list passed in replaces the stored request list.
        new Observable<FriendListRspEntity>() {
            @Override
            protected void subscribeActual(Observer<? super FriendListRspEntity> observer) {
                BuddyDataManager.getInstance().saveRequestList(requestList);
                observer.onComplete();
            }
        }.compose(RxUtils.schedulersTransformer()).subscribe();
    }


    /**
     * 处理好友列表的请求及信息储存
     *
     * @param friendListRsp
     */
    private void friendListResult(FriendProto.FriendListRsp friendListRsp) {

        // Builds one PlayerBuddyEntity per player in reply order and attaches any remark whose key
        // equals that player's id.
        List<PlayerBuddyEntity> playerBuddyEntities = new ArrayList<>();

        for (int i = 0; i < friendListRsp.getPlayerListCount(); i++) {

            PlayerInfoProto.PlayerInfo player = friendListRsp.getPlayerList(i);
            PlayerBuddyEntity playerBuddyEntity = new PlayerBuddyEntity.Builder().build().pbToEntity(player);

            // For example, a remark map {1001: "Ann"} and a player with id 1001 sets that player's
            // remark to "Ann". Players without a map entry keep whatever remark pbToEntity gave
            // them. The loop checks every key for every player.
            if (friendListRsp.getRemarkMap() != null) {
                for (Long fId : friendListRsp.getRemarkMap().keySet()) {
                    if (player.getPlayerId() == fId) {
                        String remark = friendListRsp.getRemarkMap().get(fId);
                        playerBuddyEntity.getFriendExtendEntity().setRemark(remark);
                    }

                }

            }
            playerBuddyEntities.add(playerBuddyEntity);
        }

        // Count, limit and apply fields are copied unchanged from the reply. Only the player list
        // is converted.
        FriendListRspEntity friendListRspEntity = new FriendListRspEntity.Builder()
                .friendNum(friendListRsp.getFriendNum())
                .friendLimitNums(friendListRsp.getFriendLimitNums())
                .friendApply(friendListRsp.getFriendApply())
                .playerBuddyEntities(playerBuddyEntities)
                .build();


        AppLog.e(TAG, "BUDDY_MODULE------GET_FRIEND_LIST_REQ", friendListRspEntity.toString());
        // Saving runs through its own Observable, while the listener is called immediately after,
        // on the caller's path, with the same entity.
        saveFriendList(friendListRspEntity);
        if (onFriendListListener != null) {
            onFriendListListener.onComplete(friendListRspEntity);
        }
    }

    /**
     * 保存玩家好友信息到数据库当中
     *
     * @param listRspEntity
     */
    private void saveFriendList(final FriendListRspEntity listRspEntity) {

        // Writes the whole list through BuddyDataManager.saveFriendList and completes without
        // emitting anything.
        addDisposable(
                new Observable<FriendListRspEntity>() {
                    @Override
                    protected void subscribeActual(Observer<? super FriendListRspEntity> observer) {

                        BuddyDataManager.getInstance().saveFriendList(listRspEntity);
                        observer.onComplete();
                    }
                }.compose(RxUtils.schedulersTransformer()).subscribe()
        );

    }


    /**
     * 添加或移除黑名单需要刷新数据
     *
     * @param friendBlackListener
     */
    private void addRemoveLocalBlackPlayer(final boolean isAdd,
                                           final long playerId,
                                           final OnAddRemoveBlacklistListener friendBlackListener
    ) {
        new Observable<BuddyBlackEntity>() {
            @Override
            protected void subscribeActual(Observer<? super BuddyBlackEntity> observer) {
                boolean flag;
                if (isAdd) {
                    // The add branch also drops the player from the local friend list with update
                    // type 0, which triggers the chat module's deleteFriendPush if that list
                    // changed.
                    flag = BuddyDataManager.getInstance().addBlackData(playerId);

                    //从列表中删除
                    updateFriendList(playerId, 0);

                } else {
                    flag = BuddyDataManager.getInstance().removeBlackData(playerId);
                }

                // A false result from the store skips the lookups and ends the stream with a
                // BuddyError.
                if (flag) {

                    // Player info comes from the common database and extended info from the buddy
                    // database. Both must exist for the entity to carry real data.
                    DataPlayerInfo dataPlayerInfo = CommonDataBase.getDataBase().playerInfoDao().getChatPlayerInfo(playerId);

                    PlayerInfoExtendEntity playerInfoExtendEntity = null;
                    if (dataPlayerInfo != null) {
                        PlayerInfoEntity playerInfoEntity = DataPlayerInfo
                                .dataPlayerInfoToPlayerInfoEntity(dataPlayerInfo);

                        DataPlayerExtend dataPlayerExtend = BuddyDatabase.getDatabase()
                                .dataPlayerExtendDao().getPlayerExtendById(dataPlayerInfo.playerId);

                        if (dataPlayerExtend != null) {
                            playerInfoExtendEntity = DataPlayerExtend
                                    .dataPlayerExtendToFriendExtendEntity(dataPlayerExtend);
                            playerInfoExtendEntity.setPlayerInfoEntity(playerInfoEntity);

                        }

                    }

                    // When either lookup is missing, an empty PlayerInfoExtendEntity is used, so
                    // the listener always gets a non-null extend entity along with the id.
                    if (playerInfoExtendEntity == null) {
                        playerInfoExtendEntity = new PlayerInfoExtendEntity();
                    }
                    BuddyBlackEntity.Builder builder = new BuddyBlackEntity.Builder()
                            .playerInfoEntity(playerInfoExtendEntity)
                            .palyerId(playerId);
                    // Type 1 marks an add and type 2 marks a removal. The reply handlers do not
                    // read this value themselves.
                    if (isAdd) {
                        builder.type(1);
                    } else {
                        builder.type(2);
                    }
                    observer.onNext(builder.build());
                } else {

                    // The same error message is used for both add and remove failures.
                    observer.onError(new BuddyError("玩家加入失败"));
                }
                observer.onComplete();

            }
        }
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BuddyBlackEntity>() {
                               @Override
                               public void accept(BuddyBlackEntity buddyBlackEntity) throws Exception {
                                   // Only successful results reach friendBlackListener. A
                                   // BuddyError emitted above goes to RxUtils.commErrorConsumer
                                   // instead.
                                   friendBlackListener.onComplete(buddyBlackEntity);
                               }
                           }

                        , RxUtils.commErrorConsumer()
                );
    }


    /**
     * 按更新类型更新本地好友列表，删除时同步聊天模块
     *
     * @param playerId
     * @param updateType
     */
    private void updateFriendList(final long playerId, final int updateType) {

        // BuddyDataManager.updateFriendList returns whether the local list changed, and the id is
        // emitted only in that case. Callers use 0 to remove, 1 to add and 2 for an ignored
        // request.
        addDisposable(
                new Observable<Long>() {
                    @Override
                    protected void subscribeActual(Observer<? super Long> observer) {
                        if (BuddyDataManager.getInstance().updateFriendList(playerId, updateType)) {
                            observer.onNext(playerId);
                        }
                        observer.onComplete();
                    }
                }.compose(RxUtils.schedulersTransformer())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long friendId) throws Exception {
                                // Only removals are pushed to the chat module, with the update
                                // type (always 0 here) sent as reqData. Adds and ignores update
                                // local storage only.
                                if (updateType == 0) {

                                    ChatProvider chatProvider = (ChatProvider) ARouter.getInstance().build("/Chat/Service").navigation();

                                    chatProvider.deleteFriendPush(new RequestChatApiData.RequestChatApiDataBuilder()
                                            .withPlayerId(friendId).withReqData(updateType).build());
                                }
                            }
                        }));

    }

    /**
     * 从数据库中获取黑名单列表
     *
     * @param onLocalBlackListListener
     */
    public void getBlackListLocalData(final OnBlacklistListener onLocalBlackListListener
    ) {
        new Observable<BuddyBlackListEntity>() {
            @Override
            protected void subscribeActual(Observer<? super BuddyBlackListEntity> observer) {

                // The id list and the count and limit data are stored separately and are read
                // together here.
                List<DataBlackList> dataBlackLists = BuddyDataManager.getInstance().getBlackList();
                BuddyBlackListEntity rsp = BuddyDataManager.getInstance().getBlackOtherData();

                // A missing count record, or an empty or missing list, is treated as an error. An
                // empty blacklist therefore never reaches the listener and the error goes to
                // RxUtils.commErrorConsumer.
                if (rsp == null || dataBlackLists == null || dataBlackLists.size() <= 0) {
                    observer.onError(new BuddyError("数据错误"));
                } else {
                    BuddyBlackListEntity.BuddyBlackListEntityBuilder builder = BuddyBlackListEntity.BuddyBlackListEntityBuilder.aBuddyBlackListEntity();
                    for (DataBlackList dataBlackList : dataBlackLists) {

                        // Rows that DataBlackList.toEntity cannot convert are dropped, so the
                        // entity count can be lower than the row count.
                        BuddyBlackEntity entity = DataBlackList.toEntity(dataBlackList);
                        if (entity != null) {
                            builder.addBuddyBlackEntity(entity);
                        }
                    }
                    // Count and limit come from the stored record, not from the number of rows
                    // converted above.
                    builder.withBlackNum(rsp.getBlackNum())
                            .withBlackLimitNums(rsp.getBlackLimitNums());
                    observer.onNext(builder.build());
                }
                observer.onComplete();
            }
        }
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BuddyBlackListEntity>() {
                               @Override
                               public void accept(BuddyBlackListEntity buddyBlackListEntity) throws Exception {
                                   if (onLocalBlackListListener != null) {
                                       onLocalBlackListListener.onComplete(buddyBlackListEntity);
                                   }
                               }
                           }

                        , RxUtils.commErrorConsumer()
                );
    }


    //==============================================
    public void updateFriendRemarkReq(FriendRemarkEntity friendRemarkEntity) {

        // The entity converts itself to the protobuf request, which is sent under tag and
        // instruction 17.
        FriendProto.UpdateFriendRemarkReq updateFriendRemarkReq = friendRemarkEntity.entityToPb(friendRemarkEntity);

        PbEventData eventData = new PbEventData.Builder().eventType("EVENT_TYPE_10")
                .eventTag("EVENT_TAG_17")
                .instruction(17)
                .module(10)
                .pbData(updateFriendRemarkReq.toByteArray())
                .build();

        RxBus.getInstance().post("SEND_SERVICE_EVENT_TYPE", "SEND_SERVICE_EVENT_TAG", eventData);

    }


    private void updateFriendRemark(final FriendRemarkEntity friendRemarkEntity) {

        addDisposable(
                new Observable<FriendRemarkEntity>() {
                    @Override
                    protected void subscribeActual(Observer<? super FriendRemarkEntity> observer) {
                        // The remark is written before it is emitted, so onFriendRemarkListener
                        // only fires once the store call has returned.
                        BuddyDataManager.getInstance().updateFriendRemark(friendRemarkEntity);
                        observer.onNext(friendRemarkEntity);
                        observer.onComplete();
                    }
                }.compose(RxUtils.schedulersTransformer())
                        .subscribe(

                                new Consumer<FriendRemarkEntity>() {
                                    @Override
                                    public void accept(FriendRemarkEntity friendRemarkEntity) throws Exception {
                                        if (onFriendRemarkListener != null) {
                                            onFriendRemarkListener.onComplete(friendRemarkEntity);
                                        }
                                    }
                                }, RxUtils.commErrorConsumer()
                        )
        );

    }


    /**
     * 添加到黑名单
     *
     * @param playerId
     */
    public void addToBlacklist(long playerId) {
        // Only the player id is sent. Local blacklist storage and game sync happen in the
        // add-blacklist reply handler.
        FriendBlackProto.FriendBlackAddReq friendBlackAddReq = FriendBlackProto.FriendBlackAddReq
                .newBuilder()
                .setPlayerId(playerId)
                .build();

        PbEventData eventData = new PbEventData.Builder().eventType("EVENT_TYPE_10")
                .eventTag("EVENT_TAG_10")
                .instruction(10)
                .module(10)
                .pbData(friendBlackAddReq.toByteArray())
                .build();

        RxBus.getInstance().post("SEND_SERVICE_EVENT_TYPE", "SEND_SERVICE_EVENT_TAG", eventData);


    }

    /**
     * 获取黑名单列表请求
     */
    public void getBlackListReq() {
        AppLog.e(TAG, "BUDDY_MODULE------GET_BLACK_LIST_REQ");
        // The request has an empty payload. The reply handler stores extended info, syncs the game
        // and notifies onBlacklistListener.
        PbEventData eventData = new PbEventData.Builder().eventType("EVENT_TYPE_10")
                .eventTag("EVENT_TAG_7")
                .instruction(7)
                .module(10)
                .pbData(new byte[0])
                .build();

        RxBus.getInstance().post("SEND_SERVICE_EVENT_TYPE", "SEND_SERVICE_EVENT_TAG", eventData);


    }

    /**
     * 获取推荐列表请求
     */
    public void getRecommendReq() {
        // The reply may carry an empty payload, which the recommend handler treats as a reset of
        // all recommendation data.
        PbEventData eventData = new PbEventData.Builder().eventType("EVENT_TYPE_10")
                .eventTag("EVENT_TAG_11")
                .instruction(11)
                .module(10)
                .pbData(new byte[0])
                .build();


        RxBus.getInstance().post("SEND_SERVICE_EVENT_TYPE", "SEND_SERVICE_EVENT_TAG", eventData);
    }


    /**
     * 搜索功能的请求
     *
     * @param data
     * @param searchType
     */
    public void searchReq(String data, FriendFindProto.FriendSearchReq.SearchType searchType) {
        FriendFindProto.FriendSearchReq friendSearchReq;

        // For ID_TYPE the text must be a decimal long. Long.parseLong throws NumberFormatException
        // for input such as "abc" or an empty string, and nothing is posted. Every other search
        // type sends the text as a name.
        if (searchType == FriendFindProto.FriendSearchReq.SearchType.ID_TYPE) {
            long playerId = Long.parseLong(data);
            friendSearchReq = FriendFindProto.FriendSearchReq.newBuilder()
                    .setSearchType(searchType)
                    .setId(playerId)
                    .build();
        } else {
            friendSearchReq = FriendFindProto.FriendSearchReq.newBuilder()
                    .setSearchType(searchType)
                    .setName(data)
                    .build();
        }

        PbEventData eventData = new PbEventData.Builder().eventType("EVENT_TYPE_10")
                .eventTag("EVENT_TAG_12")
                .instruction(12)
                .module(10)

                .pbData(friendSearchReq.toByteArray())
                .build();

        RxBus.getInstance().post("SEND_SERVICE_EVENT_TYPE", "SEND_SERVICE_EVENT_TAG", eventData);


    }

    /**
     * 从黑名单列表中删除
     *
     * @param playerId
     */
    public void removeFromBlackReq(Long playerId) {
        // setPlayerId takes a primitive, so the boxed argument is unboxed and must not be null.
        FriendBlackProto.FriendBlackRmvReq friendBlackRmvReq = FriendBlackProto.FriendBlackRmvReq
                .newBuilder()
                .setPlayerId(playerId)
                .build();

        PbEventData eventData = new PbEventData.Builder().eventType("EVENT_TYPE_10")
                .eventTag("EVENT_TAG_8")
                .instruction(8)
                .module(10)

                .pbData(friendBlackRmvReq.toByteArray())
                .build();

        RxBus.getInstance().post("SEND_SERVICE_EVENT_TYPE", "SEND_SERVICE_EVENT_TAG", eventData);
    }


    /**
     * 删除好友请求
     *
     * @param playerId
     */
    public void deleteFriendReq(Long playerId) {
        // As in removeFromBlackReq, the boxed id is unboxed and must not be null.
        FriendProto.DelFriendReq delFriendReq = FriendProto.DelFriendReq
                .newBuilder()
                .setDeletePlayerId(playerId)
                .build();

        PbEventData eventData = new PbEventData.Builder().eventType("EVENT_TYPE_10")
                .eventTag("EVENT_TAG_6")
                .instruction(6)
                .module(10)

                .pbData(delFriendReq.toByteArray())
                .build();

        RxBus.getInstance().post("SEND_SERVICE_EVENT_TYPE", "SEND_SERVICE_EVENT_TAG", eventData);


    }


    /**
     * 验证好友请求操作
     *
     * @param friendOperateReqEntity
     */
    public void verifyFriendReq(FriendOperateReqEntity friendOperateReqEntity) {
        // The entity builds the FriendOperateReq, including its operation type. The reply handler
        // acts on that type.
        FriendProto.FriendOperateReq friendOperateReq =
                friendOperateReqEntity.entityToPb(friendOperateReqEntity);

        PbEventData eventData = new PbEventData.Builder().eventType("EVENT_TYPE_10")
                .eventTag("EVENT_TAG_5")
                .instruction(5)
                .module(10)
                .pbData(friendOperateReq.toByteArray())
                .build();

        RxBus.getInstance().post("SEND_SERVICE_EVENT_TYPE", "SEND_SERVICE_EVENT_TAG", eventData);

    }


    /**
     * 保存黑名单数据
     *
     * @param buddyBlackListEntity
     * @param localBlackListListener
     */
    public void saveBlackListData(
            final BuddyBlackListEntity buddyBlackListEntity,
            final OnBlacklistListener localBlackListListener) {
        // Mirrors a server blacklist into local storage and calls the callback with the entity
        // that was passed in.
        addDisposable(
                new Observable<BuddyBlackListEntity>() {
                    @Override
                    protected void subscribeActual(Observer<? super BuddyBlackListEntity> observer) {
                        List<DataBlackList> blackLists = new ArrayList<>();

                        List<BuddyBlackEntity> buddyBlackEntities = buddyBlackListEntity.getBuddyBlackEntities();

                        // The local user is read once and must be available, because its id
                        // becomes the from-player of every stored row.
                        PlayerInfoEntity userData = CommonDataManager.getInstance().getLocalUserData();

                        for (BuddyBlackEntity entity : buddyBlackEntities) {

                            // Each blacklisted player's info is also written to the common player
                            // store, so addRemoveLocalBlackPlayer and chat lookups can find it.
                            CommonDataManager.getInstance().updatePlayerData(entity.getPlayerInfoFriendExtendEntity().getPlayerInfoEntity());

                            DataBlackList dataBlackList = DataBlackList.DataBlackListBuilder
                                    .aDataBlackList()
                                    .withPlayerId(entity.getPalyerId())
                                    .withFromPlayerId(userData.getPlayerId())
                                    .build();
                            blackLists.add(dataBlackList);
                        }

                        // saveBlackOtherData runs only if saveAndCleanBlackList succeeds. If
                        // either one fails, a BuddyError goes to RxUtils.commErrorConsumer and the
                        // callback is skipped.
                        if (BuddyDataManager.getInstance().saveAndCleanBlackList(blackLists)
                                && BuddyDataManager.getInstance().saveBlackOtherData(buddyBlackListEntity)) {

                            List<BuddyBlackEntity> buddyBlackEntities1 = new ArrayList<>();
                            for (DataBlackList dataBlackList : blackLists) {
                                BuddyBlackEntity entity = DataBlackList.toEntity(dataBlackList);
                                if (entity == null) {
                                    continue;
                                }
                                buddyBlackEntities1.add(
                                        entity);
                            }
                            observer.onNext(buddyBlackListEntity);
                        } else {
                            observer.onError(new BuddyError("数据错误"));
                        }
                        observer.onComplete();
                    }
                }.compose(RxUtils.schedulersTransformer())
                        .subscribe(new Consumer<BuddyBlackListEntity>() {
                            @Override
                            public void accept(BuddyBlackListEntity blackListEntity) throws Exception {
                                if (localBlackListListener != null) {
                                    localBlackListListener.onComplete(blackListEntity);
                                }
                            }
                        }, RxUtils.commErrorConsumer())
        );

    }

    public void getFriendVerifyListReq() {
        // The request has an empty payload. The reply handler for tag 3 converts the application
        // list for onFriendVerifyListListener.
        PbEventData eventData = new PbEventData.Builder()
                .eventType("EVENT_TYPE_10")
                .eventTag("EVENT_TAG_3")
                .instruction(3)
                .module(10)
                .pbData(new byte[0])
                .build();

        RxBus.getInstance()
                .post("SEND_SERVICE_EVENT_TYPE", "SEND_SERVICE_EVENT_TAG", eventData);

    }


    //游戏源数据
    private void S2GRemoveBlacklist(long palyerId) {
        // Every game sync here follows one pattern: build a UnityData message, set its type code
        // where the message has one, serialize it with a new Gson and pass the JSON string to
        // CommonUnityHelp.messageFromSdk.
        UnityData.FSFriendOpBase friendOpBase = new UnityData.FSFriendOpBase()
                .setCid(palyerId);
        friendOpBase.setType(UnityData.DataType.S2G_RemoveFromBlackList.getTypeCode());
        Gson gson = new Gson();
        String data = gson.toJson(friendOpBase);
        CommonUnityHelp.messageFromSdk(data);
    }

    private void S2GAddBlacklist(long palyerId) {
        UnityData.FSFriendOpBase friendOpBase = new UnityData.FSFriendOpBase()
                .setCid(palyerId);
        friendOpBase.setType(UnityData.DataType.S2G_AddToBlackList.getTypeCode());
        Gson gson = new Gson();
        String data = gson.toJson(friendOpBase);
        CommonUnityHelp.messageFromSdk(data);
    }

    private void S2GAddFriend(long playerId) {
        UnityData.FSFriendOpBase friendOpBase = new UnityData.FSFriendOpBase()
                .setCid(playerId);
        friendOpBase.setType(UnityData.DataType.S2G_AddFriend.getTypeCode());
        Gson gson = new Gson();
        String data = gson.toJson(friendOpBase);
        CommonUnityHelp.messageFromSdk(data);


    }

    private void S2GRemoveFriend(long playerId) {
        UnityData.FSFriendOpBase friendOpBase = new UnityData.FSFriendOpBase()
                .setCid(playerId);
        friendOpBase.setType(UnityData.DataType.S2G_RemoveFriend.getTypeCode());
        Gson gson = new Gson();
        String data = gson.toJson(friendOpBase);
        CommonUnityHelp.messageFromSdk(data);
    }

    //同步列表好友信息 0:删除好友请求 1：添加好友申请
    private void S2GReqOtherOperation(long playerId, int oprate) {
        // The operation value is passed through unchanged. The handlers above send 1 after an
        // add-friend reply and 0 after an ignored request.
        UnityData.FSReqOtherOperation reqOtherOperation = new UnityData.FSReqOtherOperation()
                .setCid(playerId)
                .setOperate(oprate);
        Gson gson = new Gson();
        String data = gson.toJson(reqOtherOperation);
        CommonUnityHelp.messageFromSdk(data);


    }

    //同步列表好友信息
    private void S2GSyncReqListToGame(List<Long> playerIds) {
        // The whole applied-id list is sent as is, including an empty list.
        UnityData.FSReqOtherList reqOtherList = new UnityData.FSReqOtherList()
                .setReqOtherList(playerIds);
        Gson gson = new Gson();
        String data = gson.toJson(reqOtherList);
        CommonUnityHelp.messageFromSdk(data);

    }


    //向游戏同步黑名单列表
    private void S2GAllBlacklist(List<Long> playerIds) {
        // The setter is named setAllFriend but carries the blacklist ids. The type code is what
        // marks this message as the blacklist.
        UnityData.FSAllBlacklist fsAllBlacklist = new UnityData.FSAllBlacklist()
                .setAllFriend(playerIds);
        fsAllBlacklist.setType(UnityData.DataType.S2G_AllBlacklist.getTypeCode());
        Gson gson = new Gson();
        String data = gson.toJson(fsAllBlacklist);
        CommonUnityHelp.messageFromSdk(data);
    }

    //向游戏同步好友列表
    private void S2GAllFriend(List<Long> playerIds) {

        // An empty friend list sends nothing, so the game keeps whatever friend list it had
        // before.
        if(playerIds.size()==0){
            return;
        }

        UnityData.FSAllFriend fsAllFriend = new UnityData.FSAllFriend()
                .setAllFriend(playerIds);
        fsAllFriend.setType(UnityData.DataType.S2G_AllFriend.getTypeCode());
        Gson gson = new Gson();
        String data = gson.toJson(fsAllFriend);
        CommonUnityHelp.messageFromSdk(data);
    }


    /**
     * The message carries only a type code and no player id, so it applies to every friend at
     * once.
     */
    public void S2GOneKeyOperateFriendPoint(){
        UnityData.FSData fsData = new UnityData.FSData();
        fsData.setType(UnityData.DataType.S2G_OneKeyGiveAndGainFriendPoint.getTypeCode());
        Gson gson = new Gson();
        String data = gson.toJson(fsData);
        CommonUnityHelp.messageFromSdk(data);



    }

    /**
     * Sends one give-point message for a single friend id. Any point change that results is
     * reported back through syncFriendPointInfo or updatePoint.
     */
    public void S2GGiveFriendPoint(long playerId){

        UnityData.FSFriendOpBase fsFriendOpBase = new UnityData.FSFriendOpBase().setCid(playerId);
        fsFriendOpBase.setType(UnityData.DataType.S2G_GiveFriendPoint.getTypeCode());
        Gson gson = new Gson();
        String data = gson.toJson(fsFriendOpBase);
        CommonUnityHelp.messageFromSdk(data);
    }


    /**
     * Same message shape as S2GGiveFriendPoint, with a different type code.
     */
    public void S2GGainFriendPoint(long playerId){

        UnityData.FSFriendOpBase fsFriendOpBase = new UnityData.FSFriendOpBase().setCid(playerId);
        fsFriendOpBase.setType(UnityData.DataType.S2G_GainFriendPoint.getTypeCode());
        Gson gson = new Gson();
        String data = gson.toJson(fsFriendOpBase);
        CommonUnityHelp.messageFromSdk(data);
    }




}
