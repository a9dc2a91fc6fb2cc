/*
 * Image helpers for Android bitmaps: reading the EXIF rotation of a picture file, rotating,
 * downscaling by an integer ratio and scaling to an exact size. readPictureDegree gives the angle
 * that rotaingImageView then applies, so the two are used as a pair to turn a photo upright. The
 * file overload of sizeCompressARGB8888AndPNG first runs the in-memory downscale and then writes
 * that result as PNG. All methods are static and share no state.
 */
package com.solvevex.baseLibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;

import com.solvevex.baseLibrary.log.AppLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    private static final String TAG = "BitmapUtils";

    public static Drawable getImageFromBitmap(Context context, Bitmap bitmap) {
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * 图片 EXIF 中的旋转角度
     */
    public static int readPictureDegree(String path) {
        // Only the three plain rotations are mapped; a missing tag defaults to normal, and
        // mirrored or transposed orientations also give 0, as does any read failure.
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            AppLog.e(TAG, "readPictureDegree", e.getMessage());
            return 0;
        }
    }

    /**
     * 旋转图片; bitmap 为 null 时返回 null
     */
    public static Bitmap rotaingImageView(int degree, Bitmap bitmap) {
        // Null or zero returns the very same instance, so callers must not recycle the input on
        // the assumption that a copy was made.
        if (bitmap == null || degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // Filtering is on; for 90 or 270 the output swaps width and height, e.g. 400x300 becomes
        // 300x400.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 宽高各缩小 ratio 倍, ARGB_8888
     */
    public static Bitmap sizeCompressARGB8888AndPNG(Bitmap bitmap, int ratio) {
        // A zero or negative ratio is treated as 1, which gives a same-size copy.
        if (ratio <= 0) {
            ratio = 1;
        }
        // Integer division truncates and is clamped to one pixel, e.g. 3x5 with ratio 4 gives 0x1,
        // which becomes 1x1.
        int width = Math.max(1, bitmap.getWidth() / ratio);
        int height = Math.max(1, bitmap.getHeight() / ratio);
        Bitmap result = Bitmap.createScaledBitmap(bitmap, width, height, true);
        // Scaling can keep the source config, so a result in any other config is copied once more
        // into an immutable ARGB_8888 bitmap.
        if (result.getConfig() != Bitmap.Config.ARGB_8888) {
            result = result.copy(Bitmap.Config.ARGB_8888, false);
        }
        return result;
    }

    /**
     * 宽高各缩小 ratio 倍, 以 PNG 写入 file
     */
    public static boolean sizeCompressARGB8888AndPNG(Bitmap bitmap, File file, int ratio) {
        Bitmap result = sizeCompressARGB8888AndPNG(bitmap, ratio);
        // try-with-resources closes the stream, and an existing file is overwritten.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect; false means compression
            // failed.
            return result.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            AppLog.e(TAG, "sizeCompressARGB8888AndPNG", file.getPath(), e.getMessage());
            return false;
        }
    }

    /**
     * 缩放到 width x height
     */
    public static Bitmap scaleMatrix(Bitmap bitmap, float width, float height) {
        Matrix matrix = new Matrix();
        // Each factor is target over source for its axis, e.g. 200x100 to 100x100 gives 0.5 and
        // 1.0, so the aspect ratio is not kept.
        matrix.postScale(width / bitmap.getWidth(), height / bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
