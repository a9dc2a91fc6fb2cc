/*
 * Factory that Glide calls to get ImageExpressionLoader instances. Each build returns a new loader
 * that needs no other loaders from multiFactory, and teardown has nothing to release.
 */
package com.solvevex.commonLibrary.util.glide;

import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public class ImageExpressionLoaderFactory implements ModelLoaderFactory<ImageExpressionModule,BitmapDrawable> {

    @NonNull
    @Override
    public ModelLoader<ImageExpressionModule,BitmapDrawable> build(@NonNull MultiModelLoaderFactory multiFactory) {
        return new ImageExpressionLoader();
    }

    @Override
    public void teardown() {

    }
}
