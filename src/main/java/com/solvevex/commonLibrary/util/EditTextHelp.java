/*
 * Fits an image file within a pixel bound, wraps it as an image span over placeholder text, and
 * inserts that span at an EditText's cursor. insertImg first checks that the file decodes, then
 * calls the three-argument getBitmapMime, which calls the two-argument one to size the bitmap; the
 * insert only happens while a weighted character count stays under 300.
 */
package com.solvevex.commonLibrary.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.widget.EditText;

import com.solvevex.baseLibrary.app.BaseApp;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.utils.AppUtils;
import com.solvevex.baseLibrary.utils.BitmapUtils;
import com.solvevex.baseLibrary.utils.ScreenUtil;
import com.solvevex.baseLibrary.utils.ToastUtils;
import com.solvevex.commonLibrary.R;
import com.solvevex.commonLibrary.view.text.LocalImageSpan;

public class EditTextHelp {

    private static final String TAG = "EditTextHelp";
    /**
     * Evaluated once when the class loads, so the small bound follows the orientation at that
     * moment (15 dp in portrait, 12 dp otherwise); a later rotation changes neither this nor
     * MAX_SMALL_IMAGE_SIZE.
     */
    private static int maxSmallImageSize = AppUtils.isPortrait() ? 15 : 12;
    private static int maxBigImageSize = 40;

    public static int MAX_SMALL_IMAGE_SIZE = ScreenUtil.dip2px(BaseApp.getInstance(), maxSmallImageSize);
    public static int MAX_BIG_IMAGE_SIZE = ScreenUtil.dip2px(BaseApp.getInstance(), maxBigImageSize);

    /**
     * Returns null when the file cannot be decoded; otherwise the image is either shrunk by a
     * whole-number factor or enlarged so its longer side equals maxSize.
     */
    public static Bitmap getBitmapMime(String imgPath, int maxSize) {

        Bitmap orgBitmap = BitmapFactory.decodeFile(imgPath, new BitmapFactory.Options());

        if (orgBitmap == null){
            return null;
        }

        float w = orgBitmap.getWidth();
        float h = orgBitmap.getHeight();
        float max = maxSize;

        int size = 1;

        // With max 40: 90x30 gives size 2, 30x90 gives 2, and 90x120 divides the bigger side for
        // 120/40 = 3; a side exactly equal to max matches no branch and leaves size at 1.
        if (w > max && h < max){
            size = (int)(w/max);
        }else if (h > max && w < max){
            size = (int)(h/max);
        }else if (w > max && h > max){
            float biggerSide = Math.max(w, h);
            size = (int) biggerSide / maxSize;
        }

        AppLog.e(TAG, "--->", size, w, h);

        if (size <= 0){
            size = 1;
        }

        // A side at or above max, or a zero side, goes to compression even when size is 1, so only
        // images smaller than max on both sides reach the enlarging branch.
        if (size  > 1 || w == 0 || h == 0 || w >= max || h >= max){
            orgBitmap = BitmapUtils.sizeCompressARGB8888AndPNG(orgBitmap, size);
        }else {

            // Both sides are below max here, so the image is enlarged keeping its aspect ratio:
            // 20x10 with max 40 becomes 40x20, and a square becomes max by max.
            float width = 0, height = 0;
            if (w > h){
                width = max;
                height = (max/w)*h;
            }else if (w < h){
                height = max;
                width = (max/h)*w;
            }else {
                width = max;
                height = max;
            }

            AppLog.e(TAG, "--target->", width, height);

            orgBitmap = BitmapUtils.scaleMatrix(orgBitmap, width, height);
        }

        return orgBitmap;
    }

    /**
     * The span covers every character of content, so the placeholder text shows as the image while
     * still taking content.length() characters in the text.
     */
    public static SpannableString getBitmapMime(String imgPath, String content, int maxSize) {
        SpannableString ss = new SpannableString(content);
        Bitmap bitmap = getBitmapMime(imgPath, maxSize);
        LocalImageSpan imageSpan = new LocalImageSpan(BaseApp.getInstance(),bitmap);
        ss.setSpan(imageSpan, 0, content.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * 插入图片
     */
    public static void insertImg(EditText editText, String imgPath,String content) {
        // Decoded only to check that the file is readable, so a bad path shows a toast and inserts
        // nothing; the bitmap that is shown is decoded again inside getBitmapMime.
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
        if (bitmap == null){
            ToastUtils.showShort(R.string.layout_show_toast_insert_failed);
            return;
        }
        SpannableString bitmapMime = getBitmapMime(imgPath, content,MAX_SMALL_IMAGE_SIZE);
        if (bitmapMime == null){
            return;
        }
        Editable editable = editText.getText();
        String text = editable.toString().trim();
        char[] ch = text.toCharArray();
        // Weighted length of the trimmed text: characters below 'z' count 1 and any other,
        // including 'z' itself, counts 2, so "ab中" counts 4; the span's own characters are then
        // added unweighted.
        int length = 0;
        for(int i = 0;i < ch.length ;i++){
            if(ch[i] < 'z'){
                length++;
            }else{
                length = length + 2;
            }
        }
        if(length + bitmapMime.length() < 300){
            // 获取光标所在位置
            int index = editText.getSelectionStart();
            editable.insert(index, bitmapMime);
            // Setting the text back and moving the selection to index plus the span length leaves
            // the cursor right after the image.
            editText.setText(editable);
            // 刷新EditorText，将图片显示出来
            editText.setSelection(index +  bitmapMime.length());
            editText.setFocusableInTouchMode(true);
            editText.setFocusable(true);
            editText.append("");
        }else {
            ToastUtils.showShortSafe(R.string.layout_show_toast_edit_limit);
        }
    }
}
