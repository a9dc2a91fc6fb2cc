/*
 * Runs the friend-request panel inside BuddyActivity. It finds its views through the activity,
 * lists pending requests in a BuddyRequestAdapter, and keeps a "count/limit" label and an
 * empty-state view in step with that list. Single and batch accept or reject actions build a
 * FriendOperateReqEntity, wrap it in BaseData and send it as a "VERIFY_FRIEND_REQ" BuddyEvent;
 * refreshes are asked for with "GET_FRIEND_VERIFY_LIST_REQ". Incoming data arrives through
 * setNewData, pushFriendRequest and verifyResult, which edit the adapter. initView must run first
 * because it creates the views and the adapter; freed detaches listeners and drops the activity.
 */
package com.talvilin.buddy.module.buddy;

import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvevia.entity.FriendProto;
import com.talvilin.buddy.R;
import com.talvilin.buddy.data.entity.ApplyListRspEntity;
import com.talvilin.buddy.data.entity.FriendOperateReqEntity;
import com.talvilin.buddy.data.entity.FriendOperateRspEntity;
import com.solvevex.baseLibrary.app.BaseAppViewHolder;
import com.solvevex.baseLibrary.data.BaseData;
import com.solvevex.baseLibrary.language.LanguageManager;
import com.solvevex.baseLibrary.utils.ToastUtils;
import com.solvevex.commonLibrary.data.PlayerInfoEntity;
import com.solvevex.commonLibrary.data.PlayerInfoExtendEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加好友
 */
public class BuddyAddListView extends BaseAppViewHolder {
    /**
     * Limit shown after the slash in the label; it starts at 30, and because it is static,
     * setNewData's server value is shared by every instance.
     */
    private static int MAX_REQUEST = 30;
    /**
     * Resources captured at construction; the label's number formatting uses their locale.
     */
    Resources resources = LanguageManager.getInstance().getCurrentLocaleRes();

    private BuddyActivity buddyActivity;

    public BuddyAddListView(BuddyActivity buddyActivity) {
        this.buddyActivity = buddyActivity;
    }

    private View requestListView;

    private TextView tvRequestNum;

    private RecyclerView recyclerView;

    private BuddyRequestAdapter requestListAdapter;

    private FrameLayout flNotFound;

    private ImageView imgBtnClose;

    private TextView btnIgnoreAll;

    private TextView btnAcceptAll;

    /**
     * Must run before any other method, since the views, listeners and adapter are all created
     * here.
     */
    public void initView(){
        requestListView = findViewById(R.id.friend_request_list_view);
        tvRequestNum = requestListView.findViewById(R.id.tv_request_num);
        recyclerView = requestListView.findViewById(R.id.rv_friend_operation_list);
        flNotFound = requestListView.findViewById(R.id.fl_not_found);
        imgBtnClose = requestListView.findViewById(R.id.img_btn_close);
        btnIgnoreAll = requestListView.findViewById(R.id.btn_ignore_all);
        btnAcceptAll = requestListView.findViewById(R.id.btn_accept_all);

        // Shows "0/30" until data arrives, using the default limit.
        tvRequestNum.setText(String.format(resources.getConfiguration().locale,"%d/%d",0,MAX_REQUEST));
        // One listener serves all three buttons and branches on the clicked view's id.
        View.OnClickListener clickListener = (v) -> {
            int id = v.getId();
            if (id == R.id.img_btn_close) {
                //关闭好友列表窗口
                requestListView.setVisibility(View.GONE);
            } else if (id == R.id.btn_ignore_all) {
                //忽略全部
                batchVerifyReq(FriendProto.FriendOperateReq.FriendOperation.ALL_REJECT);
            } else if (id == R.id.btn_accept_all) {
                //接受全部
                batchVerifyReq(FriendProto.FriendOperateReq.FriendOperation.ALL_AGREE);
            }
        };
        imgBtnClose.setOnClickListener(clickListener);
        btnIgnoreAll.setOnClickListener(clickListener);
        btnAcceptAll.setOnClickListener(clickListener);

        initList();
    }

    public boolean isShow(){
        return requestListView.getVisibility() == View.VISIBLE;
    }

    public void pushFriendRequest(PlayerInfoExtendEntity friendExtendEntity) {
        // Skips a request whose player id is already listed, so repeated pushes do not duplicate
        // rows.
        for (int i = 0; i < requestListAdapter.getData().size(); i++) {
            PlayerInfoEntity currentInfo = requestListAdapter.getData().get(i).getPlayerInfoEntity();
            if (friendExtendEntity.getPlayerInfoEntity().getPlayerId().equals(currentInfo.getPlayerId())) {
                return;
            }
        }

        // New requests go to the top; e.g. with 3 rows and a limit of 30 the label reads "3/30".
        requestListAdapter.addData(0, friendExtendEntity);
        tvRequestNum.setText(String.format(resources.getConfiguration().locale,"%d/%d",requestListAdapter.getData().size(),MAX_REQUEST));
        // Hides the empty-state view now that the list has at least one row.
        showNotFound();
    }

    /**
     * Only sends the event; the reply is not handled here.
     */
    public void requestListReq(){
        BuddyEvent event = new BuddyEvent();
        event.setTag("GET_FRIEND_VERIFY_LIST_REQ");
        buddyActivity.sendEven(event);
    }

    public void show(){
        requestListView.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化好友申请列表
     */
    private void initList() {
        // The layout manager is set only while the activity reference exists.
        if (null != buddyActivity) {
            recyclerView.setLayoutManager(new LinearLayoutManager(buddyActivity));
        }
        requestListAdapter = new BuddyRequestAdapter();
        requestListAdapter.openLoadAnimation(4);
        recyclerView.setAdapter(requestListAdapter);

        requestListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Accept and refuse send a single operation for the row's player; the avatar opens
            // that player's profile instead.
            PlayerInfoExtendEntity friendExtendEntity = (PlayerInfoExtendEntity) adapter.getData().get(position);
            if (view.getId() == R.id.rl_accept) {
                verifyFriendReq(friendExtendEntity, FriendProto.FriendOperateReq.FriendOperation.AGREE);
            } else if (view.getId() == R.id.rl_refuse) {
                verifyFriendReq(friendExtendEntity, FriendProto.FriendOperateReq.FriendOperation.REJECT);
            } else if (view.getId() == R.id.rl_user_image) {
                //查看好友资料
                buddyActivity.jumpPlayerInfo(friendExtendEntity);
            }
        });
    }

    public void setNewData(ApplyListRspEntity entity) {
        // The limit is updated first so every label written below uses the server's value.
        MAX_REQUEST = entity.getApplyLimitNum();

        // The server list is copied into a new list before it is handed to the adapter.
        List<PlayerInfoExtendEntity> extendEntityList = new ArrayList<>(entity.getPlayerInfoFriendExtendEntities());
        // The label uses the server's apply count rather than the list size; for an empty list,
        // showNotFound resets it to "0/limit".
        if (extendEntityList.size() > 0) {
            tvRequestNum.setText(String.format(resources.getConfiguration().locale, "%d/%d", entity.getApplyNum(), MAX_REQUEST));
        }

        requestListAdapter.setNewData(extendEntityList);
        recyclerView.scrollToPosition(0);
        showNotFound();
    }

    /**
     * Keeps the empty-state view and the label consistent with the adapter's row count.
     */
    private void showNotFound() {
        if (requestListAdapter.getData().size() > 0) {
            flNotFound.setVisibility(View.GONE);
        } else {
            flNotFound.setVisibility(View.VISIBLE);
            tvRequestNum.setText(String.format(resources.getConfiguration().locale, "%d/%d", 0, MAX_REQUEST));
        }
    }

    /**
     * 批量处理好友申请
     */
    private void batchVerifyReq(FriendProto.FriendOperateReq.FriendOperation operation) {
        // With no pending requests, a toast is shown and no event is sent.
        if (requestListAdapter.getData().size() == 0) {
            ToastUtils.showShortSafe(resources.getString(R.string.buddy_layout_show_no_friend_request));
            return;
        }

        // Batch requests carry only the operation type and no player id.
        FriendOperateReqEntity reqEntity = new FriendOperateReqEntity.Builder()
                .operateType(operation.getNumber()).build();

        BaseData baseData = new BaseData.Builder().build();
        baseData.putData("VERIFY_FRIEND_REQ", reqEntity);

        BuddyEvent event = new BuddyEvent();
        event.setTag("VERIFY_FRIEND_REQ");
        event.setData(baseData);
        buddyActivity.sendEven(event);
    }

    //好友请求操作
    private void verifyFriendReq(PlayerInfoExtendEntity playerInfoFriendExtendEntity, FriendProto.FriendOperateReq.FriendOperation operation) {
        FriendOperateReqEntity reqEntity = new FriendOperateReqEntity.Builder()
                .playerId(playerInfoFriendExtendEntity.getPlayerInfoEntity().getPlayerId())
                .operateType(operation.getNumber())
                .build();
        BaseData baseData = new BaseData.Builder().build();
        baseData.putData("VERIFY_FRIEND_REQ", reqEntity);

        BuddyEvent event = new BuddyEvent();
        event.setTag("VERIFY_FRIEND_REQ");
        event.setData(baseData);
        buddyActivity.sendEven(event);
    }

    public void verifyResult(FriendOperateRspEntity rspEntity) {
        PlayerInfoEntity playerInfoReq, playerInfoRsp;

        // For agree results, the returned players are added to the activity's friend list before
        // their requests are removed here.
        if (rspEntity.getOperateType() == FriendProto.FriendOperateReq.FriendOperation.ALL_AGREE.getNumber() ||
                rspEntity.getOperateType() == FriendProto.FriendOperateReq.FriendOperation.AGREE.getNumber()) {
            //添加好友到列表中
            buddyActivity.addData(rspEntity.getFriendExtendEntities());
        }

        // Each returned player removes at most one matching request row; the break stops the inner
        // scan after the first match, and the label is refreshed after each removal.
        for (int i = 0; i < rspEntity.getFriendExtendEntities().size(); i++) {
            for (int j = 0; j < requestListAdapter.getData().size(); j++) {
                playerInfoRsp = rspEntity.getFriendExtendEntities().get(i).getPlayerInfoEntity();
                playerInfoReq = requestListAdapter.getData().get(j).getPlayerInfoEntity();
                if (playerInfoRsp.getPlayerId().equals(playerInfoReq.getPlayerId())) {
                    requestListAdapter.remove(j);
                    tvRequestNum.setText(String.format(resources.getConfiguration().locale,"%d/%d",requestListAdapter.getData().size(),MAX_REQUEST));
                    break;
                }
            }
        }
    }

    @Override
    protected <V extends View> V findViewById(int id) {
        // Views are looked up in the activity's hierarchy; once freed clears the activity, lookups
        // return null.
        if (null != buddyActivity) {
            return buddyActivity.findViewById(id);
        }
        return null;
    }

    @Override
    public void freed() {
        // Detaches every listener and the activity reference; the panel should not be used again
        // after this.
        imgBtnClose.setOnClickListener(null);
        btnIgnoreAll.setOnClickListener(null);
        btnAcceptAll.setOnClickListener(null);
        requestListAdapter.setOnItemChildClickListener(null);
        buddyActivity = null;
    }
}
