/*
 * Shows a skinned dialog with a title, one text field and cancel, send and close controls.
 * initView inflates the layout and applies skin resources looked up by name. It then binds the
 * inherited title, positive and negative views, plus the field and the close button. initEvent and
 * refreshView use those references, so both need initView to have run. Text given through
 * setEdtInput, the inherited title and the button labels reach the views only on refreshView, and
 * only when non-empty. The typed text is read back with getEdtText.
 */
package com.solvevex.commonLibrary.view.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvevex.baseLibrary.utils.ResourcesUtil;
import com.solvevex.baseLibrary.view.commonDialog.CommonDialog;
import com.solvevex.commonLibrary.R;
import com.solvevex.commonLibrary.view.text.StrokeTextView;

/**
 * 通用的二级输入Dialog
 */

public class CommonInputDialog extends CommonDialog {

    /**
     * Public so callers can reach the field directly; it is assigned in initView.
     */
    public EditText edtInput;
    /**
     * Pending initial text for the field, written to it by refreshView.
     */
    public String edtMessage;
    public Button btnClose;

    public CommonInputDialog(Activity context) {
        super(context);
    }


    /**
     * Sets name-based skin colors and images on the title, close control, backgrounds, field and
     * both buttons. It must follow setContentView so every findViewById call finds its view.
     * Cancel and send are cast to StrokeTextView, so the layout must declare them that way.
     */
    private void initRes() {
        int title_color = ResourcesUtil.getColorIdRes("dialog_title_text_color");
        ((TextView) findViewById(R.id.input_title_text)).setTextColor(title_color);
        int stroke_color = ResourcesUtil.getColorIdRes("dialog_title_text_stroke_color");
        ((StrokeTextView) findViewById(R.id.input_title_text)).setStrokeColor(stroke_color);
        int dialog_close_bg_id = ResourcesUtil.getMipmapId("dialog_close_btn_bg");
        findViewById(R.id.close_btn_layout).setBackgroundResource(dialog_close_bg_id);

        int dialog_close_btn_icon = ResourcesUtil.getMipmapId("dialog_close_icon");
        findViewById(R.id.chat_input_dialog_close_btn).setBackgroundResource(dialog_close_btn_icon);
        int resourceId = ResourcesUtil.getMipmapId("mask_img");
        findViewById(R.id.dialog_layout).setBackgroundResource(resourceId);
        int bg = ResourcesUtil.getMipmapId("common_input_dialog_bg");
        findViewById(R.id.bg_layout).setBackgroundResource(bg);
        int edt_bg = ResourcesUtil.getMipmapId("chat_enter_bg");
        findViewById(R.id.edt_com_input).setBackgroundResource(edt_bg);
        int edt_text_color = ResourcesUtil.getColorIdRes("dialog_input_edit_text_color");
        ((EditText) findViewById(R.id.edt_com_input)).setTextColor(edt_text_color);
        int edt_text_hint_color = ResourcesUtil.getColorIdRes("dialog_input_edit_text_hint_color");
        ((EditText) findViewById(R.id.edt_com_input)).setHintTextColor(edt_text_hint_color);

        int cancel_btn_bg = ResourcesUtil.getMipmapId("common_2nd_cancel_btn_bg");
        ((ImageView) findViewById(R.id.img_cancel)).setImageResource(cancel_btn_bg);
        int send_btn_bg = ResourcesUtil.getMipmapId("common_2nd_confirm_btn_bg");
        ((ImageView) findViewById(R.id.img_send)).setImageResource(send_btn_bg);

        int btn_text__color = ResourcesUtil.getColorIdRes("dialog_cancel_btn_text_color");
        ((StrokeTextView) findViewById(R.id.cancel_btn)).setStrokeTextColor(btn_text__color);
        int btn_text__color_2 = ResourcesUtil.getColorIdRes("dialog_send_btn_text_color");
        ((StrokeTextView) findViewById(R.id.send_btn)).setStrokeTextColor(btn_text__color_2);
        int btn_stroke_color = ResourcesUtil.getColorIdRes("dialog_cancel_btn_text_stroke_color");
        ((StrokeTextView) findViewById(R.id.cancel_btn)).setStrokeColor(btn_stroke_color);
        int btn_stroke_color_2 = ResourcesUtil.getColorIdRes("dialog_send_btn_text_stroke_color");
        ((StrokeTextView) findViewById(R.id.send_btn)).setStrokeColor(btn_stroke_color_2);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Returns the typed text, or an empty string when the field has no Editable, so this method
     * never returns null.
     */
    public String getEdtText() {
        if (edtInput.getText() == null) {
            return "";
        }
        return edtInput.getText().toString();
    }

    @Override
    protected void initEvent() {
        // Send only notifies the positive listener and does not dismiss, so closing is left to
        // that listener.
        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positiveClickListener != null) {
                    positiveClickListener.onClick(CommonInputDialog.this);
                }
            }
        });
        // Cancel and close both dismiss without calling any listener.
        negativeBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonInputDialog.this.dismiss();
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonInputDialog.this.dismiss();
            }
        });
    }


    @Override
    protected void initView() {
        setContentView(R.layout.comon_input_dialog_layout);
        initRes();
        titleTv = findViewById(R.id.input_title_text);
        edtInput = findViewById(R.id.edt_com_input);
        // send_btn and cancel_btn fill the inherited positive and negative button slots, which the
        // click handlers and refreshView rely on.
        positiveBn = (TextView) findViewById(R.id.send_btn);
        negativeBn = (TextView) findViewById(R.id.cancel_btn);
        btnClose = (Button) findViewById(R.id.chat_input_dialog_close_btn);
    }

    @Override
    protected void refreshView() {
        // Each value is written only when non-empty, so an empty or null value keeps whatever the
        // layout or an earlier refresh already set.
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        if (!TextUtils.isEmpty(edtMessage)) {
            edtInput.setText(edtMessage);
        }
        if (!TextUtils.isEmpty(negative)) {
            negativeBn.setText(negative);
        }
        if (!TextUtils.isEmpty(positive)) {
            positiveBn.setText(positive);
        }
    }

    /**
     * Only stores the text; it appears in the field on the next refreshView.
     */
    public void setEdtInput(String edtText) {
        this.edtMessage = edtText;
    }


    @Override
    public void show() {
        super.show();
    }
}
