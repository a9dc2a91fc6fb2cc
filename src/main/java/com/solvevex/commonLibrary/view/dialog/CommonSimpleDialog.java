/*
 * Builds a confirm dialog on top of CommonDialog from simple_dialog_layout, with a main message,
 * an optional subtext, cancel and send buttons and a close icon. initView sets the content view,
 * then initRes themes it with image and colour resources looked up by name, then the shared view
 * fields are bound. refreshView copies the text fields into those views, and initEvent wires the
 * buttons. Both rely on the view fields that initView assigns.
 */
package com.solvevex.commonLibrary.view.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvevex.baseLibrary.utils.ResourcesUtil;
import com.solvevex.baseLibrary.utils.ScreenUtil;
import com.solvevex.baseLibrary.view.commonDialog.CommonDialog;
import com.solvevex.commonLibrary.R;
import com.solvevex.commonLibrary.view.text.StrokeTextView;

/**
 * 通用简单的弹窗
 */
public class CommonSimpleDialog extends CommonDialog {

    public CommonSimpleDialog(Activity context) {
        super(context);
    }

    /**
     * Each resource is resolved by its string name through ResourcesUtil, so a theme can swap
     * drawables and colours without code changes. It must run after setContentView, because every
     * findViewById here reads the inflated layout.
     */
    private void initRes() {
        int closeBtnBgId = ResourcesUtil.getMipmapId("dialog_close_btn_bg");
        findViewById(R.id.close_btn_layout).setBackgroundResource(closeBtnBgId);

        int closeIconId = ResourcesUtil.getMipmapId("dialog_close_icon");
        findViewById(R.id.chat_simple_dialog_close_btn).setBackgroundResource(closeIconId);

        int maskImgId = ResourcesUtil.getMipmapId("mask_img");
        findViewById(R.id.dialog_layout).setBackgroundResource(maskImgId);

        int bgId = ResourcesUtil.getMipmapId("common_second_dialog_bg");
        findViewById(R.id.bg_layout).setBackgroundResource(bgId);

        int msgTextColor = ResourcesUtil.getColorIdRes("dialog_msg_text_color");
        ((TextView) findViewById(R.id.message_text)).setTextColor(msgTextColor);

        int subMsgTextColor = ResourcesUtil.getColorIdRes("dialog_sub_msg_text_color");
        ((TextView) findViewById(R.id.tv_subtext_message)).setTextColor(subMsgTextColor);

        // 设置取消和发送按钮的背景图片和文字颜色
        int cancelBtnBgId = ResourcesUtil.getMipmapId("common_2nd_cancel_btn_bg");
        ((ImageView) findViewById(R.id.img_cancel)).setImageResource(cancelBtnBgId);

        int confirmBtnBgId = ResourcesUtil.getMipmapId("common_2nd_confirm_btn_bg");
        ((ImageView) findViewById(R.id.img_send)).setImageResource(confirmBtnBgId);

        int cancelBtnTextColor = ResourcesUtil.getColorIdRes("dialog_cancel_btn_text_color");
        ((StrokeTextView) findViewById(R.id.cancel_btn)).setStrokeTextColor(cancelBtnTextColor);

        int sendBtnTextColor = ResourcesUtil.getColorIdRes("dialog_send_btn_text_color");
        ((StrokeTextView) findViewById(R.id.send_btn)).setStrokeTextColor(sendBtnTextColor);

        int cancelBtnStrokeColor = ResourcesUtil.getColorIdRes("dialog_cancel_btn_text_stroke_color");
        ((StrokeTextView) findViewById(R.id.cancel_btn)).setStrokeColor(cancelBtnStrokeColor);

        int sendBtnStrokeColor = ResourcesUtil.getColorIdRes("dialog_send_btn_text_stroke_color");
        ((StrokeTextView) findViewById(R.id.send_btn)).setStrokeColor(sendBtnStrokeColor);

        int splitLineColor = ResourcesUtil.getColorIdRes("simple_dialog_split_line_color");
        findViewById(R.id.simple_dialog_split_line).setBackgroundColor(splitLineColor);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void initEvent() {
        // The send button does not close the dialog itself. It hands this dialog to
        // positiveClickListener, which must dismiss it if needed. With no listener set, a tap does
        // nothing.
        positiveBn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (positiveClickListener != null) {
                    positiveClickListener.onClick(CommonSimpleDialog.this);
                }
            }
        });
        // The cancel button and the close icon both only dismiss and call no listener.
        negativeBn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 初始化view
     */
    @Override
    protected void initView() {

        // The layout has to be set before initRes and the lookups below, or findViewById finds no
        // views.
        setContentView(R.layout.simple_dialog_layout);

        // 设置图片和颜色资源
        initRes();

        messageTv = (TextView) findViewById(R.id.message_text);
        tvSubtextMessage = findViewById(R.id.tv_subtext_message);
        positiveBn = (TextView) findViewById(R.id.send_btn);// 确定
        negativeBn = (TextView) findViewById(R.id.cancel_btn);// 取消
        // The close field is cast to Button, so the close view in the layout must be a Button or
        // this cast throws.
        closeBtn = (Button) findViewById(R.id.chat_simple_dialog_close_btn);
    }

    /**
     * 对view赋值
     */
    @Override
    protected void refreshView() {

        // An empty or null message keeps whatever text the layout already shows, instead of
        // blanking it.
        if (!TextUtils.isEmpty(message)) {
            messageTv.setText(message);
        }
        // Empty or null subtext leaves its view untouched and moves the main message instead.
        if (!TextUtils.isEmpty(subtextMessage)) {
            tvSubtextMessage.setText(subtextMessage);
        } else {
            // 没有副文字时调整消息文字的边距
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) messageTv.getLayoutParams();
            // The message gets margins of 20 dp on the left and right, 60 dp on top and 0 at the
            // bottom, converted to pixels by dip2px. The cast above requires the message view to
            // sit in a RelativeLayout.
            int margin = ScreenUtil.dip2px(getContext(), 20);
            int marginVertical = ScreenUtil.dip2px(getContext(), 60);
            params.setMargins(margin, marginVertical, margin, 0);
            messageTv.setLayoutParams(params);
        }
        // The button labels are replaced only when non-empty, so the layout's default texts remain
        // otherwise.
        if (!TextUtils.isEmpty(negative)) {
            negativeBn.setText(negative);
        }
        if (!TextUtils.isEmpty(positive)) {
            positiveBn.setText(positive);
        }
    }

    /**
     * Delegates to the base show with no added work.
     */
    @Override
    public void show() {
        super.show();
    }
}
