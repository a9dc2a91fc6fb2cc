/*
 * Drives the buddy screen's search panel: it binds the panel's views through the owning
 * BuddyActivity and turns button clicks and text edits into BuddyEvent requests sent with
 * sendEven. Results come back through showSearchRsp, showRecommendRsp and addFriendRsp, which all
 * fill the single searchAdapter; recommendFriend and recommendTeam instead fill it from
 * BuddyDataManager's cached lists. The not-found panel, the tab images and the result header are
 * toggled in step with that adapter content. initView must run before any other method, since it
 * assigns every view field. freed clears buddyActivity, so nothing else may be called after it.
 */
package com.talvilin.buddy.module.buddy;

import android.content.res.Resources;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvilin.buddy.R;
import com.talvilin.buddy.data.BuddyDataManager;
import com.talvilin.buddy.data.entity.PlayerSearchEntity;
import com.solvevex.baseLibrary.app.BaseAppViewHolder;
import com.solvevex.baseLibrary.data.BaseData;
import com.solvevex.baseLibrary.language.LanguageManager;
import com.solvevex.baseLibrary.utils.ToastUtils;
import com.solvevex.commonLibrary.view.recycler.BaseQuickAdapter;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

/**
 * 搜索入口View
 */
public class BuddySearchView extends BaseAppViewHolder {

    private static final String TAG = "BuddySearchView";

    private BuddyActivity buddyActivity;
    private View buddySearchView;
    // 搜索输入框
    private EditText edtSearch;
    private ImageView imgBtnSearch;
    private ImageView imgRecommendFriend;
    private ImageView imgRecommendTeam;
    private RecyclerView recyclerView;
    private FrameLayout flNotFound;
    private FrameLayout flRecommendFriend;
    private FrameLayout flRecommendTeam;
    private TextView tvNotFound;
    private ImageView imgBtnClose;

    // 搜索结果
    private TextView tvSearchResult;

    private TextWatcher textWatcher;
    private BuddySearchAdapter searchAdapter;
    /**
     * Captured once when the object is built; only updateLanguage replaces it. Texts already set
     * on views keep their old language.
     */
    Resources resources = LanguageManager.getInstance().getCurrentLocaleRes();

    /**
     * 推荐类型-好友
     */
    public static final int RECOMMEND_TYPE_FRIEND = 0;
    /**
     * 推荐类型-团队
     */
    public static final int RECOMMEND_TYPE_TEAM = 1;
    /**
     * ID最小位数
     */
    private static final int MIN_ID_LENGTH = 11;

    /**
     * Only the activity is stored here; the view fields stay null until initView runs.
     */
    public BuddySearchView(BuddyActivity buddyActivity) {
        this.buddyActivity = buddyActivity;
    }

    public void initView() {
        // findViewById is resolved against the activity, so these lookups need buddyActivity to
        // still be set.
        buddySearchView = findViewById(R.id.friend_search_view);
        edtSearch = buddySearchView.findViewById(R.id.edt_search_friend);
        imgBtnSearch = buddySearchView.findViewById(R.id.btn_search);
        recyclerView = buddySearchView.findViewById(R.id.rv_friend_operation_list);
        flNotFound = buddySearchView.findViewById(R.id.fl_not_found);
        tvNotFound = buddySearchView.findViewById(R.id.tv_search_not_found_info);
        imgBtnClose = buddySearchView.findViewById(R.id.img_btn_close);
        imgRecommendFriend = buddySearchView.findViewById(R.id.img_recommend_friend);
        imgRecommendTeam = buddySearchView.findViewById(R.id.img_recommend_team);

        tvSearchResult = buddySearchView.findViewById(R.id.tv_search_result);
        flRecommendFriend = buddySearchView.findViewById(R.id.fl_recommend_friend);
        flRecommendTeam = buddySearchView.findViewById(R.id.fl_recommend_team);

        // Start state: the "no recommendation" tip is shown, the friend tab is marked selected and
        // the result header stays hidden until a search response arrives.
        tvNotFound.setText(resources.getString(R.string.buddy_not_found_tip_no_recommend));
        flNotFound.setVisibility(View.VISIBLE);
        imgRecommendFriend.setImageResource(R.mipmap.buddy_selected_btn_bg);
        imgRecommendTeam.setImageResource(R.mipmap.buddy_un_selected_btn_bg);
        tvSearchResult.setText(resources.getString(R.string.buddy_layout_show_search_result));
        tvSearchResult.setVisibility(View.GONE);

        // One listener serves all four clickable views and tells them apart by view id.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (R.id.btn_search == v.getId()) {
                    // 搜索好友
                    searchBuddy(edtSearch.getText().toString());
                } else if (R.id.fl_recommend_friend == v.getId()) {
                    // 好友推荐
                    recommendFriend();
                } else if (R.id.fl_recommend_team == v.getId()) {
                    // 公会推荐
                    recommendTeam();
                } else if (R.id.img_btn_close == v.getId()) {
                    hide();
                }
            }
        };

        imgBtnSearch.setOnClickListener(onClickListener);
        flRecommendFriend.setOnClickListener(onClickListener);
        flRecommendTeam.setOnClickListener(onClickListener);
        imgBtnClose.setOnClickListener(onClickListener);

        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box switches back to recommendation mode: the header hides and both
                // tabs return. The friend list is then reloaded from the cache. TextView.setText
                // notifies watchers, so show()'s setText("") also lands here.
                if (edtSearch.getText() == null || edtSearch.getText().toString().equals("")) {
                    tvNotFound.setText(resources.getString(R.string.buddy_not_found_tip_no_recommend));
                    tvSearchResult.setVisibility(View.GONE);
                    flNotFound.setVisibility(View.GONE);
                    flRecommendFriend.setVisibility(View.VISIBLE);
                    flRecommendTeam.setVisibility(View.VISIBLE);
                    // 推荐好友
                    recommendFriend();
                }
            }
        };

        edtSearch.addTextChangedListener(textWatcher);

        buddySearchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming ACTION_DOWN on the panel background keeps taps from reaching views
                // underneath it. It also dismisses the keyboard. Other actions return false.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // 不让窗口下面有点击事件
                    buddySearchView.getParent().requestDisallowInterceptTouchEvent(true);
                    buddyActivity.hideKeyboard(edtSearch);
                    return true;
                }
                return false;
            }
        });

        initList();
    }

    private void initList() {
        if (buddyActivity != null) {
            // Without an activity no layout manager is set, and the list cannot lay out its items.
            recyclerView.setLayoutManager(new LinearLayoutManager(buddyActivity));
        }
        searchAdapter = new BuddySearchAdapter();
        // 设置动画
        searchAdapter.openLoadAnimation(4);
        recyclerView.setAdapter(searchAdapter);
        searchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // 关闭键盘
                buddyActivity.hideKeyboard(edtSearch);
                // 发送好友请求
                if (view.getId() == R.id.img_btn_request) {
                    // position indexes the adapter's current data list, so it points at the row
                    // the user tapped.
                    PlayerSearchEntity searchEntity = searchAdapter.getData().get(position);
                    requestToAdd(searchEntity);
                } else if (view.getId() == R.id.rl_user_image) {
                    // 点击头像，查看对方信息
                    PlayerSearchEntity searchEntity = searchAdapter.getData().get(position);
                    // A tap on the avatar opens that player's info page instead of sending a
                    // request.
                    buddyActivity.jumpPlayerInfo(searchEntity.getFriendExtendEntity());
                }
            }
        });
    }

    @Override
    protected <V extends View> V findViewById(int id) {
        if (buddyActivity != null) {
            return buddyActivity.findViewById(id);
        }
        return null;
    }

    /**
     * 请求添加
     *
     * @param searchEntity 查询实体对象
     */
    private void requestToAdd(PlayerSearchEntity searchEntity) {
        // 请求加对方为好友
        BaseData baseData = new BaseData.Builder()
                .build();
        // The key and the tag are the same string, so whoever handles the event can read the
        // payload by its tag.
        baseData.putData("ADD_FRIEND_REQ", searchEntity.getFriendExtendEntity().getPlayerInfoEntity());
        BuddyEvent buddyEvent = new BuddyEvent();
        buddyEvent.setData(baseData);
        buddyEvent.setTag("ADD_FRIEND_REQ");
        buddyActivity.sendEven(buddyEvent);
    }

    // 搜索-发送查询请求
    private void searchBuddy(String content) {
        // The empty check runs before trimming. Input of only spaces passes it, is trimmed to ""
        // and is sent as a fuzzy search.
        if (content == null || content.equals("")) {
            ToastUtils.showShortSafe(resources.getString(R.string.buddy_layout_show_pls_input_user_id_or_name));
        } else {
            BaseData baseData = new BaseData.Builder()
                    .build();
            BuddyEvent buddyEvent = new BuddyEvent();
            content = content.trim();
            // Only a string of at least 11 digits counts as a player ID; shorter numbers and any
            // text are searched as names. For example, " 12345678901 " trims to 11 digits and goes
            // out as an exact search, while "1234" and "abc123" go out as fuzzy searches.
            if (content.matches("\\d+") && content.length() >= MIN_ID_LENGTH) {
                // The value is compared as a double, so digit strings longer than any long can be
                // parsed without an exception. For example, 20 nines (about 1e20) exceeds
                // Long.MAX_VALUE (about 9.22e18) and falls back to a fuzzy search.
                if (Double.parseDouble(content) < Long.MAX_VALUE) {
                    // 精确（好友ID）查询请求
                    buddyEvent.setTag("ACCURATE_SEARCH_REQ");
                    baseData.putData("ACCURATE_SEARCH_REQ", content);
                } else {
                    // 模糊（好友name）查询请求
                    buddyEvent.setTag("FUZZY_SEARCH_REQ");
                    baseData.putData("FUZZY_SEARCH_REQ", content);
                }
            } else {
                // 模糊（好友name）查询请求
                buddyEvent.setTag("FUZZY_SEARCH_REQ");
                baseData.putData("FUZZY_SEARCH_REQ", content);
            }
            buddyEvent.setData(baseData);
            buddyActivity.sendEven(buddyEvent);
        }
    }

    /**
     * 获取推荐好友
     */
    public void getRecommendReq() {
        // The event carries only its tag and no BaseData payload.
        BuddyEvent buddyEvent = new BuddyEvent();
        buddyEvent.setTag("GET_FRIEND_RECOMMEND_REQ");
        buddyActivity.sendEven(buddyEvent);
    }

    /**
     * 好友推荐
     */
    public void recommendFriend() {
        // Nothing is requested here; it only shows the list already cached in BuddyDataManager.
        // tvNotFound keeps whatever text it last had.
        imgRecommendFriend.setImageResource(R.mipmap.buddy_selected_btn_bg);
        imgRecommendTeam.setImageResource(R.mipmap.buddy_un_selected_btn_bg);

        List<PlayerSearchEntity> data = BuddyDataManager.getInstance().getPlayerRecommendList();
        if(data != null && data.size() >0){
            searchAdapter.setNewData(data);
            flNotFound.setVisibility(View.GONE);
        }else {
            searchAdapter.setNewData(null);
            flNotFound.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 公会推荐
     */
    public void recommendTeam() {
        // Works like recommendFriend, but reads the team list and marks the team tab as selected.
        imgRecommendTeam.setImageResource(R.mipmap.buddy_selected_btn_bg);
        imgRecommendFriend.setImageResource(R.mipmap.buddy_un_selected_btn_bg);

        List<PlayerSearchEntity> data = BuddyDataManager.getInstance().getTeamRecommendList();
        if(data != null && data.size() >0){
            searchAdapter.setNewData(data);
            flNotFound.setVisibility(View.GONE);
        }else {
            searchAdapter.setNewData(null);
            flNotFound.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示搜索页面
     */
    public void show() {
        // 设置提示语
        edtSearch.setText("");
        // The hint string is read from the current locale directly, not from the cached resources
        // field.
        String str = LanguageManager.getInstance().getCurrentLocaleRes().
                getString(R.string.buddy_layout_show_pls_input_user_id_or_name);
        SpannableString ss = new SpannableString(str);//定义hint的值
        int emptyTextSize = 14;
        // 提示语越长，字号越小
        try {
            // The hint size is chosen by the string's length in GBK bytes: more than 40 bytes
            // gives 10sp, 31 to 40 gives 11sp and anything shorter keeps 14sp. For example, 18
            // Chinese characters take 36 bytes and get 11sp. If GBK is unsupported, the size stays
            // 14.
            if (str.getBytes("GBK").length > 40) {
                emptyTextSize = 10;
            } else if(str.getBytes("GBK").length > 30){
                emptyTextSize = 11;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(emptyTextSize, true);//设置字体大小 true表示单位是sp
        // The size span covers the whole hint, from 0 to its length.
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        edtSearch.setHint(new SpannableString(ss));

        buddySearchView.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏搜索页面
     */
    public void hide() {
        // The list is emptied in place, with no notify call, and the panel is hidden right after.
        // Until the adapter is given new data, addFriendRsp finds no rows.
        searchAdapter.getData().clear();
        buddySearchView.setVisibility(View.GONE);
        buddyActivity.hideKeyboard(edtSearch);
    }

    @Override
    public void freed() {
        // Every listener set in initView and initList is removed here. The activity reference is
        // cleared last, so any later call that reaches buddyActivity throws.
        edtSearch.removeTextChangedListener(textWatcher);
        buddySearchView.setOnTouchListener(null);
        imgBtnSearch.setOnClickListener(null);
        flRecommendFriend.setOnClickListener(null);
        flRecommendTeam.setOnClickListener(null);
        imgBtnClose.setOnClickListener(null);
        searchAdapter.setOnItemChildClickListener(null);
        buddyActivity = null;
    }

    /**
     * 刷新加好友状态
     *
     * @param reqId 已发送好友请求的玩家ID
     */
    public void addFriendRsp(final long reqId) {
        // A linear scan marks the first row whose player ID equals reqId and redraws only that
        // row. If no row matches, nothing changes.
        int searchCount = searchAdapter.getData().size();
        for (int i = 0; i < searchCount; i++) {
            PlayerSearchEntity entity = searchAdapter.getData().get(i);
            // Each row must carry a FriendExtendEntity and a PlayerInfoEntity with a non-null ID,
            // because the Long is unboxed here.
            if (entity.getFriendExtendEntity().getPlayerInfoEntity().getPlayerId().longValue() == reqId) {
                entity.setRequestHe(true);
                searchAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * 显示模糊查询结果
     *
     * @param data 查询结果列表
     */
    public void showSearchRsp(List<PlayerSearchEntity> data) {
        // A search response leaves recommendation mode: the tabs hide and the "search result"
        // header shows. An empty or null list shows the not-found panel with the no-result text.
        buddyActivity.hideKeyboard(edtSearch);
        flRecommendFriend.setVisibility(View.GONE);
        flRecommendTeam.setVisibility(View.GONE);
        tvSearchResult.setVisibility(View.VISIBLE);
        if (data == null || data.size() == 0) {
            searchAdapter.setNewData(null);
            // 显示“没有搜索结果”
            flNotFound.setVisibility(View.VISIBLE);
            tvNotFound.setText(resources.getString(R.string.buddy_layout_show_no_search_result));
        } else {
            // 显示搜索结果列表
            flNotFound.setVisibility(View.GONE);
            searchAdapter.setNewData(data);
        }
    }

    /**
     * 刷新推荐列表
     *
     * @param data 按推荐类型分组的推荐列表
     */
    public void showRecommendRsp(Map<Integer, List<PlayerSearchEntity>> data) {
        // The team list wins whenever key 1 maps to a non-null list, even an empty one. Otherwise
        // the friend list under key 0 is shown. If key 0 is also absent, setNewData gets null. The
        // map itself must not be null.
        if (data.get(RECOMMEND_TYPE_TEAM) != null) {
            // 公会推荐
            imgRecommendTeam.setImageResource(R.mipmap.buddy_selected_btn_bg);
            imgRecommendFriend.setImageResource(R.mipmap.buddy_un_selected_btn_bg);
            searchAdapter.setNewData(data.get(RECOMMEND_TYPE_TEAM));
        } else {
            // 好友推荐
            imgRecommendTeam.setImageResource(R.mipmap.buddy_un_selected_btn_bg);
            imgRecommendFriend.setImageResource(R.mipmap.buddy_selected_btn_bg);
            searchAdapter.setNewData(data.get(RECOMMEND_TYPE_FRIEND));
        }
        // The list returns to its top, so a new list does not open at the old scroll position.
        recyclerView.scrollToPosition(0);
        showNotFound();
    }

    private void showNotFound(){
        // Visibility follows the adapter's current size after showRecommendRsp has replaced the
        // data.
        if(searchAdapter.getData().size() > 0){
            flNotFound.setVisibility(View.GONE);
        }else {
            flNotFound.setVisibility(View.VISIBLE);
        }

    }

    public void updateLanguage(){
        // Only strings read after this call use the new locale; views already on screen are not
        // re-texted.
        resources = LanguageManager.getInstance().getCurrentLocaleRes();
    }
}
