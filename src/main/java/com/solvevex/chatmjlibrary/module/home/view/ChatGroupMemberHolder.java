/*
 * Controls the group member panel inside the chat activity: it shows the panel, requests the
 * member list from the buddy service, fills a RecyclerView with the members it is given and keeps
 * the rows and the online count label in step with pushed updates. Views are looked up through the
 * activity, so initView must run before show, hide, setNewData or the update methods, and freed
 * clears every reference afterwards. Dissolve, quit and per-row remove go to the buddy provider
 * after a confirmation dialog, while mute is handed to the activity as an event. show disables the
 * activity's menu scrolling and hide restores it.
 */
package com.solvevex.chatmjlibrary.module.home.view;

import android.content.res.Resources;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talvilin.buddyservice.BuddyProvider;
import com.talvilin.buddyservice.RequestBuddyApiData;
import com.solvevex.baseLibrary.app.BaseAppViewHolder;
import com.solvevex.baseLibrary.data.BaseData;
import com.solvevex.baseLibrary.language.LanguageManager;
import com.solvevex.baseLibrary.view.commonDialog.CommonDialog;
import com.solvevex.chatmjlibrary.R;
import com.solvevex.chatmjlibrary.data.DataManager;
import com.solvevex.chatmjlibrary.data.entity.ChatGroupEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatSpeakBanBushEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatSpeakReqEntity;
import com.solvevex.chatmjlibrary.data.entity.MemberUpdatePushEntity;
import com.solvevex.chatmjlibrary.module.home.ChatGroupMembersAdapter;
import com.solvevex.chatmjlibrary.module.home.ChatHomeMvpEven;
import com.solvevex.commonLibrary.data.PlayerInfoEntity;
import com.solvevex.commonLibrary.data.PlayerInfoExtendEntity;
import com.solvevex.commonLibrary.data.group.DissolveGroupReqEntity;
import com.solvevex.commonLibrary.data.group.GroupInfoEntity;
import com.solvevex.commonLibrary.data.group.UpdateMemberReqEntity;
import com.solvevex.commonLibrary.view.dialog.CommonSimpleDialog;
import com.solvevex.commonLibrary.view.recycler.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ChatGroupMemberHolder extends BaseAppViewHolder {
    /**
     * Panel views, filled by initView from the activity's layout and set to null by freed.
     */
    private View groupMembersLayout;
    private TextView tvTitle;
    private TextView tvOnlinePopulation;
    private TextView tvOnlineMembers;
    private FrameLayout flInviteMembers;
    private TextView tvInviteMembers;
    private RecyclerView recyclerView;
    private Button btnClose;
    private FrameLayout flDissolveGroup;
    private TextView tvDissolveGroup;
    private TextView tvQuitGroup;
    private FrameLayout flNotFound;
    private TextView tvNotFound;

    /**
     * Owning activity; supplies the views, the event channel and menu scroll control, and is
     * nulled by freed, so no method may run after that.
     */
    private ChatActivity chatActivity;
    /**
     * Adapter created in initList; its data list is what updateData and updateMuteData edit in
     * place.
     */
    private ChatGroupMembersAdapter membersAdapter;

    public ChatGroupMemberHolder(ChatActivity activity) {
        this.chatActivity = activity;
    }

    /**
     * 解散群
     */
    private void dissolveGroupReq() {
        // Nothing is sent unless the positive button of this confirmation dialog is pressed.
        CommonSimpleDialog dialog = new CommonSimpleDialog(chatActivity);
        Resources currentLocaleRes = LanguageManager.getInstance().getCurrentLocaleRes();
        dialog.setMessage(currentLocaleRes.getString(R.string.layout_show_dissolve_group_tips))
                .setPositive(currentLocaleRes.getString(R.string.layout_show_determine))
                .setNegative(currentLocaleRes.getString(R.string.layout_show_cancel)).setPositiveClickListener(new CommonDialog.OnCommonClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog) {
                        // The group is read at click time, not when the dialog opened, so the
                        // request targets whichever group is shown when the user confirms.
                        ChatGroupEntity showGroupInfo = DataManager.getInstance().getShowGroup();
                        DissolveGroupReqEntity dissolveGroupReqEntity = new DissolveGroupReqEntity.Builder()
                                .withGroupId(showGroupInfo.getGroupInfoEntity().getGroupId()).build();
                        RequestBuddyApiData requestBuddyApiData = new RequestBuddyApiData.Builder().withReqData(dissolveGroupReqEntity).build();
                        // The buddy provider is looked up by route path on every request rather
                        // than kept in a field.
                        BuddyProvider buddyProvider = (BuddyProvider) ARouter.getInstance().build("/talvilinPrefix/Buddy/Service").navigation();
                        buddyProvider.dissolveGroupChat(requestBuddyApiData);
                        // The panel is closed right after the request is sent, without waiting for
                        // any result.
                        hide();
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 初始化列表
     */
    private void initList() {
        // Without the activity no layout manager is set, and the RecyclerView would not lay out
        // any rows.
        if (chatActivity != null){
            recyclerView.setLayoutManager(new LinearLayoutManager(chatActivity));
        }
        membersAdapter = new ChatGroupMembersAdapter();
        recyclerView.setAdapter(membersAdapter);

        // Row child clicks are dispatched by view id; only the remove and mute controls are
        // handled, and other child ids are ignored.
        membersAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current list, so it stays correct after
                // updateData has removed rows.
                PlayerInfoExtendEntity playerInfoExtendEntity = membersAdapter.getData().get(position);
                if (view.getId() == R.id.rl_member_remove) {
                    removeMember(playerInfoExtendEntity.getPlayerInfoEntity());
                } else if (view.getId() == R.id.rl_member_mute) {
                    muteMember(playerInfoExtendEntity.getPlayerInfoEntity());
                }
            }
        });
    }

    /**
     * 邀请群成员
     */
    private void inviteMembersReq() {
        // hide runs first so menu scrolling is restored before the activity switches to the invite
        // view.
        hide();
        chatActivity.showGroupInviteView();
    }

    /**
     * 禁言群成员
     * @param playerInfoEntity 禁言者信息
     */
    private void muteMember(PlayerInfoEntity playerInfoEntity) {
        // Unlike remove, mute asks for no confirmation and does not call the buddy provider; it
        // builds a speak request from the player, channel and group ids.
        ChatGroupEntity showGroupInfo = DataManager.getInstance().getShowGroup();
        GroupInfoEntity groupInfoEntity = showGroupInfo.getGroupInfoEntity();
        ChatSpeakReqEntity reqEntity = new ChatSpeakReqEntity.Builder().playerId(playerInfoEntity.getPlayerId()).channelId(showGroupInfo.getChannelId())
                .groupId(groupInfoEntity.getGroupId())
                .build();
        BaseData baseData = new BaseData.Builder().build();
        // The same key is used for the data entry and the event tag, so a receiver matching on the
        // tag can read the entity under that key.
        baseData.putData("CHAT_SPEAK_REQ", reqEntity);

        ChatHomeMvpEven mvpEven = new ChatHomeMvpEven();
        mvpEven.setData(baseData);
        mvpEven.setTag("CHAT_SPEAK_REQ");
        chatActivity.sendEven(mvpEven);
    }

    /**
     * 退群
     */
    private void quitGroupReq() {
        CommonSimpleDialog dialog = new CommonSimpleDialog(chatActivity);
        Resources currentLocaleRes = LanguageManager.getInstance().getCurrentLocaleRes();
        dialog.setMessage(currentLocaleRes.getString(R.string.layout_show_quit_group_tips))
                .setPositive(currentLocaleRes.getString(R.string.layout_show_determine))
                .setNegative(currentLocaleRes.getString(R.string.layout_show_cancel)).setPositiveClickListener(new CommonDialog.OnCommonClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog) {
                        // The request lists only the local player's id, with the group's admin and
                        // the same operate type 1 that removing another member uses.
                        GroupInfoEntity groupInfoEntity = DataManager.getInstance().getShowGroup().getGroupInfoEntity();
                        List<Long> members = new ArrayList<>();
                        members.add(DataManager.getInstance().getLocalUserData().getPlayerId());
                        UpdateMemberReqEntity reqEntity = new UpdateMemberReqEntity.Builder().withGroupId(groupInfoEntity.getGroupId())
                                .withAdmin(groupInfoEntity.getGroupAdmin())
                                .withMemberOperateType(1).withMembers(members)
                                .build();
                        RequestBuddyApiData requestBuddyApiData = new RequestBuddyApiData.Builder().withReqData(reqEntity).build();
                        BuddyProvider buddyProvider = (BuddyProvider) ARouter.getInstance().build("/talvilinPrefix/Buddy/Service").navigation();
                        buddyProvider.updateMember(requestBuddyApiData);
                        // Quitting closes the panel, while removing someone else keeps it open.
                        hide();
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 删除群成员
     * @param playerInfoEntity 要删除的成员信息
     */
    private void removeMember(PlayerInfoEntity playerInfoEntity) {
        CommonSimpleDialog dialog = new CommonSimpleDialog(chatActivity);
        Resources currentLocaleRes = LanguageManager.getInstance().getCurrentLocaleRes();
        // The member name is formatted into the localized message and the result is parsed as
        // HTML, so markup in the resource string is rendered in the dialog.
        dialog.setMessage(Html.fromHtml(String.format(currentLocaleRes.getString(R.string.layout_show_group_remove_member_message),
                playerInfoEntity.getName())))
                .setPositive(currentLocaleRes.getString(R.string.layout_show_determine))
                .setNegative(currentLocaleRes.getString(R.string.layout_show_cancel)).setPositiveClickListener(new CommonDialog.OnCommonClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog) {
                        GroupInfoEntity groupInfoEntity = DataManager.getInstance().getShowGroup().getGroupInfoEntity();
                        List<Long> members = new ArrayList<>();
                        // A single-element list; the request takes a list of ids, but each removal
                        // here sends one.
                        members.add(playerInfoEntity.getPlayerId());
                        UpdateMemberReqEntity reqEntity = new UpdateMemberReqEntity.Builder().withGroupId(groupInfoEntity.getGroupId())
                                .withAdmin(groupInfoEntity.getGroupAdmin())
                                .withMemberOperateType(1).withMembers(members)
                                .build();
                        RequestBuddyApiData requestBuddyApiData = new RequestBuddyApiData.Builder().withReqData(reqEntity).build();
                        BuddyProvider buddyProvider = (BuddyProvider) ARouter.getInstance().build("/talvilinPrefix/Buddy/Service").navigation();
                        buddyProvider.updateMember(requestBuddyApiData);
                        // This method does not remove the row itself; updateData removes rows
                        // listed in a member update push.
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 排序列表数据
     * @param playerInfoExtendEntities list数组
     * @return 排序之后的list数组
     */
    private List<PlayerInfoExtendEntity> sortListData(List<PlayerInfoExtendEntity> playerInfoExtendEntities) {
        // Moves the group admin to the front and keeps every other entry in its incoming order;
        // for input [A, B(admin), C] the result is [B, A, C].
        List<PlayerInfoExtendEntity> targetList = new ArrayList<>();
        ChatGroupEntity showGroup = DataManager.getInstance().getShowGroup();
        Iterator<PlayerInfoExtendEntity> iterator = playerInfoExtendEntities.iterator();
        while (iterator.hasNext()){
            PlayerInfoExtendEntity extendEntity = iterator.next();
            if (extendEntity.getPlayerInfoEntity().getPlayerId().longValue() == showGroup.getGroupInfoEntity().getGroupAdmin()){
                targetList.add(extendEntity);
                // Removes from the passed list itself, not through the iterator, so the caller's
                // list loses the admin entry too; the break right after keeps the iterator from
                // advancing over the modified list.
                playerInfoExtendEntities.remove(extendEntity);
                break;
            }
        }
        // If no entry matches the admin, the result is just a copy of the input order.
        targetList.addAll(playerInfoExtendEntities);
        return targetList;
    }

    /**
     * 查找子View
     *
     * @param resId 资源id
     */
    @Override
    protected <V extends View> V findViewById(int resId) {
        // Routes lookups to the activity, so the panel's views must be part of the activity's
        // current content view.
        return chatActivity.findViewById(resId);
    }

    /**
     * 释放资源
     */
    @Override
    public void freed() {
        // After this, any method that touches a view or the activity dereferences null, so no call
        // may follow freed.
        groupMembersLayout = null;
        tvTitle = null;
        tvOnlinePopulation = null;
        tvOnlineMembers = null;
        flInviteMembers = null;
        tvInviteMembers = null;
        recyclerView = null;
        btnClose = null;
        flDissolveGroup = null;
        tvDissolveGroup = null;
        tvQuitGroup = null;

        flNotFound = null;
        tvNotFound = null;

        chatActivity = null;
        membersAdapter = null;
    }

    /**
     * 隐藏
     */
    public void hide() {
        // Re-enables the menu scrolling that show turned off; show and hide must pair so the menu
        // is not left locked.
        chatActivity.setMenuScroll(true);
        groupMembersLayout.setVisibility(View.GONE);
    }

    /**
     * 初始化视图
     */
    public void initView() {
        groupMembersLayout = findViewById(R.id.group_members_layout);
        tvTitle = findViewById(R.id.group_member_list_title);
        tvOnlineMembers = findViewById(R.id.tv_group_online_member_num);
        tvOnlinePopulation = findViewById(R.id.tv_online_population);
        flInviteMembers = findViewById(R.id.fl_invite_members);
        tvInviteMembers = findViewById(R.id.tv_invite_member);
        recyclerView = findViewById(R.id.group_member_list);
        btnClose = findViewById(R.id.group_member_list_close_btn);
        flDissolveGroup = findViewById(R.id.fl_dissolve_group);
        tvDissolveGroup = findViewById(R.id.btn_dissolve_group);
        tvQuitGroup = findViewById(R.id.btn_quit_group);
        flNotFound = findViewById(R.id.fl_member_not_found);
        tvNotFound = findViewById(R.id.tv_member_not_found_info);

        // One listener serves all four buttons and branches on the clicked view's id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int viewId = v.getId();
                if (viewId == R.id.group_member_list_close_btn){  // 关闭
                    hide();
                } else if (viewId == R.id.fl_invite_members){  // 邀请群成员
                    inviteMembersReq();
                } else if (viewId == R.id.btn_dissolve_group){  // 解散群
                    dissolveGroupReq();
                } else if (viewId == R.id.btn_quit_group){  // 退出群聊
                    quitGroupReq();
                }
            }
        };
        btnClose.setOnClickListener(listener);
        flInviteMembers.setOnClickListener(listener);
        // The listener is set on the dissolve text view, whose id matches the btn_dissolve_group
        // branch; the surrounding frame gets no listener.
        tvDissolveGroup.setOnClickListener(listener);
        tvQuitGroup.setOnClickListener(listener);

        initList();

        // While the finger is down or moving inside the panel, the parent is told not to intercept
        // and the event is consumed, so gestures here do not scroll the containing views; up and
        // cancel events return false.
        groupMembersLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN ||
                        event.getAction() == MotionEvent.ACTION_MOVE) {
                    groupMembersLayout.getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * @return 是否展示
     */
    public boolean isShow() {
        // Only VISIBLE counts as shown; INVISIBLE and GONE both count as hidden.
        if (groupMembersLayout.getVisibility() == View.VISIBLE){
            return true;
        }
        return false;
    }

    /**
     * 设置新数据
     * @param membersExtendEntityList list数组
     */
    public void setNewData(List<PlayerInfoExtendEntity> membersExtendEntityList) {
        // Splits members by status, where any status above zero counts as online, then orders
        // online before offline, keeping the original order within each group.
        int onlineCount = 0;
        List<PlayerInfoExtendEntity> targetList;  // 已排序的数据
        List<PlayerInfoExtendEntity> onlineList = new ArrayList<>();  // 在线用户
        List<PlayerInfoExtendEntity> offlineList = new ArrayList<>();  // 离线用户
        for (PlayerInfoExtendEntity playerInfoExtendEntity : membersExtendEntityList) {
            if (playerInfoExtendEntity.getStatus() > 0) {
                onlineCount++;
                onlineList.add(playerInfoExtendEntity);
            } else {
                offlineList.add(playerInfoExtendEntity);
            }
        }
        // Counts are taken before the admin is moved, but moving changes neither number; with 5
        // members of whom 2 have a positive status, the label reads "2/5".
        String counting = onlineCount + "/" + membersExtendEntityList.size();
        tvOnlineMembers.setText(counting);
        // The caller's list is cleared and refilled in place, so after this call it holds the
        // online-then-offline order minus the admin entry that sortListData takes out.
        membersExtendEntityList.clear();
        membersExtendEntityList.addAll(onlineList);
        // At this point the list holds exactly the online entries, so inserting at
        // onlineList.size() is the same as appending.
        membersExtendEntityList.addAll(onlineList.size(), offlineList);
        targetList = sortListData(membersExtendEntityList);
        membersAdapter.setNewData(targetList);
        // Scrolls back to the top so the first row, the admin when present, is in view after a
        // refresh.
        recyclerView.scrollToPosition(0);
        // An empty member list shows the not-found view.
        showNotFound();
    }

    public void show() {
        // Texts are set on every show from the current locale resources, so a language change is
        // picked up the next time the panel opens.
        chatActivity.setMenuScroll(false);
        Resources currentLocaleRes = LanguageManager.getInstance().getCurrentLocaleRes();
        tvTitle.setText(currentLocaleRes.getString(R.string.layout_show_group_member_list_title));
        tvOnlinePopulation.setText(currentLocaleRes.getString(R.string.layout_show_online_population));
        tvNotFound.setText(currentLocaleRes.getString(R.string.layout_show_member_not_found));
        tvInviteMembers.setText(currentLocaleRes.getString(R.string.layout_show_invite_members));
        tvDissolveGroup.setText(currentLocaleRes.getString(R.string.layout_show_tv_dissolve_group));
        tvQuitGroup.setText(currentLocaleRes.getString(R.string.layout_show_tv_quit_group));

        ChatGroupEntity groupEntity = DataManager.getInstance().getShowGroup();
        GroupInfoEntity groupInfoEntity = groupEntity.getGroupInfoEntity();
        Long playerId = DataManager.getInstance().getLocalUserData().getPlayerId();
        // Only the group admin sees the dissolve action; everyone else has it hidden, while quit
        // stays visible for all, including the admin.
        if (groupInfoEntity.getGroupAdmin() != playerId.longValue()) {
            flDissolveGroup.setVisibility(View.GONE);
        } else {
            flDissolveGroup.setVisibility(View.VISIBLE);
        }

        GroupInfoEntity groupInfo = groupEntity.getGroupInfoEntity();
        // show only sends the member request with the group id; it does not fill the list, which
        // setNewData does.
        RequestBuddyApiData requestBuddyApiData = new RequestBuddyApiData.Builder().withReqData(groupInfo.getGroupId()).build();
        BuddyProvider buddyProvider = (BuddyProvider) ARouter.getInstance().build("/talvilinPrefix/Buddy/Service").navigation();
        buddyProvider.viewGroupMembers(requestBuddyApiData);
        // The panel becomes visible here whether or not the list has been refilled, showing
        // whatever the adapter currently holds.
        groupMembersLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 显示未找到用户的视图
     */
    public void showNotFound() {
        // Driven by the adapter's data, so it must run after each change to that data, as
        // setNewData and updateData do.
        if (membersAdapter.getData().size() > 0) {
            flNotFound.setVisibility(View.GONE);
        } else {
            flNotFound.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新数据
     * @param memberUpdatePushEntity 被更新的数据
     */
    public void updateData(MemberUpdatePushEntity memberUpdatePushEntity) {
        // Operate type 0 changes nothing; any other value is treated as removing the listed
        // members.
        int opType = memberUpdatePushEntity.getOperateType();
        if (opType == 0) {
            return;
        }
        List<PlayerInfoExtendEntity> interimData = membersAdapter.getData();
        List<Long> updateMembers = memberUpdatePushEntity.getMembers();
        // The map serves as a set of ids to remove, giving one lookup per row instead of a scan of
        // the update list.
        Map<Long, Long> tempMap = new HashMap<>();
        for (Long uid : updateMembers) {
            tempMap.put(uid, uid);
        }
        // Walks from the end so that removing row i does not shift the rows still to be visited;
        // for rows [A, B, C] with B and C listed, C at index 2 goes first, then B at 1, and A
        // stays.
        for (int i = interimData.size() - 1; i >= 0; i--) {
            PlayerInfoExtendEntity playerInfoExtendEntity = membersAdapter.getData().get(i);
            PlayerInfoEntity playerInfoEntity = playerInfoExtendEntity.getPlayerInfoEntity();
            Long playerId = playerInfoEntity.getPlayerId();
            // Long keys are matched through equals and hashCode, so ids match by value, not
            // identity.
            if (tempMap.get(playerId) != null) {
                membersAdapter.remove(i);
            }
        }
        List<PlayerInfoExtendEntity> finallyData = membersAdapter.getData();
        int onlineCount = 0;
        for (PlayerInfoExtendEntity playerInfoExtendEntity : finallyData) {
            if (playerInfoExtendEntity.getStatus() > 0){
                onlineCount++;
            }
        }
        // Recounted from what remains; removing one online member from "2/5" yields "1/4".
        String counting = onlineCount + "/" + finallyData.size();
        tvOnlineMembers.setText(counting);
        showNotFound();
    }

    /**
     * 用户被禁言更新数据
     * @param banBushEntity 禁言信息
     */
    public void updateMuteData(ChatSpeakBanBushEntity banBushEntity) {
        // Only the first row whose player id matches is touched.
        long playerId = banBushEntity.getPlayerId();
        String id = banBushEntity.getId();
        List<PlayerInfoExtendEntity> membersData = membersAdapter.getData();
        for (int i = 0; i < membersData.size(); i++) {
            PlayerInfoExtendEntity playerInfoExtendEntity = membersData.get(i);
            PlayerInfoEntity playerInfoEntity = playerInfoExtendEntity.getPlayerInfoEntity();
            // The primitive id is boxed to Long for equals, so the comparison is by value.
            if (playerInfoEntity.getPlayerId().equals(playerId)){
                // An id of "2" marks the row muted and "3" clears it; any other id leaves the flag
                // unchanged but still refreshes the row.
                if (id.equals("2")){
                    playerInfoExtendEntity.setMuted(true);
                } else if (id.equals("3")){
                    playerInfoExtendEntity.setMuted(false);
                }
                // Only the changed row is rebound, so other rows are not redrawn and the list does
                // not scroll.
                membersAdapter.notifyItemChanged(i);
                break;
            }
        }
    }
}
