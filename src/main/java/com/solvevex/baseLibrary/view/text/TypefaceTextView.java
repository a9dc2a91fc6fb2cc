/*
 * Text view that applies the app-wide font from TextFontManager as soon as it is constructed,
 * using the text style taken from the layout's android:textStyle when that style was read; if the
 * manager has no font, the default typeface stays.
 */
package com.solvevex.baseLibrary.view.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.solvevex.baseLibrary.R;

/**
 * 控件字体
 */
public class TypefaceTextView extends AppCompatTextView {

    /**
     * Style passed along with the app font; it stays NORMAL unless getAttrs reads
     * android:textStyle, which only the two-argument constructor calls.
     */
    protected int tvStyle = Typeface.NORMAL;


    public TypefaceTextView(Context context) {
        super(context);
        replaceTypeface();
    }


    public TypefaceTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Must run before replaceTypeface so the style read from the attributes is the one applied
        // with the font.
        getAttrs(context,attrs);
        replaceTypeface();
    }

    public TypefaceTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        replaceTypeface();
    }

    private void replaceTypeface() {
        Typeface typeface = TextFontManager.getInstance().getAppFont();
        if (typeface != null) {
            setTypeface(typeface, tvStyle);
        }
    }


    protected void getAttrs(Context context, @Nullable AttributeSet attrs){
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TypefaceTextView);
        tvStyle = ta.getInt(R.styleable.TypefaceTextView_android_textStyle, Typeface.NORMAL);
    }

}
