/*
 * Provides an abstract framed dialog whose body view comes from a subclass. initView inflates the
 * layout and applies skin colors and images looked up by name. It then finds the title, the close
 * button and the content container, asks addView for the body and inserts it. initEvent wires the
 * close button, so it needs initView to have assigned close first. refreshView copies the
 * inherited title into the title view.
 */
package com.solvevex.commonLibrary.view.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvevex.baseLibrary.utils.ResourcesUtil;
import com.solvevex.baseLibrary.view.commonDialog.CommonDialog;
import com.solvevex.commonLibrary.R;
import com.solvevex.commonLibrary.view.text.StrokeTextView;

public abstract class CommonFirstLevelDialog extends CommonDialog {

    public static final String TAG = "CommonFirstLevelDialog";
    private LinearLayout contentView;
    private Button close;
    private View view;

    public CommonFirstLevelDialog(Activity context) {
        super(context);
    }


    /**
     * Must run after setContentView, because findViewById only finds views once the layout is set.
     * The title view is cast to both TextView and StrokeTextView, so the layout has to declare it
     * as a StrokeTextView.
     */
    private void initRes() {
        int colorIdRes = ResourcesUtil.getColorIdRes("dialog_title_text_color");
        ((TextView) findViewById(R.id.first_level_dialog_layout_title)).setTextColor(colorIdRes);
        int stroke_color = ResourcesUtil.getColorIdRes("dialog_title_text_stroke_color");
        ((StrokeTextView) findViewById(R.id.first_level_dialog_layout_title)).setStrokeColor(stroke_color);
        int dialog_close_bg_id = ResourcesUtil.getMipmapId("dialog_close_btn_bg");
        findViewById(R.id.close_btn_layout).setBackgroundResource(dialog_close_bg_id);

        int dialog_close_btn_icon = ResourcesUtil.getMipmapId("dialog_close_icon");
        findViewById(R.id.first_level_dialog_close_btn).setBackgroundResource(dialog_close_btn_icon);

        int resourceId = ResourcesUtil.getMipmapId("mask_img");
        findViewById(R.id.dialog_layout).setBackgroundResource(resourceId);
        int bg = ResourcesUtil.getMipmapId("common_first_level_dialog_bg");
        findViewById(R.id.bg_layout).setBackgroundResource(bg);
    }

    /**
     * Subclasses return the body view; returning null leaves the content container empty.
     */
    protected abstract View addView();

    public LinearLayout getContentView() {
        return contentView;
    }

    @Override
    protected void initEvent() {
        // Closing first notifies the negative listener with this dialog, if one is set, and then
        // always dismisses.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (negativeClickListener != null) {
                    negativeClickListener.onClick(CommonFirstLevelDialog.this);
                }
                CommonFirstLevelDialog.this.dismiss();
            }
        });
    }


    @Override
    protected void initView() {
        setContentView(R.layout.common_first_level_dialog_layout);
        initRes();
        titleTv = findViewById(R.id.first_level_dialog_layout_title);
        close = (Button) findViewById(R.id.first_level_dialog_close_btn);
        contentView = findViewById(R.id.first_level_dialog_content_layout);
        view = addView();
        if (view != null) {
            // -1 is MATCH_PARENT for both width and height, so the body fills the content
            // container.
            view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            contentView.addView(view);

        }
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    protected void refreshView() {
        // There is no empty check here, so an empty or null title clears the title text.
        titleTv.setText(title);
    }

}
