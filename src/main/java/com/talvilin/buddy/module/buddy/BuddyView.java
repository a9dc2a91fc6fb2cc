/*
 * Shows a player's friend list screen and talks to its presenter only through tagged BuddyEvent
 * messages. User actions send request tags through sendEven, and replies come back through the
 * callbacks bound in initEvent, which update the list, the counters and the blacklist, request and
 * search sub-panels. The list adapter's data is the shared state: refactorData and sortData add
 * rows, while removeData and updateFriendRemark patch rows in place. After any change,
 * showNotFound refreshes the empty state. Navigation, close and new-request flags go out as Gson
 * JSON through CommonUnityHelp.messageFromSdk. Showing the view requests the friend list, hiding
 * it empties the list, and onClean releases listeners and sub-panels.
 */
package com.talvilin.buddy.module.buddy;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talvilin.buddy.BuddySdk;
import com.talvilin.buddy.R;
import com.talvilin.buddy.data.BuddyDataManager;
import com.talvilin.buddy.data.entity.ApplyListRspEntity;
import com.talvilin.buddy.data.entity.BuddyBlackEntity;
import com.talvilin.buddy.data.entity.BuddyBlackListEntity;
import com.talvilin.buddy.data.entity.FriendListRspEntity;
import com.talvilin.buddy.data.entity.FriendOperatePushEntity;
import com.talvilin.buddy.data.entity.FriendOperateRspEntity;
import com.talvilin.buddy.data.entity.FriendRemarkEntity;
import com.talvilin.buddy.data.entity.PlayerBuddyEntity;
import com.talvilin.buddy.data.entity.PlayerSearchEntity;
import com.talvilin.buddy.unity.UnityData;
import com.solvevex.baseLibrary.data.BaseData;
import com.solvevex.baseLibrary.language.LanguageManager;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.mvp.MvpLinearLayout;
import com.solvevex.baseLibrary.mvp.PresenterInterface;
import com.solvevex.baseLibrary.utils.AppUtils;
import com.solvevex.baseLibrary.utils.ScreenUtil;
import com.solvevex.baseLibrary.utils.ToastUtils;
import com.solvevex.baseLibrary.view.commonDialog.CommonDialog;
import com.solvevex.commonLibrary.config.AppSwitch;
import com.solvevex.commonLibrary.config.FunctionConfig;
import com.solvevex.commonLibrary.data.PlayerInfoExtendEntity;
import com.solvevex.commonLibrary.init.InitSdk;
import com.solvevex.commonLibrary.unity.CommonUnityData;
import com.solvevex.commonLibrary.unity.CommonUnityHelp;
import com.solvevex.commonLibrary.util.blockWord.BlockWordManager;
import com.solvevex.commonLibrary.view.dialog.CommonInputDialog;
import com.solvevex.commonLibrary.view.dialog.CommonSimpleDialog;
import com.solvevex.commonLibrary.view.recycler.BaseQuickAdapter;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BuddyView extends MvpLinearLayout<BuddyViewPtr, BuddyEvent> {
    private static final String TAG = "BuddyView";
    /**
     * Header widgets looked up once in initView. The count views show "value/limit" text, for
     * example "12/50".
     */
    private TextView tvFriendPoint;
    private TextView tvReceivedNum;
    private TextView tvFriendNum;
    private TextView tvReceiveCelling;
    /**
     * Empty-state panel and auto-claim container. showNotFound toggles both depending on whether
     * the adapter holds any rows.
     */
    private FrameLayout flAuto;
    private FrameLayout flNotFound;
    /**
     * New friend request dot. showRedPoint changes its visibility and reports the same flag to
     * Unity.
     */
    private FrameLayout flRedPoint;

    /**
     * Sub-panels for the blacklist, incoming requests and search. Response callbacks forward data
     * to them, and onClean frees each one and sets it to null.
     */
    private BuddyBlackListViewHolder buddyBlackListViewHolder;
    private BuddyAddListView buddyAddListView;
    private BuddySearchView buddySearchView;

    private BuddyListAdapter buddyAdapter;
    private RecyclerView recyclerView;
    /**
     * Weak reference, so this view does not keep the Activity alive. getActivity can therefore
     * return null once the Activity is collected.
     */
    private WeakReference<Activity> mActivity;

    /**
     * Claimed-point count and its daily limit, both taken from BuddyDataManager in
     * syncFriendPoint. Both start at 0, so initView first shows "0/0".
     */
    private int receiveCount;
    private int friendNum;
    /**
     * Friend count and its limit, both taken from the friend list response. The limit also feeds
     * every later "count/limit" label.
     */
    private int MAX_RECEIVE;
    private int MAX_FRIEND_LIST;

    /**
     * mActivity is assigned before init runs because initLanguageBind, called from init, binds
     * texts to getActivity().
     */
    public BuddyView(Activity context) {
        super(context);
        mActivity = new WeakReference<>(context);
        init(context);
        AppUtils.NavigationBarStatusBar(mActivity.get(), true);
    }

    /**
     * Sends the auto give-and-claim request with no payload. The result comes back under the same
     * tag and is handled by syncFriendPoint.
     */
    private void autoGiveAndReceive() {
        BuddyEvent e = new BuddyEvent();
        e.setTag("AUTO_GIVE_AND_GAIN_FRIEND_POINT_REQ");
        sendEven(e);

    }

    /**
     * Opens an input dialog to edit a friend's remark, prefilled with the current remark or, when
     * it is empty or blank, with the player's name. Confirming runs these checks in order: block
     * words show a toast, unchanged text just closes the dialog, text longer than 14 GBK bytes
     * shows a toast, and only then is UPDATE_FRIEND_REMARK_REQ sent.
     */
    private void buddyRemarkReq(PlayerBuddyEntity playerBuddyEntity) {
        final long tempPlayerId;
        PlayerInfoExtendEntity buddy = playerBuddyEntity.getFriendExtendEntity();
        tempPlayerId = buddy.getPlayerInfoEntity().getPlayerId();
        String remark = buddy.getRemark();
        String tempDefaultRemark;
        tempDefaultRemark = remark;
        CommonInputDialog inputDialog = new CommonInputDialog(getActivity());
        if (TextUtils.isEmpty(remark) || remark.trim().equals("")) {
            tempDefaultRemark = buddy.getPlayerInfoEntity().getName();
        }
        // Kept final so the click listener can compare against the prefilled text. Confirming the
        // name that was offered as a default sends no request.
        final String inputDefault = tempDefaultRemark;
        inputDialog.setEdtInput(tempDefaultRemark);
        final Resources currentLocaleRes = LanguageManager.getInstance().getCurrentLocaleRes();
        inputDialog.setTitle(currentLocaleRes.getString(R.string.buddy_layout_show_update_remark_title))
                .setPositive(currentLocaleRes.getString(R.string.buddy_layout_show_confirm))
                .setNegative(currentLocaleRes.getString(R.string.buddy_layout_show_cancel))
                .setPositiveClickListener(new CommonDialog.OnCommonClickListener() {
                    @Override
                    public void onClick(CommonDialog commonDialog) {
                        String remark = inputDialog.getEdtText();
                        if (BlockWordManager.getInstance().isBlockword(remark)) {
                            ToastUtils.showShortSafe(currentLocaleRes.getString(R.string.buddy_toast_illegal_remark));
                        } else {
                            try {
                                if (remark.equals(inputDefault)) {
                                    commonDialog.dismiss();
                                } else {
                                    // GBK encodes ASCII as 1 byte and common CJK characters as 2
                                    // bytes. So 14 Latin letters or 7 CJK characters pass, while 8
                                    // CJK characters (16 bytes) are rejected.
                                    byte[] data = remark.getBytes("GBK");
                                    if (data.length > 14) {
                                        ToastUtils.showShortSafe(currentLocaleRes.getString(R.string.buddy_toast_remark_over_limit));
                                    } else {
                                        // The payload is stored in BaseData under the same key as
                                        // the event tag, a pattern every request in this class
                                        // follows.
                                        FriendRemarkEntity remarkEntity = new FriendRemarkEntity.Builder().remark(remark)
                                                .friendId(tempPlayerId).build();
                                        BaseData baseData = new BaseData.Builder().build();
                                        baseData.putData("UPDATE_FRIEND_REMARK_REQ", remarkEntity);
                                        BuddyEvent dataEvent = new BuddyEvent();
                                        dataEvent.setTag("UPDATE_FRIEND_REMARK_REQ");
                                        dataEvent.setData(baseData);
                                        sendEven(dataEvent);
                                        commonDialog.dismiss();
                                    }
                                }
                            } catch (UnsupportedEncodingException e) {
                                // If GBK is unavailable, the exception is only printed and the
                                // dialog stays open without sending anything.
                                e.printStackTrace();
                            }
                        }
                    }
                })
                .show();
    }

    /**
     * Asks for confirmation first. Only the positive button sends DELETE_BUDDY_REQ, and the row is
     * removed later, when DELETE_BUDDY_RSP calls removeData.
     */
    private void deleteFriend(final long playerId) {
        Resources resources = LanguageManager.getInstance().getCurrentLocaleRes();
        String message = resources.getString(R.string.buddy_layout_show_is_delete_buddy);
        new CommonSimpleDialog(getActivity())
                .setMessage(message)
                .setNegative(resources.getString(R.string.buddy_layout_show_cancel))
                .setPositive(resources.getString(R.string.buddy_layout_show_confirm))
                .setPositiveClickListener(new CommonDialog.OnCommonClickListener() {
                    @Override
                    public void onClick(CommonDialog commonDialog) {
                        BaseData baseData = new BaseData.Builder().build();
                        baseData.putData("DELETE_BUDDY_REQ", playerId);
                        BuddyEvent event = new BuddyEvent();
                        event.setTag("DELETE_BUDDY_REQ");
                        event.setData(baseData);
                        sendEven(event);
                        commonDialog.dismiss();
                    }
                }).show();
    }

    /**
     * Applied for switch id 25. When that switch is off, it hides the sent-hearts area and the
     * auto button. When it is on, nothing is changed, so the layout's own visibility stays.
     */
    private void friendDotSwitch(boolean result) {
        if (!result) {
            View friendsPoint = findViewById(R.id.sent_heart_layout);
            friendsPoint.setVisibility(GONE);
            View autoSend = findViewById(R.id.btn_friend_point_auto);
            autoSend.setVisibility(GONE);
        }
    }

    /**
     * Operate type 0 appends the pushed friend through addData, and type 2 removes that player by
     * id. Any other type is ignored.
     */
    private void friendOperatePush(FriendOperatePushEntity friendOperatePushEntity) {
        if (friendOperatePushEntity.getOperateType() == 0) {
            List<PlayerInfoExtendEntity> entityList = new ArrayList<>();
            entityList.add(friendOperatePushEntity.getFriendExtendEntity());
            addData(entityList);
        } else if (friendOperatePushEntity.getOperateType() == 2) {
            removeData(friendOperatePushEntity.getFriendExtendEntity().getPlayerInfoEntity().getPlayerId());
        }
    }

    /**
     * If the request panel is open, the new request goes straight into it. Otherwise the red dot
     * is shown, which also tells Unity there is a new request.
     */
    private void friendRequestPush(PlayerInfoExtendEntity player) {
        if (buddyAddListView.isShow()) {
            buddyAddListView.pushFriendRequest(player);
        } else {
            showRedPoint(VISIBLE);
        }
    }

    /**
     * Maps each presenter tag to its handler. These bindings must exist before init sends
     * INIT_VIEW, so that early responses have a target.
     */
    private void initEvent() {
        bindViewEven("GET_FRIEND_LIST_RSP", new PresenterInterface.EvenChangeData<FriendListRspEntity>() {
            @Override
            public void setValue(FriendListRspEntity list) {
                showBuddyList(list);
            }
        });
        // The auto-claim result is bound under the request tag itself. The Long says which friend
        // row to refresh, and 0 means all rows (see syncFriendPoint).
        bindViewEven("AUTO_GIVE_AND_GAIN_FRIEND_POINT_REQ", new PresenterInterface.EvenChangeData<Long>() {
            @Override
            public void setValue(Long syncPlayer) {
                syncFriendPoint(syncPlayer);
            }
        });
        bindViewEven("GET_FRIEND_RECOMMEND_RSP", new PresenterInterface.EvenChangeData<Map<Integer, List<PlayerSearchEntity>>>() {
            @Override
            public void setValue(Map<Integer, List<PlayerSearchEntity>> recommend) {
                buddySearchView.showRecommendRsp(recommend);
            }
        });
        bindViewEven("SEARCH_RSP", new PresenterInterface.EvenChangeData<List<PlayerSearchEntity>>() {
            @Override
            public void setValue(List<PlayerSearchEntity> players) {
                buddySearchView.showSearchRsp(players);
            }
        });
        // The add-friend result is also delivered under its request tag, carrying the target
        // player id to the search panel.
        bindViewEven("ADD_FRIEND_REQ", new PresenterInterface.EvenChangeData<Long>() {
            @Override
            public void setValue(Long addPlayerId) {
                buddySearchView.addFriendRsp(addPlayerId);
            }
        });
        bindViewEven("DELETE_BUDDY_RSP", new PresenterInterface.EvenChangeData<Long>() {
            @Override
            public void setValue(Long removePlayerId) {
                removeData(removePlayerId);
            }
        });
        bindViewEven("UPDATE_FRIEND_REMARK_RSP", new PresenterInterface.EvenChangeData<FriendRemarkEntity>() {
            @Override
            public void setValue(FriendRemarkEntity remarkEntity) {
                updateFriendRemark(remarkEntity);
            }
        });
        bindViewEven("BLACKLIST_RSP", new PresenterInterface.EvenChangeData<BuddyBlackListEntity>() {
            @Override
            public void setValue(BuddyBlackListEntity buddyBlackListEntity) {
                buddyBlackListViewHolder.newData(buddyBlackListEntity.getBuddyBlackEntities());
                buddyBlackListViewHolder.setBlackLimit(buddyBlackListEntity.getBlackNum(), buddyBlackListEntity.getBlackLimitNums());
            }
        });
        bindViewEven("REMOVE_FROM_BLACKLIST_RSP", new PresenterInterface.EvenChangeData<BuddyBlackEntity>() {
            @Override
            public void setValue(BuddyBlackEntity buddyBlackEntity) {
                AppLog.e(TAG, "--------REMOVE_FROM_BLACKLIST_RSP------------>",buddyBlackEntity);
                // Type 1 means a player was added to the blacklist and type 2 means one was
                // removed. Each shows its own toast and updates the blacklist panel. Other types
                // do nothing.
                if (buddyBlackEntity.getType() == 1) {
                    ToastUtils.showShortSafe(R.string.buddy_layout_show_toast_add_blacklist_succeed);
                    buddyBlackListViewHolder.addBlackAdapterData(buddyBlackEntity);
                }else if (buddyBlackEntity.getType() == 2){
                    ToastUtils.showShortSafe(R.string.buddy_layout_show_toast_remove_blacklist_succeed);
                    buddyBlackListViewHolder.removeBlackAdapterData(buddyBlackEntity.getPalyerId());
                }
            }
        });
        bindViewEven("GET_FRIEND_VERIFY_LIST_RSP", new PresenterInterface.EvenChangeData<ApplyListRspEntity>() {
            @Override
            public void setValue(ApplyListRspEntity applyList) {
                buddyAddListView.setNewData(applyList);
            }
        });
        bindViewEven("VERIFY_FRIEND_RSP", new PresenterInterface.EvenChangeData<FriendOperateRspEntity>() {
            @Override
            public void setValue(FriendOperateRspEntity friendOperateRspEntity) {
                buddyAddListView.verifyResult(friendOperateRspEntity);
            }
        });
        bindViewEven("PUSH_FRIEND_REQUEST", new PresenterInterface.EvenChangeData<PlayerInfoExtendEntity>() {
            @Override
            public void setValue(PlayerInfoExtendEntity infoExtendEntity) {
                friendRequestPush(infoExtendEntity);
            }
        });
        bindViewEven("PUSH_FRIEND_OPERATE", new PresenterInterface.EvenChangeData<FriendOperatePushEntity>() {
            @Override
            public void setValue(FriendOperatePushEntity friendOperatePushEntity) {
                friendOperatePush(friendOperatePushEntity);
            }
        });
        // Registered under TAG so the search panel can refresh its texts when the language
        // changes. The other labels are handled by initLanguageBind.
        LanguageManager.getInstance().addListener(TAG, new LanguageManager.LanguageListener() {
            @Override
            public void onUpdate() {
                buddySearchView.updateLanguage();
            }
        });
    }

    /**
     * Registers each static label with LanguageManager against the Activity, covering the main
     * screen, the request panel, the search panel and the blacklist panel. This lets a language
     * change update the labels, and onClean drops them through clearForContext. It needs the
     * inflated layout and a live Activity.
     */
    private void initLanguageBind() {
        TextView tvFriendTitle = findViewById(R.id.tv_friend_title);
        LanguageManager.getInstance().addTextBindContext(getActivity(), tvFriendTitle, R.string.buddy_layout_show_friend);
        TextView tvBlacklist = findViewById(R.id.tv_blacklist);
        LanguageManager.getInstance().addTextBindContext(getActivity(), tvBlacklist, R.string.buddy_layout_show_black_chat_title);
        TextView tvSearch = findViewById(R.id.tv_search);
        LanguageManager.getInstance().addTextBindContext(getActivity(), tvSearch, R.string.buddy_layout_show_request_str);
        TextView tvAdd = findViewById(R.id.tv_add);
        LanguageManager.getInstance().addTextBindContext(getActivity(), tvAdd, R.string.buddy_layout_show_search_str);
        TextView tvReceiveCeiling = findViewById(R.id.tv_receive_ceiling);
        LanguageManager.getInstance().addTextBindContext(getActivity(), tvReceiveCeiling, R.string.buddy_layout_show_receive_ceiling);
        TextView btnAuto = findViewById(R.id.btn_friend_point_auto);
        LanguageManager.getInstance().addTextBindContext(getActivity(), btnAuto, R.string.buddy_layout_show_auto_give_and_receive);
        TextView tvNotFoundInfo = findViewById(R.id.tv_not_found_info);
        LanguageManager.getInstance().addTextBindContext(getActivity(), tvNotFoundInfo, R.string.buddy_layout_show_pls_add_friend);


        TextView tvBlackListTitle = findViewById(R.id.tv_request_list_title);
        LanguageManager.getInstance().addTextBindContext(getActivity(), tvBlackListTitle, R.string.buddy_layout_show_request_list);
        TextView tvRequestNotFoundInfo = findViewById(R.id.tv_request_not_found_info);
        LanguageManager.getInstance().addTextBindContext(getActivity(), tvRequestNotFoundInfo, R.string.buddy_not_found_tip_not_receive_request);
        TextView btnIgnoreAll = findViewById(R.id.btn_ignore_all);
        LanguageManager.getInstance().addTextBindContext(getActivity(), btnIgnoreAll, R.string.buddy_layout_show_reject_all);
        TextView btnAcceptAll = findViewById(R.id.btn_accept_all);
        LanguageManager.getInstance().addTextBindContext(getActivity(), btnAcceptAll, R.string.buddy_layout_show_agree_all);


        TextView tvAddBuddyTitle = findViewById(R.id.tv_search_list_title);
        LanguageManager.getInstance().addTextBindContext(getActivity(), tvAddBuddyTitle, R.string.buddy_layout_show_add_friend);
        TextView btnRecommendFriend = findViewById(R.id.btn_recommend_friend);
        LanguageManager.getInstance().addTextBindContext(getActivity(), btnRecommendFriend, R.string.buddy_layout_show_friend_recommend);
        TextView btnRecommendTeam = findViewById(R.id.btn_recommend_team);
        LanguageManager.getInstance().addTextBindContext(getActivity(), btnRecommendTeam, R.string.buddy_layout_show_team_recommend);
        TextView tvSearchNotFoundInfo = findViewById(R.id.tv_search_not_found_info);
        LanguageManager.getInstance().addTextBindContext(getActivity(), tvSearchNotFoundInfo, R.string.buddy_not_found_tip_no_recommend);


        TextView tvBlackListLayoutTitle = findViewById(R.id.black_list_layout_title);
        LanguageManager.getInstance().addTextBindContext(getActivity(), tvBlackListLayoutTitle, R.string.buddy_layout_show_black_chat_title);
        TextView tvBlackListNotFoundInfo = findViewById(R.id.tv_blacklist_not_found);
        LanguageManager.getInstance().addTextBindContext(getActivity(), tvBlackListNotFoundInfo, R.string.buddy_not_found_tip_none_blacklist);
        TextView tvSearchResult = findViewById(R.id.tv_search_result);
        LanguageManager.getInstance().addTextBindContext(getActivity(), tvSearchResult, R.string.buddy_layout_show_search_result);
    }

    /**
     * Sets up the friend RecyclerView and sends each row-button click to its action by view id.
     * Give and claim send requests keyed by the player id, the avatar opens the Unity profile, and
     * delete and remark open dialogs.
     */
    private void initList() {
        recyclerView = findViewById(R.id.rv_friend_list);

        buddyAdapter = new BuddyListAdapter();
        buddyAdapter.openLoadAnimation(4);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(buddyAdapter);

        buddyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data is cast to PlayerBuddyEntity, which holds because only this
                // class fills the adapter, with lists of that type.
                PlayerBuddyEntity buddy = (PlayerBuddyEntity) adapter.getData().get(position);
                Long tempPlayerId = buddy.getFriendExtendEntity().getPlayerInfoEntity().getPlayerId();
                int viewId = view.getId();
                if (viewId == R.id.rl_user_image) {
                    jumpPlayerInfo(buddy.getFriendExtendEntity());
                } else if (viewId == R.id.rl_give) {
                    //send give request
                    BuddyEvent giveEvent = new BuddyEvent();
                    BaseData giveData = new BaseData.Builder().build();
                    giveData.putData("GIVE_FRIEND_POINT_REQ", tempPlayerId);
                    giveEvent.setTag("GIVE_FRIEND_POINT_REQ");
                    giveEvent.setData(giveData);
                    sendEven(giveEvent);
                } else if (viewId == R.id.rl_receive) {
                    //send receive request
                    BuddyEvent receiveEvent = new BuddyEvent();
                    BaseData receiveData = new BaseData.Builder().build();
                    receiveData.putData("GAIN_FRIEND_POINT_REQ", tempPlayerId);
                    receiveEvent.setTag("GAIN_FRIEND_POINT_REQ");
                    receiveEvent.setData(receiveData);
                    sendEven(receiveEvent);
                } else if (viewId == R.id.rl_delete) {
                    deleteFriend(tempPlayerId);
                } else if (viewId == R.id.buddy_img_remark) {
                    buddyRemarkReq(buddy);
                }
            }
        });
    }

    /**
     * Caches the header views and shows the starting state: 0 points, zero counts and the empty
     * panel, with the red dot hidden. One listener then serves all header buttons. initList runs
     * last so the list exists before any data arrives.
     */
    private void initView() {
        tvFriendPoint = findViewById(R.id.tv_friend_point_num);
        tvReceivedNum = findViewById(R.id.tv_receive_num);
        tvFriendNum = findViewById(R.id.tv_friends_num);
        tvReceiveCelling = findViewById(R.id.tv_receive_ceiling);
        flAuto = findViewById(R.id.fl_friend_point_auto);
        flNotFound = findViewById(R.id.fl_not_found);
        flRedPoint = findViewById(R.id.fl_add_tip);

        tvFriendPoint.setText("0");
        tvFriendNum.setText(String.format(Locale.getDefault(), "%d/%d", friendNum, MAX_FRIEND_LIST));
        tvReceivedNum.setText(String.format(Locale.getDefault(), "%d/%d", receiveCount, MAX_RECEIVE));
        flNotFound.setVisibility(VISIBLE);
        flRedPoint.setVisibility(GONE);

        View.OnClickListener listener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                int viewId = view.getId();
                if (viewId == R.id.btn_blacklist) {
                    showBlacklist();
                } else if (viewId == R.id.btn_search) {
                    showBuddyRequest();
                } else if (viewId == R.id.btn_add) {
                    showSearchBuddy();
                } else if (viewId == R.id.btn_friend_point_auto) {
                    autoGiveAndReceive();
                } else if (viewId == R.id.ll_friend_point) {
                    showFriendPointPop(view);
                } else if (viewId == R.id.btn_return) {
                    // In debug builds that are not in window debug mode, the SDK hides the view
                    // directly. Otherwise a Close message with main type 0 is sent to Unity so
                    // that Unity closes the SDK.
                    if (InitSdk.isDebug && !CommonUnityHelp.isWindowDebug) {
                        //just close window
                        BuddySdk.getInstance().hideView();
                    } else {
                        //just send unity message sdk close self
                        CommonUnityData.BaseUnityData baseUnityData = new CommonUnityData.BaseUnityData();
                        baseUnityData.setType(CommonUnityData.CommonDataType.Close.getTypeCode());
                        baseUnityData.setMainType(0);
                        Gson gson = new Gson();
                        String data = gson.toJson(baseUnityData);
                        CommonUnityHelp.messageFromSdk(data);
                    }
                }
            }
        };
        findViewById(R.id.btn_friend_point_auto).setOnClickListener(listener);
        findViewById(R.id.btn_blacklist).setOnClickListener(listener);
        findViewById(R.id.btn_search).setOnClickListener(listener);
        findViewById(R.id.btn_add).setOnClickListener(listener);
        findViewById(R.id.btn_return).setOnClickListener(listener);
        findViewById(R.id.ll_friend_point).setOnClickListener(listener);

        initList();
    }

    private void initViewHolder() {
    }

    /**
     * Wraps each incoming player in a PlayerBuddyEntity with give and claim both enabled, checking
     * player ids against the current rows, and appends the new rows to the adapter. It returns the
     * adapter's live list, which addData passes to sortData.
     */
    private List<PlayerBuddyEntity> refactorData(List<PlayerInfoExtendEntity> playerInfoList) {
        List<PlayerBuddyEntity> addDataList = new ArrayList<>();
        for (
                PlayerInfoExtendEntity playerInfo : playerInfoList) {
            boolean same = false;
            for (int i = 0, size = buddyAdapter.getData().size(); i < size; i++) {
                if (playerInfo.getPlayerInfoEntity().getPlayerId()
                        .equals(buddyAdapter.getData().get(i).getFriendExtendEntity().getPlayerInfoEntity().getPlayerId())) {
                    same = true;
                    break;
                }
            }
            if (same) {
                break;
            }
            PlayerBuddyEntity playerBuddyEntity = new PlayerBuddyEntity.Builder()
                    .friendExtendEntity(playerInfo)
                    .canGive(true)
                    .canReceive(true)
                    .build();
            addDataList.add(playerBuddyEntity);
        }
        buddyAdapter.addData(addDataList);
        List<PlayerBuddyEntity> data = buddyAdapter.getData();
        return data;
    }

    /**
     * Opens the blacklist panel, then asks it to fetch its data.
     */
    private void showBlacklist() {
        buddyBlackListViewHolder.show();
        buddyBlackListViewHolder.getBlacklistReq();
    }

    /**
     * Ignores a null response. Otherwise it stores the friend count and limit, sets the red dot
     * from the apply flag (visible when isFriendApply is false), then replaces the rows in sorted
     * order and refreshes the empty state.
     */
    private void showBuddyList(FriendListRspEntity list) {
        if (list == null) {
            return;
        }
        MAX_FRIEND_LIST = list.getFriendLimitNums();
        friendNum = list.getFriendNum();
        tvFriendNum.setText(String.format(Locale.getDefault(), "%d/%d", friendNum, MAX_FRIEND_LIST));
        boolean isFriendApply = list.isFriendApply();
        if (!isFriendApply) {
            showRedPoint(VISIBLE);
        } else {
            showRedPoint(GONE);
        }
        sortData(list.getPlayerBuddyEntities());
        showNotFound();
    }

    /**
     * Opening the request panel fetches its list and clears the red dot, which also sends the "no
     * new request" flag to Unity.
     */
    private void showBuddyRequest() {
        buddyAddListView.show();
        buddyAddListView.requestListReq();
        showRedPoint(GONE);
    }

    /**
     * Shows the friend point tip to the left of the tapped view. The content is measured
     * unconstrained, then x = anchor left - popup width + 8dp, and y = anchor top + half its
     * height. For example, anchor x 500, popup width 300 and 8dp = 16px give x 216. Gravity 0
     * places these coordinates from the window's top-left.
     */
    private void showFriendPointPop(View v) {
        PopupWindow pw = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.buddy_friend_point_popupwindow_layout, null);
        pw.setContentView(view);
        pw.setOutsideTouchable(true);
        TextView title = view.findViewById(R.id.tv_friend_tip_title);
        TextView content = view.findViewById(R.id.tv_friend_point_tip_message);
        Resources currentLocaleRes = LanguageManager.getInstance().getCurrentLocaleRes();
        title.setText(currentLocaleRes.getString(R.string.buddy_layout_show_friend_point));
        content.setText(currentLocaleRes.getString(R.string.buddy_layout_show_friend_point_tips));
        int[] location = new int[2];
        v.getLocationInWindow(location);
        int widthPixels = getContext().getResources().getDisplayMetrics().widthPixels;
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int finalx = location[0] - view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();
        int disx = ScreenUtil.dip2px(v.getContext(), 8);
        pw.showAtLocation(v, 0, finalx + disx, location[1] + (v.getHeight() / 2));
    }

    /**
     * With no rows, it shows the not-found panel and hides the claim counters and the auto button
     * with INVISIBLE, so they keep their layout space. It also resets the friend count to
     * "0/limit".
     */
    private void showNotFound() {
        if (buddyAdapter.getData().size() > 0) {
            flNotFound.setVisibility(GONE);
            tvReceivedNum.setVisibility(VISIBLE);
            tvReceiveCelling.setVisibility(VISIBLE);
            flAuto.setVisibility(VISIBLE);
        } else {
            flNotFound.setVisibility(VISIBLE);
            tvReceivedNum.setVisibility(INVISIBLE);
            tvReceiveCelling.setVisibility(INVISIBLE);
            flAuto.setVisibility(INVISIBLE);
            tvFriendNum.setText(String.format(LanguageManager.getInstance().getCurrentLocaleRes().getConfiguration().locale, "%d/%d", 0, MAX_FRIEND_LIST));
        }

    }

    /**
     * VISIBLE and GONE each also send a have-new flag (true or false) to Unity. INVISIBLE only
     * changes the dot and sends nothing.
     */
    private void showRedPoint(int visibility) {
        flRedPoint.setVisibility(visibility);
        if (visibility == VISIBLE) {
            UnityData.FSHaveNewFriendReq info = new UnityData.FSHaveNewFriendReq()
                    .setHaveNew(true);
            Gson gson = new Gson();
            String data = gson.toJson(info);
            CommonUnityHelp.messageFromSdk(data);
        } else if (visibility == GONE) {
            UnityData.FSHaveNewFriendReq info = new UnityData.FSHaveNewFriendReq()
                    .setHaveNew(false);
            Gson gson = new Gson();
            String data = gson.toJson(info);
            CommonUnityHelp.messageFromSdk(data);
        }
    }

    /**
     * Opens the search panel and asks it for recommendations right away.
     */
    private void showSearchBuddy() {
        buddySearchView.show();
        getRecommendReq();
    }

    private void sortData(List<PlayerBuddyEntity> list) {
        // Work on a copy, because addData passes in the adapter's own list. Clearing that list
        // directly would empty the adapter before setNewData runs. Friends with status > 0 go
        // first and offline ones after, each group sorted by PlayerBuddyEntity's natural order.
        // Inserting offlineFriends at onlineFriends.size() is the same as appending it.
        ArrayList<PlayerBuddyEntity> data = new ArrayList<>(list);
        List<PlayerBuddyEntity> onlineFriends = new ArrayList<>();
        List<PlayerBuddyEntity> offlineFriends = new ArrayList<>();
        for (PlayerBuddyEntity datum : data) {
            if (datum.getFriendExtendEntity().getStatus() > 0) {
                onlineFriends.add(datum);
            } else {
                offlineFriends.add(datum);
            }
        }
        data.clear();
        Collections.sort(onlineFriends);
        Collections.sort(offlineFriends);
        data.addAll(onlineFriends);
        // Example: statuses [0, 2, 0, 1] split into online [2, 1] and offline [0, 0], and after
        // sorting each group the list becomes online rows followed by offline rows.
        data.addAll(onlineFriends.size(), offlineFriends);

        // setNewData replaces all rows, so any order added by earlier addData calls is rebuilt
        // here.
        buddyAdapter.setNewData(data);
    }

    /**
     * Finds the first row whose player id matches, stores the trimmed remark on that row's entity,
     * and redraws only that row. If no row matches, nothing changes.
     */
    private void updateFriendRemark(FriendRemarkEntity entity) {
        List<PlayerBuddyEntity> list = buddyAdapter.getData();
        for (int i = 0, len = list.size(); i < len; i++) {
            PlayerBuddyEntity playerBuddyEntity = list.get(i);
            Long tempPlayerId = playerBuddyEntity
                    .getFriendExtendEntity().getPlayerInfoEntity().getPlayerId();
            if (entity.getFriendId() == tempPlayerId) {
                String remark = entity.getRemark().trim();
                playerBuddyEntity.getFriendExtendEntity().setRemark(remark);
                buddyAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Merges pushed players into the list, re-sorts the rows, then sets the count label from the
     * adapter's actual size instead of the friendNum field.
     */
    public void addData(List<PlayerInfoExtendEntity> playerInfoList) {
        sortData(refactorData(playerInfoList));
        tvFriendNum.setText(String.format(LanguageManager.getInstance().getCurrentLocaleRes().getConfiguration().locale, "%d/%d", buddyAdapter.getData().size(), MAX_FRIEND_LIST));
        showNotFound();
    }

    public Activity getActivity() {
        return mActivity.get();
    }

    /**
     * Sent each time the view becomes visible. The reply, GET_FRIEND_LIST_RSP, goes to
     * showBuddyList.
     */
    public void getFriendListReq() {
        BuddyEvent buddyEvent = new BuddyEvent();
        buddyEvent.setTag("GET_FRIEND_LIST_REQ");
        sendEven(buddyEvent);
    }

    public void getRecommendReq() {
        buddySearchView.getRecommendReq();
    }

    /**
     * Hides the soft keyboard and the system bars through the insets controller of the window this
     * view is attached to.
     */
    public void hideKeyboard() {
        WindowInsetsControllerCompat insetsController = ViewCompat.getWindowInsetsController(this);
        insetsController.hide(WindowInsetsCompat.Type.ime());
        insetsController.hide(WindowInsetsCompat.Type.systemBars());
    }

    /**
     * Order matters here: the layout is inflated before any findViewById, the labels are bound
     * before initView, and handlers are bound before INIT_VIEW is sent. Function switches run
     * last, so they can hide views that earlier steps set up.
     */
    @Override
    protected void init(Context context) {
        super.init(context);
        this.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOrientation(VERTICAL);
        View viewStub = LayoutInflater.from(context).inflate(R.layout.buddy_friend_list_layout, null, false);
        addView(viewStub);

        initLanguageBind();

        initView();
        initViewHolder();
        initEvent();

        BuddyEvent e = new BuddyEvent();
        e.setTag("INIT_VIEW");
        sendEven(e);

        initFunctionSwitch();
    }

    /**
     * Walks switch ids 1 to the list's size and applies only ids 20 to 27. Ids above the size are
     * never checked, so with 22 entries, ids 23 to 27 leave their views as laid out. Ids 22 and 23
     * both set center_space, and because the loop runs in ascending order, id 23 decides it.
     */
    public void initFunctionSwitch() {
        List<FunctionConfig> list = AppSwitch.getInstance().getAppSwitchList();
        if (list == null) {
            return;
        }
        int size = list.size();
        for (int i = 1; i <= size; i++) {
            boolean isOpen = AppSwitch.getInstance().isSwitch(i);
            View vehicle = null;//影响渲染的控件
            switch (i) {
                case 25:
                    friendDotSwitch(isOpen);
                    break;
                case 20:
                    //黑名单
                    vehicle = findViewById(R.id.ll_blacklist_icon);
                    break;
                case 21:
                    //搜索
                    vehicle = findViewById(R.id.ll_search_icon);
                    break;
                case 24:
                    //添加好友
                    vehicle = findViewById(R.id.rl_add_icon);
                    break;
                case 22:
                    //推荐好友
                    vehicle = findViewById(R.id.fl_recommend_friend);
                    findViewById(R.id.center_space).setVisibility(isOpen ? VISIBLE : GONE);
                    break;
                case 23:
                    //联盟入口开关
                    vehicle = findViewById(R.id.fl_recommend_team);
                    findViewById(R.id.center_space).setVisibility(isOpen ? VISIBLE : GONE);
                    break;
                case 26:
                    //全部添加
                    vehicle = findViewById(R.id.fl_all_add);
                    break;
                case 27:
                    //全部拒绝
                    vehicle = findViewById(R.id.fl_all_reject);
                    break;
            }
            // Ids with no mapped view, including 25 which is handled by friendDotSwitch, skip the
            // generic show/hide step.
            if (vehicle == null) {
                continue;
            }
            if (isOpen) {
                vehicle.setVisibility(VISIBLE);
            } else {
                vehicle.setVisibility(GONE);
            }
        }
    }

    @Override
    protected BuddyViewPtr initPtr() {
        return getPtrFactory().newPtr(BuddyViewPtr.class, this);
    }

    /**
     * Builds the friend's profile data (hero id 0) and sends a Jump message with view desc
     * "playerInfoDetail" as JSON, so Unity opens the player detail page.
     */
    public void jumpPlayerInfo(PlayerInfoExtendEntity playerInfoExtendEntity) {
        CommonUnityData.UnityPlayerInfo.Builder info = new CommonUnityData.UnityPlayerInfo.Builder()
                .playerId(playerInfoExtendEntity.getPlayerInfoEntity().getPlayerId())
                .name(playerInfoExtendEntity.getPlayerInfoEntity().getName())
                .headIcon(playerInfoExtendEntity.getPlayerInfoEntity().getHeadUrl())
                .headIconID(playerInfoExtendEntity.getPlayerInfoEntity().getHeadId())
                .headIconFrame(playerInfoExtendEntity.getPlayerInfoEntity().getHeadFrameUrl())
                .level(playerInfoExtendEntity.getPlayerInfoEntity().getLevel())
                .power(playerInfoExtendEntity.getPlayerPower())
                .heroId(0);
        CommonUnityData.CommonJumpInfo jumpInfo = new UnityData.JumpInfo()
                .setPlayerInfo(info.build())
                .setViewDesc("playerInfoDetail")
                .setEx_id(0)
                .setInfo("");
        jumpInfo.setType(CommonUnityData.CommonDataType.Jump.getTypeCode() );
        Gson gson = new Gson();
        String data = gson.toJson(jumpInfo);
        CommonUnityHelp.messageFromSdk(data);
    }

    /**
     * Detaches every click listener, frees each sub-panel and sets it to null, and drops the
     * language bindings for this Activity before the base cleanup. The sub-panel fields are null
     * afterwards.
     */
    @Override
    public void onClean() {
        findViewById(R.id.btn_friend_point_auto).setOnClickListener(null);
        findViewById(R.id.btn_blacklist).setOnClickListener(null);
        findViewById(R.id.btn_search).setOnClickListener(null);
        findViewById(R.id.btn_add).setOnClickListener(null);
        findViewById(R.id.btn_return).setOnClickListener(null);
        findViewById(R.id.ll_friend_point).setOnClickListener(null);
        buddyAdapter.setOnItemChildClickListener(null);

        buddyBlackListViewHolder.freed();
        buddyBlackListViewHolder = null;
        buddyAddListView.freed();
        buddyAddListView = null;
        buddySearchView.freed();
        buddySearchView = null;
        LanguageManager.getInstance().clearForContext(getActivity());
        super.onClean();
    }

    /**
     * Removes the first row with a matching player id and updates the count from the adapter's new
     * size. showNotFound runs even when no row matched, keeping the empty state correct.
     */
    public void removeData(Long removePlayerId) {
        for (int i = 0, len = buddyAdapter.getData().size(); i < len; i++) {
            PlayerBuddyEntity entity = buddyAdapter.getData().get(i);
            Long playerId = entity.getFriendExtendEntity().getPlayerInfoEntity().getPlayerId();
            if (removePlayerId.equals(playerId)) {
                buddyAdapter.remove(i);
                tvFriendNum.setText(String.format(LanguageManager.getInstance().getCurrentLocaleRes().getConfiguration().locale, "%d/%d", buddyAdapter.getData().size(), MAX_FRIEND_LIST));
                break;
            }
        }
        showNotFound();
    }

    /**
     * Becoming VISIBLE fetches a fresh friend list and hides the keyboard and system bars.
     * Becoming GONE empties the adapter, so the next show starts from the server's data. INVISIBLE
     * does neither.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            getFriendListReq();
            hideKeyboard();
        }

        if (visibility == GONE) {
            //清空列表
            buddyAdapter.setNewData(new ArrayList<PlayerBuddyEntity>());
        }
    }

    /**
     * Reads the cached friend point info and returns without changes if it is null. Otherwise it
     * updates the total and the claim counter, for example gain 3 and limit 10 show "3/10". A
     * non-zero id redraws only that friend's row, and 0 redraws all rows.
     */
    public void syncFriendPoint(long syncPlayerId) {
        UnityData.FSFriendPointInfo friendPointInfo = BuddyDataManager.getInstance().getFriendPointInfo();
        if (friendPointInfo == null) {
            return;
        }
        MAX_RECEIVE = friendPointInfo.getGainLimit();
        tvFriendPoint.setText(String.valueOf(friendPointInfo.getSum()));
        receiveCount = friendPointInfo.getGainNum();
        tvReceivedNum.setText(String.format(LanguageManager.getInstance().getCurrentLocaleRes().getConfiguration().locale, "%d/%d", receiveCount, MAX_RECEIVE));
        if (syncPlayerId != 0) {
            List<PlayerBuddyEntity> data = buddyAdapter.getData();
            for (int i = 0, size = data.size(); i < size; i++) {
                PlayerBuddyEntity datum = data.get(i);
                long playerId = datum.getFriendExtendEntity().getPlayerInfoEntity().getPlayerId();
                if (playerId == syncPlayerId) {
                    buddyAdapter.notifyItemChanged(i);
                    break;
                }
            }
        } else {
            buddyAdapter.notifyDataSetChanged();
        }
    }
}
