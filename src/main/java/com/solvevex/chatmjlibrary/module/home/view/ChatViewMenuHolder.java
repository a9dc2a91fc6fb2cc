/*
 * Runs the chat screen's side panel of chat groups. It binds views through the owning ChatActivity
 * and fills a swipeable list from DataManager's group entities. Row taps, swipe-menu presses and
 * popup items become activity calls or ChatHomeMvpEven events sent through the activity. initView
 * must run before any method that uses the list or adapter, since only it assigns them; freed
 * nulls them and the activity again. Selection lives on the ChatGroupEntity objects themselves, so
 * enterChatGroup clears every flag and then sets one.
 */
package com.solvevex.chatmjlibrary.module.home.view;

import android.content.res.Resources;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evvevia.entity.ChatMsgProto;
import com.talvilin.buddyservice.BuddyProvider;
import com.talvilin.buddyservice.RequestBuddyApiData;
import com.solvevex.baseLibrary.app.BaseAppViewHolder;
import com.solvevex.baseLibrary.data.BaseData;
import com.solvevex.baseLibrary.language.LanguageManager;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.utils.AppUtils;
import com.solvevex.baseLibrary.utils.ResourcesUtil;
import com.solvevex.baseLibrary.utils.ScreenUtil;
import com.solvevex.baseLibrary.view.commonDialog.CommonDialog;
import com.solvevex.chatmjlibrary.R;
import com.solvevex.chatmjlibrary.data.DataManager;
import com.solvevex.chatmjlibrary.data.entity.ChatBuddyRemarkEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatGroupEntity;
import com.solvevex.chatmjlibrary.module.home.ChatGroupAdapter;
import com.solvevex.chatmjlibrary.module.home.ChatHomeMvpEven;
import com.solvevex.chatmjlibrary.view.pop.CommonListPop;
import com.solvevex.commonLibrary.config.AppSwitch;
import com.solvevex.commonLibrary.data.PlayerInfoEntity;
import com.solvevex.commonLibrary.data.group.CreateGroupReqEntity;
import com.solvevex.commonLibrary.init.UnityActivityManager;
import com.solvevex.commonLibrary.view.recycler.BaseQuickAdapter;
import com.solvevex.commonLibrary.view.swipeRecyclerView.OnItemMenuClickListener;
import com.solvevex.commonLibrary.view.swipeRecyclerView.SwipeMenu;
import com.solvevex.commonLibrary.view.swipeRecyclerView.SwipeMenuBridge;
import com.solvevex.commonLibrary.view.swipeRecyclerView.SwipeMenuCreator;
import com.solvevex.commonLibrary.view.swipeRecyclerView.SwipeMenuItem;
import com.solvevex.commonLibrary.view.swipeRecyclerView.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ChatViewMenuHolder extends BaseAppViewHolder {

    private static final String TAG = "ChatPopMenuHolder";

    private SwipeRecyclerView groupList;
    private ImageView groupOperate;

    private ChatGroupAdapter chatGroupAdapter;
    /**
     * Owning screen; every view lookup, dialog, popup and event goes through it, so it must stay
     * non-null until freed.
     */
    private ChatActivity chatActivity;
    /**
     * Rotation captured by setLayout; only setLayout reads it, to decide the notch padding.
     */
    private int displayRotation;
    private LinearLayout channel_head_bg;

    /**
     * Only stores the activity; views and adapter stay null until initView runs.
     */
    public ChatViewMenuHolder(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    private void chatMessagesReq() {
    }

    /**
     * 创建失败
     */
    private void creatError(String msg) {
        // Shows a one-button dialog with a fixed English title and the given message as its body.
        CommonDialog dialog = new CommonDialog(chatActivity);
        dialog.setTitle("error");
        dialog.setMessage(msg);
        dialog.setSingle((true));
        dialog.setNegative("close");
        dialog.show();
    }

    /**
     * 创建群聊
     */
    private void createGroupChatReq() {
        // The local player is both the admin and the only initial member; channel id 3 and icon
        // and frame ids 0 are sent as fixed values.
        Long localUserId = DataManager.getInstance().getLocalUserData().getPlayerId();
        List<Long> groupMebers = new ArrayList<>();
        groupMebers.add(localUserId);
        // Reads the group name from the app-selected locale's resources, so it follows the in-app
        // language rather than the system one.
        Resources resources = LanguageManager.getInstance().getCurrentLocaleRes();
        CreateGroupReqEntity createGroupReqEntity = new CreateGroupReqEntity.Builder()
                .withChannelId(3)
                .withAdmin(localUserId)
                .withName(resources.getString(R.string.layout_show_common_group_name))
                .withIconId(0)
                .withFrameId(0)
                .withMembers(groupMebers)
                .build();
        RequestBuddyApiData requestBuddyApiData = new RequestBuddyApiData.Builder()
                .withReqData(createGroupReqEntity)
                .build();
        // The buddy service is looked up by its route path on every request; the call's outcome is
        // not handled in this class.
        BuddyProvider buddyProvider = (BuddyProvider) (ARouter.getInstance().build("/talvilinPrefix/Buddy/Service").navigation());
        buddyProvider.createGroupChat(requestBuddyApiData);
    }

    /**
     * 查看我的群聊
     */
    private void myGroupChat() {
        chatActivity.showGroupListView();
    }

    public void enterChatGroup(ChatGroupEntity chatGroupEntity) {
        // Re-tapping the group already shown returns here, so voice is not stopped and messages
        // are not reloaded.
        if (chatGroupEntity.isSelect()) {
            return;
        }
        chatActivity.stopVoice();
        // Clears every row's selected flag and redraws, so after the next line exactly this entity
        // is marked selected.
        this.refreshGroupList();
        chatGroupEntity.setSelect(true);
        chatGroupEntity.setAtName("");
        // Records the group as the shown one before the activity renders its messages.
        DataManager.getInstance().setShowGroup(chatGroupEntity);
        chatActivity.showGroupMessage(chatGroupEntity, true);
        chatActivity.resetMessageViewHolder();
        // Finds the adapter row with the same chat group id and puts the passed entity in its
        // place, so a different object for the same group still updates the row; if no id matches,
        // the list is left as is.
        int count = this.chatGroupAdapter.getData().size();
        for (int i = 0; i < count; i++) {
            if (this.chatGroupAdapter.getData().get(i).getChatGroupId() == chatGroupEntity.getChatGroupId()) {
                this.chatGroupAdapter.setData(i, chatGroupEntity);
                break;
            }
        }
    }

    /**
     * Resolves ids in the activity's layout, which lets this holder work without a view of its
     * own.
     */
    @Override
    protected <V extends View> V findViewById(int resId) {
        return chatActivity.findViewById(resId);
    }

    @Override
    public void freed() {
        this.groupList = null;
        this.groupOperate = null;
        this.chatGroupAdapter = null;
        this.chatActivity = null;
    }

    /**
     * Colours are looked up by resource name so a theme can swap them without code changes.
     */
    public void initColorResId() {
        int menu_title_color = ResourcesUtil.getColorIdRes("menu_title_color");
        ((TextView) findViewById(R.id.menu_layout_title_text)).setTextColor(menu_title_color);

        int group_list_bg_color = ResourcesUtil.getColorIdRes("group_list_bg_color");
        findViewById(R.id.ll_group_list).setBackgroundColor(group_list_bg_color);
    }

    /**
     * The local channel_head_bg here holds a drawable id; the field of the same name is assigned
     * later in initView.
     */
    public void initImgResId() {
        int channel_head_bg = ResourcesUtil.getMipmapId("channel_head_bg");
        findViewById(R.id.channel_head_bg).setBackgroundResource(channel_head_bg);

        int channel_setting_icon = ResourcesUtil.getMipmapId("channel_setting_icon");
        ((ImageView) findViewById(R.id.img_group_operate)).setImageResource(channel_setting_icon);

        int group_list_bg = ResourcesUtil.getMipmapId("group_list_bg");
        findViewById(R.id.cl_group_list).setBackgroundResource(group_list_bg);
    }

    /**
     * Order matters: setLayout pads channel_head_bg and groupList, so both must be assigned first,
     * and the adapter is attached only at the end, after its listeners and the swipe creator are
     * set.
     */
    void initView() {

        this.initImgResId();
        this.initColorResId();

        this.groupList = findViewById(R.id.group_list);
        this.groupOperate = findViewById(R.id.img_group_operate);
        channel_head_bg=findViewById(R.id.channel_head_bg);
        this.setLayout();
        this.chatGroupAdapter = new ChatGroupAdapter();
        // With no extra view cache, rows that scroll back into view go through the recycled pool
        // and are rebound.
        this.groupList.setItemViewCacheSize(0);
        this.groupOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatViewMenuHolder.this.showGroupOperatePop(v);
            }
        });

        // The settings button stays visible only when both switch 17 and switch 19 are on; if
        // either is off it is removed from layout.
        if (!AppSwitch.getInstance().isSwitch(17) || !AppSwitch.getInstance().isSwitch(19)) {
            this.groupOperate.setVisibility(View.GONE);
        }
        this.groupList.setLayoutManager(new LinearLayoutManager(this.chatActivity));
        List<ChatGroupEntity> temList = DataManager.getInstance().getGroupEntities();
        // A null group list from DataManager leaves the adapter empty until data arrives later.
        if (temList != null) {

            AppLog.e(TAG, "----------initView------->", temList.toString());
            this.chatGroupAdapter.addData(temList);
        }
        this.chatGroupAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the row layout open the group; the panel is hidden first, then the
                // group is entered.
                if (view.getId() == R.id.group_itme_layout) {
                    ChatGroupEntity chatGroupEntity = ChatViewMenuHolder.this.chatGroupAdapter.getData().get(position);
                    ChatViewMenuHolder.this.chatActivity.hideGroupHolder();
                    ChatViewMenuHolder.this.enterChatGroup(chatGroupEntity);
                }
            }
        });


        // Builds the swipe menu per row: world and server channels get none, other rows get two
        // items in the first menu, where index 0 is pin or unpin and index 1 is delete, the
        // indices the click listener below relies on.
        this.groupList.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu memu, SwipeMenu rightMemu, int position) {
                ChatGroupEntity chatGroupEntity = ChatViewMenuHolder.this.chatGroupAdapter.getData().get(position);
                if (chatGroupEntity.getChannelType() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_WORLD ||   //世界频道
                        chatGroupEntity.getChannelType() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_SERVER
                ) {
                    return;
                }
                // Item width and icon size are stored in dp as integer resources and converted to
                // pixels; the icon is square, using the height for both sides.
                int width = ResourcesUtil.getInteger("group_list_swipe_menu_item_width");
                int swipeItemWidth = ScreenUtil.dip2px(chatActivity, width);

                int gp_height = ResourcesUtil.getInteger("group_list_swipe_menu_image_height");
                int iconHeight = ScreenUtil.dip2px(chatActivity, gp_height);

                // The icon shows the action a tap will do: a pinned row shows the cancel-pin icon.
                int icon = chatGroupEntity.isTop() ? ResourcesUtil.getMipmapId("top_cancel_icon") : ResourcesUtil.getMipmapId("top_icon");
                int back = ResourcesUtil.getColorId("channel_top_icon_bg");
                memu.addMenuItem(new SwipeMenuItem(chatActivity)
                        .setBackground(back)
                        .setImage(icon)
                        .setImageHeight(iconHeight)
                        .setImageWidth(iconHeight)
                        .setWidth(swipeItemWidth)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
                int resIcon = ResourcesUtil.getMipmapId("delete_icon");
                int resBack = ResourcesUtil.getColorId("channel_delete_icon_bg");
                memu.addMenuItem(new SwipeMenuItem(chatActivity)
                        .setBackground(resBack)
                        .setImage(resIcon)
                        .setImageHeight(iconHeight)
                        .setImageWidth(iconHeight)
                        .setWidth(swipeItemWidth)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
            }
        });

        this.groupList.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
                menuBridge.closeMenu();
                // Only direction 1 is acted on; -1 returns at once and any other value falls
                // through without doing anything.
                int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
                int menuPosition = menuBridge.getPosition(); // 菜单在Item中的Position。
                if (direction == -1) {
                    return;
                }
                if (direction == 1) {
                    List<ChatGroupEntity> groupEntityList = ChatViewMenuHolder.this.chatGroupAdapter.getData();
                    // Guards against a stale position, for example when the list was replaced or
                    // shrank while the menu was open.
                    if (adapterPosition >= groupEntityList.size()) {
                        return;
                    }
                    // Delete: the same string is used as the event tag and as the data key, so the
                    // receiver reads the entity back under its tag.
                    if (menuPosition == 1) {
                        ChatGroupEntity chatGroupEntity = groupEntityList.get(adapterPosition);
                        ChatHomeMvpEven chatHomeMvpEven = new ChatHomeMvpEven();
                        chatHomeMvpEven.setTag("DELETE_CHAT_GROUP_MSG");
                        BaseData data = new BaseData.Builder().build();
                        data.putData("DELETE_CHAT_GROUP_MSG", chatGroupEntity);
                        chatHomeMvpEven.setData(data);
                        ChatViewMenuHolder.this.chatActivity.sendEven(chatHomeMvpEven);
                    } else if (menuPosition == 0) {
                        ChatGroupEntity chatGroupEntity = groupEntityList.get(adapterPosition);
                        ChatHomeMvpEven chatHomeMvpEven = new ChatHomeMvpEven();
                        // Toggles pinning from the current state, so a pinned group sends the
                        // cancel tag and an unpinned one sends the pin tag; the entity is keyed by
                        // whichever tag was chosen.
                        String tag = chatGroupEntity.isTop() ? "CANCEL_TOP_CHAT_GROUP_MSG" : "TOP_CHAT_GROUP_MSG";
                        chatHomeMvpEven.setTag(tag);
                        BaseData data = new BaseData.Builder().build();
                        data.putData(tag, chatGroupEntity);
                        chatHomeMvpEven.setData(data);
                        ChatViewMenuHolder.this.chatActivity.sendEven(chatHomeMvpEven);
                    }
                    // Runs after any menu press with a valid position, including menu indices
                    // other than 0 and 1.
                    ChatViewMenuHolder.this.chatActivity.resetMessageViewHolder();
                }
            }
        });

        this.groupList.setAdapter(chatGroupAdapter);
    }

    public void notifyDataSetChanged() {
        this.chatGroupAdapter.notifyDataSetChanged();
    }

    /**
     * Appends one entity to the end of the list, without any check for duplicates or ordering.
     */
    void refreshGroupData(ChatGroupEntity chatGroupEntity) {
        this.chatGroupAdapter.addData(chatGroupEntity);
    }

    //将群列表设置为未选中
    public void refreshGroupList() {
        // Mutates the adapter's own entities in place, then hands the same list back and redraws
        // every row.
        List<ChatGroupEntity> tempList = this.chatGroupAdapter.getData();
        for (ChatGroupEntity chatGroupEntity : tempList) {
            chatGroupEntity.setSelect(false);
        }
        this.chatGroupAdapter.setNewData(tempList);
        this.chatGroupAdapter.notifyDataSetChanged();
    }

    /**
     * Landscape with the device rotated 90 degrees on a notched screen pads the header and list on
     * the left by the status bar height; any other case sets the padding to 0, so calling this
     * again after rotating to 270 removes the earlier padding.
     */
    public void setLayout() {
        this.displayRotation = ScreenUtil.getDisplayRotation(UnityActivityManager.getActivity());


        //为兼容刘海屏而加的判断逻辑
        int paddingLeft = 0;
        if (this.displayRotation == Surface.ROTATION_90
                && ScreenUtil.hasNotchInScreen(UnityActivityManager.getActivity())) {
            paddingLeft = AppUtils.getStatusBarHeight(UnityActivityManager.getActivity().getApplicationContext());
        }

        channel_head_bg.setPadding(paddingLeft, 0, 0, 0);
        this.groupList.setPadding(paddingLeft, 0, 0, 0);
    }

    /**
     * Closes any open swipe menu first so it does not stay open over a row whose data has just
     * been replaced.
     */
    void setNewGroupData(List<ChatGroupEntity> listData) {
        this.groupList.smoothCloseMenu();
        this.chatGroupAdapter.setNewData(listData);
    }

    /**
     * Toggles the list and its split line together; the header and settings button keep their
     * visibility.
     */
    public void setViewVisible(int visible) {
        this.groupList.setVisibility(visible);
        findViewById(R.id.channel_head_split_line).setVisibility(visible);
    }

    /**
     * 群操作
     */
    public void showGroupOperatePop(View iv_group_operate) {
        Resources resources = LanguageManager.getInstance().getCurrentLocaleRes();
        ArrayList<CommonListPop.CommonItem> tempList = new ArrayList<>();
        // Tags, not list positions, pick the action in the click handler: 1 creates a group and 3
        // opens the user's group list.
        tempList.add(new CommonListPop.CommonItem().setText(resources.getString(R.string.layout_show_create_group_chat)).setTag(1));
        tempList.add(new CommonListPop.CommonItem().setText(resources.getString(R.string.layout_show_my_group_chat)).setTag(3));

        List<Integer> textSizeList = new ArrayList<>();

        textSizeList.add(12);
        textSizeList.add(10);

        int popViewBgId = ResourcesUtil.getMipmapId("vertical_pop_bg");
        int availableTextViewBgId = ResourcesUtil.getMipmapId("vertical_pop_btn_bg");
        int stateTextViewBgId = ResourcesUtil.getMipmapId("switch_status_btn_bg");
        int textColor = ResourcesUtil.getColorIdRes("pop_text_color");
        int stateTextColor = ResourcesUtil.getColorIdRes("pop_text_switch_color");
        int strokeTextColor = ResourcesUtil.getColorIdRes("pop_stroke_text_color");
        int stateStrokeTextColor = ResourcesUtil.getColorIdRes("pop_switch_stroke_color");
        int paddingSize = ResourcesUtil.getInteger("pop_view_padding");
        int strokeWidth = ResourcesUtil.getInteger("pop_item_stroke_width");


        // Sizes given in dp, such as 100 by 30 for each item, are converted to pixels here;
        // strokeWidth is passed through unconverted.
        CommonListPop commonListPop = new CommonListPop(this.chatActivity)
                .setPopupOrientation(CommonListPop.VERTICAL)   //设置展示方向 垂直
                .setPopViewBg(popViewBgId)     //设置popView背景资源
                .setPopupViewPadding(ScreenUtil.dip2px(this.chatActivity, paddingSize))     //设置popView内边距
                .setTextViewBg(availableTextViewBgId)     //设置TextView背景资源
                .setSwitchTextViewBg(stateTextViewBgId)     //设置开关TextView背景资源
                .setTextViewWidth(ScreenUtil.dip2px(this.chatActivity, 100.0F))     //设置TextView宽
                .setTextViewHeight(ScreenUtil.dip2px(this.chatActivity, 30.0F))     //设置TextView高
                .setTextColor(textColor)      //设置TextView支持的字体颜色
                .setSwitchTextColor(stateTextColor)      //设置开关字体颜色
                .setStrokeText(true)       //设置是否支持描边
                .setStrokeColor(strokeTextColor)       //描边颜色
                .setSwitchStrokeColor(stateStrokeTextColor)       //设置开关描边颜色
                .setStrokeWidth(strokeWidth)        //描边尺寸
                .setTextViewMargin(ScreenUtil.dip2px(this.chatActivity, 2.0F))       //TextView的Margin
                .setCommonItems(tempList)
                .setPopTextSize(textSizeList)
                .setRowSize(1)
                .initView(this.chatActivity);

        // Unknown tags fall through the switch, but the popup is still dismissed after any item
        // tap.
        commonListPop.setOnClickListener(new CommonListPop.OnItemClickListener() {
            @Override
            public void onItemClick(CommonListPop.CommonItem item, CommonListPop commonListPop) {
                int cItemTag = item.getTag();
                switch (cItemTag) {
                    case 1:
                        ChatViewMenuHolder.this.createGroupChatReq();
                        break;
                    case 2:
                        ChatViewMenuHolder.this.chatMessagesReq();
                        break;
                    case 3:
                        ChatViewMenuHolder.this.myGroupChat();
                        break;
                }
                commonListPop.dismiss();
            }
        });
        // The activity shows the popup anchored to the settings button that was tapped.
        this.chatActivity.showPopWindow(commonListPop, iv_group_operate);
    }

    /**
     * Applies a new remark to the first private-channel row whose player id matches, edits that
     * player entity in place, and redraws only that row; group and public rows are skipped, and
     * rows with no player info are passed over.
     */
    public void updateBuddyRemark(ChatBuddyRemarkEntity buddyRemark){
        long playerId = buddyRemark.getPlayerId();
        String remark = buddyRemark.getRemark().trim();
        int count = this.chatGroupAdapter.getData().size();
        for (int i = 0; i < count; i++) {
            ChatGroupEntity chatGroupEntity = this.chatGroupAdapter.getData().get(i);
            if (chatGroupEntity.getChannelType() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_PRIVATE) {
                PlayerInfoEntity playerInfoEntity = chatGroupEntity.getPlayerInfoEntity();
                if (playerInfoEntity!=null && playerInfoEntity.getPlayerId()==playerId){
                    playerInfoEntity.setRemark(remark);
                    this.chatGroupAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }

    }

}
