/*
 * A Glide model loader from GlideUrl to InputStream that wraps the concrete loader supplied by
 * Glide's MultiModelLoaderFactory. Its Factory builds it around the registered GlideUrl stream
 * loader, and buildLoadData logs the calling thread and the model before handing the request to
 * BaseGlideUrlLoader.
 */
package com.solvevex.chatmjlibrary.module.picture;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;
import com.solvevex.baseLibrary.log.AppLog;

import java.io.InputStream;

public class PhotoModelLoader extends BaseGlideUrlLoader<GlideUrl> {

  private static final String TAG = "PhotoModelLoader";

  protected PhotoModelLoader(ModelLoader<GlideUrl, InputStream> concreteLoader) {
    super(concreteLoader);
  }

  protected PhotoModelLoader(ModelLoader<GlideUrl, InputStream> concreteLoader,
      @Nullable ModelCache<GlideUrl, GlideUrl> modelCache) {
    super(concreteLoader, modelCache);
  }

  @Override
  protected String getUrl(GlideUrl model, int width, int height, Options options) {
    return null;
  }

  @Override
  public boolean handles(@NonNull GlideUrl model) {
    return false;
  }


  @Nullable
  @Override
  public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width,
      int height, @NonNull Options options) {
    // Logs the thread first, so requests can be matched to the Glide worker that built them.
    AppLog.i(TAG, "--------buildLoadData------>", Thread.currentThread().getName());
    AppLog.i(TAG, "--------buildLoadData------>", model.toString());
    return super.buildLoadData(model, width, height, options);
  }

  /**
   * Glide calls build when the factory is registered; teardown has nothing to release because the
   * factory holds no state.
   */
  public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {

    @NonNull
    @Override
    public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
      // The wrapped loader is whatever Glide has registered for GlideUrl to InputStream.
      return new PhotoModelLoader(multiFactory.build(GlideUrl.class, InputStream.class));
    }

    @Override
    public void teardown() {

    }
  }
}
