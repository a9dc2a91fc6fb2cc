/*
 * Dialog that lists the user's chat groups, with a count against a limit, and lets the user enter
 * or leave one. The first show builds the views, and later shows call initData, which resets the
 * localized texts and asks the buddy service for all groups. Groups are passed in through setData,
 * which first fetches the group limit and fills the list and the n/limit count only when that
 * fetch succeeds. Entering notifies the listener and closes the dialog; leaving asks for
 * confirmation and then sends a member update for the local player.
 */
package com.solvevex.chatmjlibrary.view.dialog;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talvilin.baseservice.ResponseCallback;
import com.talvilin.buddyservice.BuddyProvider;
import com.talvilin.buddyservice.RequestBuddyApiData;
import com.talvilin.buddyservice.ResultBuddyData;
import com.solvevex.baseLibrary.error.AppBaseError;
import com.solvevex.baseLibrary.language.LanguageManager;
import com.solvevex.baseLibrary.mvp.ResponseListener;
import com.solvevex.baseLibrary.utils.ResourcesUtil;
import com.solvevex.baseLibrary.view.commonDialog.CommonDialog;
import com.solvevex.chatmjlibrary.R;
import com.solvevex.chatmjlibrary.data.DataManager;
import com.solvevex.chatmjlibrary.module.home.ChatGroupListAdapter;
import com.solvevex.commonLibrary.data.group.GroupInfoEntity;
import com.solvevex.commonLibrary.data.group.UpdateMemberReqEntity;
import com.solvevex.commonLibrary.view.dialog.CommonFirstLevelDialog;
import com.solvevex.commonLibrary.view.dialog.CommonSimpleDialog;
import com.solvevex.commonLibrary.view.recycler.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GroupListDialog extends CommonFirstLevelDialog {
    private TextView tvMyGroupChat;
    private TextView tvGroupNum;
    private RecyclerView recyclerView;
    private TextView tvNotFound;
    private FrameLayout flNotFound;
    private ChatGroupListAdapter groupListAdapter;
    /**
     * Set at the end of initView so show builds the views only once.
     */
    private boolean isInit = false;
    /**
     * Static, so the last fetched limit is shared by every instance of this dialog.
     */
    private static int FRIEND_GROUP_LIMIT;
    private EnterGroupChatListener enterChatGroupListener;
    /**
     * Kept as an Activity to build the quit confirmation dialog.
     */
    private Activity context;

    public GroupListDialog(Activity context) {
        super(context);
        this.context = context;
    }

    public interface EnterGroupChatListener extends ResponseListener<GroupInfoEntity> {

    }

    public GroupListDialog setEnterChatGroupListener(EnterGroupChatListener enterChatGroupListener) {
        this.enterChatGroupListener = enterChatGroupListener;
        return this;
    }

    @Override
    protected View addView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.chat_group_list_dialog_layout, null);
    }

    private void initResId() {
        ResourcesUtil.getDrawableId("group_member_online_size_bg");

    }

    public void initData() {
        Resources resources = LanguageManager.getInstance().getCurrentLocaleRes();
        setTitle(resources.getString(R.string.layout_show_group_list_title));
        // The label is followed by a full-width colon.
        tvMyGroupChat.setText(String.format("%s：", resources.getString(R.string.layout_show_my_group_chat_title)));
        tvNotFound.setText(resources.getString(R.string.layout_show_group_not_found));

        BuddyProvider provider = (BuddyProvider) ARouter.getInstance()
                .build("/talvilinPrefix/Buddy/Service")
                .navigation();
        // The groups are not returned here; the list only changes when setData is called.
        provider.viewAllGroup();
    }


    @Override
    protected void initView() {
        super.initView();
        tvMyGroupChat = (TextView) findViewById(R.id.tv_my_group_chat);
        tvGroupNum = (TextView) findViewById(R.id.tv_my_group_chat_num);
        recyclerView = (RecyclerView) findViewById(R.id.my_group_chat_list);
        flNotFound = (FrameLayout) findViewById(R.id.fl_group_not_found);
        tvNotFound = (TextView) findViewById(R.id.tv_group_not_found_info);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        groupListAdapter = new ChatGroupListAdapter();
        recyclerView.setAdapter(groupListAdapter);

        // Rows raise child clicks. The quit button starts a confirmation, the enter button hands
        // the group to the listener and closes the dialog, and other child ids are ignored.
        // position indexes the adapter's current data.
        groupListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                if (viewId == R.id.rl_quit_group) {
                    GroupInfoEntity groupInfoEntity = groupListAdapter.getData().get(position);
                    quitGroupReq(groupInfoEntity);
                } else if (viewId == R.id.rl_enter_group) {
                    GroupInfoEntity groupInfoEntity = groupListAdapter.getData().get(position);
                    // enterChatGroupListener must be set before an enter button is clicked.
                    enterChatGroupListener.onComplete(groupInfoEntity);
                    dismiss();
                }
            }
        });

        // Loading data here means the first show also requests the group list.
        initData();
        isInit = true;
    }

    /**
     * 确认后退出群聊
     */
    private void quitGroupReq(GroupInfoEntity groupInfoEntity) {
        // Nothing is sent unless the positive button is clicked.
        CommonSimpleDialog dialog = new CommonSimpleDialog(context);
        Resources resources = LanguageManager.getInstance().getCurrentLocaleRes();
        dialog.setMessage(resources.getString(R.string.layout_show_quit_group_tips))
                .setPositive(resources.getString(R.string.layout_show_determine))
                .setNegative(resources.getString(R.string.layout_show_cancel))
                .setPositiveClickListener(new CommonDialog.OnCommonClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog1) {
                        // The request names only the local player as the member, along with the
                        // group's id, its admin and operate type 1.
                        List<Long> members = new ArrayList<>();
                        members.add(DataManager.getInstance().getLocalUserData().getPlayerId());
                        UpdateMemberReqEntity reqEntity = new UpdateMemberReqEntity.Builder()
                                .withGroupId(groupInfoEntity.getGroupId())
                                .withAdmin(groupInfoEntity.getGroupAdmin())
                                .withMemberOperateType(1)
                                .withMembers(members)
                                .build();
                        RequestBuddyApiData requestBuddyApiData = new RequestBuddyApiData.Builder().withReqData(reqEntity).build();
                        BuddyProvider provider = (BuddyProvider) ARouter.getInstance()
                                .build("/talvilinPrefix/Buddy/Service")
                                .navigation();
                        provider.updateMember(requestBuddyApiData);
                        // Only the confirmation closes here; this dialog and its list stay as they
                        // are until setData is called again.
                        dialog1.dismiss();
                    }
                })
                .show();
    }

    /**
     * If fetching the limit fails nothing changes, so the list, count and not-found panel keep
     * their previous state.
     */
    public void setData(List<GroupInfoEntity> infoEntities) {
        BuddyProvider provider = (BuddyProvider) ARouter.getInstance()
                .build("/talvilinPrefix/Buddy/Service")
                .navigation();
        provider.getFriendGroupLimit(new ResponseCallback<ResultBuddyData>() {
            @Override
            public void onFailed(AppBaseError appBaseError) {

            }

            @Override
            public void onSuccess(ResultBuddyData resultEntity) {
                // The limit result is cast to int and stored in the shared static field. Example:
                // 3 groups with a limit of 10 show "3/10".
                FRIEND_GROUP_LIMIT = (int) resultEntity.toData();

                groupListAdapter.setNewData(infoEntities);
                recyclerView.scrollToPosition(0);

                tvGroupNum.setText(String.format(Locale.getDefault(), "%d/%d", infoEntities.size(), FRIEND_GROUP_LIMIT));

                showNotFound();
            }
        });

    }


    /**
     * The first call builds the views and loads data; later calls only reload the data.
     */
    @Override
    public void show() {
        if (isInit) {
            initData();
        } else {
            initView();
        }
        super.show();
    }

    /**
     * The not-found panel shows only when the adapter holds no groups.
     */
    private void showNotFound() {
        if (groupListAdapter.getData().size() > 0) {
            flNotFound.setVisibility(View.GONE);
        } else {
            flNotFound.setVisibility(View.VISIBLE);
        }
    }
}
