/*
 * Runs the friends screen: a friend list with friend-point give and receive, plus search, request
 * and blacklist panels that are driven by helper views. Requests leave through sendEven as
 * BuddyEvent objects tagged with a string and, where needed, a BaseData payload stored under the
 * same key. Replies and server pushes come back through callbacks bound by tag in initEvent.
 * Friend rows live in the BuddyListAdapter, whose list sortData rebuilds with online friends
 * first, while limits and counters are kept in fields and shown as "n/max" text. Closing the
 * screen, the new-request dot and jumps to a player page are sent to Unity as Gson JSON through
 * CommonUnityHelp.
 */
package com.talvilin.buddy.module.buddy;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvevia.entity.PlayerInfoProto;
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
import com.solvevex.baseLibrary.mvp.PresenterInterface;
import com.solvevex.baseLibrary.utils.KeyboardUtils;
import com.solvevex.baseLibrary.utils.ScreenUtil;
import com.solvevex.baseLibrary.utils.ToastUtils;
import com.solvevex.baseLibrary.view.commonDialog.CommonDialog;
import com.solvevex.commonLibrary.app.RootActivity;
import com.solvevex.commonLibrary.config.AppSwitch;
import com.solvevex.commonLibrary.config.FunctionConfig;
import com.solvevex.commonLibrary.data.PlayerInfoEntity;
import com.solvevex.commonLibrary.data.PlayerInfoExtendEntity;
import com.solvevex.commonLibrary.init.InitSdk;
import com.solvevex.commonLibrary.unity.CommonUnityData;
import com.solvevex.commonLibrary.unity.CommonUnityHelp;
import com.solvevex.commonLibrary.util.blockWord.BlockWordManager;
import com.solvevex.commonLibrary.util.image.AppPicuterHelp;
import com.solvevex.commonLibrary.view.dialog.CommonInputDialog;
import com.solvevex.commonLibrary.view.dialog.CommonSimpleDialog;
import com.solvevex.commonLibrary.view.recycler.BaseQuickAdapter;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BuddyActivity extends RootActivity<BuddyViewPtr , BuddyEvent>{

    /**
     * Shown by showNotFound when the adapter list is empty and hidden otherwise; initView starts
     * it visible.
     */
    private FrameLayout flNotFound;
    /**
     * Holds the one-tap give-and-receive button; with an empty list it is made INVISIBLE rather
     * than GONE, so the header keeps its layout.
     */
    private FrameLayout flAuto;
    /**
     * Red dot on the requests button. Only showRedPoint changes it, and each change to VISIBLE or
     * GONE is also reported to Unity.
     */
    private FrameLayout flRedPoint;
    private TextView tvFriendPoint;
    private TextView tvReceivedNum;
    private TextView tvFriendNum;
    private BuddySearchView buddySearchView;
    private BuddyAddListView buddyAddListView ;
    private BuddyBlackListViewHolder buddyBlackListViewHolder;
    private RecyclerView recyclerView;
    private BuddyListAdapter buddyAdapter;

    /**
     * Friend cap from the last friend-list reply. It is 0 until GET_FRIEND_LIST_RSP arrives, so
     * the first count text reads 0/0.
     */
    private int MAX_FRIEND_LIST;
    /**
     * Receive cap copied from BuddyDataManager's friend-point info in syncFriendPoint; it stays 0
     * while that info is absent.
     */
    private int MAX_RECEIVE;
    /**
     * Same view as the receive-ceiling label bound in initLanguageBind; showNotFound hides and
     * shows it together with the receive counter.
     */
    private TextView tvReceiveCelling;

    private int receiveCount;
    /**
     * Only showBuddyList writes this. addData and removeData print the adapter's row count
     * instead, so the shown count can differ from this value until the next full list arrives.
     */
    private int friendNum;
    /**
     * Also used as the key of the language listener, so addListener in initEvent and
     * removeListener in onClean stay paired through this one value.
     */
    private static final String TAG = "BuddyView";

    @Override
    protected BuddyViewPtr initPtr() {
        return getPtrFactory().newPtr(BuddyViewPtr.class , this);
    }

    @Override
    public void onClean() {
        // Undoes what onCreate set up: header listeners, sub-views, the adapter and the language
        // listener are released. Afterwards the sub-view and adapter fields are null, so no event
        // callback or list method may run after this point.
        AppPicuterHelp.clean();
        tvFriendPoint = null;
        findViewById(R.id.btn_friend_point_auto).setOnClickListener(null);
        findViewById(R.id.btn_blacklist).setOnClickListener(null);
        findViewById(R.id.btn_search).setOnClickListener(null);
        findViewById(R.id.btn_add).setOnClickListener(null);
        findViewById(R.id.btn_return).setOnClickListener(null);
        findViewById(R.id.ll_friend_point).setOnClickListener(null);

        buddyBlackListViewHolder.freed();
        buddyBlackListViewHolder = null;

        buddyAddListView.freed();
        buddyAddListView = null;

        buddySearchView.freed();
        buddySearchView = null;

        // The RecyclerView drops the adapter first, then the adapter loses its click listener and
        // its rows; the anonymous listener holds a reference to this activity, so clearing it cuts
        // that link.
        recyclerView.setAdapter(null);
        buddyAdapter.setOnItemChildClickListener(null);
        buddyAdapter.setNewData(new ArrayList<>());
        buddyAdapter = null;

        LanguageManager.getInstance().removeListener(TAG);
    }

    /**
     * Holds the live activity from onCreate (and each resume) until its onDestroy, and is null before and after;
     * callers of getBuddyActivity must handle null.
     */
    private static BuddyActivity buddyActivity ;
    public static BuddyActivity getBuddyActivity(){
        return buddyActivity;
    }


    /**
     * 绑定各个事件的回调
     */
    private void initEvent() {
        // 获取好友列表
        bindViewEven("GET_FRIEND_LIST_RSP", new PresenterInterface.EvenChangeData<FriendListRspEntity>() {
            // Every callback below runs when a reply or push with the matching tag arrives. They
            // use the sub-view and adapter fields without null checks, so those must exist before
            // any request goes out; onCreate sends requests only after initEvent.
            @Override public void setValue(FriendListRspEntity entity) {
                showBuddyList(entity);
            }
        });

        // 同步好友点
        bindViewEven("AUTO_GIVE_AND_GAIN_FRIEND_POINT_REQ", new PresenterInterface.EvenChangeData<Long>() {
            @Override public void setValue(Long playerId) {
                // The reply arrives under the same tag as the request sent by autoGiveAndReceive;
                // the Long is unboxed into syncFriendPoint, where 0 means redraw every row.
                syncFriendPoint(playerId);
            }
        });

        // 推荐好友
        bindViewEven("GET_FRIEND_RECOMMEND_RSP", new PresenterInterface.EvenChangeData<Map<Integer, List<PlayerSearchEntity>>>() {
            @Override public void setValue(Map<Integer, List<PlayerSearchEntity>> data) {
                // Recommendations and search results go straight to the search panel, which draws
                // them itself.
                buddySearchView.showRecommendRsp(data);
            }
        });

        // 搜索好友
        bindViewEven("SEARCH_RSP", new PresenterInterface.EvenChangeData<List<PlayerSearchEntity>>() {
            @Override public void setValue(List<PlayerSearchEntity> playerSearchEntities) {
                buddySearchView.showSearchRsp(playerSearchEntities);
            }
        });

        // 添加好友返回
        bindViewEven("ADD_FRIEND_REQ", new PresenterInterface.EvenChangeData<Long>() {
            @Override public void setValue(Long friendId) {
                buddySearchView.addFriendRsp(friendId);
            }
        });

        // 删除返回
        bindViewEven("DELETE_BUDDY_RSP", new PresenterInterface.EvenChangeData<Long>() {
            @Override public void setValue(Long playerId) {
               // The row is removed only once the server confirms; deleteFriend itself never
               // touches the list.
               removeData(playerId);
            }
        });

        // 修改备注
        bindViewEven("UPDATE_FRIEND_REMARK_RSP", new PresenterInterface.EvenChangeData<FriendRemarkEntity>() {
            @Override public void setValue(FriendRemarkEntity entity) {
                updateFriendRemark(entity);
            }
        });

        // 黑名单
        bindViewEven("BLACKLIST_RSP", new PresenterInterface.EvenChangeData<BuddyBlackListEntity>() {
            @Override public void setValue(BuddyBlackListEntity entity) {
                // The blacklist panel takes both its entries and its used-versus-limit numbers
                // from this one reply.
                buddyBlackListViewHolder.newData(entity.getBuddyBlackEntities());
                buddyBlackListViewHolder.setBlackLimit(entity.getBlackNum(), entity.getBlackLimitNums());
            }
        });

        // 移除黑名单 或者 加入
        bindViewEven("REMOVE_FROM_BLACKLIST_RSP", new PresenterInterface.EvenChangeData<BuddyBlackEntity>() {
            @Override  public void setValue(BuddyBlackEntity entity) {
                AppLog.e(TAG , "--------REMOVE_FROM_BLACKLIST_RSP------------>"  , entity );
                // One reply tag serves both directions: type 1 adds the entry, type 2 removes it
                // by player id, and any other type is only logged.
                if(entity.getType() == 1){  //加入黑名单
                    ToastUtils.showShortSafe(R.string.buddy_layout_show_toast_add_blacklist_succeed);
                    buddyBlackListViewHolder.addBlackAdapterData(entity);
                }else if(entity.getType() == 2){   // 移除黑名单
                    ToastUtils.showShortSafe(R.string.buddy_layout_show_toast_remove_blacklist_succeed);
                    buddyBlackListViewHolder.removeBlackAdapterData(entity.getPalyerId());
                }
            }
        });

        bindViewEven("GET_FRIEND_VERIFY_LIST_RSP", new PresenterInterface.EvenChangeData<ApplyListRspEntity>() {
            @Override public void setValue(ApplyListRspEntity entity) {
                // Request-list replies and verify results are passed unchanged to the request
                // panel.
                buddyAddListView.setNewData(entity);
            }
        });

        bindViewEven("VERIFY_FRIEND_RSP", new PresenterInterface.EvenChangeData<FriendOperateRspEntity>() {
            @Override
            public void setValue(FriendOperateRspEntity entity) {
                buddyAddListView.verifyResult(entity);
            }
        });

        bindViewEven("PUSH_FRIEND_REQUEST", new PresenterInterface.EvenChangeData<PlayerInfoExtendEntity>() {
            @Override
            public void setValue(PlayerInfoExtendEntity playerInfoExtendEntity) {
                // A new incoming request goes into the request panel when it is open, or lights
                // the red dot when it is closed.
                friendRequestPush(playerInfoExtendEntity);
            }
        });

        bindViewEven("PUSH_FRIEND_OPERATE", new PresenterInterface.EvenChangeData<FriendOperatePushEntity>() {
            @Override
            public void setValue(FriendOperatePushEntity friendOperatePushEntity) {
                // A push telling that a friend was added or removed; friendOperatePush decides
                // which operation types act.
                friendOperatePush(friendOperatePushEntity);
            }
        });


        LanguageManager.getInstance().addListener(TAG , new LanguageManager.LanguageListener() {
            @Override
            public void onUpdate() {
                // Only the search panel is refreshed on a language change; the static texts use
                // the bindings made in initLanguageBind.
                buddySearchView.updateLanguage();
            }
        });
    }

    /**
     * 在这里处理文本绑定
     */
    private void initLanguageBind() {
        // 好友标题
        final TextView tvFriendTitle = (TextView) findViewById(R.id.tv_friend_title);
        // Each call pairs a view with the string id it shows, registered under this activity as
        // context.
        LanguageManager.getInstance().addTextBindContext(this ,tvFriendTitle , R.string.buddy_layout_show_friend );

        // 黑名单
        final TextView tvBlacklist = (TextView) findViewById(R.id.tv_blacklist);
        // The blacklist button here and the blacklist panel title at black_list_layout_title use
        // the same string.
        LanguageManager.getInstance().addTextBindContext(this ,tvBlacklist , R.string.buddy_layout_show_black_chat_title );

        // search 请求好友
        final TextView tvSearch = (TextView) findViewById(R.id.tv_search);
        LanguageManager.getInstance().addTextBindContext(this ,tvSearch , R.string.buddy_layout_show_request_str );

        // add
        final TextView tvAdd = (TextView) findViewById(R.id.tv_add);
        LanguageManager.getInstance().addTextBindContext(this ,tvAdd , R.string.buddy_layout_show_search_str );

        // This is the same view initView keeps as tvReceiveCelling.
        final TextView tvReceiveCeilingLabel = (TextView) findViewById(R.id.tv_receive_ceiling);
        LanguageManager.getInstance().addTextBindContext(this ,tvReceiveCeilingLabel , R.string.buddy_layout_show_receive_ceiling );

        final TextView btnFriendPointAuto = (TextView) findViewById(R.id.btn_friend_point_auto);
        LanguageManager.getInstance().addTextBindContext(this ,btnFriendPointAuto , R.string.buddy_layout_show_auto_give_and_receive );

        final TextView tvNotFoundInfo = (TextView) findViewById(R.id.tv_not_found_info);
        LanguageManager.getInstance().addTextBindContext(this ,tvNotFoundInfo , R.string.buddy_layout_show_pls_add_friend );

        // 请求列表
        final TextView tvRequestListTitle = (TextView) findViewById(R.id.tv_request_list_title);
        LanguageManager.getInstance().addTextBindContext(this ,tvRequestListTitle , R.string.buddy_layout_show_request_list );

        final TextView tvRequestNotFoundInfo = (TextView) findViewById(R.id.tv_request_not_found_info);
        LanguageManager.getInstance().addTextBindContext(this ,tvRequestNotFoundInfo , R.string.buddy_not_found_tip_not_receive_request );

        final TextView btnIgnoreAll = (TextView) findViewById(R.id.btn_ignore_all);
        LanguageManager.getInstance().addTextBindContext(this ,btnIgnoreAll , R.string.buddy_layout_show_reject_all );

        final TextView btnAcceptAll = (TextView) findViewById(R.id.btn_accept_all);
        LanguageManager.getInstance().addTextBindContext(this ,btnAcceptAll , R.string.buddy_layout_show_agree_all );

        final TextView tvSearchListTitle = (TextView) findViewById(R.id.tv_search_list_title);
        LanguageManager.getInstance().addTextBindContext(this ,tvSearchListTitle , R.string.buddy_layout_show_add_friend );

        final TextView btnRecommendFriend = (TextView) findViewById(R.id.btn_recommend_friend);
        LanguageManager.getInstance().addTextBindContext(this ,btnRecommendFriend , R.string.buddy_layout_show_friend_recommend );

        final TextView btnRecommendTeam = (TextView) findViewById(R.id.btn_recommend_team);
        LanguageManager.getInstance().addTextBindContext(this ,btnRecommendTeam , R.string.buddy_layout_show_team_recommend );

        final TextView tvSearchNotFoundInfo = (TextView) findViewById(R.id.tv_search_not_found_info);
        LanguageManager.getInstance().addTextBindContext(this ,tvSearchNotFoundInfo , R.string.buddy_not_found_tip_no_recommend );

        final TextView blackListLayoutTitle = (TextView) findViewById(R.id.black_list_layout_title);
        LanguageManager.getInstance().addTextBindContext(this ,blackListLayoutTitle , R.string.buddy_layout_show_black_chat_title );

        final TextView tvBlacklistNotFound = (TextView) findViewById(R.id.tv_blacklist_not_found);
        LanguageManager.getInstance().addTextBindContext(this ,tvBlacklistNotFound , R.string.buddy_not_found_tip_none_blacklist );

        final TextView tvSearchResult = (TextView) findViewById(R.id.tv_search_result);
        LanguageManager.getInstance().addTextBindContext(this ,tvSearchResult , R.string.buddy_layout_show_search_result );

    }


    /**
     * Builds the friend list. One child-click listener serves every row and picks the action from
     * the id of the tapped view.
     */
    private void initList() {
        recyclerView   = (RecyclerView) findViewById(R.id.rv_friend_list);
        buddyAdapter = new BuddyListAdapter();
        buddyAdapter.openLoadAnimation(4);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(buddyAdapter);

        buddyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override public void onItemChildClick(BaseQuickAdapter adapter, View view , final int position) {
                 // Entity and player id are read before the view id is checked, so every tapped
                 // row must carry a full friendExtendEntity to playerInfoEntity chain, even for
                 // clicks that do not need it.
                 final PlayerBuddyEntity entity = (PlayerBuddyEntity) adapter.getData().get(position);
                 final Long playerId = entity.getFriendExtendEntity().getPlayerInfoEntity().getPlayerId();
                int viewId = view.getId();
                if (viewId == R.id.rl_user_image) {
                    jumpPlayerInfo(entity.getFriendExtendEntity());
                } else if (viewId == R.id.rl_give) {  //赠送
                    // Give and receive requests put the player id in BaseData under a key equal to
                    // the event tag; this listener only sends them and does not change the row.
                    BuddyEvent event = new BuddyEvent();

                    BaseData baseData = new BaseData.Builder().build();
                    baseData.putData("GIVE_FRIEND_POINT_REQ"  , playerId);
                    event.setTag("GIVE_FRIEND_POINT_REQ");
                    event.setData(baseData);
                    sendEven(event);
                } else if (viewId == R.id.rl_receive) {   //接收
                    BuddyEvent eventRec = new BuddyEvent();

                    BaseData baseData2 = new BaseData.Builder().build();
                    baseData2.putData("GAIN_FRIEND_POINT_REQ"  , playerId);
                    eventRec.setTag("GAIN_FRIEND_POINT_REQ");
                    eventRec.setData(baseData2);
                    sendEven(eventRec);
                } else if (viewId == R.id.rl_delete) {    //删除
                    // Deletion first asks for confirmation in a dialog.
                    deleteFriend(playerId);
                } else if (viewId == R.id.buddy_img_remark) {
                    buddyRemarkReq(entity);
                }
            }
        });
    }


    /**
     * 删除好友
     * @param playerId
     */
    private void deleteFriend(final long playerId){
        // Texts come from LanguageManager's current-language resources, so the dialog follows the
        // in-app language. Nothing is sent unless the positive button is pressed; cancelling
        // leaves the list as it is.
        final Resources currentLocaleRes = LanguageManager.getInstance().getCurrentLocaleRes();
        CommonSimpleDialog commonSimpleDialog = new CommonSimpleDialog(this);
        commonSimpleDialog.setMessage(currentLocaleRes.getString(R.string.buddy_layout_show_is_delete_buddy)).setNegative(currentLocaleRes.getString(R.string.buddy_layout_show_cancel)).setPositive(currentLocaleRes.getString(R.string.buddy_layout_show_confirm))
                .setPositiveClickListener(new CommonDialog.OnCommonClickListener() {
                    @Override public void onClick(CommonDialog dialog) {
                        BaseData baseData = new BaseData.Builder().build();
                        baseData.putData("DELETE_BUDDY_REQ"  , playerId);

                        BuddyEvent buddyEvent = new BuddyEvent();
                        buddyEvent.setTag("DELETE_BUDDY_REQ");
                        buddyEvent.setData(baseData);
                        // The dialog closes right after sending; the row disappears later, when
                        // the DELETE_BUDDY_RSP callback calls removeData.
                        sendEven(buddyEvent);
                        dialog.dismiss();
                    }
                }).show();
    }


    private void initView() {
        tvFriendPoint = (TextView) findViewById(R.id.tv_friend_point_num);
        tvReceivedNum = (TextView) findViewById(R.id.tv_receive_num);
        tvFriendNum = (TextView) findViewById(R.id.tv_friends_num);
        tvReceiveCelling = (TextView) findViewById(R.id.tv_receive_ceiling);
        flAuto = (FrameLayout) findViewById(R.id.fl_friend_point_auto);
        flNotFound = (FrameLayout) findViewById(R.id.fl_not_found);
        flRedPoint = (FrameLayout) findViewById(R.id.fl_add_tip);
        // This runs before any reply, so friendNum, receiveCount and both caps are still 0 and
        // both counters read 0/0; the empty view starts visible and the red dot hidden until data
        // says otherwise.
        tvFriendPoint.setText("0");
        tvFriendNum.setText(String.format(Locale.getDefault() ,"%d/%d", friendNum, MAX_FRIEND_LIST));
        tvReceivedNum.setText(String.format(Locale.getDefault() ,"%d/%d", receiveCount, MAX_RECEIVE));
        flNotFound.setVisibility(View.VISIBLE);
        flRedPoint.setVisibility(View.GONE);

        // One listener serves all six header controls and picks the action by the clicked view's
        // id; onClean clears the same six.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override public void onClick(View view) {
                int viewId = view.getId();
                if (viewId == R.id.btn_blacklist) {  //黑名单
                    showBlacklist();
                } else if (viewId == R.id.btn_search) {  //我的请求
                    showBuddyRequest();
                } else if (viewId == R.id.btn_add) {  //添加好友
                    showSearchBuddy();
                } else if (viewId == R.id.btn_friend_point_auto) {   //一键一收
                    autoGiveAndReceive();
                } else if (viewId == R.id.ll_friend_point) {  //好友积分提示
                    showFriendPointPop(view);
                } else if (viewId == R.id.btn_return) {   //返回
                    closeBuddy();
                }
            }
        };
        findViewById(R.id.btn_friend_point_auto).setOnClickListener(clickListener);
        findViewById(R.id.btn_blacklist).setOnClickListener(clickListener);
        findViewById(R.id.btn_search).setOnClickListener(clickListener);
        findViewById(R.id.btn_add).setOnClickListener(clickListener);
        findViewById(R.id.btn_return).setOnClickListener(clickListener);
        findViewById(R.id.ll_friend_point).setOnClickListener(clickListener);
        // The adapter is created here, before any reply can reach showBuddyList, sortData or
        // removeData, all of which use it.
        initList();
    }

    /**
     * 提示
     * @param view
     */
    private void showFriendPointPop(View view) {
        PopupWindow popWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutInflater inflater = LayoutInflater.from(this);
        View popView = inflater.inflate(
                R.layout.buddy_friend_point_popupwindow_layout, null);
        popWindow.setContentView(popView);
        popWindow.setOutsideTouchable(true);

        TextView tvTitle = (TextView) popView.findViewById(R.id.tv_friend_tip_title);
        TextView tvMessage = (TextView) popView.findViewById(R.id.tv_friend_point_tip_message);
        //文本绑定
        Resources currentLocaleRes = LanguageManager.getInstance().getCurrentLocaleRes();
        tvTitle.setText(currentLocaleRes.getString(R.string.buddy_layout_show_friend_point));
        tvMessage.setText(currentLocaleRes.getString(R.string.buddy_layout_show_friend_point_tips));

        int[] location = new int[2] ;
        view.getLocationInWindow(location);
        int windowSW = getResources().getDisplayMetrics().widthPixels;
        int windowX =  location[0]  ;
        int windowY =  location[1] ;
        // The content is measured with UNSPECIFIED specs because its width is needed to place the
        // popup before it is shown.
        popView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED));
        int popWidth = popView.getMeasuredWidth(); //获取测量后的宽度
        int popHeight =popView.getMeasuredHeight();//获取测量后的高度

        // The popup sits to the left of the anchor, its right edge 8dp past the anchor's left
        // edge. Example: anchor at x=500px, popup 300px wide, density 2 so 8dp is 16px, gives x =
        // 500 - 300 + 16 = 216, so the popup spans 216 to 516; its top is at the anchor's vertical
        // middle.
        int offx = ScreenUtil.dip2px(view.getContext() , 8)  ;
        // 显示在view的左侧，垂直方向从view的中间开始
        popWindow.showAtLocation(view, 0, windowX - popWidth +  offx , windowY +(view.getHeight() / 2));
    }



    //初始化各个子页面
    private void initViewHolder(){
        // Each sub-view gets this activity and is initialised at once. The event callbacks and
        // onClean use these fields without null checks, so this must run before initEvent.
        buddySearchView = new BuddySearchView(this);
        buddySearchView.initView();

        buddyAddListView = new BuddyAddListView(this);
        buddyAddListView.initView();

        buddyBlackListViewHolder = new BuddyBlackListViewHolder(this);
        buddyBlackListViewHolder.init();
    }



    /**
     * 去除重复数据，遇到已存在的数据时停止添加
     * @param list
     * @return
     */
    private List<PlayerBuddyEntity> refactorData(List<PlayerInfoExtendEntity> list ) {
        List<PlayerBuddyEntity> buddyAddList = new ArrayList<>();
        // Each incoming item is checked by player id against the whole adapter list, and the first
        // duplicate ends the outer loop, so later items are dropped even if they are new. Example:
        // adapter ids 1 and 2, input ids 3, 2, 4: only 3 is added. With an empty adapter every
        // item is added. New rows start with give and receive enabled.
        for(PlayerInfoExtendEntity item : list){  //遍历要添加的数据
            boolean isHasData = false;
            // 遍历现有的数据
            for(int index = 0 , size = buddyAdapter.getData().size() ; index < size ; index ++ ){
                Long addPlayerId =item.getPlayerInfoEntity().getPlayerId();   //新添加数据的id
                PlayerInfoEntity oldPlayInfo = buddyAdapter.getData().get(index).getFriendExtendEntity().getPlayerInfoEntity();  //已经有的id数据
                Long oldPlayerId = oldPlayInfo.getPlayerId();   //已经有的id数据
                if(addPlayerId.equals(oldPlayerId)){   //相等
                    isHasData = true;
                    break;
                }
            }

            if(isHasData){   //有重复数据
                break;
            }
            PlayerBuddyEntity buddyEntity = new PlayerBuddyEntity.Builder()
                    .friendExtendEntity(item)
                    .canGive(true)
                    .canReceive(true)
                    .build();
            buddyAddList.add(buddyEntity);
        }

        // New rows are appended to the adapter, and the return value is the adapter's own list,
        // which addData then hands to sortData.
        buddyAdapter.addData(buddyAddList);

        return buddyAdapter.getData();
    }

    // 移除数据
    public void removeData(Long removePlayerId) {

         // 遍历现有的数据
        for(int index = buddyAdapter.getData().size() - 1  ; index >=0;  index-- ){

            PlayerInfoEntity oldPlayInfo = buddyAdapter.getData().get(index).getFriendExtendEntity().getPlayerInfoEntity();  //已经有的id数据
            Long oldPlayerId = oldPlayInfo.getPlayerId();   //已经有的id数据

            // The scan runs from the end and removes only the first match it meets, the last row
            // with this id. With no match nothing is removed, but the count text and empty state
            // are still refreshed.
            if (removePlayerId .equals(oldPlayerId)) {              //相等
                buddyAdapter.remove(index);
                break;
            }
        }

        // The count shows the row count, not friendNum: with a cap of 50, removing one row from 21
        // reads 20/50.
        tvFriendNum.setText(String.format(LanguageManager.getInstance().getCurrentLocaleRes().getConfiguration().locale ,"%d/%d", buddyAdapter.getData().size(), MAX_FRIEND_LIST));

        showNotFound();
    }


    /**
     * 同步好友点
     *
     * @param playerId  更新的指定Item，为0时刷新全部
     */
    public void syncFriendPoint(long playerId) {
        // Uses the friend-point info stored in BuddyDataManager rather than a reply payload; if
        // none is stored yet, nothing on screen changes.
        UnityData.FSFriendPointInfo friendPointInfo = BuddyDataManager.getInstance().getFriendPointInfo();
        if(friendPointInfo == null){
            return ;
        }

        MAX_RECEIVE = friendPointInfo.getGainLimit();
        tvFriendPoint.setText( String.valueOf(friendPointInfo.getSum()));
        receiveCount =  friendPointInfo.getGainNum();
        // Total points, received count and receive cap all come from that one info object, so they
        // always match.
        tvReceivedNum.setText(String.format(LanguageManager.getInstance().getCurrentLocaleRes().getConfiguration().locale,"%d/%d", receiveCount, MAX_RECEIVE));

            // 更新指定的人
        if(playerId != 0 ){
             // A non-zero id redraws only the first row with that id, or none if the id is absent;
             // an id of 0 redraws every row.
             List<PlayerBuddyEntity> adapterList = buddyAdapter.getData();
             for(int index = 0 , size = adapterList.size(); index< size ; index ++ ){
                 PlayerInfoEntity oldPlayInfo = adapterList.get(index).getFriendExtendEntity().getPlayerInfoEntity();  //已经有的id数据
                 if(oldPlayInfo.getPlayerId() == playerId){
                     buddyAdapter.notifyItemChanged(index);
                     break;
                 }
             }
        }else{
            buddyAdapter.notifyDataSetChanged();
         }

    }

    /**
     * 添加数据，从请求那边进入
     * @param list
     */
    public void addData(List<PlayerInfoExtendEntity> list) {

        // 去除重复数据
        List<PlayerBuddyEntity> refactorDataListData =  refactorData(list);
        // refactorData has already appended the new rows; sortData then rebuilds the whole list,
        // so added online friends move ahead of offline ones instead of staying at the bottom.
        sortData(refactorDataListData);
        // The count uses the row count after the add, with the current language's locale.
        tvFriendNum.setText(String.format(LanguageManager.getInstance().getCurrentLocaleRes().getConfiguration().locale,"%d/%d", buddyAdapter.getData().size(), MAX_FRIEND_LIST));
        showNotFound();
    }



    /**
     * 显示黑名单界面
     */
    private void showBlacklist() {
           // Shows the panel and asks for its data; the entries arrive through BLACKLIST_RSP in
           // initEvent.
           buddyBlackListViewHolder.show();
           buddyBlackListViewHolder.getBlacklistReq();
    }


    /**
     * 获取好友列表
     */
    public void getFriendListReq() {
        // Sent without payload; the reply comes back as GET_FRIEND_LIST_RSP and replaces the whole
        // list through showBuddyList.
        BuddyEvent buddyEvent = new BuddyEvent();
        buddyEvent.setTag("GET_FRIEND_LIST_REQ");
        sendEven(buddyEvent);
    }

    /**
     * 显示好友列表
     * @param entity
     */
    private void showBuddyList(FriendListRspEntity entity) {
        if(entity == null){
            return ;
        }
        // Cap and count are taken from the server reply, not from the number of rows received.
        MAX_FRIEND_LIST = entity.getFriendLimitNums();
        friendNum = entity.getFriendNum();
        tvFriendNum.setText(String.format(Locale.getDefault() , "%d/%d", friendNum , MAX_FRIEND_LIST));

        // The dot is shown when isFriendApply() is false and hidden when it is true; showRedPoint
        // also reports either case to Unity.
        if(entity.isFriendApply() == false){
        showRedPoint(View.VISIBLE);
        }else{
        showRedPoint(View.GONE);
        }

        //列表排序
        sortData(entity.getPlayerBuddyEntities());
        // Runs after sortData so the empty state reflects the new rows.
        showNotFound();
    }

    /**
     * 显示没有找到好友图标
     */
    private void showNotFound() {
        // With rows, hides the empty view and shows the receive counter, its label and the auto
        // button. With none, it does the reverse, using INVISIBLE so the header keeps its layout,
        // and resets the count text to 0/max.
        if(buddyAdapter.getData().size() > 0){
            flNotFound.setVisibility(View.GONE);
            tvReceivedNum.setVisibility(View.VISIBLE);
            tvReceiveCelling.setVisibility(View.VISIBLE);
            flAuto.setVisibility(View.VISIBLE);
        }else{
            flNotFound.setVisibility(View.VISIBLE);
            tvReceivedNum.setVisibility(View.INVISIBLE);
            tvReceiveCelling.setVisibility(View.INVISIBLE);
            flAuto.setVisibility(View.INVISIBLE);
            tvFriendNum.setText(String.format(LanguageManager.getInstance().getCurrentLocaleRes().getConfiguration().locale,"%d/%d", 0, MAX_FRIEND_LIST));
        }
    }

    /**
     * show 请求页面
     */
    private void showBuddyRequest() {
        // Opening the request panel fetches the list and clears the red dot, which also tells
        // Unity there is nothing new.
        buddyAddListView.show();
        buddyAddListView.requestListReq();
        showRedPoint(View.GONE);
    }

    //显示红点
    private void showRedPoint (int show){
        // Only VISIBLE and GONE send FSHaveNewFriendReq to Unity, with haveNew true or false;
        // INVISIBLE would change the dot but send nothing.
        flRedPoint.setVisibility(show);
        if(show == View.VISIBLE){
            UnityData.FSHaveNewFriendReq res = new UnityData.FSHaveNewFriendReq()
                    .setHaveNew(true);
            CommonUnityHelp.messageFromSdk(new Gson().toJson(res));
        }else if(show == View.GONE){
            UnityData.FSHaveNewFriendReq res = new UnityData.FSHaveNewFriendReq()
                    .setHaveNew(false);
            CommonUnityHelp.messageFromSdk(new Gson().toJson(res));
        }
    }

    /**
     *显示搜索界面
     */
    private void showSearchBuddy() {
        // Recommendations are requested again every time the search panel opens.
        buddySearchView.show();
        getRecommendReq();
    }
    /**
     *获取推荐好友
     */
    public void getRecommendReq() {
        buddySearchView.getRecommendReq();
    }

    /**
     * 隐藏键盘
     *
     * @param editText
     */
    public void hideKeyboard(EditText editText) {
        // A null editText is ignored; the static instance, not this, is passed as the context.
        if (editText != null) {
            KeyboardUtils.hideKeyboard(editText, buddyActivity);
        }
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters: the layout is set before any findViewById, the adapter (initView) and
        // sub-views (initViewHolder) exist before initEvent binds callbacks that use them, and the
        // friend list is requested only after INIT_VIEW is sent and the feature switches are
        // applied.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buddy_friend_list_layout);
        buddyActivity = this;
        initLanguageBind();
        initView();
        initViewHolder();
        initEvent();

        BuddyEvent buddyEvent = new BuddyEvent();
        buddyEvent.setTag("INIT_VIEW");
        sendEven(buddyEvent);
        initFunctionSwitch();
        getFriendListReq();
    }

    /**
     * 根据需求将列表进行排序    在线的好友靠前显示
     */
    private void sortData(List<PlayerBuddyEntity> oldData) {

        // 对好友列表数据进行深拷贝
        ArrayList<PlayerBuddyEntity> tempData = new ArrayList<>(oldData);
        List<PlayerBuddyEntity> online = new ArrayList<>();
        List<PlayerBuddyEntity> offline = new ArrayList<>();

        // Iterating a copy matters because oldData can be the adapter's own list, as when addData
        // passes refactorData's result, and setNewData later replaces it.
        for (PlayerBuddyEntity oldPlayerBuddyEntity : tempData) {
            PlayerInfoExtendEntity oldFriendExtendEntity = oldPlayerBuddyEntity.getFriendExtendEntity();
            PlayerInfoEntity oldPlayerInfoEntity = oldFriendExtendEntity.getPlayerInfoEntity();
            // Every entry is rebuilt: player info goes through entityToPb then pbToEntity into a
            // new PlayerInfoEntity, and the extend and buddy entities are rebuilt from the listed
            // fields, so the adapter ends up holding new objects rather than the caller's.
            PlayerInfoProto.PlayerInfo playerInfo = oldPlayerInfoEntity.entityToPb(oldPlayerInfoEntity);
            PlayerInfoEntity newPlayerInfoEntity = new PlayerInfoEntity().pbToEntity(playerInfo);
            PlayerInfoExtendEntity newFriendExtendEntity = new PlayerInfoExtendEntity.Builder()
                    .loginOn(oldFriendExtendEntity.getLoginOn())
                    .logoutOn(oldFriendExtendEntity.getLogoutOn())
                    .playerPower(oldFriendExtendEntity.getPlayerPower())
                    .remark(oldFriendExtendEntity.getRemark())
                    .serverId(oldFriendExtendEntity.getServerId())
                    .status(oldFriendExtendEntity.getStatus())
                    .playerInfoEntity(newPlayerInfoEntity)
                    .build();
            //将新的PlayerInfoExtendEntity赋值给新的PlayerBuddyEntity
            PlayerBuddyEntity newPlayerBuddyEntity = new PlayerBuddyEntity.Builder()
                    .canReceive(oldPlayerBuddyEntity.isCanReceive())
                    .canGive(oldPlayerBuddyEntity.isCanGive())
                    .friendExtendEntity(newFriendExtendEntity)
                    .build();
            // A status above 0 counts as online; 0 or below counts as offline.
            if (oldPlayerBuddyEntity.getFriendExtendEntity().getStatus() > 0L) {
                online.add(newPlayerBuddyEntity);
            } else {
                offline.add(newPlayerBuddyEntity);
            }
        }
        //将在在线与不在线的数据 合并在一个list中
        List<PlayerBuddyEntity> players = new ArrayList<>();
        // Each group is sorted by PlayerBuddyEntity's natural order. Adding offline at index
        // online.size() is the same as appending, since players holds only the online rows at that
        // point.
        Collections.sort(online);
        Collections.sort(offline);
        players.addAll(online);
        players.addAll(online.size(),offline);

        // The new list replaces every row in the adapter.
        buddyAdapter.setNewData(players);

    }

    /**
     * 更新备注
     *
     * @param remarkEntity
     */
    private void updateFriendRemark(FriendRemarkEntity remarkEntity) {
        // Edits the first row with a matching id in place, trims the remark, and redraws only that
        // row; an unknown id changes nothing.
        for (int i = 0, size = buddyAdapter.getData().size(); i < size; i++) {
            PlayerBuddyEntity playerBuddyEntity = buddyAdapter.getData().get(i);
            Long friendId = playerBuddyEntity.getFriendExtendEntity().getPlayerInfoEntity().getPlayerId();
            if (remarkEntity.getFriendId() == friendId) {
                String remark = remarkEntity.getRemark().trim();
                playerBuddyEntity.getFriendExtendEntity().setRemark(remark);
                buddyAdapter.notifyItemChanged(i);
                break;
            }
        }
    }


    /**
     * 一键一收接口
     */
    private void autoGiveAndReceive() {
        // Sent without payload; the reply under this same tag triggers syncFriendPoint.
        BuddyEvent buddyEvent = new BuddyEvent();
        buddyEvent.setTag("AUTO_GIVE_AND_GAIN_FRIEND_POINT_REQ");
        sendEven(buddyEvent);
    }

    /**
     * 好友备注
     *
     * @param buddyEntity
     */
    private void buddyRemarkReq(PlayerBuddyEntity buddyEntity) {
        final long updatePlayerId = buddyEntity.getFriendExtendEntity().getPlayerInfoEntity().getPlayerId();
        final String oldRemark = buddyEntity.getFriendExtendEntity().getRemark();
        final CommonInputDialog inputDialog = new CommonInputDialog(this);
        // An empty or blank remark falls back to the friend's name as the prefilled text. If the
        // user confirms that text unchanged, no request is sent.
        final String inputDefault = (TextUtils.isEmpty(oldRemark) || oldRemark.trim().equals("")) ? buddyEntity.getFriendExtendEntity().getPlayerInfoEntity().getName() : oldRemark;
        inputDialog.setEdtInput(inputDefault);
        final Resources currentLocaleRes = LanguageManager.getInstance().getCurrentLocaleRes();
        inputDialog.setTitle(currentLocaleRes.getString(R.string.buddy_layout_show_update_remark_title))
                .setPositive(currentLocaleRes.getString(R.string.buddy_layout_show_confirm)).setNegative(currentLocaleRes.getString(R.string.buddy_layout_show_cancel))
                .setPositiveClickListener(new CommonDialog.OnCommonClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog) {
                        String editTag = inputDialog.getEdtText();

                        // 如果包含信息非法，就将这名话提示，不关闭对话框
                        if (BlockWordManager.getInstance().isBlockword(editTag)) {
                            ToastUtils.showShortSafe(currentLocaleRes.getString(R.string.buddy_toast_illegal_remark));
                            return;
                        }

                        try {
                            // 未修改则关闭对话框， 不请求服务器
                            if (editTag.equals(inputDefault)) {
                                dialog.dismiss();
                            } else if (editTag.getBytes("GBK").length > 14) {
                                // The limit is 14 bytes in GBK, where ASCII takes 1 byte and
                                // common Chinese characters take 2: 7 Chinese characters (14
                                // bytes) pass, 8 (16 bytes) are refused, and 14 Latin letters
                                // pass. The dialog stays open so the text can be shortened.
                                ToastUtils.showShortSafe(currentLocaleRes.getString(R.string.buddy_toast_remark_over_limit));
                            } else {
                                // 如果修改则请求服务器
                                FriendRemarkEntity remarkEntity = new FriendRemarkEntity.Builder().remark(editTag).friendId(updatePlayerId).build();
                                // The local row is not changed here; the trimmed remark is applied
                                // when UPDATE_FRIEND_REMARK_RSP reaches updateFriendRemark.
                                BaseData data = new BaseData.Builder().build();
                                data.putData("UPDATE_FRIEND_REMARK_REQ", remarkEntity);
                                BuddyEvent buddyEvent = new BuddyEvent();
                                buddyEvent.setTag("UPDATE_FRIEND_REMARK_REQ");
                                buddyEvent.setData(data);
                                sendEven(buddyEvent);
                                dialog.dismiss();
                            }
                        } catch (UnsupportedEncodingException e) {
                            // If GBK is unavailable, the dialog neither closes nor sends anything.
                            e.printStackTrace();
                        }
                    }
                }).show();
    }

    /**
     * 好友推送  更新到UI
     *
     * @param friendOperatePushEntity
     */
    private void friendOperatePush(FriendOperatePushEntity friendOperatePushEntity) {
        // Operation type 0 adds the pushed friend through addData, with the same duplicate check
        // and re-sort; type 2 removes the friend by id. Any other type is ignored.
        if (friendOperatePushEntity.getOperateType() == 0) {
            List<PlayerInfoExtendEntity> infoExtendEntities = new ArrayList<>();
            infoExtendEntities.add(friendOperatePushEntity.getFriendExtendEntity());
            addData(infoExtendEntities);
        } else if (friendOperatePushEntity.getOperateType() == 2) {
            removeData(friendOperatePushEntity.getFriendExtendEntity().getPlayerInfoEntity().getPlayerId());
        }
    }

    /**
     * 好友添加请求
     *
     * @param playerInfoExtendEntity
     */
    private void friendRequestPush(PlayerInfoExtendEntity playerInfoExtendEntity) {
        // The request goes into the panel only while it is shown; otherwise only the red dot is
        // lit, which also reports a new request to Unity.
        if (buddyAddListView.isShow()) {
            buddyAddListView.pushFriendRequest(playerInfoExtendEntity);
        } else {
            showRedPoint(View.VISIBLE);
        }
    }



    //开关关闭时隐藏与好友点有关的内容
    private void friendDotSwitch(boolean friendDotSwitch) {
        // Only hides; a switch that is on does not restore these views here.
        if (!friendDotSwitch) {
            findViewById(R.id.sent_heart_layout).setVisibility(View.GONE);
            findViewById(R.id.btn_friend_point_auto).setVisibility(View.GONE);
        }
    }


    public void initFunctionSwitch(){
        List<FunctionConfig> appSwitchList = AppSwitch.getInstance().getAppSwitchList();
        // Without a switch list nothing changes and the layout's own visibility stays.
        if(appSwitchList == null){
            return ;
        }
        int size = appSwitchList.size();
        // Indexes run from 1 to the list size, and only 20 to 27 map to views; with 24 entries,
        // for example, switches 25 to 27 are never read.
        for(int index = 1  ; index <= size; index++){
            boolean switchOn = AppSwitch.getInstance().isSwitch(index);
            View switchView = null;
            switch (index){

                //黑名单
                case 20 :
                    switchView = findViewById(R.id.ll_blacklist_icon);
                    break;

                case 21 :   // search 请求
                    switchView = findViewById(R.id.ll_search_icon);
                    break;
                // There is no break, so switch 25 also sets the recommend-friend button and
                // center_space after hiding the friend-point views.
                case 25 :   // 好友积分，继续按好友推荐处理
                    friendDotSwitch(switchOn);
                case 22 :   // 好友推荐
                    switchView = findViewById(R.id.fl_recommend_friend);
                    // center_space is set by cases 22, 23 and 25 in that loop order, so the last
                    // one visited wins: with 22 on, 23 off and 25 on, it ends visible.
                    findViewById(R.id.center_space).setVisibility(switchOn ? View.VISIBLE: View.GONE);
                    break;


                case 23 :   // 战队推荐
                    switchView = findViewById(R.id.fl_recommend_team);
                    findViewById(R.id.center_space).setVisibility(switchOn ? View.VISIBLE: View.GONE);
                    break;
                case 24 :   // 添加
                    switchView = findViewById(R.id.rl_add_icon);
                    break;
                case 26 :   // 全部同意
                    switchView = findViewById(R.id.fl_all_add);
                    break;
                case 27 :   // 全部忽略
                    switchView = findViewById(R.id.fl_all_reject);
                    break;

                default:
                    break;
            }

            // Indexes without a mapped view leave switchView null and change nothing.
            if(switchOn){
                if(switchView != null) {
                    switchView.setVisibility(View.VISIBLE);
                }
            }else{
                if(switchView != null) {
                    switchView.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Takes the static reference back whenever this screen returns to the front, in case
        // another instance set it in the meantime.
        buddyActivity = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Unity is told to close only when the game did not close first. The static field is cleared (unless a screen
     * still open took it back) before onClean so static callers stop reaching this instance while it is torn down.
     */
    @Override
    protected void onDestroy() {
        if(!gameClose){
            closeBuddy();
        }
        if (buddyActivity == this) {
            buddyActivity = null;
        }
        onClean();
        super.onDestroy();
    }

    //返回
    private void closeBuddy (){
        // In debug mode without window debug, the SDK hides its own view; otherwise Unity gets a
        // Close message with mainType 0 as JSON.
        if (InitSdk.isDebug && !CommonUnityHelp.isWindowDebug) {
            BuddySdk.getInstance().hideView();
        } else {
            CommonUnityData.BaseUnityData respType = new CommonUnityData.BaseUnityData();
            respType.setType(CommonUnityData.CommonDataType.Close.getTypeCode());
            respType.setMainType(0);
            CommonUnityHelp.messageFromSdk(new Gson().toJson(respType));
        }
    }


    /**
     *  处理跳转 点头像跳转到玩家详情
     * @param buddyInfo
     */
    public void jumpPlayerInfo(PlayerInfoExtendEntity buddyInfo) {

        // Copies the friend's id, name, head icon and frame, level and power into the Unity player
        // info; heroId is fixed at 0.
        CommonUnityData.UnityPlayerInfo myPlayerInfo = new CommonUnityData.UnityPlayerInfo.Builder()
                .playerId(buddyInfo.getPlayerInfoEntity().getPlayerId())
                .name(buddyInfo.getPlayerInfoEntity().getName())
                .headIcon(buddyInfo.getPlayerInfoEntity().getHeadUrl())
                .headIconID(buddyInfo.getPlayerInfoEntity().getHeadId())
                .headIconFrame(buddyInfo.getPlayerInfoEntity().getHeadFrameUrl())
                .level(buddyInfo.getPlayerInfoEntity().getLevel())
                .power(buddyInfo.getPlayerPower())
                .heroId(0)
                .build();

        // The jump carries viewDesc "playerInfoDetail", ex_id 0 and an empty info string.
        CommonUnityData.CommonJumpInfo jumpInfo = new UnityData.JumpInfo()
                .setPlayerInfo(myPlayerInfo)
                .setViewDesc("playerInfoDetail")
                .setEx_id(0)
                .setInfo("");

        // The type is set to Jump after building, since the builder chain does not set it.
        jumpInfo.setType(CommonUnityData.CommonDataType.Jump.getTypeCode());
        CommonUnityHelp.messageFromSdk(new Gson().toJson(jumpInfo));

    }

}
