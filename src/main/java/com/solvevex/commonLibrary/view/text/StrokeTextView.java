/*
 * Outlined text view that paints its own text twice from one StaticLayout: a stroke pass in
 * strokeColor, then a fill pass in textColor on top. Stroke colour, fill colour and stroke width
 * (in dp) come from the StrokeTextView attributes or from the setters. onMeasure widens
 * wrap_content views by the stroke on both sides. onDraw centres the block of text vertically,
 * using the line count times the font height, before it draws.
 */
package com.solvevex.commonLibrary.view.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.solvevex.baseLibrary.utils.ScreenUtil;
import com.solvevex.baseLibrary.view.text.TextFontManager;
import com.solvevex.baseLibrary.view.text.TypefaceTextView;
import com.solvevex.commonLibrary.R;

/**
 * 描边文本
 */
public class StrokeTextView extends TypefaceTextView {

    int strokeColor; //描边颜色
    int textColor;   //字体颜色

    /**
     * Both offsets are recomputed at the start of every onDraw, so the -1 start values are never
     * used for drawing.
     */
    int translateX = -1;
    int translateY = -1;

    /**
     * Stroke width in dp; onDraw and onMeasure convert it with ScreenUtil.dip2px, while the canvas
     * shift in onDraw uses the unconverted number.
     */
    private int strokeWith = 2;


    public StrokeTextView(Context context) {
        super(context);
        textColor = getCurrentTextColor();
    }

    /**
     * tvStyle comes from TypefaceTextView; replaceTypeface applies the app font in that style only
     * when TextFontManager returns one.
     */
    public StrokeTextView(Context context, int tvStyle) {
        super(context);
        this.tvStyle = tvStyle;
        replaceTypeface();
        textColor = getCurrentTextColor();
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getAttrs(context, attrs);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
        getAttrs(context, attrs);
    }

    private void replaceTypeface() {
        Typeface appFont = TextFontManager.getInstance().getAppFont();
        if (appFont != null) {
            setTypeface(appFont, tvStyle);
        }
    }

    @Override
    protected void getAttrs(Context context, @Nullable AttributeSet attrs) {
        super.getAttrs(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
        strokeColor = a.getColor(R.styleable.StrokeTextView_strokeColor, 0);
        // Falls back to the colour the TextView already resolved from its own attributes.
        textColor = a.getColor(R.styleable.StrokeTextView_android_textColor, getCurrentTextColor());
        strokeWith = a.getInt(R.styleable.StrokeTextView_strokeWith, 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        TextPaint paint = getPaint();
        int count = getLineCount();
        // Example: 30 px per line on 2 lines in a view 100 px tall gives translateY = (100 - 60) /
        // 2 = 20.
        int height = (int) (paint.getFontMetrics().descent - paint.getFontMetrics().ascent);
        height *= count;
        translateY = (getHeight() - height) / 2;
        translateX = strokeWith;

        int gravity = getGravity();
        Layout.Alignment layoutGravity = Layout.Alignment.ALIGN_NORMAL;
        int width = getMeasuredWidth();
        // Only exact gravity values match here; a combined value such as CENTER_VERTICAL | LEFT
        // falls to default and keeps ALIGN_NORMAL with the shifts above.
        switch (gravity) {
            case Gravity.LEFT:
                layoutGravity = Layout.Alignment.ALIGN_NORMAL;
                break;
            case Gravity.CENTER:
                layoutGravity = Layout.Alignment.ALIGN_CENTER;
                width = getMeasuredWidth();
                // When centred, the text moves up and left by the stroke width.
                translateY = (getHeight() - height) / 2 - strokeWith;
                translateX = -strokeWith;
                break;

            case Gravity.RIGHT:
                layoutGravity = Layout.Alignment.ALIGN_OPPOSITE;
                break;
            default:
                break;
        }

        // There is no super.onDraw call, so the text shows only through these two passes; the
        // stroke goes first so that the fill drawn after it covers the stroke's inner half.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(strokeColor);
        paint.setStrokeWidth(ScreenUtil.dip2px(getContext(), strokeWith));
        paint.setFakeBoldText(true);
        canvas.translate(translateX, translateY);
        // The layout is built from the plain string, so spans in the text are not drawn; its width
        // is the measured width, which onMeasure has already widened for wrap_content.
        StaticLayout layout = new StaticLayout(getText().toString(), paint,
                width, layoutGravity, 1.0F, 1.0F, false);
        layout.draw(canvas);

        // The paint is shared with the TextView, so it is reset to a solid fill before the second
        // pass reuses the same layout.
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        layout.draw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // For a wrap_content width, adds the converted stroke width on each side and keeps the
        // measured height.
        if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT){
            int dp = ScreenUtil.dip2px(getContext(), strokeWith);
            setMeasuredDimension(getMeasuredWidth() + dp * 2, getMeasuredHeight());
        }
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    /**
     * Changes only the fill colour used in onDraw; the TextView's own text colour stays as it is.
     */
    public void setStrokeTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * The fill is drawn in textColor, so a colour set the TextView way fills the text too.
     */
    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        this.textColor = color;
    }

    public void setStrokeWith(int strokeWith) {
        this.strokeWith = strokeWith;
    }

    public void setTvStyle(int tvStyle) {
        this.tvStyle = tvStyle;
    }
}
