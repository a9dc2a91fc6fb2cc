package com.solvevex.chatmjlibrary.module.home.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Trace;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.core.util.ObjectsCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.billy.android.swipe.SmartSwipe;
import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumer;
import com.billy.android.swipe.consumer.SlidingConsumer;
import com.billy.android.swipe.listener.SimpleSwipeListener;
import com.evvevia.entity.ChatMsgProto;
import com.google.gson.Gson;
import com.talvilin.baseservice.ResponseCallback;
import com.talvilin.buddyservice.BuddyProvider;
import com.talvilin.buddyservice.RequestBuddyApiData;
import com.talvilin.buddyservice.ResultBuddyData;
import com.solvevex.baseLibrary.data.BaseData;
import com.solvevex.baseLibrary.error.AppBaseError;
import com.solvevex.baseLibrary.event.DefEvent;
import com.solvevex.baseLibrary.event.RxBus;
import com.solvevex.baseLibrary.language.LanguageManager;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.mvp.MvpLinearLayout;
import com.solvevex.baseLibrary.mvp.PresenterInterface;
import com.solvevex.baseLibrary.utils.AppUtils;
import com.solvevex.baseLibrary.utils.FileUtil;
import com.solvevex.baseLibrary.utils.ResourcesUtil;
import com.solvevex.baseLibrary.utils.ScreenUtil;
import com.solvevex.baseLibrary.utils.TimeUtil;
import com.solvevex.baseLibrary.utils.ToastUtils;
import com.solvevex.chatmjlibrary.ChatSdk;
import com.solvevex.chatmjlibrary.R;
import com.solvevex.chatmjlibrary.data.AppStringConstants;
import com.solvevex.chatmjlibrary.data.DataManager;
import com.solvevex.chatmjlibrary.data.entity.ChatBlackEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatBuddyRemarkEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatGroupEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatMsgEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatNoDisturbEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatRoomListEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatRoomRspEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatSpeakResEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatTransRspEntity;
import com.solvevex.chatmjlibrary.data.entity.MemberUpdatePushEntity;
import com.solvevex.chatmjlibrary.data.entity.PictureEntity;
import com.solvevex.chatmjlibrary.module.home.ChatHomeMvpEven;
import com.solvevex.chatmjlibrary.module.home.ChatModle;
import com.solvevex.chatmjlibrary.module.picture.ShowPhotoAlbumDialog;
import com.solvevex.chatmjlibrary.unity.UnityData;
import com.solvevex.chatmjlibrary.view.dialog.GroupListDialog;
import com.solvevex.chatmjlibrary.view.pop.CommonListPop;
import com.solvevex.commonLibrary.config.AppSwitch;
import com.solvevex.commonLibrary.config.FunctionConfig;
import com.solvevex.commonLibrary.data.PlayerInfoEntity;
import com.solvevex.commonLibrary.data.PlayerInfoExtendEntity;
import com.solvevex.commonLibrary.data.group.GroupInfoEntity;
import com.solvevex.commonLibrary.init.InitSdk;
import com.solvevex.commonLibrary.init.UnityActivityManager;
import com.solvevex.commonLibrary.unity.CommonUnityData;
import com.solvevex.commonLibrary.unity.CommonUnityHelp;
import com.solvevex.commonLibrary.util.FileManager;
import com.solvevex.commonLibrary.view.text.StrokeTextView;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ChatHomeView extends MvpLinearLayout<ChatHomeViewPtr, ChatHomeMvpEven> {


    private WeakReference<Activity> mActivity;

    private SlidingConsumer slidingConsumer;
    /**
     * 收起键盘
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;

    private int rootViewVisibleHeight = 0;

    private boolean isNewShow;

    Timer showGroupTimer;
    TimerTask showGroupTimerTask;

    private ViewTreeObserver.OnPreDrawListener onPreDrawListener;

    private ChatChannelHolder chatViewChannelHolder;
    private ChatViewMenuHolder chatViewMenuHolder;
    public ChatViewMoreToolHolder chatViewMoreToolHolder;
    private ChatViewMessageHolder chatViewMessageHolder;
    private ChatViewExpressionHolder chatViewExpressionHolder;
    private ChatGroupInviteHolder chatGroupInviteHolder;
    private ChatGroupMemberHolder chatGroupMemberHolder;

    private GroupListDialog groupListDialog;

    private View messageMask;
    private ObjectAnimator alphaAnim;

    public ChatHomeView(Activity activity) {
        super(activity);
        // Only a weak reference to the activity is kept, and init runs at once while the activity
        // is still strongly reachable through the constructor argument.
        mActivity = new WeakReference<>(activity);
        init(mActivity.get());

        AppUtils.NavigationBarStatusBar(mActivity.get(), true);
    }

    private void hideViewAnimation() {
        if (AppUtils.isPortrait()) {
            return;
        }
        int width = getWidth();
        // Mirror of showViewAnimation: the view slides from its own position to one full width to
        // the left over 500 ms, in landscape only.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.ABSOLUTE, -width,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(500);
        this.setAnimation(animation);
    }

    private void initDialog() {
        groupListDialog = new GroupListDialog(getActivity());
        groupListDialog.setEnterChatGroupListener(new GroupListDialog.EnterGroupChatListener() {
            @Override
            public void onComplete(GroupInfoEntity groupInfoEntity) {
                enterChatGroup(groupInfoEntity);
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    private void initEvent() {
        bindViewEven("CHAT_MASSAGE_SHOW_RESULT", new PresenterInterface.EvenChangeData<ChatMsgEntity>() {

            @Override
            public void setValue(ChatMsgEntity value) {
                chatViewMessageHolder.addListViewData(value);
            }
        });

        bindViewEven("UPLOAD_IMAGE_RESULT", new PresenterInterface.EvenChangeData<ChatMsgEntity>() {
            @Override
            public void setValue(ChatMsgEntity value) {
                chatViewMessageHolder.imageUpload(value);
            }
        });

        bindViewEven("EXIST_CHAT_GROUP_RESULT", new PresenterInterface.EvenChangeData<ChatGroupEntity>() {
            @Override
            public void setValue(ChatGroupEntity value) {
                // A group not held locally skips the list refresh, but existGroup still receives
                // every result.
                if (value.isExistLocal()) {
                    if (value.isSelect()) {
                        chatViewMenuHolder.refreshGroupList();
                        showGroupMessage(value);
                    }
                    refreshChatGroup();
                }
                chatViewMessageHolder.existGroup(value);
            }
        });

        bindViewEven("NEW_CHAT_GROUP_RESULT", new PresenterInterface.EvenChangeData<ChatGroupEntity>() {
            @Override
            public void setValue(ChatGroupEntity value) {


                if (value.getChannelType() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_GROUP) {
                    long leader = value.getGroupInfoEntity().getGroupAdmin();
                    Long localId = DataManager.getInstance().getLocalUserData().getPlayerId();
                    // The invite view opens only for a newly created group of channel id 3 when
                    // the local player is its admin. localId is unboxed for this comparison.
                    if (value.getChannelId() == 3 && leader == (localId) && value.isNewCreate()) {
                        showGroupInviteView();
                    }
                }

                if (value.isSelect()) {
                    chatViewMenuHolder.refreshGroupList();
                    showGroupMessage(value);
                }
                refreshChatGroup();
            }
        });

        bindViewEven("UPDATE_CHAT_GROUP", new PresenterInterface.EvenChangeData<String>() {
            @Override
            public void setValue(String value) {
                refreshChatGroup();
                updataAllTips();
                if (groupListDialog.isShowing()) {
                    groupListDialog.initData();
                }
            }
        });

        bindViewEven("UPDATE_CHAT_GROUP_NAME", new PresenterInterface.EvenChangeData<ChatGroupEntity>() {
            @Override
            public void setValue(ChatGroupEntity value) {
                ChatGroupEntity group = DataManager.getInstance().getShowGroup();
                if (group.getChannelType() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_GROUP
                        && value.getChannelType() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_GROUP) {
                    if (group.getGroupInfoEntity().getGroupId() == value.getGroupInfoEntity().getGroupId()) {
                        chatViewMessageHolder.setTitle(value.getName());
                    }
                } else if (group.getChannelType() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_PRIVATE
                        && value.getChannelType() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_PRIVATE) {
                    // A private chat's title follows the new name only when the player has no
                    // remark name, because a remark takes precedence as the title.
                    if (ObjectsCompat.equals(group.getPlayerInfoEntity().getPlayerId(), value.getPlayerInfoEntity().getPlayerId()) && TextUtils.isEmpty(group.getRemarkName())) {
                        chatViewMessageHolder.setTitle( value.getName());
                    }
                }
            }
        });

        bindViewEven("MEMBER_UPDATE_PUSH", new PresenterInterface.EvenChangeData<MemberUpdatePushEntity>() {
            @Override
            public void setValue(MemberUpdatePushEntity value) {
                memberUpdatePush(value);
            }
        });

        LanguageManager.getInstance().addListener(TAG, new LanguageManager.LanguageListener() {
            @Override
            public void onUpdate() {

                AppLog.e(TAG, "-------LanguageListener----onUpdate----111---");
                ChatGroupEntity showGroup = DataManager.getInstance().getShowGroup();

                Resources resources = LanguageManager.getInstance().getCurrentLocaleRes();

                chatViewMessageHolder.resources = LanguageManager.getInstance().getCurrentLocaleRes();
                //收到语言更新，当前显示的群聊是带大区id的群聊就更新一下群名
                if (ChatMsgProto.ChatMsg.ChannelType.CHANNEL_WORLD == showGroup.getChannelType()) {
                    String str = AppStringConstants.APP_WORD_GROUP_NAME +
                            String.format(resources.getString(R.string.layout_show_channel_id), showGroup.getRoomId());
                    chatViewMessageHolder.setTitle(str);

                } else if (ChatMsgProto.ChatMsg.ChannelType.CHANNEL_SERVER == showGroup.getChannelType()) {
                    chatViewMessageHolder.setTitle(AppStringConstants.APP_LOCAL_GROUP_NAME);
                } else if (showGroup.getChannelId() == 6) {
                    chatViewMessageHolder.setTitle(resources.getString(R.string.layout_show_temp_group_name));
                } else if (showGroup.getChannelId() == 3) {
                    chatViewMessageHolder.setChatGroupPeopleNum(View.VISIBLE);
                }

                List<ChatGroupEntity> groupEntitiesSelectShow = DataManager.getInstance().getGroupEntitiesSelectShow();

                // The entity names in the shown list are renamed in place, then passed back to the
                // menu so it redraws them.
                for (ChatGroupEntity groupEntity : groupEntitiesSelectShow) {

                    if (groupEntity.getChannelType() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_SERVER) {
                        groupEntity.setName(AppStringConstants.APP_LOCAL_GROUP_NAME);
                    } else if (groupEntity.getChannelType() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_WORLD) {
                        String str = AppStringConstants.APP_WORD_GROUP_NAME +
                                String.format(resources.getString(R.string.layout_show_channel_id), groupEntity.getRoomId());
                        groupEntity.setName(str);
                    } else if (groupEntity.getChannelType() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_GROUP) {
                        if (groupEntity.getChannelId() == 6) {
                            groupEntity.setName(resources.getString(R.string.layout_show_temp_group_name));
                        }
                    }
                }

                AppLog.e(TAG, "-------LanguageListener----onUpdate----333---", groupEntitiesSelectShow);
                chatViewMenuHolder.setNewGroupData(groupEntitiesSelectShow);
                chatViewMessageHolder.notifyDataSetChanged();
                chatViewMoreToolHolder.refreshData();
                chatViewMessageHolder.setAtText();
            }
        });

        bindViewEven("LOAD_CHAT_GROUP_MSG_RESULT", new PresenterInterface.EvenChangeData<List<ChatMsgEntity>>() {
            @Override
            public void setValue(List<ChatMsgEntity> value) {
                AppLog.e(TAG, "-----LOAD_CHAT_GROUP_MSG_RESULT-------->", value.toString());
                ChatGroupEntity group = DataManager.getInstance().getShowGroup();
                int channel = group.getChannelType().getNumber();
                // The edit icon and member count are managed only while the friend function switch
                // is on. Otherwise they keep whatever state they had before.
                if (isIsFriendFunction()) {
                    if (2 == channel) {
                        Long playerId = group.getPlayerInfoEntity().getPlayerId();
                        RequestBuddyApiData data = new RequestBuddyApiData.Builder()
                                .withPlayerId(playerId)
                                .build();
                        BuddyProvider buddyProvider = (BuddyProvider) ARouter.getInstance().build("/talvilinPrefix/Buddy/Service")
                                .navigation();
                        // This lookup is asynchronous, so its result arrives after the synchronous
                        // block below has already set the icon. Its VISIBLE or GONE is therefore
                        // the value that stays.
                        buddyProvider.findBuddy(data, new ResponseCallback<ResultBuddyData>() {
                            @Override
                            public void onSuccess(ResultBuddyData data) {
                                int result = (int) data.toData();
                                if (result == 1) {
                                    chatViewMessageHolder.setEdiImgVisible(VISIBLE);
                                } else {
                                    chatViewMessageHolder.setEdiImgVisible(GONE);
                                }
                            }

                            @Override
                            public void onFailed(AppBaseError error) {

                            }
                        });
                    } else {
                        chatViewMessageHolder.setEdiImgVisible(GONE);
                    }

                    // Only channel 1 with channel id 3 shows both the edit icon and the member
                    // count. Every other case hides both again, which includes channel 2 before
                    // the buddy result returns.
                    if ((1 == channel)
                            && group.getChannelId() == 3) {
                        chatViewMessageHolder.setEdiImgVisible(VISIBLE);
                        chatViewMessageHolder.setChatGroupPeopleNum(View.VISIBLE);
                    } else {
                        chatViewMessageHolder.setEdiImgVisible(View.GONE);
                        chatViewMessageHolder.setChatGroupPeopleNum(View.GONE);
                    }
                }
                Resources resources = LanguageManager.getInstance().getCurrentLocaleRes();
                if (0 == channel
                        || 3 == channel) {

                    if (0 == channel) {
                        String str = AppStringConstants.APP_WORD_GROUP_NAME +
                                String.format(resources.getString(R.string.layout_show_channel_id), group.getRoomId());
                        chatViewMessageHolder.setTitle(str);
                    } else {
                        chatViewMessageHolder.setTitle(group.getName());
                    }

                } else if (group.getChannelId() == 6) {
                    chatViewMessageHolder.setTitle(resources.getString(R.string.layout_show_temp_group_name));
                } else {

                    String remarkName = group.getRemarkName();
                    // A remark made only of spaces counts as absent, and the player's name is used
                    // instead.
                    if (!TextUtils.isEmpty(remarkName) && !remarkName.trim().equals("")) {
                        chatViewMessageHolder.setTitle(remarkName);
                    } else {
                        chatViewMessageHolder.setTitle(group.getName());
                    }
                }
                chatViewMessageHolder.showLoading();
                // An empty list is passed to addNewData before addData, so the previous group's
                // messages are replaced rather than added to.
                ArrayList<ChatMsgEntity> msgs = new ArrayList<>();
                chatViewMessageHolder.addNewData(msgs);
                chatViewMessageHolder.addData(value, false);
                chatViewMessageHolder.showMoreBtn();
                chatViewMessageHolder.hideKeyboard();
                chatViewMessageHolder.hideChatMessageToolsLayout();
            }
        });

        bindViewEven("CHAT_SPEAK_REQ_RESULT", new PresenterInterface.EvenChangeData<ChatSpeakResEntity>() {
            @Override
            public void setValue(ChatSpeakResEntity value) {
                chatViewMessageHolder.showChatSpeakDialog(value);
            }
        });

        bindViewEven("CHAT_BLACK_RES", new PresenterInterface.EvenChangeData<ChatBlackEntity>() {
            @Override
            public void setValue(ChatBlackEntity value) {
                chatViewMessageHolder.updateUserBlackData(value);
            }
        });

        bindViewEven("LOAD_MORE_CHAT_GROUP_MSG_RESULT", new PresenterInterface.EvenChangeData<List<ChatMsgEntity>>() {
            @Override
            public void setValue(List<ChatMsgEntity> value) {
                chatViewMessageHolder.addData(value, false);
            }
        });

        bindViewEven("VIEW_UPDATE_USER_INFO", new PresenterInterface.EvenChangeData<PlayerInfoEntity>() {
            @Override
            public void setValue(PlayerInfoEntity value) {
                AppLog.e(TAG, "------UPDATE_USER_INFO-------->", value.toString());
                chatViewMessageHolder.updateUserInfo(value);
            }
        });

        bindViewEven("LOAD_CHAT_AT_MSG_RESULT", new PresenterInterface.EvenChangeData<List<ChatMsgEntity>>() {
            @Override
            public void setValue(List<ChatMsgEntity> value) {
                AppLog.e(TAG, "-----LOAD_CHAT_AT_MSG_RESULT-------->", value.toString());
                chatViewMessageHolder.addData(value, true);
            }
        });

        bindViewEven("UPDATE_CHAT_MESSAGE", new PresenterInterface.EvenChangeData<List<ChatModle.ChatMsgEntityOpt>>() {
            @Override
            public void setValue(List<ChatModle.ChatMsgEntityOpt> value) {
                chatViewMessageHolder.updateMsgData(value);
                AppLog.e(TAG, "-----LOAD_CHAT_AT_MSG_RESULT-------->", value.toString());
            }
        });

        bindViewEven("CHAT_GET_ROOM_LIST_RESULT", new PresenterInterface.EvenChangeData<List<ChatRoomListEntity>>() {
            @Override
            public void setValue(List<ChatRoomListEntity> value) {
                chatViewChannelHolder.setNewData(value);
            }
        });

        bindViewEven("CHAT_SWITCH_ROOM_RESULT", new PresenterInterface.EvenChangeData<ChatRoomRspEntity>() {
            @Override
            public void setValue(ChatRoomRspEntity value) {
                ChatGroupEntity showGroup = DataManager.getInstance().getShowGroup();
                // While switching rooms is cooling down, only the remaining time is shown and
                // nothing changes.
                if (value.isCooling()) {
                    Resources resources = LanguageManager.getInstance().getCurrentLocaleRes();
                    ToastUtils.showShortSafe(String.format(resources.getString(R.string.layout_show_channel_remain), value.getRemain()));
                } else {
                    Resources resources = LanguageManager.getInstance().getCurrentLocaleRes();

                    List<ChatGroupEntity> groupEntitiesSelectShow = DataManager.getInstance().getGroupEntitiesSelectShow();
                    // Every world-channel entry takes the new room id and a matching title, and
                    // each one also becomes the shown group.
                    for (ChatGroupEntity groupEntity : groupEntitiesSelectShow) {
                        if (groupEntity.getChannelType() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_WORLD) {
                            String str = AppStringConstants.APP_WORD_GROUP_NAME +
                                    String.format(resources.getString(R.string.layout_show_channel_id), value.getRoomId());
                            groupEntity.setName(str);
                            groupEntity.setRoomId(value.getRoomId());

                            DataManager.getInstance().setShowGroup(groupEntity);
                        }
                    }

                    refreshChatGroup();
                    // showGroup was read before the loop, so the title comes from that earlier
                    // reference.
                    chatViewMessageHolder.setTitle(showGroup.getName());
                }
            }
        });

        bindViewEven("CHAT_WITHDRAW_RES", new PresenterInterface.EvenChangeData<ChatMsgEntity>() {
            @Override
            public void setValue(ChatMsgEntity value) {
                chatViewMessageHolder.removeListViewData(value);
            }
        });

        bindViewEven("DOWNLOAD_VOICE_RES", new PresenterInterface.EvenChangeData<ChatMsgEntity>() {
            @Override
            public void setValue(ChatMsgEntity value) {
                chatViewMessageHolder.playVoice(value, chatViewMessageHolder.getMessageView(value.getMsgId(), R.id.voice_layout));
            }
        });

        bindViewEven("CHAT_TRANS_RSP", new PresenterInterface.EvenChangeData<ChatTransRspEntity>() {
            @Override
            public void setValue(ChatTransRspEntity value) {
                chatViewMessageHolder.transRsp(value);
            }
        });

        bindViewEven("UPDATE_BUDDY_REMARK_PUSH", new PresenterInterface.EvenChangeData<ChatBuddyRemarkEntity>() {
            @Override
            public void setValue(ChatBuddyRemarkEntity value) {

                PlayerInfoEntity userInfoEntity = DataManager.getInstance().getShowGroup().getPlayerInfoEntity();
                if (userInfoEntity != null && userInfoEntity.getPlayerId() == value.getPlayerId()) {

                    String trim = value.getRemark().trim();
                    // A remark that is blank after trimming falls back to the player's name as the
                    // title.
                    if (!TextUtils.isEmpty(trim)) {
                        chatViewMessageHolder.setTitle(trim);
                    } else {
                        chatViewMessageHolder.setTitle( userInfoEntity.getName());
                    }

                    chatViewMenuHolder.updateBuddyRemark(value);
                }
            }
        });

        bindViewEven("VIEW_GROUP_MEMBER_PUSH", new PresenterInterface.EvenChangeData<List<PlayerInfoExtendEntity>>() {
            @Override
            public void setValue(List<PlayerInfoExtendEntity> value) {
                if (chatGroupMemberHolder.isShow()) {
                    chatGroupMemberHolder.setNewData(value);
                }
            }
        });

        bindViewEven("VIEW_ALL_GROUP_PUSH", new PresenterInterface.EvenChangeData<List<GroupInfoEntity>>() {
            @Override
            public void setValue(List<GroupInfoEntity> value) {
                if (groupListDialog.isShowing()) {
                    groupListDialog.setData(value);
                }
            }
        });

        bindViewEven("CHAT_DELETE_FRIEND_PUSH", new PresenterInterface.EvenChangeData<Long>() {
            @Override
            public void setValue(Long value) {
                List<ChatGroupEntity> groupEntitiesSelectShow = DataManager.getInstance().getGroupEntitiesSelectShow();

                for (ChatGroupEntity chatGroupEntity : groupEntitiesSelectShow) {
                    if (chatGroupEntity.getChannelType() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_PRIVATE) {
                        // Only the first matching private chat is handled. Its name falls back to
                        // the player's own name, which drops any remark.
                        if (chatGroupEntity.getPlayerInfoEntity().getPlayerId().equals(value)) {
                            chatGroupEntity.setName(chatGroupEntity.getPlayerInfoEntity().getName());

                            ChatGroupEntity showGroup = DataManager.getInstance().getShowGroup();

                            if (showGroup.getChannelType() == chatGroupEntity.getChannelType()) {
                                if (showGroup.getPlayerInfoEntity().getPlayerId().equals(value)) {
                                    chatViewMessageHolder.setTitle(showGroup.getPlayerInfoEntity().getName());
                                    chatViewMessageHolder.setEdiImgVisible(View.GONE);
                                }
                            }

                            refreshChatGroup();
                            break;
                        }
                    }
                }
            }
        });

        bindViewEven("CACHE_CLEAR_RES", new PresenterInterface.EvenChangeData<List<ChatMsgEntity>>() {
            @Override
            public void setValue(List<ChatMsgEntity> value) {
                if (null != value) {
                    chatViewMessageHolder.clearCacheResult(value);
                }
            }
        });

        bindViewEven("CHANNEL_NOT_DISTURB_RES", new PresenterInterface.EvenChangeData<ChatNoDisturbEntity>() {
            @Override
            public void setValue(ChatNoDisturbEntity value) {
                if (value != null) {
                    refreshChatGroup();
                    updataAllTips();
                    Resources resources = LanguageManager.getInstance().getCurrentLocaleRes();
                    ToastUtils.showShortSafe(resources.getString(R.string.layout_show_toast_operation_succeed));
                }
            }
        });

        addDisposable(RxBus.getInstance().toObservable("SHOW_PHOTO_ALBUM_RESULT_TYPE", "SHOW_PHOTO_ALBUM_RESULT_TAG")
                .subscribe(new Consumer<DefEvent>() {
                    @Override
                    public void accept(DefEvent event) throws Exception {
                        String path = (String) event.getEventData().toData();
                        // An empty path, such as a picker closed without a choice, sends nothing.
                        if (!TextUtils.isEmpty(path)) {
                            sendImageEvent(path);
                            chatViewMessageHolder.hideChatMessageToolsLayout();
                        }
                    }
                }));
    }

    private void initLanguageBind() {

        TextView menu_layout_title_text = findViewById(R.id.menu_layout_title_text);
        LanguageManager.getInstance().addTextBindContext(getActivity(), menu_layout_title_text,
                R.string.layout_show_channel);

        TextView black_list_layout_title = findViewById(R.id.black_list_layout_title);
        LanguageManager.getInstance().addTextBindContext(getActivity(), black_list_layout_title,
                R.string.layout_show_black_chat_title);

        TextView audio_btn = findViewById(R.id.audio_btn);
        LanguageManager.getInstance().addTextBindContext(getActivity(), audio_btn,
                R.string.layout_show_voice_btn_text);

        TextView setting_list_switch_text = findViewById(R.id.setting_list_switch_text);
        LanguageManager.getInstance().addTextBindContext(getActivity(), setting_list_switch_text,
                R.string.layout_show_switch);

        TextView setting_list_refresh_text = findViewById(R.id.setting_list_refresh_text);
        LanguageManager.getInstance().addTextBindContext(getActivity(), setting_list_refresh_text,
                R.string.layout_show_refresh);

        TextView setting_list_clear_cache_text = findViewById(R.id.setting_list_clear_cache_text);
        LanguageManager.getInstance().addTextBindContext(getActivity(), setting_list_clear_cache_text,
                R.string.layout_show_clear_cache);

        TextView audio_touch_text = findViewById(R.id.audio_touch_text);
        LanguageManager.getInstance().addTextBindContext(getActivity(), audio_touch_text,
                R.string.layout_show_audio_view_tip_send_text);


        TextView tv_someone_at_tips = findViewById(R.id.tv_someone_at_tips);
        LanguageManager.getInstance().addTextBindContext(getActivity(), tv_someone_at_tips,
                R.string.layout_show_at_tips_text);

    }

    private void initMenuView(Context context) {


        this.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.setOrientation(LinearLayout.VERTICAL);

        LayoutInflater inflate = LayoutInflater.from(context);
        View mainView = inflate.inflate(R.layout.chat_home_activity_layout, null, false);
        this.addView(mainView);

        View messageLayout = inflate.inflate(R.layout.chat_message_layout, null, false);
        LinearLayout content_layout = mainView.findViewById(R.id.content_layout);
        content_layout.addView(messageLayout);

        int width = ScreenUtil.getScreenWidth(context);

        double v;

        if (AppUtils.isPortrait()) {
            v = 0.7;
        } else {
            v = 0.3;
        }
        View menuView = LayoutInflater.from(context).inflate(R.layout.chat_home_menu_layout, null);
        // The drawer takes a share of the screen width: 0.7 in portrait and 0.3 in landscape. For
        // example, a 1080 px screen gives 756 px or 324 px.
        menuView.setLayoutParams(new ViewGroup.LayoutParams((int) (width * (v)), ViewGroup.LayoutParams.MATCH_PARENT));

        SmartSwipeWrapper wrap = SmartSwipe.wrap(menuView);

        SimpleSwipeListener listener = new SimpleSwipeListener() {

            // This field is resolved when the listener is created, which works only because
            // mainView was already added above.
            Button menu_btn = findViewById(R.id.menu_btn);

            @Override
            public void onSwipeClosed(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction) {
                super.onSwipeClosed(wrapper, consumer, direction);
                Log.i(TAG, "---------onSwipeClosed------------------");
                // messageMask is assigned later in initView. This works because swipe callbacks
                // only fire after init has finished.
                messageMask.setVisibility(View.GONE);
                int res = ResourcesUtil.getMipmapId("menu_open_icon");
                menu_btn.setBackgroundResource(res);
            }

            @Override
            public void onSwipeOpened(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction) {
                super.onSwipeOpened(wrapper, consumer, direction);
                Log.i(TAG, "---------onSwipeOpened------------------");

                messageMask.setVisibility(View.VISIBLE);

                int res = ResourcesUtil.getMipmapId("menu_close_icon");
                menu_btn.setBackgroundResource(res);
            }

            @Override
            public void onSwipeStart(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction) {
                super.onSwipeStart(wrapper, consumer, direction);
                // android.os.Trace exists only from API 18 on.
                if (Build.VERSION.SDK_INT >= 18) {
                    Trace.beginSection("initMenuView");
                }
            }
        };


        // lockRight keeps the right side closed, so only the left menu drawer can open. The scrim
        // and shadow colours are fully transparent, so messageMask provides the dimming instead.
        slidingConsumer = new SlidingConsumer()
                .setDrawerExpandable(true)
                .setHorizontalDrawerView(wrap)
                .showScrimAndShadowOutsideContentView()
                .setScrimColor(0x0)
                .setShadowSize(SmartSwipe.dp2px(1, context))
                .setShadowColor(0x0)
                .addListener(listener)
                .setEdgeSize(0)
                .setDisableSwipeOnSettling(true)
                .lockRight()
                .setSensitivity(1000)
                .setMaxSettleDuration(100)
                .as(SlidingConsumer.class);


        SmartSwipeWrapper messageWrap = SmartSwipe.wrap(messageLayout);
        // The consumer goes on the message layout, so the drawer slides out over the chat content.
        messageWrap.addConsumer(slidingConsumer);


    }


    private void initView() {

        initImgResId();

        initColorRes();

        messageMask = findViewById(R.id.message_mask);
        messageMask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                slidingConsumer.smoothClose();
            }
        });


        Button menu_btn = findViewById(R.id.menu_btn);
        menu_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (slidingConsumer.isOpened()) {
                    slidingConsumer.smoothClose();
                } else {
                    slidingConsumer.smoothLeftOpen();
                }

                // The keyboard and tool panel are closed whenever the menu is toggled, whichever
                // way it goes.
                chatViewMessageHolder.hideKeyboard();
                chatViewMessageHolder.hideChatMessageToolsLayout();

            }
        });

        Button direction_btn = findViewById(R.id.change_direction);
        direction_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeDirection();
            }
        });

        Button chat_close_btn = findViewById(R.id.chat_close_btn);
        chat_close_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                stopVoice();
                chatViewMessageHolder.hideKeyboard();
                chatViewMessageHolder.hideChatMessageToolsLayout();
                // In debug builds without window debug, the view is hidden directly. In all other
                // cases, Unity is asked to close it with a Close message of main type 0.
                if (InitSdk.isDebug && !CommonUnityHelp.isWindowDebug) {
                    ChatSdk.getInstance().hideView();
                } else {

                    CommonUnityData.BaseUnityData baseUnityData = new CommonUnityData.BaseUnityData();

                    baseUnityData.setType(CommonUnityData.CommonDataType.Close.getTypeCode());
                    baseUnityData.setMainType(0);
                    String message = new Gson().toJson(baseUnityData);
                    CommonUnityHelp.messageFromSdk(message);
                }
            }
        });
    }

    private void initViewHolder() {
    }

    private void maskAnim() {
        // The field is cleared once the fade ends or is cancelled, so a non-null alphaAnim means a
        // fade is still running.
        alphaAnim = ObjectAnimator.ofFloat(messageMask, "alpha", new float[]{0.0f, 1.0f});
        alphaAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                alphaAnim = null;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                alphaAnim = null;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });
        alphaAnim.start();
    }

    private void memberUpdatePush(MemberUpdatePushEntity value) {
        chatViewMessageHolder.setChatGroupPeopleNum(View.VISIBLE);
        // The invite and member lists are updated only while they are showing. The member count is
        // always refreshed.
        if (chatGroupInviteHolder.isShow()) {
            chatGroupInviteHolder.updateData(value);
        }
        if (chatGroupMemberHolder.isShow()) {
            chatGroupMemberHolder.updateData(value);
        }
    }

    void changeDirection() {
    }

    void closeMenu() {

        slidingConsumer.smoothClose();
    }

    void refreshChatGroup() {
        List<ChatGroupEntity> groupEntitiesSelectShow = DataManager.getInstance().getGroupEntitiesSelectShow();

        chatViewMenuHolder.setNewGroupData(groupEntitiesSelectShow);
    }

    void showGroupMessage(ChatGroupEntity chatGroupEntity) {
        // In portrait, the drawer is closed and the load is sent at once, with no delay.
        if (AppUtils.isPortrait()) {
            closeMenu();
            sendShowGroupMsgEven(chatGroupEntity);
        } else {
            if (showGroupTimer != null) {
                showGroupTimer.cancel();
            }
            showGroupTimer = new Timer();
            showGroupTimerTask = new TimerTask() {
                @Override
                public void run() {
                    sendShowGroupMsgEven(chatGroupEntity);
                }
            };
            // In landscape, the load is delayed by 400 ms and any pending timer is cancelled
            // first, so taps within 400 ms of each other load only the last group. The task runs
            // on the Timer's own thread, not the UI thread, so sendShowGroupMsgEven is called from
            // there.
            showGroupTimer.schedule(showGroupTimerTask, (long) 400);
        }
    }

    private void sendShowGroupMsgEven(ChatGroupEntity chatGroupEntity) {
        ChatHomeMvpEven chatHomeMvpEven = new ChatHomeMvpEven();
        chatHomeMvpEven.setTag("LOAD_CHAT_GROUP_MSG");
        BaseData build = new BaseData.Builder()
                .build();
        build.putData("LOAD_CHAT_GROUP_MSG", chatGroupEntity);

        chatHomeMvpEven.setData(build);
        sendEven(chatHomeMvpEven);
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        Context targetThemeContext = context;

        initMenuView(targetThemeContext);

        initLanguageBind();

        initView();

        initEvent();

        ChatHomeMvpEven even = new ChatHomeMvpEven();
        even.setTag("SEND_INIT_MASSAGE");
        sendEven(even);
        initViewHolder();
        initDialog();

        // The listener is added to the decor view so it sees the whole window's visible frame,
        // including space the keyboard takes.
        View activityRootView = getActivity().getWindow().getDecorView();

        onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();

                getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

                int visibleHeight = r.height();
                // The first layout pass only records the baseline visible height and returns, so
                // keyboard detection starts from the second pass. The baseline moves only when one
                // of the 200 px rules below fires or on this first call, so small changes such as
                // a status bar toggle never shift it.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }
                //根View显示高度变小超过200，机器状态可能为弹出键盘状态
                if (rootViewVisibleHeight - visibleHeight > 200 && chatViewMessageHolder.isEdtFocus()) {
                    chatViewMessageHolder.showKeyboardLayout(rootViewVisibleHeight - visibleHeight);
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                //根View显示高度变大超过200，机器状态可能为收起键盘实现
                if (visibleHeight - rootViewVisibleHeight > 200) {
                    chatViewMessageHolder.hideKeyboard();
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }

            }
        };

        // onClean removes this same instance, so the field must not be replaced while it is
        // registered.
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);

        initFunctionSwitch();

    }

    public void initColorRes() {
        int chatMessageTitleTextColor = ResourcesUtil.getColorIdRes("chat_message_title_text_color");
       ((TextView)findViewById(R.id.chat_message_title_text)).setTextColor(chatMessageTitleTextColor);

        int tvGroupMemberNumberColor = ResourcesUtil.getColorIdRes("tv_group_member_number_color");
        ((TextView)findViewById(R.id.tv_group_member_number)).setTextColor(tvGroupMemberNumberColor);

        int msgAllTipTxtColor = ResourcesUtil.getColorIdRes("msg_all_tip_txt_color");
        ((TextView)findViewById(R.id.msg_all_tip_txt)).setTextColor(msgAllTipTxtColor);

        int tvSomeoneAtTipsColor = ResourcesUtil.getColorIdRes("tv_someone_at_tips_color");
        ((TextView)findViewById(R.id.tv_someone_at_tips)).setTextColor(tvSomeoneAtTipsColor);

        // The same view is also cast to StrokeTextView here, so tv_someone_at_tips must be a
        // StrokeTextView in the layout. The same applies to message_bladder_text below.
        int tvSomeoneAtTipsStrokeColor = ResourcesUtil.getColorIdRes("tv_someone_at_tips_stroke_color");
        ((StrokeTextView)findViewById(R.id.tv_someone_at_tips)).setStrokeColor(tvSomeoneAtTipsStrokeColor);

        int messageBladderTextColor = ResourcesUtil.getColorIdRes("message_bladder_text_color");
        ((TextView)findViewById(R.id.message_bladder_text)).setTextColor(messageBladderTextColor);

        int messageBladderTextStrokeColor = ResourcesUtil.getColorIdRes("message_bladder_text_stroke_color");
        ((StrokeTextView)findViewById(R.id.message_bladder_text)).setStrokeColor(messageBladderTextStrokeColor);

        int chatMessageEdColor = ResourcesUtil.getColorIdRes("chat_message_ed_color");
        ((TextView)findViewById(R.id.chat_message_ed)).setTextColor(chatMessageEdColor);

        int audioBtnTextColor = ResourcesUtil.getColorIdRes("audio_btn_text_color");
        ((Button)findViewById(R.id.audio_btn)).setTextColor(audioBtnTextColor);

        int audioBtnColor = ResourcesUtil.getColorIdRes("audio_btn_color");
       findViewById(R.id.audio_btn).setBackgroundColor(audioBtnColor);

        int messageMaskColor = ResourcesUtil.getColorIdRes("message_mask_color");
        findViewById(R.id.message_mask).setBackgroundColor(messageMaskColor);
    }

    /**
     * This is static, so it is shared by every ChatHomeView and survives after one is cleaned. It
     * is written only by switch 17 in initFunctionSwitch.
     */
    private static boolean IS_FRIEND_FUNCTION = false;

    public void initFunctionSwitch() {
        List<FunctionConfig> appSwitchList = AppSwitch.getInstance().getAppSwitchList();
        if (appSwitchList == null) {
            return;
        }

        int count = appSwitchList.size();

        // Switch ids run from 1 to the list size, so an id above the size, such as 17 in a short
        // list, is never read. In that case IS_FRIEND_FUNCTION keeps its previous value.
        for (int i = 1; i <= count; i++) {
            boolean aSwitch = AppSwitch.getInstance().isSwitch(i);

            View v = null;
            switch (i) {
                case 2:
                    if (!aSwitch) {
                        // Tool buttons are only removed when their switch is off, and nothing here
                        // adds them back if the switch later turns on.
                        chatViewMoreToolHolder.removeData("SHARE_BTN");
                    }
                    break;
                case 3:
                    if (!aSwitch) {
                        chatViewMoreToolHolder.removeData("PRAY_MESSAGE_BTN");
                    }
                    break;
                case 4:
                    if (!aSwitch) {
                        chatViewMoreToolHolder.removeData("SHARE_TEAM_BTN");
                    }
                    break;
                case 5:
                    if (!aSwitch) {
                        chatViewMoreToolHolder.removeData("PHOTO_ALBUM_BTN");
                    }
                    break;
                case 6:
                    if (!aSwitch) {
                        chatViewMoreToolHolder.removeData("CAMERA_BTN");

                    }
                    break;
                case 7:
                    v = findViewById(R.id.voice_btn);
                    break;
                case 8:
                    v = findViewById(R.id.emoticons_btn);
                    break;
                case 17:
                    IS_FRIEND_FUNCTION = aSwitch;
                    break;
            }

            // Only ids 7 and 8 set v, so only the voice and emoticon buttons are shown or hidden
            // here. For every other id, v stays null.
            if (aSwitch) {
                if (null != v) {
                    v.setVisibility(VISIBLE);
                }
            } else {
                if (null != v) {
                    v.setVisibility(GONE);
                }
            }


        }

    }

    public boolean isIsFriendFunction() {
        return IS_FRIEND_FUNCTION;
    }

    public void initImgResId() {

        int atTipBgId = ResourcesUtil.getMipmapId("at_tip_bg");
        findViewById(R.id.at_tip_bg).setBackgroundResource(atTipBgId);

        int atTipIconId = ResourcesUtil.getMipmapId("at_tip_icon");
        findViewById(R.id.chat_message_at_tip_icon).setBackgroundResource(atTipIconId);

        int messageBladderBgId = ResourcesUtil.getMipmapId("message_bladder_bg");
        findViewById(R.id.message_bladder_bg).setBackgroundResource(messageBladderBgId);

        int chatMessageTitleBgId = ResourcesUtil.getMipmapId("chat_message_title_bg");
        findViewById(R.id.chat_message_head_view).setBackgroundResource(chatMessageTitleBgId);

        int editIconId = ResourcesUtil.getMipmapId("edit_icon");
        ((ImageView)findViewById(R.id.img_update_title)).setImageResource(editIconId);

        int settingIconId = ResourcesUtil.getMipmapId("setting_icon");
        findViewById(R.id.setting_btn).setBackgroundResource(settingIconId);

        int messageBgId = ResourcesUtil.getMipmapId("message_bg");
        ((ImageView)findViewById(R.id.chat_message_bg)).setImageResource(messageBgId);

        int chatCloseBtnBgId = ResourcesUtil.getMipmapId("chat_close_btn_bg");
        findViewById(R.id.chat_close_btn_bg).setBackgroundResource(chatCloseBtnBgId);

        int chatCloseIconId = ResourcesUtil.getMipmapId("chat_close_icon");
        findViewById(R.id.chat_close_btn).setBackgroundResource(chatCloseIconId);

        int menuOpenIconId = ResourcesUtil.getMipmapId("menu_open_icon");
        findViewById(R.id.menu_btn).setBackgroundResource(menuOpenIconId);

        int messageEdBgId = ResourcesUtil.getMipmapId("message_ed_bg");
        findViewById(R.id.input_layout).setBackgroundResource(messageEdBgId);

        int expressionLayoutHeadBgId = ResourcesUtil.getMipmapId("expression_layout_head_bg");
        findViewById(R.id.expression_layout_head).setBackgroundResource(expressionLayoutHeadBgId);

        int voiceIconId = ResourcesUtil.getMipmapId("voice_icon");
        findViewById(R.id.voice_btn).setBackgroundResource(voiceIconId);

        int emotionsIconId = ResourcesUtil.getMipmapId("emotions_icon");
        findViewById(R.id.emoticons_btn).setBackgroundResource(emotionsIconId);

        int moreIconId = ResourcesUtil.getMipmapId("more_icon");
        findViewById(R.id.more_btn).setBackgroundResource(moreIconId);

        int sendMsgIconId = ResourcesUtil.getMipmapId("send_msg_icon");
        findViewById(R.id.send_btn).setBackgroundResource(sendMsgIconId);

        int chatEnterBgId = ResourcesUtil.getMipmapId("chat_enter_bg");
        findViewById(R.id.chat_message_ed).setBackgroundResource(chatEnterBgId);

        int expressionLayoutBgId = ResourcesUtil.getMipmapId("expression_layout_bg");
        // The same background is used for both the picture and the expression panels.
        findViewById(R.id.picture_layout).setBackgroundResource(expressionLayoutBgId);
        findViewById(R.id.expression_layout).setBackgroundResource(expressionLayoutBgId);


    }


    @Override
    protected ChatHomeViewPtr initPtr() {
        return getPtrFactory().newPtr(ChatHomeViewPtr.class, this);
    }

    public ChatViewMoreToolHolder getChatViewMoreToolHolder() {
        return chatViewMoreToolHolder;
    }

    public Activity getActivity() {
        return mActivity.get();
    }

    public void showChannelList() {
        ChatHomeMvpEven even = new ChatHomeMvpEven();
        even.setTag("CHAT_GET_ROOM_LIST_REQ");
        sendEven(even);
        chatViewChannelHolder.show();
    }

    public void showExpression() {
        chatViewExpressionHolder.initExpression();
    }

    public void showPopWindow(CommonListPop popWindow, View anchor) {

        View contentView = popWindow.getContentView();
        // Measuring with UNSPECIFIED gives the popup's natural size before it is shown, because
        // getWidth/getHeight are still 0 at that point.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        int offsetX = ScreenUtil.dip2px(anchor.getContext(), 16);
        int offsetY = ScreenUtil.dip2px(anchor.getContext(), 8);
        int x =0;
        int y =0;
        int[] location = new int[2];

        anchor.getLocationInWindow(location);

        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;

        int anchorId = anchor.getId();
        if (anchorId == R.id.text_layout || anchorId == R.id.voice_layout || anchorId == R.id.message_image) {
            //中心对齐，底部对齐
            x = location[0] + anchor.getWidth() / 2 - width / 2;
            y = location[1] - height - offsetY;

            if (x <= 0) {
                x = offsetX;
            }

            if (y < 0) {
                y = offsetX;
            }
            // A popup that would run past the right screen edge is pulled back so that its right
            // side sits inside the screen.
            if (x + width > screenWidth) {
                x = screenWidth - width - offsetY;
            }
            // When there is less room above than the popup's height, it flips below the anchor and
            // the triangle points up toward it.
            if (y < height) {
                //超出高度，放在下面
                y = location[1] + anchor.getHeight() + offsetY;
                popWindow.showPopupTriangle(CommonListPop.TRIANGLE_UP);
            } else {
                popWindow.showPopupTriangle(CommonListPop.TRIANGLE_DOWN);
            }
        } else if (anchorId == R.id.user_image_layout) {
            //右对齐
            x = location[0] + anchor.getWidth() - offsetX;

            // Anchors in the lower half of the screen open the popup upward and the rest open it
            // downward, both from the anchor's vertical middle.
            if (location[1] > screenHeight / 2) {
                y = location[1] - height + anchor.getHeight() / 2;
            } else {
                y = location[1] + anchor.getHeight() / 2;
            }
        } else if (anchorId == R.id.setting_btn) {
            x = location[0] - width + offsetX;
            y = location[1] + anchor.getHeight();
        } else if (anchorId == R.id.img_group_operate) {
            x = location[0] + anchor.getWidth();
            y = location[1] + anchor.getHeight() / 2;
        }

        //android5.0以上，为window设置elevation属性，即阴影
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popWindow.setElevation(8);
        }

        // An already visible popup is moved and resized in place instead of being shown a second
        // time.
        if (popWindow.isShowing()) {
            popWindow.update(x, y, width, height);
        } else {
            popWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        }
    }

    public void enterChatGroup(GroupInfoEntity wordChatGroupEntity) {

        boolean isGroup = false;

        List<ChatGroupEntity> entities = DataManager.getInstance().getGroupEntities();
        // An existing group chat with channel id 3 and the same group id is opened directly, and
        // no new entry is created.
        for (ChatGroupEntity groupEntity : entities) {
            if (groupEntity.getChannelType() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_GROUP
                    && groupEntity.getChannelId() == 3) {
                if (groupEntity.getGroupInfoEntity().getGroupId() == wordChatGroupEntity.getGroupId()) {
                    chatViewMenuHolder.enterChatGroup(groupEntity);
                    isGroup = true;
                    break;
                }
            }
        }
        if (isGroup) {
            return;
        }

        // Groups with any other channel id are ignored when not found in the list.
        if (wordChatGroupEntity.getChannelId() == 3) {
            PlayerInfoEntity localUserData = DataManager.getInstance().getLocalUserData();
            // A group not yet held locally is built with existLocal false and isNewCreate false,
            // so NEW_CHAT_GROUP_RESULT will not open the invite view for it.
            ChatGroupEntity chatGroupEntity = new ChatGroupEntity.Builder()
                    .channelType(ChatMsgProto.ChatMsg.ChannelType.CHANNEL_GROUP)
                    .isSelect(true)
                    .iconPath(wordChatGroupEntity.getGroupIconUrl())
                    .iconID(0)
                    .iconFrameID(0)
                    .channelId(3)
                    .name(wordChatGroupEntity.getGroupName())
                    .newMessage("")
                    .createUserId(localUserData.getPlayerId())
                    .time(System.currentTimeMillis())
                    .groupInfoEntity(wordChatGroupEntity)
                    .existLocal(false)
                    .isNewCreate(false)
                    .build();
            ChatHomeMvpEven even = new ChatHomeMvpEven();
            even.setTag("NEW_CHAT_GROUP");

            BaseData build = new BaseData.Builder().build();
            build.putData("NEW_CHAT_GROUP", chatGroupEntity);
            even.setData(build);
            sendEven(even);
        }
    }

    void createGroup(ChatGroupEntity value) {

        ChatHomeMvpEven chatHomeMvpEven = new ChatHomeMvpEven();
        chatHomeMvpEven.setTag("NEW_CHAT_GROUP");

        BaseData build = new BaseData.Builder().build();
        build.putData("NEW_CHAT_GROUP", value);
        chatHomeMvpEven.setData(build);

        sendEven(chatHomeMvpEven);
    }

    private void updataAllTips() {
        List<ChatGroupEntity> entities = DataManager.getInstance().getGroupEntities();
        int unread = 0;
        // Channels marked as do not disturb add nothing to the total.
        for (ChatGroupEntity groupEntity1 : entities) {
            if (groupEntity1.isNotDisturb()) {
                continue;
            }
            int tip = groupEntity1.getUnread();
            unread += tip;
        }
        boolean showTip = false;

        if (unread > 0) {
            showTip = true;
            findViewById(R.id.msg_tip_all_layout).setVisibility(VISIBLE);
            TextView textView = findViewById(R.id.msg_all_tip_txt);
            // The badge text is capped at "99+", but Unity receives the full count. For example,
            // 150 unread shows "99+" and sends count 150 with the flag set to true.
            if (unread > 99) {
                textView.setText("99+");
            } else {
                textView.setText(String.valueOf(unread));
            }
        } else {
            findViewById(R.id.msg_tip_all_layout).setVisibility(GONE);
        }

        UnityData.HaveUnreadMsg baseUnityData = new UnityData.HaveUnreadMsg();
        baseUnityData.setMainType(1);
        baseUnityData.setType(UnityData.DataType.HaveUnreadMsg.getTypeCode());
        baseUnityData.setHaveUnreadMsg(showTip);
        baseUnityData.setCount(unread);


        // Sent on every call, so Unity is also told when the unread count returns to 0.
        CommonUnityHelp.messageFromSdk(new Gson().toJson(baseUnityData));
    }

    @Override
    public void onClean() {
        onPreDrawListener = null;
        // Must run while getActivity() still returns the activity, because a cleared weak
        // reference would leave the listener on the decor view.
        getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        onGlobalLayoutListener = null;
        LanguageManager.getInstance().clearForContext(getActivity());
        LanguageManager.getInstance().clearLanguageListener();

        chatViewMenuHolder.freed();
        chatViewChannelHolder.freed();
        chatViewMoreToolHolder.freed();
        chatViewMessageHolder.freed();
        chatViewExpressionHolder.freed();
        // The holders are freed before super.onClean().
        super.onClean();
    }


    public void reset() {
        chatViewMenuHolder.refreshGroupList();

        // Resetting returns to the world chat group when one exists. The group list and message
        // view are refreshed either way.
        ChatGroupEntity chatGroupEntity = DataManager.getInstance().getWordChatGroupEntity();
        if (null != chatGroupEntity) {
            showGroupMessage(chatGroupEntity);
            DataManager.getInstance().setShowGroup(chatGroupEntity);
            chatViewMessageHolder.setTitle(chatGroupEntity.getName());
        }

        refreshChatGroup();

        resetMessageViewHolder();
    }

    void resetMessageViewHolder() {

        chatViewMessageHolder.resetView();
    }

    public void showGroupListView() {
        groupListDialog.show();

    }

    public void showGroupMembersView() {
        chatGroupMemberHolder.show();
    }

    public void showGroupInviteView() {
        chatGroupInviteHolder.show();
    }

    public void hideGroupHolder() {

        if (chatGroupMemberHolder.isShow()) {
            chatGroupMemberHolder.hide();
        }

        if (chatGroupInviteHolder.isShow()) {
            chatGroupInviteHolder.hide();
        }
    }

    private void showViewAnimation() {
        if (AppUtils.isPortrait()) {
            return;
        }
        int width = getWidth();
        // The view slides in from one full width to the left back to its own position over 500 ms.
        // getWidth() is 0 before the first layout, and then the view does not move.
        TranslateAnimation animation = new TranslateAnimation(Animation.ABSOLUTE, -width,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(500);
        this.setAnimation(animation);
    }

    @Override
    public void setVisibility(int visibility) {
        // Any running slide animation is cleared before the visibility change, so a new show never
        // stacks on an unfinished one.
        clearAnimation();
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            showViewAnimation();
            isNewShow = false;
            if (getVisibility() != VISIBLE) {
                if (null != chatViewMenuHolder) {
                    refreshChatGroup();
                }

                ChatGroupEntity showGroup = DataManager.getInstance().getShowGroup();

                if (showGroup.getChannelId() == 2) {
                    showGroupMessage(showGroup);
                }
            }
        }

    }

    public void showPhotoAlbumActivity() {
        Intent intent = new Intent().setClass(getContext(), ShowPhotoAlbumDialog.class);
        startActivityForResult(intent, SHOW_PICTURE_ACTIVITY_REQUEST_CODE);
    }


    private String camerImagePath;
    static final int REQUEST_CODE_CAMERA = 0x1001;
    static final int SHOW_PICTURE_ACTIVITY_REQUEST_CODE = 0x2001;

    public void startCamera() {

        String appCacheFolderPath = FileManager.getInstance().getAppCacheFolderPath();
        // The file name has a resolution of one second, so two captures within the same second
        // share the same path.
        String date = TimeUtil.stampToDate(System.currentTimeMillis(), "yyyy-MM-dd-HH-mm-ss");
        camerImagePath = appCacheFolderPath + File.separatorChar + date;

        PackageManager packageManager = getContext().getPackageManager();
        String authority = "";
        ProviderInfo provider = null;
        // If no FileProvider is registered under this package, the authority stays empty and is
        // still passed to getFileUri.
        try {
            provider = packageManager.getProviderInfo(
                    new ComponentName(getContext().getPackageName(), FileProvider.class.getName()), 0);
            authority = provider.authority;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Uri fileUri = FileUtil.getFileUri(camerImagePath, authority);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        // The camera app needs permission to write through the content URI it receives.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // resolveActivity is checked first because starting an intent that no app can handle
        // throws. A failure toast is shown instead.
        ResolveInfo resolveInfo = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);


        if (resolveInfo != null) {
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        } else {

            ToastUtils.showShort(LanguageManager.getInstance().getCurrentLocaleRes().getString(R.string.layout_show_toast_operation_failed));
        }
    }

    private void sendImageEvent(String value) {
        AppLog.i(TAG, "-------------sendImageEvent-------->", value);
        PlayerInfoEntity userInfoEntity = DataManager.getInstance().getLocalUserData();
        ChatGroupEntity showGroup = DataManager.getInstance().getShowGroup();
        ChatMsgEntity build = showGroup.toChatMsgEntityBuilder()
                .pictureEntity(new PictureEntity.Builder().isLocal(true).localPath(value).build())
                .playerInfoEntity(userInfoEntity)
                .sender(userInfoEntity.getPlayerId())
                .time_stamp(System.currentTimeMillis())
                .content_type(ChatMsgProto.ChatMsg.ContentType.PICTURE)
                .build();

        ChatHomeMvpEven chatHomeMvpEven = new ChatHomeMvpEven();
        chatHomeMvpEven.setTag("UPLOAD_IMAGE");

        BaseData baseData = new BaseData.Builder().build();

        baseData.putData("UPLOAD_IMAGE", value);
        baseData.putData("MESSAGE_DATA", build);
        chatHomeMvpEven.setData(baseData);

        sendEven(chatHomeMvpEven);
    }

    public void stopVoice() {
        chatViewMessageHolder.stopVoice();
    }


    @Override
    public void startActivityForResult(@SuppressLint("UnknownNullness") Intent intent, int requestCode) {
        // Both activity starts go through the activity held by UnityActivityManager, not
        // mActivity, so results come back to that activity.
        Activity currentActivity = UnityActivityManager.getActivity();
        currentActivity.startActivityForResult(intent, requestCode);
    }

    public void startActivity(Intent intent) {
        Activity currentActivity = UnityActivityManager.getActivity();
        currentActivity.startActivity(intent);
    }

    public void startActivity(Class<?> activity, Bundle bundle) {
        Intent intent = new Intent(getContext(), activity);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
