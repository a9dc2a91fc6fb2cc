/*
 * Wraps an inflated action-bar view, looks up a back button, an extra button and a title text
 * inside it, and exposes chained setters for the title and for a back callback. The constructor
 * stores the root view before initView runs, because the overridden findViewById searches only
 * that root. The back button forwards clicks to whichever listener is set at click time, so the
 * listener may be attached after construction.
 */
package com.solvevex.chatmjlibrary.module.common;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.solvevex.baseLibrary.app.BaseAppViewHolder;
import com.solvevex.chatmjlibrary.R;

public class CommonActionBarHolder extends BaseAppViewHolder {
    private View commonView;
    private Button callbackBtn;
    private Button otherBtn;
    private TextView commonText;

    /**
     * Keep the root assignment before initView; findViewById reads commonView, so swapping the
     * order would throw a NullPointerException.
     */
    public CommonActionBarHolder(View commonView) {
        this.commonView = commonView;
        initView();
    }

    private void initView() {
        callbackBtn = findViewById(R.id.common_back_btn);
        callbackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click with no listener set does nothing.
                if(onCallbackListener != null){
                    onCallbackListener.onCallback();
                }
            }
        });
        otherBtn = findViewById(R.id.common_other_btn);
        commonText = findViewById(R.id.common_title_text);
    }

    @Override
    protected <V extends View> V findViewById(int viewId) {
        // Lookups are scoped to the action-bar root rather than a whole screen.
        return commonView.findViewById(viewId);
    }

    @Override
    public void freed() {

    }




    /**
     * region 返回回调
     */
    private OnCallbackListener onCallbackListener;

    public interface OnCallbackListener{
        void onCallback();
    }

    /**
     * Returns this so calls can be chained, e.g. setOnCallbackListener(l).setTitle(...).
     */
    public CommonActionBarHolder setOnCallbackListener(OnCallbackListener onCallbackListener) {
        this.onCallbackListener = onCallbackListener;
        return this;
    }

    /**
     * endregion
     **/

    /**
     * region 标题
     */
    public CommonActionBarHolder setTitle(@StringRes int text){
        // This overload resolves the text from a string resource; the String overload below sets
        // the text as given.
        commonText.setText(text);
        return this;
    }


    public CommonActionBarHolder setTitle(String text){
        commonText.setText(text);
        return this;
    }

    /**
     * endregion
     **/
}
