/*
 * Glide model loader that turns an ImageExpressionModule into load data. The load data pairs a
 * cache key built from imgPath with a fetcher that decodes that file. It accepts every model of
 * this type.
 */
package com.solvevex.commonLibrary.util.glide;

import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;

/**
 * glide的一个扩展，实现灵活的去加载自定义图片(聊天图片表情-内存自定义管理的图片)
 */

public class ImageExpressionLoader implements ModelLoader<ImageExpressionModule,BitmapDrawable> {


    @Nullable
    @Override
    public LoadData<BitmapDrawable> buildLoadData(@NonNull ImageExpressionModule imageModule, int i, int i1, @NonNull Options options) {
        // The key depends on imgPath alone. tagPath, the requested width and height, and the
        // options play no part in it.
        LoadData loadData=new LoadData(new ImageExpressionSignature(imageModule.imgPath),new ImageExpressionModuleFetcher(imageModule));
        return loadData;
    }

    @Override
    public boolean handles(@NonNull ImageExpressionModule imageExpressionModule) {
        return true;
    }
}
