/*
 * Acts as the chat model: it turns UI requests into protobuf payloads posted on the RxBus for a
 * sending service, listens on the same bus for replies and pushes, and runs storage and cache work
 * through DataManager inside background Observables whose results come back through the nested
 * listener interfaces. An outgoing message gets a numeric trans id from putMessage, and a copy of
 * it is kept in chatMsgEntityHashMap. The send acknowledgment later claims that copy by the same
 * id. Listener fields are plain fields filled by their setters, and initEvent must run before any
 * reply or push is handled here. Group lists, the shown group and the local user live in
 * DataManager, which most methods read and mutate in place.
 */
package com.solvevex.chatmjlibrary.module.home;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evvevia.entity.ChatGroupMsgProto;
import com.evvevia.entity.ChatMsgProto;
import com.evvevia.entity.ChatNoDisturbProto;
import com.evvevia.entity.ChatReportProto;
import com.evvevia.entity.ChatRoomProto;
import com.evvevia.entity.ChatSpeakProto;
import com.evvevia.entity.ChatSystemProto;
import com.evvevia.entity.ChatTransProto;
import com.evvevia.entity.ChatWithdrawProto;
import com.evvevia.entity.GroupProto;
import com.evvevia.entity.PlayerInfoProto;
import com.google.gson.Gson;
import com.google.protobuf.InvalidProtocolBufferException;
import com.talvilin.baseservice.ResponseCallback;
import com.talvilin.buddyservice.BuddyProvider;
import com.talvilin.buddyservice.RequestBuddyApiData;
import com.talvilin.buddyservice.ResultBuddyData;
import com.solvevex.baseLibrary.error.AppBaseError;
import com.solvevex.baseLibrary.event.DefEvent;
import com.solvevex.baseLibrary.event.RxBus;
import com.solvevex.baseLibrary.language.LanguageManager;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.mvp.MvpModel;
import com.solvevex.baseLibrary.mvp.ResponseListener;
import com.solvevex.baseLibrary.net.http.NetworkData;
import com.solvevex.baseLibrary.utils.ResourcesUtil;
import com.solvevex.baseLibrary.utils.RxUtils;
import com.solvevex.baseLibrary.utils.StringUitls;
import com.solvevex.chatmjlibrary.R;
import com.solvevex.chatmjlibrary.data.DataManager;
import com.solvevex.chatmjlibrary.data.database.ChatDataBase;
import com.solvevex.chatmjlibrary.data.database.ChatDataBaseManager;
import com.solvevex.chatmjlibrary.data.database.chat.DataChatGroup;
import com.solvevex.chatmjlibrary.data.database.chat.DataChatMsg;
import com.solvevex.chatmjlibrary.data.database.chat.DataGroupInfo;
import com.solvevex.chatmjlibrary.data.entity.ChatBlackAddReqEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatBlackEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatBlackRemoveReqEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatChannelSwitchEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatGroupEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatMsgEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatNoDisturbEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatReportReqEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatRoomListEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatRoomRspEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatSpeakBanBushEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatSpeakReqEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatSpeakResEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatStopSpeakReqEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatTransReqEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatTransRspEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatWithdrawReqEntity;
import com.solvevex.chatmjlibrary.data.entity.MemberUpdatePushEntity;
import com.solvevex.chatmjlibrary.data.entity.MixedEntity;
import com.solvevex.chatmjlibrary.data.entity.VoiceEntity;
import com.solvevex.chatmjlibrary.error.ChatError;
import com.solvevex.chatmjlibrary.module.expression.ExpressionManager;
import com.solvevex.chatmjlibrary.unity.UnityData;
import com.solvevex.commonLibrary.data.CommonDataBase;
import com.solvevex.commonLibrary.data.CommonDataManager;
import com.solvevex.commonLibrary.data.DataPlayerInfo;
import com.solvevex.commonLibrary.data.PlayerInfoDao;
import com.solvevex.commonLibrary.data.PlayerInfoEntity;
import com.solvevex.commonLibrary.data.group.GroupInfoEntity;
import com.solvevex.commonLibrary.error.CommonError;
import com.solvevex.commonLibrary.event.PbEventData;
import com.solvevex.commonLibrary.file.FileFactory;
import com.solvevex.commonLibrary.unity.CommonUnityData;
import com.solvevex.commonLibrary.unity.CommonUnityHelp;
import com.solvevex.commonLibrary.util.FileDownloadUploadHelp;
import com.solvevex.commonLibrary.util.FileManager;
import com.solvevex.commonLibrary.util.blockWord.BlockWordManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public class ChatModle extends MvpModel {

    /**
     * Each listener field is null until its setter runs. Most delivery paths check for null and
     * quietly drop the result. Several push paths call onChatMsgListener directly, so it must be
     * set before pushes can arrive: chatGroupInfoPush, memberUpdate, saveSystemPush,
     * sendChatMsgErrorPush and the channel-switch reply.
     */
    private OnChatMsgListener onChatMsgListener;
    private OnChatChannelSwitchResListener onChatChannelSwitchResListener;
    private OnChatChannelListResListener onChatChannelListResListener;
    private OnChatWithdrawResListener onChatWithdrawResListener;
    private OnDownLoadVoiceListener onDownLoadVoiceListener;
    private OnTransRspListener onTransRspListener;
    private OnMemberUpdatePushListener onMemberUpdatePushListener;
    private OnChatNoDisturbListener onChatNoDisturbListener;
    private OnChatSpeakReqBanListener onChatSpeakReqBanListener;
    private OnChatSpeakBanPushListener onChatSpeakBanPushListener;
    private OnHistoryMsgListener onHistoryMsgListener;
    private OnChatGroupInfoPushListener onChatGroupInfoPushListener;

    /**
     * Every setter keeps a single listener of its kind. A second caller replaces the first, and
     * passing null stops delivery on the paths that check for null.
     */
    public void setOnChatMsgListener(OnChatMsgListener onChatMsgListener) {
        this.onChatMsgListener = onChatMsgListener;
    }

    public void setOnChatChannelListResListener(OnChatChannelListResListener onChatChannelListResListener) {
        this.onChatChannelListResListener = onChatChannelListResListener;
    }

    public void setOnChatChannelSwitchResListener(OnChatChannelSwitchResListener onChatChannelSwitchResListener) {
        this.onChatChannelSwitchResListener = onChatChannelSwitchResListener;
    }

    public void setOnChatSpeakReqBanListener(OnChatSpeakReqBanListener onChatSpeakReqBanListener) {
        this.onChatSpeakReqBanListener = onChatSpeakReqBanListener;
    }

    public void setOnChatSpeakBanPushListener(OnChatSpeakBanPushListener onChatSpeakBanPushListener) {
        this.onChatSpeakBanPushListener = onChatSpeakBanPushListener;
    }

    public void setOnChatWithdrawResListener(OnChatWithdrawResListener onChatWithdrawResListener) {
        this.onChatWithdrawResListener = onChatWithdrawResListener;
    }

    public void setOnHistoryMsgListener(OnHistoryMsgListener onHistoryMsgListener) {
        this.onHistoryMsgListener = onHistoryMsgListener;
    }

    public void setOnDownLoadVoiceListener(OnDownLoadVoiceListener onDownLoadVoiceListener) {
        this.onDownLoadVoiceListener = onDownLoadVoiceListener;
    }

    public void setOnTransRspListener(OnTransRspListener onTransRspListener) {
        this.onTransRspListener = onTransRspListener;
    }

    public void setOnMemberUpdatePushListener(OnMemberUpdatePushListener onMemberUpdatePushListener) {
        this.onMemberUpdatePushListener = onMemberUpdatePushListener;
    }

    public void setOnChatNoDisturbListener(OnChatNoDisturbListener onChatNoDisturbListener) {
        this.onChatNoDisturbListener = onChatNoDisturbListener;
    }

    public void setOnChatGroupInfoPushListener(OnChatGroupInfoPushListener onChatGroupInfoPushListener) {
        this.onChatGroupInfoPushListener = onChatGroupInfoPushListener;
    }

    /**
     * Reads the stored messages from msg_id onward through DataManager.getMsgIdToNowMssageData and
     * reverses them with sortChatMsgData. The result reaches the listener on the observe side of
     * RxUtils.schedulersTransformer. A null or empty result becomes a ChatError with the localized
     * incomplete-message text. That error goes to RxUtils.commErrorConsumer, not to the listener,
     * so onUpdateChatMsgListener only ever receives a non-empty list, and only when it is
     * non-null.
     */
    public void loadChatAtMsgResult(Long msg_id, OnUpdateChatMsgListener onUpdateChatMsgListener) {
        addDisposable(new Observable<List<ChatMsgEntity>>() {
            @Override
            protected void subscribeActual(Observer<? super List<ChatMsgEntity>> observer) {
                // Resources are fetched on each subscription, so the error text follows whichever
                // locale LanguageManager reports at that moment.
                Resources resources = LanguageManager.getInstance().getCurrentLocaleRes();
                List<DataChatMsg> dataChatMsgList = DataManager.getInstance().getMsgIdToNowMssageData(msg_id);
                if (dataChatMsgList != null && dataChatMsgList.size() > 0) {
                    List<ChatMsgEntity> listMsg = sortChatMsgData(dataChatMsgList);
                    observer.onNext(listMsg);
                } else {
                    ChatError chatError = new ChatError(resources.getString(R.string.layout_show_error_msg_incomplete));
                    observer.onError(chatError);
                }
                observer.onComplete();
            }
        }.compose(RxUtils.schedulersTransformer()).subscribe(new Consumer<List<ChatMsgEntity>>() {
            @Override
            public void accept(List<ChatMsgEntity> chatMsgEntities) throws Exception {
                if (onUpdateChatMsgListener != null) {
                    onUpdateChatMsgListener.onComplete(chatMsgEntities);
                }
            }
        }, RxUtils.commErrorConsumer()));
    }

    /**
     * Flags a voice message as read in storage through DataManager.voiceMsgIsRead. Messages of any
     * other content type return at once, and so do voices already flagged read, which avoids a
     * database write. A voice message must carry a VoiceEntity, because isRead is called on it
     * without a check.
     */
    public void voiceMsgIsRead(ChatMsgEntity chatMsgEntity) {
        if (chatMsgEntity.getContent_type() != ChatMsgProto.ChatMsg.ContentType.VOICE) {
            return;
        }
        VoiceEntity voiceEntity = chatMsgEntity.getVoiceEntity();
        if (voiceEntity.isRead()) {
            return;
        }
        // This Observable never emits and is not passed to addDisposable. The bare subscribe
        // exists only to run the write on the scheduler chosen by RxUtils.schedulersTransformer.
        new Observable<ChatMsgEntity>() {

            @Override
            protected void subscribeActual(Observer<? super ChatMsgEntity> observer) {
                DataManager.getInstance().voiceMsgIsRead(chatMsgEntity);
            }
        }.compose(RxUtils.schedulersTransformer()).subscribe();
    }

    /**
     * Uploads a recorded voice file through the FileFactory helper and forwards the resulting
     * FileSourceData. listener is used without a null check, so callers must supply one.
     */
    public void uploadVoice(File voice, OnFileDataListener listener) {
        FileFactory.getFileHelp().upload(voice, new FileDownloadUploadHelp.FileUploadHelpCallback() {
            @Override
            public void onComplete(FileManager.FileSourceData fileSourceData) {
                listener.onComplete(fileSourceData);
            }

            @Override
            public void onError(CommonError commonError) {
                // A CommonError from the upload helper is rewrapped as a ChatError with the same
                // code and message, so the listener only deals with chat-layer error objects.
                ChatError chatError = new ChatError(commonError.getErrorCode(), commonError.getMessage());
                listener.onError(chatError.getErrorCode(), chatError.getErrorMessage());
            }
        });
    }

    /**
     * Marks a chat group as read. The entity is converted to its DataChatGroup form,
     * DataManager.msgHaveread processes it, and the cached ChatGroupEntity it returns is passed to
     * onChatGroupListener.onComplete. A null return is reported as a localized operation-failed
     * ChatError through onChatGroupListener.onError and is also logged. The listener is required
     * on both paths.
     */
    public void msgHaveread(ChatGroupEntity chatGroupEntity, OnChatGroupListener onChatGroupListener) {
        addDisposable(new Observable<ChatGroupEntity>() {
            @Override
            protected void subscribeActual(Observer<? super ChatGroupEntity> observer) {

                Resources resources = LanguageManager.getInstance().getCurrentLocaleRes();
                // DataManager.msgHaveread takes the storage form, so the UI entity is converted
                // first. The cached entity comes back from DataManager rather than from the
                // argument.
                DataChatGroup dataChatGroup = DataChatGroup.chatGroupEntityToChatGroupEntity(chatGroupEntity);
                ChatGroupEntity cacheChatGroupEntity = DataManager.getInstance().msgHaveread(dataChatGroup);
                if (cacheChatGroupEntity != null) {
                    observer.onNext(cacheChatGroupEntity);
                } else {
                    ChatError chatError = new ChatError(resources.getString(R.string.layout_show_toast_operation_failed));
                    observer.onError(chatError);
                    AppLog.e(TAG, "消息已读失败");
                }
                observer.onComplete();
            }
        }.compose(RxUtils.schedulersTransformer()).subscribe(new Consumer<ChatGroupEntity>() {
            @Override
            public void accept(ChatGroupEntity chatGroupEntity) throws Exception {
                onChatGroupListener.onComplete(chatGroupEntity);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                ChatError chatError = ChatError.getChatError(e);
                onChatGroupListener.onError(chatError.getErrorCode(), chatError.getErrorMessage());
            }
        }));
    }

    /**
     * Builds a preview of the newest messages for the channel whose id equals the requested
     * channel type, trimmed to the requested count. The cached groups are scanned for a matching
     * channel id, and the match is converted to its DataChatGroup form. Messages are then read
     * from offset 0, reversed by sortChatMsgData, and cut down to the last count entries before
     * reaching the listener.
     */
    public void getPreviewMsg(UnityData.GetPreviewMsg message, OnUpdateChatMsgListener listener) {
        addDisposable(new Observable<List<ChatMsgEntity>>() {

            @Override
            protected void subscribeActual(Observer<? super List<ChatMsgEntity>> observer) {
                // The Unity request's channel type is compared against each cached group's channel
                // id, not its channel type enum.
                int channelId = message.getChannelType();
                int showChatMsgPreviewNumbs = message.getCount();

                DataManager.getInstance().getLocalUserData();

                List<ChatGroupEntity> chatGroupEntities = DataManager.getInstance().getGroupEntities();
                // Starts as an empty DataChatGroup, so the message query below always has an
                // argument even when no cached group matches.
                DataChatGroup dataIconfig = new DataChatGroup();
                for (ChatGroupEntity cacheChatGroupEntity : chatGroupEntities) {

                    // There is no break here. If several cached groups share the channel id, the
                    // last match in list order wins.
                    if (channelId == cacheChatGroupEntity.getChannelId()) {
                        if (channelId == 2) {
                            GroupInfoEntity onlineGroupinfo = cacheChatGroupEntity.getGroupInfoEntity();
                            // Only for channel id 2, a group whose GroupInfoEntity status is
                            // DataManager.GROUP_OPERATE_IS_DISSOLVED or GROUP_OPERATE_IS_REMOVED
                            // is skipped, so it can never supply the preview. Those groups need a
                            // non-null GroupInfoEntity, because getStatus is called on it
                            // directly.
                            if (onlineGroupinfo.getStatus() == DataManager.GROUP_OPERATE_IS_DISSOLVED || onlineGroupinfo.getStatus() == DataManager.GROUP_OPERATE_IS_REMOVED) {
                                continue;
                            }
                        }
                        dataIconfig = DataChatGroup.chatGroupEntityToChatGroupEntity(cacheChatGroupEntity);
                    }
                }
                // Offset 0 asks DataManager for its first page of messages for the chosen group.
                List<DataChatMsg> dataChatMsgList = DataManager.getInstance().getGroupMessageListData(dataIconfig, 0);
                if (dataChatMsgList != null && dataChatMsgList.size() > 0) {
                    ArrayList<ChatMsgEntity> listMsg = sortChatMsgData(dataChatMsgList);
                    // Keeps only the tail of the reversed list. With 12 messages and a count of 5,
                    // sum is 7 and the sublist covers indices 7 to 11. With 3 messages and a count
                    // of 5, sum is -2, is clamped to 0, and all 3 are kept.
                    int sum = listMsg.size() - showChatMsgPreviewNumbs;
                    if (sum < 0) {
                        sum = 0;
                    }
                    List<ChatMsgEntity> tmpList = listMsg.subList(sum, listMsg.size());
                    // subList returns a view backed by listMsg. Copying it into a new ArrayList
                    // gives the listener a list of its own.
                    listMsg = new ArrayList<>(tmpList);
                    observer.onNext(listMsg);
                    observer.onComplete();
                }

            }
        }.compose(RxUtils.schedulersTransformer()).subscribe(new Consumer<List<ChatMsgEntity>>() {
            @Override
            public void accept(List<ChatMsgEntity> chatMsgEntities) throws Exception {
                listener.onComplete(chatMsgEntities);
            }
        }, RxUtils.commErrorConsumer()));


    }

    /**
     * 更新本地用户
     */
    public void updateLocalUser(List<PlayerInfoEntity> playerInfoEntities) {
        // Writes each player through CommonDataManager.updatePlayerData, then decides whether that
        // player also becomes the local user. The local user is re-read on every iteration, so the
        // decision reflects earlier iterations of the same loop. The Observable never emits; the
        // bare subscribe only drives the writes off the caller's thread.
        addDisposable(new Observable<PlayerInfoEntity>() {
            @Override
            protected void subscribeActual(Observer<? super PlayerInfoEntity> observer) {
                for (PlayerInfoEntity playerInfoEntity : playerInfoEntities) {
                    CommonDataManager.getInstance().updatePlayerData(playerInfoEntity);
                    PlayerInfoEntity playerInfoEntity1 = CommonDataManager.getInstance().getLocalUserData();
                    // The local record is replaced when there is no local user yet, or when the
                    // ids match; getPlayerId is a boxed value compared with equals. For example,
                    // with no local user and players A then B, A becomes the local user, and B is
                    // skipped because its id differs from A's.
                    if (playerInfoEntity1 == null || playerInfoEntity1.getPlayerId().equals(playerInfoEntity.getPlayerId())) {
                        CommonDataManager.getInstance().setLocalUserData(playerInfoEntity);
                    }
                }
            }
        }.compose(RxUtils.schedulersTransformer()).subscribe());

    }


    /**
     * 更新聊天组聊天者信息
     */
    public void updateChatGroupPlayer(List<PlayerInfoEntity> playerInfoEntities, OnChatGroupListener onChatGroupListener) {
        // Refreshes the stored chat groups tied to each given player, using the player's head id,
        // head frame id, head url, name and remark. It does this both in the chatGroupDao row and
        // in the matching cached ChatGroupEntity. Players with no matching row are skipped. Each
        // updated group is emitted, and onChatGroupListener, if set, receives it once per player.
        addDisposable(new Observable<ChatGroupEntity>() {
            @Override
            protected void subscribeActual(Observer<? super ChatGroupEntity> observer) {
                // A local user must exist, because its player id scopes the group lookup below.
                PlayerInfoEntity localUser = DataManager.getInstance().getLocalUserData();
                for (PlayerInfoEntity playerInfoEntity : playerInfoEntities) {
                    // The query matches groups by both the other player's id and the local
                    // player's id. An empty or null result means there is no conversation with
                    // that player yet.
                    List<DataChatGroup> dataChatGroups = ChatDataBase.getDataBase().chatGroupDao().getGroupByPlayerId(playerInfoEntity.getPlayerId(), localUser.getPlayerId());
                    if (dataChatGroups == null || dataChatGroups.size() == 0) {
                        continue;
                    }
                    // Only the first returned row is updated, even if the query yields several.
                    DataChatGroup dataChatGroup = dataChatGroups.get(0);
                    dataChatGroup.iconId = playerInfoEntity.getHeadId();
                    dataChatGroup.name = playerInfoEntity.getName();
                    dataChatGroup.remarkName = playerInfoEntity.getRemark();
                    dataChatGroup.iconFrameId = playerInfoEntity.getHeadFrameId();
                    dataChatGroup.iconPath = playerInfoEntity.getHeadUrl();
                    ChatDataBase.getDataBase().chatGroupDao().update(dataChatGroup);
                    ChatGroupEntity chatGroupEntity = DataChatGroup.dataChatGroupToChatGroupEntity(dataChatGroup);
                    // The cached instance from DataManager.findGroup is updated field by field, so
                    // any UI holding that instance sees the new name and icon. It must be found,
                    // because its setters are called without a null check.
                    ChatGroupEntity cacheChatGroupEntity = DataManager.getInstance().findGroup(chatGroupEntity);
                    cacheChatGroupEntity.setIconFrameID(playerInfoEntity.getHeadFrameId());
                    cacheChatGroupEntity.setIconID(playerInfoEntity.getHeadId());
                    cacheChatGroupEntity.setIconPath(playerInfoEntity.getHeadUrl());
                    cacheChatGroupEntity.setName(playerInfoEntity.getName());
                    cacheChatGroupEntity.setRemarkName(playerInfoEntity.getRemark());
                    // The emitted entity is the one freshly converted from the database row, not
                    // the cache instance, so listeners receive a separate object carrying the same
                    // updated fields.
                    observer.onNext(chatGroupEntity);
                }
                observer.onComplete();
            }
        }.compose(RxUtils.schedulersTransformer()).subscribe(new Consumer<ChatGroupEntity>() {
            @Override
            public void accept(ChatGroupEntity chatGroupEntity) throws Exception {
                if (onChatGroupListener != null)
                    onChatGroupListener.onComplete(chatGroupEntity);
            }
        }, RxUtils.commErrorConsumer()));

    }

    /**
     * Passes a group status change to DataManager.updateLocalGroup on the RxUtils scheduler.
     * Nothing is emitted and the success consumer is empty, so only a thrown error surfaces,
     * through RxUtils.commErrorConsumer. chatGroupInfoPush calls it with
     * DataManager.GROUP_OPERATE_IS_DISSOLVED or GROUP_OPERATE_IS_REMOVED.
     */
    public void updateLocalGroup(long gameGroupId, int opt) {
        addDisposable(new Observable<Long>() {
            @Override
            protected void subscribeActual(Observer observer) {
                DataManager.getInstance().updateLocalGroup(gameGroupId, opt);
                observer.onComplete();
            }
        }.compose(RxUtils.schedulersTransformer()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {

            }
        }, RxUtils.commErrorConsumer()));
    }


    /**
     * Checks whether the given group is already stored, and hands back the instance callers should
     * keep. A DataChatGroup is built from the entity and the local user, DataManager.existGroup
     * tests it, and the answer is recorded on the argument with setExistLocal. When the group
     * exists, the cached instance is emitted instead of the argument. When it does not, the
     * argument itself is emitted.
     */
    public void existChatGroup(ChatGroupEntity chatGroupEntity, OnChatGroupListener onChatGroupListener) {
        addDisposable(new Observable<ChatGroupEntity>() {
            @Override
            protected void subscribeActual(Observer<? super ChatGroupEntity> observer) {

                // The local user supplies formPlayerId and createUserId, so it must be non-null.
                PlayerInfoEntity localChatPlayerInfoEntity = DataManager.getInstance().getLocalUserData();
                DataChatGroup.Builder dataChatGroup1Builder = new DataChatGroup.Builder();
                dataChatGroup1Builder.name(chatGroupEntity.getName());
                dataChatGroup1Builder.iconPath(chatGroupEntity.getIconPath());
                dataChatGroup1Builder.iconId(chatGroupEntity.getIconID());
                dataChatGroup1Builder.groupWeights(1);
                dataChatGroup1Builder.formPlayerId(localChatPlayerInfoEntity.getPlayerId());
                dataChatGroup1Builder.time(chatGroupEntity.getTime());
                dataChatGroup1Builder.createUserId(localChatPlayerInfoEntity.getPlayerId());
                dataChatGroup1Builder.channelId(chatGroupEntity.getChannelId());

                dataChatGroup1Builder.channelType(chatGroupEntity.getChannelType().getNumber());
                // Only group and private channel types add an identifying id: groupId from
                // GroupInfoEntity, or playerId from PlayerInfoEntity. Other types, or a null info
                // object, leave those builder fields unset, and existGroup then judges the row
                // without them.
                if (chatGroupEntity.getChannelType() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_GROUP) {
                    //工会聊天
                    GroupInfoEntity groupInfoEntity = chatGroupEntity.getGroupInfoEntity();
                    if (groupInfoEntity != null) {
                        dataChatGroup1Builder.groupId(groupInfoEntity.getGroupId());
                    }
                } else if (chatGroupEntity.getChannelType() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_PRIVATE) {
                    PlayerInfoEntity playerInfoEntity = chatGroupEntity.getPlayerInfoEntity();
                    if (playerInfoEntity != null) {
                        dataChatGroup1Builder.playerId(playerInfoEntity.getPlayerId());
                    }
                }

                DataChatGroup dataChatGroup = dataChatGroup1Builder.build();
                // existGroup receives the freshly built row, so the result depends on every
                // builder field set above.
                boolean exist = DataManager.getInstance().existGroup(dataChatGroup);
                chatGroupEntity.setExistLocal(exist);
                // If the row exists but DataManager.findGroup has no cached entity for it, nothing
                // is emitted and the listener is not called.
                if (exist) {
                    ChatGroupEntity cacheChatGroupEntity = DataManager.getInstance().findGroup(chatGroupEntity);
                    if (cacheChatGroupEntity != null) {
                        // A selection request on the argument is carried over to the cached
                        // instance, which also becomes DataManager's shown group.
                        if (chatGroupEntity.isSelect()) {
                            DataManager.getInstance().setShowGroup(cacheChatGroupEntity);
                            cacheChatGroupEntity.setSelect(true);
                        }
                        cacheChatGroupEntity.setExistLocal(true);
                        observer.onNext(cacheChatGroupEntity);
                    }
                } else {
                    // A group not yet stored is handed back as the caller's own object, now with
                    // existLocal false.
                    observer.onNext(chatGroupEntity);
                }
                observer.onComplete();
            }
        }.compose(RxUtils.schedulersTransformer()).subscribe(new Consumer<ChatGroupEntity>() {
            @Override
            public void accept(ChatGroupEntity chatGroupEntity) throws Exception {
                if (onChatGroupListener != null) {
                    onChatGroupListener.onComplete(chatGroupEntity);
                }
            }
        }));
    }

    /**
     * 保存聊天组缓存
     */
    @SuppressLint("CheckResult")
    public void newChatGroup(ChatGroupEntity chatGroupEntity, OnChatGroupListener onChatGroupListener) {
        // Persists a chat group for the entity and registers it in DataManager's cache. Channel
        // ids 3 and 6 get substituted icons, and 6 also gets a localized name. Group channels save
        // every member and the group info. Private channels save the peer and fetch a buddy
        // remark. When saveGroup returns an id, a new cache entity is built from the row and
        // added, and the list is re-sorted. When it returns null, the existing cached group is
        // updated instead. onChatGroupListener is required on both success and error.
        addDisposable(new Observable<ChatGroupEntity>() {
            @SuppressLint("CheckResult")
            @Override
            protected void subscribeActual(Observer<? super ChatGroupEntity> observer) {

                Resources resources = LanguageManager.getInstance().getCurrentLocaleRes();

                // The local user supplies formPlayerId and createUserId for the new row, so it
                // must be non-null here.
                PlayerInfoEntity localChatPlayerInfoEntity = DataManager.getInstance().getLocalUserData();
                DataChatGroup.Builder dataChatGroup1Builder = new DataChatGroup.Builder();
                String name = chatGroupEntity.getName();
                String iconPath = chatGroupEntity.getIconPath();
                // For channel id 3, random.nextInt(5) picks an index from 0 to 4 into the five
                // mipmap ids, and the caller's icon path is replaced by that resource's URI. A new
                // pick is made on every save, including saves that end in the update branch.
                if (chatGroupEntity.getChannelId() == 3) {
                    // 好友组随机选一个默认头像
                    int[] iconFriends = new int[]{ResourcesUtil.getMipmapId("def_friend_group_icon_1"),
                            ResourcesUtil.getMipmapId("def_friend_group_icon_2"),
                            ResourcesUtil.getMipmapId("def_friend_group_icon_3"),
                            ResourcesUtil.getMipmapId("def_friend_group_icon_4"),
                            ResourcesUtil.getMipmapId("def_friend_group_icon_5")
                    };
                    Random random = new Random();
                    iconPath = ResourcesUtil.getResourcesUri(iconFriends[random.nextInt(iconFriends.length)]);
                } else if (chatGroupEntity.getChannelId() == 6) {
                    iconPath = ResourcesUtil.getResourcesUri(ResourcesUtil.getMipmapId("group_head_icon"));
                    name = resources.getString(R.string.layout_show_temp_group_name);
                }
                dataChatGroup1Builder.name(name);
                dataChatGroup1Builder.iconPath(iconPath);
                dataChatGroup1Builder.iconId(chatGroupEntity.getIconID());
                dataChatGroup1Builder.iconFrameId(chatGroupEntity.getIconFrameID());
                dataChatGroup1Builder.groupWeights(1);
                dataChatGroup1Builder.formPlayerId(localChatPlayerInfoEntity.getPlayerId());
                dataChatGroup1Builder.time(chatGroupEntity.getTime());
                dataChatGroup1Builder.createUserId(localChatPlayerInfoEntity.getPlayerId());
                dataChatGroup1Builder.channelId(chatGroupEntity.getChannelId());
                ChatMsgProto.ChatMsg.ChannelType channelType = chatGroupEntity.getChannelType();
                dataChatGroup1Builder.channelType(channelType.getNumber());

                // For group channels, members and group info are written to their own tables
                // before the chat group row is saved. This only happens when GroupInfoEntity is
                // non-null, and getMemberInfo must then return a list.
                if (chatGroupEntity.getChannelType() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_GROUP) {
                    //工会聊天
                    GroupInfoEntity groupInfoEntity = chatGroupEntity.getGroupInfoEntity();
                    if (groupInfoEntity != null) {
                        dataChatGroup1Builder.groupId(groupInfoEntity.getGroupId());
                        List<Long> playerIds = new ArrayList<>();
                        List<PlayerInfoEntity> players = groupInfoEntity.getMemberInfo();
                        Iterator<PlayerInfoEntity> playerIterator = players.iterator();

                        // Each member is converted to DataPlayerInfo and saved through
                        // DataManager.savePlayerData.
                        while (playerIterator.hasNext()) {
                            PlayerInfoEntity playerInfoEntity = playerIterator.next();
                            playerIds.add(playerInfoEntity.getPlayerId());
                            DataPlayerInfo dataPlayerInfo = DataPlayerInfo.playerInfoEntityToDataPlayerInfo(playerInfoEntity);
                            savePlayerData(dataPlayerInfo);
                        }
                        // The group info itself is stored through DataManager.saveGroupData after
                        // all its members.
                        DataGroupInfo dataGroupInfo = DataGroupInfo.groupInfoEntityToDataGroupInfo(groupInfoEntity);
                        saveGroupData(dataGroupInfo);

                    }
                } else if (chatGroupEntity.getChannelType() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_PRIVATE) {
                    //私聊
                    PlayerInfoEntity playerInfoEntity = chatGroupEntity.getPlayerInfoEntity();
                    // For private channels, the peer is saved as a player record and its player id
                    // keys the row. A null PlayerInfoEntity skips both the save and the remark
                    // lookup.
                    if (playerInfoEntity != null) {
                        dataChatGroup1Builder.playerId(playerInfoEntity.getPlayerId());
                        DataPlayerInfo dataPlayerInfo = DataPlayerInfo.playerInfoEntityToDataPlayerInfo(playerInfoEntity);
                        savePlayerData(dataPlayerInfo);

                        // The buddy service is resolved through ARouter at its route path.
                        // synGetBuddyRemark runs synchronously inside subscribeActual, so this
                        // subscription waits for the remark. Its toData result is cast to String.
                        BuddyProvider buddyProvider = (BuddyProvider) ARouter.getInstance().build("/talvilinPrefix/Buddy/Service").navigation();
                        RequestBuddyApiData requestBuddyApiData = new RequestBuddyApiData();
                        requestBuddyApiData.setPlayerId(playerInfoEntity.getPlayerId());
                        // An empty or null remark leaves remarkName unset, so the row carries no
                        // remark rather than an empty one.
                        String s = (String) buddyProvider.synGetBuddyRemark(requestBuddyApiData).toData();
                        if (!TextUtils.isEmpty(s)) {
                            dataChatGroup1Builder.remarkName(s);
                        }

                    }
                }
                DataChatGroup dataChatGroup = dataChatGroup1Builder.build();
                // saveGroup returns the new row id, or null. A null result sends control to the
                // branch that updates the cached group instead of adding one.
                Long channelId = newChatGroup(dataChatGroup);

                // Insert path. The new id is written into the row and into the caller's entity,
                // and the cache entity is built from the row, so all three agree on idChatGroup.
                if (channelId != null) {
                    boolean isSelsct = chatGroupEntity.isSelect();
                    // The converter reads idChatGroup, so the id has to be set on the row before
                    // dataChatGroupToChatGroupEntity is called.
                    dataChatGroup.idChatGroup = channelId;
                    ChatGroupEntity chatGroupEntity1 = DataChatGroup.dataChatGroupToChatGroupEntity(dataChatGroup);
                    if (isSelsct) {
                        DataManager.getInstance().setShowGroup(chatGroupEntity1);
                    }
                    chatGroupEntity.setChatGroupId(channelId);

                    chatGroupEntity1.setSelect(isSelsct);
                    // The cache copy is stamped with the current time rather than the caller's
                    // time before it is added and the list is re-sorted.
                    chatGroupEntity1.setTime(System.currentTimeMillis());
                    chatGroupEntity1.setNewCreate(chatGroupEntity.isNewCreate());
                    // The new entity is added to the cache first and sortGroupEntities runs
                    // afterwards, so the list order already includes the new group.
                    DataManager.getInstance().addGroup(chatGroupEntity1);
                    DataManager.getInstance().sortGroupEntities();
                    observer.onNext(chatGroupEntity1);
                } else {
                    // Update path. The cached group's id is reused, so chatGroupDao().update
                    // targets the existing row. DataManager.updateGroupInfo then receives the
                    // caller's entity with opt 1. If nothing is cached, a localized
                    // operation-failed error is emitted.
                    ChatGroupEntity cacheChatGroupEntity = DataManager.getInstance().findGroup(chatGroupEntity);
                    if (cacheChatGroupEntity != null) {
                        dataChatGroup.idChatGroup = cacheChatGroupEntity.getChatGroupId();
                        ChatDataBaseManager.getInstance().chatGroupDao().update(dataChatGroup);
                        // Selection flags and the newCreate flag are copied onto the cached
                        // instance only when the caller asked for selection.
                        DataManager.getInstance().updateGroupInfo(chatGroupEntity, 1);
                        boolean isSelsct = chatGroupEntity.isSelect();
                        if (isSelsct) {
                            DataManager.getInstance().setShowGroup(cacheChatGroupEntity);
                            cacheChatGroupEntity.setSelect(true);
                            cacheChatGroupEntity.setNewCreate(chatGroupEntity.isNewCreate());
                        }

                        observer.onNext(cacheChatGroupEntity);
                    } else {
                        ChatError chatError = new ChatError(resources.getString(R.string.layout_show_toast_operation_failed));
                        observer.onError(chatError);
                    }
                }
                observer.onComplete();
            }


        }.compose(RxUtils.schedulersTransformer()).subscribe(new Consumer<ChatGroupEntity>() {
            @Override
            public void accept(ChatGroupEntity chatGroupEntity) throws Exception {
                onChatGroupListener.onComplete(chatGroupEntity);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                ChatError chatError = ChatError.getChatError(e);
                onChatGroupListener.onError(chatError.getErrorCode(), chatError.getErrorMessage());
                AppLog.e(TAG, "聊天组缓存失败");
            }
        }));
    }

    /**
     * Thin wrapper over DataManager.saveGroup. The returned Long may be null, and the public
     * newChatGroup uses that to choose between insert and update handling.
     */
    private Long newChatGroup(DataChatGroup dataChatGroup) {
        return DataManager.getInstance().saveGroup(dataChatGroup);
    }

    /**
     * Asks the server for a group's message history. A GroupMsgReq carrying the group id is
     * serialized and posted on the bus under the send-service type and tag.
     */
    public void getChatHistoryMsg(long currentGameGroupId) {
        ChatGroupMsgProto.GroupMsgReq.Builder builder = ChatGroupMsgProto.GroupMsgReq.newBuilder();
        builder.setGroupId(currentGameGroupId);
        ChatGroupMsgProto.GroupMsgReq groupMsgReq = builder.build();
        byte[] data = groupMsgReq.toByteArray();
        // Instruction 12, module 9 and EVENT_TAG_12 pair this request with the EVENT_TAG_12
        // subscription in initEvent, which parses the GroupMsgRsp and passes it to saveGroupMsg.
        PbEventData pbEventData = new PbEventData.Builder().eventTag("EVENT_TAG_12").eventType("EVENT_TYPE_9").instruction(12).module(9).pbData(data).build();
        RxBus.getInstance().post("SEND_SERVICE_EVENT_TYPE", "SEND_SERVICE_EVENT_TAG", pbEventData);
    }

    /**
     * Stores a history response and refreshes the preview of its group. The messages go to
     * DataManager.synchronizeMsgData. The cached group-channel entry with the same group id is
     * then matched, and its preview text, message type and time are taken from the newest stored
     * message. Only the first matching entry is handled, and the loop stops after it. The matched
     * group, if any, is emitted to onHistoryMsgListener.
     */
    @SuppressLint("CheckResult")
    private void saveGroupMsg(ChatGroupMsgProto.GroupMsgRsp groupMsgRsp) {
        addDisposable(new Observable<ChatGroupEntity>() {
            @Override
            protected void subscribeActual(Observer observer) {
                List<ChatMsgProto.ChatMsg> chatMsgs = groupMsgRsp.getHistoryMsgList();
                // Offset 0 is passed through as given; synchronizeMsgData stores the message list
                // before the preview is read, so the preview sees the new rows.
                DataManager.getInstance().synchronizeMsgData(chatMsgs, 0);
                ChatGroupEntity _chatGroupEntity = null;
                for (ChatGroupEntity chatGroupEntity : DataManager.getInstance().getGroupEntities()) {

                    // Only group-channel entries are compared by group id. Those entries need a
                    // non-null GroupInfoEntity, because getGroupId is called on it directly.
                    if (chatGroupEntity.getChannelType() != ChatMsgProto.ChatMsg.ChannelType.CHANNEL_GROUP) {
                        continue;
                    }
                    long gameGroupIdCashd = chatGroupEntity.getGroupInfoEntity().getGroupId();
                    long gameGroupIdOnline = groupMsgRsp.getGroupId();
                    if (gameGroupIdCashd != gameGroupIdOnline) {
                        continue;
                    }
                    _chatGroupEntity = chatGroupEntity;
                    long channelId = chatGroupEntity.getChatGroupId();
                    // getMessageFromChatGroupIdLast is queried by the chat group's own id. If it
                    // returns nothing, the loop breaks, and the group is still emitted with its
                    // old preview.
                    List<DataChatMsg> dataChatMsgs = ChatDataBaseManager.getInstance().chatMsgDao().getMessageFromChatGroupIdLast(channelId);
                    if (dataChatMsgs == null || dataChatMsgs.isEmpty()) {
                        break;
                    }
                    // Index 0 of the query result is treated as the newest message.
                    DataChatMsg dataChatMsg = dataChatMsgs.get(0);
                    // A stored message with content type 9 and system message type 1 leaves the
                    // preview text and type unchanged, but its time stamp still becomes the group
                    // time below.
                    if (!(dataChatMsg.contentType == 9
                            && dataChatMsg.systemMsgType == 1)) {
                        String newMessage = DataManager.getInstance().dataChatMsgToString(dataChatMsg);
                        chatGroupEntity.setNewMsgType(dataChatMsg.contentType);
                        chatGroupEntity.setNewMessage(newMessage);
                    }
                    // The group time follows the newest message, and the group list is re-sorted
                    // right after.
                    chatGroupEntity.setTime(dataChatMsg.timeStamp);
                    DataManager.getInstance().sortGroupEntities();
                    break;
                }
                // A response for a group with no cached group-channel entry emits nothing.
                if (_chatGroupEntity != null)
                    observer.onNext(_chatGroupEntity);
            }
        }.compose(RxUtils.schedulersTransformer()).subscribe(new Consumer<ChatGroupEntity>() {
            @Override
            public void accept(ChatGroupEntity chatGroupEntity) throws Exception {
                if (onHistoryMsgListener != null)
                    onHistoryMsgListener.onComplete(chatGroupEntity);
            }
        }, RxUtils.commErrorConsumer()));

    }

    /**
     * 保存用户数据
     */
    private void savePlayerData(DataPlayerInfo dataPlayerInfo) {
        DataManager.getInstance().savePlayerData(dataPlayerInfo);
    }

    /**
     * 保存公会信息
     */
    private void saveGroupData(DataGroupInfo dataGroupInfo) {
        DataManager.getInstance().saveGroupData(dataGroupInfo);
    }

    /**
     * 发送聊天消息
     */
    @SuppressLint("CheckResult")
    public void sendChatMsg(ChatMsgEntity chatMsgEntity) {
        // Prepares an outgoing message off the caller's thread, then posts it on the bus.
        // Filtering by BlockWordManager can change the caller's entity, so the UI copy ends up
        // with the same text that is sent. A trans id from putMessage is attached last. The
        // EVENT_TAG_3 acknowledgment in initEvent uses that id to find the pending copy again.
        addDisposable(new Observable<ChatMsgProto.ChatMsg>() {
            @SuppressLint("CheckResult")
            @Override
            protected void subscribeActual(Observer<? super ChatMsgProto.ChatMsg> observer) {

                ChatMsgEntity chatMsgEntityPb = chatMsgEntity;
                ChatMsgProto.ChatMsg chatMsg = chatMsgEntityPb.entityToPb(chatMsgEntityPb);
                // Edits go to a builder. The original chatMsg is still used for the content type
                // and text checks below.
                ChatMsgProto.ChatMsg.Builder chatMsgBuilder = chatMsg.toBuilder();

                // The entity's @ list is added only for group-channel messages whose receiver
                // already has a chat group info row, and only when the list is non-null.
                if (chatMsgEntity.getChannel_type() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_GROUP) {
                    if (ChatDataBaseManager.getInstance().chatGroupInfoDao().getChatGroupInfo(chatMsgEntity.getReceiver()) != null) {
                        if (chatMsgEntity.getAts() != null) {
                            chatMsgBuilder.addAllAt(chatMsgEntity.getAts());
                        }
                    }

                }
                // TEXT content with non-empty text is run through BlockWordManager.blockword.
                if (chatMsg.getContentType() == ChatMsgProto.ChatMsg.ContentType.TEXT) {
                    if (!TextUtils.isEmpty(chatMsg.getText())) {
                        String content = chatMsg.getText();
                        //屏蔽字
                        String newMsg = BlockWordManager.getInstance().blockword(content);
                        // An empty filter result keeps the original text, so a message is never
                        // replaced by an empty string.
                        if (!TextUtils.isEmpty(newMsg)) {
                            chatMsgBuilder.setText(newMsg);
                            chatMsgEntity.setText(newMsg);
                        }
                    }
                }
                // MIXED content filters only the content field of its Mixed part.
                if (chatMsg.getContentType() == ChatMsgProto.ChatMsg.ContentType.MIXED) {
                    if (chatMsg.getMixed() != null) {
                        ChatMsgProto.ChatMsg.Mixed mixed = chatMsg.getMixed();
                        String newMsg = BlockWordManager.getInstance().blockword(mixed.getContent());
                        if (!TextUtils.isEmpty(newMsg)) {
                            // The replacement Mixed is built from an empty builder holding just
                            // the filtered content. The entity's MixedEntity is rebuilt from it,
                            // so the protobuf and the entity carry the same part.
                            ChatMsgProto.ChatMsg.Mixed newMixed = mixed.newBuilderForType().setContent(newMsg).build();
                            chatMsgBuilder.setMixed(newMixed);
                            MixedEntity mixedEntity = chatMsgEntity.getMixedEntity().pbToEntity(newMixed);
                            chatMsgEntity.setMixedEntity(mixedEntity);
                        }
                    }

                }

                // putMessage must run after filtering, so the pending copy holds exactly what is
                // sent. Its id is written into the trans field as a decimal string, for example
                // "7".
                chatMsgBuilder.setTrans(String.valueOf(putMessage(chatMsgEntity)));
                ChatMsgProto.ChatMsg temChatMsg = chatMsgBuilder.build();
                AppLog.e(TAG, "-----sendChatMsg------>", temChatMsg);
                observer.onNext(temChatMsg);
                observer.onComplete();
            }

        }.compose(RxUtils.schedulersTransformer()).subscribe(new Consumer<ChatMsgProto.ChatMsg>() {
            @Override
            public void accept(ChatMsgProto.ChatMsg chatMsg) throws Exception {
                // Serialization and posting happen in the consumer. Instruction 3, module 9 and
                // EVENT_TAG_3 match the acknowledgment subscription in initEvent.
                byte[] bytes = chatMsg.toByteArray();
                PbEventData pbEventData = new PbEventData.Builder()
                        .eventTag("EVENT_TAG_3")
                        .eventType("EVENT_TYPE_9")
                        .instruction(3)
                        .module(9)
                        .pbData(bytes).build();
                RxBus.getInstance().post("SEND_SERVICE_EVENT_TYPE", "SEND_SERVICE_EVENT_TAG", pbEventData);
            }
        }, RxUtils.commErrorConsumer()));

    }

    /**
     * 刷新通道列表
     */
    public void requestChannelList() {

        // Asks for the room list with an empty payload. The reply on EVENT_TAG_10 is turned into
        // ChatRoomListEntity items for onChatChannelListResListener.
        PbEventData pbEventData = new PbEventData.Builder().eventTag("EVENT_TAG_10").eventType("EVENT_TYPE_9").instruction(10).module(9).pbData(new byte[0]).build();
        RxBus.getInstance().post("SEND_SERVICE_EVENT_TYPE", "SEND_SERVICE_EVENT_TAG", pbEventData);
    }

    /**
     * 刷新当前通道人数
     */
    public void chatChannelRefresh() {

        // Asks for a refresh of the current room with an empty payload. The reply on EVENT_TAG_9
        // may add an enter-channel system message, and then reaches
        // onChatChannelSwitchResListener.
        PbEventData pbEventData = new PbEventData.Builder().eventTag("EVENT_TAG_9").eventType("EVENT_TYPE_9").instruction(9).module(9).pbData(new byte[0]).build();
        RxBus.getInstance().post("SEND_SERVICE_EVENT_TYPE", "SEND_SERVICE_EVENT_TAG", pbEventData);
    }

    /**
     * 切换频道
     */
    public void chatChannelSwitchReq(ChatChannelSwitchEntity chatChannelSwitchEntity) {

        // Sends a room switch request. The reply on EVENT_TAG_8 builds a world-channel system
        // message and calls onChatChannelSwitchResListener.
        byte[] data = chatChannelSwitchEntity.entityToPb(chatChannelSwitchEntity).toByteArray();
        PbEventData pbEventData = new PbEventData.Builder().eventTag("EVENT_TAG_8").eventType("EVENT_TYPE_9").instruction(8).module(9).pbData(data).build();
        RxBus.getInstance().post("SEND_SERVICE_EVENT_TYPE", "SEND_SERVICE_EVENT_TAG", pbEventData);
    }

    /**
     * 添加黑名单
     */
    public void chatBlackAddReq(ChatBlackAddReqEntity blacklistAddReqEntity, ResponseListener<ChatBlackEntity> listener) {

        AppLog.e(TAG, "------addBlackList-------111-->");
        PlayerInfoEntity localPlayerInfoEntity = DataManager.getInstance().getLocalUserData();
        long playerId = blacklistAddReqEntity.getPlayerId();

        // Only positive ids other than the local player's are sent to the buddy service. Without a
        // known local user nothing is sent. A success is reported back as ChatBlackEntity ADD.
        if (playerId > 0 && localPlayerInfoEntity != null && playerId != localPlayerInfoEntity.getPlayerId()) {
            AppLog.e(TAG, "------addBlackList-------222-->");
            // BuddyProvider is looked up through ARouter on each call. addBlackPlayer is
            // asynchronous, and the listener runs inside the provider's success callback, not on a
            // scheduler chosen here.
            BuddyProvider buddyProvider = (BuddyProvider) ARouter.getInstance().build("/talvilinPrefix/Buddy/Service").navigation();

            RequestBuddyApiData requestBuddyApiData = new RequestBuddyApiData();
            requestBuddyApiData.setPlayerId(playerId);
            // listener must be non-null, because it is called on success without a check.
            buddyProvider.addBlackPlayer(requestBuddyApiData, new ResponseCallback<ResultBuddyData>() {
                @Override
                public void onSuccess(ResultBuddyData result) {
                    listener.onComplete(new ChatBlackEntity.Builder().palyerId(playerId).type(ChatBlackEntity.ADD).build());
                }

                @Override
                public void onFailed(AppBaseError appBaseError) {
                }
            });
        }
    }

    /**
     * 移除黑名单
     */
    public void chatBlackRemove(ChatBlackRemoveReqEntity blackRemoveReqEntity, ResponseListener<ChatBlackEntity> listener) {
        AppLog.e(TAG, "------removeBlackList-------111-->");
        PlayerInfoEntity localPlayerInfoEntity = DataManager.getInstance().getLocalUserData();
        long playerId = blackRemoveReqEntity.getPlayerId();
        // Uses the same guard as the add path: a positive id, a known local user, and not the
        // local player. Otherwise nothing is sent and no callback happens.
        if (playerId > 0 && localPlayerInfoEntity != null && playerId != localPlayerInfoEntity.getPlayerId()) {
            BuddyProvider buddyProvider = (BuddyProvider) ARouter.getInstance().build("/talvilinPrefix/Buddy/Service").navigation();

            RequestBuddyApiData requestBuddyApiData = new RequestBuddyApiData();
            requestBuddyApiData.setPlayerId(playerId);
            // On success, a ChatBlackEntity of type REMOVE for the same id is passed to the
            // listener.
            buddyProvider.deleteBlackPlayer(requestBuddyApiData, new ResponseCallback<ResultBuddyData>() {
                @Override
                public void onSuccess(ResultBuddyData result) {
                    listener.onComplete(new ChatBlackEntity.Builder().palyerId(playerId).type(ChatBlackEntity.REMOVE).build());
                }

                @Override
                public void onFailed(AppBaseError appBaseError) {
                }
            });
        }
    }

    /**
     * 禁言移除
     */
    public void chatSpeakReqLift(ChatSpeakReqEntity chatSpeakReqEntity) {
        // Sends a speak-ban lift request with instruction 6 under EVENT_TAG_6. initEvent registers
        // no subscription for EVENT_TAG_6, so no reply handling happens in this class.
        byte[] data = chatSpeakReqEntity.entityToPb(chatSpeakReqEntity).toByteArray();
        PbEventData pbEventData = new PbEventData.Builder().eventTag("EVENT_TAG_6").eventType("EVENT_TYPE_9").instruction(6).module(9).pbData(data).build();
        RxBus.getInstance().post("SEND_SERVICE_EVENT_TYPE", "SEND_SERVICE_EVENT_TAG", pbEventData);
    }

    /**
     * 举报
     */
    public void chatReport(ChatReportReqEntity chatReportReqEntity) {
        // A null entity is ignored. The reply on EVENT_TAG_13 is parsed and logged, and no
        // listener is called.
        if (chatReportReqEntity == null) {
            return;
        }
        byte[] data = chatReportReqEntity.entityToPb(chatReportReqEntity).toByteArray();
        PbEventData pbEventData = new PbEventData.Builder().eventTag("EVENT_TAG_13").eventType("EVENT_TYPE_9").instruction(13).module(9).pbData(data).build();
        RxBus.getInstance().post("SEND_SERVICE_EVENT_TYPE", "SEND_SERVICE_EVENT_TAG", pbEventData);
    }

    /**
     * 免打扰
     */
    public void channelNotDisturbReq(ChatNoDisturbEntity chatNoDisturbEntity) {
        // A null entity is ignored. The reply on EVENT_TAG_14 is rebuilt into a
        // ChatNoDisturbEntity, applied through chatNoDisturb, and passed to
        // onChatNoDisturbListener.
        if (chatNoDisturbEntity == null) {
            return;
        }
        byte[] data = chatNoDisturbEntity.entityToPb(chatNoDisturbEntity).toByteArray();
        PbEventData pbEventData = new PbEventData.Builder().eventTag("EVENT_TAG_14").eventType("EVENT_TYPE_9").instruction(14).module(9).pbData(data).build();
        RxBus.getInstance().post("SEND_SERVICE_EVENT_TYPE", "SEND_SERVICE_EVENT_TAG", pbEventData);
    }


    /**
     * 取消置顶聊天组
     */
    public void cancelTopChatGroupMsg(ChatGroupEntity chatGroupEntity, OnGroupCacheListener onGroupCacheListener) {
        // Clears the pinned state of a chat group. DataManager.cancelTopChatGroupMsg reports
        // success. On true, the whole cached group list from getGroupEntities is emitted so the UI
        // can redraw in its new order. On false, a localized operation-failed ChatError goes to
        // onGroupCacheListener.onError. The listener is required.
        addDisposable(new Observable<List<ChatGroupEntity>>() {
            @Override
            protected void subscribeActual(Observer<? super List<ChatGroupEntity>> observer) {
                Resources resources = LanguageManager.getInstance().getCurrentLocaleRes();
                // The list is fetched after the DataManager call, so it reflects the new pinned
                // state.
                boolean flag = DataManager.getInstance().cancelTopChatGroupMsg(chatGroupEntity);
                List<ChatGroupEntity> chatGroupEntities = DataManager.getInstance().getGroupEntities();
                if (flag) {
                    observer.onNext(chatGroupEntities);
                } else {
                    ChatError chatError = new ChatError(resources.getString(R.string.layout_show_toast_operation_failed));
                    observer.onError(chatError);
                }
                observer.onComplete();
            }
        }.compose(RxUtils.schedulersTransformer()).subscribe(new Consumer<List<ChatGroupEntity>>() {
            @Override
            public void accept(List<ChatGroupEntity> chatGroupEntities) throws Exception {
                onGroupCacheListener.onComplete(chatGroupEntities);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                ChatError chatError = ChatError.getChatError(e);
                onGroupCacheListener.onError(chatError.getErrorCode(), chatError.getErrorMessage());
            }
        }));
    }

    /**
     * 置顶聊天记录显示合，并修改缓存
     */
    public void topChatGroupMsg(ChatGroupEntity chatGroupEntity, OnGroupCacheListener onGroupCacheListener) {
        // Pins a chat group and returns the reordered list, working the same way as the cancel
        // path but through DataManager.topChatGroupMsg. The emitted list is the list DataManager
        // returns, not a copy.
        addDisposable(new Observable<List<ChatGroupEntity>>() {
            @Override
            protected void subscribeActual(Observer<? super List<ChatGroupEntity>> observer) {
                Resources resources = LanguageManager.getInstance().getCurrentLocaleRes();
                boolean flag = DataManager.getInstance().topChatGroupMsg(chatGroupEntity);
                // The list is read after topChatGroupMsg, so a successful pin is already reflected
                // in it.
                List<ChatGroupEntity> chatGroupEntities = DataManager.getInstance().getGroupEntities();
                if (flag) {
                    observer.onNext(chatGroupEntities);

                } else {
                    ChatError chatError = new ChatError(resources.getString(R.string.layout_show_toast_operation_failed));
                    observer.onError(chatError);
                }
                observer.onComplete();
            }
        }.compose(RxUtils.schedulersTransformer()).subscribe(new Consumer<List<ChatGroupEntity>>() {
            @Override
            public void accept(List<ChatGroupEntity> chatGroupEntities) throws Exception {
                onGroupCacheListener.onComplete(chatGroupEntities);

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                ChatError chatError = ChatError.getChatError(e);
                onGroupCacheListener.onError(chatError.getErrorCode(), chatError.getErrorMessage());
            }
        }));
    }

    /**
     * 删除聊天组
     */
    public void deleteChatGroupMsg(ChatGroupEntity chatGroupEntity, OnGroupCacheListener onGroupCacheListener) {
        // Deletes a chat group from the cache and from storage. The cached entry matching the
        // entity is removed, its data is deleted by chat group id, and the shown group is moved
        // away from it when needed. The full remaining list goes to onGroupCacheListener. A failed
        // removal leaves storage untouched and is reported as a localized operation-failed error.
        // A null from findGroup also counts as a failed removal.
        addDisposable(new Observable<List<ChatGroupEntity>>() {
            @Override
            protected void subscribeActual(Observer<? super List<ChatGroupEntity>> observer) {
                Resources resources = LanguageManager.getInstance().getCurrentLocaleRes();
                // The cache instance is looked up first, because List.remove compares with equals
                // on the exact cached entry.
                ChatGroupEntity cacheChatGroupEntity = DataManager.getInstance().findGroup(chatGroupEntity);
                // Storage deletion happens only after the cache removal succeeds, so the two stay
                // in step.
                if (DataManager.getInstance().getGroupEntities().remove(cacheChatGroupEntity)) {
                    long chatGroupId = chatGroupEntity.getChatGroupId();
                    DataManager.getInstance().deleteChatGroup(chatGroupId);
                    List<ChatGroupEntity> chatGroupEntities = DataManager.getInstance().getGroupEntities();
                    ChatGroupEntity wordChatGroupEntity = DataManager.getInstance().getWordChatGroupEntity();
                    ChatGroupEntity localChatGroupEntity = DataManager.getInstance().getLocalChatGroupEntity();
                    // The shown group is read after the removal. getShowGroup must still return a
                    // group, because getChatGroupId is called on it directly.
                    long showChatGroupId = DataManager.getInstance().getShowGroup().getChatGroupId();
                    // Fallback order when the deleted group was shown: the world group wins when
                    // present, and the local group is used only when no world group exists.
                    if (wordChatGroupEntity != null && showChatGroupId == chatGroupId) {
                        wordChatGroupEntity.setSelect(true);
                        DataManager.getInstance().setShowGroup(wordChatGroupEntity);
                    } else if (localChatGroupEntity != null && showChatGroupId == chatGroupId) {
                        localChatGroupEntity.setSelect(true);
                        DataManager.getInstance().setShowGroup(localChatGroupEntity);
                    }
                    observer.onNext(chatGroupEntities);
                } else {
                    ChatError chatError = new ChatError(resources.getString(R.string.layout_show_toast_operation_failed));
                    observer.onError(chatError);
                }
                observer.onComplete();
            }
        }.compose(RxUtils.schedulersTransformer()).subscribe(new Consumer<List<ChatGroupEntity>>() {
            @Override
            public void accept(List<ChatGroupEntity> chatGroupEntities) throws Exception {
                onGroupCacheListener.onComplete(chatGroupEntities);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                ChatError chatError = ChatError.getChatError(e);
                onGroupCacheListener.onError(chatError.getErrorCode(), chatError.getErrorMessage());
            }
        }));
    }

    /**
     * 解散群
     */
    public void dissolveGroup(ChatGroupEntity chatGroupEntity, OnGroupCacheListener onGroupCacheListener) {
        // Removes a dissolved group. Only group channels with a GroupInfoEntity are handled; any
        // other input becomes an operation-failed error with a log line. After the cached entry is
        // removed, both the group info and the chat group rows are deleted by group id. The world
        // group becomes the shown group if the shown group belonged to the dissolved group. There
        // is no local-group fallback.
        addDisposable(new Observable<List<ChatGroupEntity>>() {
            @Override
            protected void subscribeActual(Observer<? super List<ChatGroupEntity>> observer) {
                Resources resources = LanguageManager.getInstance().getCurrentLocaleRes();
                // The channel type and the presence of group info are checked before any cache
                // lookup, so invalid input never touches the cache.
                if (chatGroupEntity.getChannelType() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_GROUP) {
                    GroupInfoEntity groupInfoEntity = chatGroupEntity.getGroupInfoEntity();
                    if (groupInfoEntity != null) {
                        ChatGroupEntity cacheChatGroupEntity = DataManager.getInstance().findGroup(chatGroupEntity);
                        // The boolean from remove decides whether the storage deletes run. A group
                        // that is not cached leaves storage untouched.
                        boolean isRemove = DataManager.getInstance().getGroupEntities().remove(cacheChatGroupEntity);
                        AppLog.i(TAG, "------dissolveGroup-11--", isRemove);
                        AppLog.i(TAG, "------dissolveGroup-22--", chatGroupEntity.toString());
                        AppLog.i(TAG, "------dissolveGroup-333---",
                                Arrays.toString(DataManager.getInstance().getGroupEntities().toArray()));
                        if (isRemove) {
                            // Both tables are cleared by the server group id, not by the chat
                            // group id used in deleteChatGroupMsg.
                            long groupId = groupInfoEntity.getGroupId();
                            DataManager.getInstance().deleteDataGroupInfo(groupId);
                            DataManager.getInstance().deleteChatGroupByGroupId(groupId);
                            List<ChatGroupEntity> chatGroupEntities = DataManager.getInstance().getGroupEntities();
                            ChatGroupEntity wordChatGroupEntity = DataManager.getInstance().getWordChatGroupEntity();
                            ChatGroupEntity showGroup = DataManager.getInstance().getShowGroup();
                            // showGroup must be non-null here. Its group info is null for
                            // non-group channels, which the inner check covers.
                            if (wordChatGroupEntity != null) {
                                GroupInfoEntity showGroupInfoEntity = showGroup.getGroupInfoEntity();
                                if (showGroupInfoEntity != null && showGroupInfoEntity.getGroupId() == groupId) {
                                    wordChatGroupEntity.setSelect(true);
                                    DataManager.getInstance().setShowGroup(wordChatGroupEntity);
                                }
                            }
                            observer.onNext(chatGroupEntities);
                        } else {
                            ChatError chatError = new ChatError(resources.getString(R.string.layout_show_toast_operation_failed));
                            observer.onError(chatError);
                        }
                    } else {
                        ChatError chatError = new ChatError(resources.getString(R.string.layout_show_toast_operation_failed));
                        observer.onError(chatError);
                        AppLog.e(TAG, "群组数据为空");
                    }
                } else {
                    ChatError chatError = new ChatError(resources.getString(R.string.layout_show_toast_operation_failed));
                    observer.onError(chatError);
                    AppLog.e(TAG, "类型错误");
                }
                observer.onComplete();
            }
        }.compose(RxUtils.schedulersTransformer()).subscribe(new Consumer<List<ChatGroupEntity>>() {
            @Override
            public void accept(List<ChatGroupEntity> chatGroupEntities) throws Exception {
                onGroupCacheListener.onComplete(chatGroupEntities);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                ChatError chatError = ChatError.getChatError(e);
                onGroupCacheListener.onError(chatError.getErrorCode(), chatError.getErrorMessage());
            }
        }));
    }

    /**
     * 清理缓存
     */
    public void clearCache(OnDataResultListener onClearCacheListener) {
        // Clears file caches through FileManager and data caches through DataManager. Only the
        // FileManager result is reported, so true means the file part succeeded whatever
        // DataManager did. The listener is optional.
        addDisposable(new Observable<Boolean>() {
            @Override
            protected void subscribeActual(Observer<? super Boolean> observer) {
                // FileManager runs first, so file clearing is not skipped if
                // DataManager.clearCache throws.
                boolean flag = FileManager.getInstance().clearCache();
                DataManager.getInstance().clearCache();
                observer.onNext(flag);
                observer.onComplete();
            }
        }.compose(RxUtils.schedulersTransformer()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean flag) throws Exception {
                if (onClearCacheListener != null) {
                    onClearCacheListener.onComplete(flag);
                }
            }
        }, RxUtils.commErrorConsumer()));
    }

    /**
     * 初始化表情
     */
    public void initExpression() {
        // Rebuilds the expression list. The list is emptied, then refilled by unzipExpression and
        // getNetworkExperssion. An IOException is printed and reported as a ChatError to the
        // common error consumer.
        addDisposable(new Observable<String>() {
            @Override
            protected void subscribeActual(Observer<? super String> observer) {
                try {
                    ExpressionManager.getInstance().getExpressionEntities().clear();
                    ExpressionManager.getInstance().unzipExpression();
                    ExpressionManager.getInstance().getNetworkExperssion();
                } catch (IOException e) {
                    e.printStackTrace();
                    observer.onError(new ChatError(e));
                } finally {
                    // Because onComplete sits in finally, it runs after both a normal finish and
                    // an error.
                    observer.onComplete();
                }
            }
        }.compose(RxUtils.schedulersTransformer()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {

            }
        }, RxUtils.commErrorConsumer()));
    }

    /**
     * 初始化屏蔽字
     */
    public void initKeyWord(OnDataResultListener onDataResultListener) {
        // Loads the blocked-word data through BlockWordManager.initData and reports the boolean
        // result. A false result becomes ChatError code -10001 through
        // onDataResultListener.onError, so onComplete only ever receives true. The listener is
        // required.
        addDisposable(new Observable<Boolean>() {
            @Override
            protected void subscribeActual(Observer<? super Boolean> observer) {
                boolean flag = BlockWordManager.getInstance().initData();
                if (flag) {
                    observer.onNext(flag);
                } else {
                    observer.onError(new ChatError(-10001));
                }
                observer.onComplete();
            }
        }.compose(RxUtils.schedulersTransformer()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean flag) throws Exception {
                onDataResultListener.onComplete(flag);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                ChatError chatError = ChatError.getChatError(e);
                onDataResultListener.onError(chatError.getErrorCode(), chatError.getErrorMessage());
            }
        }));
    }

    /**
     * 获取所有频道并发送给Unity
     */
    public void getAllChannel() {
        // Collects the channel descriptors Unity needs and sends them as JSON through
        // CommonUnityHelp.messageFromSdk. World and server channels are always included, with
        // unionId 0. Private channels use the peer's player id. Group channels are included only
        // when the local player is among the members, and their unionId is the group id. Every
        // other channel type is dropped.
        addDisposable(new Observable<UnityData.CSAllChannelData>() {
            @Override
            protected void subscribeActual(Observer<? super UnityData.CSAllChannelData> observer) {

                List<ChatGroupEntity> chatGroupEntities = DataManager.getInstance().getGroupEntities();
                List<UnityData.CSChannelData> dataList = new ArrayList<>();
                PlayerInfoEntity localPlayer = DataManager.getInstance().getLocalUserData();


                for (ChatGroupEntity chatGroupEntity : chatGroupEntities) {
                    // add starts true, so world and server entries pass through without further
                    // checks.
                    boolean add = true;
                    long unionId = 0;
                    switch (chatGroupEntity.getChannelType()) {
                        case CHANNEL_WORLD:
                        case CHANNEL_SERVER:
                            break;
                        case CHANNEL_PRIVATE:
                            // A private entry needs a PlayerInfoEntity, because it is read without
                            // a null check.
                            unionId = chatGroupEntity.getPlayerInfoEntity().getPlayerId();
                            break;
                        // Group entries need a GroupInfoEntity with a member list, and the local
                        // user must be known. Membership is tested by scanning members until the
                        // local id is found.
                        case CHANNEL_GROUP:
                            GroupInfoEntity groupInfoEntity = chatGroupEntity.getGroupInfoEntity();
                            List<PlayerInfoEntity> users = groupInfoEntity.getMemberInfo();
                            add = false;
                            for (PlayerInfoEntity playerInfoEntity : users) {
                                if (playerInfoEntity.getPlayerId().equals(localPlayer.getPlayerId())) {
                                    add = true;
                                    unionId = groupInfoEntity.getGroupId();
                                    break;
                                }
                            }
                            break;
                        // Any channel type not listed above is excluded from the Unity list.
                        default:
                            add = false;
                            break;
                    }
                    if (!add) {
                        continue;
                    }

                    // channelType on the Unity side is filled from the entry's channel id, not
                    // from its channel type enum.
                    UnityData.CSChannelData channelData = new UnityData.CSChannelData.Builder()
                            .channelType(chatGroupEntity.getChannelId())
                            .name(chatGroupEntity.getName())
                            .headIconId(chatGroupEntity.getIconID())
                            .headIconFrameId(chatGroupEntity.getIconFrameID())
                            .unionId(unionId)
                            .build();
                    dataList.add(channelData);
                }

                UnityData.CSAllChannelData channelData1 = new UnityData.CSAllChannelData();
                channelData1.setcSChannelDatas(dataList);

                observer.onNext(channelData1);
            }
        }.compose(RxUtils.schedulersTransformer()).subscribe(new Consumer<UnityData.CSAllChannelData>() {
            @Override
            public void accept(UnityData.CSAllChannelData allChannelData) throws Exception {
                // Gson serializes the object by its field names, so renaming fields in
                // UnityData.CSAllChannelData changes the JSON keys Unity receives, unless they
                // carry SerializedName annotations.
                Gson gson = new Gson();
                String json = gson.toJson(allChannelData);
                CommonUnityHelp.messageFromSdk(json);
            }
        }, RxUtils.commErrorConsumer()));

    }

    /**
     * 切换显示的频道
     */
    public void changeChannel(UnityData.CSChangeChannel csChangeChannel, OnChatGroupListener listener) {
        // Switches the shown chat group for a Unity request. Types 2, 6 and 3 look up a cached
        // group by union id. Type 1 selects the world group and type 5 the local group. The
        // listener, if set, is called only when something is selected. Requesting the group
        // already shown emits nothing for the union-id and world types, while type 5 always
        // re-selects and emits.
        addDisposable(new Observable<ChatGroupEntity>() {
            @Override
            protected void subscribeActual(Observer<? super ChatGroupEntity> observer) {
                int channelType = csChangeChannel.getChannelType();
                ChatGroupEntity showGroup = DataManager.getInstance().getShowGroup();
                // All three types are resolved through group info, so a cached entry of these
                // types is found only if it carries a GroupInfoEntity.
                if (channelType == 2 || channelType == 6 || channelType == 3) {
                    long unionId = csChangeChannel.getUnionId();
                    List<ChatGroupEntity> chatGroupEntities = DataManager.getInstance().getGroupEntities();
                    ChatGroupEntity targetGroupEntity = null;
                    for (ChatGroupEntity cacheChatGroupEntity : chatGroupEntities) {
                        GroupInfoEntity groupInfoEntity = cacheChatGroupEntity.getGroupInfoEntity();
                        // A union id matches either the group id or the game group id, so callers
                        // may pass either one.
                        if (groupInfoEntity != null && (groupInfoEntity.getGroupId() == unionId
                                || groupInfoEntity.getGameGroupId() == unionId)) {
                            targetGroupEntity = cacheChatGroupEntity;
                            break;
                        }
                    }
                    if (targetGroupEntity != null) {
                        // Every cached entry is deselected before the target is selected, so one
                        // entry carries the select flag afterwards on this path.
                        if (targetGroupEntity.getChatGroupId() != showGroup.getChatGroupId()) {
                            for (ChatGroupEntity tmpChatGroupEntity : chatGroupEntities) {
                                tmpChatGroupEntity.setSelect(false);
                            }
                            targetGroupEntity.setSelect(true);
                            DataManager.getInstance().setShowGroup(targetGroupEntity);
                            observer.onNext(targetGroupEntity);
                        }
                    } else {
                        // 本地还没有该群的聊天组，按群信息新建一个
                        PlayerInfoEntity localUserData = DataManager.getInstance().getLocalUserData();
                        // The lookup uses the union id as a game group id. A chat group is created
                        // only when the group info table already knows that game group; otherwise
                        // nothing is emitted.
                        DataGroupInfo dataGroupInfo = ChatDataBaseManager.getInstance().chatGroupInfoDao()
                                .getChatGroupInfoByGameGroupId(csChangeChannel.getUnionId());
                        if (dataGroupInfo != null) {
                            // The new group uses the group_head_icon mipmap as its path, with icon
                            // and frame ids taken from the stored group info.
                            int mipmapId = ResourcesUtil.getMipmapId("group_head_icon");
                            DataChatGroup.Builder dataChatGroupBuilder = new DataChatGroup.Builder()
                                    .groupWeights(1)
                                    .channelType(ChatMsgProto.ChatMsg.ChannelType.CHANNEL_GROUP.getNumber())
                                    .channelId(dataGroupInfo.channelId)
                                    .iconPath(ResourcesUtil.getResourcesUri(mipmapId))
                                    .iconId(dataGroupInfo.groupIcon)
                                    .iconFrameId(dataGroupInfo.groupFrame)
                                    .unread(0)
                                    .formPlayerId(localUserData.getPlayerId())
                                    .groupId(dataGroupInfo.groupId)
                                    .name(dataGroupInfo.groupName)
                                    .time(System.currentTimeMillis());
                            // insert returns the new row ids. ids[0] is set through the builder
                            // before the second build, so the cache entity carries the database
                            // id.
                            long[] ids = ChatDataBaseManager.getInstance().chatGroupDao().insert(dataChatGroupBuilder.build());
                            if (ids.length > 0) {
                                dataChatGroupBuilder.idChatGroup(ids[0]);
                                ChatGroupEntity newChatGroupEntity = DataChatGroup.dataChatGroupToChatGroupEntity(dataChatGroupBuilder.build());
                                // The new entity joins the cached list unsorted and is then made
                                // the shown group.
                                DataManager.getInstance().getGroupEntities().add(newChatGroupEntity);
                                for (ChatGroupEntity tmpChatGroupEntity : chatGroupEntities) {
                                    tmpChatGroupEntity.setSelect(false);
                                }
                                newChatGroupEntity.setSelect(true);
                                DataManager.getInstance().setShowGroup(newChatGroupEntity);
                                observer.onNext(newChatGroupEntity);
                            }
                        }
                    }
                } else if (channelType == 1) {
                    // The world group is selected only when it exists and is not already shown.
                    ChatGroupEntity wordChatGroupEntity = DataManager.getInstance().getWordChatGroupEntity();
                    if (wordChatGroupEntity != null
                            && showGroup.getChatGroupId() != wordChatGroupEntity.getChatGroupId()) {
                        wordChatGroupEntity.setSelect(true);
                        DataManager.getInstance().setShowGroup(wordChatGroupEntity);
                        observer.onNext(wordChatGroupEntity);
                    }
                } else if (channelType == 5) {
                    // The local group is selected whenever it exists, even if it is already the
                    // shown group.
                    ChatGroupEntity localChatGroupEntity = DataManager.getInstance().getLocalChatGroupEntity();
                    if (localChatGroupEntity != null) {
                        localChatGroupEntity.setSelect(true);
                        DataManager.getInstance().setShowGroup(localChatGroupEntity);
                        observer.onNext(localChatGroupEntity);
                    }
                }
                observer.onComplete();
            }
        }.compose(RxUtils.schedulersTransformer()).subscribe(new Consumer<ChatGroupEntity>() {
            @Override
            public void accept(ChatGroupEntity chatGroupEntity) throws Exception {
                if (listener != null) {
                    listener.onComplete(chatGroupEntity);
                }
            }
        }, RxUtils.commErrorConsumer()));
    }

    /**
     * 保存聊天信息
     */
    @SuppressLint("CheckResult")

    public void saveChatMsg(ChatMsgEntity chatMsgEntity, OnChatMsgListener listener) {

        // Stores an incoming or sent message through DataManager.saveMessage, then signals whether
        // the UI should react. A message for a group other than the shown one always emits. A
        // message for the shown group emits only when addShowGroupMsg accepts it into the shown
        // list. The listener receives the original chatMsgEntity. The emitted NetworkData only
        // triggers that call.
        addDisposable(new Observable<NetworkData>() {
            @Override
            protected void subscribeActual(Observer<? super NetworkData> observer) {
                // The message is saved before any show check, so it is stored even when the UI is
                // not notified.
                DataManager.getInstance().saveMessage(chatMsgEntity);
                if (chatMsgEntity.getPlayerInfoEntity() != null && chatMsgEntity.getPlayerInfoEntity().isBlack()) {
                    observer.onComplete();
                }
                NetworkData dataBasicEntity = new NetworkData.Builder().build();
                // isShowGroup decides whether the message belongs to the group on screen.
                if (!DataManager.getInstance().isShowGroup(chatMsgEntity)) {
                    observer.onNext(dataBasicEntity);
                } else {
                    // singletonList wraps the one message in the list shape addShowGroupMsg
                    // expects. The false flag is passed as given.
                    List<ChatMsgEntity> chatMsgEntities = Collections.singletonList(chatMsgEntity);
                    List<ChatMsgEntity> chatMsgEntities1 = DataManager.getInstance().addShowGroupMsg(chatMsgEntities, false);
                    if (chatMsgEntities1.size() > 0) {
                        observer.onNext(dataBasicEntity);
                    }
                }
                observer.onComplete();
            }
        }.compose(RxUtils.schedulersTransformer()).subscribe(new Consumer<NetworkData>() {
            @Override
            public void accept(NetworkData dataBasicEntity) throws Exception {
                if (dataBasicEntity != null) {
                    listener.onComplete(chatMsgEntity);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                ChatError chatError = new ChatError(e);
                listener.onError(chatError.getErrorCode(), chatError.getErrorMessage());
            }
        }));
    }

    /**
     * Loads one page of a group's stored messages at offset offer for display. The rows are
     * reversed by sortChatMsgData, messages from blacklisted senders are dropped, and the rest are
     * added to the shown list with addShowGroupMsg(..., true). An empty result still emits an
     * empty list, so the listener always hears back. The listener is required.
     */
    public synchronized void getChatGroupMessage(DataChatGroup chatGroup, int offer, OnUpdateChatMsgListener listener) {
        addDisposable(new Observable<List<ChatMsgEntity>>() {
            @Override
            protected void subscribeActual(Observer<? super List<ChatMsgEntity>> observer) {
                // offer is passed straight to DataManager as the paging offset.
                List<DataChatMsg> dataChatMsgs = DataManager.getInstance().getGroupMessageListData(chatGroup, offer);
                List<ChatMsgEntity> chatMsgEntities = sortChatMsgData(dataChatMsgs);
                List<ChatMsgEntity> newEms = new ArrayList<>();
                for (ChatMsgEntity chatMsgEntity : chatMsgEntities) {
                    PlayerInfoEntity playerInfoEntity = chatMsgEntity.getPlayerInfoEntity();
                    // Each entity needs a PlayerInfoEntity, because isBlack is called on it.
                    // Blacklisted senders are filtered out before the shown list is touched.
                    if (playerInfoEntity.isBlack()) {
                        continue;
                    }
                    newEms.add(chatMsgEntity);
                }
                // The true flag is passed as given; its return value is the set of messages that
                // were added.
                List<ChatMsgEntity> chatMsgEntities1 = DataManager.getInstance().addShowGroupMsg(newEms, true);
                // On the first page, an offer of 0 or below, the whole shown list is returned
                // instead of only the newly added items.
                if (offer <= 0) {
                    chatMsgEntities1 = DataManager.getInstance().getShowGroupMsgList();
                }
                if (chatMsgEntities1.size() > 0) {
                    observer.onNext(chatMsgEntities1);
                    // After a non-empty result, stored rows with systemMsgType 1 are deleted. They
                    // show once on this load and are gone from storage for later pages.
                    for (DataChatMsg dataChatMsg : dataChatMsgs
                    ) {
                        if (dataChatMsg.systemMsgType == 1) {
                            ChatDataBaseManager.getInstance().chatMsgDao().delete(dataChatMsg);
                        }
                    }
                } else {
                    // A fresh empty list is emitted rather than nothing, so callers waiting on
                    // onComplete are always released.
                    observer.onNext(new ArrayList<ChatMsgEntity>());
                }
                observer.onComplete();
            }
        }.compose(RxUtils.schedulersTransformer()).subscribe(new Consumer<List<ChatMsgEntity>>() {
            @Override
            public void accept(List<ChatMsgEntity> chatMsgEntities) throws Exception {
                AppLog.i(TAG, "---getChatGroupMessage-->", Arrays.toString(chatMsgEntities.toArray()));
                listener.onComplete(chatMsgEntities);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                ChatError chatError = ChatError.getChatError(e);
                listener.onError(chatError.getErrorCode(), chatError.getErrorMessage());
            }
        }));
    }

    /**
     * Fetches the messages DataManager.loadFileMessage returns and delivers them. An empty or null
     * result is only logged, and the listener is not called. The listener is optional.
     */
    public void loadFileMessage(OnUpdateChatMsgListener onUpdateChatMsgListener) {
        addDisposable(new Observable<List<ChatMsgEntity>>() {
            @Override
            protected void subscribeActual(Observer<? super List<ChatMsgEntity>> observer) {
                ArrayList<ChatMsgEntity> chatMsgEntities = DataManager.getInstance().loadFileMessage();
                if (chatMsgEntities != null && chatMsgEntities.size() > 0) {
                    observer.onNext(chatMsgEntities);
                } else {
                    AppLog.e(TAG, "没有需要下载的文件");
                }
                observer.onComplete();
            }
        }.compose(RxUtils.schedulersTransformer()).subscribe(new Consumer<List<ChatMsgEntity>>() {
            @Override
            public void accept(List<ChatMsgEntity> chatMsgEntities) throws Exception {
                if (onUpdateChatMsgListener != null) {
                    onUpdateChatMsgListener.onComplete(chatMsgEntities);
                }
            }
        }, RxUtils.commErrorConsumer()));

    }

    @SuppressLint("CheckResult")
    public void bindMessageToGroup(ChatMsgEntity chatMsgEntity, OnChatMsgListener listener) {
        // Sets the receiver of an outgoing channel-2 message. The receiver becomes the first
        // stored channel-2 group info whose leaveType is 0. If none qualifies, or for any other
        // channel id, the receiver stays as given. The same entity is then passed to the listener,
        // if set.
        addDisposable(new Observable<ChatMsgEntity>() {
            @Override
            protected void subscribeActual(Observer<? super ChatMsgEntity> observer) {
                DataManager.getInstance().getLocalUserData();
                //公会聊天
                if (chatMsgEntity.getChannelId() == 2) {
                    // Group info rows are read by channel id 2, and the first row in query order
                    // with leaveType 0 wins.
                    List<DataGroupInfo> allowGroup = ChatDataBaseManager.getInstance().chatGroupInfoDao().getDataGroupByChannelId(2);
                    if (allowGroup.size() > 0) {
                        for (DataGroupInfo groupInfo : allowGroup
                        ) {
                            if (groupInfo.leaveType == 0) {
                                chatMsgEntity.setReceiver(groupInfo.groupId);
                                break;
                            }
                        }
                    }
                }
                observer.onNext(chatMsgEntity);
                observer.onComplete();
            }
        }.compose(RxUtils.schedulersTransformer()).subscribe(new Consumer<ChatMsgEntity>() {
            @Override
            public void accept(ChatMsgEntity chatMsgEntity) throws Exception {
                if (listener != null) {
                    listener.onComplete(chatMsgEntity);
                }
            }
        }, RxUtils.commErrorConsumer()));

    }


    /**
     * Converts database rows to entities in reverse order, so rows [r0, r1, r2] yield [e2, e1,
     * e0]. Each entity is completed by DataManager.completionChatMsgEntity with the sender id from
     * its row. The input must be non-null, and an empty input gives an empty list.
     */
    private ArrayList<ChatMsgEntity> sortChatMsgData(List<DataChatMsg> dataChatMsgs) {
        ArrayList<ChatMsgEntity> list = new ArrayList<>();
        for (int i = dataChatMsgs.size() - 1; i >= 0; i--) {
            DataChatMsg dataChatMsg = dataChatMsgs.get(i);
            long playerId = dataChatMsg.sender;
            ChatMsgEntity chatMsgEntity = DataChatMsg.dataChatMsgToChatMsgEntity(dataChatMsg);
            // Completion uses the row's sender field, so the sender's details are attached before
            // the entity leaves this method.
            DataManager.getInstance().completionChatMsgEntity(chatMsgEntity, playerId);
            list.add(chatMsgEntity);
        }
        return list;
    }


    /**
     * 保存私聊对象的用户信息
     *
     * @param csPrivateChat 用户数据
     */
    public void savePlayerData(UnityData.PrivateChat csPrivateChat, UserInfoListener userInfoListener) {
        // Saves the peer of a Unity private chat as a player record. A null payload or null player
        // info does nothing, and the listener is not called. The entity built from the payload is
        // passed to userInfoListener, if set.
        if (csPrivateChat != null && csPrivateChat.getPlayerInfo() != null) {
            addDisposable(new Observable<PlayerInfoEntity>() {
                @Override
                protected void subscribeActual(Observer<? super PlayerInfoEntity> observer) {
                    // The Unity union name is stored as nameExtra. The head and frame come both as
                    // urls and as ids.
                    CommonUnityData.UnityPlayerInfo unityPlayerInfo = csPrivateChat.getPlayerInfo();

                    //保存用户
                    PlayerInfoEntity playerInfoEntity = new PlayerInfoEntity.Builder()
                            .headFrameUrl(unityPlayerInfo.getHeadIconFrame())
                            .headUrl(unityPlayerInfo.getHeadIcon())
                            .headId(unityPlayerInfo.getHeadIconID())
                            .headFrameId(unityPlayerInfo.getHeadIconFrameID())
                            .playerId(unityPlayerInfo.getPlayerId())
                            .name(unityPlayerInfo.getName())
                            .level(unityPlayerInfo.getLevel())
                            .nameExtra(unityPlayerInfo.unionName)
                            .build();

                    // The entity is converted to its storage form and saved through DataManager,
                    // which keeps it with the other chat player records.
                    DataPlayerInfo dataPlayerInfo = DataPlayerInfo.playerInfoEntityToDataPlayerInfo(playerInfoEntity);

                    DataManager.getInstance().savePlayerData(dataPlayerInfo);
                    observer.onNext(playerInfoEntity);
                    observer.onComplete();
                }
            }.compose(RxUtils.schedulersTransformer()).subscribe(new Consumer<PlayerInfoEntity>() {
                @Override
                public void accept(PlayerInfoEntity playerInfoEntity) throws Exception {
                    if (userInfoListener != null) {
                        userInfoListener.onComplete(playerInfoEntity);
                    }

                }
            }, RxUtils.commErrorConsumer()));
        }
    }

    /**
     * 添加好友
     */
    public void addFriendReq(PlayerInfoEntity playerInfoEntity) {
        // Sends a friend request through the buddy service for the given player. Null input is
        // ignored. Both callbacks are empty, so the outcome is not reported from this method.
        if (playerInfoEntity == null) {
            return;
        }
        BuddyProvider buddyProvider = (BuddyProvider) ARouter.getInstance().build("/talvilinPrefix/Buddy/Service").navigation();
        RequestBuddyApiData requestBuddyApiData = new RequestBuddyApiData();
        requestBuddyApiData.setPlayerId(playerInfoEntity.getPlayerId());
        buddyProvider.addBuddy(requestBuddyApiData, new ResponseCallback<ResultBuddyData>() {
            @Override
            public void onSuccess(ResultBuddyData result) {

            }

            @Override
            public void onFailed(AppBaseError appBaseError) {

            }
        });
    }

    /**
     * 删除好友
     */
    public void deleteFriend(PlayerInfoEntity playerInfoEntity) {
        // Removes a friend through the buddy service. Null input is ignored, and the outcome is
        // not reported from this method.
        if (playerInfoEntity == null) {
            return;
        }
        BuddyProvider buddyProvider = (BuddyProvider) ARouter.getInstance().build("/talvilinPrefix/Buddy/Service").navigation();
        RequestBuddyApiData requestBuddyApiData = new RequestBuddyApiData();
        requestBuddyApiData.setPlayerId(playerInfoEntity.getPlayerId());
        buddyProvider.deleteBuddy(requestBuddyApiData, new ResponseCallback<ResultBuddyData>() {
            @Override
            public void onSuccess(ResultBuddyData result) {

            }

            @Override
            public void onFailed(AppBaseError appBaseError) {

            }
        });
    }

    /**
     * Sends a speak-ban request with instruction 4 under EVENT_TAG_4. The reply is converted by
     * constructChatSpeakData for onChatSpeakReqBanListener.
     */
    public void sendChatSpeakReq(ChatSpeakReqEntity chatSpeakReqEntity) {
        byte[] data = chatSpeakReqEntity.entityToPb(chatSpeakReqEntity).toByteArray();
        PbEventData pbEventData = new PbEventData.Builder().eventTag("EVENT_TAG_4").eventType("EVENT_TYPE_9").instruction(4).module(9).pbData(data).build();
        RxBus.getInstance().post("SEND_SERVICE_EVENT_TYPE", "SEND_SERVICE_EVENT_TAG", pbEventData);
    }


    /**
     * Sends a withdraw request built from the message's id, time stamp, channel type and receiver.
     * The reply on EVENT_TAG_7 and withdraw pushes on EVENT_TAG_-5 both end in chatWithdrawRes,
     * which deletes the stored message and builds the notice.
     */
    public void sendChatWithdraw(ChatMsgEntity chatMsgEntity) {
        ChatWithdrawReqEntity chatWithdrawReqEntity = new ChatWithdrawReqEntity.Builder()
                .msgId(chatMsgEntity.getMsgId())
                .timeStamp(chatMsgEntity.getTime_stamp())
                .channelType(chatMsgEntity.getChannel_type())
                .receiver(chatMsgEntity.getReceiver())
                .build();
        byte[] data = chatWithdrawReqEntity.entityToPb(chatWithdrawReqEntity).toByteArray();
        PbEventData pbEventData = new PbEventData.Builder().eventTag("EVENT_TAG_7").eventType("EVENT_TYPE_9").instruction(7).module(9).pbData(data).build();
        RxBus.getInstance().post("SEND_SERVICE_EVENT_TYPE", "SEND_SERVICE_EVENT_TAG", pbEventData);

    }


    /**
     * 谷歌翻译
     */
    public void googleTransReq(ChatTransReqEntity chatTransReqEntity) {
        // Sends a translation request with instruction 11. The reply on EVENT_TAG_11 is stored
        // into the message's transText by transRsp.
        byte[] data = chatTransReqEntity.entityToPb(chatTransReqEntity).toByteArray();
        PbEventData pbEventData = new PbEventData.Builder().eventTag("EVENT_TAG_11").eventType("EVENT_TYPE_9").instruction(11).module(9).pbData(data).build();
        RxBus.getInstance().post("SEND_SERVICE_EVENT_TYPE", "SEND_SERVICE_EVENT_TAG", pbEventData);
    }

    /**
     * 语音下载
     */
    @SuppressLint("CheckResult")
    public void doloadVoice(ChatMsgEntity chatMsgEntity, boolean isReLoad) {
        // Downloads a voice message's audio and records the local copy. The method returns early
        // for a non-voice message, or for a voice whose VoiceEntity is already local. On success,
        // a new VoiceEntity is built with the downloaded size, the original duration and remote
        // url, isLocal set to true, and the local path. isReLoad chooses both where the result
        // goes and whether the stored row is updated.
        if (chatMsgEntity.getContent_type() != ChatMsgProto.ChatMsg.ContentType.VOICE) {
            return;
        }
        VoiceEntity voiceEntity = chatMsgEntity.getVoiceEntity();
        // A local voice needs no download, and this check also stops repeated downloads of the
        // same message.
        if (voiceEntity.isLocal()) {
            return;
        }
        // Inside subscribeActual a new local named voiceEntity shadows this one, so the alias
        // keeps access to the original duration.
        final VoiceEntity voiceEntity1 = voiceEntity;
        addDisposable(new Observable<ChatMsgEntity>() {
            @Override
            protected void subscribeActual(Observer<? super ChatMsgEntity> observer) {
                // A null FileSourceData means the download failed, and it becomes ChatError code
                // -10001.
                FileManager.FileSourceData fileSourceData = DataManager.getInstance().doloadVoice(chatMsgEntity);
                if (fileSourceData == null) {
                    ChatError chatError = new ChatError(-10001);
                    observer.onError(chatError);
                } else {
                    String remoteUrl = chatMsgEntity.getVoiceEntity().getRemote_url();
                    // The local path joins the new directory and file name with
                    // File.separatorChar. A directory d and a file name f give d/f on Android.
                    VoiceEntity voiceEntity = new VoiceEntity.Builder()
                            .size(fileSourceData.getSize())
                            .isLocal(true)
                            .duration(voiceEntity1.getDuration())
                            .remote_url(remoteUrl)
                            .localPath(fileSourceData.getNewFilePath() + File.separatorChar + fileSourceData.getNewFileName())
                            .build();
                    chatMsgEntity.setVoiceEntity(voiceEntity);
                    // Only a reload updates the stored row, and only its dataVoice.isLocal flag.
                    // That row must exist for the msg id, because it is used without a null check.
                    if (isReLoad) {
                        DataChatMsg dataChatMsg = ChatDataBaseManager.getInstance().chatMsgDao().getMessageFromMsgId(chatMsgEntity.getMsgId());
                        dataChatMsg.dataVoice.isLocal = true;
                        ChatDataBaseManager.getInstance().chatMsgDao().update(dataChatMsg);
                    }
                    observer.onNext(chatMsgEntity);
                }
                observer.onComplete();
            }
        }.compose(RxUtils.schedulersTransformer()).subscribe(new Consumer<ChatMsgEntity>() {
            @Override
            public void accept(ChatMsgEntity chatMsgEntity) throws Exception {
                // isReLoad false is the incoming-message path from initEvent, which reaches
                // onChatMsgListener. true reaches onDownLoadVoiceListener.
                if (!isReLoad) {
                    if (onChatMsgListener != null) {
                        onChatMsgListener.onComplete(chatMsgEntity);
                    }
                } else {
                    if (onDownLoadVoiceListener != null) {
                        onDownLoadVoiceListener.onComplete(chatMsgEntity);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                // Failures go to onChatMsgListener for both values of isReLoad, and are also
                // logged.
                ChatError chatError = new ChatError(e);
                if (onChatMsgListener != null)
                    onChatMsgListener.onError(chatError.getErrorCode(), chatError.getErrorMessage());
                AppLog.e(TAG, "语音下载异常:", chatError.getErrorMessage());

            }
        }));
    }

    /**
     * 禁言请求
     */
    public void chatStopSpeakReq(ChatStopSpeakReqEntity chatStopSpeakReqEntity) {

        // Sends a speak-ban request with instruction 5. The EVENT_TAG_5 reply is only logged, and
        // no listener is called.
        byte[] data = chatStopSpeakReqEntity.entityToPb(chatStopSpeakReqEntity).toByteArray();
        PbEventData pbEventData = new PbEventData.Builder().eventTag("EVENT_TAG_5").eventType("EVENT_TYPE_9").instruction(5).module(9).pbData(data).build();
        RxBus.getInstance().post("SEND_SERVICE_EVENT_TYPE", "SEND_SERVICE_EVENT_TAG", pbEventData);
    }

    /**
     * 群信息更新（管理员转让、群改名）
     */

    public void updateGroup(ChatGroupEntity chatGroupEntity, Long operatorId, OnGroupCacheListener onGroupCacheListener) {
        // Applies an admin transfer or rename of a group to the cache through
        // DataManager.updateGroupInfo(entity, 0), and builds a SYSTEM_PUSH message describing it.
        // The cached group with the same group id is compared with the incoming one. A changed
        // admin who is a member produces a leader notice on channel 6, or an admin notice
        // elsewhere. A changed name outside channel 6 produces a rename notice.
        // onGroupCacheListener is required and receives the full group list.
        addDisposable(new Observable<ChatMsgEntity>() {
            @Override
            protected void subscribeActual(Observer<? super ChatMsgEntity> observer) {
                Resources resources = LanguageManager.getInstance().getCurrentLocaleRes();
                if (chatGroupEntity != null) {
                    String groupinfo = chatGroupEntity.toString();
                    AppLog.e(TAG, "-----updateGroup--------->", groupinfo);
                    // systemMsg stays empty and ischange stays false when no cached group matches
                    // or nothing changed.
                    String systemMsg = "";
                    boolean ischange = false;
                    List<ChatGroupEntity> groupEntities = DataManager.getInstance().getGroupEntities();
                    PlayerInfoEntity localUserData = DataManager.getInstance().getLocalUserData();
                    Resources cr = LanguageManager.getInstance().getCurrentLocaleRes();
                    // Only the first cached group with the matching group id is processed, because
                    // the loop breaks after it.
                    for (ChatGroupEntity chatGroupEntityTemp : groupEntities) {
                        if (chatGroupEntityTemp.getChannelType() != ChatMsgProto.ChatMsg.ChannelType.CHANNEL_GROUP) {
                            continue;
                        } else {
                            // Non-group cached entries are skipped. The incoming entity's
                            // GroupInfoEntity is read on every comparison, so it must be non-null.
                            if (!(chatGroupEntityTemp.getGroupInfoEntity().getGroupId() ==
                                    chatGroupEntity.getGroupInfoEntity().getGroupId())) {
                                continue;
                            }
                        }
                        // Admin ids are compared as primitives, while the member scan below
                        // compares boxed ids with equals.
                        long memberId = chatGroupEntityTemp.getGroupInfoEntity().getGroupAdmin();
                        long memberId1 = chatGroupEntity.getGroupInfoEntity().getGroupAdmin();
                        List<PlayerInfoEntity> members = chatGroupEntityTemp.getGroupInfoEntity().getMemberInfo();
                        String memberName = "";
                        String adminMsg = "";
                        // The user-name color string is looked up by name through ResourcesUtil
                        // and passed as the last format argument.
                        String userNameColor = resources.getString(ResourcesUtil.getStringId("system_push_user_name_color_string"));
                        // The admin notice is built only when the new admin is found among the
                        // cached group's members. Otherwise adminMsg stays empty.
                        if (memberId != memberId1) {
                            //队长换人（权限转移）
                            for (PlayerInfoEntity playerInfoEntityTemp : members
                            ) {
                                if (playerInfoEntityTemp.getPlayerId().equals(memberId1)) {
                                    ischange = true;
                                    memberName = playerInfoEntityTemp.getName();
                                    // Channel 6 uses the team-leader template, and every other
                                    // channel uses the group-admin template. Both receive the
                                    // escaped member name and the color.
                                    if (chatGroupEntityTemp.getChannelId() == 6) {
                                        adminMsg = String.format(cr.getString(R.string.layout_show_system_push_update_team_leader), encodeHtml(memberName), userNameColor);
                                    } else {
                                        adminMsg = String.format(cr.getString(R.string.layout_show_system_mush_update_group_admin), encodeHtml(memberName), userNameColor);
                                    }
                                    break;
                                }
                            }
                        }

                        // When both the admin and the name change outside channel 6, only the
                        // rename text is kept, because this branch overwrites systemMsg.
                        if (chatGroupEntityTemp.getChannelId() == 6
                                || chatGroupEntityTemp.getName().equals(chatGroupEntity.getName())) {
                            systemMsg = adminMsg;
                        } else {
                            // 群改名，取操作者名字
                            ischange = true;
                            // The operator name stays empty if operatorId is not among the members
                            // or the player dao is null.
                            String operatorName = "";
                            List<PlayerInfoEntity> playerInfoEntityList = members;
                            int sum = playerInfoEntityList.size();
                            for (int i = 0; i < sum; i++) {
                                Long playerId = playerInfoEntityList.get(i).getPlayerId();
                                if (playerId.equals(operatorId)) {
                                    // The operator's name comes from the common player table, not
                                    // from the member list, so it reflects the stored record.
                                    PlayerInfoDao playerInfoDao = CommonDataBase.getDataBase().playerInfoDao();
                                    if (playerInfoDao != null) {
                                        DataPlayerInfo dataPlayerInfo = playerInfoDao.getChatPlayerInfo(playerId);
                                        operatorName = DataPlayerInfo.dataPlayerInfoToPlayerInfoEntity(dataPlayerInfo).getName();
                                    }
                                    break;

                                }
                            }
                            // The rename template takes the escaped operator name, the escaped new
                            // group name from the incoming GroupInfoEntity, and the color.
                            systemMsg = String.format(cr.getString(R.string.layout_show_system_push_update_group_name), encodeHtml(operatorName), encodeHtml(chatGroupEntity.getGroupInfoEntity().getGroupName()), userNameColor);

                        }
                        // The break ends the scan after the first group with the matching id.
                        break;

                    }
                    // UNRECOGNIZED marks that there is nothing to announce. The success consumer
                    // forwards only SYSTEM_PUSH messages to onChatMsgListener.
                    ChatMsgProto.ChatMsg.ContentType contentType = ChatMsgProto.ChatMsg.ContentType.UNRECOGNIZED;
                    if (ischange) {
                        contentType = ChatMsgProto.ChatMsg.ContentType.SYSTEM_PUSH;

                    }
                    // The message is addressed to the group id and sent in the local user's name,
                    // so a local user must exist.
                    ChatMsgEntity chatMsgEntity = new ChatMsgEntity.Builder()
                            .content_type(contentType)
                            .text(systemMsg)
                            .channel_type(chatGroupEntity.getChannelType())
                            .channelId(chatGroupEntity.getChannelId())
                            .time_stamp(System.currentTimeMillis())
                            .sender(localUserData.getPlayerId())
                            .playerInfoEntity(localUserData)
                            .receiver(chatGroupEntity.getGroupInfoEntity().getGroupId())
                            .build();
                    // The cache update decides the outcome. A false return becomes the localized
                    // unknown-group error, and the message built above is discarded.
                    if (DataManager.getInstance().updateGroupInfo(chatGroupEntity, 0)) {
                        observer.onNext(chatMsgEntity);
                    } else {
                        ChatError chatError = new ChatError(resources.getString(R.string.layout_show_error_unknow_group));
                        observer.onError(chatError);
                    }
                } else {
                    ChatError chatError = new ChatError(resources.getString(R.string.layout_show_toast_operation_failed));
                    observer.onError(chatError);
                }
                observer.onComplete();
            }
        }.compose(RxUtils.schedulersTransformer()).subscribe(new Consumer<ChatMsgEntity>() {
            @Override
            public void accept(ChatMsgEntity chatMsgEntity) throws Exception {
                // onChatMsgListener is optional here, and only a real change reaches it. The group
                // list refresh happens in every success case.
                if (onChatMsgListener != null) {
                    if (chatMsgEntity.getContent_type() == ChatMsgProto.ChatMsg.ContentType.SYSTEM_PUSH) {
                        onChatMsgListener.onComplete(chatMsgEntity);
                    }
                }
                List<ChatGroupEntity> groupEntities = DataManager.getInstance().getGroupEntities();
                onGroupCacheListener.onComplete(groupEntities);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                ChatError chatError = ChatError.getChatError(e);
                onGroupCacheListener.onError(chatError.getErrorCode(), chatError.getErrorMessage());
            }
        }));
    }

    /**
     * 群信息推送，生成系统消息
     */
    public void chatGroupInfoPush(GroupProto.GroupInfoPush groupInfoPush) {
        // Turns a group info push into a channel-2 SYSTEM_PUSH message addressed to the group id.
        // The message goes straight to onChatMsgListener, which must be set. Create and member-add
        // operations announce the local user joining, with team or group wording chosen by whether
        // the dissolve type is TEMPORARY. Dissolve and remove also update the local group state
        // before their notice. Any other case yields an empty text, and the message is still
        // delivered.
        Resources resources = LanguageManager.getInstance().getCurrentLocaleRes();
        long groupId = groupInfoPush.getGroups().getGroupId();
        PlayerInfoEntity localUserData = DataManager.getInstance().getLocalUserData();
        String userName = encodeHtml(localUserData.getName());
        // The color string is looked up by resource name. It becomes the value of the font tag's
        // color attribute.
        String userNameColor = resources.getString(ResourcesUtil.getStringId("system_push_user_name_color_string"));
        String systemMsg;
        // The push carries either a group operation or a member operation, and getOperateCase
        // tells which one is set.
        if (groupInfoPush.getOperateCase() == GroupProto.GroupInfoPush.OperateCase.GROUP_OPERATE) {
            if (groupInfoPush.getGroupOperate() == GroupProto.OperateType.GroupOperate.CREATE) {
                // For example, with color C and local name A&B, the text becomes <font
                // color=C>A&amp;B</font>, a space, then the join-team or join-group text.
                if (groupInfoPush.getDissolveGroupType() == GroupProto.OperateType.DissolveGroupType.TEMPORARY) {
                    systemMsg = "<font color=" + userNameColor + ">" + userName + "</font> " + resources.getString(R.string.layout_show_join_team);
                } else {
                    systemMsg = "<font color=" + userNameColor + ">" + userName + "</font> " + resources.getString(R.string.layout_show_join_group);
                }
            } else if (groupInfoPush.getGroupOperate() == GroupProto.OperateType.GroupOperate.DISSOLVE) {
                // The group is marked dissolved before the message is built. That call runs as its
                // own background Observable.
                updateLocalGroup(groupId, DataManager.GROUP_OPERATE_IS_DISSOLVED);
                systemMsg = resources.getString(R.string.layout_show_sysmsg_group_dismissed);
            } else {
                systemMsg = "";
            }
        } else if (groupInfoPush.getOperateCase() == GroupProto.GroupInfoPush.OperateCase.MEMBER_OPERATE) {
            if (groupInfoPush.getMemberOperate() == GroupProto.OperateType.MemberOperate.ADD) {
                if (groupInfoPush.getDissolveGroupType() == GroupProto.OperateType.DissolveGroupType.TEMPORARY) {
                    systemMsg = "<font color=" + userNameColor + ">" + userName + "</font> " + resources.getString(R.string.layout_show_join_team);
                } else {
                    systemMsg = "<font color=" + userNameColor + ">" + userName + "</font> " + resources.getString(R.string.layout_show_join_group);
                }
            } else if (groupInfoPush.getMemberOperate() == GroupProto.OperateType.MemberOperate.REMOVE) {
                // Removal of the local user marks the group removed through the same
                // updateLocalGroup path.
                updateLocalGroup(groupId, DataManager.GROUP_OPERATE_IS_REMOVED);
                systemMsg = resources.getString(R.string.layout_show_sysmsg_removed_group);
            } else {
                systemMsg = "";
            }
        } else {
            systemMsg = "";
        }
        // The sender and player info are the local user, so the notice appears as a system line
        // within the local user's view of the group.
        ChatMsgEntity chatMsgEntity = new ChatMsgEntity.Builder()
                .content_type(ChatMsgProto.ChatMsg.ContentType.SYSTEM_PUSH)
                .text(systemMsg)
                .channel_type(ChatMsgProto.ChatMsg.ChannelType.CHANNEL_GROUP)
                .channelId(2)
                .time_stamp(System.currentTimeMillis())
                .sender(localUserData.getPlayerId())
                .playerInfoEntity(localUserData)
                .receiver(groupId)
                .build();
        onChatMsgListener.onComplete(chatMsgEntity);
    }

    /**
     * A wrapper over TextUtils.htmlEncode that accepts null: null stays null, and <, >, &, ' and "
     * become entities. For example, a<b becomes a&lt;b.
     */
    private static String encodeHtml(String text) {
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    /**
     * Claims the pending outgoing copy stored under a trans id and stamps it with the current
     * time. The entry is removed, so a second lookup for the same id returns null. Unknown ids
     * also give null. The send acknowledgment and sendChatMsgErrorPush both call this.
     */
    private ChatMsgEntity getMessage(long cmdId) {
        ChatMsgEntity chatMsgEntity = chatMsgEntityHashMap.get(cmdId);
        if (chatMsgEntity != null) {
            chatMsgEntityHashMap.remove(cmdId);
            chatMsgEntity.setTime_stamp(System.currentTimeMillis());
        }
        return chatMsgEntity;
    }


    /**
     * Pending outgoing messages, keyed by the trans id written into each sent protobuf. An entry
     * stays until a reply for that id claims it through getMessage.
     */
    private ConcurrentHashMap<Long, ChatMsgEntity> chatMsgEntityHashMap = new ConcurrentHashMap<>();

    /**
     * Pairs a message with an operation code: OPT_ADD 0, OPT_DELETE 1 or OPT_UPDATE 2. The setters
     * return this, so an instance can be built in one chained expression. opt defaults to 0 when
     * never set.
     */
    public static class ChatMsgEntityOpt {
        public static final int OPT_ADD = 0;
        public static final int OPT_DELETE = 1;
        public static final int OPT_UPDATE = 2;
        private ChatMsgEntity chatMsgEntity;
        private int opt;

        public ChatMsgEntity getChatMsgEntity() {
            return chatMsgEntity;
        }

        public int getOpt() {
            return opt;
        }

        public ChatMsgEntityOpt setChatMsgEntity(ChatMsgEntity chatMsgEntity) {
            this.chatMsgEntity = chatMsgEntity;
            return this;
        }

        public ChatMsgEntityOpt setOpt(int opt) {
            this.opt = opt;
            return this;
        }

        @Override
        public String toString() {
            return "ChatMsgEntityOpt{" +
                    "chatMsgEntity=" + chatMsgEntity +
                    ", opt=" + opt +
                    '}';
        }
    }

    /**
     * Collects ChatMsgEntityOpt items for one channel, together with an add flag. Both addData and
     * setChatMsgEntities append to the same list, so repeated calls accumulate instead of
     * replacing.
     */
    public static class FindChatMsgData {
        private boolean isAdd;
        private int channelId;
        private List<ChatMsgEntityOpt> chatMsgEntities = new ArrayList<>();


        public FindChatMsgData addData(ChatMsgEntityOpt chatMsgEntityOpt) {
            this.chatMsgEntities.add(chatMsgEntityOpt);
            return this;
        }

        public int getChannelId() {
            return channelId;
        }

        public List<ChatMsgEntityOpt> getChatMsgEntities() {
            return chatMsgEntities;
        }

        public boolean isAdd() {
            return isAdd;
        }

        public FindChatMsgData setAdd(boolean add) {
            isAdd = add;
            return this;
        }

        public void setChannelId(int channelId) {
            this.channelId = channelId;
        }

        /**
         * Appends every given item to the existing list; it does not swap the list. A null
         * argument would make addAll throw.
         */
        public FindChatMsgData setChatMsgEntities(List<ChatMsgEntityOpt> chatMsgEntities) {
            this.chatMsgEntities.addAll(chatMsgEntities);
            return this;
        }

        @Override
        public String toString() {
            return "FindChatMsgData{" +
                    "isAdd=" + isAdd +
                    ", channelId=" + channelId +
                    ", chatMsgEntities=" + chatMsgEntities +
                    '}';
        }
    }

    /**
     * Counter behind the trans ids. The first id handed out is 1, because putMessage increments
     * before use.
     */
    private long cmdIndex = 0;

    /**
     * Allocates the next trans id and stores a copy of the message under it. For example, after
     * three sends the ids are 1, 2 and 3, and sendChatMsg writes them into trans as the strings
     * "1", "2" and "3".
     */
    private long putMessage(ChatMsgEntity chatMsgEntity) {

        cmdIndex++;
        // The copy is made by a round trip through entityToPb and pbToEntity, so it holds only
        // what the protobuf form carries.
        ChatMsgEntity newChatMsgEntity = chatMsgEntity.pbToEntity(chatMsgEntity.entityToPb(chatMsgEntity));

        // For voice messages, the caller's VoiceEntity object is flagged local and attached to the
        // copy, so the copy keeps the caller's voice data.
        if (newChatMsgEntity.getContent_type() == ChatMsgProto.ChatMsg.ContentType.VOICE) {
            VoiceEntity voiceEntity = chatMsgEntity.getVoiceEntity();
            if (voiceEntity != null) {
                voiceEntity.setLocal(true);
                newChatMsgEntity.setVoiceEntity(voiceEntity);
            }
        }
        // The copy is stored before the id is returned, so an acknowledgment can never arrive for
        // an id that is missing from the map.
        chatMsgEntityHashMap.put(cmdIndex, newChatMsgEntity);
        AppLog.e(TAG, "---putMessage-->", chatMsgEntity.toString());
        return cmdIndex;
    }

    @SuppressLint("CheckResult")
    public void initEvent() {
        // Registers the reply and push handlers for event type EVENT_TYPE_9. Until this runs,
        // requests posted by the methods above get no handling here. The first handler receives
        // pushed chat messages on the UI thread. It parses a ChatMsg from pbEventData.toByte() and
        // converts it to an entity.
        addDisposable(RxBus.getInstance().toObservableUiThread("EVENT_TYPE_9", "EVENT_TAG_-1")
                .subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent defEvent) throws Exception {
                        PbEventData pbEventData = (PbEventData) defEvent.getEventData();
                        byte[] bytes = pbEventData.toByte();
                        AppLog.i(TAG, "---------accept-----bytes--->", Arrays.toString(bytes));
                        // A non-zero result code becomes a ChatError built from that code and goes
                        // to onChatMsgListener.onError, if it is set.
                        if (pbEventData.getResultCode() == 0) {
                            ChatMsgProto.ChatMsg chatMsg = ChatMsgProto.ChatMsg.parseFrom(bytes);
                            AppLog.e(TAG, "-------CHAT_MSG_S2C-------->", chatMsg);
                            ChatMsgEntity chatMsgEntity = new ChatMsgEntity.Builder().build();
                            ChatMsgEntity chatMsgEntity1 = chatMsgEntity.pbToEntity(chatMsg);
                            AppLog.e(TAG, "-------CHAT_MSG_S2C-------->", chatMsgEntity1);
                            // Incoming pictures are flagged as uploaded, since they already exist
                            // remotely.
                            if (chatMsgEntity1.getContent_type() == ChatMsgProto.ChatMsg.ContentType.PICTURE) {
                                chatMsgEntity1.getPictureEntity().setUpload(true);
                            }

                            // Voice messages go through doloadVoice with isReLoad false. When
                            // their audio is fetched and stored locally, they reach
                            // onChatMsgListener.
                            if (chatMsgEntity1.getContent_type() == ChatMsgProto.ChatMsg.ContentType.VOICE) {
                                doloadVoice(chatMsgEntity1, false);
                            } else if (onChatMsgListener != null) {
                                onChatMsgListener.onComplete(chatMsgEntity1);
                            }


                        } else {
                            // The listener check sits inside the error branch, so an error with no
                            // listener set is dropped.
                            if (onChatMsgListener != null) {
                                ChatError chatError = new ChatError(pbEventData.getResultCode());
                                onChatMsgListener.onError(chatError.getErrorCode(), chatError.getErrorMessage());
                            }
                        }
                    }
                }, RxUtils.commErrorConsumer()));
        // Send acknowledgment. The trans field echoes the id from putMessage. When it is numeric,
        // the pending copy is claimed, given the server's msg id and time stamp, and delivered to
        // onChatMsgListener.
        addDisposable(RxBus.getInstance().toObservable("EVENT_TYPE_9", "EVENT_TAG_3")

                .subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent defEvent) throws Exception {
                        PbEventData pbEventData = (PbEventData) defEvent.getEventData();
                        if (pbEventData.getResultCode() == 0) {
                            ChatMsgProto.ChatMsgRes res = ChatMsgProto.ChatMsgRes.parseFrom(pbEventData.getPbData());
                            String trans = res.getTrans();
                            // StringUitls.isNumericzidai gates the Long.valueOf parse, so a
                            // non-numeric trans is only logged and never parsed.
                            if (StringUitls.isNumericzidai(trans)) {
                                Long transId = Long.valueOf(trans);
                                ChatMsgEntity chatMsgEntity = getMessage(transId);
                                AppLog.e(TAG, "-----getMessage---------->", String.valueOf(chatMsgEntity));
                                // An id with no pending copy returns before the success log.
                                if (chatMsgEntity == null) {
                                    return;
                                }
                                chatMsgEntity.setMsgId(res.getMsgId());
                                chatMsgEntity.setTime_stamp(res.getTimeStamp());
                                if (onChatMsgListener != null) {
                                    onChatMsgListener.onComplete(chatMsgEntity);
                                }
                            }
                            AppLog.i(TAG, "消息发送成功 CHAT_MSG_C2S", res.toString());
                        } else {
                            // A non-zero result code is handed to sendChatMsgErrorPush, which can
                            // throw on parse failure. A throw here goes to the common error
                            // consumer.
                            sendChatMsgErrorPush(pbEventData);
                            AppLog.i(TAG, "消息发送失败 CHAT_MSG_C2S", pbEventData.toString());
                        }
                    }
                }, RxUtils.commErrorConsumer()));
        // Group info pushes are parsed and passed unchanged to onChatGroupInfoPushListener.
        // Turning them into system text is left to whoever calls chatGroupInfoPush.
        addDisposable(RxBus.getInstance().toObservable("EVENT_TYPE_9", "EVENT_TAG_-3")

                .subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent defEvent) throws Exception {
                        PbEventData pbEventData = (PbEventData) defEvent.getEventData();
                        byte[] bytes = pbEventData.toByte();
                        if (pbEventData.getResultCode() == 0) {
                            GroupProto.GroupInfoPush groupInfoPush = GroupProto.GroupInfoPush.parseFrom(bytes);
                            if (onChatGroupInfoPushListener != null) {
                                onChatGroupInfoPushListener.onComplete(groupInfoPush);
                            }
                            AppLog.i(TAG, "消息发送成功 CHAT_GROUP_PUSH", groupInfoPush.toString());
                        } else {
                            if (onChatGroupInfoPushListener != null) {
                                ChatError chatError = new ChatError(pbEventData.getResultCode());
                                onChatGroupInfoPushListener.onError(chatError.getErrorCode(), chatError.getErrorMessage());
                            }
                            AppLog.i(TAG, "消息发送失败 CHAT_GROUP_PUSH", pbEventData.toString());
                        }
                    }
                }, RxUtils.commErrorConsumer()));
        // Speak-ban replies go to constructChatSpeakData, which checks the result code itself.
        addDisposable(RxBus.getInstance().toObservable("EVENT_TYPE_9", "EVENT_TAG_4")

                .subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent defEvent) throws Exception {
                        PbEventData pbEventData = (PbEventData) defEvent.getEventData();
                        constructChatSpeakData(pbEventData);
                    }
                }, RxUtils.commErrorConsumer()));
        // Replies to chatStopSpeakReq are logged in both cases, and no listener is notified.
        addDisposable(RxBus.getInstance().toObservable("EVENT_TYPE_9", "EVENT_TAG_5")
                .subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent defEvent) throws Exception {
                        PbEventData pbEventData = (PbEventData) defEvent.getEventData();
                        if (pbEventData.getResultCode() == 0) {
                            AppLog.i(TAG, "消息发送成功 CHAT_STOP_SPEAK_REQ", pbEventData.toString());
                        } else {
                            AppLog.i(TAG, "消息发送失败 CHAT_STOP_SPEAK_REQ", pbEventData.toString());
                        }
                    }
                }, RxUtils.commErrorConsumer()));
        // System pushes are parsed and turned into speak-ban text and a system message by
        // saveSystemPush.
        addDisposable(RxBus.getInstance().toObservable("EVENT_TYPE_9", "EVENT_TAG_-4")
                .subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent defEvent) throws Exception {
                        PbEventData pbEventData = (PbEventData) defEvent.getEventData();
                        if (pbEventData.getResultCode() == 0) {
                            ChatSystemProto.ChatSystemPush chatSystemPush = ChatSystemProto.ChatSystemPush.parseFrom(pbEventData.getPbData());
                            saveSystemPush(chatSystemPush);
                            AppLog.i(TAG, "接收消息 CHAT_SYSTEM_PUSH", chatSystemPush.toString());
                        } else {
                            AppLog.i(TAG, "接收消息失败 CHAT_SYSTEM_PUSH", pbEventData.toString());
                        }
                    }
                }, RxUtils.commErrorConsumer()));
        // Member update pushes are applied to the cache and announced per member by memberUpdate.
        addDisposable(RxBus.getInstance().toObservable("EVENT_TYPE_9", "EVENT_TAG_-2")
                .subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent defEvent) throws Exception {
                        PbEventData pbEventData = (PbEventData) defEvent.getEventData();
                        if (pbEventData.getResultCode() == 0) {
                            GroupProto.MemberUpdatePush memberUpdatePush = GroupProto.MemberUpdatePush.parseFrom(pbEventData.getPbData());
                            memberUpdate(memberUpdatePush);
                            AppLog.i(TAG, "接收消息 MEMBER_UPDATE_PUSH", memberUpdatePush.toString());
                        } else {
                            AppLog.i(TAG, "接收消息失败 MEMBER_UPDATE_PUSH", pbEventData.toString());
                        }
                    }
                }, RxUtils.commErrorConsumer()));

        // Room list reply. Parsing happens only when onChatChannelListResListener is set. Each
        // entry of the opt map becomes one ChatRoomListEntity, with the key as roomId, the value
        // as roomNumbers, and the shared getMaxNums as maxNum.
        addDisposable(RxBus.getInstance().toObservable("EVENT_TYPE_9", "EVENT_TAG_10")
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent defEvent) throws Exception {
                        PbEventData pbEventData = (PbEventData) defEvent.getEventData();
                        if (pbEventData.getResultCode() == 0) {
                            byte[] data = pbEventData.getPbData();
                            if (onChatChannelListResListener != null) {
                                ChatRoomProto.ChatRoomList chatRoomList = ChatRoomProto.ChatRoomList.parseFrom(data);

                                List<ChatRoomListEntity> list = new ArrayList<>();
                                // The list follows the map's iteration order and is not sorted
                                // here.
                                Map<Integer, Integer> optMap = chatRoomList.getOptMap();
                                for (Map.Entry<Integer, Integer> integerIntegerEntry : optMap.entrySet()) {
                                    ChatRoomListEntity chatRoomListEntity = new ChatRoomListEntity.Builder()
                                            .maxNum(chatRoomList.getMaxNums())
                                            .roomId(integerIntegerEntry.getKey())
                                            .roomNumbers(integerIntegerEntry.getValue())
                                            .build();
                                    list.add(chatRoomListEntity);
                                }
                                onChatChannelListResListener.onComplete(list);
                            }
                            AppLog.i(TAG, "接收消息 CHAT_GET_ROOM_LIST_REQ", pbEventData.toString(), ChatModle.this.hashCode());
                        } else {
                            Resources resources = LanguageManager.getInstance().getCurrentLocaleRes();
                            if (onChatChannelListResListener != null) {
                                ChatError chatError = new ChatError(resources.getString(R.string.layout_show_error_message_accept_failed));
                                onChatChannelListResListener.onError(chatError.getErrorCode(), chatError.getErrorMessage());
                            }
                            AppLog.i(TAG, "接收消息失败 CHAT_GET_ROOM_LIST_REQ", pbEventData.toString());
                        }
                    }
                }, RxUtils.commErrorConsumer()));

        // Room switch reply. onChatMsgListener must be set along with
        // onChatChannelSwitchResListener, because the enter-channel system message is delivered to
        // it first without a check. Failures are reported through onChatChannelListResListener.
        addDisposable(RxBus.getInstance().toObservable("EVENT_TYPE_9", "EVENT_TAG_8")
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent defEvent) throws Exception {
                        PbEventData pbEventData = (PbEventData) defEvent.getEventData();
                        Resources resources = LanguageManager.getInstance().getCurrentLocaleRes();
                        if (pbEventData.getResultCode() == 0) {
                            byte[] data = pbEventData.getPbData();
                            if (onChatChannelSwitchResListener != null) {
                                ChatRoomProto.ChatRoomRsp chatRoomRsp = ChatRoomProto.ChatRoomRsp.parseFrom(data);
                                ChatRoomRspEntity chatRoomRspEntity = new ChatRoomRspEntity.Builder().build();
                                chatRoomRspEntity = chatRoomRspEntity.pbToEntity(chatRoomRsp);
                                PlayerInfoEntity playerInfoEntity = DataManager.getInstance().getLocalUserData();
                                // The room id and the room count fill the template's two arguments
                                // in that order. Locale.getDefault controls how the numbers are
                                // formatted.
                                String show = String.format(Locale.getDefault(), resources.getString(R.string.layout_show_enter_channel_succeed), chatRoomRspEntity.getRoomId(), chatRoomRspEntity.getRoomNumbs());
                                ChatMsgEntity chatMsgEntity = new ChatMsgEntity.Builder()
                                        .content_type(ChatMsgProto.ChatMsg.ContentType.SYSTEM_PUSH)
                                        .text(show)
                                        .channel_type(ChatMsgProto.ChatMsg.ChannelType.CHANNEL_WORLD)
                                        .channelId(1)
                                        .sender(playerInfoEntity.getPlayerId())
                                        .playerInfoEntity(playerInfoEntity)
                                        .time_stamp(System.currentTimeMillis())
                                        .build();
                                // The system message goes out before the switch result, so the
                                // chat shows the enter text before listeners react to the new
                                // room.
                                onChatMsgListener.onComplete(chatMsgEntity);
                                onChatChannelSwitchResListener.onComplete(chatRoomRspEntity);
                            }
                            AppLog.i(TAG, "接收消息 CHAT_GET_ROOM_LIST_REQ");
                        } else {
                            // A failure with no onChatChannelListResListener set is only logged.
                            if (onChatChannelListResListener != null) {
                                ChatError chatError = new ChatError(resources.getString(R.string.layout_show_error_message_accept_failed));
                                onChatChannelListResListener.onError(chatError.getErrorCode(), chatError.getErrorMessage());
                            }
                            AppLog.i(TAG, "接收消息失败 CHAT_GET_ROOM_LIST_REQ", pbEventData.toString());
                        }
                    }
                }, RxUtils.commErrorConsumer()));

        // Room refresh reply. An empty payload does nothing. A room in cooling still reaches
        // onChatChannelSwitchResListener, but gets no enter-channel message.
        addDisposable(RxBus.getInstance().toObservable("EVENT_TYPE_9", "EVENT_TAG_9")
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent defEvent) throws Exception {
                        PbEventData pbEventData = (PbEventData) defEvent.getEventData();
                        Resources resources = LanguageManager.getInstance().getCurrentLocaleRes();
                        if (pbEventData.getResultCode() == 0) {
                            byte[] data = pbEventData.getPbData();
                            // Checking both null and zero length keeps parseFrom from running on
                            // an empty reply.
                            if (data != null && data.length > 0) {
                                ChatRoomProto.ChatRoomRsp chatRoomRsp = ChatRoomProto.ChatRoomRsp.parseFrom(data);
                                ChatRoomRspEntity chatRoomRspEntity = new ChatRoomRspEntity.Builder().build();
                                chatRoomRspEntity = chatRoomRspEntity.pbToEntity(chatRoomRsp);
                                // The system message needs a non-null entity that is not cooling.
                                // onChatMsgListener is optional on this path.
                                if (chatRoomRspEntity != null && !chatRoomRspEntity.isCooling()) {
                                    PlayerInfoEntity playerInfoEntity = DataManager.getInstance().getLocalUserData();
                                    String show = String.format(Locale.getDefault(), resources.getString(R.string.layout_show_enter_channel_succeed), chatRoomRspEntity.getRoomId(), chatRoomRspEntity.getRoomNumbs());
                                    ChatMsgEntity chatMsgEntity = new ChatMsgEntity.Builder()
                                            .content_type(ChatMsgProto.ChatMsg.ContentType.SYSTEM_PUSH)
                                            .text(show)
                                            .channel_type(ChatMsgProto.ChatMsg.ChannelType.CHANNEL_WORLD)
                                            .channelId(1)
                                            .sender(playerInfoEntity.getPlayerId())
                                            .playerInfoEntity(playerInfoEntity)
                                            .time_stamp(System.currentTimeMillis())
                                            .build();
                                    if (onChatMsgListener != null) {
                                        onChatMsgListener.onComplete(chatMsgEntity);
                                    }
                                }
                                // The switch listener receives the parsed entity, whether it is
                                // cooling or not.
                                if (onChatChannelSwitchResListener != null) {
                                    onChatChannelSwitchResListener.onComplete(chatRoomRspEntity);
                                }
                            }
                        } else {
                            if (onChatChannelListResListener != null) {
                                ChatError chatError = new ChatError(resources.getString(R.string.layout_show_error_message_accept_failed));
                                onChatChannelListResListener.onError(chatError.getErrorCode(), chatError.getErrorMessage());
                            }
                            AppLog.i(TAG, "接收消息失败 CHAT_REFRESH_ROOM_REQ", pbEventData.toString());
                        }
                    }
                }, RxUtils.commErrorConsumer()));

        // Reply to this client's withdraw request. The msg id from the reply is passed to
        // chatWithdrawRes.
        addDisposable(RxBus.getInstance().toObservable("EVENT_TYPE_9", "EVENT_TAG_7")
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent defEvent) throws Exception {
                        PbEventData pbEventData = (PbEventData) defEvent.getEventData();
                        if (pbEventData.getResultCode() == 0) {
                            ChatWithdrawProto.ChatWithdrawRsp chatWithdrawRsp = ChatWithdrawProto.ChatWithdrawRsp.parseFrom(pbEventData.getPbData());
                            chatWithdrawRes(chatWithdrawRsp.getMsgId());
                            AppLog.e(TAG, "消息撤回成功", pbEventData.toString());
                        } else {
                            AppLog.e(TAG, "消息撤回失败", pbEventData.toString());
                        }
                    }
                }, RxUtils.commErrorConsumer()));

        // A withdraw push carries a ChatWithdrawReq and is handled by the same chatWithdrawRes
        // path as a reply.
        addDisposable(RxBus.getInstance().toObservable("EVENT_TYPE_9", "EVENT_TAG_-5")
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent defEvent) throws Exception {
                        PbEventData pbEventData = (PbEventData) defEvent.getEventData();
                        if (pbEventData.getResultCode() == 0) {
                            ChatWithdrawProto.ChatWithdrawReq chatWithdrawReq = ChatWithdrawProto.ChatWithdrawReq.parseFrom(pbEventData.getPbData());
                            chatWithdrawRes(chatWithdrawReq.getMsgId());
                            AppLog.e(TAG, "消息撤回推送成功", pbEventData.toString());
                        } else {
                            AppLog.e(TAG, "消息撤回推送失败", pbEventData.toString());
                        }
                    }
                }, RxUtils.commErrorConsumer()));


        // Translation reply. Success is stored by transRsp. Failure goes to
        // onTransRspListener.onError as a ChatError of the result code.
        addDisposable(RxBus.getInstance().toObservable("EVENT_TYPE_9", "EVENT_TAG_11")
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent defEvent) throws Exception {
                        PbEventData pbEventData = (PbEventData) defEvent.getEventData();
                        if (pbEventData.getResultCode() == 0) {
                            ChatTransProto.ChatTransRsp chatTransRsp = ChatTransProto.ChatTransRsp.parseFrom(pbEventData.getPbData());
                            transRsp(chatTransRsp);
                            AppLog.e(TAG, "翻译成功", chatTransRsp.toString());
                        } else {
                            if (onTransRspListener != null) {
                                ChatError chatError = new ChatError(pbEventData.getResultCode());
                                onTransRspListener.onError(chatError.getErrorCode(), chatError.getErrorMessage());
                            }

                            AppLog.e(TAG, "翻译失败", pbEventData.toString());
                        }
                    }
                }, RxUtils.commErrorConsumer()));

        // History reply. The parsed GroupMsgRsp is stored and its group preview refreshed by
        // saveGroupMsg.
        addDisposable(RxBus.getInstance().toObservable("EVENT_TYPE_9", "EVENT_TAG_12")
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent defEvent) throws Exception {
                        PbEventData pbEventData = (PbEventData) defEvent.getEventData();
                        if (pbEventData.getResultCode() == 0) {
                            ChatGroupMsgProto.GroupMsgRsp groupMsgRsp = ChatGroupMsgProto.GroupMsgRsp.parseFrom(pbEventData.getPbData());
                            saveGroupMsg(groupMsgRsp);

                            AppLog.e(TAG, "群消息拉取成功", groupMsgRsp.toString());
                        } else {
                            AppLog.e(TAG, "群消息拉取失败", pbEventData.toString());
                        }
                    }
                }, RxUtils.commErrorConsumer()));

        // Report reply. It is parsed only to confirm the format, then logged.
        addDisposable(RxBus.getInstance().toObservable("EVENT_TYPE_9", "EVENT_TAG_13")
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent defEvent) throws Exception {
                        PbEventData pbEventData = (PbEventData) defEvent.getEventData();
                        if (pbEventData.getResultCode() == 0) {
                            ChatReportProto.ChatReportRsp chatReportRsp = ChatReportProto.ChatReportRsp.parseFrom(pbEventData.getPbData());
                            AppLog.e(TAG, "举报成功", chatReportRsp.toString());
                        } else {
                            AppLog.e(TAG, "举报失败", pbEventData.toString());
                        }
                    }
                }, RxUtils.commErrorConsumer()));

        // No-disturb reply. It is rebuilt from the enum numbers and the id, then applied by
        // chatNoDisturb.
        addDisposable(RxBus.getInstance().toObservable("EVENT_TYPE_9", "EVENT_TAG_14")
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent defEvent) throws Exception {
                        PbEventData pbEventData = (PbEventData) defEvent.getEventData();
                        if (pbEventData.getResultCode() == 0) {
                            ChatNoDisturbProto.ChatNoDisturbRsp chatNoDisturbRsp = ChatNoDisturbProto.ChatNoDisturbRsp.parseFrom(pbEventData.getPbData());
                            // The enum fields are read as their numeric values, so
                            // ChatNoDisturbEntity keeps plain ints.
                            ChatNoDisturbEntity chatNoDisturbEntity = new ChatNoDisturbEntity.Builder()
                                    .chatType(chatNoDisturbRsp.getIdTypeValue())
                                    .chatId(chatNoDisturbRsp.getId())
                                    .reqType(chatNoDisturbRsp.getReqTypeValue())
                                    .build();
                            chatNoDisturb(chatNoDisturbEntity);
                            AppLog.e(TAG, "免打扰成功", chatNoDisturbRsp.toString());
                        } else {
                            AppLog.e(TAG, "免打扰失败", pbEventData.toString());
                        }
                    }
                }, RxUtils.commErrorConsumer()));
    }

    @Override
    public void onCleared() {
        super.onCleared();
        AppLog.e(TAG, "-----onCleared-------");
    }

    /**
     * Handles a failed send acknowledgment. Codes -932 and -915 map to the localized
     * removed-from-group and group-dismissed texts. For those two, the pending message is claimed
     * by trans id, a group-channel SYSTEM_PUSH with that text is addressed to its receiver, and a
     * generic send-failed error follows. Every other code goes to onChatMsgListener.onError as a
     * ChatError of that code. onChatMsgListener must be set.
     */
    private void sendChatMsgErrorPush(PbEventData pbEventData) throws Exception {
        Resources resources = LanguageManager.getInstance().getCurrentLocaleRes();
        String content = "";
        switch (pbEventData.getResultCode()) {
            // Only these two codes produce a visible system line. The default branch returns
            // early, so the reply payload is not parsed.
            case -932:
                //你已被移出群
                content = resources.getString(R.string.layout_show_sysmsg_removed_group);
                break;
            case -915:
                //群已解散
                content = resources.getString(R.string.layout_show_sysmsg_group_dismissed);
                break;
            default:
                ChatError chatError = new ChatError(pbEventData.getResultCode());
                onChatMsgListener.onError(chatError.getErrorCode(), chatError.getErrorMessage());
                return;
        }
        // The reply still carries the trans id, so the failed message can be tied back to its
        // pending copy.
        ChatMsgProto.ChatMsgRes res = ChatMsgProto.ChatMsgRes.parseFrom(pbEventData.getPbData());
        String trans = res.getTrans();
        // A non-numeric trans skips both the system line and the send-failed error.
        if (StringUitls.isNumericzidai(trans)) {
            Long transId = Long.valueOf(trans);
            ChatMsgEntity chatMsgEntity = getMessage(transId);
            ChatMsgEntity chatMsgEntity1 = new ChatMsgEntity.Builder()
                    .content_type(ChatMsgProto.ChatMsg.ContentType.SYSTEM_PUSH)
                    .text(content)
                    .channel_type(ChatMsgProto.ChatMsg.ChannelType.CHANNEL_GROUP)
                    .channelId(2)
                    .time_stamp(System.currentTimeMillis())
                    .sender(DataManager.getInstance().getLocalUserData().getPlayerId())
                    .playerInfoEntity(DataManager.getInstance().getLocalUserData())
                    .receiver(chatMsgEntity.getReceiver())
                    .build();
            // The system line goes out before the error, so the chat shows why the send failed
            // before any error UI appears.
            onChatMsgListener.onComplete(chatMsgEntity1);
            ChatError chatError = new ChatError(resources.getString(R.string.layout_show_sysmsg_send_msg_failed));
            onChatMsgListener.onError(chatError.getErrorCode(), chatError.getErrorMessage());
        }
    }

    /**
     * Applies a withdrawal for msg_id. The stored message and its sender are loaded, the row is
     * deleted, and a notice is built from the sender's name plus the localized withdraw suffix.
     * When the local player sent it, the localized word for you replaces the name. The cached
     * group preview is replaced by the notice. An unknown msg_id emits nothing.
     */
    private void chatWithdrawRes(long msg_id) {
        addDisposable(new Observable<ChatMsgEntity>() {
            @Override
            protected void subscribeActual(Observer<? super ChatMsgEntity> observer) {
                Resources resources = LanguageManager.getInstance().getCurrentLocaleRes();

                DataChatMsg dataChatMsg = ChatDataBaseManager.getInstance().chatMsgDao().getMessageFromMsgId(msg_id);
                if (dataChatMsg != null) {
                    // The sender's details come from the chat player table, so the name shown
                    // matches the stored record.
                    DataPlayerInfo dataPlayerInfo = ChatDataBaseManager.getInstance().chatPlayerInfoDao().getChatPlayerInfo(dataChatMsg.sender);
                    PlayerInfoEntity playerInfoEntity = DataPlayerInfo.dataPlayerInfoToPlayerInfoEntity(dataPlayerInfo);
                    ChatMsgEntity chatMsgEntity = DataChatMsg.dataChatMsgToChatMsgEntity(dataChatMsg);
                    chatMsgEntity.setPlayerInfoEntity(playerInfoEntity);
                    // The row is deleted before the notice is emitted. A repeated withdraw for the
                    // same id therefore finds nothing and emits nothing.
                    ChatDataBaseManager.getInstance().chatMsgDao().delete(dataChatMsg);
                    PlayerInfoEntity localPlayer = DataManager.getInstance().getLocalUserData();
                    long channelId = chatMsgEntity.getReceiver();
                    // For example, a withdraw of a message sent by player Ann gives Ann followed
                    // by the withdraw suffix. A message the local player sent gives the localized
                    // you text followed by the same suffix.
                    String chatMsgEntityStringUserName = chatMsgEntity.getSender() != localPlayer.getPlayerId() ? chatMsgEntity.getPlayerInfoEntity().getName() : resources.getString(R.string.layout_show_you);
                    // For messages from others, the receiver becomes the conversation key: the
                    // group id for group channels, and the sender id for private ones. That places
                    // the notice in the right conversation.
                    if (chatMsgEntity.getSender() != localPlayer.getPlayerId()) {
                        if (chatMsgEntity.getChannel_type() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_GROUP) {
                            channelId = chatMsgEntity.getReceiver();
                        } else if (chatMsgEntity.getChannel_type() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_PRIVATE) {
                            channelId = chatMsgEntity.getSender();
                        }
                    }
                    String chatMsgEntityString = chatMsgEntityStringUserName + resources.getString(R.string.layout_show_chat_withdraw);

                    // The cached group is found through the row's chatGroupId rather than through
                    // the receiver.
                    DataChatGroup dataChatGroup = ChatDataBase.getDataBase().chatGroupDao().getGroupByChatGroupId(dataChatMsg.chatGroupId);
                    if (dataChatGroup != null) {
                        ChatGroupEntity chatGroupEntity = DataChatGroup.dataChatGroupToChatGroupEntity(dataChatGroup);
                        ChatGroupEntity chatGroupEntity1 = DataManager.getInstance().findGroup(chatGroupEntity);
                        if (chatGroupEntity1 != null) {
                            chatGroupEntity1.setNewMessage(chatMsgEntityString);
                        }
                    }

                    chatMsgEntity.setText(chatMsgEntityString);
                    // The rewritten receiver travels on the entity to the consumer, which copies
                    // it into the system message.
                    chatMsgEntity.setReceiver(channelId);
                    observer.onNext(chatMsgEntity);
                }
                observer.onComplete();
            }
        }.compose(RxUtils.schedulersTransformer()).subscribe(new Consumer<ChatMsgEntity>() {
            @Override
            public void accept(ChatMsgEntity chatMsgEntity) throws Exception {
                // Withdraw listeners get the deleted message with its text replaced by the notice.
                // onChatMsgListener then gets a SYSTEM_PUSH copy with the same text, channel and
                // time stamp.
                if (onChatWithdrawResListener != null) {
                    onChatWithdrawResListener.onComplete(chatMsgEntity);
                }
                PlayerInfoEntity localPlayerInfoEntity = DataManager.getInstance().getLocalUserData();
                // The system copy keeps the original message's time stamp, so it sorts where the
                // withdrawn message was.
                ChatMsgEntity chatMsgEntity1 = new ChatMsgEntity.Builder()
                        .content_type(ChatMsgProto.ChatMsg.ContentType.SYSTEM_PUSH)
                        .text(chatMsgEntity.getText())
                        .channel_type(chatMsgEntity.getChannel_type())
                        .channelId(chatMsgEntity.getChannelId())
                        .time_stamp(chatMsgEntity.getTime_stamp())
                        .sender(localPlayerInfoEntity.getPlayerId())
                        .receiver(chatMsgEntity.getReceiver())
                        .playerInfoEntity(localPlayerInfoEntity)
                        .build();
                if (onChatMsgListener != null) {
                    onChatMsgListener.onComplete(chatMsgEntity1);
                }

            }
        }, RxUtils.commErrorConsumer()));

    }

    /**
     * Deletes the stored message for the pushed msg id, then reports it in two ways.
     * onChatMsgListener gets a SYSTEM_PUSH whose text is the numeric sender id followed by a fixed
     * Chinese withdraw suffix. onChatWithdrawResListener gets the deleted entity. The msg id must
     * exist, because the row is converted and deleted without a null check.
     */
    private void getWithdrawPush(ChatWithdrawProto.ChatWithdrawReq chatWithdrawReq) {
        addDisposable(new Observable<ChatMsgEntity>() {
            @Override
            protected void subscribeActual(Observer<? super ChatMsgEntity> observer) {
                DataChatMsg dataChatMsg = ChatDataBaseManager.getInstance().chatMsgDao().getMessageFromMsgId(chatWithdrawReq.getMsgId());
                ChatMsgEntity chatMsgEntity = DataChatMsg.dataChatMsgToChatMsgEntity(dataChatMsg);
                ChatDataBaseManager.getInstance().chatMsgDao().delete(dataChatMsg);
                observer.onNext(chatMsgEntity);
            }
        }.compose(RxUtils.schedulersTransformer()).subscribe(new Consumer<ChatMsgEntity>() {
            @Override
            public void accept(ChatMsgEntity chatMsgEntity) throws Exception {
                // The notice text uses the raw sender id rather than a name.
                ChatMsgEntity chatMsgEntity1 = new ChatMsgEntity.Builder()
                        .content_type(ChatMsgProto.ChatMsg.ContentType.SYSTEM_PUSH)
                        .text(chatMsgEntity.getSender() + "撤回了一条消息")
                        .channel_type(chatMsgEntity.getChannel_type())
                        .channelId(chatMsgEntity.getChannelId())
                        .time_stamp(System.currentTimeMillis())
                        .sender(DataManager.getInstance().getLocalUserData().getPlayerId())
                        .playerInfoEntity(DataManager.getInstance().getLocalUserData())
                        .receiver(chatMsgEntity.getReceiver())
                        .build();
                if (onChatMsgListener != null) {
                    onChatMsgListener.onComplete(chatMsgEntity1);
                }
                if (onChatWithdrawResListener != null) {
                    onChatWithdrawResListener.onComplete(chatMsgEntity);
                }
            }
        }, RxUtils.commErrorConsumer()));
    }

    /**
     * Stores a translation on the message it belongs to. transText becomes the translated text, a
     * newline, the localized translated-from label, a space, and the source language text. For
     * example, translated text Hello with label L and language N gives "Hello\nL N". An empty
     * translation updates nothing and emits nothing.
     */
    private void transRsp(ChatTransProto.ChatTransRsp chatTransRsp) {

        addDisposable(new Observable<ChatTransRspEntity>() {
            @Override
            protected void subscribeActual(Observer<? super ChatTransRspEntity> observer) {

                Resources resources = LanguageManager.getInstance().getCurrentLocaleRes();
                DataChatMsg dataChatMsg = ChatDataBaseManager.getInstance().chatMsgDao().getMessageFromMsgId(chatTransRsp.getMsgId());
                if (dataChatMsg != null) {
                    // LanguageManager.LanguageValue.getName maps the language code to a string
                    // that is parsed as a resource id.
                    String language = LanguageManager.LanguageValue.getName(chatTransRsp.getSourceLanguage());
                    // A null from getName falls back to the unknown-language resource, so the
                    // suffix is never missing.
                    String fromLan = resources.getString(language == null ? R.string.layout_show_unknown_language : Integer.parseInt(language));
                    String transText = chatTransRsp.getTranslatedText();
                    if (!TextUtils.isEmpty(transText)) {
                        // The row is updated in storage before the entity is emitted, so listeners
                        // reading the database see the translation.
                        String showTran = resources.getString(R.string.layout_show_trans_from);
                        dataChatMsg.transText = String.format("%s\n%s %s",
                                transText,
                                showTran,
                                fromLan);
                        ChatDataBaseManager.getInstance().chatMsgDao().update(dataChatMsg);
                        ChatTransRspEntity chatTransRspEntity = new ChatTransRspEntity().pbToEntity(chatTransRsp);
                        observer.onNext(chatTransRspEntity);
                    }
                    observer.onComplete();
                }
            }
        }.compose(RxUtils.schedulersTransformer()).subscribe(new Consumer<ChatTransRspEntity>() {
            @Override
            public void accept(ChatTransRspEntity chatTransRspEntity) throws Exception {
                if (onTransRspListener != null) {
                    onTransRspListener.onComplete(chatTransRspEntity);
                }
            }
        }, RxUtils.commErrorConsumer()));

    }

    /**
     * Turns a speak-ban reply into a ChatSpeakResEntity for onChatSpeakReqBanListener. A non-zero
     * result code, or an InvalidProtocolBufferException from parsing, goes to onError as a
     * ChatError. A parsed reply goes to onComplete. Both outcomes are logged whether or not the
     * listener is set.
     */
    private void constructChatSpeakData(PbEventData pbEventData) {

        addDisposable(new Observable<ChatSpeakResEntity>() {
            @Override
            protected void subscribeActual(Observer<? super ChatSpeakResEntity> observer) {
                // The result code is checked before the payload is touched, so error replies never
                // reach parseFrom.
                if (pbEventData.getResultCode() == 0) {
                    byte[] data = pbEventData.getPbData();
                    try {
                        ChatSpeakProto.ChatSpeakRes chatSpeakRes = ChatSpeakProto.ChatSpeakRes.parseFrom(data);
                        ChatSpeakResEntity chatSpeakResEntity = new ChatSpeakResEntity.Builder()
                                .build();
                        chatSpeakResEntity = chatSpeakResEntity.pbToEntity(chatSpeakRes);
                        observer.onNext(chatSpeakResEntity);
                    } catch (InvalidProtocolBufferException e) {
                        observer.onError(new ChatError(e));
                    }

                } else {
                    observer.onError(new ChatError(pbEventData.getResultCode()));
                }
                observer.onComplete();
            }
        }.compose(RxUtils.schedulersTransformer()).subscribe(new Consumer<ChatSpeakResEntity>() {
            @Override
            public void accept(ChatSpeakResEntity chatSpeakResEntity) throws Exception {
                if (onChatSpeakReqBanListener != null) {
                    onChatSpeakReqBanListener.onComplete(chatSpeakResEntity);
                }
                AppLog.i(TAG, "消息发送成功 CHAT_SPEAK_REQ_BAN", chatSpeakResEntity.toString());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                if (onChatSpeakReqBanListener != null) {
                    ChatError chatError = ChatError.getChatError(e);
                    onChatSpeakReqBanListener.onError(chatError.getErrorCode(), chatError.getErrorMessage());
                }
                AppLog.i(TAG, "消息发送失败 CHAT_SPEAK_REQ_BAN", pbEventData.toString());
            }
        }));
    }

    /**
     * Builds the display text for a speak-ban system push from its id. "3" gives the lift notice,
     * "2" the ban notice with a duration, and "1" a remaining-time notice. Any other id gives an
     * empty string, and a null id returns empty before the listener is reached. For every non-null
     * id, the entity is also passed to onChatSpeakBanPushListener, if set. adminName holds
     * getPlayerName and operateName holds getAdminName, and each template receives them in its own
     * order.
     */
    private String systemPushText(ChatSpeakBanBushEntity chatSpeakBanPushEntity) {
        AppLog.i(TAG, "接收消息 CHAT_SYSTEM_PUSH_1", chatSpeakBanPushEntity.toString());
        Resources cr = LanguageManager.getInstance().getCurrentLocaleRes();
        String id = chatSpeakBanPushEntity.getId();
        String adminName = encodeHtml(chatSpeakBanPushEntity.getPlayerName());
        String operateName = encodeHtml(chatSpeakBanPushEntity.getAdminName());
        String show = "";
        // A null id returns before the listener call, so pushes without an id never reach
        // onChatSpeakBanPushListener.
        if (id == null) {
            return "";
        }
        String userNameColor = cr.getString(ResourcesUtil.getStringId("system_push_user_name_color_string"));
        // The switch on a String compares by equals, so the id must match "1", "2" or "3" exactly.
        switch (id) {
            case "3":
                show = String.format(cr.getString(R.string.layout_show_system_push_forbidden_cancel), operateName, adminName, userNameColor);
                break;
            case "2":

                long time = Long.parseLong(chatSpeakBanPushEntity.getDuration());
                String tiemStr = "";
                // The duration is rounded down to the largest unit using divisors 86400, 3600 and
                // 60. 90000 gives 1 day, 7200 gives 2 hours, 600 gives 10 minutes, and 30 gives 0
                // minutes. getDuration must be a decimal string, or parseLong throws. A throw here
                // reaches the common error consumer of saveSystemPush.
                if (time >= 86400) {
                    tiemStr = String.format(cr.getString(R.string.layout_show_days), time / 86400);
                } else if (time >= 3600) {
                    tiemStr = String.format(cr.getString(R.string.layout_show_hours), time / 3600);
                } else {
                    tiemStr = String.format(cr.getString(R.string.layout_show_minute), time / 60);
                }
                show = String.format(cr.getString(R.string.layout_show_system_push_be_forbidden),
                        adminName,
                        operateName,
                        tiemStr,
                        userNameColor);
                break;
            case "1":
                long remain = Long.parseLong(chatSpeakBanPushEntity.getRemain());
                // Remaining time examples: 45 gives the less-than-a-minute text, 150 gives 2
                // minutes, 3720 gives 1 hour 2 minutes, and 90061 gives 1 day 1 hour 1 minute.
                if (remain < 60) {
                    show = cr.getString(R.string.layout_show_less_minute);
                } else if (remain < 3600) {
                    show = String.format(cr.getString(R.string.layout_show_minute), remain / 60);
                } else if (remain < 86400) {
                    show = String.format(cr.getString(R.string.layout_show_hour_nimute), remain / 3600, ((remain % 3600) / 60));
                } else if (remain > 86400) {
                    show = String.format(cr.getString(R.string.layout_show_day_hour_minute), remain / 86400,
                            (remain % 86400 / 3600),
                            (remain % 3600) / 60);
                }
                // The remaining-time text is wrapped by the send-forbidden template, which takes
                // it as its only argument.
                show = String.format(cr.getString(R.string.layout_show_system_push_send_forbidden), show);
                break;
            default:
                break;
        }
        // The listener receives the raw entity. The text built here is returned to saveSystemPush.
        if (onChatSpeakBanPushListener != null) {
            onChatSpeakBanPushListener.onComplete(chatSpeakBanPushEntity);
        }
        return show;
    }

    /**
     * Applies a member update to the cache through DataManager.updateGroupMember. On the observe
     * side, it reports a MemberUpdatePushEntity and emits one SYSTEM_PUSH per member in the push.
     * Each push names that member in the user color, with join or leave wording for a team or
     * group, chosen by operate type and dissolve type. onChatMsgListener must be set.
     */
    private void memberUpdate(GroupProto.MemberUpdatePush memberUpdatePush) {

        addDisposable(new Observable<GroupProto.MemberUpdatePush>() {
            @Override
            protected void subscribeActual(Observer<? super GroupProto.MemberUpdatePush> observer) {
                //更新缓存中工会成员信息
                DataManager.getInstance().updateGroupMember(memberUpdatePush);
                // The cache is updated before emission, so listeners read the updated members.
                observer.onNext(memberUpdatePush);
            }
        }.compose(RxUtils.schedulersTransformer()).subscribe(new Consumer<GroupProto.MemberUpdatePush>() {
            @Override
            public void accept(GroupProto.MemberUpdatePush push) throws Exception {
                if (onMemberUpdatePushListener != null) {
                    MemberUpdatePushEntity memberUpdatePushEntity = new MemberUpdatePushEntity();
                    memberUpdatePushEntity = memberUpdatePushEntity.pbToEntity(push);
                    onMemberUpdatePushListener.onComplete(memberUpdatePushEntity);
                }
                // Every generated message is addressed to this group id on channel 2.
                long groupId = push.getGroupId();
                Resources resources = LanguageManager.getInstance().getCurrentLocaleRes();
                String systemMsg = "";
                for (PlayerInfoProto.PlayerInfo member :
                        push.getMemberInfoList()) {
                    String memberName = encodeHtml(member.getName());
                    String msg = "";
                    // Operate types other than ADD and REMOVE leave the wording empty, but a
                    // message with just the colored name is still emitted.
                    if (push.getOperateType() == GroupProto.OperateType.MemberOperate.ADD) {
                        if (push.getDissolveGroupType() == GroupProto.OperateType.DissolveGroupType.TEMPORARY) {
                            msg = resources.getString(R.string.layout_show_join_team);
                        } else {
                            msg = resources.getString(R.string.layout_show_join_group);
                        }
                    } else if (push.getOperateType() == GroupProto.OperateType.MemberOperate.REMOVE) {
                        if (push.getDissolveGroupType() == GroupProto.OperateType.DissolveGroupType.TEMPORARY) {
                            msg = resources.getString(R.string.layout_show_leave_team);
                        } else {
                            msg = resources.getString(R.string.layout_show_leave_group);
                        }
                    }
                    String userNameColor = resources.getString(ResourcesUtil.getStringId("system_push_user_name_color_string"));
                    // For example, member Bo joining a TEMPORARY group with color C gives <font
                    // color=C>Bo</font>, a space, then the join-team text.
                    systemMsg = "<font color=" + userNameColor + ">" + memberName + "</font> " + msg;
                    ChatMsgEntity chatMsgEntity1 = new ChatMsgEntity.Builder()
                            .content_type(ChatMsgProto.ChatMsg.ContentType.SYSTEM_PUSH)
                            .text(systemMsg)
                            .channel_type(ChatMsgProto.ChatMsg.ChannelType.CHANNEL_GROUP)
                            .channelId(2)
                            .time_stamp(System.currentTimeMillis())
                            .sender(DataManager.getInstance().getLocalUserData().getPlayerId())
                            .playerInfoEntity(DataManager.getInstance().getLocalUserData())
                            .receiver(groupId)
                            .build();
                    onChatMsgListener.onComplete(chatMsgEntity1);

                }

            }
        }, RxUtils.commErrorConsumer()));
    }

    /**
     * Applies a no-disturb setting through DataManager.chatNoDisturb and passes the same entity to
     * onChatNoDisturbListener, if set. The error path calls onChatNoDisturbListener directly, so
     * it must be set whenever DataManager can fail.
     */
    private void chatNoDisturb(ChatNoDisturbEntity chatNoDisturbEntity) {
        addDisposable(new Observable<ChatNoDisturbEntity>() {
            @Override
            protected void subscribeActual(Observer<? super ChatNoDisturbEntity> observer) {
                DataManager.getInstance().chatNoDisturb(chatNoDisturbEntity);
                observer.onNext(chatNoDisturbEntity);
                observer.onComplete();
            }
        }.compose(RxUtils.schedulersTransformer()).subscribe(new Consumer<ChatNoDisturbEntity>() {
            @Override
            public void accept(ChatNoDisturbEntity chatNoDisturbEntity1) throws Exception {
                if (onChatNoDisturbListener != null) {
                    onChatNoDisturbListener.onComplete(chatNoDisturbEntity);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // getChatError turns the Throwable into a ChatError, so the listener receives a
                // code and a message instead of the raw exception.
                ChatError chatError=ChatError.getChatError(throwable);
                onChatNoDisturbListener.onError(chatError.getErrorCode(),chatError.getErrorMessage());
            }
        }));
    }


    /**
     * Builds and delivers a SYSTEM_PUSH message for a system push on the scheduler from
     * RxUtils.schedulersTransformer. The subscription is not passed to addDisposable, so it is not
     * tied to this model's disposables.
     */
    private void saveSystemPush(ChatSystemProto.ChatSystemPush chatSystemPush) {
        new Observable<ChatSystemProto.ChatSystemPush>() {
            @Override
            protected void subscribeActual(Observer<? super ChatSystemProto.ChatSystemPush> observer) {
                observer.onNext(chatSystemPush);
                observer.onComplete();
            }
        }.compose(RxUtils.schedulersTransformer()).subscribe(new Consumer<ChatSystemProto.ChatSystemPush>() {
            @Override
            public void accept(ChatSystemProto.ChatSystemPush chatSystemPush) throws Exception {
                // The channel type and the group id come from the push itself. The text comes from
                // systemPushText, which may be empty for ids it does not handle.
                ChatMsgProto.ChatMsg.ChannelType channelTyp = chatSystemPush.getChannelType();
                ChatSpeakBanBushEntity chatSpeakBanPushEntity = new ChatSpeakBanBushEntity();
                chatSpeakBanPushEntity = chatSpeakBanPushEntity.pbToEntity(chatSystemPush);

                // systemPushText also notifies onChatSpeakBanPushListener. That happens before the
                // chat message is built and sent to onChatMsgListener, which must be set.
                String showText = systemPushText(chatSpeakBanPushEntity);
                PlayerInfoEntity localPlayerInfoEntity = DataManager.getInstance().getLocalUserData();

                ChatMsgEntity chatMsgEntity = new ChatMsgEntity.Builder()
                        .content_type(ChatMsgProto.ChatMsg.ContentType.SYSTEM_PUSH)
                        .text(showText)
                        .channel_type(channelTyp)
                        .time_stamp(System.currentTimeMillis())
                        .sender(localPlayerInfoEntity.getPlayerId())
                        .playerInfoEntity(localPlayerInfoEntity)
                        .receiver(chatSystemPush.getGroupId())
                        .build();
                onChatMsgListener.onComplete(chatMsgEntity);
            }
        }, RxUtils.commErrorConsumer());
    }

    /**
     * Each interface narrows ResponseListener to one result type. The onComplete and onError(code,
     * message) calls used throughout come from ResponseListener.
     */
    public interface OnChatSpeakReqBanListener extends ResponseListener<ChatSpeakResEntity> {

    }

    public interface OnChatMsgListener extends ResponseListener<ChatMsgEntity> {
    }

    public interface OnFileDataListener extends ResponseListener<FileManager.FileSourceData> {
    }

    public interface OnChatGroupListener extends ResponseListener<ChatGroupEntity> {
    }

    public interface OnGroupCacheListener extends ResponseListener<List<ChatGroupEntity>> {
    }

    public interface OnUpdateChatMsgListener extends ResponseListener<List<ChatMsgEntity>> {
    }

    /**
     * Typed for the FindChatMsgData container, which groups ChatMsgEntityOpt items with a channel
     * id and an add flag.
     */
    public interface OnFindChatMsgListener extends ResponseListener<FindChatMsgData> {
    }

    public interface OnChatGroupInfoPushListener extends ResponseListener<GroupProto.GroupInfoPush> {
    }

    public interface UserInfoListener extends ResponseListener<PlayerInfoEntity> {
    }

    public interface OnHistoryMsgListener extends ResponseListener<ChatGroupEntity> {
    }

    public interface OnChatChannelListResListener extends ResponseListener<List<ChatRoomListEntity>> {
    }

    public interface OnChatChannelSwitchResListener extends ResponseListener<ChatRoomRspEntity> {
    }

    public interface OnChatSpeakBanPushListener extends ResponseListener<ChatSpeakBanBushEntity> {
    }

    public interface OnChatWithdrawResListener extends ResponseListener<ChatMsgEntity> {
    }

    public interface OnMemberUpdatePushListener extends ResponseListener<MemberUpdatePushEntity> {
    }

    public interface OnDownLoadVoiceListener extends ResponseListener<ChatMsgEntity> {
    }

    /**
     * Carries the boolean results of clearCache and initKeyWord.
     */
    public interface OnDataResultListener extends ResponseListener<Boolean> {

    }

    public interface OnTransRspListener extends ResponseListener<ChatTransRspEntity> {

    }

    public interface OnChatNoDisturbListener extends ResponseListener<ChatNoDisturbEntity>{

    }
}
