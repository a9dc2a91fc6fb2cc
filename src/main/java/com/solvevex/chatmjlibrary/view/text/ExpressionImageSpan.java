/*
 * An image span that always draws one fixed placeholder image from the mipmap resources and logs
 * the name of the calling thread whenever the framework asks it for a drawable.
 */
package com.solvevex.chatmjlibrary.view.text;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.chatmjlibrary.R;
import com.solvevex.chatmjlibrary.data.entity.ExpressionEntity;

public class ExpressionImageSpan extends ImageSpan {

    private static final String TAG = "ExpressionImageSpan";

    private ExpressionEntity.ExperssionItem item;

    public ExpressionImageSpan(@NonNull Context context, ExpressionEntity.ExperssionItem item) {
        // The resource is fixed, so every instance shows the same placeholder whatever item it is
        // given.
        super(context, R.mipmap.common_text_image_def);
        this.item = item;
    }

    @Override
    public Drawable getDrawable() {
        // The image itself is still built by ImageSpan from the resource id passed to the
        // constructor.
        AppLog.e(TAG,"-----getDrawable-------->",Thread.currentThread().getName());
        return super.getDrawable();
    }
}
