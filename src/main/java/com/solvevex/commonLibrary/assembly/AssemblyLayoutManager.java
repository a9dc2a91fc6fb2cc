/*
 * Turns layout ids and raw chat messages into Android views. bindView fills an AssmblyContext with
 * two callbacks, one for loading images and one for clicks, then asks AssmblyViewManager to build
 * the layout, which calls back into them per view. Local images are read from the app's assets
 * inside an RxJava Observable and applied to the view in the subscriber, while network images go
 * through Glide. Clicks and message views are both delegated to the BaseAssembly from
 * AssemblyFactory, and nothing happens when the factory yields null.
 */
package com.solvevex.commonLibrary.assembly;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solvevex.assemblyview.AssmblyViewManager;
import com.solvevex.assemblyview.LoadLayoutEngine;
import com.solvevex.assemblyview.baseData.BaseViewData;
import com.solvevex.assemblyview.baseData.ImageData;
import com.solvevex.assemblyview.baseData.action.ActionData;
import com.solvevex.assemblyview.baseData.bind.BindViewData;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.utils.BitmapUtils;
import com.solvevex.baseLibrary.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.io.InputStream;

/**
 * 聊天信息六界数据视图管理，调用高级模块配置管理类AssemblyFactory中的方法来绑定布局
 * 如有业务不相关的其他静态布局文件绑定方法请在此添加
 *
 */
public class AssemblyLayoutManager {

    /**
     * Sender codes; chatMssageBindView forwards its sender value unchanged to
     * BaseAssembly.getView.
     */
    public final static int SENDER_SELF = 0;
    public final static int SENDER_OTHER = 1;

    private static final String TAG = "";

    /**
     * 绑定静态布局方法
     */
    public static View bindView(String layoutId, final Context context) {
        // Each call builds a fresh context object, so the callbacks of different layouts share
        // nothing beyond the captured Context.
        AssmblyViewManager.AssmblyContext assemblyContext = new AssmblyViewManager.AssmblyContext()
                .setLoadImage(new AssmblyViewManager.LoadImage() {
                    @Override
                    public void onLoadImageView(ImageView imageView, ImageData imageData) {
                        final ImageView view = imageView;

                        final String src = imageData.getSrc();
                        // srcType picks the loader: "NET" passes src straight to Glide as a bitmap
                        // request, and "LOCAL" first resolves src to an asset path through
                        // LoadLayoutEngine.
                        switch (imageData.getSrcType()) {
                            case "NET":
                                Glide.with(context).asBitmap().load(src).into(view);
                                break;
                            case "LOCAL":
                                // The body of subscribeActual runs only when subscribe is called
                                // below, on whatever schedulers RxUtils.schedulersTransformer
                                // applies; try-with-resources closes the asset stream once
                                // decoding has finished.
                                new Observable<Bitmap>() {
                                    @Override
                                    protected void subscribeActual(Observer<? super Bitmap> observer) {
                                        try {
                                            String finalUrl = LoadLayoutEngine.getImagePath(src);
                                            try (InputStream is = context.getAssets().open(finalUrl)) {
                                                observer.onNext(BitmapFactory.decodeStream(is));
                                            }
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                            // A missing or unreadable asset is reported through
                                            // onError, which reaches RxUtils.commErrorConsumer
                                            // instead of the bitmap consumer.
                                            observer.onError(e);
                                        }
                                        observer.onComplete();
                                    }
                                }
                                        .compose(RxUtils.<Bitmap>schedulersTransformer())
                                        .subscribe(new Consumer<Bitmap>() {
                                            @Override
                                            public void accept(Bitmap bitmap) throws Exception {
                                                view.setImageBitmap(bitmap);
                                            }
                                        }, RxUtils.commErrorConsumer());
                                break;
                        }
                        AppLog.e(TAG, " 未知的图片加载方式，请检查数据配置");
                    }

                    @Override
                    public void onLoadViewBackground(final View bg, final BaseViewData baseViewData) {
                        final String background = baseViewData.getBackground();
                        // Only backgrounds that LoadLayoutEngine reports as local paths are
                        // handled here; any other background leaves the view untouched.
                        if (LoadLayoutEngine.isLocalPath(background)) {
                            new Observable<Bitmap>() {
                                @Override
                                protected void subscribeActual(Observer<? super Bitmap> observer) {
                                    try {
                                        String finalUrl = LoadLayoutEngine.getImagePath(background);
                                        try (InputStream is = context.getAssets().open(finalUrl)) {
                                            observer.onNext(BitmapFactory.decodeStream(is));
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        observer.onError(e);
                                    }
                                    observer.onComplete();
                                }
                            }
                                    .compose(RxUtils.<Bitmap>schedulersTransformer())
                                    .subscribe(new Consumer<Bitmap>() {
                                        @Override
                                        public void accept(Bitmap bitmap) throws Exception {
                                            Drawable drawable;
                                            // Names containing ".9" are treated as nine-patch
                                            // images, with the decoded bitmap's own chunk driving
                                            // stretching and an empty Rect as padding. For
                                            // example, "bubble.9.png" takes this branch, while
                                            // "bubble.png" goes to BitmapUtils.
                                            if (background.contains(".9")) {
                                                byte[] chunck = bitmap.getNinePatchChunk();
                                                drawable = new NinePatchDrawable(context.getResources(), bitmap, chunck, new Rect(), null);
                                            } else {
                                                drawable = BitmapUtils.getImageFromBitmap(context, bitmap);
                                            }
                                            bg.setBackground(drawable);
                                        }
                                    }, RxUtils.commErrorConsumer());
                        }
                    }
                })
                .setOnClickListener(new AssmblyViewManager.OnClickListener() {
                    @Override
                    public void onClickAction(View v, BindViewData.ViewData viewData, String msgTypeId, String msgId) {
                        // Packs the message ids and the view's onClick payload into one
                        // ActionData, so the business assembly learns which message and which
                        // action was tapped.
                        ActionData actionData = new ActionData();
                        actionData.setMsgTypeId(msgTypeId);
                        actionData.setMsgId(msgId);
                        actionData.setActionData(viewData.getOnClick());
                        BaseAssembly baseAssembly = AssemblyFactory.getInstance().getAssemblyCOE();
                        // With no assembly for the configured module, the click is dropped.
                        if (baseAssembly == null) {
                            return;
                        }
                        baseAssembly.assemblyOnClick(actionData);
                    }
                });
        return AssmblyViewManager.getInstance().newLayoutView(context, layoutId, assemblyContext);
    }

    /**
     * Returns null when no assembly is configured. Otherwise the assembly first builds the root
     * view for this message and sender, then fills it from the same raw message, so bindView
     * always receives the view that getView produced.
     */
    public static View chatMssageBindView(String originMessage, Context context, int sender) {
        BaseAssembly baseAssembly = AssemblyFactory.getInstance().getAssemblyCOE();
        if (baseAssembly == null) {
            return null;
        }
        View rootView = baseAssembly.getView(context, originMessage, sender);
        baseAssembly.bindView(rootView, originMessage);
        return rootView;
    }
}
