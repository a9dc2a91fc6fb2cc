/*
 * Runs chat-database work for Unity game events inside hand-built Observables and reports the
 * results through listener callbacks. bindMessageToGroup fills in the receiver of a channel-2
 * message by finding a stored group that lists the local player. updateUnityMessage maps a status
 * payload to a channel and scans recent messages of the matching group for the custom message the
 * payload refers to. It then rewrites that message's JSON, stores it and returns the changed
 * entities. When nothing matches and the payload is a PrayMssage, it returns a newly built message
 * instead. Both methods apply RxUtils.schedulersTransformer, and their listeners are called from
 * the subscriber.
 */
package com.talvilin.chatpoi;

import com.evvevia.entity.ChatMsgProto;
import com.google.gson.Gson;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.utils.RxUtils;
import com.solvevex.chatmjlibrary.data.DataManager;
import com.solvevex.chatmjlibrary.data.database.ChatDataBaseManager;
import com.solvevex.chatmjlibrary.data.database.chat.DataChatGroup;
import com.solvevex.chatmjlibrary.data.database.chat.DataChatMsg;
import com.solvevex.chatmjlibrary.data.database.chat.DataCustom;
import com.solvevex.chatmjlibrary.data.database.chat.DataGroupInfo;
import com.solvevex.chatmjlibrary.data.entity.ChatGroupEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatMsgEntity;
import com.solvevex.chatmjlibrary.data.entity.CustomEntity;
import com.solvevex.chatmjlibrary.module.home.ChatModle;
import com.solvevex.chatmjlibrary.unity.UnityData;
import com.solvevex.commonLibrary.data.PlayerInfoEntity;
import com.solvevex.commonLibrary.unity.CommonUnityData;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PoiModel {
    private static final String TAG="PoiModel";
    /**
     * Emits the same entity instance it was given, once. Only when the channel id is 2 does it set
     * the receiver, to the groupId of the first channel-2 DataGroupInfo whose members include the
     * local player id; entities on any other channel pass through unchanged.
     */
    public void bindMessageToGroup(ChatMsgEntity chatMsgEntity, final ChatModle.OnChatMsgListener onChatMsgListener) {


        // subscribeActual runs only when subscribe is called below, on whatever schedulers
        // schedulersTransformer applies.
        new Observable<ChatMsgEntity>() {
            @Override
            protected void subscribeActual(Observer<? super ChatMsgEntity> observer) {
                PlayerInfoEntity localUserData = DataManager.getInstance().getLocalUserData();

                if (chatMsgEntity.getChannelId() == 2) {
                    List<DataGroupInfo> list_data = ChatDataBaseManager.getInstance().chatGroupInfoDao().getDataGroupByChannelId(2);
                    if (list_data.size() > 0) {
                        // The labelled loop stops at the first matching group. For example, with
                        // groups A (members 5, 6) and B (members 7, 9) and local player 7, the
                        // receiver becomes B; if no group matches, the receiver is left as it was.
                        FOR:
                        for (DataGroupInfo dataGroupInfo : list_data) {
                            boolean isFind = false;
                            for (Long member : dataGroupInfo.members) {
                                if (member.equals(localUserData.getPlayerId())) {
                                    chatMsgEntity.setReceiver(dataGroupInfo.groupId);
                                    isFind = true;
                                    break;
                                }
                            }
                            if (isFind) {
                                break FOR;
                            }
                        }
                    }
                }

                observer.onNext(chatMsgEntity);
                observer.onComplete();
            }
        }.compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<ChatMsgEntity>() {
                    @Override
                    public void accept(ChatMsgEntity chatMsgEntity) throws Exception {
                        // With a null listener the result is discarded.
                        if (onChatMsgListener != null) {
                            onChatMsgListener.onComplete(chatMsgEntity);
                        }
                    }
                }, RxUtils.commErrorConsumer());
    }

    /**
     * Emits at most one FindChatMsgData, then completes. dataIndex is the number of messages read
     * from the shown group when that group is on the payload's channel.
     */
    public void updateUnityMessage(CommonUnityData.BaseUnityData baseUnityData, int dataIndex, final ChatModle.OnFindChatMsgListener onUpdateChatMsgListener) {
        new Observable<ChatModle.FindChatMsgData>() {

            @Override
            protected void subscribeActual(Observer<? super ChatModle.FindChatMsgData> observer) {
                // valueOf maps the numeric type code; when it returns null the switch is skipped
                // and channel_id stays -1, so nothing is looked up or emitted.
                UnityData.DataType dataType = UnityData.DataType.valueOf(baseUnityData.getType());
                int channel_id = -1;
                ChatModle.FindChatMsgData findChatMsgData = new ChatModle.FindChatMsgData();
                ChatGroupEntity sGroup = DataManager.getInstance().getShowGroup();
                boolean addGroup = false;

                if (dataType != null) {
                    switch (dataType) {
                        case G2S_SyncTeamInfo:
                            UnityData.SyncTeamInfoG2S syncTeamInfoG2S = (UnityData.SyncTeamInfoG2S) baseUnityData;
                            // Each case returns from subscribeActual on a negative id, before
                            // onNext and onComplete, so the subscriber receives nothing for such
                            // payloads.
                            if (syncTeamInfoG2S.getRoomId() < 0) {
                                return;
                            }
                            channel_id = syncTeamInfoG2S.getChannelType();
                            break;
                        case PrayMssage:
                            UnityData.PrayMssage prayMssage = (UnityData.PrayMssage) baseUnityData;
                            final long chipId = prayMssage.getChipId();
                            final long prayId = prayMssage.getPrayId();

                            // Skipped only when the chip id is negative and the pray id is
                            // positive; any other pair, for example chipId 3 with prayId 8, goes
                            // on.
                            if (chipId < 0 && prayId > 0) {
                                return;
                            }
                            // Only PrayMssage sets addGroup, so only it can produce a new message
                            // when no stored one matches.
                            addGroup = true;
                            channel_id = prayMssage.getChannel();
                            break;
                        case CurrentChips:
                            UnityData.CurrentChips currentChips = (UnityData.CurrentChips) baseUnityData;
                            if (currentChips.getChipId() < 0) {
                                return;
                            }
                            // Chip and pray-status updates always target channel 2 rather than a
                            // channel read from the payload.
                            channel_id = 2;
                            break;
                        case PrayStatus:
                            UnityData.PrayStatus prayStatus = (UnityData.PrayStatus) baseUnityData;
                            if (prayStatus.getPrayId() < 0) {
                                return;
                            }
                            channel_id = 2;
                            break;
                        case TeamStatus:
                            UnityData.TeamStatus teamStatus = (UnityData.TeamStatus) baseUnityData;
                            if (teamStatus.getRoomId() < 0) {
                                return;
                            }
                            channel_id = teamStatus.getChannel();
                            break;
                    }
                }
                findChatMsgData.setChannelId(channel_id);
                AppLog.e(TAG,"------------updateUnityMessage----11--111--->", channel_id);
                AppLog.e(TAG,"------------updateUnityMessage----11--222--->", baseUnityData);
                // A channel id of 0 or below skips every lookup and only completes.
                if (channel_id > 0) {
                    final PlayerInfoEntity localUserData = DataManager.getInstance().getLocalUserData();
                    final List<DataChatGroup> chatGroupList = ChatDataBaseManager
                            .getInstance().chatGroupDao().getGroupByChannelId(channel_id, localUserData.getPlayerId());
                    AppLog.e(TAG,"------------updateUnityMessage----11--222--->", Arrays.toString(chatGroupList.toArray()));
                    ArrayList<ChatModle.ChatMsgEntityOpt> chatMsgEntityList = new ArrayList<ChatModle.ChatMsgEntityOpt>();
                    // Starts as the currently shown group; it is replaced below when the shown
                    // group is on another channel, and it is the group a new message is built from
                    // in the fallback branch.
                    DataChatGroup dataChatGroup = DataChatGroup.chatGroupEntityToChatGroupEntity(sGroup);
                    long groupId_live = 0;
                    if (chatGroupList.size() > 0) {
                        // If the shown group is on this channel, dataIndex messages are read from
                        // it; otherwise 10 messages of the first stored group for the channel. For
                        // example, with the shown group on channel 1 and the payload on channel 2,
                        // dataCount becomes 10 and chatGroupList.get(0) is read, starting at
                        // position 0.
                        int dataCount = dataIndex;
                        if (sGroup.getChannelId() != channel_id) {
                            dataCount = 10;
                            dataChatGroup = chatGroupList.get(0);
                        }

                        List<DataChatMsg> chatMsgList = DataManager.getInstance().getGroupMessageListData(dataChatGroup, 0, dataCount);

                        // Any Throwable raised while parsing or saving is printed and passed to
                        // observer.onError.
                        try {
                            for (DataChatMsg dataChatMsg : chatMsgList) {
                                // Only messages with contentType 7 are inspected; their
                                // dataCustom.customContent JSON is parsed first for its type code
                                // and then as the matching class.
                                if (dataChatMsg.contentType == 7) {
                                    DataCustom dataCustom = dataChatMsg.dataCustom;
                                    CommonUnityData.BaseUnityData baseUnityData1 = new Gson().fromJson(dataCustom.customContent, CommonUnityData.BaseUnityData.class);
                                    // A PrayMssage payload replaces the whole stored PrayMssage
                                    // that has the same prayId, saves it and records the entity
                                    // with opt 2.
                                    if (dataType == UnityData.DataType.PrayMssage &&
                                            baseUnityData1.getType() == UnityData.DataType.PrayMssage.getTypeCode()) {
                                        UnityData.PrayMssage prayMssage1 = new Gson().fromJson(dataCustom.customContent, UnityData.PrayMssage.class);
                                        UnityData.PrayMssage prayMssage2 = (UnityData.PrayMssage) baseUnityData;
                                        if (prayMssage1.getPrayId() == prayMssage2.getPrayId()) {
                                            dataChatMsg.dataCustom.customContent = new Gson().toJson(prayMssage2);
                                            // The entity is converted after the content has been
                                            // rewritten, so what the listener receives carries the
                                            // new JSON.
                                            final ChatMsgEntity chatMsgEntity = DataChatMsg.dataChatMsgToChatMsgEntity(dataChatMsg);
                                            DataManager.getInstance().completionChatMsgEntity(chatMsgEntity, dataChatMsg.sender);
                                            DataManager.getInstance().updateMessage(dataChatMsg);
                                            ChatModle.ChatMsgEntityOpt chatMsgEntityOpt = new ChatModle.ChatMsgEntityOpt().setChatMsgEntity(chatMsgEntity).setOpt(2);

                                            chatMsgEntityList.add(chatMsgEntityOpt);
                                        }
                                    }

                                    // CurrentChips merges the counts into the stored PrayMssage
                                    // with the same prayId.
                                    if (dataType == UnityData.DataType.CurrentChips &&
                                            baseUnityData1.getType() == UnityData.DataType.PrayMssage.getTypeCode()) {
                                        //合作祷告数量更新
                                        UnityData.PrayMssage prayMssage1 = new Gson().fromJson(dataCustom.customContent, UnityData.PrayMssage.class);
                                        UnityData.CurrentChips prayMssage2 = (UnityData.CurrentChips) baseUnityData;
                                        AppLog.e(TAG,"------------updateUnityMessage----22--333--1->", prayMssage2
                                                , prayMssage1);
                                        if (prayMssage1.getPrayId() == prayMssage2.getPrayId()) {
                                            prayMssage1.setHaveNum(prayMssage2.getHaveNum());
                                            prayMssage1.setCurNum(prayMssage2.getCurrentNum());
                                            prayMssage1.setSum(prayMssage2.getSum());
                                            // The status is 0 while the prayer exists, 1 when the
                                            // sum equals the current number, and 2 once it no
                                            // longer exists; for example, sum 5, current 5 and
                                            // exists gives 1.
                                            if (prayMssage2.isExist()) {
                                                prayMssage1.setPrayStatus(0);
                                                if (prayMssage2.getSum() == prayMssage2.getCurrentNum()) {
                                                    prayMssage1.setPrayStatus(1);
                                                }
                                            } else {
                                                prayMssage1.setPrayStatus(2);
                                            }
                                            prayMssage1.setSyn(true);
                                            AppLog.e(TAG,"------------updateUnityMessage----22--333--->", prayMssage1);
                                            dataChatMsg.dataCustom.customContent = new Gson().toJson(prayMssage1);
                                            final ChatMsgEntity chatMsgEntity = DataChatMsg.dataChatMsgToChatMsgEntity(dataChatMsg);
                                            DataManager.getInstance().completionChatMsgEntity(chatMsgEntity, dataChatMsg.sender);
                                            DataManager.getInstance().updateMessage(dataChatMsg);
                                            ChatModle.ChatMsgEntityOpt chatMsgEntityOpt = new ChatModle.ChatMsgEntityOpt().setChatMsgEntity(chatMsgEntity).setOpt(2);
                                            // A non-zero status switches opt to 1 and deletes the
                                            // row right after updateMessage saved it, while the
                                            // entity is still returned to the listener.
                                            if (prayMssage1.getPrayStatus() != 0) {
                                                //祷告满了 或者 祷告结束了 手动删除数据库祷告app上消息
                                                chatMsgEntityOpt.setOpt(1);
                                                ChatDataBaseManager.getInstance().chatMsgDao().delete(dataChatMsg);
                                            }
                                            chatMsgEntityList.add(chatMsgEntityOpt);
                                        }
                                    }

                                    // PrayStatus copies its status onto the stored PrayMssage with
                                    // the same prayId.
                                    if (dataType == UnityData.DataType.PrayStatus &&
                                            baseUnityData1.getType() == UnityData.DataType.PrayMssage.getTypeCode()) {
                                        UnityData.PrayMssage prayMssage1 = new Gson().fromJson(dataCustom.customContent, UnityData.PrayMssage.class);
                                        UnityData.PrayStatus prayStatus1 = (UnityData.PrayStatus) baseUnityData;
                                        if (prayMssage1.getPrayId() == prayStatus1.getPrayId()) {
                                            prayMssage1.setPrayStatus(prayStatus1.getStatus());
                                            dataChatMsg.dataCustom.customContent = new Gson().toJson(prayMssage1);
                                            ChatMsgEntity chatMsgEntity = DataChatMsg.dataChatMsgToChatMsgEntity(dataChatMsg);
                                            DataManager.getInstance().completionChatMsgEntity(chatMsgEntity, dataChatMsg.sender);
                                            DataManager.getInstance().updateMessage(dataChatMsg);
                                            chatMsgEntityList.add(new ChatModle.ChatMsgEntityOpt().setChatMsgEntity(chatMsgEntity).setOpt(2));
                                        }
                                    }

                                    // TeamStatus matches stored InviteTeam messages by roomId; the
                                    // join count is copied only when the new status is 1.
                                    if (dataType == UnityData.DataType.TeamStatus &&
                                            baseUnityData1.getType() == UnityData.DataType.InviteTeam.getTypeCode()) {
                                        UnityData.TeamStatus teamStatus1 = (UnityData.TeamStatus) baseUnityData;
                                        long roomId = teamStatus1.getRoomId();
                                        UnityData.InviteTeam inviteTeam1 = new Gson().fromJson(dataCustom.customContent, UnityData.InviteTeam.class);
                                        if (inviteTeam1.getRoomId() == roomId) {
                                            inviteTeam1.setTeamStatus(teamStatus1.getStatus());
                                            if (teamStatus1.getStatus() == 1) {
                                                inviteTeam1.setCurNum(teamStatus1.getJoinNum());
                                            }
                                            dataChatMsg.dataCustom.customContent = new Gson().toJson(inviteTeam1);
                                            ChatMsgEntity chatMsgEntity = DataChatMsg.dataChatMsgToChatMsgEntity(dataChatMsg);
                                            DataManager.getInstance().completionChatMsgEntity(chatMsgEntity, dataChatMsg.sender);
                                            DataManager.getInstance().updateMessage(dataChatMsg);
                                            chatMsgEntityList.add(new ChatModle.ChatMsgEntityOpt().setChatMsgEntity(chatMsgEntity).setOpt(2));
                                        }
                                    }
                                    // When the room exists, status becomes 1 and inTeam is copied;
                                    // otherwise status becomes 3. The player count is copied next,
                                    // and a count equal to the limit forces status 2: limit 4 with
                                    // playerCount 4 gives 2 even for a room that no longer exists.
                                    if (dataType == UnityData.DataType.G2S_SyncTeamInfo &&
                                            baseUnityData1.getType() == UnityData.DataType.InviteTeam.getTypeCode()) {
                                        UnityData.SyncTeamInfoG2S syncTeamInfoG2S = (UnityData.SyncTeamInfoG2S) baseUnityData;
                                        UnityData.InviteTeam inviteTeam1 = new Gson().fromJson(dataCustom.customContent, UnityData.InviteTeam.class);
                                        if (inviteTeam1.getRoomId() == syncTeamInfoG2S.getRoomId()) {
                                            if (syncTeamInfoG2S.isExist()) {
                                                inviteTeam1.setInTeam(syncTeamInfoG2S.isInTeam());
                                                inviteTeam1.setTeamStatus(1);
                                            } else {
                                                inviteTeam1.setTeamStatus(3);
                                            }

                                            inviteTeam1.setCurNum(syncTeamInfoG2S.getPlayerCount());
                                            if (inviteTeam1.getCurNum() == inviteTeam1.getLimitNum()) {
                                                inviteTeam1.setTeamStatus(2);
                                            }

                                            dataChatMsg.dataCustom.customContent = new Gson().toJson(inviteTeam1);
                                            ChatMsgEntity chatMsgEntity = DataChatMsg.dataChatMsgToChatMsgEntity(dataChatMsg);
                                            DataManager.getInstance().completionChatMsgEntity(chatMsgEntity, dataChatMsg.sender);
                                            DataManager.getInstance().updateMessage(dataChatMsg);
                                            chatMsgEntityList.add(new ChatModle.ChatMsgEntityOpt().setChatMsgEntity(chatMsgEntity).setOpt(2));
                                        }
                                    }
                                }
                            }

                        } catch (Throwable e) {
                            e.printStackTrace();
                            observer.onError(e);
                        }

                        AppLog.e(TAG,"------------updateUnityMessage----333--111--->", chatMsgEntityList);

                    } else {
                        //本地没有该频道的群组,查询自己所在的群

                        List<DataGroupInfo> list_data = ChatDataBaseManager.getInstance().chatGroupInfoDao().getDataGroupByChannelId(channel_id);
                        // With no stored chat group for the channel, group info is searched for
                        // the first group listing the local player, and its id is kept in
                        // groupId_live for a new message's receiver; the result list stays empty
                        // in this branch.
                        if (list_data.size() > 0) {
                            FOR:
                            for (DataGroupInfo dataGroupInfo : list_data) {
                                boolean isFind = false;
                                for (Long member : dataGroupInfo.members) {
                                    if (member.equals(localUserData.getPlayerId())) {
                                        groupId_live = dataGroupInfo.groupId;
                                        isFind = true;
                                        break;
                                    }
                                }
                                if (isFind) {
                                    break FOR;
                                }
                            }
                        }


                    }
                    // Matches are emitted with add false. With no match, a message is built only
                    // when addGroup is set; for every other type nothing is emitted.
                    if (chatMsgEntityList.size() > 0) {
                        findChatMsgData.setAdd(false).setChatMsgEntities(chatMsgEntityList);
                        observer.onNext(findChatMsgData);
                    } else {
                        if (chatMsgEntityList.size() == 0 && addGroup) {
                            // Uses the same 1, 2, 4, 5 channel mapping as the presenter, and the
                            // raw payload JSON becomes the custom content.
                            ChatMsgEntity.Builder builder = DataChatGroup.dataChatGroupToChatGroupEntity(dataChatGroup).toChatMsgEntityBuilder();
                            switch (channel_id) {
                                case 1:
                                    builder.channel_type(ChatMsgProto.ChatMsg.ChannelType.CHANNEL_WORLD);
                                    break;
                                case 2:
                                    builder.channel_type(ChatMsgProto.ChatMsg.ChannelType.CHANNEL_GROUP);
                                    break;
                                case 4:
                                    builder.channel_type(ChatMsgProto.ChatMsg.ChannelType.CHANNEL_PRIVATE);
                                    break;
                                case 5:
                                    builder.channel_type(ChatMsgProto.ChatMsg.ChannelType.CHANNEL_SERVER);
                                    break;
                            }
                            ChatMsgEntity chatMsgEntity = builder
                                    .content_type(ChatMsgProto.ChatMsg.ContentType.CUSTOM)
                                    .channelId(channel_id)
                                    .time_stamp(System.currentTimeMillis())
                                    .playerInfoEntity(localUserData)
                                    .sender(localUserData.getPlayerId())
                                    .customEntity(new CustomEntity.Builder().content(new Gson().toJson(baseUnityData)).build())
                                    .build();
                            // The receiver is overridden only when the group-info search found a
                            // group; it stays 0 when no group matched or when the stored-group
                            // branch ran.
                            if (groupId_live != 0) {
                                chatMsgEntity.setReceiver(groupId_live);
                            }
                            // New messages carry opt 0 and add true, set apart from rewritten
                            // entries (opt 2) and deleted ones (opt 1).
                            chatMsgEntityList.add(new ChatModle.ChatMsgEntityOpt().setChatMsgEntity(chatMsgEntity).setOpt(0));
                            findChatMsgData.setAdd(true).setChatMsgEntities(chatMsgEntityList);
                            observer.onNext(findChatMsgData);

                        }
                    }


                }
                // Completes after at most one onNext, including when nothing matched.
                observer.onComplete();
            }
        }.compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<ChatModle.FindChatMsgData>() {
                    @Override
                    public void accept(ChatModle.FindChatMsgData chatMsgList) throws Exception {
                        if (onUpdateChatMsgListener != null) {
                            onUpdateChatMsgListener.onComplete(chatMsgList);
                        }
                    }
                }, RxUtils.commErrorConsumer());
    }
}
