/*
 * Builds views from a layout description, read either from an asset named by the layout id or from
 * a given stream, using LoadLayoutEngine. It caches the resulting view-data tree and the caller's
 * AssmblyContext under that layout id, and later applies per-message BindViewData updates to a
 * view tree built from it. Binding finds each entry's view by tag, then sets its visibility,
 * background, click handler and text or image values, writing the new values into the cached data
 * as well. A newLayoutView call must come before bindViewData for the same id;
 * removeViewDataAndContext drops both cache entries.
 */
package com.solvevex.assemblyview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.solvevex.assemblyview.baseData.BaseViewData;
import com.solvevex.assemblyview.baseData.ImageData;
import com.solvevex.assemblyview.baseData.LayoutData;
import com.solvevex.assemblyview.baseData.TextData;
import com.solvevex.assemblyview.baseData.bind.BindViewData;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.utils.FileUtil;
import com.solvevex.baseLibrary.utils.ScreenUtil;
import com.solvevex.baseLibrary.view.text.TypefaceTextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssmblyViewManager {

    /**
     * Log tag passed to every AppLog call in this class.
     */
    private static final String TAG = "AssmblyViewManager";

    /**
     * Maps a layout id to the root data node returned by the engine; it is written by each
     * newLayoutView and read by both bindViewData overloads. Binding mutates these nodes, so they
     * hold the last values bound under that id, whichever view they were bound to.
     */
    private Map<String,BaseViewData> baseViewDataMap;
    /**
     * Uses the same keys as baseViewDataMap; its image loader and click listener are the callbacks
     * used while binding.
     */
    private Map<String,AssmblyContext> assmblyContextMap;

    /**
     * The holder class is initialised only on the first getInstance call, and only once, so every
     * call returns the same manager.
     */
    private static final class AssmblyViewManagerHoler{
        private static final AssmblyViewManager ASSMBLY_VIEW_MANAGER = new AssmblyViewManager();
    }

    public static AssmblyViewManager getInstance(){
        return AssmblyViewManagerHoler.ASSMBLY_VIEW_MANAGER;
    }

    /**
     * Public, so callers may also create separate managers, each with its own caches, next to the
     * shared instance.
     */
    public AssmblyViewManager(){
        baseViewDataMap = new HashMap<>();
        assmblyContextMap = new HashMap<>();
    }

    /**
     * 绑定数据
     * @param bindViewData
     */
    public void bindViewData(View rootView,BindViewData bindViewData){
        // Both cache lookups use the layout id; bindMsgId is only passed on to the click callback
        // to say which message was clicked.
        String bindMsgId = bindViewData.getBindMsgId();
        final BaseViewData rootViewData = baseViewDataMap.get(bindViewData.getMsgLayoutId());
        final AssmblyContext assmblyContext = assmblyContextMap.get(bindViewData.getMsgLayoutId());
        // Returns without doing anything when no layout has been built or cached for this id.
        if(rootViewData == null){
            return;
        }
        List<BindViewData.ViewData> allBindViewDatas = bindViewData.getViewDatas();

        // Only a LayoutData root is walked; each entry's dataId is resolved through
        // getViewDataByDataId to a node in the cached tree.
        if(rootViewData instanceof LayoutData && allBindViewDatas != null){
            LayoutData layoutData = (LayoutData) rootViewData;
            for(int i=0;i<allBindViewDatas.size();i++) {
                BindViewData.ViewData viewData = allBindViewDatas.get(i);
                final String dataId = viewData.getViewDataId();
                BaseViewData baseViewData = layoutData.getViewDataByDataId(dataId);
                String viewType = baseViewData.getType();
                View view;
                // Views are matched by a plain tag equal to the dataId, first on the root itself
                // and then in its subtree; entries with no matching view are skipped.
                if(dataId.equals(rootView.getTag())){
                    view = rootView;
                }else{
                    view = rootView.findViewWithTag(dataId);
                    if(view == null){
                        continue;
                    }
                }
                // A hidden entry gets GONE and skips every later step, so text, colours and
                // listeners from earlier binds stay on that view.
                if(viewData.isShow()){
                    view.setVisibility(View.VISIBLE);
                }else{
                    view.setVisibility(View.GONE);
                    continue;
                }
                // TextUtils.isEmpty is true for both null and "", so an absent value leaves the
                // current background unchanged rather than clearing it.
                if(!TextUtils.isEmpty(viewData.getBackground())) {
                    baseViewData.setBackground(viewData.getBackground());
                    assmblyContext.loadImage.onLoadViewBackground(view,baseViewData);
                }
                if(!TextUtils.isEmpty(viewData.getBackgroundColor())){
                    baseViewData.setBackgroundColor(viewData.getBackgroundColor());
                    // Color.parseColor accepts forms like "#RRGGBB" or "#AARRGGBB" and throws
                    // IllegalArgumentException otherwise; nothing here catches it.
                    view.setBackgroundColor(Color.parseColor(viewData.getBackgroundColor()));
                }
                AppLog.e(TAG,"------------getOnClick--------->");
                if(!TextUtils.isEmpty(viewData.getOnClick())){
                    AppLog.e(TAG,"------------getOnClick-----111---->",viewData.toString());
                    baseViewData.setOnClick(viewData.getOnClick());
                    // The ViewData is stored under a keyed tag, so the plain tag used for lookup
                    // by dataId stays intact; the listener reads it back from the view when the
                    // click happens.
                    view.setTag(R.id.AssmblyViewManager_view_tag,viewData);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Object clickViewData = v.getTag(R.id.AssmblyViewManager_view_tag);
                            if(clickViewData instanceof BindViewData.ViewData){
                                BindViewData.ViewData cViewData = (BindViewData.ViewData) clickViewData;
                                AppLog.e(TAG,"----------->",cViewData.toString());
                                // Reports the layout id and message id captured from this bind
                                // call together with the clicked entry.
                                assmblyContext.onClickListener.onClickAction(v,cViewData,bindViewData.getMsgLayoutId(),bindMsgId);
                            }

                        }
                    });
                }
                // The cached node's type decides the cast, so a "text" node must be bound to a
                // TypefaceTextView and an "image" node to an ImageView, or a ClassCastException
                // follows.
                switch (viewType){
                    case "text":
                        TextData textData = (TextData) baseViewData;
                        TypefaceTextView textView = (TypefaceTextView) view;
                        if(!TextUtils.isEmpty(viewData.getText())){
                            textData.setText(viewData.getText());
                            textView.setText(viewData.getText());
                        }
                        if(!TextUtils.isEmpty(viewData.getTextColor())){
                            textData.setTextColor(viewData.getTextColor());
                            textView.setTextColor(Color.parseColor(viewData.getTextColor()));
                        }
                        // A size is applied only when positive; it is read as dip, converted by
                        // ScreenUtil.dip2px and set in pixel units.
                        if(viewData.getTextSize()>0){
                            textData.setTextSize(viewData.getTextSize());
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtil.dip2px(rootView.getContext(),viewData.getTextSize()));
                        }

                        break;
                    case "image":
                        ImageData imageData = (ImageData) baseViewData;
                        ImageView imageView = (ImageView) view;

                        if(!TextUtils.isEmpty(viewData.getSrc())){
                            imageData.setSrc(viewData.getSrc());
                            assmblyContext.loadImage.onLoadImageView(imageView,imageData);
                        }

                        break;
                    // Layout nodes receive only the generic updates above.
                    case "layout":

                        break;
                    default:
                        break;
                }

            }
        }else{
            AppLog.e(TAG,"root data不是 LayoutData");
        }



    }

    /**
     * Looks up the cached tree and context for the id and walks them from the root with an
     * arbitrary data object; no view is touched.
     */
    public void bindViewData(String msgLayoutId,Object data){
        BaseViewData baseViewData = baseViewDataMap.get(msgLayoutId);
        AssmblyContext assmblyContext = assmblyContextMap.get(msgLayoutId);
        if(baseViewData == null){
            return;
        }
        bindData(baseViewData,data,assmblyContext,true);
    }

    /**
     * 根据消息数据文件Id获取初始数据构造view
     * @param context
     * @param bindViewData
     * @param assmblyContext
     */
    public View newLayoutView(Context context, BindViewData bindViewData, AssmblyContext assmblyContext){
        // Each call uses a new engine bound to this context and these callbacks; the asset path is
        // the layout id itself.
        LoadLayoutEngine loadLayoutEngine = new LoadLayoutEngine();
        loadLayoutEngine.init(context);
        loadLayoutEngine.setAssmblyContext(assmblyContext);
        try {
            LoadLayoutEngine.LoadData loadData = loadLayoutEngine.loadDataToLayout(
                    FileUtil.getInputStreamToStr(context.getAssets().open(bindViewData.getMsgLayoutId())));
            // Both caches are filled before binding, because bindViewData reads them; in the other
            // order the bind would return at once.
            baseViewDataMap.put(bindViewData.getMsgLayoutId(), loadData.getBaseViewData());
            assmblyContextMap.put(bindViewData.getMsgLayoutId(), assmblyContext);
            // Applies the initial values in bindViewData to the newly built view before it is
            // returned.
            bindViewData(loadData.getView(),bindViewData);
            return loadData.getView();
        } catch (IOException e) {
            // When the asset cannot be opened or read, null is returned and nothing is cached.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same as the asset-based overload, except that the layout text comes from the caller's
     * stream; the cache key is still the layout id in bindViewData.
     */
    public View newLayoutView(Context context, BindViewData bindViewData, AssmblyContext assmblyContext, InputStream inputStream){
        LoadLayoutEngine loadLayoutEngine = new LoadLayoutEngine();
        loadLayoutEngine.init(context);
        loadLayoutEngine.setAssmblyContext(assmblyContext);
        LoadLayoutEngine.LoadData loadData = loadLayoutEngine.loadDataToLayout(FileUtil.getInputStreamToStr(inputStream));
        baseViewDataMap.put(bindViewData.getMsgLayoutId(), loadData.getBaseViewData());
        assmblyContextMap.put(bindViewData.getMsgLayoutId(), assmblyContext);
        bindViewData(loadData.getView(),bindViewData);
        return loadData.getView();
    }

    /**
     * Builds and caches a layout without binding any values, so bindViewData can be called later
     * with the returned view.
     */
    public View newLayoutView(Context context, String msgLayoutId, AssmblyContext assmblyContext){
        LoadLayoutEngine loadLayoutEngine = new LoadLayoutEngine();
        loadLayoutEngine.init(context);
        loadLayoutEngine.setAssmblyContext(assmblyContext);
        try {
            LoadLayoutEngine.LoadData loadData = loadLayoutEngine.loadDataToLayout(
                    FileUtil.getInputStreamToStr(context.getAssets().open(msgLayoutId)));
            AppLog.e(TAG,"------->",loadData.getBaseViewData().toString());
            baseViewDataMap.put(msgLayoutId, loadData.getBaseViewData());
            assmblyContextMap.put(msgLayoutId, assmblyContext);
            return loadData.getView();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * After this, binds for the id do nothing until a newLayoutView call caches it again.
     */
    public void removeViewDataAndContext(String msgLayoutId){
        baseViewDataMap.remove(msgLayoutId);
        assmblyContextMap.remove(msgLayoutId);
    }

    /**
     * Holds the callbacks for one layout; the setters return this so they can be chained. The
     * loader is used only when a background or src is bound, and the listener only when a click
     * action is bound.
     */
    public static class AssmblyContext{
        private LoadImage loadImage;
        private OnClickListener onClickListener;

        public LoadImage getLoadImage() {
            return loadImage;
        }

        public OnClickListener getOnClickListener() {
            return onClickListener;
        }

        public AssmblyContext setLoadImage(LoadImage loadImage) {
            this.loadImage = loadImage;
            return this;
        }

        public AssmblyContext setOnClickListener(OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
            return this;
        }
    }

    /**
     * Image loading is left to the caller; the manager passes the data node after writing the new
     * src or background into it.
     */
    public interface LoadImage{
        void onLoadViewBackground(View view,BaseViewData baseViewData);
        void onLoadImageView(ImageView imageView,ImageData imageData);
    }

    /**
     * Receives the clicked view, its bound entry, the layout id and the message id from the bind
     * that set the listener.
     */
    public interface OnClickListener{
        void onClickAction(View v,BindViewData.ViewData viewData,String msgLayoutId,String bindMsgId);
    }

    /**
     * Walks the tree depth first, recursing into every child of a layout node with isRootData set
     * to false.
     */
    private void bindData(BaseViewData baseViewData,Object data,AssmblyContext assmblyContext,boolean isRootData){
        if(baseViewData == null){
            return;
        }
        switch (baseViewData.getType()){
            case "text":

                break;
            case "layout":
                LayoutData layoutData = (LayoutData) baseViewData;
                List<BaseViewData> allViewData = layoutData.getAllViewData();
                for(BaseViewData bd :allViewData){
                    bindData(bd,data,assmblyContext,false);
                }
                break;
            case "image":
                ImageData imageData = (ImageData) baseViewData;
                switch (imageData.getSrcType()){
                    case "LOCAL":

                        break;
                    case "NET":

                        break;
                    case "UNITY":

                        break;
                }

                break;
            default:
                throw new RuntimeException("");
        }
    }
}
