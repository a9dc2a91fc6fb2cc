package com.solvevex.chatmjlibrary.data;

import android.content.res.Resources;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evvevia.entity.ChatInitProto;
import com.evvevia.entity.ChatMsgProto;
import com.evvevia.entity.GroupProto;
import com.evvevia.entity.PlayerInfoProto;
import com.google.gson.Gson;
import com.talvilin.baseservice.ResponseCallback;
import com.talvilin.buddyservice.BuddyProvider;
import com.talvilin.buddyservice.RequestBuddyApiData;
import com.talvilin.buddyservice.ResultBuddyData;
import com.solvevex.baseLibrary.error.AppBaseError;
import com.solvevex.baseLibrary.language.LanguageManager;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.utils.ResourcesUtil;
import com.solvevex.baseLibrary.utils.StringUitls;
import com.solvevex.chatmjlibrary.R;
import com.solvevex.chatmjlibrary.data.database.ChatDataBase;
import com.solvevex.chatmjlibrary.data.database.ChatDataBaseManager;
import com.solvevex.chatmjlibrary.data.database.chat.ChatGroupDao;
import com.solvevex.chatmjlibrary.data.database.chat.ChatGroupInfoDao;
import com.solvevex.chatmjlibrary.data.database.chat.ChatMsgDao;
import com.solvevex.chatmjlibrary.data.database.chat.DataChatGroup;
import com.solvevex.chatmjlibrary.data.database.chat.DataChatMsg;
import com.solvevex.chatmjlibrary.data.database.chat.DataCustom;
import com.solvevex.chatmjlibrary.data.database.chat.DataGroupInfo;
import com.solvevex.chatmjlibrary.data.entity.ChatGroupEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatMsgEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatNewMessageEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatNoDisturbEntity;
import com.solvevex.chatmjlibrary.data.entity.VoiceEntity;
import com.solvevex.chatmjlibrary.unity.UnityData;
import com.solvevex.commonLibrary.config.AppSwitch;
import com.solvevex.commonLibrary.data.CommonDataManager;
import com.solvevex.commonLibrary.data.DataPlayerInfo;
import com.solvevex.commonLibrary.data.PlayerInfoEntity;
import com.solvevex.commonLibrary.data.group.GroupInfoEntity;
import com.solvevex.commonLibrary.file.FileFactory;
import com.solvevex.commonLibrary.init.InitSdk;
import com.solvevex.commonLibrary.unity.CommonUnityData;
import com.solvevex.commonLibrary.util.FileManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class DataManager {


    public static final int MAX_WEIGHT = 100;
    public static final int SYNC_MSG_HISTORY = 0;
    public static final int SYNC_MSG_OFFLINE = 1;

    public static final int GROUP_UPDATE = 0;
    public static final int GROUP_UPDATE_MEMBER = 1;


    public static int GROUP_OPERATE_IS_REMOVED = 2;
    public static int GROUP_OPERATE_IS_DISSOLVED = 3;

    public static final int PAGE_SIZE = 10;
    private static final String TAG = "DataManager";
    private volatile List<ChatGroupEntity> groupEntities;
    private PlayerInfoEntity LocalUserData;
    private long lastMsgTime;
    private ChatGroupEntity showGroup;
    private long CHAT_CD;

    private int localsize = 0;
    private List<ChatMsgEntity> loadFileMessage = new ArrayList<>();
    private List<ChatMsgEntity> showGroupMsgList = new ArrayList<>();

    private String buddyRemark;
    private ChatGroupEntity lastShowGroup;

    public static DataManager getInstance() {
        return DataManagerHolder.DATA_MANAGER;
    }

    private void deleteTmpSystemMsg(ChatMsgEntity chatMsgEntity) {
        ChatMsgProto.ChatMsg.ChannelType channelType = chatMsgEntity.getChannel_type();
        long receiver = chatMsgEntity.getReceiver();

        PlayerInfoEntity playerInfoEntity = getLocalUserData();
        List<DataChatGroup> linkedList = new ArrayList<>();
        if (channelType == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_WORLD) {
            linkedList = ChatDataBaseManager.getInstance().chatGroupDao().getGroupByChannelType(0, playerInfoEntity.getPlayerId());
        } else if (channelType == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_SERVER) {
            linkedList = ChatDataBaseManager.getInstance().chatGroupDao().getGroupByChannelType(3, playerInfoEntity.getPlayerId());
        } else if (channelType == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_GROUP) {
            linkedList = ChatDataBaseManager.getInstance().chatGroupDao().getGroupByGroupId(receiver, playerInfoEntity.getPlayerId());
        } else if (channelType == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_PRIVATE) {
            linkedList = ChatDataBaseManager.getInstance().chatGroupDao().getGroupByPlayerId(receiver, playerInfoEntity.getPlayerId());
        }
        if (linkedList != null && linkedList.size() > 0) {
            DataChatGroup dataChatGroup = linkedList.get(0);
            List<DataChatMsg> messageFromChatGroupIdAll = ChatDataBaseManager.getInstance().chatMsgDao().getMessageFromChatGroupIdAll(dataChatGroup.idChatGroup);
            for (int i = messageFromChatGroupIdAll.size() - 1; i >= 0; i--) {
                if (messageFromChatGroupIdAll.get(i).systemMsgType == 1) {
                    ChatDataBaseManager.getInstance().chatMsgDao().delete(messageFromChatGroupIdAll.get(i));
                }
            }
        }
    }


    private void initChatNoDisturb(ChatInitProto.ChatInitRes chatInitRes) {

        List<Integer> channelList = chatInitRes.getChannelListList();
        List<Long> groupList = chatInitRes.getGroupListList();
        List<Long> playerList = chatInitRes.getPlayerListList();

        if ((channelList == null || channelList.size() == 0) &&
                (groupList == null || groupList.size() == 0) &&
                (playerList == null || playerList.size() == 0)) {
            return;
        }

        ChatGroupDao chatGroupDao = ChatDataBaseManager.getInstance().chatGroupDao();
        for (int i = 0; i < getGroupEntities().size(); i++) {
            ChatGroupEntity chatGroupEntity = getGroupEntities().get(i);
            int channelType = chatGroupEntity.getChannelType().getNumber();
            chatGroupEntity.setNotDisturb(false);
            DataChatGroup groupByChatGroupId = chatGroupDao.getGroupByChatGroupId(chatGroupEntity.getChatGroupId());
            groupByChatGroupId.isNoDisturb = false;


            if (channelType == 0 && channelList != null) {
                for (Integer integer : channelList) {
                    if (integer == 0) {
                        chatGroupEntity.setNotDisturb(true);
                        groupByChatGroupId.isNoDisturb = true;
                        break;
                    }
                }
            } else if (channelType == 3 && channelList != null) {
                for (Integer integer : channelList) {
                    if (integer == 3) {
                        chatGroupEntity.setNotDisturb(true);
                        groupByChatGroupId.isNoDisturb = true;
                        break;
                    }
                }
            } else if (channelType == 1 && groupList != null) {
                for (Long aLong : groupList) {
                    GroupInfoEntity groupInfoEntity = chatGroupEntity.getGroupInfoEntity();
                    if (aLong == groupInfoEntity.getGroupId()) {
                        chatGroupEntity.setNotDisturb(true);
                        groupByChatGroupId.isNoDisturb = true;
                        break;
                    }

                }
            } else if (channelType == 2 && playerList != null) {

                for (Long aLong : playerList) {
                    if (aLong.equals(chatGroupEntity.getPlayerInfoEntity().getPlayerId())) {
                        chatGroupEntity.setNotDisturb(true);
                        groupByChatGroupId.isNoDisturb = true;
                        break;
                    }

                }
            }
            chatGroupDao.update(groupByChatGroupId);
        }

    }

    private void saveLastChatSdkData() {

        ChatGroupEntity showGroup = getShowGroup();
        if (showGroup == null) {
            return;
        }
        lastShowGroup = showGroup;
    }

    private void setGroupEntityAts(ChatGroupEntity chatGroupEntity) {
        List<DataChatMsg> unreadMessageList;
        if (chatGroupEntity.getChannelType() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_WORLD) {
            unreadMessageList = ChatDataBaseManager.getInstance().chatMsgDao().getUnreadMessageFromChannelType(0);
        } else if (chatGroupEntity.getChannelType() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_SERVER) {
            unreadMessageList = ChatDataBaseManager.getInstance().chatMsgDao().getUnreadMessageFromChannelType(3);
        } else {
            long chatGroupId = chatGroupEntity.getChatGroupId();
            unreadMessageList = ChatDataBaseManager.getInstance().chatMsgDao().getUnreadMessageFromChatGroupId(chatGroupId);
        }
        AppLog.e(TAG, "-----updataGroupMsg----111-------->", unreadMessageList.toString());

        if (unreadMessageList.size() > 0) {

            for (int i = 0; i < unreadMessageList.size(); i++) {
                DataChatMsg dataChatMsg = unreadMessageList.get(i);
                AppLog.e(TAG, "-----updataGroupMsg----222-------->", dataChatMsg.toString());

                if (dataChatMsg.ats == null) {
                    continue;
                }
                List<Long> ats = dataChatMsg.ats;
                boolean isShowGroup = isShowGroup(chatGroupEntity);
                AppLog.e(TAG, "-----updataGroupMsg----3333-------->", isShowGroup);
                AppLog.e(TAG, "-----updataGroupMsg----3333-------->", ats.toString());

                if (isShowGroup) {
                    continue;
                }
                PlayerInfoEntity localUserData = getLocalUserData();
                boolean isAt = false;
                for (Long at : ats) {
                    if (at.equals(localUserData.getPlayerId())) {
                        if (StringUitls.isAtString(dataChatMsg.text)) {
                            isAt = true;
                            break;
                        }
                    }
                }
                AppLog.e(TAG, "-----updataGroupMsg----4444-------->", isAt);
                chatGroupEntity.setAt(isAt);
                if (isAt) {
                    long msgID = dataChatMsg.msgID;
                    chatGroupEntity.setAtMsgId(msgID);
                    break;
                }

            }
        }

    }


    private List<ChatMsgProto.ChatMsg> sortChatMsg(List<ChatMsgProto.ChatMsg> list) {
        List<ChatMsgProto.ChatMsg> old = new ArrayList<>(list);
        Collections.sort(old, new Comparator<ChatMsgProto.ChatMsg>() {
            @Override
            public int compare(ChatMsgProto.ChatMsg o1, ChatMsgProto.ChatMsg o2) {
                if (o1.getTimeStamp() > o2.getTimeStamp()) {
                    return 1;
                } else {
                    return -1;
                }
            }
        });
        return old;
    }

    private void synLastChatSdkData() {

        ChatGroupEntity oldShowGroup = lastShowGroup;
        if (oldShowGroup== null) {
            return;
        }
        ChatGroupEntity group = findGroup(oldShowGroup);
        if (group != null) {
            setShowGroup(group);
            lastShowGroup = null;
        }
    }

    private synchronized void updataGroupMsg(DataChatMsg dataChatMsg) {

        List<ChatGroupEntity> groupEntities = getGroupEntities();
        if (groupEntities != null) {
            for (ChatGroupEntity chatGroupEntity : groupEntities) {
                setGroupEntityAts(chatGroupEntity);
                if (chatGroupEntity.getChatGroupId() == dataChatMsg.chatGroupId) {
                    if (dataChatMsg.contentType == 9 && dataChatMsg.systemMsgType == 1) {
                        //临时系统消息不更新最新消息
                    } else {
                        chatGroupEntity.setNewMessage(dataChatMsgToString(dataChatMsg));
                        chatGroupEntity.setNewMsgType(dataChatMsg.contentType);
                        chatGroupEntity.setTime(dataChatMsg.timeStamp);
                    }
                }

                ChatGroupEntity showGroup = getShowGroup();
                long chatGroupId = showGroup.getChatGroupId();
                long idChatGroup = chatGroupEntity.getChatGroupId();
                if (chatGroupId != idChatGroup) {
                    DataChatGroup chatGroup = ChatDataBaseManager.getInstance().chatGroupDao().getGroupByChatGroupId(chatGroupEntity.getChatGroupId());
                    if (chatGroup != null) {
                        int unread = chatGroup.unread;
                        chatGroupEntity.setUnread(unread);
                    }


                }
            }
        }
        this.groupEntities = groupEntities;
        AppLog.e(TAG, "-----updataGroupMsg----555-------->", getGroupEntities().toString());

    }


    //添加好友
    public void addBuddy(long id) {
        PlayerInfoEntity localUserData = getLocalUserData();

        if (id > 0 && localUserData != null && id != localUserData.getPlayerId()) {
            BuddyProvider buddyProvider =
                    (BuddyProvider) ARouter.getInstance().build("/talvilinPrefix/Buddy/Service").navigation();
            RequestBuddyApiData requestBuddyApiData = new RequestBuddyApiData();
            requestBuddyApiData.setPlayerId(id);
            buddyProvider.addBuddy(requestBuddyApiData, new ResponseCallback<ResultBuddyData>() {
                @Override
                public void onSuccess(ResultBuddyData resultBuddyData) {

                }

                @Override
                public void onFailed(AppBaseError error) {

                }
            });
        }
    }

    public synchronized void addGroup(ChatGroupEntity chatGroupEntity) {

        List<ChatGroupEntity> groupEntities = getGroupEntities();
        groupEntities.add(chatGroupEntity);
    }


    public synchronized List<ChatMsgEntity> addShowGroupMsg(List<ChatMsgEntity> list, boolean top) {

        List<ChatMsgEntity> showGroupMsg = new ArrayList<>();
        if (showGroupMsgList != null && showGroupMsgList.size() > 0) {

            Map<Long, Long> groupMap = new HashMap<>();
            for (ChatMsgEntity chatMsgEntity : showGroupMsgList) {
                long id = chatMsgEntity.getMsgId();
                groupMap.put(id, id);
            }
            Map<Integer, Long> systemMap = new HashMap<>();
            for (int i = 0; i < showGroupMsgList.size(); i++) {
                ChatMsgEntity showGroupChatMsgEntity = showGroupMsgList.get(i);
                ChatMsgProto.ChatMsg.ContentType contentType = showGroupChatMsgEntity.getContent_type();
                if (contentType == ChatMsgProto.ChatMsg.ContentType.SYSTEM_PUSH) {
                    systemMap.put(i, showGroupChatMsgEntity.getTime_stamp());
                }

            }

            for (ChatMsgEntity chatMsgEntity : list) {

                ChatMsgProto.ChatMsg.ContentType contentType = chatMsgEntity.getContent_type();
                if (contentType == ChatMsgProto.ChatMsg.ContentType.SYSTEM_PUSH) {
                    if (systemMap.containsValue(chatMsgEntity.getTime_stamp())) {

                    } else {
                        showGroupMsg.add(chatMsgEntity);
                    }
                } else {
                    long id = chatMsgEntity.getMsgId();
                    if (groupMap.containsKey(id)) {

                    } else {
                        showGroupMsg.add(chatMsgEntity);
                    }
                }
            }

        } else {
            showGroupMsg.addAll(list);
        }
        if (showGroupMsg.size() > 0) {

            if (top) {
                showGroupMsgList.addAll(0, showGroupMsg);
            } else {
                showGroupMsgList.addAll(showGroupMsg);
            }

        }
        return showGroupMsg;
    }


    public synchronized boolean cancelTopChatGroupMsg(ChatGroupEntity chatGroupEntity) {

        if (!chatGroupEntity.isTop()) {
            return false;
        }
        DataManager dataManager = getInstance();
        ChatGroupEntity groupEntity = dataManager.findGroup(chatGroupEntity);

        if (groupEntity == null) {
            return false;
        }

        PlayerInfoEntity localUserData = getLocalUserData();

        ChatDataBaseManager chatDataBaseManager = ChatDataBaseManager.getInstance();
        DataChatGroup chatGroup = chatDataBaseManager.chatGroupDao().getGroupByChatGroupId(groupEntity.getChatGroupId());
        if (chatGroup == null) {
            return false;
        }
        chatGroup.groupWeights = 0;
        chatGroup.isTop = false;
        chatDataBaseManager.chatGroupDao().update(chatGroup);

        groupEntity.setTop(false);
        groupEntity.setGroupWeights(0);
        sortGroupEntities();

        return true;
    }

    public void chatNoDisturb(ChatNoDisturbEntity chatNoDisturbEntity) {
        int chatType = chatNoDisturbEntity.getChatType();
        long chatId = chatNoDisturbEntity.getChatId();
        boolean isNoDisturb = chatNoDisturbEntity.getReqType() == 0;

        long chatGroupId = -1;
        for (int i = 0; i < getGroupEntities().size(); i++) {
            ChatGroupEntity chatGroupEntity = getGroupEntities().get(i);
            int channelType = chatGroupEntity.getChannelType().getNumber();
            if (channelType != chatType) {
                continue;
            }
            if (chatType == 0 || chatType == 3) {
                chatGroupEntity.setNotDisturb(isNoDisturb);
                chatGroupId = chatGroupEntity.getChatGroupId();
                break;
            } else if (chatType == 1) {
                GroupInfoEntity groupInfoEntity = chatGroupEntity.getGroupInfoEntity();
                if (groupInfoEntity.getGroupId() == chatId) {
                    chatGroupEntity.setNotDisturb(isNoDisturb);
                    chatGroupId = chatGroupEntity.getChatGroupId();
                    break;
                }
            } else if (chatType == 2) {
                if (chatGroupEntity.getPlayerInfoEntity().getPlayerId() == chatId) {
                    chatGroupEntity.setNotDisturb(isNoDisturb);
                    chatGroupId = chatGroupEntity.getChatGroupId();
                    break;
                }
            }

        }

        if (chatGroupId == -1) {
            return;
        }
        ChatGroupDao chatGroupDao = ChatDataBaseManager.getInstance().chatGroupDao();
        DataChatGroup groupByChatGroupId = chatGroupDao.getGroupByChatGroupId(chatGroupId);
        groupByChatGroupId.isNoDisturb = isNoDisturb;
        chatGroupDao.update(groupByChatGroupId);

    }

    public void clearCache() {
        ChatDataBaseManager chatDataBaseManager = ChatDataBaseManager.getInstance();
        ChatMsgDao chatMsgDao = chatDataBaseManager.chatMsgDao();
        List<DataChatMsg> allMessage = chatMsgDao.getAllMessage();

        int size = allMessage.size();
        for (int i = 0; i < size; i++) {
            DataChatMsg dataChatMsg = allMessage.get(i);
            if (dataChatMsg.contentType == 4) {
                allMessage.get(i).dataVoice.isLocal = false;
                chatMsgDao.update(allMessage.get(i));
            }
        }


    }

    public synchronized void completionChatMsgEntity(ChatMsgEntity chatMsgEntity, long targetId) {
        ChatDataBaseManager chatDataBaseManager = ChatDataBaseManager.getInstance();
        DataPlayerInfo dataPlayerInfo = chatDataBaseManager.chatPlayerInfoDao().getChatPlayerInfo(targetId);
        if (dataPlayerInfo != null) {
            PlayerInfoEntity playerInfoEntity = new PlayerInfoEntity.Builder()
                    .headFrameUrl(dataPlayerInfo.headFrameUrl)
                    .headUrl(dataPlayerInfo.headUrl)
                    .headFrameId(dataPlayerInfo.headFrameId)
                    .headId(dataPlayerInfo.headId)
                    .level(dataPlayerInfo.level)
                    .name(dataPlayerInfo.name)
                    .nameExtra(dataPlayerInfo.nameExtra)
                    .playerId(dataPlayerInfo.playerId)
                    .build();
            playerInfoEntity.setBlack(getInstance().isBlackList(dataPlayerInfo.playerId));
            chatMsgEntity.setPlayerInfoEntity(playerInfoEntity);
        }

    }

    public synchronized String dataChatMsgToString(DataChatMsg dataChatMsg) {

        int contentType = dataChatMsg.contentType;
        ChatNewMessageEntity chatNewMessageEntity;
        ChatNewMessageEntity.Builder builder = new ChatNewMessageEntity.Builder();
        switch (contentType) {
            case 0://文本
            case 1:
            case 9:
                builder.withContent(dataChatMsg.text);
                break;
            case 2://表情
                builder.withResId(Integer.parseInt(AppStringConstants.APP_MESSAGE_BIAOQING_NAME));
                break;
            case 3://图片
                builder.withResId(Integer.parseInt(AppStringConstants.APP_MESSAGE_PICTURE_NAME));
                break;
            case 4://语音
                builder.withResId(Integer.parseInt(AppStringConstants.APP_MESSAGE_VOICE_NAME));
                break;
            case 5://@
                builder.withResId(Integer.parseInt(AppStringConstants.APP_MESSAGE_AT_NAME));
                break;
            case 6://Gif
                builder.withResId(Integer.parseInt(AppStringConstants.APP_MESSAGE_GIF_NAME));
                break;
            case 7://自定义
                DataCustom dataCustom = dataChatMsg.dataCustom;
                CommonUnityData.BaseUnityData baseUnityData = new Gson().fromJson(dataCustom.customContent, CommonUnityData.BaseUnityData.class);

                if (baseUnityData.getType() == UnityData.DataType.InviteTeam.getTypeCode()) {
                    builder.withResId(Integer.parseInt(AppStringConstants.APP_MESSAGE_CUSTOM_NAME_INVITE_TEAM));
                } else if (baseUnityData.getType() == UnityData.DataType.ShareProp.getTypeCode()) {
                    builder.withResId(Integer.parseInt(AppStringConstants.APP_MESSAGE_CUSTOM_NAME_SHARE_PROP));
                } else if (baseUnityData.getType() == UnityData.DataType.PrayMssage.getTypeCode()) {
                    builder.withResId(Integer.parseInt(AppStringConstants.APP_MESSAGE_CUSTOM_NAME_PRAY_MESSAGE));
                } else {
                    builder.withResId(Integer.parseInt(AppStringConstants.APP_MESSAGE_CUSTOM_NAME));
                }
                break;
            case 8://混合消息
                builder.withResId(Integer.parseInt(AppStringConstants.APP_MESSAGE_BIAOQING_NAME));
                builder.withContent(dataChatMsg.dataMixed.mixedContent);
                break;
        }
        chatNewMessageEntity = builder.build();
        String s = new Gson().toJson(chatNewMessageEntity);

        return s;
    }

    public synchronized void delChatGroupMsg(long id) {


        ChatDataBaseManager chatDataBaseManager = ChatDataBaseManager.getInstance();
        DataChatGroup dataChatGroup =
                chatDataBaseManager.chatGroupDao().getGroupByChatGroupId(id);

        if (dataChatGroup != null) {
            List<DataChatMsg> messageFromChatGroupIdAll =
                    chatDataBaseManager.chatMsgDao().getMessageFromChatGroupIdAll(id);
            for (DataChatMsg dataChatMsg : messageFromChatGroupIdAll) {
                chatDataBaseManager.chatMsgDao().delete(dataChatMsg);

            }
        } else {
            AppLog.e(TAG, "删除聊天组消息失败，没有找到聊天组id：" + id);
        }
    }

    //删除好友
    public void deleteBuddy(long id) {
        PlayerInfoEntity localUserData = getLocalUserData();

        if (id > 0 && localUserData != null && id != localUserData.getPlayerId()) {
            BuddyProvider buddyProvider =
                    (BuddyProvider) ARouter.getInstance().build("/talvilinPrefix/Buddy/Service").navigation();
            RequestBuddyApiData requestBuddyApiData = new RequestBuddyApiData();
            requestBuddyApiData.setPlayerId(id);
            buddyProvider.deleteBuddy(requestBuddyApiData, new ResponseCallback<ResultBuddyData>() {
                @Override
                public void onSuccess(ResultBuddyData resultBuddyData) {

                }

                @Override
                public void onFailed(AppBaseError error) {

                }
            });
        }


    }

    public synchronized void deleteChatGroup(long id) {
        ChatDataBaseManager chatDataBaseManager = ChatDataBaseManager.getInstance();
        DataChatGroup dataChatGroup =
                chatDataBaseManager.chatGroupDao().getGroupByChatGroupId(id);

        if (dataChatGroup != null) {
            AppLog.i(TAG, "-----deleteChatGroup-->");
            delChatGroupMsg(dataChatGroup.idChatGroup);
            chatDataBaseManager.chatGroupDao().delete(dataChatGroup);
        }
    }

    public synchronized void deleteChatGroupByGroupId(long groupId) {
        ChatDataBaseManager chatDataBaseManager = ChatDataBaseManager.getInstance();

        PlayerInfoEntity playerInfoEntity = getLocalUserData();

        List<DataChatGroup> linkedList =
                chatDataBaseManager.chatGroupDao().getGroupByGroupId(groupId, playerInfoEntity.getPlayerId());
        if (linkedList != null && linkedList.size() > 0) {
            DataChatGroup dataChatGroup = linkedList.get(0);
            delChatGroupMsg(dataChatGroup.idChatGroup);
            chatDataBaseManager.chatGroupDao().delete(dataChatGroup);
        }


    }

    public synchronized void deleteDataGroupInfo(long id) {
        ChatDataBaseManager chatDataBaseManager = ChatDataBaseManager.getInstance();

        DataGroupInfo dataGroupInfo = chatDataBaseManager.chatGroupInfoDao().getChatGroupInfo(id);
        if (dataGroupInfo != null) {
            chatDataBaseManager.chatGroupInfoDao().delete(dataGroupInfo);
        }

    }

    public void deleteTransText() {

        ChatDataBaseManager chatDataBaseManager = ChatDataBaseManager.getInstance();
        chatDataBaseManager.chatMsgDao().deleteTransText();
    }


    public synchronized FileManager.FileSourceData doloadVoice(ChatMsgEntity chatMsgEntity) {

        if (chatMsgEntity.getContent_type() != ChatMsgProto.ChatMsg.ContentType.VOICE) {
            return null;
        }

        VoiceEntity voiceEntity = chatMsgEntity.getVoiceEntity();
        if (voiceEntity.isLocal()) {
            return null;
        }
        String remote_url = voiceEntity.getRemote_url();


        FileManager.FileSourceData newFileName = null;
        try {
            newFileName = FileFactory.getFileHelp().downloadManagerSynchronize(remote_url);

        } catch (Throwable e) {
            e.printStackTrace();
        }
        return newFileName;

    }


    public synchronized boolean existGroup(DataChatGroup dataChatGroup) {
        if (dataChatGroup == null) {
            return true;
        }
        long playerId = dataChatGroup.playerId <= 0 ? -1 : dataChatGroup.playerId;
        long groupId = dataChatGroup.groupId <= 0 ? -1 : dataChatGroup.groupId;
        PlayerInfoEntity playerInfoEntity = getLocalUserData();
        List<DataChatGroup> linkedList;
        if (dataChatGroup.channelType == 0) {
            linkedList = ChatDataBaseManager.getInstance().chatGroupDao().getGroupByChannelType(0, playerInfoEntity.getPlayerId());
        } else if (dataChatGroup.channelType == 3) {
            linkedList = ChatDataBaseManager.getInstance().chatGroupDao().getGroupByChannelType(3, playerInfoEntity.getPlayerId());
        } else {
            linkedList = ChatDataBaseManager.getInstance().chatGroupDao().getGroupByGroupIdOrPlayerId(groupId, playerId, playerInfoEntity.getPlayerId());
        }
        return linkedList.size() > 0;
    }


    public synchronized ChatGroupEntity findGroup(ChatGroupEntity chatGroupEntity) {

        ChatMsgProto.ChatMsg.ChannelType channelType = chatGroupEntity.getChannelType();
        int channelId = chatGroupEntity.getChannelId();
        ChatGroupEntity resultChatGroupEntity = null;
        List<ChatGroupEntity> groupEntities = getGroupEntities();
        if (groupEntities == null || groupEntities.size() == 0) {
            return null;
        }

        for (ChatGroupEntity entity : getGroupEntities()) {

            if (channelType == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_WORLD
                    && channelId == entity.getChannelId()) {
                if (entity.getChannelType() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_WORLD) {
                    resultChatGroupEntity = entity;
                    break;
                }
            } else if (channelType == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_SERVER &&
                    channelId == entity.getChannelId()) {
                if (entity.getChannelType() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_SERVER) {
                    resultChatGroupEntity = entity;
                    break;
                }

            } else if (channelType == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_GROUP
                    && channelId == entity.getChannelId()) {
                GroupInfoEntity chatGroupEntityGroupInfoEntity = chatGroupEntity.getGroupInfoEntity();
                if (chatGroupEntityGroupInfoEntity != null) {
                    if (entity.getChannelType() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_GROUP) {
                        GroupInfoEntity entityGroupInfoEntity = entity.getGroupInfoEntity();
                        if (entityGroupInfoEntity != null) {
                            if (entityGroupInfoEntity.getGroupId() == chatGroupEntityGroupInfoEntity.getGroupId()) {
                                resultChatGroupEntity = entity;
                                break;
                            }

                        }

                    }
                }
            } else if (channelType == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_PRIVATE
                    && channelId == entity.getChannelId()) {
                PlayerInfoEntity tPlayerInfoEntity = chatGroupEntity.getPlayerInfoEntity();
                PlayerInfoEntity aPlayerInfoEntity = entity.getPlayerInfoEntity();

                if (tPlayerInfoEntity != null) {
                    if (entity.getChannelType() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_PRIVATE) {
                        if (aPlayerInfoEntity != null && tPlayerInfoEntity.getPlayerId().equals(aPlayerInfoEntity.getPlayerId())) {
                            resultChatGroupEntity = entity;
                            break;
                        }
                    }
                }
            }
        }

        return resultChatGroupEntity;
    }

    //查找好友
    public void findPlayer(long id) {
        PlayerInfoEntity localUserData = getLocalUserData();

        if (id > 0 && localUserData != null && id != localUserData.getPlayerId()) {
            BuddyProvider buddyProvider =
                    (BuddyProvider) ARouter.getInstance().build("/talvilinPrefix/Buddy/Service").navigation();
            RequestBuddyApiData requestBuddyApiData = new RequestBuddyApiData();
            requestBuddyApiData.setPlayerId(id);
            buddyProvider.findBuddy(requestBuddyApiData, new ResponseCallback<ResultBuddyData>() {
                @Override
                public void onSuccess(ResultBuddyData resultBuddyData) {

                }

                @Override
                public void onFailed(AppBaseError error) {

                }
            });
        }

    }

    public String getBuddyRemark(long targetId) {
        PlayerInfoEntity localUserData = getLocalUserData();

        if (targetId > 0 && localUserData != null && targetId != localUserData.getPlayerId()) {
            BuddyProvider buddyProvider =
                    (BuddyProvider) ARouter.getInstance().build("/talvilinPrefix/Buddy/Service").navigation();
            RequestBuddyApiData requestBuddyApiData = new RequestBuddyApiData();
            requestBuddyApiData.setPlayerId(targetId);
            buddyProvider.getBuddyRemark(requestBuddyApiData, new ResponseCallback<ResultBuddyData>() {
                @Override
                public void onSuccess(ResultBuddyData resultBuddyData) {
                    String remark = (String) resultBuddyData.toData();
                    buddyRemark = remark;
                }

                @Override
                public void onFailed(AppBaseError error) {

                }
            });
            return buddyRemark;
        }

        return null;
    }

    public long getCHAT_CD() {
        return CHAT_CD;
    }

    public synchronized List<ChatGroupEntity> getGroupEntities() {
        return groupEntities;
    }

    public synchronized List<ChatGroupEntity> getGroupEntitiesSelectShow() {
        for (int i = 0; i < getGroupEntities().size(); i++) {
            ChatGroupEntity chatGroupEntity1 = getGroupEntities().get(i);
            if (chatGroupEntity1 == showGroup) {
                chatGroupEntity1.setSelect(true);
            }
        }
        return groupEntities;
    }

    public synchronized List<DataChatMsg> getGroupMessageListData(DataChatGroup
                                                                          chatGroupEntity, int index) {
        return getGroupMessageListData(chatGroupEntity, index, PAGE_SIZE);
    }

    public synchronized List<DataChatMsg> getGroupMessageListData(DataChatGroup chatGroupEntity, int index, int size) {
        List<DataChatMsg> messageFomeChatGroupId = null;
        if (chatGroupEntity.channelType == 2 ||
                chatGroupEntity.channelType == 1) {
            messageFomeChatGroupId = ChatDataBaseManager.getInstance().chatMsgDao().getMessageFomeChatGroupIdPage(chatGroupEntity.idChatGroup, index, size);
        } else if (chatGroupEntity.channelType == 0) {
            messageFomeChatGroupId = ChatDataBaseManager.getInstance().chatMsgDao().getMessageFromChannelTypePage(0, index, size);
        } else if (chatGroupEntity.channelType == 3) {
            messageFomeChatGroupId = ChatDataBaseManager.getInstance().chatMsgDao().getMessageFromChannelTypeAddServiceIdPage(3, InitSdk.getGameServiceId(), index, size);
        }
        return messageFomeChatGroupId;
    }

    public long getLastMsgTime() {
        return lastMsgTime;
    }


    public synchronized ChatGroupEntity getLocalChatGroupEntity() {
        ChatGroupEntity resultGroupEntity = null;
        List<ChatGroupEntity> groupEntities = getGroupEntities();
        if (groupEntities != null) {
            for (ChatGroupEntity entity : groupEntities) {
                if (entity.getChannelType() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_SERVER) {
                    if (entity.getChannelId() == 5) {
                        resultGroupEntity = entity;
                        break;
                    }
                }
            }
        }
        return resultGroupEntity;
    }

    public synchronized PlayerInfoEntity getLocalUserData() {
        return CommonDataManager.getInstance().getLocalUserData();
    }



    public List<DataChatMsg> getMsgIdToNowMssageData(Long msgId) {
        if (msgId ==  null) {
            return null;
        }
        DataChatMsg messageFromMsgId = ChatDataBaseManager.getInstance().chatMsgDao().getMessageFromMsgId(msgId);
        if (messageFromMsgId == null) {
            return null;
        }
        List<DataChatMsg>  mesageList =  ChatDataBaseManager.getInstance().chatMsgDao().getMessageFromChatGroupIdInTime(messageFromMsgId.chatGroupId,messageFromMsgId.timeStamp);

        for (int i =0;i<10;i++) {
            mesageList.remove(0);
        }

        return mesageList;
    }


    public synchronized ChatGroupEntity getShowGroup() {
        return showGroup;
    }

    public List<ChatMsgEntity> getShowGroupMsgList() {

        return showGroupMsgList;
    }


    public synchronized ChatGroupEntity getWordChatGroupEntity() {
        ChatGroupEntity resultGroupEntity = null;
        List<ChatGroupEntity> groupEntities = getGroupEntities();
        if (groupEntities != null) {
            for (ChatGroupEntity entity : groupEntities) {
                if (entity.getChannelType() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_WORLD) {
                    if (entity.getChannelId() == 1) {
                        resultGroupEntity = entity;
                        break;
                    }
                }
            }


        }
        return resultGroupEntity;
    }

    public synchronized void initChatGroupData(ChatInitProto.ChatInitRes chatInitRes) {

        int channelId = chatInitRes.getRoomId();

        PlayerInfoEntity playerInfoEntity = getLocalUserData();
        ChatDataBaseManager chatDataBaseManager = ChatDataBaseManager.getInstance();
        ChatGroupDao chatGroupDao = chatDataBaseManager.chatGroupDao();

        List<DataChatGroup> allSortWeights = chatGroupDao.getAllSortWeights(playerInfoEntity.getPlayerId());

        List<ChatGroupEntity> list = new ArrayList<>();

        AppLog.i(TAG, "---initGroupData--->", Arrays.toString(allSortWeights.toArray()));

        if (allSortWeights.size() <= 0) {
            localsize = 0;
            int world_icon = ResourcesUtil.getMipmapId("world_icon");
            int local_icon = ResourcesUtil.getMipmapId("local_icon");

            //首次进入
            ChatGroupEntity worldChatGroup = new ChatGroupEntity.Builder()
                    .time(System.currentTimeMillis())
                    .newMessage("")
                    .name(AppStringConstants.APP_WORD_GROUP_NAME)
                    .iconPath(ResourcesUtil.getResourcesUri(world_icon))
                    .iconID(0)
                    .iconFrameID(0)
                    .isSelect(true)
                    .roomId(channelId)
                    .createUserId(playerInfoEntity.getPlayerId())
                    .channelId(1)
                    .channelType(ChatMsgProto.ChatMsg.ChannelType.CHANNEL_WORLD)
                    .groupWeights(100)
                    .serviceId(InitSdk.getGameServiceId())
                    .build();
            DataChatGroup dataWorldChatGroup = DataChatGroup.chatGroupEntityToChatGroupEntity(worldChatGroup);
            dataWorldChatGroup.formPlayerId = playerInfoEntity.getPlayerId();
            long[] insert = chatGroupDao.insert(dataWorldChatGroup);

            if (insert != null) {
                worldChatGroup.setChatGroupId(insert[0]);
            } else {
                AppLog.i(TAG, "群组插入失败");
            }

            //本地

            ChatGroupEntity localChatGroup = new ChatGroupEntity.Builder()
                    .time(System.currentTimeMillis())
                    .newMessage("")
                    .name(AppStringConstants.APP_LOCAL_GROUP_NAME)
                    .iconPath(ResourcesUtil.getResourcesUri(local_icon))
                    .iconID(0)
                    .iconFrameID(0)
                    .isSelect(false)
                    .createUserId(playerInfoEntity.getPlayerId())
                    .channelId(5)
                    .groupWeights(99)
                    .channelType(ChatMsgProto.ChatMsg.ChannelType.CHANNEL_SERVER)
                    .serviceId(InitSdk.getGameServiceId())
                    .build();
            DataChatGroup dataLocalChatGroup = DataChatGroup.chatGroupEntityToChatGroupEntity(localChatGroup);
            dataLocalChatGroup.formPlayerId = playerInfoEntity.getPlayerId();
            long[] insert1 = chatGroupDao.insert(dataLocalChatGroup);
            if (insert1 != null) {
                localChatGroup.setChatGroupId(insert1[0]);
            } else {
                AppLog.i(TAG, "群组插入失败");
            }
            AppLog.e(TAG, "----------local---------->", localChatGroup.toString());

            list.add(localChatGroup);
            localsize++;

            if (AppSwitch.getInstance().isSwitch(16)) {
                list.add(worldChatGroup);
                setShowGroup(worldChatGroup);
                localsize++;
            } else {
                setShowGroup(localChatGroup);
            }

        } else {
            localsize = 0;
            List<DataChatGroup> dataWorldChatGroupList = ChatDataBaseManager.getInstance().chatGroupDao().getGroupByChannelType(0, playerInfoEntity.getPlayerId());
            if (dataWorldChatGroupList.size() > 0) {

                ChatGroupEntity worldChatGroup = DataChatGroup.dataChatGroupToChatGroupEntity(dataWorldChatGroupList.get(0));
                worldChatGroup.setName(AppStringConstants.APP_WORD_GROUP_NAME + String.format(LanguageManager.getInstance().getCurrentLocaleRes().getString(R.string.layout_show_channel_id), channelId));
                worldChatGroup.setRoomId(channelId);
                worldChatGroup.setSelect(true);

                List<DataChatMsg> messageFromChannelType = ChatDataBaseManager.getInstance().chatMsgDao().getMessageFromChannelTypePage(0, 0, 2);
                if (messageFromChannelType.size() > 0) {
                    DataChatMsg dataChatMsg = messageFromChannelType.get(0);
                    if (dataChatMsg.contentType == 9 && dataChatMsg.systemMsgType == 1) {
                        DataChatMsg dataChatMsg1 = messageFromChannelType.size() > 1 ? messageFromChannelType.get(1) : null;
                        if (dataChatMsg1 != null) {
                            String msg = dataChatMsgToString(dataChatMsg1);
                            worldChatGroup.setTime(dataChatMsg1.timeStamp);
                            worldChatGroup.setNewMessage(msg);
                            worldChatGroup.setNewMsgType(dataChatMsg1.contentType);
                        }
                    } else {
                        String msg = dataChatMsgToString(dataChatMsg);
                        worldChatGroup.setTime(dataChatMsg.timeStamp);
                        worldChatGroup.setNewMessage(msg);
                        worldChatGroup.setNewMsgType(dataChatMsg.contentType);
                    }

                } else {
                    worldChatGroup.setNewMessage("");
                }


                if (AppSwitch.getInstance().isSwitch(16)) {
                    setShowGroup(worldChatGroup);
                    list.add(worldChatGroup);
                    localsize++;
                }
            }

            List<DataChatGroup> dataChatLocalGroupList = ChatDataBaseManager.getInstance().chatGroupDao().getGroupByChannelType(3, playerInfoEntity.getPlayerId());

            if (dataChatLocalGroupList.size() > 0) {
                ChatGroupEntity chatGroupEntity = DataChatGroup.dataChatGroupToChatGroupEntity(dataChatLocalGroupList.get(0));
                chatGroupEntity.setName(AppStringConstants.APP_LOCAL_GROUP_NAME);


                List<DataChatMsg> messageFromChannelType = ChatDataBaseManager.getInstance().chatMsgDao().getMessageFromChannelTypeAddServiceIdPage(3, InitSdk.getGameServiceId(), 0, 2);

                if (messageFromChannelType.size() > 0) {
                    DataChatMsg dataChatMsg = messageFromChannelType.get(0);

                    if (dataChatMsg.contentType == 9 && dataChatMsg.systemMsgType == 1) {
                        DataChatMsg dataChatMsg1 = messageFromChannelType.size() > 1 ? messageFromChannelType.get(1) : null;
                        if (dataChatMsg1 != null) {
                            String msg = dataChatMsgToString(dataChatMsg1);
                            chatGroupEntity.setTime(dataChatMsg1.timeStamp);
                            chatGroupEntity.setNewMessage(msg);
                            chatGroupEntity.setNewMsgType(dataChatMsg1.contentType);
                        }
                    } else {
                        String msg = dataChatMsgToString(dataChatMsg);
                        chatGroupEntity.setTime(dataChatMsg.timeStamp);
                        chatGroupEntity.setNewMessage(msg);
                        chatGroupEntity.setNewMsgType(dataChatMsg.contentType);
                    }
                } else {
                    chatGroupEntity.setNewMessage("");
                }
                list.add(chatGroupEntity);
                localsize++;
                if (!AppSwitch.getInstance().isSwitch(16)) {
                    setShowGroup(chatGroupEntity);
                }
            }
            for (DataChatGroup dataChatGroup : allSortWeights) {
                int channelType = dataChatGroup.channelType;
                ChatGroupEntity chatGroupEntity = DataChatGroup.dataChatGroupToChatGroupEntity(dataChatGroup);
                List<DataChatMsg> messageFomeChatGroupId = ChatDataBaseManager.getInstance().chatMsgDao().getMessageFomeChatGroupIdPage(dataChatGroup.idChatGroup, 0, 2);
                switch (channelType) {
                    case 0:
                        break;
                    case 1:
                        //仅保留本地玩家所在的群组
                        long groupId = dataChatGroup.groupId;
                        DataGroupInfo chatGroupInfo = ChatDataBase.getDataBase().chatGroupInfoDao().getChatGroupInfo(dataChatGroup.groupId);
                        if (chatGroupInfo == null) {
                            break;
                        }
                        List<Long> members = chatGroupInfo.members;
                        boolean isMember = false;
                        if (members != null) {
                            for (Long member : members) {
                                if (member.equals(playerInfoEntity.getPlayerId())) {
                                    isMember = true;
                                    break;
                                }
                            }
                        }

                        if (!isMember) {
                            break;
                        }

                        if (messageFomeChatGroupId.size() > 0) {

                            DataChatMsg dataChatMsg = messageFomeChatGroupId.get(0);
                            if (dataChatMsg.contentType == 9 && dataChatMsg.systemMsgType == 1) {
                                DataChatMsg dataChatMsg1 = messageFomeChatGroupId.size() > 1 ? messageFomeChatGroupId.get(1) : null;
                                if (dataChatMsg1 != null) {
                                    chatGroupEntity.setTime(dataChatMsg1.timeStamp);
                                    chatGroupEntity.setNewMsgType(dataChatMsg1.contentType);
                                    chatGroupEntity.setNewMessage(dataChatMsgToString(dataChatMsg1));
                                }
                            } else {
                                chatGroupEntity.setTime(dataChatMsg.timeStamp);
                                chatGroupEntity.setNewMsgType(dataChatMsg.contentType);
                                chatGroupEntity.setNewMessage(dataChatMsgToString(dataChatMsg));
                            }

                        }

                        setGroupEntityAts(chatGroupEntity);
                        list.add(chatGroupEntity);
                        break;
                    case 2:
                        if (dataChatGroup.createUserId == playerInfoEntity.getPlayerId()) {

                            if (messageFomeChatGroupId.size() > 0) {
                                DataChatMsg dataChatMsg = messageFomeChatGroupId.get(0);

                                if (dataChatMsg.contentType == 9 && dataChatMsg.systemMsgType == 1) {
                                    DataChatMsg dataChatMsg1 = messageFomeChatGroupId.size() > 1 ? messageFomeChatGroupId.get(1) : null;
                                    if (dataChatMsg1 != null) {
                                        chatGroupEntity.setTime(dataChatMsg1.timeStamp);
                                        chatGroupEntity.setNewMsgType(dataChatMsg1.contentType);
                                        chatGroupEntity.setNewMessage(dataChatMsgToString(dataChatMsg1));
                                    }
                                } else {
                                    chatGroupEntity.setTime(dataChatMsg.timeStamp);
                                    chatGroupEntity.setNewMsgType(dataChatMsg.contentType);
                                    chatGroupEntity.setNewMessage(dataChatMsgToString(dataChatMsg));
                                }
                            }

                            list.add(chatGroupEntity);
                        }
                        break;


                }
            }
        }
        groupEntities = list;
        initChatNoDisturb(chatInitRes);
    }


    public synchronized void initLoginData(ChatInitProto.ChatInitRes chatInitRest) {

        CHAT_CD = (long) (chatInitRest.getChatCd() * 1000);
        saveLastChatSdkData();

        initChatGroupData(chatInitRest);

        List<GroupProto.GroupInfo> groupsList = chatInitRest.getGroupsList();
        synchronizeGroupData(groupsList);


        initChatGroupData(chatInitRest);
        sortGroupEntities();

        List<ChatMsgProto.ChatMsg> offlineWorldList = chatInitRest.getOfflineWorldList();

        if (offlineWorldList != null) {
            synchronizeMsgData(offlineWorldList, SYNC_MSG_OFFLINE);

        }
        List<ChatMsgProto.ChatMsg> offlineSvrList = chatInitRest.getOfflineSvrList();
        if (offlineSvrList != null) {
            synchronizeMsgData(offlineSvrList, SYNC_MSG_OFFLINE);
        }
        List<ChatMsgProto.ChatMsg> offlinePrivateList = chatInitRest.getOfflinePrivateList();
        if (offlinePrivateList != null) {
            synchronizeMsgData(offlinePrivateList, SYNC_MSG_OFFLINE);

        }
        List<ChatMsgProto.ChatMsg> offlineGroupList = chatInitRest.getOfflineGroupList();
        if (offlineGroupList != null) {
            synchronizeMsgData(offlineGroupList, SYNC_MSG_OFFLINE);
        }

        synLastChatSdkData();
        AppLog.e(TAG, "-------initLoginData------>", Arrays.toString(getGroupEntities().toArray()));
    }


    public boolean isBlackList(long playerId) {

        if (!AppSwitch.getInstance().isSwitch(17)) {
            return false;
        }

        PlayerInfoEntity localUserData = getLocalUserData();
        if (localUserData == null) {
            return false;
        }

        BuddyProvider buddyProvider =
                (BuddyProvider) ARouter.getInstance().build("/talvilinPrefix/Buddy/Service").navigation();
        RequestBuddyApiData requestBuddyApiData = new RequestBuddyApiData();
        requestBuddyApiData.setPlayerId(playerId);
        return buddyProvider.isSynBlackPlayer(requestBuddyApiData);

    }

    public synchronized List<DataChatGroup> isNewMessageAddGroup(ChatMsgEntity chatMsgEntity) {
        PlayerInfoEntity playerInfoEntity = chatMsgEntity.getPlayerInfoEntity();
        PlayerInfoEntity localUserData = getLocalUserData();
        ChatMsgProto.ChatMsg.ChannelType channelType = chatMsgEntity.getChannel_type();
        List<DataChatGroup> linkedList = null;
        if (channelType == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_WORLD) {
            linkedList = ChatDataBaseManager.getInstance().chatGroupDao().getGroupByChannelType(0, localUserData.getPlayerId());
        } else if (channelType == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_SERVER) {
            linkedList = ChatDataBaseManager.getInstance().chatGroupDao().getGroupByChannelType(3, localUserData.getPlayerId());
        } else if (channelType == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_GROUP) {
            long receiver = chatMsgEntity.getReceiver();
            linkedList = ChatDataBaseManager.getInstance().chatGroupDao().getGroupByGroupId(receiver, localUserData.getPlayerId());
        } else if (channelType == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_PRIVATE) {
            if (playerInfoEntity != null && playerInfoEntity.getPlayerId().equals(localUserData.getPlayerId())) {
                linkedList = ChatDataBaseManager.getInstance().chatGroupDao().getGroupByPlayerId(chatMsgEntity.getReceiver(), localUserData.getPlayerId());
            } else {
                linkedList = ChatDataBaseManager.getInstance().chatGroupDao().getGroupByPlayerId(chatMsgEntity.getSender(), localUserData.getPlayerId());
            }
        }
        return linkedList;
    }

    public synchronized boolean isShowGroup(ChatGroupEntity chatGroupEntity) {

        ChatGroupEntity findGroup = findGroup(chatGroupEntity);
        if (findGroup == null) {
            return false;
        }
        return getShowGroup() == findGroup;

    }

    public synchronized boolean isShowGroup(ChatMsgEntity chatMsgEntity) {

        ChatMsgProto.ChatMsg.ChannelType channelType = chatMsgEntity.getChannel_type();
        AppLog.e(TAG, "-----isShowGroup-->" + showGroup.toString());

        if (showGroup.getChannelType() == channelType) {
            if (channelType == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_WORLD) {
                return true;

            } else if (channelType == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_SERVER) {
                return true;
            } else if (channelType == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_GROUP) {
                GroupInfoEntity groupInfoEntity = showGroup.getGroupInfoEntity();

                if (groupInfoEntity != null) {
                    if (groupInfoEntity.getGroupId() == chatMsgEntity.getReceiver()) {
                        return true;
                    }
                }
            } else if (channelType == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_PRIVATE) {

                //场景，我发送个别人，左侧已有记录，这时的聊天窗口一定是showgroup渠道一致，sender标志成了自己，但是却是showGroup接受者的，判断这种错误的
                //还有有人给我发数据
                PlayerInfoEntity playerInfoEntity = showGroup.getPlayerInfoEntity();
                PlayerInfoEntity playerInfoEntity1 = chatMsgEntity.getPlayerInfoEntity();
                if (playerInfoEntity != null && playerInfoEntity1 != null) {
                    PlayerInfoEntity localUserData = getLocalUserData();

                    if (playerInfoEntity1.getPlayerId().equals(localUserData.getPlayerId())) {
                        if (playerInfoEntity.getPlayerId() == chatMsgEntity.getReceiver()) {
                            return true;
                        }
                    } else {
                        if (playerInfoEntity.getPlayerId() == chatMsgEntity.getSender()) {
                            return true;
                        }
                    }
                }

            }
        }
        return false;
    }

    public synchronized ArrayList<ChatMsgEntity> loadFileMessage() {

        if (loadFileMessage.size() > 0) {

            for (ChatMsgEntity chatMsgEntity : loadFileMessage) {
                if (chatMsgEntity.getContent_type() == ChatMsgProto.ChatMsg.ContentType.VOICE) {
                    FileManager.FileSourceData fileSourceData = doloadVoice(chatMsgEntity);
                    if (fileSourceData == null) {
                        continue;
                    }
                    String newFileName = fileSourceData.getNewFileName();

                    AppLog.i(TAG, "code :" + fileSourceData.toString());

                    VoiceEntity voiceEntity = chatMsgEntity.getVoiceEntity();

                    VoiceEntity build = new VoiceEntity.Builder()
                            .remote_url(newFileName)
                            .duration(voiceEntity.getDuration())
                            .localPath(fileSourceData.getNewFilePath() + File.separatorChar + fileSourceData.getNewFileName())
                            .size(fileSourceData.getSize())
                            .isLocal(false)
                            .isRead(false)
                            .build();
                    chatMsgEntity.setVoiceEntity(build);

                }

                DataChatMsg dataChatMsg = DataChatMsg.chatMsgEntityToDataChatMsg(chatMsgEntity);
                DataChatMsg messageFromMsgId = ChatDataBaseManager.getInstance().chatMsgDao().getMessageFromMsgId(dataChatMsg.msgID);
                messageFromMsgId.dataVoice = dataChatMsg.dataVoice;
                updateMessage(messageFromMsgId);

            }
            ArrayList<ChatMsgEntity> chatMsgEntities = new ArrayList<>(loadFileMessage);
            loadFileMessage.clear();
            return chatMsgEntities;
        }
        return null;
    }


    public synchronized ChatGroupEntity msgHaveread(DataChatGroup dataChatGroup2) {
        boolean existGroup = existGroup(dataChatGroup2);
        if (existGroup) {
            PlayerInfoEntity localUserData = getLocalUserData();
            DataChatGroup dataChatGroup;
            if (dataChatGroup2.channelType == 0) {
                dataChatGroup = ChatDataBaseManager.getInstance().chatGroupDao().getGroupByChannelType(0, localUserData.getPlayerId()).get(0);
            } else if (dataChatGroup2.channelType == 3) {
                dataChatGroup = ChatDataBaseManager.getInstance().chatGroupDao().getGroupByChannelType(3, localUserData.getPlayerId()).get(0);
            } else {
                dataChatGroup = ChatDataBaseManager.getInstance().chatGroupDao().getGroupByChatGroupId(dataChatGroup2.idChatGroup);
            }
            if (dataChatGroup != null) {
                //更新未读消息状态
                dataChatGroup.unread = 0;
                ChatDataBaseManager.getInstance().chatGroupDao().update(dataChatGroup);

                ChatGroupEntity chatGroupEntity = DataChatGroup.dataChatGroupToChatGroupEntity(dataChatGroup);
                ChatGroupEntity findGroup = this.findGroup(chatGroupEntity);
                if (findGroup == null) {
                    return null;
                }
                findGroup.setUnread(0);

                List<DataChatMsg> unreadMessageFomeChatGroupId = ChatDataBaseManager.getInstance().chatMsgDao().getUnreadMessageFromChatGroupId(dataChatGroup.idChatGroup);

                AppLog.e(TAG, "-----unreadMessageFomeChatGroupId-------》", unreadMessageFomeChatGroupId.size());

                for (DataChatMsg msg : unreadMessageFomeChatGroupId) {
                    msg.unreadMark = 0;
                    ChatDataBaseManager.getInstance().chatMsgDao().update(msg);
                }

                return chatGroupEntity;

            }

        } else {
            AppLog.i(TAG, "当前缓存组不存在");
        }
        return null;
    }

    public synchronized Long saveGroup(DataChatGroup dataChatGroup) {
        boolean exist = existGroup(dataChatGroup);

        if (!exist) {
            long[] insert = ChatDataBaseManager.getInstance().chatGroupDao().insert(dataChatGroup);
            return insert[0];
        } else {
            AppLog.i(TAG, "当前缓存组已存在");

        }
        return null;

    }

    public synchronized void saveGroupData(DataGroupInfo dataGroupInfo) {
        if (dataGroupInfo == null) {
            return;
        }
        ChatDataBaseManager chatDataBaseManager = ChatDataBaseManager.getInstance();
        DataGroupInfo chatGroupInfo = chatDataBaseManager.chatGroupInfoDao().getChatGroupInfo(dataGroupInfo.groupId);

        if (chatGroupInfo == null) {
            chatDataBaseManager.chatGroupInfoDao().insert(dataGroupInfo);
        } else {
            chatDataBaseManager.chatGroupInfoDao().update(dataGroupInfo);
            AppLog.i(TAG, "当前群组已经缓存");

        }

    }

    public synchronized void saveMessage(ChatMsgEntity chatMsgEntity) {
        if (chatMsgEntity.getContent_type() != ChatMsgProto.ChatMsg.ContentType.SYSTEM_PUSH) {
            DataChatMsg messageFromMsgId = ChatDataBase.getDataBase().chatMsgDao().getMessageFromMsgId(chatMsgEntity.getMsgId());
            if (messageFromMsgId != null) {
                return;
            }
        } else {
            int systemMsgType = chatMsgEntity.getSystemMsgType();
            if (systemMsgType == 1) {
                deleteTmpSystemMsg(chatMsgEntity);
            }
        }


        List<DataChatGroup> list = isNewMessageAddGroup(chatMsgEntity);
        chatMsgEntity.setServiceId(InitSdk.getGameServiceId());
        DataChatMsg dataChatMsg = DataChatMsg.chatMsgEntityToDataChatMsg(chatMsgEntity);
        PlayerInfoEntity playerInfoEntity = chatMsgEntity.getPlayerInfoEntity();

        if (playerInfoEntity != null) {
            DataPlayerInfo dataPlayerInfo = new DataPlayerInfo.Builder()
                    .headFrameUrl(playerInfoEntity.getHeadFrameUrl())
                    .headUrl(playerInfoEntity.getHeadUrl())
                    .headId(playerInfoEntity.getHeadId())
                    .headFrameId(playerInfoEntity.getHeadFrameId())
                    .level(playerInfoEntity.getLevel())
                    .headId(playerInfoEntity.getHeadId())
                    .headFrameId(playerInfoEntity.getHeadFrameId())
                    .name(playerInfoEntity.getName())
                    .playerId(playerInfoEntity.getPlayerId())
                    .nameExtra(playerInfoEntity.getNameExtra())
                    .build();

            playerInfoEntity.setBlack(isBlackList(playerInfoEntity.getPlayerId()));
            savePlayerData(dataPlayerInfo);
        }

        if (list == null || list.size() <= 0) {
            dataChatMsg.unreadMark = 1;
            if (chatMsgEntity.getChannel_type() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_PRIVATE) {
                PlayerInfoEntity localUserData = getLocalUserData();

                DataChatGroup.Builder dataBuilder = new DataChatGroup.Builder()
                        .channelType(chatMsgEntity.getChannel_type().getNumber())
                        .groupWeights(1)
                        .createUserId(localUserData.getPlayerId())
                        .channelId(chatMsgEntity.getChannelId())
                        .iconPath(playerInfoEntity.getHeadUrl())
                        .iconFramePath(playerInfoEntity.getHeadFrameUrl())
                        .iconId(playerInfoEntity.getHeadId())
                        .iconFrameId(playerInfoEntity.getHeadFrameId())
                        .unread(1)
                        .formPlayerId(localUserData.getPlayerId())
                        .name(playerInfoEntity.getName());
                if (localUserData.getPlayerId().equals(chatMsgEntity.getSender())) {
                    dataBuilder.playerId(chatMsgEntity.getReceiver());
                } else {
                    dataBuilder.playerId(chatMsgEntity.getSender());

                }

                ChatGroupEntity.Builder builder = new ChatGroupEntity.Builder()
                        .time(chatMsgEntity.getTime_stamp())
                        .newMsgType(dataChatMsg.contentType)
                        .name(playerInfoEntity.getName())
                        .iconPath(playerInfoEntity.getHeadUrl())
                        .iconFramePath(playerInfoEntity.getHeadFrameUrl())
                        .iconID(playerInfoEntity.getHeadId())
                        .iconFrameID(playerInfoEntity.getHeadFrameId())
                        .isSelect(false)
                        .createUserId(localUserData.getPlayerId())
                        .channelId(chatMsgEntity.getChannelId())
                        .channelType(chatMsgEntity.getChannel_type())
                        .playerInfoEntity(playerInfoEntity)
                        .serviceId(InitSdk.getGameServiceId());
                if (dataChatMsg.contentType != 9 || dataChatMsg.systemMsgType != 1) {
                    String msg = dataChatMsgToString(dataChatMsg);
                    builder.newMessage(msg);
                }

                long[] insert = ChatDataBaseManager.getInstance().chatGroupDao().insert(dataBuilder.build());
                if (insert != null) {
                    dataChatMsg.chatGroupId = insert[0];
                    builder.chatGroupId(insert[0]);
                    addGroup(builder.build());
                } else {
                    AppLog.e(TAG, "群组插入失败");
                }
            } else if (chatMsgEntity.getChannel_type() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_GROUP) {
                DataGroupInfo chatGroupInfo = ChatDataBaseManager.getInstance().chatGroupInfoDao().getChatGroupInfo(chatMsgEntity.getReceiver());
                if (chatGroupInfo != null) {

                    int emptyHead = ResourcesUtil.getMipmapId("group_head_icon");
                    PlayerInfoEntity localUserData = getLocalUserData();

                    DataChatGroup.Builder dataBuilder = new DataChatGroup.Builder()
                            .channelType(chatMsgEntity.getChannel_type().getNumber())
                            .groupWeights(1)
                            .channelId(chatMsgEntity.getChannelId())
                            .iconPath(ResourcesUtil.getResourcesUri(emptyHead))
                            .iconId(chatGroupInfo.groupIcon)
                            .iconFrameId(chatGroupInfo.groupFrame)
                            .unread(1)
                            .formPlayerId(localUserData.getPlayerId())
                            .groupId(chatMsgEntity.getReceiver())
                            .name(chatGroupInfo.groupName);
                    long[] insert = ChatDataBaseManager.getInstance().chatGroupDao().insert(dataBuilder.build());
                    if (insert.length > 0) {
                        DataChatGroup build = dataBuilder.idChatGroup(insert[0])
                                .build();
                        dataChatMsg.chatGroupId = insert[0];
                        ChatGroupEntity chatGroupEntity1 = DataChatGroup.dataChatGroupToChatGroupEntity(build);
                        addGroup(chatGroupEntity1);
                    } else {
                        AppLog.e(TAG, "群组插入失败");
                    }

                } else {
                    AppLog.e(TAG, " 群组错误，没有找到，群信息", dataChatMsg.toString());
                }

            } else {
                AppLog.e(TAG, " 群组错误", dataChatMsg.toString());
            }
        } else {
            if (list.size() > 1) {
                AppLog.i(TAG, "有重复的群组", Arrays.toString(list.toArray()));
            }
            DataChatGroup dataChatGroup1 = list.get(0);
            DataChatGroup dataChatGroup2 = ChatDataBaseManager.getInstance().chatGroupDao().getGroupByChatGroupId(dataChatGroup1.idChatGroup);
            long chatGroupId = getShowGroup().getChatGroupId();
            long idChatGroup = dataChatGroup1.idChatGroup;
            if (chatGroupId != idChatGroup) {
                long sender = dataChatMsg.sender;

                if (sender != getLocalUserData().getPlayerId()) {
                    if (dataChatMsg.contentType != 9 || dataChatMsg.systemMsgType != 1) {
                        dataChatMsg.unreadMark = 1;
                        dataChatGroup2.unread += 1;
                    }
                    ChatDataBaseManager.getInstance().chatGroupDao().update(dataChatGroup2);
                }
            }

            dataChatMsg.chatGroupId = dataChatGroup1.idChatGroup;
        }

        ChatDataBaseManager.getInstance().chatMsgDao().insert(dataChatMsg);
        if (!isBlackList(dataChatMsg.sender)) {
            updataGroupMsg(dataChatMsg);
            sortGroupEntities();
        }

    }


    public synchronized void savePlayerData(DataPlayerInfo dataPlayerInfo) {
        if (dataPlayerInfo == null) {
            return;
        }
        DataPlayerInfo chatPlayerInfo = ChatDataBaseManager.getInstance().chatPlayerInfoDao().getChatPlayerInfo(dataPlayerInfo.playerId);
        if (chatPlayerInfo == null || !chatPlayerInfo.equals(dataPlayerInfo)) {
            ChatDataBaseManager.getInstance().chatPlayerInfoDao().insert(dataPlayerInfo);


            ChatDataBaseManager dataBase = ChatDataBaseManager.getInstance();
            ChatGroupDao chatGroupDao = dataBase.chatGroupDao();
            PlayerInfoEntity localUserData = getLocalUserData();
            if (localUserData == null) {
                return;
            }
            List<DataChatGroup> linkedList = chatGroupDao.getGroupByPlayerId(dataPlayerInfo.playerId, localUserData.getPlayerId());
            if (linkedList == null || linkedList.size() == 0) {
                return;
            }
            DataChatGroup chatGroup = linkedList.get(0);

            chatGroup.name = dataPlayerInfo.name;
            chatGroup.iconFrameId = dataPlayerInfo.headFrameId;
            chatGroup.iconId = dataPlayerInfo.headId;
            chatGroup.iconPath = dataPlayerInfo.headUrl;

            chatGroupDao.update(chatGroup);
            List<ChatGroupEntity> groupEntities = getGroupEntities();
            if (groupEntities == null) {
                return;
            }
            for (ChatGroupEntity groupEntity : groupEntities) {
                PlayerInfoEntity uPlayerInfoEntity = groupEntity.getPlayerInfoEntity();
                if (groupEntity.getChannelType() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_PRIVATE) {
                    if (uPlayerInfoEntity.getPlayerId() == dataPlayerInfo.playerId) {
                        uPlayerInfoEntity.setName(dataPlayerInfo.name);
                        uPlayerInfoEntity.setHeadFrameId(dataPlayerInfo.headFrameId);
                        uPlayerInfoEntity.setHeadId(dataPlayerInfo.headId);
                        uPlayerInfoEntity.setNameExtra(dataPlayerInfo.nameExtra);
                        uPlayerInfoEntity.setHeadUrl(dataPlayerInfo.headUrl);
                        groupEntity.setName(dataPlayerInfo.name);
                        groupEntity.setIconFrameID(dataPlayerInfo.headFrameId);
                        groupEntity.setIconID(dataPlayerInfo.headId);
                        groupEntity.setIconPath(dataPlayerInfo.headUrl);
                        break;
                    }
                }
            }
        } else {
            AppLog.i(TAG, "当前玩家已经缓存");
        }

    }

    public void setLastMsgTime(long lastMsgTime) {
        this.lastMsgTime = lastMsgTime;
    }

    public synchronized void setShowGroup(ChatGroupEntity chatGroupEntity) {
        if (showGroup != null) {
            showGroup.setSelect(false);
        }
        setShowGroupMsgList(new ArrayList<>());
        showGroup = chatGroupEntity;
    }

    public void setShowGroupMsgList(List<ChatMsgEntity> showGroupMsgList) {
        this.showGroupMsgList = showGroupMsgList;
    }

    public synchronized void sortGroupEntities() {
        List<ChatGroupEntity> localAndWorldList = new ArrayList<>();
        List<ChatGroupEntity> groupList1 = new ArrayList<>();
        List<ChatGroupEntity> level = new ArrayList<>();

        for (ChatGroupEntity groupEntity1 : groupEntities) {
            AppLog.i(TAG, "------sortGroupEntities---0------>", groupEntity1.toString());

            if (groupEntity1.getChannelType() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_WORLD) {
                localAndWorldList.add(groupEntity1);
            } else if (groupEntity1.getChannelType() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_SERVER) {
                localAndWorldList.add(groupEntity1);
            } else {
                int groupWeights = groupEntity1.getGroupWeights();
                if (groupWeights > MAX_WEIGHT) {
                    groupList1.add(groupEntity1);
                } else {
                    level.add(groupEntity1);
                }
            }
        }
        Collections.sort(localAndWorldList, new Comparator<ChatGroupEntity>() {
            @Override
            public int compare(ChatGroupEntity o1, ChatGroupEntity o2) {
                if (o1.getChannelType() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_WORLD && o2.getChannelType() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_SERVER) {
                    return -1;
                }
                return 1;
            }
        });
        Collections.sort(groupList1, new Comparator<ChatGroupEntity>() {
            @Override
            public int compare(ChatGroupEntity o1, ChatGroupEntity o2) {
                if (o1.getGroupWeights() > o2.getGroupWeights()) {
                    return -1;
                }
                return 1;
            }
        });

        Collections.sort(level, new Comparator<ChatGroupEntity>() {
            int sort = 0;

            @Override
            public int compare(ChatGroupEntity o1, ChatGroupEntity o2) {
                if (o1.getTime() > o2.getTime()) {
                    return -1;
                }
                return ++sort;
            }
        });
        groupEntities.clear();
        groupEntities.addAll(localAndWorldList);
        groupEntities.addAll(groupList1);
        groupEntities.addAll(level);
    }

    public synchronized void synchronizeGroupData(List<GroupProto.GroupInfo> groupsList) {

        AppLog.e(TAG, "-------------synchronizeGroupData---------->", groupsList.toString());
        PlayerInfoEntity localUserData = getLocalUserData();
        List<DataChatGroup> linkedList = ChatDataBaseManager.getInstance().chatGroupDao().getGroupByChannelType(1, localUserData.getPlayerId());
        int size = linkedList.size();
        if (groupsList != null && groupsList.size() > 0) {
            for (GroupProto.GroupInfo groupInfo : groupsList) {

                int removePosition = -1;
                boolean exitGroup = false;
                for (int i = 0; i < size; i++) {
                    DataChatGroup dataChatGroup = linkedList.get(i);
                    long groupId = groupInfo.getGroupId();
                    if (groupId == dataChatGroup.groupId) {
                        dataChatGroup.name = groupInfo.getGroupName();
                        ChatDataBaseManager.getInstance().chatGroupDao().update(dataChatGroup);
                        exitGroup = true;
                        removePosition = i;
                        break;
                    }
                }

                GroupInfoEntity groupInfoEntity = new GroupInfoEntity.Builder().build();
                GroupInfoEntity build = groupInfoEntity.pbToEntity(groupInfo);
                DataGroupInfo dataGroupInfo = DataGroupInfo.groupInfoEntityToDataGroupInfo(build);
                saveGroupData(dataGroupInfo);
                List<PlayerInfoEntity> memberInfoArray = build.getMemberInfo();
                for (PlayerInfoEntity memberInfoEntity : memberInfoArray) {
                    DataPlayerInfo dataPlayerInfo = DataPlayerInfo.playerInfoEntityToDataPlayerInfo(memberInfoEntity);
                    savePlayerData(dataPlayerInfo);
                }

                if (exitGroup) {
                    linkedList.remove(removePosition);
                    size--;
                } else {
                    String groupImg;
                    if (groupInfo.getChannelId() == 3) {
                        int[] apps = {ResourcesUtil.getMipmapId("def_friend_group_icon_1")
                                , ResourcesUtil.getMipmapId("def_friend_group_icon_2")
                                , ResourcesUtil.getMipmapId("def_friend_group_icon_3")
                                , ResourcesUtil.getMipmapId("def_friend_group_icon_4")
                                , ResourcesUtil.getMipmapId("def_friend_group_icon_5")};

                        groupImg = ResourcesUtil.getResourcesUri(apps[new Random().nextInt(5)]);
                    } else {
                        int id = ResourcesUtil.getMipmapId("group_head_icon");
                        groupImg = ResourcesUtil.getResourcesUri(id);
                    }
                    ChatGroupEntity chatGroupEntity = new ChatGroupEntity.Builder()
                            .channelId(groupInfo.getChannelId())
                            .channelType(ChatMsgProto.ChatMsg.ChannelType.CHANNEL_GROUP)
                            .newMessage("")
                            .time(System.currentTimeMillis())
                            .iconPath(groupImg)
                            .iconID(groupInfo.getGroupIcon())
                            .iconFrameID(groupInfo.getGroupFrame())
                            .isSelect(false)
                            .createUserId(localUserData.getPlayerId())
                            .name(groupInfo.getGroupName())
                            .groupInfoEntity(build)
                            .serviceId(InitSdk.getGameServiceId())
                            .build();
                    DataChatGroup dataChatGroup = DataChatGroup.chatGroupEntityToChatGroupEntity(chatGroupEntity);
                    dataChatGroup.groupWeights = 1;
                    dataChatGroup.formPlayerId = localUserData.getPlayerId();
                    saveGroup(dataChatGroup);

                }

            }
        }
        if (linkedList != null) {
            for (int i = 0; i < size; i++) {
                DataChatGroup dataChatGroup = linkedList.get(i);
                if (dataChatGroup.channelId == 6) {
                    ChatDataBaseManager.getInstance().chatGroupDao().delete(dataChatGroup);
                    deleteDataGroupInfo(dataChatGroup.groupId);
                }

            }

        }
    }

    public synchronized void synchronizeMsgData(List<ChatMsgProto.ChatMsg> list, int type) {
        List<ChatMsgProto.ChatMsg> chatMsgList = sortChatMsg(list);


        if (chatMsgList.size() > 0) {
            AppLog.e(TAG, "---------synchronizeMsgData---------", chatMsgList.toString());

            for (ChatMsgProto.ChatMsg chatMsg : chatMsgList) {
                ChatMsgEntity chatMsgEntity = new ChatMsgEntity.Builder().build().pbToEntity(chatMsg);
                chatMsgEntity.setUnreadMark(1);
                saveMessage(chatMsgEntity);
                if (chatMsgEntity.getContent_type() == ChatMsgProto.ChatMsg.ContentType.VOICE) {
                    loadFileMessage.add(chatMsgEntity);
                }

            }
            ChatMsgEntity chatMsgEntity = new ChatMsgEntity.Builder().build().pbToEntity(chatMsgList.get(0));


            ChatMsgProto.ChatMsg.ChannelType channelType = chatMsgEntity.getChannel_type();
            int channelId = chatMsgEntity.getChannelId();
            long receiver = channelType == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_PRIVATE ? chatMsgEntity.getSender() : chatMsgEntity.getReceiver();

            String uci = "";
            Resources resources = LanguageManager.getInstance().getCurrentLocaleRes();
            if (type == SYNC_MSG_HISTORY) {
                uci = resources.getString(R.string.layout_show_is_history_msg);
            } else if (type == SYNC_MSG_OFFLINE) {
                uci = resources.getString(R.string.layout_show_is_offline_msg);
            }

            ChatMsgEntity chatMsgEntity1 = new ChatMsgEntity.Builder()
                    .content_type(ChatMsgProto.ChatMsg.ContentType.SYSTEM_PUSH)
                    .text(uci)
                    .channel_type(channelType)
                    .channelId(channelId)
                    .time_stamp(System.currentTimeMillis())
                    .sender(getInstance().getLocalUserData().getPlayerId())
                    .playerInfoEntity(getLocalUserData())
                    .receiver(receiver)
                    .systemMsgType(1)
                    .build();

            saveMessage(chatMsgEntity1);
        }
    }


    public synchronized boolean topChatGroupMsg(ChatGroupEntity chatGroupEntity) {

        List<ChatGroupEntity> groupEntities = DataManager.getInstance().getGroupEntities();

        DataManager dataManager = getInstance();
        ChatGroupEntity groupEntity = dataManager.findGroup(chatGroupEntity);
        PlayerInfoEntity localUserData = getLocalUserData();
        AppLog.e(TAG, "----topChatGroupMsg----11--->", Arrays.toString(groupEntities.toArray()));


        ChatGroupDao chatGroupDao = ChatDataBaseManager.getInstance().chatGroupDao();
        DataChatGroup chatGroup1 = chatGroupDao.getGroupAllMax(localUserData.getPlayerId());


        int add = chatGroup1.groupWeights + 1;

        DataChatGroup chatGroup2 = ChatDataBaseManager.getInstance().chatGroupDao().getGroupByChatGroupId(groupEntity.getChatGroupId());

        if (chatGroup2 == null) {
            return false;
        }
        chatGroup2.groupWeights = add;
        chatGroup2.isTop = true;
        chatGroupDao.update(chatGroup2);
        groupEntity.setTop(true);
        groupEntity.setGroupWeights(chatGroup2.groupWeights);

        sortGroupEntities();
        return true;

    }

    public synchronized boolean updateGroupInfo(ChatGroupEntity chatGroupEntity1, int mode) {

        if (chatGroupEntity1 == null || chatGroupEntity1.getGroupInfoEntity() == null) {
            return false;
        }
        ChatDataBaseManager chatDataBaseManager = ChatDataBaseManager.getInstance();
        ChatGroupInfoDao chatGroupInfoDao = chatDataBaseManager.chatGroupInfoDao();
        long groupId = chatGroupEntity1.getGroupInfoEntity().getGroupId();
        DataGroupInfo chatGroupInfo = chatGroupInfoDao.getChatGroupInfo(groupId);

        ChatGroupDao chatGroupDao = chatDataBaseManager.chatGroupDao();
        PlayerInfoEntity localUserData = getLocalUserData();
        List<DataChatGroup> chatGroupList = chatGroupDao.getGroupByGroupId(groupId, localUserData.getPlayerId());

        if (chatGroupList == null || chatGroupList.size() == 0 || chatGroupInfo == null) {
            return false;
        }
        DataChatGroup dataChatGroup = chatGroupList.get(0);
        chatGroupEntity1.setChatGroupId(dataChatGroup.idChatGroup);
        dataChatGroup.name = chatGroupEntity1.getName();
        dataChatGroup.iconId = chatGroupEntity1.getGroupInfoEntity().getGroupIcon();
        dataChatGroup.iconFrameId = chatGroupEntity1.getGroupInfoEntity().getGroupFrame();

        chatGroupDao.update(dataChatGroup);
        chatGroupInfoDao.update(DataGroupInfo.groupInfoEntityToDataGroupInfo(chatGroupEntity1.getGroupInfoEntity()));

        List<ChatGroupEntity> groupEntities = getGroupEntities();
        for (ChatGroupEntity chatGroupEntity : groupEntities) {
            if (chatGroupEntity.getChannelType() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_GROUP) {
                if (chatGroupEntity.getChatGroupId() == chatGroupEntity1.getChatGroupId()) {
                    chatGroupEntity.setName(chatGroupEntity1.getName());
                    chatGroupEntity.setIconFrameID(chatGroupEntity1.getGroupInfoEntity().getGroupFrame());
                    chatGroupEntity.setIconID(chatGroupEntity1.getGroupInfoEntity().getGroupIcon());
                    GroupInfoEntity groupInfoEntity = chatGroupEntity.getGroupInfoEntity();
                    groupInfoEntity.setGroupName(chatGroupEntity1.getGroupInfoEntity().getGroupName());
                    groupInfoEntity.setGroupAdmin(chatGroupEntity1.getGroupInfoEntity().getGroupAdmin());
                    groupInfoEntity.setGroupFrame(chatGroupEntity1.getGroupInfoEntity().getGroupFrame());
                    groupInfoEntity.setGroupIcon(chatGroupEntity1.getGroupInfoEntity().getGroupIcon());

                    if (mode == GROUP_UPDATE_MEMBER) {
                        groupInfoEntity.setMemberInfo(chatGroupEntity1.getGroupInfoEntity().getMemberInfo());
                        chatGroupEntity.setGroupInfoEntity(chatGroupEntity1.getGroupInfoEntity());


                    }
                    break;
                }
            }
        }


        return true;
    }


    public void updateGroupMember(GroupProto.MemberUpdatePush memberUpdatePush) {
        if (memberUpdatePush == null) {
            return;
        }

        ChatDataBaseManager chatDataBaseManager = ChatDataBaseManager.getInstance();
        DataGroupInfo chatGroupInfo = chatDataBaseManager.chatGroupInfoDao().getChatGroupInfo(memberUpdatePush.getGroupId());

        if (chatGroupInfo == null) {
            return;
        }
        List<Long> members = chatGroupInfo.members;
        List<PlayerInfoEntity> playerInfoEntities = new ArrayList<>();

        ChatGroupEntity chatGroupEntity1 = null;
        List<ChatGroupEntity> groupEntities = getGroupEntities();
        for (ChatGroupEntity chatGroupEntity : groupEntities) {
            if (chatGroupEntity.getChannelType() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_GROUP) {
                if (chatGroupEntity.getGroupInfoEntity().getGroupId() == memberUpdatePush.getGroupId()) {
                    playerInfoEntities = chatGroupEntity.getGroupInfoEntity().getMemberInfo();
                    chatGroupEntity1 = chatGroupEntity;
                    break;
                }
            }
        }

        if (memberUpdatePush.getOperateType() == GroupProto.OperateType.MemberOperate.ADD) {
            List<Long> tmpMember = new ArrayList<>();
            for (PlayerInfoProto.PlayerInfo playerInfo : memberUpdatePush.getMemberInfoList()) {

                PlayerInfoEntity playerInfoEntity = new PlayerInfoEntity.Builder().build().pbToEntity(playerInfo);
                DataPlayerInfo dataPlayerInfo = DataPlayerInfo.playerInfoEntityToDataPlayerInfo(playerInfoEntity);
                ChatDataBaseManager.getInstance().chatPlayerInfoDao().insert(dataPlayerInfo);
                tmpMember.add(playerInfo.getPlayerId());
                playerInfoEntities.add(playerInfoEntity);
            }
            members.addAll(tmpMember);
        } else if (memberUpdatePush.getOperateType() == GroupProto.OperateType.MemberOperate.REMOVE) {
            Map<Long, PlayerInfoProto.PlayerInfo> memberUpdateMap = new HashMap<>();
            List<PlayerInfoProto.PlayerInfo> memberInfoList = memberUpdatePush.getMemberInfoList();
            for (PlayerInfoProto.PlayerInfo playerInfo : memberInfoList) {
                long playerId = playerInfo.getPlayerId();
                memberUpdateMap.put(playerId, playerInfo);
            }

            for (int i = members.size() - 1; i >= 0; i--) {
                Long aLong = members.get(i);
                if (memberUpdateMap.get(aLong) != null) {
                    members.remove(aLong);
                    break;
                }
            }

            int size1 = playerInfoEntities.size();
            for (int i = 0; i < size1; i++) {
                if (memberUpdateMap.get(playerInfoEntities.get(i).getPlayerId()) != null) {
                    playerInfoEntities.remove(playerInfoEntities.get(i));
                    break;
                }
            }
        }
        chatGroupInfo.members = members;
        chatDataBaseManager.chatGroupInfoDao().update(chatGroupInfo);
        if (chatGroupEntity1 == null) {
            return;
        }
        GroupInfoEntity groupInfoEntity = chatGroupEntity1.getGroupInfoEntity();
        groupInfoEntity.setMemberInfo(playerInfoEntities);

    }

    public synchronized void updateLocalGroup(long groupId, int mode) {

        List<ChatGroupEntity> groupEntities = getGroupEntities();
        int groupLen = groupEntities.size();
        for (int i = 0; i < groupLen; i++) {

            ChatGroupEntity chatGroupEntity = groupEntities.get(i);
            ChatMsgProto.ChatMsg.ChannelType channelType = chatGroupEntity.getChannelType();
            if (channelType == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_GROUP) {
                GroupInfoEntity groupInfoEntity = chatGroupEntity.getGroupInfoEntity();
                if (groupInfoEntity.getGroupId() == groupId) {
                    groupInfoEntity.setStatus(mode);
                }
            }
        }

        ChatGroupInfoDao chatGroupInfoDao = ChatDataBaseManager.getInstance().chatGroupInfoDao();
        DataGroupInfo groupInfo = chatGroupInfoDao.getChatGroupInfo(groupId);
        groupInfo.leaveType = mode;
        chatGroupInfoDao.update(groupInfo);

        PlayerInfoEntity localUserData = getLocalUserData();
        ChatGroupDao chatGroupDao = ChatDataBaseManager.getInstance().chatGroupDao();
        List<DataChatGroup> dataChatGroupList = chatGroupDao.getGroupByGroupId(groupId, localUserData.getPlayerId());

        ChatMsgDao chatMsgDao = ChatDataBaseManager.getInstance().chatMsgDao();
        List<DataChatMsg> dataChatMsgList = chatMsgDao.getMessageFromChatGroupIdAll(dataChatGroupList.get(0).idChatGroup);

        int msgLen = dataChatMsgList.size();
        int msgMax = 100;
        if (msgLen == 0 || dataChatGroupList.size() == 0) {
            return;
        }
        if (msgLen > msgMax) {
            for (int i = 0; i <= msgLen - msgMax; i++) {
                DataChatMsg dataChatMsg = dataChatMsgList.get(i);
                chatMsgDao.delete(dataChatMsg);
            }
        }
    }


    public synchronized void updateMessage(DataChatMsg dataChatMsg) {
        ChatDataBaseManager chatDataBaseManager = ChatDataBaseManager.getInstance();
        ChatMsgDao chatMsgDao = chatDataBaseManager.chatMsgDao();

        DataChatMsg messageFromMsgId = chatMsgDao.getMessageFromMsgId(dataChatMsg.msgID);
        if (messageFromMsgId == null) {
            return;
        }
        dataChatMsg.messageId = messageFromMsgId.messageId;
        chatMsgDao.update(dataChatMsg);
    }

    public void voiceMsgIsRead(ChatMsgEntity entity) {
        if (entity.getContent_type() != ChatMsgProto.ChatMsg.ContentType.VOICE) {
            return;
        }
        if (entity.getVoiceEntity().isRead()) {
            //语音已读
            return;
        }

        DataChatMsg dataChatMsg = ChatDataBaseManager.getInstance().chatMsgDao().getMessageFromMsgId(entity.getMsgId());
        dataChatMsg.dataVoice.isRead = true;
        ChatDataBaseManager.getInstance().chatMsgDao().update(dataChatMsg);
    }


    // 使用静态内部类实现单例
    private static final class DataManagerHolder {
        private static final DataManager DATA_MANAGER = new DataManager();
    }


}
