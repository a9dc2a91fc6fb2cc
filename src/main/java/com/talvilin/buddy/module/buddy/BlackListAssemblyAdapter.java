/*
 * Fills each row of a blocked-players list with a view that a layout engine builds from a named
 * layout, then binds per-row text, image sources and a click payload to it. onCreateDefViewHolder
 * builds that view once per holder through bindView, whose context supplies the image loader, the
 * background loader and the click handler. convert then turns each entity into a BindViewData
 * through parsing and binds it onto the existing view. A click on a bound action is wrapped in an
 * ActionData and passed to the owning view holder's removeBlackData. clean unregisters the
 * layout's data and context and drops the holder reference.
 */
package com.talvilin.buddy.module.buddy;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.talvilin.buddy.R;
import com.talvilin.buddy.data.entity.BuddyBlackEntity;
import com.solvevex.assemblyview.AssmblyViewManager;
import com.solvevex.assemblyview.LoadLayoutEngine;
import com.solvevex.assemblyview.baseData.BaseViewData;
import com.solvevex.assemblyview.baseData.ImageData;
import com.solvevex.assemblyview.baseData.action.ActionData;
import com.solvevex.assemblyview.baseData.bind.BindViewData;
import com.solvevex.assemblyview.baseData.bind.BindViewData.ViewData;
import com.solvevex.baseLibrary.language.LanguageManager;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.utils.BitmapUtils;
import com.solvevex.baseLibrary.utils.RxUtils;
import com.solvevex.baseLibrary.utils.StringUitls;
import com.solvevex.commonLibrary.data.PlayerInfoEntity;
import com.solvevex.commonLibrary.data.PlayerInfoExtendEntity;
import com.solvevex.commonLibrary.error.CommonError;
import com.solvevex.commonLibrary.file.FileFactory;
import com.solvevex.commonLibrary.util.FileDownloadUploadHelp;
import com.solvevex.commonLibrary.util.FileManager;
import com.solvevex.commonLibrary.util.image.AppPicuterHelp;
import com.solvevex.commonLibrary.view.recycler.BaseQuickAdapter;
import com.solvevex.commonLibrary.view.recycler.BaseViewHolder;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class BlackListAssemblyAdapter extends BaseQuickAdapter<BuddyBlackEntity, BaseViewHolder> {
    /**
     * Layout id shared by newLayoutView, setMsgLayoutId and removeViewDataAndContext, so creation,
     * binding and cleanup all address the same registered layout.
     */
    private static final String MSG_LAYOUT_ID = "black_list_assembly_layout_data";

    /**
     * Prefix of the bind message id; parsing appends the player id so each row gets its own id,
     * e.g. player id 42 gives "BlackListAssembly_ID42", while a null entity uses the bare prefix.
     */
    private static final String BIND_MSG_ID = "BlackListAssembly_ID";

    /**
     * Receiver of delete actions from onClickAction; set to null by clean.
     */
    private BuddyBlackListViewHolder buddyBlackListViewHolder;

    public BlackListAssemblyAdapter(BuddyBlackListViewHolder buddyBlackListViewHolder) {
        // Starts with an empty list; every row inflates buddy_black_list_item_layout.
        super(R.layout.buddy_black_list_item_layout, new ArrayList<>());
        this.buddyBlackListViewHolder = buddyBlackListViewHolder;
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, BuddyBlackEntity item) {
        // Per-row data is built fresh on every bind, so it always reflects the current entity.
        BindViewData bindViewData = parsing(item);

        // Container that onCreateDefViewHolder filled with the engine view; the cast depends on
        // this id being a FrameLayout in the item layout.
        final FrameLayout view = (FrameLayout) helper.itemView.findViewById(R.id.buddy_black_list_item_layout);

        // Binds onto the view created once per holder instead of building a new layout, so
        // recycled holders reuse their engine view.
        AssmblyViewManager.getInstance().bindViewData(view, bindViewData);

        // The engine keeps each view's BaseViewData under AssmblyViewManager_view_tag; here the
        // delete icon's data is only read for logging.
        View deleteView = view.findViewWithTag("black_item_delete_icon");
        Object tag = deleteView.getTag(R.id.AssmblyViewManager_view_tag);
        if (tag instanceof BaseViewData) {
            BaseViewData baseViewData = (BaseViewData) tag;
            AppLog.e(TAG, "----------->", baseViewData.toString());
        }
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // The base adapter inflates the item layout; its container's children are then replaced by
        // the engine view.
        BaseViewHolder baseViewHolder = createBaseViewHolder(parent, mLayoutResId);

        FrameLayout view = (FrameLayout) baseViewHolder.itemView.findViewById(R.id.buddy_black_list_item_layout);

        View assView = bindView(parent.getContext());

        // Clears whatever the item layout placed in the container, so it holds exactly one engine
        // view.
        view.removeAllViews();

        view.addView(assView);

        return baseViewHolder;
    }


    private View bindView(final Context context) {
        // The manager calls these loaders and this listener while binding data to the layout built
        // from this context.
        AssmblyViewManager.AssmblyContext assmblyContext = new AssmblyViewManager.AssmblyContext()
                .setLoadImage(new AssmblyViewManager.LoadImage() {
                    @Override
                    public void onLoadImageView(final ImageView view, final ImageData data) {
                        // Sources are checked in order: URL, local asset path, integer icon id,
                        // and anything else is downloaded as a file.
                        String src = data.getSrc();

                        if (StringUitls.isUrl(src)) {
                            // Glide requests are tied to the activity returned by
                            // BuddyActivity.getBuddyActivity, not to the image view's own context.
                            Glide.with(BuddyActivity.getBuddyActivity())
                                    .asBitmap()
                                    .load(src)
                                    .into(view);
                            return;
                        }

                        if (LoadLayoutEngine.isLocalPath(src)) {
                            final String v = src;

                            // Decodes the asset inside a custom Observable; schedulersTransformer
                            // picks the threads for decoding and delivery, and the Consumer then
                            // sets the result.
                            new Observable<Bitmap>() {
                                @Override
                                protected void subscribeActual(Observer<? super Bitmap> observer) {
                                    try {
                                        // Asset paths are "layout_img/" followed by the path that
                                        // getImagePath extracts from the source.
                                        String path = "layout_img/" + LoadLayoutEngine.getImagePath(v);

                                        // try-with-resources closes the asset stream even when
                                        // decoding fails.
                                        try (InputStream is = context.getAssets().open(path)) {
                                            observer.onNext(BitmapFactory.decodeStream(is));
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        // An unreadable asset is reported through onError, which
                                        // reaches commErrorConsumer instead of the Consumer.
                                        observer.onError(e);
                                    }
                                    observer.onComplete();
                                }
                            }.compose(RxUtils.schedulersTransformer())
                                    .subscribe(new Consumer<Bitmap>() {
                                        @Override
                                        public void accept(Bitmap bitmap) throws Exception {
                                            // The decoded bitmap is turned into a Drawable before
                                            // Glide loads it into the view.
                                            Drawable drawable = BitmapUtils.getImageFromBitmap(context, bitmap);

                                            Glide.with(BuddyActivity.getBuddyActivity())
                                                    .asDrawable()
                                                    .load(drawable)
                                                    .into(view);
                                        }
                                    }, RxUtils.commErrorConsumer());

                        } else if (StringUitls.isInteger(src)) {
                            // Numeric sources are icon ids; parsing puts head and frame ids here
                            // as strings.
                            Integer resId = Integer.valueOf(src);
                            int type;

                            // The view id picks the icon category: "black_item_user_icon" gives 1
                            // and "black_item_user_frame_icon" gives 2; any other id gives -1 and
                            // nothing loads. E.g. head id 7 on the user icon loads type 1 with the
                            // list [7].
                            String id = data.getId();
                            if ("black_item_user_icon".equals(id)) {
                                type = 1;
                            } else if ("black_item_user_frame_icon".equals(id)) {
                                type = 2;
                            } else {
                                type = -1;
                            }
                            if (type < 0) {
                                return;
                            }
                            ArrayList<Integer> iconids = new ArrayList<>();
                            iconids.add(resId);
                            // The class name passed first is that of this anonymous loader class.
                            AppPicuterHelp.loadUnityIcon(getClass().getName(), type, iconids, view);
                        } else {
                            // Any other source is handed to the download helper; on completion the
                            // local file is newFilePath, a separator, then newFileName.
                            FileFactory.getFileHelp().download(src, new FileDownloadUploadHelp.FileDownloadHelpCallback() {
                                @Override
                                public void onComplete(FileManager.FileSourceData fileSourceData) {
                                    File file = new File(fileSourceData.getNewFilePath() + File.separatorChar +
                                            fileSourceData.getNewFileName());

                                    Glide.with(BuddyActivity.getBuddyActivity())
                                            .asBitmap()
                                            .load(file)
                                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(100)))
                                            .into(view);
                                }

                                @Override
                                public void onError(CommonError commonError) {

                                }
                            });
                        }
                    }

                    @Override
                    public void onLoadViewBackground(final View view, BaseViewData viewData) {
                        // Only local asset paths are handled; any other background value leaves
                        // the view's background unchanged.
                        final String background = viewData.getBackground();

                        if (LoadLayoutEngine.isLocalPath(background)) {
                            new Observable<Bitmap>() {
                                @Override
                                protected void subscribeActual(Observer<? super Bitmap> observer) {
                                    try {
                                        String path = "layout_img/" + LoadLayoutEngine.getImagePath(background);
                                        try (InputStream is = context.getAssets().open(path)) {
                                            observer.onNext(BitmapFactory.decodeStream(is));
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        observer.onError(e);
                                    }
                                    observer.onComplete();
                                }
                            }.compose(RxUtils.schedulersTransformer())
                                    .subscribe(new Consumer<Bitmap>() {
                                        @Override
                                        public void accept(Bitmap bitmap) throws Exception {
                                            Drawable drawable;

                                            // A name containing ".9", such as "bg.9.png", is built
                                            // as a NinePatchDrawable from the bitmap's chunk with
                                            // an empty padding Rect; other names become a plain
                                            // drawable.
                                            if (background.contains(".9")) {
                                                byte[] chunk = bitmap.getNinePatchChunk();
                                                drawable = new NinePatchDrawable(context.getResources(), bitmap, chunk, new Rect(), null);
                                            } else {
                                                drawable = BitmapUtils.getImageFromBitmap(context, bitmap);
                                            }

                                            view.setBackground(drawable);
                                        }
                                    }, RxUtils.commErrorConsumer());
                        }
                    }
                })
                .setOnClickListener(new AssmblyViewManager.OnClickListener() {
                    @Override
                    public void onClickAction(View v, ViewData viewData, String msgTypeId, String msgId) {
                        // Click payloads are packed into an ActionData; for the delete icon,
                        // onClick holds the JSON of the whole entity that parsing stored.
                        ActionData actionData = new ActionData();
                        actionData.setMsgTypeId(msgTypeId);
                        actionData.setMsgId(msgId);
                        actionData.setActionData(viewData.getOnClick());

                        buddyBlackListViewHolder.removeBlackData(actionData);
                    }
                });

        // Every holder creates its view under the same MSG_LAYOUT_ID with its own context object.
        return AssmblyViewManager.getInstance().newLayoutView(context, MSG_LAYOUT_ID, assmblyContext);
    }

    private BindViewData parsing(BuddyBlackEntity buddyReqEntity) {
        // Labels come from the resources of the currently selected locale rather than the system
        // locale.
        Resources resources = LanguageManager.getInstance().getCurrentLocaleRes();

        BindViewData bindViewData = new BindViewData();
        bindViewData.setMsgLayoutId(MSG_LAYOUT_ID);

        ArrayList<ViewData> viewDataArrayList = new ArrayList<>();
        // A null entity yields the bare prefix id and an empty view list.
        if (buddyReqEntity == null) {
            bindViewData.setBindMsgId(BIND_MSG_ID);
            bindViewData.setViewDatas(viewDataArrayList);
            return bindViewData;
        } else {
            bindViewData.setBindMsgId(BIND_MSG_ID + buddyReqEntity.getPalyerId());
        }

        PlayerInfoExtendEntity playerExtend = buddyReqEntity.getPlayerInfoFriendExtendEntity();
        // With no player info, the method returns before setViewDatas, so the result carries only
        // the layout and bind ids.
        PlayerInfoEntity playerInfoEntity = playerExtend.getPlayerInfoEntity();
        if (playerInfoEntity == null) {
            return bindViewData;
        }

        ViewData data = new ViewData();
        // The name entry is added only when the name is non-empty; the entries below are always
        // added.
        if (!TextUtils.isEmpty(playerInfoEntity.getName())) {
            data.setViewDataId("black_item_name");
            data.setText(playerInfoEntity.getName());
            viewDataArrayList.add(data);
        }

        data = new ViewData();
        data.setViewDataId("black_item_server_text");
        data.setText(resources.getString(R.string.buddy_layout_show_server));
        viewDataArrayList.add(data);

        data = new ViewData();
        data.setViewDataId("black_item_power_text");
        data.setText(resources.getString(R.string.buddy_layout_show_power));
        viewDataArrayList.add(data);

        data = new ViewData();
        data.setViewDataId("black_item_level");
        // E.g. level 15 is shown as "Lv.15".
        data.setText("Lv." + playerInfoEntity.getLevel());
        viewDataArrayList.add(data);

        data = new ViewData();
        data.setViewDataId("black_item_server_data");
        // Concatenating "" turns the numeric server id and power into display text.
        data.setText(playerExtend.getServerId() + "");
        viewDataArrayList.add(data);

        data = new ViewData();
        data.setViewDataId("black_item_power_data");
        data.setText(playerExtend.getPlayerPower() + "");
        viewDataArrayList.add(data);

        data = new ViewData();
        data.setViewDataId("black_item_user_icon");
        // Head and frame ids are stored as strings so onLoadImageView's integer branch loads them,
        // with the view id choosing the icon type.
        data.setSrc(playerInfoEntity.getHeadId() + "");
        viewDataArrayList.add(data);

        data = new ViewData();
        data.setViewDataId("black_item_user_frame_icon");
        data.setSrc(playerInfoEntity.getHeadFrameId() + "");
        viewDataArrayList.add(data);

        // 删除标签
        data = new ViewData();
        data.setViewDataId("black_item_delete_icon");
        // The whole entity serialized as JSON becomes the delete icon's click payload, which
        // onClickAction forwards to removeBlackData.
        data.setOnClick(new Gson().toJson(buddyReqEntity));
        viewDataArrayList.add(data);

        bindViewData.setViewDatas(viewDataArrayList);

        return bindViewData;
    }

    public void clean() {
        // Unregisters the shared layout's data and context; the adapter does not forward delete
        // actions afterwards.
        AssmblyViewManager.getInstance().removeViewDataAndContext(MSG_LAYOUT_ID);
        buddyBlackListViewHolder = null;
    }
}
