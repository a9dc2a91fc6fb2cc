/*
 * Builds a dialog listing tappable text items, each described by an ItemData with a name, a tag, a
 * click listener and a not-clickable flag. addItem appends an item and updateData replaces one by
 * tag; both rerun refreshView. refreshView picks one of two styles from dialogLevel, clears and
 * rebuilds every item view, then resizes the background to fit. Before initView the view fields
 * are null, so a refresh then only updates the style fields and the list. A tap calls that item's
 * listener with the item and this dialog, and the close button dismisses.
 */
package com.solvevex.commonLibrary.view.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.solvevex.baseLibrary.utils.ScreenUtil;
import com.solvevex.baseLibrary.view.commonDialog.CommonDialog;
import com.solvevex.commonLibrary.R;
import com.solvevex.commonLibrary.view.text.StrokeTextView;

import java.util.ArrayList;
import java.util.List;

public class CommonListDialog extends CommonDialog {

    private static final String TAG = "ChatListDialog";

    /**
     * The views are rebuilt from this list on every refresh.
     */
    private List<ItemData> itemDataList = new ArrayList<>();
    private ViewGroup overallLayout;
    private FrameLayout bgFrameLayout;
    private StrokeTextView tvTitle;
    private LinearLayout contentLayout;
    private Button closeBtn;
    private View close_btn_layout;
    /**
     * -1 marks style values not yet chosen; refreshView overwrites every one of them.
     */
    private int titleColor = -1;
    private int itemTextColor = -1;
    private int itemBg = -1;
    private int dialogBg = -1;
    /**
     * 2 selects the second-level style; any other value, including the default -1, selects the
     * first-level style.
     */
    private int dialogLevel = -1;
    private int titleStrokeWith = -1;

    public CommonListDialog(Activity context) {
        super(context);
    }

    /**
     * Appends the item, refreshes at once and returns this for chaining; before initView only the
     * list grows.
     */
    public CommonListDialog addItem(ItemData itemData) {
        itemDataList.add(itemData);
        refreshView();
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void initEvent() {
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void initView() {
        setContentView(R.layout.list_dialog_layout);
        tvTitle = findViewById(R.id.title_text);
        contentLayout = findViewById(R.id.content_layout);
        bgFrameLayout = findViewById(R.id.bg_layout);
        overallLayout = findViewById(R.id.overall_layout);
        closeBtn = (Button) findViewById(R.id.chat_list_dialg_close_btn);
        close_btn_layout = findViewById(R.id.close_btn_layout);
        bgFrameLayout.setBackgroundResource(dialogBg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void refreshView() {


        // dialogLevel 2 picks the second-level background, a color_79513d title with stroke width
        // 0 and white item text. Any other level picks common_dialog_bg, a white title with stroke
        // width 2 and color_FFFBE0 item text. Both styles use the same item background.
        if (dialogLevel != 2) {
            dialogBg = R.mipmap.common_dialog_bg;
            titleColor = R.color.colorWhite;
            itemBg = R.mipmap.def_common_2nd_confirm_btn_bg;
            itemTextColor = R.color.color_FFFBE0;
            titleStrokeWith = 2;
        } else {
            dialogBg = R.mipmap.def_common_second_dialog_bg;
            titleColor = R.color.color_79513d;
            itemBg = R.mipmap.def_common_2nd_confirm_btn_bg;
            itemTextColor = R.color.colorWhite;
            titleStrokeWith = 0;

        }


        // The title is styled only when its view exists and the title is non-empty.
        if (tvTitle != null && !TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setStrokeTextColor(getContext().getResources().getColor(titleColor));
            tvTitle.setStrokeWith(titleStrokeWith);
        }

        if (contentLayout != null && itemDataList.size() > 0) {
            // Removing all views first keeps repeated refreshes from duplicating items.
            contentLayout.removeAllViews();
            // This measured height is always replaced on the first loop pass, since the list is
            // non-empty here.
            int menuH = contentLayout.getMeasuredHeight();
            for (int i = 0; i < itemDataList.size(); i++) {
                final ItemData itemData = itemDataList.get(i);
                int dp30 = ScreenUtil.dip2px(getContext(), 30);


                FrameLayout frameLayout = new FrameLayout(getContext());
                StrokeTextView tvMenuItem = new StrokeTextView(getContext());


                // The text view must be added before its layout params are read.
                // FrameLayout.addView with no params gives the view default
                // FrameLayout.LayoutParams, which the cast below relies on; a fresh view has none.
                frameLayout.addView(tvMenuItem);
                contentLayout.addView(frameLayout);

                FrameLayout.LayoutParams strokeTvlp = (FrameLayout.LayoutParams) tvMenuItem.getLayoutParams();
                strokeTvlp.width = -1;
                strokeTvlp.height = dp30;
                strokeTvlp.leftMargin = ScreenUtil.dip2px(getContext(), 15);
                strokeTvlp.rightMargin = ScreenUtil.dip2px(getContext(), 15);

                // Height example: the first item sets 120dp and each later one adds its 30dp
                // height plus a 10dp top margin. So three items give 120 + 40 + 40 = 200dp, in
                // pixels.
                if (i == 0) {
                    menuH = ScreenUtil.dip2px(getContext(), 120);
                } else {
                    strokeTvlp.topMargin = ScreenUtil.dip2px(getContext(), 10);
                    menuH += strokeTvlp.height + strokeTvlp.topMargin;
                }
                tvMenuItem.setLayoutParams(strokeTvlp);
                tvMenuItem.setMaxWidth(ScreenUtil.dip2px(getContext(), 400));
                frameLayout.setPadding(ScreenUtil.dip2px(getContext(), 5), 0, ScreenUtil.dip2px(getContext(), 5), 0);


                tvMenuItem.setStrokeTextColor(getContext().getResources().getColor(itemTextColor));
                tvMenuItem.setText(itemData.getName());
                tvMenuItem.setBackgroundResource(itemBg);
                tvMenuItem.setGravity(Gravity.CENTER);
                tvMenuItem.setStrokeColor(getContext().getResources().getColor(R.color.color_33190c));
                tvMenuItem.setIncludeFontPadding(false);
                tvMenuItem.setTvStyle(1);

                // A not-clickable item gets a mask view sharing the same layout params, so the
                // mask covers the item exactly. The item is also disabled below, so it ignores
                // taps.
                if (itemData.isNoClickable()) {
                    View maskView = new View(getContext());
                    frameLayout.addView(maskView);
                    maskView.setLayoutParams(strokeTvlp);
                    maskView.setBackground(getContext().getResources().getDrawable(R.drawable.chat_message_dialog_mask));
                }

                tvMenuItem.setEnabled(!itemData.noClickable);

                tvMenuItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item's own listener receives the item and this dialog; the dialog
                        // does not dismiss itself here.
                        itemData.listener.onItemClick(itemData, CommonListDialog.this);
                    }
                });


            }
            // The background is sized to the computed menu height rather than left to wrap its
            // content.
            ViewGroup.LayoutParams layoutParams = bgFrameLayout.getLayoutParams();
            layoutParams.height = menuH;

            bgFrameLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Takes effect on the next refreshView, for example through addItem or updateData.
     */
    public void setDialogLevel(int dialogLevel) {
        this.dialogLevel = dialogLevel;
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Every stored item whose tag equals the given item's tag takes its name and listener; its
     * not-clickable flag is kept. If no tag matches, nothing changes, but the dialog still
     * refreshes.
     */
    public CommonListDialog updateData(ItemData item) {
        for (ItemData itemData :
                itemDataList) {
            if (itemData.getTag().equals(item.getTag())) {
                itemData.setName(item.getName()).setListener(item.getListener());
            }
        }
        refreshView();
        return this;
    }

    /**
     * Chainable item description: each setter returns the same instance.
     */
    public static class ItemData {
        private String name;
        private String tag;
        private OnItemClickListener listener;
        private boolean noClickable;

        public OnItemClickListener getListener() {
            return listener;
        }

        public String getName() {
            return name;
        }

        public String getTag() {
            return tag;
        }

        public boolean isNoClickable() {
            return noClickable;
        }

        public ItemData setListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public ItemData setName(String name) {
            this.name = name;
            return this;
        }

        public ItemData setNoClickable(boolean noClickable) {
            this.noClickable = noClickable;
            return this;
        }

        public ItemData setTag(String tag) {
            this.tag = tag;
            return this;
        }

        @Override
        public String toString() {
            return "ItemData{" +
                    "name='" + name + '\'' +
                    ", tag='" + tag + '\'' +
                    ", listener=" + listener +
                    '}';
        }
    }


    public interface OnItemClickListener {
        void onItemClick(ItemData itemData, CommonDialog commonDialog);
    }
}
