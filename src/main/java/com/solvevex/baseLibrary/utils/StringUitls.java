/*
 * String tests and parsing: integer, URL and digit checks, pulling names out of "@[name]"
 * mentions, and coloring keyword matches in text. The regex patterns are compiled once and shared
 * by all calls.
 */
package com.solvevex.baseLibrary.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUitls {

    /**
     * @ 成员的格式: "@[名字]"
     */
    private static final Pattern AT_PATTERN = Pattern.compile("@\\[([^\\]]*)\\]");

    /**
     * An optional sign, then digits only; there is no range check, so "+99999999999" passes even
     * though it overflows int.
     */
    private static final Pattern INTEGER_PATTERN = Pattern.compile("^[-+]?\\d+$");

    private static final Pattern URL_PATTERN = Pattern.compile("^(https?|ftp)://\\S+$", Pattern.CASE_INSENSITIVE);

    public static boolean isInteger(String str) {
        return str != null && INTEGER_PATTERN.matcher(str).matches();
    }

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    public static boolean isUrl(String str) {
        // Trimming first allows spaces around the URL but not inside it.
        return str != null && URL_PATTERN.matcher(str.trim()).matches();
    }

    /**
     * 只含数字 (Character.isDigit), 空串为 false
     */
    public static boolean isNumericzidai(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            // Character.isDigit also accepts non-ASCII digits, while a sign or a dot fails.
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 是否含有 "@[名字]"
     */
    public static boolean isAtString(String str) {
        // find matches a mention anywhere in the string, not only the whole string.
        return str != null && AT_PATTERN.matcher(str).find();
    }

    /**
     * 取出所有 "@[名字]" 中的名字
     */
    public static List<String> getAtString(String str) {
        List<String> list = new ArrayList<>();
        if (str == null) {
            return list;
        }
        Matcher matcher = AT_PATTERN.matcher(str);
        while (matcher.find()) {
            // e.g. "hi @[Ann] and @[]" gives ["Ann", ""].
            list.add(matcher.group(1));
        }
        return list;
    }

    /**
     * 给 content 中每处出现的 keys 着色 (color 如 "#ff0000"), 保留 content 原有的 span
     */
    public static CharSequence getSpanned(CharSequence content, ArrayList<String> keys, String color) {
        // The builder copies content together with its spans, so the caller's text is never
        // modified.
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        if (keys == null || TextUtils.isEmpty(color)) {
            return builder;
        }
        // Color.parseColor throws IllegalArgumentException for a color string it can't parse.
        int colorValue = Color.parseColor(color);
        String text = content.toString();
        for (String key : keys) {
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            // The search is case-sensitive on the plain text, and matches don't overlap: key "aa"
            // in "aaa" colors only 0..2.
            int start = text.indexOf(key);
            while (start >= 0) {
                builder.setSpan(new ForegroundColorSpan(colorValue), start, start + key.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = text.indexOf(key, start + key.length());
            }
        }
        return builder;
    }
}
