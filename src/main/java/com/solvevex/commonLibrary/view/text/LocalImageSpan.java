/*
 * Image span that draws either a supplied bitmap or, when built from a local path, the
 * common_text_image_def resource, centred vertically on the line of text. getSize gives the
 * drawable's right edge as the span width and rewrites the line's font metrics so the line fits
 * the drawable around the text's vertical centre. draw then moves the canvas so the drawable's
 * centre lands on that same text centre. Both methods call getDrawable, which builds a new
 * BitmapDrawable from the bitmap on each call.
 */
package com.solvevex.commonLibrary.view.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.commonLibrary.R;

public class LocalImageSpan extends ImageSpan {

    private static final String TAG = "LocalImageSpan";

    private final Context context;
    private Bitmap bitmap;
    private String localPath;
    private int maxSize;

    public LocalImageSpan(@NonNull Context context, @NonNull Bitmap bitmap) {
        super(context, bitmap);
        this.context = context;
        this.bitmap = bitmap;
    }


    /**
     * The super call installs the default mipmap image, and getDrawable returns it because bitmap
     * stays null on this path.
     */
    public LocalImageSpan(@NonNull Context context, String localPath, int maxSize) {
        super(context, R.mipmap.common_text_image_def);
        this.context = context;
        this.localPath = localPath;
        this.maxSize = maxSize;
    }


    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        int fontHeight = fontMetricsInt.descent - fontMetricsInt.ascent;
        // 让 drawable 与文字垂直居中对齐
        int transY = y + fontMetricsInt.descent - fontHeight / 2
                - (drawable.getBounds().bottom - drawable.getBounds().top) / 2;
        // Example: ascent -40, descent 10 and a drawable 30 tall give transY = y + 10 - 25 - 15 =
        // y - 30, so the drawable spans y-30 to y and its centre y-15 matches the text centre.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public Drawable getDrawable() {
        AppLog.e(TAG, "---------->", Thread.currentThread().getName());
        // A null bitmap falls back to ImageSpan's own drawable, which is the default resource.
        if (bitmap == null) return super.getDrawable();
        BitmapDrawable drawable;
        drawable = new BitmapDrawable(context.getResources(), bitmap);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return drawable;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            //文字内容的高度
            int fontHeight = fmPaint.descent - fmPaint.ascent;
            // drawable 的高度
            int drHeight = rect.bottom - rect.top;
            //文字的垂直中心
            int textBaseLine = fmPaint.ascent + fontHeight / 2;
            //中心到 drawable 顶部的距离 dis
            int dis = drHeight / 2;
            // Example: ascent -40 and descent 10 put the text centre at -15; a drawable 30 tall
            // then sets ascent and top to -30 and descent and bottom to 0.
            fm.ascent = textBaseLine - dis;
            fm.top = fm.ascent;
            fm.bottom = textBaseLine + dis;
            fm.descent = fm.bottom;
        }
        // The width is the right bound, which is the bitmap width, or the default drawable's own
        // bounds.
        return rect.right;
    }

    @Nullable
    @Override
    public String getSource() {
        return super.getSource();
    }
}
