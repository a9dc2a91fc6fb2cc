/*
 * Glide data fetcher that decodes the model's image file on the thread that calls loadData. It
 * hands Glide a BitmapDrawable and reports the data source as local. The whole load finishes
 * inside loadData, so cancel and cleanup have nothing to stop or release.
 */
package com.solvevex.commonLibrary.util.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

/**
 * glide的一个扩展，实现灵活的去加载自定义图片(聊天图片表情-内存自定义管理的图片)
 */

public class ImageExpressionModuleFetcher implements DataFetcher<BitmapDrawable> {

    private final ImageExpressionModule model;

    public ImageExpressionModuleFetcher(ImageExpressionModule model) {
        this.model=model;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super BitmapDrawable> callback) {
        try {
            // Default options, so the image is decoded at full size with no sampling.
            BitmapFactory.Options tagOp=new BitmapFactory.Options();
            Bitmap bitMap=BitmapFactory.decodeFile(model.imgPath,tagOp);
            BitmapDrawable bitmapDrawable=new BitmapDrawable(bitMap);
            callback.onDataReady(bitmapDrawable);
        }catch (Exception e){
            e.printStackTrace();
            callback.onLoadFailed(e);
        }
    }

    @Override
    public void cleanup() {

    }

    @Override
    public void cancel() {

    }

    @NonNull
    @Override
    public Class<BitmapDrawable> getDataClass() {
        return BitmapDrawable.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    public ImageExpressionModule getModel() {
        return model;
    }
}
