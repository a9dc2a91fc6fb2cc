/*
 * Hosts the chat screen: a sliding side menu over a message panel, with separate holder objects
 * for messages, menu, expressions, channels, extra tools, group invites and group members, plus
 * dialogs for the group list and @-mentions. Requests go to the presenter as ChatHomeMvpEven
 * objects tagged with strings such as LOAD_CHAT_GROUP_MSG or NEW_CHAT_GROUP, and the answers come
 * back through handlers bound by tag in initEvent, which re-read the shared shown group from
 * DataManager and hand data to a holder. onCreate runs in a fixed order: menu, language bindings,
 * views, event handlers, the SEND_INIT_MASSAGE request, then holders, dialogs and feature
 * switches; onClean undoes the listeners and frees the holders. Shared state includes a static
 * reference to the live instance, a debounce timer for group switching in landscape, and a
 * keyboard-height baseline. Closing notifies the SDK or the Unity side instead of finishing the
 * activity here.
 */
package com.solvevex.chatmjlibrary.module.home.view;

import static com.evvevia.entity.ChatMsgProto.ChatMsg.ChannelType.CHANNEL_GROUP;
import static com.evvevia.entity.ChatMsgProto.ChatMsg.ChannelType.CHANNEL_PRIVATE;
import static com.evvevia.entity.ChatMsgProto.ChatMsg.ChannelType.CHANNEL_SERVER;
import static com.evvevia.entity.ChatMsgProto.ChatMsg.ChannelType.CHANNEL_WORLD;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.alibaba.android.arouter.launcher.ARouter;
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
import com.solvevex.baseLibrary.mvp.PresenterInterface.EvenChangeData;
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
import com.solvevex.chatmjlibrary.data.entity.ChatSpeakBanBushEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatSpeakResEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatTransRspEntity;
import com.solvevex.chatmjlibrary.data.entity.MemberUpdatePushEntity;
import com.solvevex.chatmjlibrary.data.entity.PictureEntity;
import com.solvevex.chatmjlibrary.module.home.ChatHomeMvpEven;
import com.solvevex.chatmjlibrary.module.home.ChatModle;
import com.solvevex.chatmjlibrary.module.picture.ShowPhotoAlbumDialog;
import com.solvevex.chatmjlibrary.view.dialog.AtGroupMemberDialog;
import com.solvevex.chatmjlibrary.view.dialog.GroupListDialog;
import com.solvevex.chatmjlibrary.view.pop.CommonListPop;
import com.solvevex.commonLibrary.app.RootActivity;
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
import com.solvevex.commonLibrary.view.slidingMenu.SlidingMenu;
import com.solvevex.commonLibrary.view.text.StrokeTextView;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Generic arguments tie the activity to its view presenter type and its event type; sendEven,
 * bindViewEven, addDisposable, getPtrFactory and gameClose all come from the RootActivity base.
 */
public class ChatActivity extends RootActivity<ChatHomeViewPtr, ChatHomeMvpEven> {
  // 标识
  public static final String TAG = "ChatActivity";
  // 拍照
  public static final int REQUEST_CODE_CAMERA = 4097;
  static final int SHOW_PICTURE_ACTIVITY_REQUEST_CODE = 8193;

  /**
   * Static handle to the running screen, read by getChatActivity and by the orientation listener;
   * onCreate and onResume write it, and onDestroy clears it only if it still points at the
   * instance being destroyed.
   */
  private static ChatActivity chatActivity;
  // 侧拉菜单对象
  private SlidingMenu slidingMenu;
  // 表情 Holder
  private ChatViewExpressionHolder chatViewExpressionHolder;
  // 菜单栏 Holder
  private ChatViewMenuHolder chatViewMenuHolder;
  // 发送消息 Holder
  private ChatViewMessageHolder chatViewMessageHolder;
  // 聊天频道 Holder
  private ChatChannelHolder chatViewChannelHolder;
  // 更多 Holder
  public ChatViewMoreToolHolder chatViewMoreToolHolder;
  // 群邀请 Holder
  private ChatGroupInviteHolder chatGroupInviteHolder;
  // 群成员管理 Holder
  private ChatGroupMemberHolder chatGroupMemberHolder;

  // UI Handler
  private Handler handler;
  // 显示在指定群组计时器
  private Timer showGroupTimer;
  // 计时器任务
  private TimerTask showGroupTimerTask;
  // 判断是否是第一次进入
  private boolean isNewShow;
  // 是否开启Menu
  private boolean isMenuOpen;
  // 布局绘制监听器
  private ViewTreeObserver.OnPreDrawListener onPreDrawListener;
  // 布局监听器
  private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;
  // 互相关注功能开关
  private static boolean IS_FRIEND_FUNCTION;
  // @群成员 dialog
  private AtGroupMemberDialog atGroupMemberDialog;
  // 全局群列表显示对话框
  private GroupListDialog groupListDialog;
  // 消息遮罩
  private View messageMask;
  // 关闭按钮容器
  private ViewGroup.LayoutParams closeBtnParams;
  // 消息总容器宽度
  private int chatMessageWidth;
  // 界面横竖屏
  private int mOrientation;
  // 方向监听对象
  private OrientationEventListener orientationEventListener;
  // 根视图可视高度
  private int rootViewVisibleHeight = 0;

  /**
   * Returns the screen created or resumed last; null before onCreate and after its onDestroy.
   */
  public static ChatActivity getChatActivity() {
    return chatActivity;
  }

  /**
   * Builds both dialogs once, after the holders exist. The VIEW_GROUP_MEMBER_PUSH and
   * VIEW_ALL_GROUP_PUSH handlers call isShowing on these fields, so they rely on this having run.
   */
  private void initDialog() {
    // 实例化 群列表 Dialog
    this.groupListDialog = new GroupListDialog(this).setEnterChatGroupListener(
        new GroupListDialog.EnterGroupChatListener() {
          // A group picked in the list dialog goes to enterChatGroup, which either switches to a
          // matching local group or asks the presenter to create one.
          @Override
          public void onComplete(GroupInfoEntity groupInfoEntity) {
            // 成功
            ChatActivity.this.enterChatGroup(groupInfoEntity);
          }

          // Failures from the list dialog are ignored; nothing on screen changes.
          @Override
          public void onError(int id, String msg) {
            // 失败
          }
        });
    // 实例化 @某人 Dialog
    this.atGroupMemberDialog = new AtGroupMemberDialog(this).setAtGroupMemberListener(
        new AtGroupMemberDialog.AtGroupMemberListener() {
          @Override
          public void onComplete(PlayerInfoExtendEntity entity) {
            // The picked member's name is inserted into the input through the message holder, and
            // only then is the dialog closed.
            ChatActivity.this.chatViewMessageHolder.setAtName(entity.getPlayerInfoEntity(), true);
            //隐藏dialog
            atGroupMemberDialog.dismiss();
          }

          @Override
          public void onError(int id, String msg) {
          }
        });
  }

  /**
   * Registers one handler per result tag through bindViewEven, a language listener keyed by TAG,
   * and one RxBus subscription kept by addDisposable. Most handlers read DataManager's shown group
   * to decide whether the incoming data concerns the conversation on screen before passing it to a
   * holder.
   */
  private void initEvent() {
    // A single new message is appended to the visible list.
    bindViewEven("CHAT_MASSAGE_SHOW_RESULT", new EvenChangeData<ChatMsgEntity>() {
      @Override
      public void setValue(@NonNull ChatMsgEntity data) {
        ChatActivity.this.chatViewMessageHolder.addListViewData(data);
      }
    });
    // The upload answer is handed to imageUpload so the holder can update the local picture
    // message queued by sendImageEvent.
    bindViewEven("UPLOAD_IMAGE_RESULT", new EvenChangeData<ChatMsgEntity>() {
      @Override
      public void setValue(@NonNull ChatMsgEntity data) {
        ChatActivity.this.chatViewMessageHolder.imageUpload(data);
      }
    });
    // Nothing besides existGroup runs unless the group is already stored locally; a local group
    // that is also selected refreshes the menu list and reloads its messages with the list cleared
    // first.
    bindViewEven("EXIST_CHAT_GROUP_RESULT", new EvenChangeData<ChatGroupEntity>() {
      @Override
      public void setValue(@NonNull ChatGroupEntity data) {
        // 存在群组
        if (data.isExistLocal()) {
          if (data.isSelect()) {
            ChatActivity.this.chatViewMenuHolder.refreshGroupList();
            ChatActivity.this.showGroupMessage(data, true);
          }
          ChatActivity.this.refreshChatGroup();
        }
        ChatActivity.this.chatViewMessageHolder.existGroup(data);
      }
    });
    // The invite panel opens only when all four hold: group channel type, channel id 3, the local
    // player is the group admin, and the entity is flagged as newly created. Selection and the
    // menu refresh follow regardless of type.
    bindViewEven("NEW_CHAT_GROUP_RESULT", new EvenChangeData<ChatGroupEntity>() {
      @Override
      public void setValue(@NonNull ChatGroupEntity data) {
        if (data.getChannelType() == CHANNEL_GROUP) {
          long groupAdmin = data.getGroupInfoEntity().getGroupAdmin();
          Long playerId = DataManager.getInstance().getLocalUserData().getPlayerId();
          // 当前用户为群主，为新创建的群组
          if (data.getChannelId() == 3 && groupAdmin == playerId && data.isNewCreate()) {
            ChatActivity.this.showGroupInviteView();
          }
        }

        // 显示并设置消息
        if (data.isSelect()) {
          ChatActivity.this.chatViewMenuHolder.refreshGroupList();
          ChatActivity.this.showGroupMessage(data, true);
        }
        ChatActivity.this.refreshChatGroup();
      }
    });
    // The string payload is not read; the menu list is rebuilt, and the group list dialog reloads
    // only while it is open.
    bindViewEven("UPDATE_CHAT_GROUP", new EvenChangeData<String>() {
      @Override
      public void setValue(@NonNull String data) {
        ChatActivity.this.refreshChatGroup();
        if (ChatActivity.this.groupListDialog.isShowing()) {
          ChatActivity.this.groupListDialog.initData();
        }
      }
    });
    // 群聊名称更新
    bindViewEven("UPDATE_CHAT_GROUP_NAME", new EvenChangeData<ChatGroupEntity>() {
      @Override
      public void setValue(@NonNull ChatGroupEntity data) {
        // The title changes only when the renamed entity is the one on screen: same group id for
        // group channels, or same player id for private channels. For private chats a non-empty
        // remark name on the shown group keeps priority over the new name.
        ChatGroupEntity showGroup = DataManager.getInstance().getShowGroup();
        if (showGroup.getChannelType() == CHANNEL_GROUP && data.getChannelType() == CHANNEL_GROUP) {
          if (showGroup.getGroupInfoEntity().getGroupId() == data.getGroupInfoEntity().getGroupId()) {
            ChatActivity.this.chatViewMessageHolder.setTitle(data.getName());
          }
        } else if (showGroup.getChannelType() == CHANNEL_PRIVATE && data.getChannelType()
            == CHANNEL_PRIVATE) {
          // Objects.equals compares the boxed player ids by value and also handles a null on
          // either side.
          if (Objects.equals(showGroup.getPlayerInfoEntity().getPlayerId(),
              data.getPlayerInfoEntity().getPlayerId()) && TextUtils.isEmpty(
              showGroup.getRemarkName())) {
            ChatActivity.this.chatViewMessageHolder.setTitle(data.getName());
          }
        }
      }
    });
    // 群成员更新
    bindViewEven("MEMBER_UPDATE_PUSH", new EvenChangeData<MemberUpdatePushEntity>() {
      @Override
      public void setValue(@NonNull MemberUpdatePushEntity data) {
        ChatActivity.this.memberUpdatePush(data);
      }
    });
    // 表情更新
    bindViewEven("UPDATE_EXPRESSION_RES", new EvenChangeData<String>() {
      @Override
      public void setValue(@NonNull String data) {
        ChatActivity.this.initExpression();
      }
    });
    // 语言包更新
    LanguageManager.getInstance().addListener(TAG, new LanguageManager.LanguageListener() {
      // Rebuilds every locale-dependent string that is not bound through addTextBindContext: the
      // title of the shown channel, the names of server, world and temporary groups in the menu
      // list, then redraws the message list, the tools panel and the @ text. Private chats and
      // other groups keep their stored names.
      @Override
      public void onUpdate() {
        AppLog.e(TAG, "-------LanguageListener----onUpdate----111---");
        ChatGroupEntity showGroup = DataManager.getInstance().getShowGroup();
        Resources newResources = LanguageManager.getInstance().getCurrentLocaleRes();
        // The message holder keeps its own Resources field; replacing it here makes its later
        // string lookups use the new locale.
        ChatActivity.this.chatViewMessageHolder.resources
            = LanguageManager.getInstance().getCurrentLocaleRes();
        if (CHANNEL_WORLD == showGroup.getChannelType()) {
          // World titles are the fixed group-name prefix followed by the channel-id resource
          // pattern filled with the room id; for room 12 the pattern is formatted with 12 and
          // appended to the prefix.
          String chatName = String.format("%s%s", AppStringConstants.APP_WORD_GROUP_NAME,
              String.format(newResources.getString(R.string.layout_show_channel_id),
                  showGroup.getRoomId()));
          ChatActivity.this.chatViewMessageHolder.setTitle(chatName);
        } else if (CHANNEL_SERVER == showGroup.getChannelType()) {
          ChatActivity.this.chatViewMessageHolder.setTitle(
              AppStringConstants.APP_LOCAL_GROUP_NAME);
        } else if (showGroup.getChannelId() == 6) {
          // The temporary-group title is a translated resource string, so it is re-read; channel
          // id 3 below keeps its group name as title and only setChatGroupPeopleNum(0) is called.
          ChatActivity.this.chatViewMessageHolder.setTitle(
              newResources.getString(R.string.layout_show_temp_group_name));
        } else if (showGroup.getChannelId() == 3) {
          ChatActivity.this.chatViewMessageHolder.setChatGroupPeopleNum(0);
        }
        // 更新群组列表中的名称
        List<ChatGroupEntity> newGroupList =
            DataManager.getInstance().getGroupEntitiesSelectShow();
        // Only server entries, world entries and group entries with channel id 6 are renamed; the
        // objects are changed in place, so the same entities are then pushed to the menu holder.
        for (ChatGroupEntity item : newGroupList) {
          if (item.getChannelType() == CHANNEL_SERVER) {
            item.setName(AppStringConstants.APP_LOCAL_GROUP_NAME);
          } else if (item.getChannelType() == CHANNEL_WORLD) {
            String chatName = String.format("%s%s", AppStringConstants.APP_WORD_GROUP_NAME,
                String.format(newResources.getString(R.string.layout_show_channel_id),
                    item.getRoomId()));
            item.setName(chatName);
          } else if (item.getChannelType() == CHANNEL_GROUP && item.getChannelId() == 6) {
            item.setName(newResources.getString(R.string.layout_show_temp_group_name));
          }
        }
        AppLog.e(TAG, "-------LanguageListener----onUpdate----333---", newGroupList);
        // The menu gets the renamed list before the message adapter, tools and @ text are
        // refreshed in the new language.
        ChatActivity.this.chatViewMenuHolder.setNewGroupData(newGroupList);
        ChatActivity.this.chatViewMessageHolder.notifyDataSetChanged();
        ChatActivity.this.chatViewMoreToolHolder.refreshData();
        ChatActivity.this.chatViewMessageHolder.setAtText();
      }
    });
    // 群聊消息显示事件
    bindViewEven("LOAD_CHAT_GROUP_MSG_RESULT",
        new EvenChangeData<Map<Boolean, List<ChatMsgEntity>>>() {
          // Runs after a LOAD_CHAT_GROUP_MSG request. It first sets the edit icon when the friend
          // switch is on, then the title, then the messages, all based on the group DataManager
          // reports as shown when the answer arrives.
          @Override
          public void setValue(Map<Boolean, List<ChatMsgEntity>> mapData) {
            // 事件打印
            AppLog.e(TAG, "-----LOAD_CHAT_GROUP_MSG_RESULT-------->", mapData.toString());
            // 获得当前显示群
            ChatGroupEntity showGroup = DataManager.getInstance().getShowGroup();
            // The numeric protobuf value of the channel type is used, so the checks below compare
            // against plain integers.
            int channelType = showGroup.getChannelType().getNumber();
            // 好友功能开启时
            if (ChatActivity.this.isIsFriendFunction()) {
              // 私聊频道
              if (2 == channelType) {
                // 判断是否在好友列表上
                Long playerId = showGroup.getPlayerInfoEntity().getPlayerId();
                // The buddy lookup is keyed only by the private partner's player id.
                RequestBuddyApiData apiData = new RequestBuddyApiData.Builder()
                    .withPlayerId(playerId)
                    .build();
                // The buddy service is resolved through ARouter by its route path and cast to
                // BuddyProvider.
                BuddyProvider buddyService = (BuddyProvider) ARouter.getInstance()
                    .build("/talvilinPrefix/Buddy/Service")
                    .navigation();

                // Callback-based lookup: success with status 1 shows the edit icon, any other
                // status hides it, and a failure leaves it as it is.
                buddyService.findBuddy(apiData, new ResponseCallback<ResultBuddyData>() {
                  @Override
                  public void onFailed(AppBaseError error) {

                  }

                  @Override
                  public void onSuccess(ResultBuddyData resultBuddyData) {
                    // buddyService findBuddyApi callback
                    int status = resultBuddyData.toData();
                    if (status == 1) {
                      // 展示编辑按钮
                      ChatActivity.this.chatViewMessageHolder.setEdiImgVisible(View.VISIBLE);
                    } else {
                      // 隐藏编辑按钮
                      ChatActivity.this.chatViewMessageHolder.setEdiImgVisible(View.GONE);
                    }
                  }
                });
              } else {
                // 隐藏编辑按钮
                ChatActivity.this.chatViewMessageHolder.setEdiImgVisible(View.GONE);
              }

              // This check runs after the private-chat branch and, for every type except 1 with
              // channel id 3, sets the edit icon to GONE; if the buddy callback completes after
              // this point, its result is what stays visible for a private chat.
              if (1 == channelType && showGroup.getChannelId() == 3) {
                ChatActivity.this.chatViewMessageHolder.setEdiImgVisible(View.VISIBLE);
                ChatActivity.this.chatViewMessageHolder.setChatGroupPeopleNum(0);
              } else {
                // 隐藏编辑按钮
                ChatActivity.this.chatViewMessageHolder.setEdiImgVisible(View.GONE);
                ChatActivity.this.chatViewMessageHolder.setChatGroupPeopleNum(View.GONE);
              }
            }

            // 当前语言资源
            Resources newResources = LanguageManager.getInstance().getCurrentLocaleRes();
            // 设置标题
            if (channelType == 0 || channelType == 3) {
              // Type 0 builds the title from the prefix and room id as in the language listener;
              // type 3 uses the stored name.
              if (channelType == 0) {
                String chatName = String.format("%s%s", AppStringConstants.APP_WORD_GROUP_NAME,
                    String.format(newResources.getString(R.string.layout_show_channel_id),
                        showGroup.getRoomId()));
                ChatActivity.this.chatViewMessageHolder.setTitle(chatName);
              } else {
                ChatActivity.this.chatViewMessageHolder.setTitle(showGroup.getName());
              }
            } else {
              // Channel id 6 gets the translated temporary-group title; otherwise the remark name
              // wins when it has visible characters.
              if (showGroup.getChannelId() == 6) {
                ChatActivity.this.chatViewMessageHolder.setTitle(
                    newResources.getString(R.string.layout_show_temp_group_name));
              } else {
                String remarkName = showGroup.getRemarkName();
                // The trim check treats a remark such as three spaces as missing, so the plain
                // name is shown instead.
                if (TextUtils.isEmpty(remarkName) || remarkName.trim().equals("")) {
                  ChatActivity.this.chatViewMessageHolder.setTitle(showGroup.getName());
                } else {
                  ChatActivity.this.chatViewMessageHolder.setTitle(remarkName);
                }
              }
            }

            // 设置聊天数据
            Iterator<Boolean> iterator = mapData.keySet().iterator();
            // Only the first key the iterator yields is used, so any second entry in the map is
            // ignored; an empty map leaves the message list untouched and only the title is set.
            if (iterator.hasNext()) {
              boolean isShowAllData = iterator.next();
              ChatActivity.this.chatViewMessageHolder.showLoading();
              // A true key clears the list first and then adds the messages; a false key adds them
              // on top of what is shown.
              if (isShowAllData) {
                ChatActivity.this.chatViewMessageHolder.addNewData(new ArrayList<ChatMsgEntity>());
              }
              ChatActivity.this.chatViewMessageHolder.addData(mapData.get(isShowAllData), false);
              ChatActivity.this.chatViewMessageHolder.showMoreBtn();
            }
          }
        });
    // 禁言响应 弹出 dialog
    bindViewEven("CHAT_SPEAK_REQ_RESULT", new EvenChangeData<ChatSpeakResEntity>() {
      @Override
      public void setValue(@NonNull ChatSpeakResEntity data) {
        ChatActivity.this.chatViewMessageHolder.showChatSpeakDialog(data);
      }
    });
    // 禁言禁踢 全局更新
    bindViewEven("CHAT_SPEAK_BAN_PUSH", new EvenChangeData<ChatSpeakBanBushEntity>() {
      @Override
      public void setValue(@NonNull ChatSpeakBanBushEntity data) {
        // Mute or kick pushes are applied only while the member panel is visible; otherwise they
        // are dropped here.
        if (ChatActivity.this.chatGroupMemberHolder.isShow()) {
          ChatActivity.this.chatGroupMemberHolder.updateMuteData(data);
        }
      }
    });
    // 黑名单更新
    bindViewEven("CHAT_BLACK_RES", new EvenChangeData<ChatBlackEntity>() {
      @Override
      public void setValue(@NonNull ChatBlackEntity data) {
        ChatActivity.this.chatViewMessageHolder.updateUserBlackData(data);
      }
    });
    // 加载更多聊天记录
    bindViewEven("LOAD_MORE_CHAT_GROUP_MSG_RESULT", new EvenChangeData<List<ChatMsgEntity>>() {
      @Override
      public void setValue(List<ChatMsgEntity> data) {
        // Older messages from a load-more request are added with the same false flag as the normal
        // load.
        ChatActivity.this.chatViewMessageHolder.addData(data, false);
      }
    });
    //  更新用户数据
    bindViewEven("VIEW_UPDATE_USER_INFO", new EvenChangeData<PlayerInfoEntity>() {
      @Override
      public void setValue(@NonNull PlayerInfoEntity data) {
        AppLog.e(TAG, "------UPDATE_USER_INFO-------->", data.toString());
        ChatActivity.this.chatViewMessageHolder.updateUserInfo(data);
      }
    });
    // 加载 @我的消息
    bindViewEven("LOAD_CHAT_AT_MSG_RESULT", new EvenChangeData<List<ChatMsgEntity>>() {
      @Override
      public void setValue(List<ChatMsgEntity> data) {
        AppLog.e(TAG, "-----LOAD_CHAT_AT_MSG_RESULT-------->", data.toString());
        // @-mention messages go through the same addData call but with the flag set to true.
        ChatActivity.this.chatViewMessageHolder.addData(data, true);
      }
    });
    // Edits to messages already in the list arrive as ChatMsgEntityOpt wrappers and are applied by
    // updateMsgData.
    bindViewEven("UPDATE_CHAT_MESSAGE", new EvenChangeData<List<ChatModle.ChatMsgEntityOpt>>() {
      @Override
      public void setValue(@NonNull List<ChatModle.ChatMsgEntityOpt> data) {
        ChatActivity.this.chatViewMessageHolder.updateMsgData(data);
        AppLog.e(TAG, "-----LOAD_CHAT_AT_MSG_RESULT-------->", data.toString());
      }
    });
    // Fills the channel panel with rooms; this answers the CHAT_GET_ROOM_LIST_REQ sent by
    // showChannelList.
    bindViewEven("CHAT_GET_ROOM_LIST_RESULT", new EvenChangeData<List<ChatRoomListEntity>>() {
      @Override
      public void setValue(@NonNull List<ChatRoomListEntity> data) {
        ChatActivity.this.chatViewChannelHolder.setNewData(data);
      }
    });
    //  频道转换
    bindViewEven("CHAT_SWITCH_ROOM_RESULT", new EvenChangeData<ChatRoomRspEntity>() {
      // A cooling answer only shows a toast with the remaining time formatted into a resource
      // string; otherwise every world entry gets the new room id and name and becomes the shown
      // group.
      @Override
      public void setValue(@NonNull ChatRoomRspEntity data) {
        ChatGroupEntity newShowGroup = DataManager.getInstance().getShowGroup();
        if (data.isCooling()) {
          // 冷却中，提示剩余时间
          Resources newResources = LanguageManager.getInstance().getCurrentLocaleRes();
          String remain = String.format(newResources.getString(R.string.layout_show_channel_remain),
              data.getRemain());
          ToastUtils.showShortSafe(remain);
        } else {
          // 切换频道，更新标题
          Resources newResources = LanguageManager.getInstance().getCurrentLocaleRes();
          List<ChatGroupEntity> wordChatGroupEntity =
              DataManager.getInstance().getGroupEntitiesSelectShow();
          for (ChatGroupEntity item : wordChatGroupEntity) {
            if (item.getChannelType() == CHANNEL_WORLD) {
              String chatName = String.format("%s%s", AppStringConstants.APP_WORD_GROUP_NAME,
                  String.format(newResources.getString(R.string.layout_show_channel_id),
                      data.getRoomId()));
              item.setName(chatName);
              item.setRoomId(data.getRoomId());
              // With more than one world entry, the last one in the list ends up as the shown
              // group.
              DataManager.getInstance().setShowGroup(item);
            }
          }
          ChatActivity.this.refreshChatGroup();
          // The title comes from the group read at the start of the handler; when that object is
          // the world entry renamed in the loop, it already carries the new name.
          ChatActivity.this.chatViewMessageHolder.setTitle(newShowGroup.getName());
        }
      }
    });
    // 消息撤回
    bindViewEven("CHAT_WITHDRAW_RES", new EvenChangeData<ChatMsgEntity>() {
      @Override
      public void setValue(@NonNull ChatMsgEntity data) {
        ChatActivity.this.chatViewMessageHolder.removeListViewData(data);
      }
    });
    //  下载语音回调
    bindViewEven("DOWNLOAD_VOICE_RES", new EvenChangeData<ChatMsgEntity>() {
      // The row view for the downloaded voice message is looked up by message id, so playback
      // animates the matching bubble.
      @Override
      public void setValue(@NonNull ChatMsgEntity data) {
        View voiceLayout =
            ChatActivity.this.chatViewMessageHolder.getMessageView(data.getMsgId(),
                R.id.voice_layout);
        ChatActivity.this.chatViewMessageHolder.playVoice(data, voiceLayout);
      }
    });
    bindViewEven("CHAT_TRANS_RSP", new EvenChangeData<ChatTransRspEntity>() {
      @Override
      public void setValue(@NonNull ChatTransRspEntity data) {
        // Translation answers go straight to the message holder, which matches them to their
        // messages.
        ChatActivity.this.chatViewMessageHolder.transRsp(data);
      }
    });
    // 同步好友备注信息
    bindViewEven("UPDATE_BUDDY_REMARK_PUSH", new EvenChangeData<ChatBuddyRemarkEntity>() {
      @Override
      public void setValue(@NonNull ChatBuddyRemarkEntity data) {
        PlayerInfoEntity playerInfo =
            DataManager.getInstance().getShowGroup().getPlayerInfoEntity();
        // Applies only when the shown group has player data with the same id; a remark that is
        // empty after trimming restores the player's own name as title.
        if (playerInfo != null && (playerInfo.getPlayerId() == data.getPlayerId())) {
          // 更改聊天标题
          String remark = data.getRemark().trim();
          if (!TextUtils.isEmpty(remark)) {
            ChatActivity.this.chatViewMessageHolder.setTitle(remark);
          } else {
            ChatActivity.this.chatViewMessageHolder.setTitle(playerInfo.getName());
          }
          // 同步数据
          ChatActivity.this.chatViewMenuHolder.updateBuddyRemark(data);
        }
      }
    });

    // 群成员数据更新
    bindViewEven("VIEW_GROUP_MEMBER_PUSH", new EvenChangeData<List<PlayerInfoExtendEntity>>() {
      @Override
      public void setValue(@NonNull List<PlayerInfoExtendEntity> data) {
        // 群成员管理
        if (ChatActivity.this.chatGroupMemberHolder.isShow()) {
          ChatActivity.this.chatGroupMemberHolder.setNewData(data);
        }
        // @群成员
        if (ChatActivity.this.atGroupMemberDialog.isShowing()) {
          ChatActivity.this.atGroupMemberDialog.setNewData(data);
        }
      }
    });
    // 群列表数据更新
    bindViewEven("VIEW_ALL_GROUP_PUSH", new EvenChangeData<List<GroupInfoEntity>>() {
      @Override
      public void setValue(@NonNull List<GroupInfoEntity> data) {
        // 查看全部群聊
        if (ChatActivity.this.groupListDialog.isShowing()) {
          ChatActivity.this.groupListDialog.setData(data);
        }
      }
    });
    // 用户删除好友后将标题恢复为默认名字
    bindViewEven("CHAT_DELETE_FRIEND_PUSH", new EvenChangeData<Long>() {
      // Resets the first private entry whose partner matches the removed id back to the player's
      // name; if that chat is on screen, its title reverts and the edit icon hides. The loop stops
      // after the first match.
      @Override
      public void setValue(@NonNull Long data) {
        List<ChatGroupEntity> newGroupList =
            DataManager.getInstance().getGroupEntitiesSelectShow();
        for (ChatGroupEntity item : newGroupList) {
          if (item.getChannelType() == CHANNEL_PRIVATE
              && item.getPlayerInfoEntity().getPlayerId().equals(data)) {
            item.setName(item.getPlayerInfoEntity().getName());
            // 相同用户，刷新标题
            ChatGroupEntity showGroup = DataManager.getInstance().getShowGroup();
            if (showGroup.getChannelType() == item.getChannelType()
                && showGroup.getPlayerInfoEntity().getPlayerId().equals(data)) {
              ChatActivity.this.chatViewMessageHolder.setTitle(
                  showGroup.getPlayerInfoEntity().getName());
              ChatActivity.this.chatViewMessageHolder.setEdiImgVisible(View.GONE);
            }
            ChatActivity.this.refreshChatGroup();
            break;
          }
        }
      }
    });
    // 清除缓存回调
    bindViewEven("CACHE_CLEAR_RES", new EvenChangeData<List<ChatMsgEntity>>() {
      @Override
      public void setValue(List<ChatMsgEntity> data) {
        // A null list is ignored, so the message list stays as it was.
        if (data != null) {
          ChatActivity.this.chatViewMessageHolder.clearCacheResult(data);
        }
      }
    });
    // Any non-null answer refreshes the menu list and shows the success toast; the entity's
    // contents are not read.
    bindViewEven("CHANNEL_NOT_DISTURB_RES", new EvenChangeData<ChatNoDisturbEntity>() {
      @Override
      public void setValue(ChatNoDisturbEntity data) {
        if (data != null) {
          ChatActivity.this.refreshChatGroup();
          Resources newResources = LanguageManager.getInstance().getCurrentLocaleRes();
          ToastUtils.showShortSafe(
              newResources.getString(R.string.layout_show_toast_operation_succeed));
        }
      }
    });
    // 显示图片相册
    addDisposable(
        RxBus.getInstance().toObservable("SHOW_PHOTO_ALBUM_RESULT_TYPE", "SHOW_PHOTO_ALBUM_RESULT_TAG")
            .subscribe(new Consumer<DefEvent>() {
              // The bus event carries the chosen image path; an empty path is ignored, otherwise
              // the picture is sent and the tools panel closes.
              @Override
              public void accept(DefEvent eventMessage) throws Exception {
                String imagePath = eventMessage.getEventData().toData();
                if (!TextUtils.isEmpty(imagePath)) {
                  // 发送图片
                  ChatActivity.this.sendImageEvent(imagePath);
                  ChatActivity.this.chatViewMessageHolder.hideChatMessageToolsLayout();
                }
              }
            }));
    // 全局 @我的消息 未读总数量
    bindViewEven("UPDATE_ALL_TIPS_RES", new EvenChangeData<String>() {
      @Override
      public void setValue(@NonNull String num) {
        // An empty count hides the badge; any other text, such as "5", is shown as given.
        if (TextUtils.isEmpty(num)) {
          ChatActivity.this.findViewById(R.id.msg_tip_all_layout).setVisibility(View.GONE);
        } else {
          ChatActivity.this.findViewById(R.id.msg_tip_all_layout).setVisibility(View.VISIBLE);
          ((TextView) ChatActivity.this.findViewById(R.id.msg_all_tip_txt)).setText(num);
        }
      }
    });
  }

  /**
   * Each label is registered with its string id so LanguageManager can rewrite it when the
   * language changes; the views must exist in the layout set in onCreate.
   */
  private void initLanguageBind() {
    // 设置标题
    TextView menuTitleText = ((TextView) findViewById(R.id.menu_layout_title_text));
    LanguageManager.getInstance().addTextBindContext(this, menuTitleText, R.string.layout_show_channel);
    TextView blackLayoutTitleText = ((TextView) findViewById(R.id.black_list_layout_title));
    LanguageManager.getInstance().addTextBindContext(this, blackLayoutTitleText, R.string.layout_show_black_chat_title);
    TextView audioBtn = ((TextView) findViewById(R.id.audio_btn));
    LanguageManager.getInstance().addTextBindContext(this, audioBtn, R.string.layout_show_voice_btn_text);
    TextView settingListSwitchText = ((TextView) findViewById(R.id.setting_list_switch_text));
    LanguageManager.getInstance().addTextBindContext(this, settingListSwitchText, R.string.layout_show_switch);
    TextView settingListRefreshText = ((TextView) findViewById(R.id.setting_list_refresh_text));
    LanguageManager.getInstance().addTextBindContext(this, settingListRefreshText, R.string.layout_show_refresh);
    TextView settingListClearCacheText = ((TextView) findViewById(R.id.setting_list_clear_cache_text));
    LanguageManager.getInstance().addTextBindContext(this, settingListClearCacheText, R.string.layout_show_clear_cache);
    TextView audioTouchText = ((TextView) findViewById(R.id.audio_touch_text));
    LanguageManager.getInstance().addTextBindContext(this, audioTouchText, R.string.layout_show_audio_view_tip_send_text);
    TextView tvSomeoneAtTips = ((TextView) findViewById(R.id.tv_someone_at_tips));
    LanguageManager.getInstance().addTextBindContext(this, tvSomeoneAtTips, R.string.layout_show_at_tips_text);
  }

  /**
   * Inflates the sliding menu into content_layout, sizes it from the screen width, records the
   * message width and close-button params, and wires open and close to the mask, keyboard and menu
   * icon.
   */
  private void initMenuView() {
    // 初始化 menu
    this.slidingMenu = (SlidingMenu) LayoutInflater.from(this).inflate(R.layout.chat_home_fm_ll,
        null, false);
    // The listener always returns true so drawing goes on; its only effect is closing the menu on
    // the first pass, with isNewShow stopping later passes.
    onPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
      @Override
      public boolean onPreDraw() {
        if (ChatActivity.this.isNewShow) {
          return true;
        }
        ChatActivity.this.isNewShow = true;
        ChatActivity.this.slidingMenu.closeMenu();
        return true;
      }
    };
    // 添加屏幕绘制监听器
    slidingMenu.getViewTreeObserver().addOnPreDrawListener(onPreDrawListener);
    ((FrameLayout) findViewById(R.id.content_layout)).addView(this.slidingMenu);
    // 设置按钮设置
    final Button menu_btn = (Button) findViewById(R.id.menu_btn);
    int width = com.solvevex.baseLibrary.utils.ScreenUtil.getScreenWidth(this);

    // The gap kept on the right is 30% of the width in portrait and 75% otherwise; a 1080 px
    // portrait screen gives 324 px.
    int mMenuRightPadding = (int) ((double) width * ((AppUtils.isPortrait())
        ? 0.30 : 0.75));
    // The guideline may be missing from a layout; chatMessageWidth then stays 0.
    Guideline guideline = findViewById(R.id.guideline11);
    if (guideline != null) {
      final ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) guideline.getLayoutParams();
      // The message width is the guideline percentage of the screen width plus the status bar
      // height; at 1080 px, 0.5 and a 63 px bar it is 603.
      float guidePercent = params.guidePercent;
      chatMessageWidth = (int) (width * guidePercent) +
          AppUtils.getStatusBarHeight(this);

    }
    // 关闭按钮容器
    closeBtnParams = findViewById(R.id.chat_close_btn_bg).getLayoutParams();

    // 设置SlidingMenu距离右边的距离
    this.slidingMenu.setmMenuRightPadding(mMenuRightPadding);
    // 监听SlidingMenu打开/关闭的事件

    this.slidingMenu.setOnOpenListener(new SlidingMenu.OnOpenListener() {

      // Both branches hide the keyboard and the tools panel and swap the menu button icon; the
      // mask changes only in portrait. The menu holder is null-checked because holders are created
      // after this listener in onCreate.
      @Override
      public void onOpen(boolean isOpen) {
        // 记录SlidingMenu状态
        ChatActivity.this.isMenuOpen = isOpen;
        if (isOpen) {
          if (AppUtils.isPortrait()) {
            messageMask.setVisibility(View.VISIBLE);
          }
          if (chatViewMenuHolder != null) {
            chatViewMenuHolder.setViewVisible(View.VISIBLE);
          }
          //关闭键盘
          chatViewMessageHolder.hideKeyboard();
          chatViewMessageHolder.hideChatMessageToolsLayout();
          // 菜单栏设置关闭按钮
          int menuCloseIconId = com.solvevex.baseLibrary.utils.ResourcesUtil.getMipmapId(
              "menu_close_icon");
          menu_btn.setBackgroundResource(menuCloseIconId);
        } else {
          if (AppUtils.isPortrait()) {
            messageMask.setVisibility(View.GONE);
          }
          chatViewMessageHolder.hideKeyboard();
          chatViewMessageHolder.hideChatMessageToolsLayout();
          // 菜单栏设置打开按钮
          int menuOpenIconId = com.solvevex.baseLibrary.utils.ResourcesUtil.getMipmapId(
              "menu_open_icon");
          menu_btn.setBackgroundResource(menuOpenIconId);
          if (ChatActivity.this.chatViewMenuHolder != null) {
            ChatActivity.this.chatViewMenuHolder.setViewVisible(View.INVISIBLE);
          }
        }
      }
    });
    // 设置焦点
    this.slidingMenu.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
    // The menu takes focus itself before its children, which keeps focus off the child views when
    // it opens.
    this.slidingMenu.setFocusable(true);
    this.slidingMenu.setFocusableInTouchMode(true);
    // Scrolling is enabled at start; other code can switch it through setMenuScroll.
    setMenuScroll(true);
  }

  /**
   * Colors and images go first, then button wiring, the keyboard tracker and the orientation
   * listener; everything here uses views from the layout set in onCreate and the sliding menu made
   * in initMenuView.
   */
  private void initView() {
    // 初始化颜色资源
    initColorRes();
    // 初始化按钮资源id
    initImgResId();
    // 初始化蒙版
    this.messageMask = findViewById(R.id.message_mask);
    // Tapping the mask, shown while the menu is open in portrait, closes the menu.
    this.messageMask.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // 关闭Menu
        ChatActivity.this.slidingMenu.closeMenu();
      }
    });
    // 按钮
    Button menu_btn = (Button) findViewById(R.id.menu_btn);
    menu_btn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ChatActivity.this.slidingMenu.toggle();
      }
    });
    // debug 转置方向
    Button bt = (Button) findViewById(R.id.change_direction);
    bt.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ChatActivity.this.changeDirection();
      }
    });

    // 关闭页面
    ((Button) findViewById(R.id.chat_close_btn)).setOnClickListener(new View.OnClickListener() {
      // Voice stops and the keyboard and tools close before the close message goes out.
      @Override
      public void onClick(View v) {
        // 停止语音播放
        ChatActivity.this.stopVoice();
        //收起键盘，隐藏布局
        ChatActivity.this.chatViewMessageHolder.hideKeyboard();
        ChatActivity.this.chatViewMessageHolder.hideChatMessageToolsLayout();
        // 关闭 聊天界面
        ChatActivity.this.closeChat();
      }
    });
    // 键盘高度监听
    onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
      // Infers the keyboard from changes in the window's visible height against a stored baseline.
      // Example: the first call stores 2000; a drop to 1200 with the input focused shows the
      // keyboard layout for 800 px and stores 1200; a rise back to 2000 hides it and stores 2000.
      @Override
      public void onGlobalLayout() {
        Rect r = new Rect();
        ChatActivity.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int visibleHeight = r.height();
        // The first layout only records the baseline; there is nothing to compare yet.
        if (ChatActivity.this.rootViewVisibleHeight == 0) {
          ChatActivity.this.rootViewVisibleHeight = visibleHeight;
          return;
        }

        if (ChatActivity.this.rootViewVisibleHeight == visibleHeight) {
          return;
        }

        // Changes of 200 px or less count as noise; a larger drop without input focus is also
        // ignored and the baseline is kept.
        if (ChatActivity.this.rootViewVisibleHeight - visibleHeight > 200 &&
            ChatActivity.this.chatViewMessageHolder.isEdtFocus()) {
          ChatActivity.this.chatViewMessageHolder.showKeyboardLayout(
              ChatActivity.this.rootViewVisibleHeight - visibleHeight);
          ChatActivity.this.rootViewVisibleHeight = visibleHeight;
          return;
        }

        //说明键盘被收起了
        if (visibleHeight - ChatActivity.this.rootViewVisibleHeight > 200) {
          ChatActivity.this.chatViewMessageHolder.hideKeyboard();
          ChatActivity.this.rootViewVisibleHeight = visibleHeight;
        }
      }
    };
    // Removed again in onClean with the same listener object.
    getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    // The starting rotation is saved so the listener reacts only when the display rotation really
    // changes.
    mOrientation = ScreenUtil.getDisplayRotation(ChatActivity.this);
    orientationEventListener = new OrientationEventListener(this) {
      @Override
      public void onOrientationChanged(int orientation) {
        // The sensor angle passed in is ignored; the display rotation is read through the static
        // instance and compared with the saved one.
        int newOrientation =
            com.solvevex.baseLibrary.utils.ScreenUtil.getDisplayRotation(ChatActivity.chatActivity);
        if (newOrientation == ChatActivity.this.mOrientation) {
          return;
        }
        ChatActivity.this.mOrientation = newOrientation;
        // After a rotation change the menu is laid out and drawn again, then the menu holder
        // updates its own layout.
        slidingMenu.requestLayout();
        slidingMenu.invalidate();
        ChatActivity.this.chatViewMenuHolder.setLayout();
      }
    };
    // The listener is enabled only when the device can report orientation.
    if (orientationEventListener.canDetectOrientation()) {
      orientationEventListener.enable();
    } else {
      orientationEventListener.disable();
    }
  }

  /**
   * Creates each holder and calls its initView right away; the message holder comes first, and the
   * event handlers and dialogs call into these fields.
   */
  private void initViewHolder() {
    this.chatViewMessageHolder = new ChatViewMessageHolder(this);
    this.chatViewMessageHolder.initView();
    this.chatViewMenuHolder = new ChatViewMenuHolder(this);
    this.chatViewMenuHolder.initView();

    this.chatViewExpressionHolder = new ChatViewExpressionHolder(this);
    this.chatViewExpressionHolder.initView();

    this.chatViewChannelHolder = new ChatChannelHolder(this);
    this.chatViewChannelHolder.initView();

    this.chatViewMoreToolHolder = new ChatViewMoreToolHolder(this);
    this.chatViewMoreToolHolder.initView();

    this.chatGroupInviteHolder = new ChatGroupInviteHolder(this);
    this.chatGroupInviteHolder.initView();

    this.chatGroupMemberHolder = new ChatGroupMemberHolder(this);
    this.chatGroupMemberHolder.initView();
  }

  // 群成员更新
  private void memberUpdatePush(@NonNull MemberUpdatePushEntity data) {
    // The member count is always redrawn; the update data reaches the invite and member panels
    // only when they are showing.
    this.chatViewMessageHolder.setChatGroupPeopleNum(0);
    // 群邀请
    if (this.chatGroupInviteHolder.isShow()) {
      this.chatGroupInviteHolder.updateData(data);
    }
    // 群成员管理
    if (this.chatGroupMemberHolder.isShow()) {
      this.chatGroupMemberHolder.updateData(data);
    }
  }

  // 发送图片
  private void sendImageEvent(String imagePath) {
    // Builds a local picture message for the shown group, sent by the local user with the current
    // time, and asks the presenter to upload the file; the answer returns as UPLOAD_IMAGE_RESULT.
    AppLog.i(TAG, "-------------sendImageEvent-------->", imagePath);
    // 本地图片
    PlayerInfoEntity userData = DataManager.getInstance().getLocalUserData();
    ChatMsgEntity msgEntity =
        DataManager.getInstance().getShowGroup().toChatMsgEntityBuilder().pictureEntity(
            new PictureEntity.Builder().isLocal(true).localPath(imagePath).build()).playerInfoEntity(
            userData).sender(userData.getPlayerId()).time_stamp(System.currentTimeMillis()).content_type(
            ChatMsgProto.ChatMsg.ContentType.PICTURE).build();

    // The event carries both the raw path and the prepared message under separate keys.
    ChatHomeMvpEven even = new ChatHomeMvpEven();
    even.setTag("UPLOAD_IMAGE");
    BaseData baseData = new BaseData.Builder().build();
    baseData.putData("UPLOAD_IMAGE", imagePath);
    baseData.putData("MESSAGE_DATA", msgEntity);
    even.setData(baseData);
    this.sendEven(even);
  }

  // 发送显示聊天消息事件
  private void sendShowGroupMsgEven(@NonNull ChatGroupEntity showGroup) {
    AppLog.e(TAG, "ChangeGroupTime---------1");
    // Requests the messages of the given group; the answer is handled by
    // LOAD_CHAT_GROUP_MSG_RESULT in initEvent.
    ChatHomeMvpEven even = new ChatHomeMvpEven();
    even.setTag("LOAD_CHAT_GROUP_MSG");
    BaseData baseData = new BaseData.Builder().build();
    baseData.putData("LOAD_CHAT_GROUP_MSG", showGroup);
    even.setData(baseData);
    this.sendEven(even);
  }

  void changeDirection() {
  }

  // 关闭Menu，跳转到消息界面
  void closeMenu() {
    // Delegates to the sliding menu; its open listener then restores the icon and mask.
    this.slidingMenu.closeMenu();
  }

  // 创建群聊
  void createGroup(ChatGroupEntity groupEntity) {
    // Asks the presenter to create or open the group; the answer arrives as NEW_CHAT_GROUP_RESULT.
    ChatHomeMvpEven even = new ChatHomeMvpEven();
    even.setTag("NEW_CHAT_GROUP");
    BaseData baseData = new BaseData.Builder().build();
    baseData.putData("NEW_CHAT_GROUP", groupEntity);
    even.setData(baseData);
    this.sendEven(even);
  }

  // 加入群聊
  public void enterChatGroup(GroupInfoEntity groupInfoEntity) {
    // In portrait the menu covers the messages, so it is closed before switching.
    if (AppUtils.isPortrait()) {
      // 关闭菜单
      this.closeMenu();
    }
    // Looks through all local groups for a group channel with id 3 and the same group id; the
    // first match is opened through the menu holder and nothing else happens.
    List<ChatGroupEntity> groupList = DataManager.getInstance().getGroupEntities();
    boolean isSelectGroup = false;
    for (ChatGroupEntity item : groupList) {
      if (item.getChannelType() == CHANNEL_GROUP && item.getChannelId() == 3) {
        if (item.getGroupInfoEntity().getGroupId() == groupInfoEntity.getGroupId()) {
          // 设置数据
          this.chatViewMenuHolder.enterChatGroup(item);
          isSelectGroup = true;
          break;
        }
      }
    }
    if (isSelectGroup) {
      return;
    }
    // 创建群组
    if (groupInfoEntity.getChannelId() == 3) {
      // Only groups with channel id 3 are created here; any other id leaves the screen as it is.
      PlayerInfoEntity userData = DataManager.getInstance().getLocalUserData();

      // The new entity is selected but marked as not stored locally and not newly created, so the
      // NEW_CHAT_GROUP_RESULT handler loads its messages without opening the invite panel.
      ChatGroupEntity item = new ChatGroupEntity.Builder().channelType(CHANNEL_GROUP).isSelect(true).iconPath(
          groupInfoEntity.getGroupIconUrl()).iconID(0).iconFrameID(0).channelId(3).name(
          groupInfoEntity.getGroupName()).newMessage("").createUserId(userData.getPlayerId()).time(
          System.currentTimeMillis()).groupInfoEntity(groupInfoEntity).existLocal(false).isNewCreate(
          false).serviceId(InitSdk.getGameServiceId()).build();

      ChatHomeMvpEven even = new ChatHomeMvpEven();
      even.setTag("NEW_CHAT_GROUP");
      BaseData baseData = new BaseData.Builder().build();
      baseData.putData("NEW_CHAT_GROUP", item);
      even.setData(baseData);
      this.sendEven(even);
    }
  }

  /**
   * Set once in initMenuView; 0 when the layout has no guideline.
   */
  public int getChatMessageWidth() {
    return chatMessageWidth;
  }

  // 更多
  public ChatViewMoreToolHolder getChatViewMoreToolHolder() {
    return chatViewMoreToolHolder;
  }

  public ViewGroup.LayoutParams getCloseBtnParams() {
    return closeBtnParams;
  }

  /**
   * Width as reported by the sliding menu after its own sizing.
   */
  public int getMenuSize() {
    return slidingMenu.getmMenuWidth();
  }

  /**
   * Latest display rotation recorded by the orientation listener, or the starting one.
   */
  public int getmOrientation() {
    return mOrientation;
  }

  // 隐藏群组面板
  public void hideGroupHolder() {
    // 隐藏 成员管理
    if (this.chatGroupMemberHolder.isShow()) {
      // Each panel is hidden only if it is open, so calling this with both closed has no effect.
      this.chatGroupMemberHolder.hide();
    }
    // 隐藏 邀请管理
    if (this.chatGroupInviteHolder.isShow()) {
      this.chatGroupInviteHolder.hide();
    }
  }

  /**
   * Looks up each color by resource name and applies it. tv_someone_at_tips and
   * message_bladder_text are cast to StrokeTextView, so the layout must keep those views as that
   * type.
   */
  public void initColorRes() {
    // 文字颜色
    int chatMessageTitleTextColor =
        com.solvevex.baseLibrary.utils.ResourcesUtil.getColorIdRes("chat_message_title_text_color");
    ((TextView) findViewById(R.id.chat_message_title_text)).setTextColor(chatMessageTitleTextColor);
    //    群成员数量字体颜色
    int tvGroupMemberNumberColor = com.solvevex.baseLibrary.utils.ResourcesUtil.getColorIdRes(
        "tv_group_member_number_color");
    ((TextView) findViewById(R.id.tv_group_member_number)).setTextColor(
        tvGroupMemberNumberColor);
    // 红点数字文字颜色
    int msgAllTipColor =
        com.solvevex.baseLibrary.utils.ResourcesUtil.getColorIdRes("msg_all_tip_txt_color");
    ((TextView) findViewById(R.id.msg_all_tip_txt)).setTextColor(msgAllTipColor);
    // @标签颜色
    int atTipColor =
        com.solvevex.baseLibrary.utils.ResourcesUtil.getColorIdRes("tv_someone_at_tips_color");
    ((TextView) findViewById(R.id.tv_someone_at_tips)).setTextColor(atTipColor);
    // @标签颜色
    int atTipColorStroke =
        com.solvevex.baseLibrary.utils.ResourcesUtil.getColorIdRes(
            "tv_someone_at_tips_stroke_color");
    ((StrokeTextView) findViewById(R.id.tv_someone_at_tips)).setStrokeColor(atTipColorStroke);
    // 消息总和
    int messageBladderTextColor = com.solvevex.baseLibrary.utils.ResourcesUtil.getColorIdRes(
        "message_bladder_text_color");
    ((StrokeTextView) findViewById(R.id.message_bladder_text)).setStrokeTextColor(
        messageBladderTextColor);
    // 消息总和描边
    int messageBladderTextColorStroke =
        com.solvevex.baseLibrary.utils.ResourcesUtil.getColorIdRes(
            "message_bladder_text_stroke_color");
    ((StrokeTextView) findViewById(R.id.message_bladder_text)).setStrokeColor(
        messageBladderTextColorStroke);
    // 输入框颜色
    int chatMessageEdColor =
        com.solvevex.baseLibrary.utils.ResourcesUtil.getColorIdRes("chat_message_ed_color");
    ((TextView) findViewById(R.id.chat_message_ed)).setTextColor(chatMessageEdColor);
    // 语音按钮颜色
    int audioBtnTextColor =
        ResourcesUtil.getColorIdRes("audio_btn_text_color");
    ((Button) findViewById(R.id.audio_btn)).setTextColor(audioBtnTextColor);
    // audio_btn gets a background color here, but initImgResId runs next in initView and sets a
    // background resource on the same button, which replaces it.
    int audioBtnColor =
        ResourcesUtil.getColorIdRes("audio_btn_color");
    findViewById(R.id.audio_btn).setBackgroundColor(audioBtnColor);
    // message_mask
    int messageMaskColor = ResourcesUtil.getColorIdRes("message_mask_color");
    findViewById(R.id.message_mask).setBackgroundColor(messageMaskColor);
  }

  // 初始化表情
  public void initExpression() {
    // Also re-run when UPDATE_EXPRESSION_RES arrives after a change in expression resources.
    this.chatViewExpressionHolder.initExpression();
  }

  // 初始化功能开关
  public void initFunctionSwitch() {
    // Walks switch ids 1 through the list size: ids 2 to 6 remove entries from the tools panel
    // when off, 7 and 8 show or hide the voice and emoticon buttons, and 17 sets the friend flag.
    // A null list skips everything.
    List<FunctionConfig> appSwitchList = AppSwitch.getInstance().getAppSwitchList();
    if (appSwitchList == null) {
      return;
    }
    int size = appSwitchList.size();
    // Id 17 is only read when the list holds at least 17 entries; otherwise IS_FRIEND_FUNCTION
    // keeps its previous value, false on first load.
    for (int i = 1; i <= size; i++) {
      boolean isShow = AppSwitch.getInstance().isSwitch(i);
      View btn = null;
      switch (i) {
        case 2:
          if (!isShow) {
            this.chatViewMoreToolHolder.removeData("SHARE_BTN");
          }
          break;
        case 3:
          if (!isShow) {
            this.chatViewMoreToolHolder.removeData("PRAY_MESSAGE_BTN");
          }
          break;
        case 4:
          if (!isShow) {
            this.chatViewMoreToolHolder.removeData("SHARE_TEAM_BTN");
          }
          break;
        case 5:
          if (!isShow) {
            this.chatViewMoreToolHolder.removeData("PHOTO_ALBUM_BTN");
          }
          break;
        case 6:
          if (!isShow) {
            this.chatViewMoreToolHolder.removeData("CAMERA_BTN");
          }
          break;
        case 7:
          // 语音
          btn = findViewById(R.id.voice_btn);
          break;
        case 8:
          // 表情
          btn = findViewById(R.id.emoticons_btn);
          break;
        // The flag is static, so the value stays for later instances in the same process.
        case 17:
          // 互相关注功能开关
          IS_FRIEND_FUNCTION = isShow;
          break;
        default:
          break;
      }
      // Only ids 7 and 8 set a button, so the visibility change applies to those two; other ids
      // leave btn null.
      if (isShow) {
        if (btn != null) {
          btn.setVisibility(View.VISIBLE);
        }
      } else {
        if (btn != null) {
          btn.setVisibility(View.GONE);
        }
      }
    }
  }

  // 初始化资源id
  public void initImgResId() {
    // @标签图片
    int atTipBgId = ResourcesUtil.getMipmapId("at_tip_bg");
    // Each image is looked up in mipmap by name and set as background or source of its view.
    findViewById(R.id.at_tip_bg).setBackgroundResource(atTipBgId);
    int atTipIconId = com.solvevex.baseLibrary.utils.ResourcesUtil.getMipmapId("at_tip_icon");
    findViewById(R.id.chat_message_at_tip_icon).setBackgroundResource(atTipIconId);
    // 消息总和
    int messageBladderBgId = ResourcesUtil.getMipmapId("message_bladder_bg");
    findViewById(R.id.message_bladder_bg).setBackgroundResource(messageBladderBgId);
    // 消息标题
    int chatMessageTitleBgId = ResourcesUtil.getMipmapId("chat_message_title_bg");
    findViewById(R.id.chat_message_head_view).setBackgroundResource(chatMessageTitleBgId);
    // 标题输入图标
    int editIconId = com.solvevex.baseLibrary.utils.ResourcesUtil.getMipmapId("edit_icon");
    ((ImageView) findViewById(R.id.img_update_title)).setImageResource(editIconId);
    int settingIconId = com.solvevex.baseLibrary.utils.ResourcesUtil.getMipmapId("setting_icon");
    findViewById(R.id.setting_btn).setBackgroundResource(settingIconId);
    // 消息内容 背景
    int messageBgId = com.solvevex.baseLibrary.utils.ResourcesUtil.getMipmapId("message_bg");
    ((ImageView) findViewById(R.id.chat_message_bg)).setImageResource(messageBgId);
    // 关闭按钮背景

    int chatCloseBtnBgId = ResourcesUtil.getMipmapId("chat_close_btn_bg");
    findViewById(R.id.chat_close_btn_bg).setBackgroundResource(chatCloseBtnBgId);
    // 关闭按钮
    int closeIconId = com.solvevex.baseLibrary.utils.ResourcesUtil.getMipmapId("chat_close_icon");
    findViewById(R.id.chat_close_btn).setBackgroundResource(closeIconId);
    // 打开菜单按钮
    int menuOpenIconId = com.solvevex.baseLibrary.utils.ResourcesUtil.getMipmapId("menu_open_icon");
    findViewById(R.id.menu_btn).setBackgroundResource(menuOpenIconId);
    // 全部未读消息
    int redDotId = com.solvevex.baseLibrary.utils.ResourcesUtil.getMipmapId("chat_view_red_dot");
    findViewById(R.id.msg_tip_all_layout).setBackgroundResource(redDotId);

    // 输入框 编辑区域
    int messageEdBgId = com.solvevex.baseLibrary.utils.ResourcesUtil.getMipmapId("message_ed_bg");
    findViewById(R.id.input_layout).setBackgroundResource(messageEdBgId);
    // 表情面板头部
    int expressionLayoutHeadBgId =
        com.solvevex.baseLibrary.utils.ResourcesUtil.getMipmapId("expression_layout_head_bg");
    findViewById(R.id.expression_layout_head).setBackgroundResource(expressionLayoutHeadBgId);
    // 语音图标
    int voiceIconId = com.solvevex.baseLibrary.utils.ResourcesUtil.getMipmapId("voice_icon");
    findViewById(R.id.voice_btn).setBackgroundResource(voiceIconId);
    // 表情图标
    int emotionsIconId = com.solvevex.baseLibrary.utils.ResourcesUtil.getMipmapId("emotions_icon");
    findViewById(R.id.emoticons_btn).setBackgroundResource(emotionsIconId);
    // 更多 图标
    int moreIconId = com.solvevex.baseLibrary.utils.ResourcesUtil.getMipmapId("more_icon");
    findViewById(R.id.more_btn).setBackgroundResource(moreIconId);
    // 发送信息
    int sendMsgIconId = com.solvevex.baseLibrary.utils.ResourcesUtil.getMipmapId("send_msg_icon");
    findViewById(R.id.send_btn).setBackgroundResource(sendMsgIconId);
    // 文字输入框
    int chatEnterBgId =
        com.solvevex.baseLibrary.utils.ResourcesUtil.getMipmapId("chat_enter_bg");
    // The text input and the voice button share the same background image.
    findViewById(R.id.chat_message_ed).setBackgroundResource(chatEnterBgId);
    // 语音按钮
    findViewById(R.id.audio_btn).setBackgroundResource(chatEnterBgId);

  }

  @Override
  protected ChatHomeViewPtr initPtr() {
    // Builds the view presenter through the base class's factory, bound to this activity.
    return getPtrFactory().newPtr(ChatHomeViewPtr.class, this);
  }

  public boolean isIsFriendFunction() {
    // Set from switch 17 in initFunctionSwitch; read by the LOAD_CHAT_GROUP_MSG_RESULT handler.
    return IS_FRIEND_FUNCTION;
  }

  public boolean isOpenMenu() {
    // Updated by the sliding menu's open listener on every open and close.
    return isMenuOpen;
  }

  /**
   * Releases what the setup methods registered: both tree observers, the language listener under
   * TAG, the shown message list in DataManager, each holder and the orientation listener. It is
   * called from onDestroy after the static reference is handled.
   */
  @Override
  public void onClean() {
    // 释放 ui 布局监听器
    this.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(
        onGlobalLayoutListener);
    // 释放侧拉菜单监听器对象
    slidingMenu.getViewTreeObserver().removeOnPreDrawListener(onPreDrawListener);

    // 语言包 监听释放
    LanguageManager.getInstance().removeListener(ChatActivity.TAG);
    // 清空数据
    DataManager.getInstance().setShowGroupMsgList(new ArrayList<ChatMsgEntity>());
    // holder 释放
    this.chatViewMenuHolder.freed();
    this.chatViewChannelHolder.freed();
    this.chatViewMoreToolHolder.freed();
    this.chatViewMessageHolder.freed();
    this.chatViewExpressionHolder.freed();
    this.chatGroupInviteHolder.freed();
    this.chatGroupMemberHolder.freed();

    // 关闭方向监听器
    this.orientationEventListener.disable();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // The static reference is set before super.onCreate so that getChatActivity and the
    // orientation listener can reach this instance during setup. onResume sets it again, onDestroy back to null.
    ChatActivity.chatActivity = this;
    // The content view is set right after this, before initMenuView, which adds the menu into
    // content_layout from that layout.
    super.onCreate(savedInstanceState);
    // 初始化屏幕
    com.solvevex.baseLibrary.utils.ScreenUtil.setDefaultDisplay(this);
    // 设置嵌入页面
    setContentView(R.layout.chat_home_activity_layout);
    // 初始化 Menu
    this.initMenuView();
    // 初始化 多语言
    this.initLanguageBind();
    // 初始化界面
    this.initView();
    // 初始化事件
    this.initEvent();
    // 发送一组必要信息到 Module 初始化必要信息
    ChatHomeMvpEven even = new ChatHomeMvpEven();
    // Sent after initEvent has bound the result handlers and before the holders are built.
    even.setTag("SEND_INIT_MASSAGE");
    this.sendEven(even);
    // 初始化所有的 Holder
    this.initViewHolder();
    // 初始化Dialog
    this.initDialog();
    // 初始化功能开关
    initFunctionSwitch();
    // Main-thread handler used by the landscape timer in showGroupMessage to get back onto the UI
    // thread; the timer task checks it for null.
    handler = new Handler(this.getMainLooper());
  }

  @Override
  protected void onDestroy() {
    // 处理程序未正常关闭时
    if (!gameClose) {
      // 关闭聊天窗口
      closeChat();
    }
    // The static reference is cleared before the holders are released, unless a screen still open took it back.
    if (ChatActivity.chatActivity == this) {
      ChatActivity.chatActivity = null;
    }
    // Listeners and holders are released before the base class finishes destroying.
    onClean();
    super.onDestroy();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // A screen coming back to the front takes the static reference back.
    ChatActivity.chatActivity = this;
    // Any open tools panel is collapsed each time the screen resumes.
    this.chatViewMessageHolder.hideChatMessageToolsLayout();
  }

  // 重置封装群组通道
  void refreshChatGroup() {
    // Rebuilds the menu list from DataManager's selected-show groups; nearly every group change in
    // this class ends here.
    List<ChatGroupEntity> groupString = DataManager.getInstance().getGroupEntitiesSelectShow();
    this.chatViewMenuHolder.setNewGroupData(groupString);
  }

  // 重置 缓存
  public void reset() {
    // Falls back to the world group: it is shown with a cleared list, made the shown group and
    // used for the title when present, then the menu list and the message view are reset.
    this.chatViewMenuHolder.refreshGroupList();
    // 设置展示消息
    ChatGroupEntity chatGroupEntity = DataManager.getInstance().getWordChatGroupEntity();
    if (chatGroupEntity != null) {
      showGroupMessage(chatGroupEntity, true);
      DataManager.getInstance().setShowGroup(chatGroupEntity);
      chatViewMessageHolder.setTitle(chatGroupEntity.getName());
    }
    refreshChatGroup();
    resetMessageViewHolder();
  }

  void resetMessageViewHolder() {
    this.chatViewMessageHolder.resetView();
  }

  public void setMenuScroll(boolean enable) {
    slidingMenu.setScroll(enable);
  }

  // 显示 @功能的群成员
  public void showAtMemberDialog() {
    this.atGroupMemberDialog.show();
  }

  // 显示聊天频道窗体
  public void showChannelList() {
    // The room list request goes out first; the panel shows now and is filled when
    // CHAT_GET_ROOM_LIST_RESULT arrives.
    ChatHomeMvpEven even = new ChatHomeMvpEven();
    even.setTag("CHAT_GET_ROOM_LIST_REQ");
    this.sendEven(even);
    this.chatViewChannelHolder.show();
  }

  // 显示群邀请
  public void showGroupInviteView() {
    this.chatGroupInviteHolder.show();
  }

  // 呼出群列表
  public void showGroupListView() {
    this.groupListDialog.show();
  }

  // 显示群成员管理
  public void showGroupMembersView() {
    this.chatGroupMemberHolder.show();
  }

  // 加载群聊消息
  void showGroupMessage(@NonNull ChatGroupEntity chatGroupEntity, boolean isAddNewData) {
    // Portrait switches at once, closing the menu and clearing the list whatever isAddNewData
    // says. Landscape debounces: each call cancels the previous Timer and schedules a new one for
    // 400 ms, so calls at 0 and 250 ms lead to one load at about 650 ms for the second group.
    if (AppUtils.isPortrait()) {
      // 竖屏处理
      this.closeMenu();
      //清除数据
      this.chatViewMessageHolder.addNewData(new ArrayList<ChatMsgEntity>());
      // 切换信息数量
      this.sendShowGroupMsgEven(chatGroupEntity);
    } else {
      // 横屏处理
      // 0.4 计时器，若是 0.4 秒内存在回拨事件则停止调用显示
      if (this.showGroupTimer != null) {
        this.showGroupTimer.cancel();
      }
      // A new Timer is needed each time because a cancelled Timer cannot schedule again.
      this.showGroupTimer = new Timer();
      this.showGroupTimerTask = new TimerTask() {
        @Override
        public void run() {
          if (handler != null) {
            // The task runs on the Timer thread, so the list change and the request are posted to
            // the main looper.
            handler.post(new Runnable() {
              @Override
              public void run() {
                if (isAddNewData) {
                  //清除数据
                  chatViewMessageHolder.addNewData(new ArrayList<ChatMsgEntity>());
                }
                // 切换信息数量
                sendShowGroupMsgEven(chatGroupEntity);
              }
            });
          }
        }
      };
      this.showGroupTimer.schedule(this.showGroupTimerTask, 400);
    }
  }

  // 显示相册选图页面
  public void showPhotoAlbumActivity() {
    // 初始化dialog更新所有图片数据
    ShowPhotoAlbumDialog showPhotoAlbumDialog = new ShowPhotoAlbumDialog(this);
    // A new dialog is built on each call; the path it produces reaches sendImageEvent through the
    // SHOW_PHOTO_ALBUM_RESULT_TYPE subscription in initEvent.
    showPhotoAlbumDialog.show();
  }

  /**
   * Measures the popup at its natural size and places it in window coordinates by anchor id.
   * Message bubbles get it centered above, clamped to the screen edges, and flipped below with an
   * up triangle when y falls under the popup height; avatars open to the right, above or below by
   * screen half.
   */
  public void showPopWindow(CommonListPop pop, View anchor) {

    final View contentView = pop.getContentView();
    // UNSPECIFIED specs let the content report its full size before it is placed.
    contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    int popupWidth = contentView.getMeasuredWidth();
    int popupHeight = contentView.getMeasuredHeight();
    int margin = ScreenUtil.dip2px(anchor.getContext(), 16);
    int subMargin = ScreenUtil.dip2px(anchor.getContext(), 8);
    int[] location = new int[2];
    anchor.getLocationInWindow(location);
    int x = 0;
    int y = 0;
    final DisplayMetrics metrics = ChatActivity.this.getResources().getDisplayMetrics();
    final int w = metrics.widthPixels;
    final int h = metrics.heightPixels;
    int anchorId = anchor.getId();
    if (anchorId == R.id.text_layout || anchorId == R.id.voice_layout
        || anchorId == R.id.message_image) {
      // Example with margins of 32 and 16 px: anchor at 500,300 of size 200x80 and popup 300x150
      // gives x 450 and y 134; since 134 is below 150, y becomes 396 and the triangle points up.
      x = location[0] + anchor.getWidth() / 2 - popupWidth / 2;
      y = location[1] - popupHeight - subMargin;

      if (x <= 0) {
        x = margin;
      }
      if (y < 0) {
        y = margin;
      }
      if (x + popupWidth > w) {
        x = w - popupWidth - subMargin;
      }
      if (y < popupHeight) {
        y = location[1] + anchor.getHeight() + subMargin;
        pop.showPopupTriangle(CommonListPop.TRIANGLE_UP);
      } else {
        pop.showPopupTriangle(CommonListPop.TRIANGLE_DOWN);
      }
    } else if (anchorId == R.id.user_image_layout) {
      // The popup starts near the avatar's right edge; an avatar in the lower half opens upward
      // from its middle, otherwise downward from its middle.
      x = location[0] + anchor.getWidth() - margin;
      if (location[1] > h / 2) {
        // 头像底部往上
        y = location[1] - popupHeight + anchor.getHeight() / 2;
      } else {
        // 头像顶部往下
        y = location[1] + anchor.getHeight() / 2;
      }
    } else if (anchorId == R.id.setting_btn) {
      // For the settings button the popup's right edge sits one margin past the button's left
      // edge, just under it.
      x = location[0] - popupWidth + margin;
      y = location[1] + anchor.getHeight();
    } else if (anchorId == R.id.img_group_operate) {
      x = location[0] + anchor.getWidth();
      y = location[1] + anchor.getHeight() / 2;
    }
    // Elevation is available from API 21.
    if (Build.VERSION.SDK_INT >= 21) {
      pop.setElevation(8);
    }
    // An open popup is moved and resized in place instead of being shown a second time.
    if (pop.isShowing()) {
      // 更新位置
      pop.update(x, y, popupWidth, popupHeight);
    } else {
      pop.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }
  }

  /**
   * Builds a timestamped path in the app cache folder, sends the prepared picture message as
   * SAVE_CAMERA_IMAGE_PATH, then starts the capture from the Unity activity and closes the chat.
   * Two calls in the same second give the same path.
   */
  public void startCamera() {
    // 设置存图地址
    // 图片存储文件夹
    String appCacheFolderPath = FileManager.getInstance().getAppCacheFolderPath();
    // 时间字符串
    String timeStr =
        TimeUtil.stampToDate(Long.valueOf(System.currentTimeMillis()), "yyyy-MM-dd-HH-mm-ss");
    // 图片路径赋值
    String imagePath = appCacheFolderPath + File.separatorChar + timeStr;

    ChatHomeMvpEven even = new ChatHomeMvpEven();
    even.setTag("SAVE_CAMERA_IMAGE_PATH");
    BaseData data = new BaseData.Builder().build();

    PlayerInfoEntity userData = DataManager.getInstance().getLocalUserData();
    ChatMsgEntity msgEntity =
        DataManager.getInstance().getShowGroup().toChatMsgEntityBuilder().pictureEntity(
            new PictureEntity.Builder().isLocal(true).localPath(imagePath).build()).playerInfoEntity(
            userData).sender(userData.getPlayerId()).time_stamp(System.currentTimeMillis()).content_type(
            ChatMsgProto.ChatMsg.ContentType.PICTURE).build();
    data.putData("SAVE_CAMERA_IMAGE_PATH", msgEntity);
    even.setData(data);
    this.sendEven(even);
    // 打开相机
    PackageManager packageManager = this.getPackageManager();

    // 设置存图地址
    Uri imageUri =
        FileUtil.getFileUri(imagePath, String.format("%s.fileProvider", this.getPackageName()));
    // The output Uri comes from the FileProvider whose authority is the package name plus
    // ".fileProvider", and the camera app writes the photo there.
    Intent takePhotoIntent =
        new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
    // setFlags replaces all intent flags with the read grant for that Uri.
    takePhotoIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    // The capture intent is started only if some activity can handle it; otherwise a failure toast
    // is shown and the chat stays open.
    if (null != packageManager.resolveActivity(takePhotoIntent,
        PackageManager.MATCH_DEFAULT_ONLY)) {
      // 通过 Unity 的 Activity 打开相机
      Activity activity = UnityActivityManager.getActivity();
      // Launched from the Unity activity, not from this one.
      activity.startActivity(takePhotoIntent);
      // 关闭聊天界面
      closeChat();
    } else {
      Resources newResources = LanguageManager.getInstance().getCurrentLocaleRes();
      ToastUtils.showShort(newResources.getString(R.string.layout_show_toast_operation_failed));
    }
  }

  // 停止语音播放
  public void stopVoice() {
    this.chatViewMessageHolder.stopVoice();
  }

  private void closeChat() {
    // In debug builds without window debug the SDK hides the view directly; otherwise a Close
    // message with main type 0 is sent to Unity as JSON. Neither path finishes this activity here.
    if (InitSdk.isDebug && !CommonUnityHelp.isWindowDebug) {
      // debug环境下，调用sdk方法
      ChatSdk.getInstance().hideView();
    } else {
      // 关闭聊天界面
      CommonUnityData.BaseUnityData unityData = new CommonUnityData.BaseUnityData();
      unityData.setType(CommonUnityData.CommonDataType.Close.getTypeCode());
      unityData.setMainType(0);
      CommonUnityHelp.messageFromSdk(new Gson().toJson(unityData));
    }
  }
}
