/*
 * Shows a skinned dialog with a message, two item buttons and a close button. initView inflates
 * the layout, applies skin resources looked up by name, and binds the message view, both item
 * buttons and the close button. initEvent hooks their clicks, so initView must run first. Labels
 * stored with setFirstItem and setSecondItem, and the inherited message, reach the views on
 * refreshView, and only when non-empty. setMessageText instead writes to the message view at once.
 * Each item button forwards to its own listener with this dialog, and the close button dismisses.
 */
package com.solvevex.commonLibrary.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvevex.baseLibrary.utils.ResourcesUtil;
import com.solvevex.baseLibrary.view.commonDialog.CommonDialog;
import com.solvevex.commonLibrary.R;
import com.solvevex.commonLibrary.view.text.StrokeTextView;

public class CommonSecondDialog extends CommonDialog {


    private TextView btnFirstItem;
    private TextView btnSecondItem;
    private String firstItem;
    private String secondItem;
    private Button closeBtn;

    Context context;

    /**
     * Settable directly or through the chainable setters; while a listener is null, taps on that
     * item do nothing.
     */
    public CommonDialog.OnCommonClickListener onFirstItemClickListener;
    public CommonDialog.OnCommonClickListener onSecondItemClickListener;

    public CommonSecondDialog(Activity context) {
        super(context);
        this.context = context;
    }


    /**
     * Both item buttons share one background image, text color and stroke color. This must run
     * after setContentView so each lookup finds its view.
     */
    private void initRes() {
        int dialog_close_bg_id = ResourcesUtil.getMipmapId("dialog_close_btn_bg");
        findViewById(R.id.close_btn_layout).setBackgroundResource(dialog_close_bg_id);

        int dialog_close_btn_icon = ResourcesUtil.getMipmapId("dialog_close_icon");
        findViewById(R.id.second_dialog_close_btn).setBackgroundResource(dialog_close_btn_icon);

        int resourceId = ResourcesUtil.getMipmapId("mask_img");
        findViewById(R.id.dialog_layout).setBackgroundResource(resourceId);
        int bg = ResourcesUtil.getMipmapId("common_second_dialog_bg");
        findViewById(R.id.bg_layout).setBackgroundResource(bg);

        int msg_text_color = ResourcesUtil.getColorIdRes("dialog_msg_text_color");
        ((TextView) findViewById(R.id.tv_second_dialog_msg)).setTextColor(msg_text_color);

        int item_bg = ResourcesUtil.getMipmapId("common_dialog_item_bg");
        ((ImageView) findViewById(R.id.img_dialog_first_item)).setImageResource(item_bg);
        ((ImageView) findViewById(R.id.img_dialog_second_item)).setImageResource(item_bg);
        int item_text_color = ResourcesUtil.getColorIdRes("dialog_item_text_color");
        ((TextView) findViewById(R.id.btn_first)).setTextColor(item_text_color);
        ((TextView) findViewById(R.id.btn_second)).setTextColor(item_text_color);

        int stroke_color = ResourcesUtil.getColorIdRes("dialog_item_text_stroke_color");
        ((StrokeTextView) findViewById(R.id.btn_first)).setStrokeColor(stroke_color);
        ((StrokeTextView) findViewById(R.id.btn_second)).setStrokeColor(stroke_color);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public String getFirstItem() {
        return firstItem;
    }

    public String getSecondItem() {
        return secondItem;
    }

    @Override
    protected void initEvent() {
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        btnFirstItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An item click does not dismiss, so closing is left to the listener.
                if (onFirstItemClickListener != null) {
                    onFirstItemClickListener.onClick(CommonSecondDialog.this);
                }
            }
        });
        btnSecondItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSecondItemClickListener != null) {
                    onSecondItemClickListener.onClick(CommonSecondDialog.this);
                }
            }
        });
    }


    @Override
    protected void initView() {
        setContentView(R.layout.second_dialog_layout);
        initRes();
        messageTv = (TextView) findViewById(R.id.tv_second_dialog_msg);
        btnFirstItem = (TextView) findViewById(R.id.btn_first);
        btnSecondItem = (TextView) findViewById(R.id.btn_second);
        closeBtn = (Button) findViewById(R.id.second_dialog_close_btn);
    }

    @Override
    protected void refreshView() {
        // Empty or null values leave the current text untouched.
        if (!TextUtils.isEmpty(message)) {
            messageTv.setText(message);
        }

        if (!TextUtils.isEmpty(firstItem)) {
            btnFirstItem.setText(firstItem);
        }
        if (!TextUtils.isEmpty(secondItem)) {
            btnSecondItem.setText(secondItem);
        }
    }

    /**
     * Stores the label for the next refreshView and returns this for chaining.
     */
    public CommonSecondDialog setFirstItem(String firstItem) {
        this.firstItem = firstItem;
        return this;
    }

    /**
     * Writes straight to messageTv instead of waiting for refreshView, so initView must already
     * have assigned it. The text is not stored, so a later refreshView with a non-empty inherited
     * message replaces it.
     */
    public CommonSecondDialog setMessageText(String text) {
        messageTv.setText(text);
        return this;
    }

    public CommonSecondDialog setOnFirstItemClickListener(CommonDialog.OnCommonClickListener onFirstItemClickListener) {
        this.onFirstItemClickListener = onFirstItemClickListener;
        return this;
    }

    public CommonSecondDialog setOnSecondItemClickListener(CommonDialog.OnCommonClickListener onSecondItemClickListener) {
        this.onSecondItemClickListener = onSecondItemClickListener;
        return this;
    }

    public CommonSecondDialog setSecondItem(String secondItem) {
        this.secondItem = secondItem;
        return this;
    }

    @Override
    public void show() {
        super.show();
    }


}
