/*
 * Dialog for choosing a group member to mention, with a name search box over the member list. The
 * first show builds the views, and every later show calls initData, which resets the texts, clears
 * the search and asks the buddy service for the shown group's members. The member list is handed
 * in through setNewData, which orders and trims it and keeps it in groupMember as the base for
 * searches. A tapped row is marked selected and passed to the listener.
 */
package com.solvevex.chatmjlibrary.view.dialog;

import android.app.Activity;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talvilin.buddyservice.BuddyProvider;
import com.talvilin.buddyservice.RequestBuddyApiData;
import com.solvevex.baseLibrary.language.LanguageManager;
import com.solvevex.baseLibrary.mvp.ResponseListener;
import com.solvevex.baseLibrary.utils.ResourcesUtil;
import com.solvevex.baseLibrary.view.commonDialog.CommonDialog;
import com.solvevex.chatmjlibrary.R;
import com.solvevex.chatmjlibrary.data.DataManager;
import com.solvevex.chatmjlibrary.module.home.AtGroupMemberAdapter;
import com.solvevex.commonLibrary.data.PlayerInfoEntity;
import com.solvevex.commonLibrary.data.PlayerInfoExtendEntity;
import com.solvevex.commonLibrary.data.group.GroupInfoEntity;
import com.solvevex.commonLibrary.view.recycler.BaseQuickAdapter;
import com.solvevex.commonLibrary.view.text.StrokeTextView;

import java.util.ArrayList;
import java.util.List;

public class AtGroupMemberDialog extends CommonDialog {

    private RecyclerView recyclerView;
    private AtGroupMemberAdapter memberAdapter;
    private EditText edtAtName;
    private TextView tvNotFound;
    private FrameLayout flNotFound;
    private ConstraintLayout layout_2;

    /**
     * Set at the end of initView so show inflates the layout only once per dialog and afterwards
     * only refreshes the data.
     */
    private boolean isInit = false;

    public AtGroupMemberDialog(Activity context) {
        super(context);
    }

    private AtGroupMemberListener atGroupMemberListener;

    /**
     * Applies themed colors and backgrounds looked up by resource name; it runs from initView
     * after the views are found.
     */
    private void initRes() {

        int hintColorId = ResourcesUtil.getColorIdRes("edt_at_name_hint_color");
        edtAtName.setHintTextColor(hintColorId);

        int editTextColorId = ResourcesUtil.getColorIdRes("edt_at_name_text_color");
        edtAtName.setTextColor(editTextColorId);

        int editBgId = ResourcesUtil.getMipmapId("chat_enter_bg");
        edtAtName.setBackgroundResource(editBgId);

        int atDialogBgId = ResourcesUtil.getMipmapId("at_group_member_bg");
        findViewById(R.id.at_member_content_layout).setBackgroundResource(atDialogBgId);

        // titleTv is cast below, so the title view in the layout must be a StrokeTextView.
        int titleColor = ResourcesUtil.getColorIdRes("at_group_member_title_color");
        ((StrokeTextView) titleTv).setStrokeTextColor(titleColor);

    }

    /**
     * @param s 搜索
     */
    private void searchMember(CharSequence s) {
        // An empty query restores the full groupMember list. Matching is a case-sensitive
        // substring test on the name, so "an" matches "Dana" but not "ANDY".
        if (TextUtils.isEmpty(s.toString())) {
            memberAdapter.setNewData(this.groupMember);
            showNotFound();
            return;
        }
        List<PlayerInfoExtendEntity> list = this.groupMember;
        ArrayList<PlayerInfoExtendEntity> disPlayerList = new ArrayList<>();

        // The null check means a search made before any setNewData call yields an empty list and
        // shows the not-found panel.
        for (int i = 0; list != null && i < list.size(); i++) {
            PlayerInfoExtendEntity player = list.get(i);
            String playerName = player.getPlayerInfoEntity().getName();
            if (playerName.contains(s)) {
                disPlayerList.add(player);
            }
        }
        // The filtered result is a new list, so groupMember stays complete for the next query.
        memberAdapter.setNewData(disPlayerList);
        showNotFound();
    }

    public void initData() {

        Resources resources = LanguageManager.getInstance().getCurrentLocaleRes();
        titleTv.setText(resources.getString(R.string.layout_show_at_group_mmeber_title));
        edtAtName.setHint(resources.getString(R.string.layout_show_enter_at_member_name));
        // Clearing the field fires afterTextChanged, which runs searchMember with empty text and
        // puts the full list back.
        edtAtName.setText("");
        tvNotFound.setText(resources.getString(R.string.layout_show_at_member_not_found));

        // Requires DataManager to have a shown group; its id is the request payload.
        GroupInfoEntity groupInfoEntity = DataManager.getInstance().getShowGroup().getGroupInfoEntity();
        RequestBuddyApiData requestBuddyApiData = new RequestBuddyApiData.Builder().withReqData(groupInfoEntity.getGroupId()).build();
        BuddyProvider provider = (BuddyProvider) ARouter.getInstance()
                .build("/talvilinPrefix/Buddy/Service")
                .navigation();
        // The members are not returned here; the list only changes when setNewData is called.
        provider.viewGroupMembers(requestBuddyApiData);
    }

    @Override
    protected void initEvent() {
        // Any touch reaching layout_2 dismisses the dialog, and returning false leaves the event
        // unconsumed. layout_2 must already be set by initView.
        layout_2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return false;
            }
        });

    }

    @Override
    protected void initView() {
        setContentView(R.layout.at_group_member_dialog_layout);
        layout_2 = (ConstraintLayout) findViewById(R.id.at_group_member_layout);
        titleTv = (TextView) findViewById(R.id.tv_at_group_member_title);
        edtAtName = (EditText) findViewById(R.id.edt_at_name);
        recyclerView = (RecyclerView) findViewById(R.id.at_group_member_list);
        flNotFound = (FrameLayout) findViewById(R.id.fl_at_member_not_found);
        tvNotFound = (TextView) findViewById(R.id.tv_at_member_not_found_info);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        memberAdapter = new AtGroupMemberAdapter();
        recyclerView.setAdapter(memberAdapter);

        memberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which may be a search result rather
                // than the full list. The dialog stays open, and a listener must have been set
                // before a row is clicked.
                PlayerInfoExtendEntity atPlayer = memberAdapter.getData().get(position);
                atPlayer.setAtSelect(true);
                memberAdapter.refreshNotifyItemChanged(position);
                atGroupMemberListener.onComplete(atPlayer);
            }
        });

        edtAtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchMember(s);
            }
        });

        // Theme resources and texts are applied only after every view above has been found.
        initRes();
        initData();

        isInit = true;
    }

    @Override
    protected void refreshView() {

    }

    public interface AtGroupMemberListener extends ResponseListener<PlayerInfoExtendEntity> {

    }

    public AtGroupMemberDialog setAtGroupMemberListener(AtGroupMemberListener atListener){
        this.atGroupMemberListener  = atListener;
        return this;
    }

    /**
     * 群玩家list
     */
    private List<PlayerInfoExtendEntity> groupMember;

    /**
     * Reorders the given list in place: members with status above zero come first in their
     * original order, followed by the rest. It then removes the local player and shows the result.
     * Example: A(0), B(2), C(1), D(0) becomes B, C, A, D.
     */
    public void setNewData(List<PlayerInfoExtendEntity> data) {

        List<PlayerInfoExtendEntity> list0 = new ArrayList<>();
        List<PlayerInfoExtendEntity> list1 = new ArrayList<>();
        for (PlayerInfoExtendEntity member : data) {
            if (member.getStatus() > 0) {
                list0.add(member);
            } else {
                list1.add(member);
            }
        }
        //排序
        data.clear();
        data.addAll(list0);
        // Inserting at list0.size() appends list1, because that index is the end of the list at
        // this point.
        data.addAll(list0.size(), list1);

        //剔除自己
        List<PlayerInfoExtendEntity> disPlayerList = sortListData(data);
        // groupMember gets its own copy of the result for later searches.
        groupMember = new ArrayList<>(disPlayerList);
        memberAdapter.setNewData(disPlayerList);
        recyclerView.scrollToPosition(0);
        showNotFound();

    }

    /**
     * Removes the first entry whose player id equals the local user's and returns the same list
     * object. The break right after remove stops the for-each loop before its iterator is used
     * again on the changed list.
     */
    private List<PlayerInfoExtendEntity> sortListData(List<PlayerInfoExtendEntity> players) {
        PlayerInfoEntity localUserData = DataManager.getInstance().getLocalUserData();
        for (PlayerInfoExtendEntity player : players) {
            Long playerId = player.getPlayerInfoEntity().getPlayerId();
            if (playerId.equals(localUserData.getPlayerId())) {
                players.remove(player);
                break;
            }
        }

        return players;
    }

    /**
     * The first call builds the views, which also loads data; later calls only reload the data.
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
     * The not-found panel shows only when the adapter holds no rows.
     */
    public void showNotFound() {
        if (memberAdapter.getData().size() > 0) {
            flNotFound.setVisibility(View.GONE);
        } else {
            flNotFound.setVisibility(View.VISIBLE);
        }
    }

}
