/*
 * Drives the blacklist panel inside BuddyActivity. init connects the overlay, the list and its
 * close button to views the activity owns. Whole lists then arrive through newData, and single
 * entries are added, or removed by player id, through runnables posted to the list. The count line
 * joins a localized label, the current count and the limit stored by setBlackLimit. Requests leave
 * as BuddyEvent objects sent through the activity: getBlacklistReq asks for the list and
 * removeBlackData asks to unblock one player. init must run first, because every other method uses
 * the views and adapter it assigns.
 */
package com.talvilin.buddy.module.buddy;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talvilin.buddy.R;
import com.talvilin.buddy.data.entity.BuddyBlackEntity;
import com.solvevex.assemblyview.baseData.action.ActionData;
import com.solvevex.baseLibrary.app.BaseAppViewHolder;
import com.solvevex.baseLibrary.data.BaseData;
import com.solvevex.baseLibrary.language.LanguageManager;
import com.solvevex.baseLibrary.log.AppLog;

import java.util.List;

public class BuddyBlackListViewHolder extends BaseAppViewHolder {


    private static final String TAG = "BlackListViewHolder";
    private View rootView;
    private View contentLayout;
    private RecyclerView blackList;
    private BuddyActivity buddyActivity;

    private TextView blackListNumMaxText;

    private BlackListAssemblyAdapter blackListAssemblyAdapter;
    /**
     * Static, so every instance shares it. Only setBlackLimit writes it and only a removal reads
     * it, so it stays 0 until setBlackLimit has run.
     */
    private static int BLACK_LIMIT_NUMS = 0;


    public BuddyBlackListViewHolder(BuddyActivity buddyActivity) {
        this.buddyActivity = buddyActivity;
    }


    @Override
    protected <V extends View> V findViewById(int id) {
        // Ids resolve against the whole activity instead of an item view, so the panel's views
        // must be part of the activity's content.
        return buddyActivity.findViewById(id);
    }

    public void init() {

        if (buddyActivity != null) {
            rootView = findViewById(R.id.buddy_black_list_layout);
            contentLayout = findViewById(R.id.black_list_content_layout);
            rootView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    //消息拦截，让下层界面不能够接收到点击事件
                    return true;
                }
            });
        }

        blackListNumMaxText = findViewById(R.id.black_list_num_max_text);


        blackList = findViewById(R.id.black_list);
        blackList.setLayoutManager(new LinearLayoutManager(buddyActivity));
        blackListAssemblyAdapter = new BlackListAssemblyAdapter(this);
        blackListAssemblyAdapter.openLoadAnimation(4);
        blackList.setAdapter(blackListAssemblyAdapter);

        View blackListCloseView = findViewById(R.id.black_list_close_btn);
        blackListCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
            }
        });


    }


    public void newData(List<BuddyBlackEntity> data) {
        blackListAssemblyAdapter.setNewData(data);
        // Jumps back to the top so a replaced list does not keep the old scroll offset, then
        // refreshes the empty-state hint to match the new data.
        blackList.scrollToPosition(0);
        showNotFundView();
    }


    private void showNotFundView() {
        // 列表为空时显示未找到的提示
        List<BuddyBlackEntity> data = blackListAssemblyAdapter.getData();
        View view = findViewById(R.id.black_list_not_found_layout);
        if (data.size() > 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    void addBlackAdapterData(BuddyBlackEntity data) {
        // View.post queues the change to run on the UI thread after work already waiting on the
        // list, so the adapter is only touched there.
        blackList.post(new Runnable() {
            @Override
            public void run() {
                blackListAssemblyAdapter.addData(data);
                showNotFundView();
            }
        });

    }

    void removeBlackAdapterData(long playerId) {
        blackList.post(new Runnable() {
            @Override
            public void run() {
                List<BuddyBlackEntity> data = blackListAssemblyAdapter.getData();
                // Linear scan for the first entry with the given player id; -1 means none, and
                // then nothing is removed but the count text and hint are still refreshed.
                int position = -1;
                for (int i = 0, size = data.size(); i < size; i++) {
                    BuddyBlackEntity buddyEntity = data.get(i);
                    if (buddyEntity.getPalyerId() == playerId) {
                        position = i;
                        break;
                    }
                }
                if (position >= 0) {
                    blackListAssemblyAdapter.remove(position);
                }
                String buddy_service_error_tips_black_limit = LanguageManager.getInstance().getCurrentLocaleRes().getString(R.string.buddy_service_error_tips_black_limit);
                // Example: with 3 entries left and a stored limit of 50, this reads label:3/50.
                blackListNumMaxText.setText(buddy_service_error_tips_black_limit + ":" + blackListAssemblyAdapter.getData().size() + "/" + BLACK_LIMIT_NUMS);

                showNotFundView();
            }
        });

    }

    void removeBlackData(ActionData dta) {
        if (dta == null) {
            return;
        }
        String actionData = null;
        BuddyBlackEntity buddyBlackEntity = null;
        // The action payload is parsed as JSON for a BuddyBlackEntity. A parse error, or a null or
        // empty payload that Gson turns into null, ends the method without sending anything.
        try {
            actionData = dta.getActionData();
            AppLog.e(TAG, "---------->", actionData);
            Gson gson = new Gson();
            buddyBlackEntity = gson.fromJson(actionData, BuddyBlackEntity.class);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (buddyBlackEntity == null) {
            return;
        }

        // Only the player id goes into the request, under the key playerId; this method leaves the
        // adapter and count text unchanged.
        BuddyEvent even = new BuddyEvent();
        even.setTag(BuddyEvent.REMOVE_FROM_BLACKLIST_REQ);
        BaseData baseData = new BaseData.Builder().build();
        baseData.putData("playerId", buddyBlackEntity.getPalyerId());
        even.setData(baseData);
        buddyActivity.sendEven(even);
    }

    @Override
    public void freed() {
        // Listeners are detached and the adapter cleaned before the activity reference is dropped,
        // because the view lookup below still goes through the activity.
        rootView.setOnTouchListener(null);
        View blackListCloseView = findViewById(R.id.black_list_close_btn);
        blackListCloseView.setOnClickListener(null);
        blackListAssemblyAdapter.clean();
        buddyActivity = null;
    }


    public void hide() {
        // Empties the adapter's list in place and redraws, so a later show displays an empty list
        // until newData or addBlackAdapterData fills it again.
        blackListAssemblyAdapter.getData().clear();
        blackListAssemblyAdapter.notifyDataSetChanged();
        rootView.setVisibility(View.GONE);
    }

    public void show() {
        rootView.setVisibility(View.VISIBLE);
    }

    /**
     * nums is only displayed while limit is also kept for later removals; for example, nums 12 and
     * limit 50 give label: 12/50.
     */
    public void setBlackLimit(int nums, int limit) {
        String buddy_service_error_tips_black_limit = LanguageManager.getInstance().getCurrentLocaleRes().getString(R.string.buddy_service_error_tips_black_limit);
        BLACK_LIMIT_NUMS = limit;
        blackListNumMaxText.setText(buddy_service_error_tips_black_limit + ": " + nums + "/" + limit);
    }

    public void getBlacklistReq() {
        BuddyEvent buddyEvent = new BuddyEvent();
        buddyEvent.setTag(BuddyEvent.BLACKLIST_REQ);
        buddyActivity.sendEven(buddyEvent);
    }
}
