/*
 * Runs a panel that invites buddies into the group currently shown in DataManager. show makes the
 * panel visible and asks the BuddyProvider routed by ARouter for the buddy list. When the list
 * arrives, it drops players who are already members and fills the adapter, with a placeholder when
 * nothing is left. Tapping a row's invite area sends an update-member request for that one player.
 * updateData removes rows for players named in a member-update push. initView must run first,
 * since every other method uses the views and adapter it creates.
 */
package com.solvevex.chatmjlibrary.module.home.view;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talvilin.baseservice.ResponseCallback;
import com.talvilin.buddyservice.BuddyProvider;
import com.talvilin.buddyservice.RequestBuddyApiData;
import com.talvilin.buddyservice.ResultBuddyData;
import com.solvevex.baseLibrary.app.BaseAppViewHolder;
import com.solvevex.baseLibrary.error.AppBaseError;
import com.solvevex.baseLibrary.language.LanguageManager;
import com.solvevex.chatmjlibrary.R;
import com.solvevex.chatmjlibrary.data.DataManager;
import com.solvevex.chatmjlibrary.data.entity.MemberUpdatePushEntity;
import com.solvevex.chatmjlibrary.module.home.ChatGroupInviteAdapter;
import com.solvevex.commonLibrary.data.PlayerInfoEntity;
import com.solvevex.commonLibrary.data.PlayerInfoExtendEntity;
import com.solvevex.commonLibrary.data.group.GroupInfoEntity;
import com.solvevex.commonLibrary.data.group.UpdateMemberReqEntity;
import com.solvevex.commonLibrary.view.recycler.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatGroupInviteHolder extends BaseAppViewHolder {

    private static final String TAG = "ChatGroupInviteHolder";
    private ChatActivity chatActivity;
    private View groupInviteLayout;
    private TextView tvTitle;

    private RecyclerView recyclerView;
    private Button btnClose;
    private ChatGroupInviteAdapter inviteAdapter;
    private FrameLayout flNotFound;
    private TextView tvNotFound;


    public ChatGroupInviteHolder(ChatActivity chatActivity){
        this.chatActivity = chatActivity;
    }

    /**
     * Looks ids up in the activity's view tree, with no null check on chatActivity.
     */
    @Override
    protected <V extends View> V findViewById(int id) {
        return chatActivity.findViewById(id);
    }

    @Override
    public void freed() {
        groupInviteLayout = null;
        tvTitle = null;
        recyclerView = null;
        btnClose = null;
        flNotFound = null;
        tvNotFound = null;
        chatActivity = null;
        inviteAdapter = null;
    }

    /**
     * Turns menu scrolling back on in the activity and removes the panel from layout.
     */
    public void hide() {
        chatActivity.setMenuScroll(true);
        groupInviteLayout.setVisibility(View.GONE);
    }

    public void initView() {
        groupInviteLayout = findViewById(R.id.create_group_chat_layout);
        tvTitle = findViewById(R.id.create_group_buddy_list_title);
        recyclerView = findViewById(R.id.create_group_buddy_list);
        btnClose = findViewById(R.id.create_group_close_btn);

        flNotFound = findViewById(R.id.fl_buddy_not_found);
        tvNotFound = findViewById(R.id.tv_buddy_not_found_info);


        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        if (chatActivity != null)
        {
            recyclerView.setLayoutManager(new LinearLayoutManager(chatActivity));
        }

        inviteAdapter = new ChatGroupInviteAdapter();
        recyclerView.setAdapter(inviteAdapter);
        
        // Only a click on the rl_invite child view sends an invitation; other child clicks are
        // ignored.
        inviteAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.rl_invite) {
                    PlayerInfoExtendEntity entity = inviteAdapter.getData().get(position);
                    inviteMember(entity);
                }

            }
        });

        // Consuming ACTION_DOWN claims the gesture, so touches on the panel do not reach views
        // beneath it. The parent is also asked not to intercept the gesture.
        groupInviteLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    groupInviteLayout.getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * True only while the panel layout is visible.
     */
    public boolean isShow(){
        return groupInviteLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Replaces the rows as given, without the member filtering or placeholder update that show
     * performs.
     */
    public void setNewData(List<PlayerInfoExtendEntity> data) {
        inviteAdapter.setNewData(data);
    }



    /**
     * Strings are read from the current locale on every call. The panel becomes visible right
     * away, and the rows fill in later when the callback returns.
     */
    public void show() {
        chatActivity.setMenuScroll(false);
        Resources resources = LanguageManager.getInstance().getCurrentLocaleRes();
        tvTitle.setText(resources.getString(R.string.layout_show_group_invite_title));
        tvNotFound.setText(resources.getString(R.string.layout_show_buddy_not_found));

        // The provider is fetched by route path and cast; the cast holds only if the route
        // resolves to a BuddyProvider.
        BuddyProvider buddyProvider = (BuddyProvider)ARouter.getInstance().build("/talvilinPrefix/Buddy/Service").navigation();
        buddyProvider.getBuddyList(new ResponseCallback<ResultBuddyData>() {
            @Override
            public void onSuccess(ResultBuddyData data) {
                // This is an unchecked cast of the provider's payload to the row type.
                List<PlayerInfoExtendEntity> dataList = (List<PlayerInfoExtendEntity>) data.toData();
                List<PlayerInfoEntity> members = DataManager.getInstance().getShowGroup().getGroupInfoEntity().getMemberInfo();
                List<PlayerInfoExtendEntity> list = new ArrayList<>();
                // Used as a set of existing member ids for constant-time lookups. For example,
                // members {5, 7} and buddies {5, 6, 7} leave only buddy 6.
                Map<Long, PlayerInfoEntity> filway = new HashMap<>();
                for (PlayerInfoEntity member : members) {
                    filway.put(member.getPlayerId(), member);
                }
                for (PlayerInfoExtendEntity entity : dataList) {
                    if (filway.get(entity.getPlayerInfoEntity().getPlayerId()) != null){
                        continue;
                    }
                    list.add(entity);
                }
                inviteAdapter.setNewData(list);
                // After the list is replaced, the view returns to the top.
                recyclerView.scrollToPosition(0);
                showNotFound();
            }

            @Override
            public void onFailed(AppBaseError error) {

            }
        });

        groupInviteLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The placeholder is visible only when the adapter holds no rows.
     */
    public void showNotFound(){
        if (inviteAdapter.getData().size() > 0) {
            flNotFound.setVisibility(View.GONE);
        } else {
            flNotFound.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends one player id with the shown group's id and admin, and member operate type 0. No
     * callback is attached, so the row stays until updateData removes it.
     */
    private void inviteMember(PlayerInfoExtendEntity data) {

        List<Long> ids = new ArrayList<>();
        ids.add(data.getPlayerInfoEntity().getPlayerId());
        BuddyProvider buddyProvider = (BuddyProvider) ARouter.getInstance().build("/talvilinPrefix/Buddy/Service")
                .navigation();
        GroupInfoEntity showGroup = DataManager.getInstance().getShowGroup().getGroupInfoEntity();
        UpdateMemberReqEntity memberReqEntity = new UpdateMemberReqEntity.Builder()
                .withGroupId(showGroup.getGroupId())
                .withAdmin(showGroup.getGroupAdmin())
                .withMemberOperateType(0)
                .withMembers(ids)
                .build();
        buddyProvider.updateMember(new RequestBuddyApiData.Builder().withReqData(memberReqEntity).build());
    }

    public void updateData(MemberUpdatePushEntity pushEntity) {
        // Pushes with operate type 1 are ignored; any other type removes the listed players from
        // the rows.
        if (pushEntity.getOperateType() == 1) {
            return;
        }

        List<PlayerInfoExtendEntity> oldData = inviteAdapter.getData();

        List<Long> members = pushEntity.getMembers();
        Map<Long, Long> filway = new HashMap<>();
        for (Long member : members) {
            filway.put(member, member);
        }

        // Walks backwards so each removal does not shift rows still to be checked. For example,
        // with rows [A, B, C] and a push naming B and C, i=2 removes C, i=1 removes B and i=0
        // keeps A.
        for (int i = oldData.size() - 1; i >= 0; i--) {
            if (filway.get(oldData.get(i).getPlayerInfoEntity().getPlayerId()) != null) {
                inviteAdapter.remove(i);
            }
        }
        // The placeholder is refreshed in case the last row was removed.
        showNotFound();
    }
}
