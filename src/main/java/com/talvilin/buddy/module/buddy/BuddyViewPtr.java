/*
 * Presents the buddy (friend) screen: view events arrive as BuddyEvent tags in accept, are turned
 * into BuddyModel requests, and model callbacks are passed back to the view through EvenChangeData
 * channels. The same presenter also listens on RxBus for G-side events (add, delete, blacklist,
 * point results, friend checks and info lookups) and answers some of them by serializing objects
 * with Gson and handing the JSON to CommonUnityHelp.messageFromSdk. init registers every model
 * listener and RxBus subscription, the INIT_VIEW event fills the channel fields through bindEvent,
 * and unBindView clears them again. Every listener checks its channel for null, so results that
 * arrive before INIT_VIEW or after unbinding are dropped instead of being delivered.
 */
package com.talvilin.buddy.module.buddy;

import com.evvevia.entity.FriendFindProto;
import com.google.gson.Gson;
import com.talvilin.buddy.R;
import com.talvilin.buddy.data.entity.ApplyListRspEntity;
import com.talvilin.buddy.data.entity.BuddyBlackEntity;
import com.talvilin.buddy.data.entity.BuddyBlackListEntity;
import com.talvilin.buddy.data.entity.FriendListRspEntity;
import com.talvilin.buddy.data.entity.FriendOperatePushEntity;
import com.talvilin.buddy.data.entity.FriendOperateReqEntity;
import com.talvilin.buddy.data.entity.FriendOperateRspEntity;
import com.talvilin.buddy.data.entity.FriendRemarkEntity;
import com.talvilin.buddy.data.entity.PlayerSearchEntity;
import com.talvilin.buddy.error.BuddyError;
import com.talvilin.buddy.unity.UnityData;
import com.talvilin.buddy.unity.UnityEvent;
import com.solvevex.baseLibrary.data.BaseData;
import com.solvevex.baseLibrary.event.DefEvent;
import com.solvevex.baseLibrary.event.EventData;
import com.solvevex.baseLibrary.event.RxBus;
import com.solvevex.baseLibrary.language.LanguageManager;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.mvp.MvpPresenter;
import com.solvevex.baseLibrary.mvp.PresenterInterface;
import com.solvevex.baseLibrary.utils.ToastUtils;
import com.solvevex.commonLibrary.data.PlayerInfoEntity;
import com.solvevex.commonLibrary.data.PlayerInfoExtendEntity;
import com.solvevex.commonLibrary.unity.CommonUnityData;
import com.solvevex.commonLibrary.unity.CommonUnityHelp;
import com.solvevex.commonLibrary.unity.UnityEvenData;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class BuddyViewPtr extends MvpPresenter<BuddyEvent, BuddyModel> {

    /**
     * Channel for the friend list reply, bound under "GET_FRIEND_LIST_RSP"; it stays null until
     * INIT_VIEW runs bindEvent and becomes null again in unBindView, which is why every writer
     * checks it first.
     */
    private PresenterInterface.EvenChangeData<FriendListRspEntity> friendListResult;

    /**
     * Fed by the OnFriendDotListener with a Long value; it is bound under the key
     * "AUTO_GIVE_AND_GAIN_FRIEND_POINT_REQ", which is the same string as the one-key request tag
     * handled in accept.
     */
    private PresenterInterface.EvenChangeData<Long> friendPointOperatePush;

    /**
     * Recommendation results keyed by an Integer, as delivered by OnRecommendListener and passed
     * through unchanged.
     */
    private PresenterInterface.EvenChangeData<Map<Integer, List<PlayerSearchEntity>>> recommendResult;

    private PresenterInterface.EvenChangeData<List<PlayerSearchEntity>> searchResult;

    private PresenterInterface.EvenChangeData<BuddyBlackListEntity> blacklistResult;

    private PresenterInterface.EvenChangeData<FriendOperateRspEntity> verifyFriendResult;

    /**
     * Shared reply channel for both adding to and removing from the blacklist, since
     * OnAddRemoveBlacklistListener reports both outcomes with one BuddyBlackEntity.
     */
    private PresenterInterface.EvenChangeData<BuddyBlackEntity> removeAddFromBlacklistResult;

    private PresenterInterface.EvenChangeData<PlayerInfoExtendEntity> friendRequestPush;

    private PresenterInterface.EvenChangeData<FriendOperatePushEntity> friendOperatePush;

    private PresenterInterface.EvenChangeData<FriendRemarkEntity> friendRemarkResult;

    private PresenterInterface.EvenChangeData<ApplyListRspEntity> friendVerifyListResult;

    /**
     * Both carry a Long from the model; addFriendResult is bound under "ADD_FRIEND_REQ" and
     * delFriendResult under "DELETE_BUDDY_RSP".
     */
    private PresenterInterface.EvenChangeData<Long> addFriendResult,delFriendResult;

    /**初始化事件定义*/
    @Override
    public void accept(BuddyEvent buddyEvent) {
        // Dispatch is by exact tag string; a tag not listed here falls through the switch and
        // nothing happens. INIT_VIEW has to be sent before replies can reach the view, because it
        // is the only path that fills the channel fields.
        switch (buddyEvent.getTag()){
            case "INIT_VIEW":
                bindEvent();
                break;
            case "GET_FRIEND_LIST_REQ":
                mModel.getFriendListReq();
                break;

            case "GIVE_FRIEND_POINT_REQ":
                giveFriendPoint(buddyEvent);
                break;

            case "GAIN_FRIEND_POINT_REQ":
                gainFriendPoint(buddyEvent);
                break;

            case "AUTO_GIVE_AND_GAIN_FRIEND_POINT_REQ":
                autoFriendPoint();
                break;

            case "GET_FRIEND_RECOMMEND_REQ":
                mModel.getRecommendReq();
                break;

            case "ACCURATE_SEARCH_REQ":
            // Both search tags share one handler, which tells them apart again by reading the tag.
            case "FUZZY_SEARCH_REQ":
                searchReq(buddyEvent);
                break;

            case "ADD_FRIEND_REQ":
                addFriendReq(buddyEvent);
                break;

            case "BLACKLIST_REQ":
                requestBlackList();
                break;

            case "REMOVE_FROM_BLACKLIST_REQ":
                removeFromBlackReq(buddyEvent);
                break;

            case "GET_FRIEND_VERIFY_LIST_REQ":
                mModel.getFriendVerifyListReq();
                break;

            case "VERIFY_FRIEND_REQ":
                verifyFriendReq(buddyEvent);
                break;

            case "DELETE_BUDDY_REQ":
                deleteFriend(buddyEvent);
                break;

            case "UPDATE_FRIEND_REMARK_REQ":
                updateFriendRemark(buddyEvent);
                break;
        }
    }

    /**
     * Reads the player id under the key "playerId", unlike the other handlers, which use their own
     * tag as the data key.
     */
    private void removeFromBlackReq(BuddyEvent buddyEvent) {
        if(buddyEvent.getData() == null){
            return;
        }
        // Casting to the boxed Long lets a missing value pass through as null, whereas the
        // handlers that cast to a primitive long throw a NullPointerException when unboxing a
        // null.
        Long playerId = (Long) buddyEvent.getData().getData("playerId");

        mModel.removeFromBlackReq(playerId);
    }


    /**请求黑名单*/
    private void requestBlackList() {
        /**先发送 cs请求*/
        mModel.getBlackListReq();
        /**再读取缓存*/
        mModel.getBlackListLocalData(new BuddyModel.OnBlacklistListener() {
            // requestBlackList sends the server request before reading the cache, so the cached
            // list reaches the view here first and the server list arrives later through the
            // OnBlacklistListener set in init; the view can therefore receive two values for one
            // request.
            @Override
            public void onComplete(BuddyBlackListEntity data) {
                if (blacklistResult != null){
                    blacklistResult.setValue(data);
                }
            }

            // A failed cache read is ignored, and the view then waits only for the server reply.
            @Override
            public void onError(int code, String msg) { }
        });
    }

    /**
     * Sends the one-key request; the per-player outcome comes back on the
     * ONE_KEY_GIVE_AND_GAIN_FRIEND_POINT subscription in init, not through a listener here.
     */
    private void autoFriendPoint() {
        mModel.S2GOneKeyOperateFriendPoint();
    }

    /**
     * The player id is stored under the tag name itself; the result returns on the
     * GIVE_FRIEND_POINT subscription, which calls updatePoint with 0 for that id.
     */
    private void giveFriendPoint(BuddyEvent buddyEvent) {
        if(buddyEvent.getData() == null){
            return;
        }
        long playerId  = (long) buddyEvent.getData().getData("GIVE_FRIEND_POINT_REQ");
        mModel.S2GGiveFriendPoint(playerId);
    }

    /**
     * Mirror of giveFriendPoint; the GAIN_FRIEND_POINT subscription later calls updatePoint with 2
     * for the returned id.
     */
    private void gainFriendPoint(BuddyEvent buddyEvent) {
        if(buddyEvent.getData() == null){
            return;
        }
        long playerId  = (long) buddyEvent.getData().getData("GAIN_FRIEND_POINT_REQ");
        mModel.S2GGainFriendPoint(playerId);
    }

    private void addFriendReq(BuddyEvent buddyEvent) {
        if(buddyEvent.getData() == null){
            return;
        }
        // The view passes a whole PlayerInfoEntity, but only its player id is sent; a null entity
        // under this key would throw at getPlayerId.
        PlayerInfoEntity playerInfoEntity = (PlayerInfoEntity) buddyEvent.getData().getData("ADD_FRIEND_REQ");

        mModel.addFriendReq(playerInfoEntity.getPlayerId());
    }

    private void searchReq(BuddyEvent buddyEvent) {
        if(buddyEvent.getData() == null){
            return;
        }
        BaseData data = buddyEvent.getData();

        // The tag picks the search mode: an ACCURATE search sends the text with ID_TYPE, so
        // "12345" is sent as an id, while any other tag reaching here sends the text with
        // NAME_TYPE.
        if(buddyEvent.getTag().equals("ACCURATE_SEARCH_REQ")){
            String playerId = (String) data.getData("ACCURATE_SEARCH_REQ");
            /**精确搜索*/
            mModel.searchReq(playerId, FriendFindProto.FriendSearchReq.SearchType.ID_TYPE);
        }else{
            String playerName = (String) data.getData("FUZZY_SEARCH_REQ");
            /**模糊搜索*/
            mModel.searchReq(playerName, FriendFindProto.FriendSearchReq.SearchType.NAME_TYPE);
        }
    }

    /**
     * Passes the operate entity through unchanged; the reply comes back through
     * OnVerifyFriendListener into verifyFriendResult.
     */
    private void verifyFriendReq(BuddyEvent buddyEvent) {
        if(buddyEvent.getData() == null){
            return;
        }
        FriendOperateReqEntity operateReqEntity = (FriendOperateReqEntity) buddyEvent.getData().getData("VERIFY_FRIEND_REQ");

        mModel.verifyFriendReq(operateReqEntity);
    }

    /**
     * The friend id is read from the DELETE_BUDDY_REQ key; a success reply goes to delFriendResult
     * and shows the localized delete toast.
     */
    private void deleteFriend(BuddyEvent buddyEvent) {
        if(buddyEvent.getData() == null){
            return;
        }
        long playerId  = (long) buddyEvent.getData().getData("DELETE_BUDDY_REQ");

        mModel.deleteFriendReq(playerId);
    }

    /**
     * The remark entity is sent as given; the updated remark returns through
     * OnFriendRemarkListener.
     */
    private void updateFriendRemark(BuddyEvent buddyEvent) {
        if(buddyEvent.getData() == null){
            return;
        }
        FriendRemarkEntity remarkEntity  = (FriendRemarkEntity) buddyEvent.getData().getData("UPDATE_FRIEND_REMARK_REQ");

        mModel.updateFriendRemarkReq(remarkEntity);
    }

    /**
     * Builds the model and calls initEvent on it before handing it back to the base class, so the
     * model has already run its event setup when init attaches listeners to it.
     */
    @Override
    protected BuddyModel bindModel() {
        BuddyModel buddyModel = new BuddyModel();
        buddyModel.initEvent();
        return buddyModel;
    }

    @Override
    protected void init() {
        // The base init runs first, then one listener is set per model reply type; in each pair
        // onError shows the server message as a short toast unless noted otherwise.
        super.init();

        // The BuddyError payload of onComplete is not used; only error messages are shown.
        mModel.setOnErrorListener(new BuddyModel.OnErrorListener() {
            @Override
            public void onComplete(BuddyError data) { }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShortSafe(msg);
            }
        });

        mModel.setOnFriendListListener(new BuddyModel.OnFriendListListener() {
            @Override
            public void onComplete(FriendListRspEntity data) {
                if(friendListResult != null){
                    friendListResult.setValue(data);
                }
                // After the list is passed on, a reply whose isFriendApply is false makes the
                // presenter call sendNewFriendReq(true), so the G side is told there is a new
                // friend request.
                if(!data.isFriendApply()) {
                    sendNewFriendReq(true);
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShortSafe(msg);
            }
        });

        /**推送好友点数操作点数变更*/
        mModel.setOnFriendDotListener(new BuddyModel.OnFriendDotListener() {
            @Override
            public void onComplete(Long data) {
                if(friendPointOperatePush != null){
                    friendPointOperatePush.setValue(data);
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShortSafe(msg);
            }
        });

        mModel.setOnRecommendListener(new BuddyModel.OnRecommendListener() {
            @Override
            public void onComplete(Map<Integer, List<PlayerSearchEntity>> data) {
                if(recommendResult != null){
                    recommendResult.setValue(data);
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShortSafe(msg);
            }
        });

        mModel.setOnPlayerSearchListener(new BuddyModel.OnPlayerSearchListener() {
            @Override
            public void onComplete(List<PlayerSearchEntity> data) {
                if(searchResult != null){
                    searchResult.setValue(data);
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShortSafe(msg);
            }
        });

        mModel.setOnAddFriendListener(new BuddyModel.OnAddFriendListener() {
            @Override
            public void onComplete(Long data) {
                if(addFriendResult != null){
                    addFriendResult.setValue(data);
                }

                // The success toast is shown even when no view is bound, because it does not
                // depend on addFriendResult.
                ToastUtils.showShortSafe(LanguageManager.getInstance().getCurrentLocaleRes().getString(R.string.buddy_layout_show_request_succeed));
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShortSafe(msg);
            }
        });

        mModel.setOnDeleteFriendListener(new BuddyModel.OnDeleteFriendListener() {
            @Override
            public void onComplete(Long data) {
                if(delFriendResult != null){
                    delFriendResult.setValue(data);
                }
                ToastUtils.showShortSafe(LanguageManager.getInstance().getCurrentLocaleRes().getString(R.string.buddy_toast_friend_delete_success));
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShortSafe(msg);
            }
        });


        /**请求黑名单*/
        mModel.setOnBlacklistListener(new BuddyModel.OnBlacklistListener() {
            // A server blacklist reply is first saved through saveBlackListData, and only the list
            // handed back from that save goes to the view, which keeps the view in step with the
            // local cache.
            @Override
            public void onComplete(BuddyBlackListEntity data) {
                mModel.saveBlackListData(data, new BuddyModel.OnBlacklistListener() {
                    @Override
                    public void onComplete(BuddyBlackListEntity data) {
                        /**再次读取本地缓存*/
                        if(blacklistResult != null){
                            blacklistResult.setValue(data);
                        }
                    }

                    // A failed save is ignored, so the view keeps whatever the earlier cache read
                    // delivered.
                    @Override
                    public void onError(int code, String msg) {
                    }
                });
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShortSafe(msg);
            }
        });

        /**添加到黑名单回复*/
        mModel.setOnAddRemoveBlacklistListener(new BuddyModel.OnAddRemoveBlacklistListener() {
            @Override
            public void onComplete(BuddyBlackEntity data) {
                if(removeAddFromBlacklistResult != null){
                    removeAddFromBlacklistResult.setValue(data);
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShortSafe(msg);
            }
        });

        /**好友验证信息*/
        mModel.setOnFriendVerifyListListener(new BuddyModel.OnFriendVerifyListListener() {
            @Override
            public void onComplete(ApplyListRspEntity data) {
                if(friendVerifyListResult != null){
                    friendVerifyListResult.setValue(data);
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShortSafe(msg);
            }
        });

        /**好友验证*/
        mModel.setOnVerifyFriendListener(new BuddyModel.OnVerifyFriendListener() {
            @Override
            public void onComplete(FriendOperateRspEntity data) {
                if(verifyFriendResult != null){
                    verifyFriendResult.setValue(data);
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShortSafe(msg);
            }
        });

        /**好友申请*/
        mModel.setOnFriendRequestPushListener(new BuddyModel.OnFriendRequestPushListener() {
            // An incoming friend request is passed to the view when one is bound and always
            // notifies the G side with sendNewFriendReq(true).
            @Override
            public void onComplete(PlayerInfoExtendEntity data) {
                if(friendRequestPush != null){
                    friendRequestPush.setValue(data);
                }
                /**通知有新的好友申请*/
                sendNewFriendReq(true);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShortSafe(msg);
            }
        });

        /**好友操作推送*/
        mModel.setOnFriendOperatePushListener(new BuddyModel.OnFriendOperatePushListener() {
            @Override
            public void onComplete(FriendOperatePushEntity data) {
                if(friendOperatePush != null){
                    friendOperatePush.setValue(data);
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShortSafe(msg);
            }
        });

        /**好友备注更新回复*/
        mModel.setOnFriendRemarkListener(new BuddyModel.OnFriendRemarkListener() {
            @Override
            public void onComplete(FriendRemarkEntity data) {
                if(friendRemarkResult != null){
                    friendRemarkResult.setValue(data);
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShortSafe(msg);
            }
        });

        /**接收到G端添加好友的操作信号*/
        addSubscribe(RxBus.getInstance().toObservable(UnityEvent.EventType.ADD_FRIEND, UnityEvent.EventTag.ADD_FRIEND).subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent defEvent) throws Exception {
                        EventData eventData = defEvent.getEventData();
                        if (eventData instanceof UnityEvenData) {
                            UnityData.FSFriendOpBase baseData = eventData.toData();
                            long playerId = baseData.getCid();

                            mModel.addFriendReq(playerId);
                        }
                    }
                }));

        /**接收到G端删除好友的操作信号*/
        addSubscribe(RxBus.getInstance().toObservable(UnityEvent.EventType.DELETE_FRIEND, UnityEvent.EventTag.DELETE_FRIEND).subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent defEvent) throws Exception {
                        EventData eventData = defEvent.getEventData();
                        if (eventData instanceof UnityEvenData) {
                            UnityData.FSFriendOpBase baseData = eventData.toData();
                            long friendId = baseData.getCid();
                            mModel.deleteFriendReq(friendId);
                        }
                    }
                }));

        /**接收到G端设置好友到黑名单的操作信号*/
        addSubscribe(RxBus.getInstance().toObservable(UnityEvent.EventType.ADD_TO_BLACK_LIST, UnityEvent.EventTag.ADD_TO_BLACK_LIST).subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent defEvent) throws Exception {
                        EventData eventData = defEvent.getEventData();
                        if (eventData instanceof UnityEvenData) {
                            UnityData.FSFriendOpBase baseData = eventData.toData();
                            long playerId = baseData.getCid();

                            mModel.addToBlacklist(playerId);
                        }
                    }
                }));
        /**接收到G端将玩家移出黑名单的操作信号*/
        addSubscribe(RxBus.getInstance().toObservable(UnityEvent.EventType.REMOVE_FROM_BLACKLIST, UnityEvent.EventTag.REMOVE_FROM_BLACKLIST).subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent defEvent) throws Exception {
                        EventData eventData = defEvent.getEventData();
                        if (eventData instanceof UnityEvenData) {
                            UnityData.FSFriendOpBase baseData = eventData.toData();
                            long playerId = baseData.getCid();

                            mModel.removeFromBlackReq(playerId);
                        }
                    }
                }));

        /**赠送点数通信对应从G返回的结果*/
        addSubscribe(RxBus.getInstance().toObservableUiThread(UnityEvent.EventType.GIVE_FRIEND_POINT, UnityEvent.EventTag.GIVE_FRIEND_POINT).subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent defEvent) throws Exception {
                        EventData eventData = defEvent.getEventData();
                        if (eventData instanceof UnityEvenData) {
                            // Logs at error level on each give-point result before the point state
                            // is updated.
                            AppLog.e(TAG, "----------G2S_GiveFriendPoint---------->");
                            UnityData.FSGiveFriendPoint baseData = eventData.toData();
                            long playerId = baseData.getCid();

                            // A give result updates the point state for that player with code 0,
                            // the same code the one-key loop uses for its give list.
                            mModel.updatePoint(playerId, 0);
                        }
                    }
                }));

        /**获取点数通信对应从G返回的结果*/
        addSubscribe(RxBus.getInstance().toObservableUiThread(UnityEvent.EventType.GAIN_FRIEND_POINT, UnityEvent.EventTag.GAIN_FRIEND_POINT).subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent defEvent) throws Exception {
                        EventData eventData = defEvent.getEventData();
                        if (eventData instanceof UnityEvenData) {
                            UnityData.FSGainFriendPoint baseData = eventData.toData();
                            long playerId = baseData.getCid();

                            // A gain result uses code 2, the same code the one-key loop uses for
                            // its receive list.
                            mModel.updatePoint(playerId, 2);
                        }
                    }
                }));

        /**一键赠送通信对应从G返回的结果*/
        addSubscribe(RxBus.getInstance().toObservableUiThread(UnityEvent.EventType.ONE_KEY_GIVE_AND_GAIN_FRIEND_POINT, UnityEvent.EventTag.ONE_KEY_GIVE_AND_GAIN_FRIEND_POINT).subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent defEvent) throws Exception {
                        EventData eventData = defEvent.getEventData();
                        if (eventData instanceof UnityEvenData) {
                            UnityData.FSOneKeyGiveAndGainFriendPoint baseData = eventData.toData();
                            List<Long> giveList  = baseData.getGiveCidList();
                            List<Long> getList = baseData.getReceiveCidList();

                            // The give list is applied before the receive list, so an id found in
                            // both lists gets updatePoint with 0 and then with 2. A null list
                            // would throw when the for-each starts.
                            for(long playerId : giveList){
                                mModel.updatePoint(playerId, 0);
                            }

                            for(long playerId : getList){
                                mModel.updatePoint(playerId, 2);
                            }
                        }
                    }
                }));

        /**同步点数类型*/
        addSubscribe(RxBus.getInstance().toObservableUiThread(UnityEvent.EventType.SYNC_FRIEND_POINT_INFO, UnityEvent.EventTag.SYNC_FRIEND_POINT_INFO).subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent defEvent) throws Exception {
                        EventData eventData = defEvent.getEventData();
                        if (eventData instanceof UnityEvenData) {
                            UnityData.FSFriendPointInfo friendPointInfo = eventData.toData();
                            // The whole point-info object is handed to the model without being
                            // read here.
                            mModel.syncFriendPointInfo(friendPointInfo);
                        }
                    }
                }));

        /**是否是自己的好友*/
        addSubscribe(RxBus.getInstance().toObservable(UnityEvent.EventType.IS_MY_FRIEND, UnityEvent.EventTag.IS_MY_FRIEND).subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent defEvent) throws Exception {
                        EventData eventData = defEvent.getEventData();
                        if (eventData instanceof UnityEvenData) {
                            UnityData.FSFriendIdData dataClass = eventData.toData();
                            long playerId = dataClass.getPlayerId();

                            // The integer the model reports is copied into an FSIsFriendResult
                            // tagged with the IsFriendResult type code, serialized with Gson and
                            // sent back through messageFromSdk; on error only a toast appears and
                            // no answer is sent back.
                            mModel.isMyFriend(playerId, new BuddyModel.OnIsFriendListener() {
                                @Override
                                public void onComplete(Integer data) {
                                    UnityData.FSIsFriendResult friendResult = new UnityData.FSIsFriendResult();
                                    friendResult.setIsFriend(data);
                                    friendResult.setType(UnityData.DataType.IsFriendResult.getTypeCode());
                                    Gson gson = new Gson();
                                    String json = gson.toJson(friendResult);
                                    CommonUnityHelp.messageFromSdk(json);
                                }

                                @Override
                                public void onError(int code, String msg) {
                                    ToastUtils.showShortSafe(msg);
                                }
                            });

                        }
                    }
                }));

        /**G获取本人好友信息*/
        addSubscribe(RxBus.getInstance().toObservable(UnityEvent.EventType.GET_ALL_FRIEND, UnityEvent.EventTag.GET_ALL_FRIEND).subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent defEvent) throws Exception {
                        // The event data is not read; this triggers the same request as
                        // GET_FRIEND_LIST_REQ, so the reply goes through the friend list listener,
                        // including its view update and its isFriendApply check.
                        mModel.getFriendListReq();
                    }
                }));

        /*获取好友信息*/
        addSubscribe(RxBus.getInstance().toObservable(UnityEvent.EventType.GET_FRIEND_INFO, UnityEvent.EventTag.GET_FRIEND_INFO).subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent defEvent) throws Exception {
                        EventData eventData = defEvent.getEventData();
                        if (eventData instanceof UnityEvenData) {
                            UnityData.FSFriendOpBase baseData = eventData.toData();
                            long playerId = baseData.getCid();

                            // The OnFriendRequestPushListener type is reused here only as the
                            // callback for one lookup; it is separate from the listener registered
                            // for request pushes.
                            mModel.getFriendInfo(playerId, new BuddyModel.OnFriendRequestPushListener() {
                                @Override
                                public void onComplete(PlayerInfoExtendEntity data) {
                                    PlayerInfoEntity infoEntity = data.getPlayerInfoEntity();

                                    // Both userId and playerId are filled from getPlayerId; power
                                    // and serviceId come from the extended entity rather than the
                                    // base player info.
                                    CommonUnityData.UnityPlayerInfo playerInfo = new CommonUnityData.UnityPlayerInfo.Builder()
                                            .userId(infoEntity.getPlayerId())
                                            .playerId(infoEntity.getPlayerId())
                                            .name(infoEntity.getName())
                                            .headIcon(infoEntity.getHeadUrl())
                                            .headIconFrame(infoEntity.getHeadFrameUrl())
                                            .headIconID(infoEntity.getHeadId())
                                            .headIconFrameID(infoEntity.getHeadFrameId())
                                            .level(infoEntity.getLevel())
                                            .power(data.getPlayerPower())
                                            .serviceId(data.getServerId())
                                            .build();
                                    PlayerInfoExtendEntity extendEntity = new PlayerInfoExtendEntity().playerInfoToExtendInfo(infoEntity);
                                    // Online status comes from converting the base info back into
                                    // an extended entity: a status of 1 gives true, and 0 or any
                                    // negative value gives false.
                                    playerInfo.setOnline(extendEntity.getStatus() > 0 ? true : false);

                                    // The payload is tagged with the S2G_ReqFriendInfo type code
                                    // and main type 2 before being serialized and sent back to the
                                    // G side.
                                    CommonUnityData.UpdateUserInfo unityUserInfo = new CommonUnityData.UpdateUserInfo.Builder().payerInfo(playerInfo).type(UnityData.DataType.S2G_ReqFriendInfo.getTypeCode()).build();
                                    unityUserInfo.setMainType(2);
                                    Gson gson = new Gson();
                                    String result = gson.toJson(unityUserInfo);
                                    CommonUnityHelp.messageFromSdk(result);
                                }

                                // A failed lookup is dropped silently, and the G side receives no
                                // reply.
                                @Override
                                public void onError(int code, String msg) {
                                }
                            });
                        }
                    }
                }));
    }

    @Override
    public void unBindView() {
        // Clears the same thirteen channels that bindEvent fills, so any model reply that arrives
        // afterward finds a null channel and is skipped; the model listeners and RxBus
        // subscriptions are left as they are here.
        friendListResult = null;
        recommendResult = null;
        searchResult = null;
        addFriendResult = null;
        blacklistResult = null;
        removeAddFromBlacklistResult = null;
        friendVerifyListResult = null;
        verifyFriendResult = null;
        friendRequestPush = null;
        friendOperatePush = null;
        friendPointOperatePush = null;
        delFriendResult = null;
        friendRemarkResult = null;
        super.unBindView();
    }

    /**
     * Every call in this presenter passes true; each call builds a new Gson to serialize an
     * FSHaveNewFriendReq and sends it through messageFromSdk.
     */
    private void sendNewFriendReq(boolean haveNew){
        /*通知unity有好友申请并提示*/
        UnityData.FSHaveNewFriendReq reqData = new UnityData.FSHaveNewFriendReq();
        reqData.setHaveNew(haveNew);
        Gson gson = new Gson();
        String result = gson.toJson(reqData);
        CommonUnityHelp.messageFromSdk(result);
    }

    /**绑定mvp事件*/
    private void bindEvent(){
        // The strings are the keys the view side uses to match channels, and each channel's
        // generic type follows from the field it is assigned to. A channel added here must also be
        // cleared in unBindView and checked for null wherever it is written.
        friendListResult = getBindViewEven("GET_FRIEND_LIST_RSP");
        recommendResult = getBindViewEven("GET_FRIEND_RECOMMEND_RSP");
        searchResult = getBindViewEven("SEARCH_RSP");
        addFriendResult = getBindViewEven("ADD_FRIEND_REQ");
        blacklistResult = getBindViewEven("BLACKLIST_RSP");
        removeAddFromBlacklistResult = getBindViewEven("REMOVE_FROM_BLACKLIST_RSP");
        friendVerifyListResult = getBindViewEven("GET_FRIEND_VERIFY_LIST_RSP");
        verifyFriendResult = getBindViewEven("VERIFY_FRIEND_RSP");
        friendRequestPush = getBindViewEven("PUSH_FRIEND_REQUEST");
        friendOperatePush = getBindViewEven("PUSH_FRIEND_OPERATE");
        friendPointOperatePush = getBindViewEven("AUTO_GIVE_AND_GAIN_FRIEND_POINT_REQ");
        delFriendResult = getBindViewEven("DELETE_BUDDY_RSP");
        friendRemarkResult = getBindViewEven("UPDATE_FRIEND_REMARK_RSP");
    }

}
