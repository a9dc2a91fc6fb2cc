/*
 * Builds a popup window that lays out a list of text items in a table, with optional separators, a
 * pointer triangle above or below, and alternate looks for selected and disabled items. Callers
 * set the appearance and the item list through chained setters, then call initView, which clears
 * the table and rebuilds every row from the current list and settings. updateData and
 * updateItemData change the list and rebuild in the same way. A click on an enabled item goes to
 * the pop-level listener if one is set, otherwise to that item's own listener, and both receive
 * the item and the pop.
 */
package com.solvevex.chatmjlibrary.view.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.IdRes;

import com.solvevex.baseLibrary.utils.ResourcesUtil;
import com.solvevex.chatmjlibrary.R;
import com.solvevex.commonLibrary.view.text.StrokeTextView;

import java.util.List;

/**
 * 功能描述:通用的弹窗
 */
public class CommonListPop extends PopupWindow {
    /**
     * These are plain static ints, not final; HORIZONTAL and TRIANGLE_DOWN share 0 and VERTICAL
     * and TRIANGLE_UP share 1, so each pair is told apart only by the method that receives it.
     */
    public static int HORIZONTAL = 0;  // 默认横向布局  VERTICAL 纵向布局
    public static int VERTICAL = 1;
    public static int TRIANGLE_DOWN = 0;  // pop下方有三角图标
    public static int TRIANGLE_UP = 1;  // pop上方有三角图标
    private TableLayout popView;  // popView 显示条目文字的布局
    private ImageView triangleUp;  // pop上方的三角形图标
    private ImageView triangleDown;  // pop下方的三角形图标
    private final LinearLayout contentView;  //	pop的布局， 根据popView的大小进行包裹
    private Context context;
    private List<CommonItem> commonItems;  // 条目数据列表
    /**
     * Indexed by line count minus one, so a one-line item uses entry 0 and a two-line item uses
     * entry 1; the list needs at least as many entries as the most lines in any item.
     */
    private List<Integer> sizeList; // 根据条目文字的行数设置文字大小 从一行到最大的行数

    public int popupOrientation = HORIZONTAL;//排列方向
    private int textViewWidth; // 默认条目的宽度
    private int textViewHeight; // 默认条目的高度
    private int textViewMargin;// 默认条目之间距离
    private int popupViewPadding;  // 默认pop 布局的padding
    /**
     * In horizontal mode this also limits how many items appear, because that mode builds a single
     * row.
     */
    private int rowSize = 1; // 每行条目数
    private boolean showBorder; // 默认是否显示分隔线
    private int borderWidth;  // 分割线宽度
    private int borderHeight;  // 分割线高度
    private int borderColor;  // 分割线颜色
    private int textViewBg;// 默认条目背景
    private int switchTextViewBg;// 默认选中条目背景
    private int popViewBg;  //pop的背景
    private int textColor; // 默认字体颜色
    private int switchTextColor; // 选中字体颜色颜色
    private boolean isStrokeText; // 默认字体描边
    private int strokeWidth; // 描边宽度
    private int strokeColor; // 描边颜色
    private int switchStrokeColor; // 选中描边颜色
    private OnItemClickListener onClickListener;

    public int getPopupOrientation() {
        return popupOrientation;
    }

    public CommonListPop(Context context) {
        super(context);
        this.context = context;
        // Inflated without a parent and used as the whole window content; the table and the two
        // triangles are looked up inside it.
        contentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.player_more_pop_layout, null);		//通过layout生成View
        setContentView(contentView);												//pop添加View

        popView = findView(R.id.player_more_pop);
        triangleUp = findView(R.id.popup_triangle_up);
        triangleDown = findView(R.id.popup_triangle_down);

        //设置宽度和高度,popupwindow的宽高
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        //点击外部时是否隐藏
        setOutsideTouchable(true);

        update();

        // A transparent drawable, so only the layout's own backgrounds are visible.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //设置背景透明。
    }

    /**
     * 初始化pop界面
     * @param context
     * @return
     */
    public CommonListPop initView(Context context) {

        triangleUp.setImageResource(ResourcesUtil.getMipmapId("pop_triangle_up"));
        triangleDown.setImageResource(ResourcesUtil.getMipmapId("pop_triangle_down"));

        // commonItems must be set before this call; with an empty list the method returns after
        // setting the triangle images, before anything is cleared or built.
        int size = commonItems.size();
        if (popView == null || size <= 0 )
            return this;
        popView.setBackgroundResource(popViewBg);
        popView.setPadding(popupViewPadding, popupViewPadding, popupViewPadding, popupViewPadding);
        // Removing the old rows first lets initView run again after the data changes without
        // duplicating items.
        popView.removeAllViews();
        if (popupOrientation == HORIZONTAL) {
            popView.setOrientation(TableLayout.HORIZONTAL); //设置线性布局方向为横向布局
        }else {
            popView.setOrientation(TableLayout.VERTICAL);
        }

        /** 根据排序方法和条目设置pop界面的布局 */
        int count = 1;
        // Horizontal mode builds one row holding items 0 to rowSize-1, and vertical mode builds
        // size/rowSize+1 rows: 7 items with rowSize 3 give rows of 3, 3 and 1, while 6 items give
        // three rows with the last left empty, because every index in it is at least size.
        if (popupOrientation == HORIZONTAL) {
            count = 1;
        }else {
            count = size/rowSize +1;
        }

        for (int i = 0; i< count; i++) {
            TableRow tableRow = new TableRow(context);
            popView.addView(tableRow);

            // 每行显示  rowSize 个元素
            for (int j = rowSize * i; j< rowSize *i + rowSize; j++) {
                // Indexes past the end are skipped, so a partly filled last row works.
                if (j>=size)
                    continue;
                CommonItem commonItem = commonItems.get(j);
                FrameLayout frameLayout = new FrameLayout(context);
                tableRow.addView(frameLayout);
                // The cast holds because TableRow gives its children TableRow.LayoutParams, a
                // LinearLayout.LayoutParams subclass; those params exist only after the addView
                // above, so that call must come first.
                LinearLayout.LayoutParams frameParams = (LinearLayout.LayoutParams) frameLayout.getLayoutParams();
                StrokeTextView textView = new StrokeTextView(context, 1);
                textView.setSingleLine(false);

                String text = commonItem.getText();
                textView.setText(text);
                // The number of lines picks the size: text "A", newline, "B" splits into 2 parts
                // and uses sizeList.get(1). Text made only of line breaks splits into zero parts
                // because trailing empty strings are dropped, hence the fallback to entry 0.
                String[] strings = text.split("\\n");
                if (strings.length == 0 ) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeList.get(0));
                }else {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeList.get(strings.length -1));
                }
                textView.setGravity(Gravity.CENTER);
                textView.setIncludeFontPadding(false);
                // stateSwitch chooses the alternate text color and background, and the alternate
                // stroke color when stroking is on.
                textView.setStrokeTextColor(commonItem.isStateSwitch()? switchTextColor
                        : textColor);
                textView.setBackgroundResource(commonItem.isStateSwitch() ? switchTextViewBg
                        :textViewBg);
                if (isStrokeText){
                    textView.setStrokeWith(strokeWidth);
                    textView.setStrokeColor(commonItem.isStateSwitch() ? switchStrokeColor :
                            strokeColor);
                }

                /** 根据设置的参数设置条目的内容 */
                frameParams.width = textViewWidth;
                // Width, height and margins go straight into layout params, so they are in pixels.
                frameParams.height = textViewHeight;
                frameParams.setMargins(textViewMargin,textViewMargin,textViewMargin,
                            textViewMargin);
                frameLayout.setLayoutParams(frameParams);
                frameLayout.addView(textView);

                // The text fills its FrameLayout, so the cell size comes only from the frame
                // params above.
                ViewGroup.LayoutParams textParams = textView.getLayoutParams();
                textParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                textParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                textView.setLayoutParams(textParams);

                // 设置条目为不可点击状态
                if (commonItem.isNoClickable()){
                    View mask = new View(context);
                    frameLayout.addView(mask);
                    mask.setLayoutParams(textParams);
                    mask.setBackgroundResource(R.drawable.common_popup_mask);
                }
                // A disabled view does not fire its click listener, so this is what blocks clicks
                // on such items; the mask only changes the look.
                textView.setEnabled(!commonItem.noClickable);

                // 不是最后一个条目时添加分割线
                if (showBorder && j!= size -1){
                    // 横向时设置竖向的分割线
                    if (popupOrientation == HORIZONTAL){
                        // Separators go after every item except the last one in the whole list,
                        // and only in horizontal mode; vertical mode draws none even with
                        // showBorder set.
                        View view = new View(context);
                        tableRow.setGravity(Gravity.CENTER_VERTICAL);
                        tableRow.addView(view);
                        ViewGroup.LayoutParams lineParams = view.getLayoutParams();
                        lineParams.height = borderHeight;
                        lineParams.width = borderWidth;
                        view.setLayoutParams(lineParams);
                        view.setBackgroundColor(borderColor);
                    }
                }

                /** 设置条目点击事件 */
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The pop-level listener takes priority over per-item listeners; when it
                        // is null, each clickable item needs its own listener or the click throws
                        // a NullPointerException.
                        if (onClickListener != null) {
                            onClickListener.onItemClick(commonItem, CommonListPop.this);
                        }else {
                            commonItem.listener.onItemClick(commonItem, CommonListPop.this);
                        }
                    }
                });
            }
        }
        return this;
    }

    private <T extends View>T findView (@IdRes int id) {

        // Unchecked cast: the caller's expected type must match the view in the layout, or a
        // ClassCastException occurs at the assignment.
        return contentView == null ? null : (T) contentView.findViewById(id);
    }

    /**
     * 查找条目的索引
     * @param tag
     * @return
     */
    public int getItemIndex(int tag) {
        // Returns the position of the first item with the tag; indexOf finds that same object,
        // since CommonItem keeps Object equality. It also returns 0 when nothing matches, which
        // cannot be told apart from a match at position 0.
        for (CommonItem commonItem : commonItems) {
            if (commonItem.getTag() == tag){
                return commonItems.indexOf(commonItem);
            }
        }
        return 0;
    }

    public LinearLayout getPopView() {
        return popView;
    }

    public List<CommonItem> getCommonItems() {
        return commonItems;
    }

    /**
     * One entry's text, tag, flags and listener; the setters return the item so they chain.
     */
    public static class CommonItem {
        private String text;  //条目文字
        private int tag;  // 条目id
        private boolean noClickable;  // 是否是不可点击
        private boolean stateSwitch;  // 条目状态
        private OnItemClickListener listener; // 条目点击事件

        public OnItemClickListener getListener() {
            return listener;
        }

        public CommonItem setListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public boolean isStateSwitch() {
            return stateSwitch;
        }

        public CommonItem setStateSwitch(boolean stateSwitch) {
            this.stateSwitch = stateSwitch;
            return this;
        }

        public boolean isNoClickable() {
            return noClickable;
        }

        public CommonItem setNoClickable(boolean noClickable) {
            this.noClickable = noClickable;
            return this;
        }

        public int getTag() {
            return tag;
        }

        public CommonItem setTag(int tag) {
            this.tag = tag;
            return this;
        }

        public String getText() {
            return text;
        }

        public CommonItem setText(String text) {
            this.text = text;
            return this;
        }

        @Override
        public String toString() {
            return "CommonItem{" +
                    "text='" + text + '\'' +
                    ", tag=" + tag +
                    ", noClickable=" + noClickable +
                    ", stateSwitch=" + stateSwitch +
                    ", listener=" + listener +
                    '}';
        }
    }

    public static interface OnItemClickListener{
        void onItemClick(CommonItem item, CommonListPop pop);
    }

    /**
     * Any value other than TRIANGLE_UP or TRIANGLE_DOWN hides both triangles.
     */
    public void showPopupTriangle(int showWhere) {
        if (showWhere == TRIANGLE_UP) {
            triangleUp.setVisibility(View.VISIBLE);
            triangleDown.setVisibility(View.GONE);
        }else if (showWhere == TRIANGLE_DOWN){
            triangleUp.setVisibility(View.GONE);
            triangleDown.setVisibility(View.VISIBLE);
        }else {
            triangleUp.setVisibility(View.GONE);
            triangleDown.setVisibility(View.GONE);
        }
    }

    public int getPopItemSize() {
        return commonItems.size();
    }

    public void setOnClickListener(OnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public CommonListPop setRowSize(int rowSize) {
        this.rowSize = rowSize;
        return this;
    }

    public CommonListPop setPopViewBg(int popViewBg) {
        this.popViewBg = popViewBg;
        return this;
    }

    public CommonListPop setPopupOrientation(int popupOrientation) {
        this.popupOrientation = popupOrientation;
        return this;
    }

    public CommonListPop setPopupViewPadding(int popupViewPadding) {
        this.popupViewPadding = popupViewPadding;
        return this;
    }

    public CommonListPop setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        return this;
    }

    public CommonListPop setBorderHeight(int borderHeight) {
        this.borderHeight = borderHeight;
        return this;
    }

    public CommonListPop setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        return this;
    }

    public CommonListPop setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        return this;
    }

    public CommonListPop setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public CommonListPop setSwitchStrokeColor(int switchStrokeColor) {
        this.switchStrokeColor = switchStrokeColor;
        return this;
    }

    public CommonListPop setTextViewBg(int textViewBg) {
        this.textViewBg = textViewBg;
        return this;
    }

    public CommonListPop setSwitchTextViewBg(int switchTextViewBg) {
        this.switchTextViewBg = switchTextViewBg;
        return this;
    }

    public CommonListPop setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public CommonListPop setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    public CommonListPop setStrokeText(boolean strokeText) {
        this.isStrokeText = strokeText;
        return this;
    }

    public CommonListPop setSwitchTextColor(int switchTextColor) {
        this.switchTextColor = switchTextColor;
        return this;
    }

    public CommonListPop setTextViewWidth(int textViewWidth) {
        this.textViewWidth = textViewWidth;
        return this;
    }

    public CommonListPop setTextViewHeight(int textViewHeight) {
        this.textViewHeight = textViewHeight;
        return this;
    }

    public CommonListPop setTextViewMargin(int textViewMargin) {
        this.textViewMargin = textViewMargin;
        return this;
    }

    /**
     * Kept by reference; see sizeList for how many entries it needs.
     */
    public CommonListPop setPopTextSize(List<Integer>sizeList) {
        this.sizeList = sizeList;
        return this;
    }

    /**
     * Kept by reference, so later changes to the caller's list show up at the next initView, and
     * updateItemData inserts into that same list.
     */
    public CommonListPop setCommonItems(List<CommonItem> commonItems) {
        this.commonItems = commonItems;
        return this;
    }

    /**
     * Every item whose tag matches gets the new text and listener, keeping its state and
     * clickability; the whole table is then rebuilt.
     */
    public CommonListPop updateData(CommonItem newItem) {
        for (CommonItem commonItem : commonItems) {
            if (commonItem.getTag() == newItem.getTag()) {
                commonItem.setText(newItem.getText()).setListener(newItem.getListener());
            }
        }

        initView(context);
        return this;
    }

    /**
     * Inserts under List.add index rules (0 to size, otherwise IndexOutOfBoundsException) and
     * rebuilds, creating the new views with the given context.
     */
    public void updateItemData(CommonItem newItem, Context context, int index) {
        commonItems.add(index, newItem);
        initView(context);
    }

}
