/*
 * Builds a full-screen translucent confirm dialog whose texts, labels and listeners are set
 * through chainable setters that only store values. The first show() triggers onCreate, which
 * inflates the layout in initView and wires the buttons in initEvent. show() then calls
 * refreshView to copy the stored values into the views. Values set before a show appear on that
 * show, and later changes appear on the next one. A subclass that swaps the layout must override
 * all three hooks together, because initEvent and refreshView use the view fields that initView
 * assigns.
 */
package com.solvevex.baseLibrary.view.commonDialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solvevex.baseLibrary.R;

/**
 * 通用弹窗: 创建时 initView + initEvent, 每次 show 后 refreshView. 子类换布局时覆盖这三个方法
 */
public class CommonDialog extends android.app.Dialog {

    protected TextView titleTv;

    protected TextView messageTv;

    protected TextView tvSubtextMessage;

    /**
     * Typed as TextView, so a replacement layout may use any TextView, a Button included, for
     * either button.
     */
    protected TextView positiveBn;

    protected TextView negativeBn;

    protected Button closeBtn;

    protected String title;

    protected CharSequence message;

    protected String subtextMessage;

    protected String positive;

    protected String negative;

    /**
     * 只显示一个按钮 (取消)
     */
    protected boolean isSingle;

    /**
     * When null, the button only dismisses. When set, the listener replaces that behaviour, so the
     * dialog stays open unless the listener dismisses it.
     */
    protected OnCommonClickListener positiveClickListener;

    protected OnCommonClickListener negativeClickListener;

    public CommonDialog(Context context) {
        // With no title bar and a translucent fullscreen theme, the layout itself draws the
        // backdrop and the card.
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initEvent();
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first display, so the view fields are null until it
        // returns; refreshView has to come after it.
        super.show();
        refreshView();
    }

    protected void initView() {
        setContentView(R.layout.common_dialog_layout);
        titleTv = findViewById(R.id.common_dialog_title);
        messageTv = findViewById(R.id.common_dialog_message);
        tvSubtextMessage = findViewById(R.id.common_dialog_subtext);
        positiveBn = findViewById(R.id.common_dialog_positive);
        negativeBn = findViewById(R.id.common_dialog_negative);
    }

    protected void initEvent() {
        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positiveClickListener != null) {
                    positiveClickListener.onClick(CommonDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        negativeBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (negativeClickListener != null) {
                    negativeClickListener.onClick(CommonDialog.this);
                } else {
                    dismiss();
                }
            }
        });
    }

    protected void refreshView() {
        // Title and message are set even when null, which clears whatever an earlier show left
        // there.
        titleTv.setText(title);
        messageTv.setText(message);
        // The subtext view is only ever made visible here and never hidden again, so its starting
        // visibility comes from the layout.
        if (!TextUtils.isEmpty(subtextMessage)) {
            tvSubtextMessage.setText(subtextMessage);
            tvSubtextMessage.setVisibility(View.VISIBLE);
        }
        // An empty or null label keeps the text the layout, or an earlier show, already put on the
        // button.
        if (!TextUtils.isEmpty(positive)) {
            positiveBn.setText(positive);
        }
        if (!TextUtils.isEmpty(negative)) {
            negativeBn.setText(negative);
        }
        // Single mode hides only the positive button and leaves the negative one. Setting it false
        // brings the button back on the next show.
        positiveBn.setVisibility(isSingle ? View.GONE : View.VISIBLE);
    }

    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public CommonDialog setSubtextMessage(String subtextMessage) {
        this.subtextMessage = subtextMessage;
        return this;
    }

    public CommonDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public CommonDialog setNegative(String negative) {
        this.negative = negative;
        return this;
    }

    public CommonDialog setSingle(boolean single) {
        this.isSingle = single;
        return this;
    }

    public CommonDialog setPositiveClickListener(OnCommonClickListener positiveClickListener) {
        this.positiveClickListener = positiveClickListener;
        return this;
    }

    public CommonDialog setNegativeClickListener(OnCommonClickListener negativeClickListener) {
        this.negativeClickListener = negativeClickListener;
        return this;
    }

    public interface OnCommonClickListener {
        void onClick(CommonDialog dialog);
    }
}
