/*
 * Shows the chat "more tools" grid (photo album, camera, share, guild invite and shard screen) and
 * keeps its button list in step with the app's feature switches. initView seeds listData with
 * three keys, sizes the grid cells from the window width and binds ToolsItemAdapetr. Clicks
 * dispatch on the item key: album and camera open through ChatActivity after a permission check,
 * and the other keys send a Gson-serialized JumpInfo through CommonUnityHelp.messageFromSdk.
 * showData walks the switch list and adds or removes keys by the current group's channel type.
 * addData, removeData and refreshData dereference the adapter, so they need initView to have run
 * and freed not to have run.
 */
package com.solvevex.chatmjlibrary.module.home.view;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.solvevex.baseLibrary.app.BaseAppViewHolder;
import com.solvevex.baseLibrary.language.LanguageManager;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.utils.AppUtils;
import com.solvevex.baseLibrary.utils.ResourcesUtil;
import com.solvevex.baseLibrary.utils.ScreenUtil;
import com.solvevex.chatmjlibrary.ChatPermissions;
import com.solvevex.chatmjlibrary.R;
import com.solvevex.chatmjlibrary.data.DataManager;
import com.solvevex.chatmjlibrary.unity.UnityData;
import com.solvevex.commonLibrary.config.AppSwitch;
import com.solvevex.commonLibrary.config.FunctionConfig;
import com.solvevex.commonLibrary.data.PlayerInfoEntity;
import com.solvevex.commonLibrary.unity.CommonUnityData;
import com.solvevex.commonLibrary.unity.CommonUnityHelp;
import com.solvevex.commonLibrary.util.ModuleResHelp;
import com.solvevex.commonLibrary.view.recycler.BaseQuickAdapter;
import com.solvevex.commonLibrary.view.recycler.BaseViewHolder;
import com.solvevex.commonLibrary.view.text.StrokeTextView;

import java.util.ArrayList;
import java.util.List;

public class ChatViewMoreToolHolder extends BaseAppViewHolder {

  private static final String TAG = "ChatViewMoreToolHolder";
  /**
   * Created in initView and set to null by freed; it shares listData with this holder.
   */
  public ToolsItemAdapetr toolsItemAdapetr;
  /**
   * Grid order follows this list; the same instance goes to the adapter in initView and again on
   * every setNewData.
   */
  ArrayList<String> listData = new ArrayList<>();

  /**
   * These keys are the list items themselves and are matched by the click switch and by convert.
   */
  public static final String PHOTO_ALBUM_BTN = "PHOTO_ALBUM_BTN";//相册
  public static final String CAMERA_BTN = "CAMERA_BTN";//相机
  public static final String SHARE_BTN = "SHARE_BTN";//分享
  public static final String PRAY_MESSAGE_BTN = "PRAY_MESSAGE_BTN";//碎片
  public static final String SHARE_TEAM_BTN = "SHARE_TEAM_BTN";//公会邀请

  private ChatActivity chatActivity;

  public ChatViewMoreToolHolder(
      ChatActivity chatActivity) {
    this.chatActivity = chatActivity;
  }

  /**
   * Views are looked up in the whole activity, since this holder keeps no root view of its own.
   */
  @Override
  protected <V extends View> V findViewById(int id) {
    return (V) chatActivity.findViewById(id);
  }

  @Override
  public void freed() {
    toolsItemAdapetr = null;
  }

  /**
   * The three defaults are appended directly and skip addData's duplicate check.
   */
  public void initView() {
    RecyclerView recyclerView = findViewById(R.id.tools_layout_list);
    listData.add(PHOTO_ALBUM_BTN);
    listData.add(CAMERA_BTN);
    listData.add(SHARE_BTN);
    int padding = ScreenUtil.dip2px(chatActivity, 10);
    int margin = ScreenUtil.dip2px(chatActivity, 10);
    int gridViewDefWidth = ScreenUtil.dip2px(chatActivity, 50);
    int windowWidth = ScreenUtil.getWindowWidth(chatActivity);
    if (!AppUtils.isPortrait()) {
      // In landscape the chat takes half the window, as the expression grid counts it.
      windowWidth /= 2;
    }
    // Columns are as many 50dp cells plus 10dp margins on each side as fit after 10dp padding on
    // each side; at density 3 with a width of 1080px, (1080-60)/(60+150) gives 4.
    int spanCount = (windowWidth - 2 * padding) / (2 * margin + gridViewDefWidth);
    // The width left over after the columns is shared out among them; with the numbers above, 150
    // + (1080 - 4*210)/4 gives 210px per cell.
    int chidlViewWidth = gridViewDefWidth + (windowWidth - spanCount * (2 * margin + gridViewDefWidth)) / spanCount;
    // Height is a percentage of the cell width, read from an integer resource; a value of 120
    // would turn 210px into 252px.
    int chidlViewHeight = (int) (chidlViewWidth * (float) ResourcesUtil.getInteger("more_tool_height_percent") / 100);
    toolsItemAdapetr = new ToolsItemAdapetr(listData, chidlViewWidth, chidlViewHeight);
    recyclerView.setAdapter(toolsItemAdapetr);
    GridLayoutManager gridLayoutManager = new GridLayoutManager(chatActivity, spanCount);
    recyclerView.setLayoutManager(gridLayoutManager);
    toolsItemAdapetr.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        String data = (String) adapter.getData().get(position);
        // Read on every click, though only SHARE_BTN and SHARE_TEAM_BTN use it.
        PlayerInfoEntity entity = DataManager.getInstance().getLocalUserData();
        switch (data) {
          case PHOTO_ALBUM_BTN: {
            // The album opens only when the permission call returns true; otherwise the click only
            // logs. Voice playback is stopped before the album or camera opens.
            if (ChatPermissions.requestSdcardWrite()) {
              chatActivity.stopVoice();
              chatActivity.showPhotoAlbumActivity();
            } else {
              AppLog.e(TAG, "权限SD卡未同意");
            }
          }
          break;
          case CAMERA_BTN: {
            if (ChatPermissions.requestCamera()) {
              chatActivity.stopVoice();
              chatActivity.startCamera();
            } else {
              AppLog.e(TAG, "权限相机未同意");
            }
          }
          break;
          case SHARE_BTN: {
            // The share jump carries the local player id as both userId and playerId and asks for
            // the "shareChooseView" view.
            chatActivity.stopVoice();
            //发送分享消息
            CommonUnityData.CommonJumpInfo jumpInfo = new UnityData.JumpInfo()
                .setInfo("")
                .setPlayerInfo(new CommonUnityData.UnityPlayerInfo.Builder()
                    .userId(entity.getPlayerId())
                    .playerId(entity.getPlayerId())
                    .build())
                .setViewDesc("shareChooseView");
            jumpInfo.setType(CommonUnityData.CommonDataType.Jump.getTypeCode());
            jumpInfo.setEx_id(0);
            jumpInfo.setMainType(0);
            CommonUnityHelp.messageFromSdk(new Gson().toJson(jumpInfo));
          }
          break;
          case SHARE_TEAM_BTN: {
            //弹出公会邀请界面
            chatActivity.stopVoice();
            CommonUnityData.CommonJumpInfo info = new UnityData.JumpInfo()
                .setInfo("")
                .setPlayerInfo(new CommonUnityData.UnityPlayerInfo.Builder()
                    .userId(entity.getPlayerId())
                    .playerId(entity.getPlayerId())
                    .build())
                .setViewDesc("inviteView");
            info.setMainType(0);
            info.setType(CommonUnityData.CommonDataType.Jump.getTypeCode());
            info.setEx_id(0);
            CommonUnityHelp.messageFromSdk(new Gson().toJson(info));
          }
          break;
          case PRAY_MESSAGE_BTN: {
            //弹出个人碎片界面
            chatActivity.stopVoice();
            // Unlike the two share jumps, this one sets no player info and no ex_id.
            UnityData.JumpInfo jumpInfo = new UnityData.JumpInfo()
                .setViewDesc("scraps");
            jumpInfo.setType(CommonUnityData.CommonDataType.Jump.getTypeCode());
            jumpInfo.setMainType(0);
            CommonUnityHelp.messageFromSdk(new Gson().toJson(jumpInfo));
          }
          break;
        }
      }
    });
  }

  public void refreshData() {
    toolsItemAdapetr.notifyDataSetChanged();
  }

  /**
   * Linear equals check, so a key is never listed twice; new keys go to the front, so adding
   * PRAY_MESSAGE_BTN to [SHARE_BTN, CAMERA_BTN] gives [PRAY_MESSAGE_BTN, SHARE_BTN, CAMERA_BTN].
   */
  public void addData(String data) {
    for (String itemArrayData : listData) {
      if (itemArrayData.equals(data)) {
        return;
      }
    }
    listData.add(0, data);
    toolsItemAdapetr.setNewData(listData);
  }

  /**
   * Removes the first match; an absent key leaves the list as it was but still resets the adapter
   * data.
   */
  public void removeData(String data) {
    listData.remove(data);
    toolsItemAdapetr.setNewData(listData);
  }

  /**
   * Binds each key to an icon and title and forces every cell to the size worked out in initView.
   */
  private static class ToolsItemAdapetr extends BaseQuickAdapter<String, BaseViewHolder> {

    private int itemWidth, itemHeight;

    public ToolsItemAdapetr(@Nullable List<String> data, int itemWidth, int itemHeight) {
      super(R.layout.message_tools_item_layout, data);
      this.itemWidth = itemWidth;
      this.itemHeight = itemHeight;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
      String title = "";
      int bgId = 0;
      // Titles use the locale resources chosen by LanguageManager rather than the context's own.
      Resources resources = LanguageManager.getInstance().getCurrentLocaleRes();
      switch (item) {
        case PHOTO_ALBUM_BTN: {
          bgId = ResourcesUtil.getMipmapId("photo_album_icon");
          int stringId = ModuleResHelp.getStringId("layout_show_more_tool_photo");
          // A string name that cannot be found gives id 0, and the title then stays empty.
          if (stringId != 0) {
            title = resources.getString(stringId);
          }
        }
        break;
        case CAMERA_BTN: {
          bgId = ResourcesUtil.getMipmapId("camera_icon");
          int stringId = ModuleResHelp.getStringId("layout_show_more_tool_camera");
          if (stringId != 0) {
            title = resources.getString(stringId);
          }
        }
        break;
        case SHARE_BTN: {
          bgId = ResourcesUtil.getMipmapId("def_share_icon");
          int stringId = ModuleResHelp.getStringId("layout_show_more_tool_share");
          if (stringId != 0) {
            title = resources.getString(stringId);
          }
        }
        break;
        case SHARE_TEAM_BTN: {
          bgId = ResourcesUtil.getMipmapId("def_share_team_icon");
          // The guild-invite and shard titles are fixed English text, not localized resources.
          title = "Union invited";
        }
        break;
        case PRAY_MESSAGE_BTN: {
          bgId = ResourcesUtil.getMipmapId("def_pray_message_icon");
          title = "Deal";
        }
        break;
      }
      View contentView = helper.itemView.findViewById(R.id.llt_message_tools_item);
      contentView.setBackgroundResource(ResourcesUtil.getMipmapId("chat_more_tool_item_bg"));
      // The size is set again on every bind, so recycled views keep the computed cell size.
      ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
      layoutParams.width = itemWidth;
      layoutParams.height = itemHeight;
      helper.itemView.setLayoutParams(layoutParams);
      StrokeTextView itemText = helper.getView(R.id.tv_message_tools_item);
      View view = helper.getView(R.id.message_tools_item);
      view.setBackgroundResource(bgId);
      itemText.setText(title);
      int itemStrokeStringColor = ResourcesUtil.getColorIdRes("more_tool_item_text_color");
      int itemStrokeColor = ResourcesUtil.getColorIdRes("more_tool_item_text_stroke_color");
      itemText.setStrokeTextColor(itemStrokeStringColor);
      itemText.setStrokeColor(itemStrokeColor);
      helper.setNestView(R.id.message_tools_item);
    }
  }

  /**
   * Switch index i is checked against config i-1 (see isShowData); indices 2 to 6 map to keys, and
   * 1 or anything above 6 is ignored. With four configs, only share, shard and guild invite are
   * checked, and album and camera keep their current state. A null switch list returns 0 without
   * touching listData.
   */
  public int showData() {
    List<FunctionConfig> functionConfigs = AppSwitch.getInstance().getAppSwitchList();
    if (functionConfigs == null) {
      return 0;
    }
    int count = functionConfigs.size();
    for (int i = 1; i <= count; i++) {
      switch (i) {
        case 2: {
          isShowData(i, SHARE_BTN);
        }
        break;
        case 3: {
          isShowData(i, PRAY_MESSAGE_BTN);
        }
        break;
        case 4: {
          isShowData(i, SHARE_TEAM_BTN);
        }
        break;
        case 5: {
          isShowData(i, PHOTO_ALBUM_BTN);
        }
        break;
        case 6: {
          isShowData(i, CAMERA_BTN);
        }
        break;
      }
    }
    return listData.size();
  }

  /**
   * The list changes only when the switch is on and its channel list is non-null: channels [1, 3]
   * with channel type 3 add the key, and with type 2 they remove it.
   */
  private void isShowData(int appSwich, String tips) {
    List<FunctionConfig> functionConfigs = AppSwitch.getInstance().getAppSwitchList();
    if (AppSwitch.getInstance().isSwitch(appSwich)) {
      List<Integer> channers = functionConfigs.get(appSwich - 1).getChannel();
      int type = DataManager.getInstance().getShowGroup().getChannelType().getNumber();
      if (channers != null) {
        if (channers.contains(type)) {
          addData(tips);
        } else {
          removeData(tips);
        }
      }
    }
  }
}
