/*
 * Builds and drives the expression panel of the chat screen: a tab strip and a ViewPager2, both
 * fed from the sets that ExpressionManager returns. initView finds the views, attaches the adapter
 * and the listeners, so it must run before initExpression, which fills the adapter and builds one
 * tab per set. Tab clicks and page swipes both go through selectTabView, which keeps the
 * highlighted tab in step with the shown page. Item clicks insert an inline image into the message
 * field or post a send event to the activity, and a long press on a type 3 item opens a preview
 * popup above it.
 */
package com.solvevex.chatmjlibrary.module.home.view;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.evvevia.entity.ChatMsgProto;
import com.solvevex.baseLibrary.app.BaseAppViewHolder;
import com.solvevex.baseLibrary.data.BaseData;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.utils.AppUtils;
import com.solvevex.baseLibrary.utils.ResourcesUtil;
import com.solvevex.baseLibrary.utils.ScreenUtil;
import com.solvevex.chatmjlibrary.R;
import com.solvevex.chatmjlibrary.data.DataManager;
import com.solvevex.chatmjlibrary.data.entity.ChatMsgEntity;
import com.solvevex.chatmjlibrary.data.entity.ExpressionEntity;
import com.solvevex.chatmjlibrary.data.entity.GifEntity;
import com.solvevex.chatmjlibrary.module.expression.ExpressionManager;
import com.solvevex.chatmjlibrary.module.expression.ExpressionViewPagerAdapter;
import com.solvevex.chatmjlibrary.module.home.ChatHomeMvpEven;
import com.solvevex.commonLibrary.data.PlayerInfoEntity;
import com.solvevex.commonLibrary.util.EditTextHelp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChatViewExpressionHolder extends BaseAppViewHolder {

    private static final String TAG = "ExpressionHoler";


    private EditText messageEd;

    private LinearLayout mTabLayout;

    private ViewPager2 viewPager;

    private ExpressionViewPagerAdapter expressionViewPagerAdapter;

    /**
     * Serves as the view lookup root, as the Context for creating views, inflating and sizing, and
     * as the receiver of send events.
     */
    private ChatActivity chatActivity;

    public ChatViewExpressionHolder(ChatActivity appActivity) {
        this.chatActivity = appActivity;
    }


    private void initImgResId() {

    }


    /**
     * Tabs are matched by their tag, which initExpression sets to the tab index as a string, so
     * "2" picks the third tab. Children with no tag are skipped, and every other tagged tab is
     * reset to the color_White_00 background.
     */
    private void selectTabView(String s) {
        int count = mTabLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = mTabLayout.getChildAt(i);
            if (view == null) continue;
            Object tag = view.getTag();
            if (tag == null) continue;
            if (tag.toString().equals(s)) {
                int resId = ResourcesUtil.getColorIdRes("expression_tab_color");
                // When the looked-up value equals the color_White_00 value, the mipmap background
                // is used instead of a plain color.
                if (resId == chatActivity.getResources().getColor(R.color.color_White_00)) {
                    view.setBackgroundResource(ResourcesUtil.getMipmapId("expression_tab_bg"));
                } else {
                    view.setBackgroundColor(resId);
                }
            } else {
                view.setBackgroundColor(chatActivity.getResources().getColor(R.color.color_White_00));
            }
        }
    }

    /**
     * Lookups are redirected to the activity's layout, so the holder has no root view of its own
     * and initView finds its views there.
     */
    @Override
    protected <V extends View> V findViewById(int id) {
        return chatActivity.findViewById(id);
    }

    /**
     * Drops every reference the holder keeps; initExpression and the listeners set in initView
     * read these fields, so the holder must not be used after this.
     */
    @Override
    public void freed() {
        messageEd = null;
        mTabLayout = null;
        viewPager = null;
        expressionViewPagerAdapter = null;
        chatActivity = null;
    }

    /**
     * Tab i and adapter page i come from the same list entry, which is what lets a tab index
     * double as a page position. Each entity must have at least one item, because its first item
     * supplies the tab icon. With an empty list no tabs are built, and the final select and
     * setCurrentItem(0) only act on an empty strip.
     */
    public void initExpression() {
        List<ExpressionEntity> list = ExpressionManager.getInstance().getExpressionEntities();
        // Clears old tabs so that a repeated call rebuilds the strip instead of appending a second
        // set.
        mTabLayout.removeAllViews();
        expressionViewPagerAdapter.setExpressionEntities(list);
        for (int i = 0, size = list.size(); i < size; i++) {
            ExpressionEntity expressionEntity = list.get(i);
            ExpressionEntity.ExperssionItem experssionItem = expressionEntity.getExperssionItems().get(0);
            FrameLayout frameLayout = new FrameLayout(chatActivity);
            frameLayout.setTag(String.valueOf(i));
            // The frame is added before its layout params are read, because LinearLayout attaches
            // default params on addView, and that object is then adjusted.
            mTabLayout.addView(frameLayout);
            ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();

            // Tab width, padding and icon bottom margin are each larger in portrait than in
            // landscape, and each goes through ScreenUtil.dip2px.
            int tab_item_with = 32;
            if (AppUtils.isPortrait()) {
                tab_item_with = 50;
            }
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.width = ScreenUtil.dip2px(chatActivity, tab_item_with);
            frameLayout.setLayoutParams(layoutParams);
            int padding = 2;
            if (AppUtils.isPortrait()) {
                padding = 5;
            }
            padding = ScreenUtil.dip2px(chatActivity, padding);
            frameLayout.setPadding(padding, padding, padding, padding);
            ImageView imageView = new ImageView(chatActivity);
            frameLayout.addView(imageView);
            // The cast holds because addView on a FrameLayout gives the child
            // FrameLayout.LayoutParams.
            FrameLayout.LayoutParams imlayoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            int bottomMargin = 4;
            if (AppUtils.isPortrait()) {
                bottomMargin = 10;
            }
            imlayoutParams.bottomMargin = ScreenUtil.dip2px(chatActivity, bottomMargin);
            // The loop index is copied to a final local so the click listener keeps its own tab's
            // position.
            final int index = i;
            frameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTabView(String.valueOf(index));
                    viewPager.setCurrentItem(index);
                }
            });
            // Pre-highlights the first tab; if the color lookup returns 0, the mipmap background
            // is used instead.
            if (i == 0) {
                int resId = ResourcesUtil.getColorIdRes("expression_tab_color");
                if (resId == 0) {
                    frameLayout.setBackgroundResource(ResourcesUtil.getMipmapId("expression_tab_bg"));
                } else {
                    frameLayout.setBackgroundColor(resId);
                }

            }
            // The icon loads only while ChatActivity.getChatActivity() returns an instance;
            // otherwise the tab stays without an image.
            File file = new File(experssionItem.getFilePath());
            if (ChatActivity.getChatActivity() != null)
                Glide.with(ChatActivity.getChatActivity()).asBitmap()
                        .load(file).into(imageView);
        }
        selectTabView(String.valueOf(0));
        viewPager.setCurrentItem(0);
    }

    public void initView() {
        messageEd = findViewById(R.id.chat_message_ed);
        mTabLayout = findViewById(R.id.expression_tab_layout);
        viewPager = findViewById(R.id.expression_view_page);
        // Starts with an empty list; initExpression supplies the real sets later.
        expressionViewPagerAdapter = new ExpressionViewPagerAdapter(new ArrayList<>());
        viewPager.setAdapter(expressionViewPagerAdapter);
        initImgResId();

        expressionViewPagerAdapter.setExpressionListener(new ExpressionViewPagerAdapter.OnExpressionListener() {
            @Override
            public void onClick(int type, int expressionPos, ExpressionEntity.ExperssionItem experssionItem) {
                // Type 2 puts an image into the message text, using the name in brackets as its
                // text; a name of "smile" gives "[smile]".
                if (type == 2) {
                    String filepath = experssionItem.getFilePath();
                    String imgText = "[" + experssionItem.getName() + "]";
                    AppLog.e(TAG, "-----ExpressionManager------->", imgText, experssionItem.toString());
                    EditTextHelp.insertImg(messageEd, filepath, imgText);
                } else if (type == 1) {
                    PlayerInfoEntity userData = DataManager.getInstance().getLocalUserData();
                    ChatMsgEntity chatMsgEntity = DataManager.getInstance().getShowGroup().toChatMsgEntityBuilder()
                            .text(ExpressionManager.getInstance().getBigExpressionTextStr(expressionPos, experssionItem.getName()))
                            .time_stamp(System.currentTimeMillis())
                            .sender(userData.getPlayerId())
                            .content_type(ChatMsgProto.ChatMsg.ContentType.BIAOQING)
                            .playerInfoEntity(userData)
                            .build();
                    // The same string is used both as the data key and as the event tag before the
                    // event goes to the activity.
                    BaseData baseData  = new BaseData.Builder().build();
                    baseData.putData("SEND_CHAT_EMOJI_MASSAGE",chatMsgEntity);
                    ChatHomeMvpEven chatHomeMvpEven = new ChatHomeMvpEven();
                    chatHomeMvpEven.setData(baseData);
                    chatHomeMvpEven.setTag("SEND_CHAT_EMOJI_MASSAGE");
                    chatActivity.sendEven(chatHomeMvpEven);
                }else if(type == 3){
                    PlayerInfoEntity userData = DataManager.getInstance().getLocalUserData();
                    ChatMsgEntity.Builder chatMsgEntityBuilder = DataManager.getInstance().getShowGroup().toChatMsgEntityBuilder();
                    String bigExpressionTextStr = ExpressionManager.getInstance().getBigExpressionTextStr(expressionPos, experssionItem.getName());
                    ChatMsgEntity chatMsgEntity =chatMsgEntityBuilder
                            .time_stamp(System.currentTimeMillis())
                            .sender(userData.getPlayerId())
                            .gifEntity(new GifEntity.Builder().name(bigExpressionTextStr).build())
                            .content_type(ChatMsgProto.ChatMsg.ContentType.GIF)
                            .playerInfoEntity(userData)
                            .build();
                    BaseData baseData  = new BaseData.Builder().build();
                    baseData.putData("SEND_CHAT_EMOJI_MASSAGE",chatMsgEntity);
                    ChatHomeMvpEven chatHomeMvpEven = new ChatHomeMvpEven();
                    chatHomeMvpEven.setData(baseData);
                    chatHomeMvpEven.setTag("SEND_CHAT_EMOJI_MASSAGE");
                    chatActivity.sendEven(chatHomeMvpEven);
                }
            }

            @Override
            public void onLongClick(int type, int expressionPos, ExpressionEntity.ExperssionItem experssionItem, View view) {
                if(type != 3){
                    return;
                }
                if (experssionItem != null) {
                    File file = new File(experssionItem.getFilePath());
                    PopupWindow mPopupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    View contentView = LayoutInflater.from(chatActivity).inflate(R.layout.preview_gif_pop_layout, null);
                    mPopupWindow.setContentView(contentView);
                    mPopupWindow.setOutsideTouchable(true);
                    ImageView img_preview_gif = contentView.findViewById(R.id.img_preview_gif);
                    if (ChatActivity.getChatActivity() != null)
                        Glide.with(ChatActivity.getChatActivity())
                                .load(file).into(img_preview_gif);
                    showPreviewPop(mPopupWindow,view);
                }
            }
        });
        // Page swipes re-highlight the matching tab; the position converts to the same string tag
        // that tabs carry.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                selectTabView(String.valueOf(position));
            }
        });
    }




    /**
     * Centers the popup above the anchor, using window coordinates, and shifts the triangle so it
     * points at the anchor.
     */
    private void showPreviewPop(PopupWindow popupWindow, View anchor){
        View contentView = popupWindow.getContentView();
        ImageView img_preview_gif_triangle = contentView.findViewById(R.id.img_preview_gif_triangle);

        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int screenWidth = chatActivity.getResources().getDisplayMetrics().widthPixels;
        // The content view has not been laid out yet, so it is measured with UNSPECIFIED specs to
        // get its natural width and height.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int popupWidth = contentView.getMeasuredWidth();
        int popupHeight = contentView.getMeasuredHeight();
        // For example, an anchor at left 20 with width 100 and a popup 300 wide gives x = 20 + 50
        // - 150 = -80.
        int x = location[0] + anchor.getWidth()/2 - contentView.getMeasuredWidth()/2;
        int y = location[1] - popupHeight;
        int margin = ScreenUtil.dip2px(chatActivity,8);

        // A popup that would start at or left of the window edge is pinned one margin in, and the
        // triangle is moved to half the anchor width less half its own width.
        if (x <= 0) {
            x = margin;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) img_preview_gif_triangle.getLayoutParams();
            layoutParams.setMargins(anchor.getWidth()/2 - img_preview_gif_triangle.getMeasuredWidth()/2, ScreenUtil.dip2px(chatActivity,-4.3f), 0, 0);
            img_preview_gif_triangle.setLayoutParams(layoutParams);
        } else if (x + popupWidth > screenWidth) {
            x = screenWidth - popupWidth - margin;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) img_preview_gif_triangle.getLayoutParams();
            layoutParams.setMargins(contentView.getMeasuredWidth()- anchor.getWidth()+img_preview_gif_triangle.getMeasuredWidth()/2, ScreenUtil.dip2px(chatActivity,-4.3f), 0, 0);
            img_preview_gif_triangle.setLayoutParams(layoutParams);
        }else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) img_preview_gif_triangle.getLayoutParams();
            layoutParams.setMargins(contentView.getMeasuredWidth()/2 - img_preview_gif_triangle.getMeasuredWidth()/2, ScreenUtil.dip2px(chatActivity,-4.3f), 0, 0);
            img_preview_gif_triangle.setLayoutParams(layoutParams);
        }

        popupWindow.showAtLocation(anchor,Gravity.NO_GRAVITY,x,y);
        // Closes the preview when the finger lifts after the long press. Returning false lets the
        // anchor keep its own touch handling, and this listener replaces any earlier one on the
        // anchor.
        anchor.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_UP)
                    popupWindow.dismiss();
                return false;
            }
        });
    }

}
