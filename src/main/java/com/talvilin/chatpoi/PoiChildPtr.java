/*
 * Listens on the bus for poi-module Unity events, decodes each event's JSON by its type code and
 * sends it down one of three paths. Type codes 15, 9, 13, 21 and 11 go to
 * PoiModel.updateUnityMessage together with the index set through setDataIndex, and the resulting
 * FindChatMsgData is posted back as JSON on the custom-message-update channel. Type 3 builds a new
 * custom chat message at once. Type 4 first lets PoiModel.bindMessageToGroup fill in the receiver,
 * then posts on the custom-message channel. init creates the model just before it subscribes, so
 * every handler finds the model set.
 */
package com.talvilin.chatpoi;

import com.evvevia.entity.ChatMsgProto;
import com.google.gson.Gson;
import com.solvevex.baseLibrary.event.DefEvent;
import com.solvevex.baseLibrary.event.EventData;
import com.solvevex.baseLibrary.event.RxBus;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.utils.RxUtils;
import com.solvevex.chatmjlibrary.data.DataManager;
import com.solvevex.chatmjlibrary.data.entity.ChatMsgEntity;
import com.solvevex.chatmjlibrary.data.entity.CustomEntity;
import com.solvevex.chatmjlibrary.module.home.ChatModle;
import com.solvevex.chatmjlibrary.unity.UnityData;
import com.solvevex.commonLibrary.data.PlayerInfoEntity;
import com.solvevex.commonLibrary.ptrFactory.ChildPresenter;
import com.solvevex.commonLibrary.unity.CommonUnityData;
import com.solvevex.commonLibrary.unity.UnityEvenData;

import io.reactivex.functions.Consumer;

public class PoiChildPtr extends ChildPresenter {
    private static final String TAG="PoiChildPtr";


    /**
     * Created in init just before the subscription starts, so every handler that reaches it finds
     * it set.
     */
    PoiModel poiModel;
    /**
     * Row count that PoiModel.updateUnityMessage reads from the shown group when that group is on
     * the payload's channel; it stays 0 until setDataIndex is called.
     */
    private int dataIndex;


    /**
     * Hands a status payload to the model and, when the model completes, serializes the whole
     * FindChatMsgData result with Gson and posts it on the update channel.
     */
    private void updateUnityMessage(CommonUnityData.BaseUnityData baseUnityData) {
        poiModel.updateUnityMessage(baseUnityData, this.dataIndex, new ChatModle.OnFindChatMsgListener() {
            @Override
            public void onComplete(ChatModle.FindChatMsgData findChatMsgData) {
                UnityEvenData unityEvenData = new UnityEvenData();
                unityEvenData.setJsonData(new Gson().toJson(findChatMsgData));
                RxBus.getInstance().post("poi_custom_msg_update_UNITY_EVENT_TYPE", "poi_custom_msg_update_UNITY_EVENT_TAG", unityEvenData);
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    @Override
    public String getExInfo(String communicationName) {
        return "";
    }

    @Override
    public void init() {
        poiModel = new PoiModel();

        // Registered through addDisposable so the subscription ends with the presenter; stream
        // errors go to the shared error consumer from RxUtils.
        addDisposable(RxBus.getInstance().toObservable("poi_module_UNITY_EVENT_TYPE"
                , "poi_module_UNITY_EVENT_TAG").subscribe(new Consumer<DefEvent>() {
            @Override
            public void accept(DefEvent defEvent) {
                // The local user and a builder seeded from the currently shown group are fetched
                // for every event, including types that never use them.
                UnityEvenData unityEvenData = new UnityEvenData();
                PlayerInfoEntity localUserData = DataManager.getInstance().getLocalUserData();
                ChatMsgEntity.Builder builder = DataManager.getInstance().getShowGroup().toChatMsgEntityBuilder();
                EventData data = defEvent.getEventData();
                // Events whose payload is not UnityEvenData are ignored. The JSON is parsed twice:
                // first as BaseUnityData only to read the type code, then again as the concrete
                // class for that code.
                if (data instanceof UnityEvenData) {
                    final String jsonData = ((UnityEvenData) data).getJsonData();
                    CommonUnityData.BaseUnityData baseUnityData = new Gson().fromJson(jsonData, CommonUnityData.BaseUnityData.class);
                    // Type codes with no case below fall through and do nothing.
                    switch (baseUnityData.getType()) {
                        case 15:
                            UnityData.PrayStatus prayStatus = new Gson().fromJson(jsonData, UnityData.PrayStatus.class);
                            updateUnityMessage(prayStatus);
                            break;
                        case 9:
                            UnityData.PrayMssage prayMssage = new Gson().fromJson(jsonData, UnityData.PrayMssage.class);
                            updateUnityMessage(prayMssage);
                            break;
                        // Type 3 does not touch the database: the ShareProp is re-serialized as
                        // the custom content of a new CUSTOM message, stamped with the current
                        // time and the local user as sender, and posted immediately.
                        case 3:
                            UnityData.ShareProp shareProp = new Gson().fromJson(jsonData, UnityData.ShareProp.class);
                            String customContent = new Gson().toJson(shareProp);
                            CustomEntity customEntity = new CustomEntity.Builder().content(customContent).build();
                            ChatMsgEntity chatMsgEntity = builder.time_stamp(System.currentTimeMillis())
                                    .customEntity(customEntity)
                                    .content_type(ChatMsgProto.ChatMsg.ContentType.CUSTOM)
                                    .sender(localUserData.getPlayerId())
                                    .playerInfoEntity(localUserData)
                                    .build();
                            String json = new Gson().toJson(chatMsgEntity);
                            unityEvenData.setJsonData(json);
                            RxBus.getInstance().post("poi_custom_msg_UNITY_EVENT_TYPE", "poi_custom_msg_UNITY_EVENT_TAG", unityEvenData);
                            break;
                        // The channel type is taken from the invite's channel number (1 world, 2
                        // group, 5 server); any other number keeps the channel type the builder
                        // got from the shown group.
                        case 4:
                            UnityData.InviteTeam inviteTeam = new Gson().fromJson(jsonData, UnityData.InviteTeam.class);
                            final String inviteTeamContent = new Gson().toJson(inviteTeam);
                            final CustomEntity customEntity1 = new CustomEntity.Builder().content(inviteTeamContent).build();

                            switch (inviteTeam.getChannel()) {
                                case 1:
                                    builder.channel_type(ChatMsgProto.ChatMsg.ChannelType.CHANNEL_WORLD);
                                    break;
                                case 2:
                                    builder.channel_type(ChatMsgProto.ChatMsg.ChannelType.CHANNEL_GROUP);
                                    break;
                                // Channel 4 is refused: an error is logged and the handler returns
                                // without binding or posting anything.
                                case 4:
                                    builder.channel_type(ChatMsgProto.ChatMsg.ChannelType.CHANNEL_PRIVATE);
                                    AppLog.e(TAG,"不支持私聊消息");
                                    return;
                                case 5:
                                    builder.channel_type(ChatMsgProto.ChatMsg.ChannelType.CHANNEL_SERVER);
                                    break;
                            }
                            // bindMessageToGroup calls back later through the RxUtils schedulers,
                            // so the remaining fields are applied to the entity it returns rather
                            // than to builder.
                            poiModel.bindMessageToGroup(builder.build(), new ChatModle.OnChatMsgListener() {
                                @Override
                                public void onComplete(ChatMsgEntity chatMsgEntity) {
                                    // The channel id, time, custom content, content type and
                                    // sender are set after binding, so the receiver chosen by the
                                    // model is kept.
                                    chatMsgEntity.setChannelId(inviteTeam.getChannel());
                                    chatMsgEntity.setTime_stamp(System.currentTimeMillis());
                                    chatMsgEntity.setCustomEntity(customEntity1);
                                    chatMsgEntity.setContent_type(ChatMsgProto.ChatMsg.ContentType.CUSTOM);
                                    chatMsgEntity.setSender(localUserData.getPlayerId());
                                    chatMsgEntity.setPlayerInfoEntity(localUserData);
                                    final String json = new Gson().toJson(chatMsgEntity);
                                    unityEvenData.setJsonData(json);
                                    RxBus.getInstance().post("poi_custom_msg_UNITY_EVENT_TYPE", "poi_custom_msg_UNITY_EVENT_TAG", unityEvenData);
                                }

                                @Override
                                public void onError(int code, String msg) {

                                }
                            });
                            break;
                        case 13:
                            UnityData.CurrentChips currentChips = new Gson().fromJson(jsonData, UnityData.CurrentChips.class);
                            updateUnityMessage(currentChips);
                            break;
                        case 21:
                            UnityData.SyncTeamInfoG2S infoG2S = new Gson().fromJson(jsonData, UnityData.SyncTeamInfoG2S.class);
                            updateUnityMessage(infoG2S);
                            break;
                        case 11:
                            UnityData.TeamStatus teamStatus = new Gson().fromJson(jsonData, UnityData.TeamStatus.class);
                            updateUnityMessage(teamStatus);
                            break;
                    }
                }
            }
        }, RxUtils.commErrorConsumer()));
    }

    @Override
    public void setDataIndex(int i) {
        // The value is passed when an event is dispatched, so a new index affects only later
        // updates.
        this.dataIndex = i;
    }
}
