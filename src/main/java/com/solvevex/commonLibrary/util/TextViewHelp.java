/*
 * Turns text with <color=...>...</color> markup into a styled CharSequence for a TextView.
 * formatNameColor scans the string once, using isStartTag and isEndTag to spot the tags, and
 * collects TextColorData segments of plain or colored text; it then appends them to a
 * SpannableStringBuilder, putting a ForegroundColorSpan over each colored segment.
 */
package com.solvevex.commonLibrary.util;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.solvevex.baseLibrary.log.AppLog;

import java.util.ArrayList;

public class TextViewHelp {

    private static final String TAG = "TextViewHelp";

    /**
     * One output segment: textData is the visible text, and color holds the value from the start
     * tag only when isTextColorData is true.
     */
    public static class TextColorData{
        private boolean isTextColorData = false;
        private String color;
        private String textData;

        public String getColor() {
            return color;
        }

        public String getTextData() {
            return textData;
        }

        public boolean isTextColorData() {
            return isTextColorData;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setTextColorData(boolean textColorData) {
            isTextColorData = textColorData;
        }

        public void setTextData(String textData) {
            this.textData = textData;
        }
    }
    public static CharSequence formatNameColor(String content){
        if (TextUtils.isEmpty(content)){
            return "";
        }
        // indexState and indexStartTag both hold the index of the '=' from the last start tag;
        // while they match, the next '>' closes the tag and the gathered characters become the
        // color.
        int indexState = 0;
        int length = content.length();

        StringBuilder data = new StringBuilder();
        ArrayList<TextColorData> dataArrayList = new ArrayList<>();
        TextColorData textData = null;

        int indexStartTag = 0;

        loop:
        for (int i = 0 ; i < length ; i++){
            char c = content.charAt(i);
            // Tag checks run first on every character; on a match i jumps to the '=' of a start
            // tag or the '>' of an end tag, so the loop's i++ resumes on the character after it.
            int i_ = isStartTag(content, i);
            if ( i_ > 0){
                // Text gathered before a start tag is stored as an uncolored segment.
                if (textData != null){
                    textData.setTextColorData(false);
                    textData.setTextData(data.toString());
                    dataArrayList.add(textData);
                    textData = null;
                    data = new StringBuilder();
                }
                i = i_;
                indexStartTag = i_;
                indexState = i_;
                continue loop;
            }else {
                i_ = isEndTag(content, i);
                if (i_ > 0){
                    // The segment keeps the color flag set at the start tag's '>', so the text
                    // between the tags becomes colored.
                    if (textData != null) {
                        textData.setTextData(data.toString());
                        dataArrayList.add(textData);
                        textData = null;
                        data = new StringBuilder();
                    }
                    i = i_;
                    indexState = 0;
                    continue loop;
                }
            }
            // Any '>' is consumed without being added to the text; only the one closing a start
            // tag also turns the gathered characters into the color value.
            if (">".equals(String.valueOf(c))){
                // 开始标签的 '>'：之前收集的字符为颜色值
                if (indexStartTag > 0 && indexState == indexStartTag){
                    if (textData != null){
                        textData.setTextColorData(true);
                        textData.setColor(data.toString());
                        data = new StringBuilder();
                    }
                    indexStartTag = 0;
                }
            }else {
                if (textData == null){
                    textData = new TextColorData();
                }
                data.append(c);     // 数据
                // Text that reaches the end of the string is flushed here and always marked
                // uncolored, including text after a start tag that was never closed.
                if (i == length - 1){
                    textData.setTextColorData(false);
                    textData.setTextData(data.toString());
                    dataArrayList.add(textData);
                    data = new StringBuilder();
                    textData = null;
                }
            }
        }

        AppLog.e(TAG, "color = ", dataArrayList);

        // Example: a<color=#FF0000>b</color>c yields segments a, b with color #FF0000, and c, so
        // only b is red.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (TextColorData data1 : dataArrayList){
            int start = builder.length();
            builder.append(data1.getTextData());
            if (data1.isTextColorData) {
                // Color.parseColor throws IllegalArgumentException for a value it does not
                // recognise, which aborts the whole format.
                int color = Color.parseColor(data1.getColor());
                builder.setSpan(new ForegroundColorSpan(color),
                        start, builder.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return builder;
    }

    /**
     * Colors the characters of str from startIndex up to but not including endIndex and sets the
     * result on tv.
     */
    private static void setTVColor(String str, int startIndex ,int endIndex ,int color,TextView tv){
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        spannableStringBuilder.setSpan(foregroundColorSpan,startIndex,endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableStringBuilder);
    }

    // 6 ++++ <color=#FFFFFF>

    private static int isStartTag(String content, int index){
        int length = content.length();
        // Returns -1 unless all seven characters of "<color=" fit from index; on a match it
        // returns index + 6, the position of '='.
        if (length <=  index + 6){
            return -1;
        }
        String s = "<" + "color=";
        char c1 = content.charAt(index);
        StringBuilder data = new StringBuilder()
                .append(String.valueOf(c1))
                .append(String.valueOf(content.charAt(index + 1)))
                .append(String.valueOf(content.charAt(index + 2)))
                .append(String.valueOf(content.charAt(index + 3)))
                .append(String.valueOf(content.charAt(index + 4)))
                .append(String.valueOf(content.charAt(index + 5)))
                .append(String.valueOf(content.charAt(index + 6)));

        if (s.equals(data.toString())){
            return index + 6;
        }
        return -1;
    }

    // 7 ++++ </color>

    private static int isEndTag(String content, int index){
        int length = content.length();
        // Needs all eight characters of "</color>" to fit from index and returns index + 7, the
        // closing '>'; since both tag results are at least 6, the caller's > 0 test separates a
        // match from -1.
        if (length <=  index + 7) {       // 7
            return -1;
        }
        String s = "</" + "color>";         // 8
        char c1 = content.charAt(index);
        char c2 = content.charAt(index + 1);
        StringBuilder data = new StringBuilder()
                .append(String.valueOf(c1))
                .append(String.valueOf(c2))
                .append(String.valueOf(content.charAt(index + 2)))
                .append(String.valueOf(content.charAt(index + 3)))
                .append(String.valueOf(content.charAt(index + 4)))
                .append(String.valueOf(content.charAt(index + 5)))
                .append(String.valueOf(content.charAt(index + 6)))
                .append(String.valueOf(content.charAt(index + 7)));
        if (s.equals(data.toString())){
            return index + 7;           // 8 - 1
        }
        return -1;
    }



    /**
     * Sets the parsed, styled text on textView.
     */
    public static void formatNameColor(String content, TextView textView){
        textView.setText(formatNameColor(content));
    }
}
