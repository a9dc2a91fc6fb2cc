/*
 * Builds an Android view tree from JSON layout text. loadDataToLayout passes the text to loadView,
 * which reads the "type" field and uses Gson to turn the node into LayoutData, TextData or
 * ImageData. It then builds a RelativeLayout, TypefaceTextView or ImageView and recurses into
 * "childs" for layouts. Every view takes its numeric id from a static counter, its tag from the
 * data id, and its layout params from getLayoutParams using the parent's LayoutData. init must
 * supply the Context before any load, and an optional AssmblyContext receives image and background
 * loading callbacks.
 */
package com.solvevex.assemblyview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvevex.assemblyview.baseData.BaseViewData;
import com.solvevex.assemblyview.baseData.ImageData;
import com.solvevex.assemblyview.baseData.LayoutData;
import com.solvevex.assemblyview.baseData.TextData;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.utils.ScreenUtil;
import com.solvevex.baseLibrary.utils.StringUitls;
import com.solvevex.baseLibrary.view.text.TypefaceTextView;

/**
 * 加载布局引擎
 */
public class LoadLayoutEngine {

    private static final String TAG = "LoadLayoutEngine";

    /**
     * 静态自增ID
     */
    private static int increaseId = 0x09000000;

    /**
     * Set by init and used both to construct every view and for every dp-to-pixel conversion, so a
     * load before init has no Context to work with.
     */
    private Context context;
    /**
     * Optional; while it or its image loader is null, src and background image values are silently
     * skipped.
     */
    private AssmblyViewManager.AssmblyContext assmblyContext;

    /**
     * Written only when a node is loaded with no parent, so it holds the root data of the latest
     * load and is shared engine state rather than per-call.
     */
    private BaseViewData rootData;

    public static boolean isLocalPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        return path.startsWith("file://");
    }

    public static String getImagePath(String path) {
        if (!isLocalPath(path)) {
            return "";
        }

        if (TextUtils.isEmpty(path)) {
            return "";
        }

        return path.substring(7);
    }

    /**
     * 重新获取LayoutParams
     */
    private ViewGroup.LayoutParams getLayoutParams(LayoutData parentData, BaseViewData viewData) {
        // "match_parent" and "wrap_content" map to the platform constants, an integer string is
        // treated as dp and converted to pixels, e.g. "100" becomes dip2px(context, 100), and any
        // other text falls back to WRAP_CONTENT.
        int width;
        if ("match_parent".equals(viewData.getWidth())) {//宽为父控件
            width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else if ("wrap_content".equals(viewData.getWidth())) {//宽度为自己
            width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {//宽度为实际大小
            if (!StringUitls.isInteger(viewData.getWidth())) {//不为数字的话默认自己
                width = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                width = ScreenUtil.dip2px(context, Integer.parseInt(viewData.getWidth()));
            }
        }

        // Height is resolved by exactly the same rules as width.
        int height;
        if ("match_parent".equals(viewData.getHeight())) {//高为父控件
            height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else if ("wrap_content".equals(viewData.getHeight())) {//高度为自己
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {//高度为实际大小
            if (!StringUitls.isInteger(viewData.getHeight())) {//不为数字的话默认自己
                height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                height = ScreenUtil.dip2px(context, Integer.parseInt(viewData.getHeight()));
            }
        }


        // The root has no parent to interpret margins or relative rules, so it gets plain
        // ViewGroup.LayoutParams.
        if (parentData == null) {//跟布局
            return new ViewGroup.LayoutParams(width, height);
        } else {
            // Margins and rules are applied only when the parent's type is "layout"; for any other
            // parent type layoutParams stays null and null is returned.
            RelativeLayout.LayoutParams layoutParams = null;
            if ("layout".equals(parentData.getType())) {//父布局是相对布局
                layoutParams = new RelativeLayout.LayoutParams(width, height);
                // All four margins are dp values converted to pixels.
                layoutParams.leftMargin = ScreenUtil.dip2px(context, viewData.getMarginLeft());
                layoutParams.rightMargin = ScreenUtil.dip2px(context, viewData.getMarginRight());
                layoutParams.topMargin = ScreenUtil.dip2px(context, viewData.getMarginTop());
                layoutParams.bottomMargin = ScreenUtil.dip2px(context, viewData.getMarginBottom());

                //below
                BaseViewData belowViewData = parentData.getViewDataByDataId(viewData.getAbove());
                // The data id in the child's above field is resolved through the parent to that
                // sibling's generated view id, which is what RelativeLayout rules reference; a
                // null lookup adds no rule.
                if (belowViewData != null) {
                    layoutParams.addRule(RelativeLayout.ABOVE, belowViewData.getViewId());
                }

                //above
                BaseViewData aboveViewData = parentData.getViewDataByDataId(viewData.getBelow());
                if (aboveViewData != null) {
                    layoutParams.addRule(RelativeLayout.BELOW, aboveViewData.getViewId());
                }

                //anchorLeft
                BaseViewData anchorLeftViewData = parentData.getViewDataByDataId(viewData.getLeft());
                // left maps to LEFT_OF and right to RIGHT_OF, placing this view beside the anchor
                // rather than aligning edges with it.
                if (anchorLeftViewData != null) {
                    layoutParams.addRule(RelativeLayout.LEFT_OF, anchorLeftViewData.getViewId());
                }

                //anchorRight
                BaseViewData anchorRightViewData = parentData.getViewDataByDataId(viewData.getRight());
                if (anchorRightViewData != null) {
                    layoutParams.addRule(RelativeLayout.RIGHT_OF, anchorRightViewData.getViewId());
                }

                String gravity = viewData.getLayoutGravity();
                if (!TextUtils.isEmpty(gravity)) {

                    // Tokens are joined by '|' (escaped because '|' is regex alternation), e.g.
                    // "right|v_center" adds ALIGN_PARENT_RIGHT and CENTER_VERTICAL; unknown tokens
                    // add nothing.
                    String[] gravityDatas = gravity.split("\\|");
                    if (gravityDatas.length > 0) {
                        for (String gravityData : gravityDatas) {
                            switch (gravityData) {
                                case "left":
                                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                                    break;
                                case "right":
                                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                    break;
                                case "h_center":
                                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                                    break;
                                case "top":
                                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                                    break;
                                case "bottom":
                                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                    break;
                                case "v_center":
                                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                                    break;
                                case "center":
                                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                                    break;
                            }

                        }
                    } else {
                        switch (gravity) {
                            case "left":
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                                break;
                            case "right":
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                break;
                            case "h_center":
                                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                                break;
                            case "top":
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                                break;
                            case "bottom":
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                break;
                            case "v_center":
                                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                                break;
                            case "center":
                                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                                break;
                        }
                    }

                }

            }

            return layoutParams;
        }

    }

    /**
     * Recursive builder: the JSON is parsed once by JsonParser to read type and childs, and again
     * by Gson into the typed data class.
     */
    private View loadView(String childJsonData, LayoutData parentData) {
        Gson gson = new Gson();

        JsonParser jsonParser = new JsonParser();
        JsonObject jsonObject = jsonParser.parse(childJsonData).getAsJsonObject();
        // A node without "type" makes get return null, so getAsString throws and the whole load
        // fails.
        String type = jsonObject.get("type").getAsString();

        BaseViewData viewData;
        View view;
        switch (type) {
            case "layout":
                LayoutData layoutData = gson.fromJson(childJsonData, LayoutData.class);
                viewData = layoutData;
                RelativeLayout layout = newRelativeLayout(layoutData);
                view = layout;


                // A layout without "childs" is returned empty.
                JsonElement childsElement = jsonObject.get("childs");
                if (childsElement != null) {
                    JsonArray childJsonArray = childsElement.getAsJsonArray();
                    // Children finish loadView, and so consume counter values, before their layout
                    // does: a layout with two text children gives the texts 0x09000000 and
                    // 0x09000001 and the layout 0x09000002.
                    for (int i = 0; i < childJsonArray.size(); i++) {//遍历所有孩子
                        JsonElement childElement = childJsonArray.get(i);

                        // Every child's JSON is logged at error level before it is built.
                        AppLog.e(TAG, "--------->", childElement.toString());

                        //创建子控件
                        layout.addView(loadView(childElement.toString(), layoutData));
                    }
                }

                break;
            case "text":
                TextData textData = gson.fromJson(childJsonData, TextData.class);
                viewData = textData;
                view = newText(textData);
                break;
            case "image":
                ImageData imageData = gson.fromJson(childJsonData, ImageData.class);
                viewData = imageData;
                view = newImage(imageData);
                break;
            default:
                // An unknown type aborts the entire load, including all enclosing layouts, with an
                // empty-message RuntimeException.
                throw new RuntimeException("");
        }

        // The counter is static and only ever incremented, so ids keep growing across loads and
        // across every engine instance in the process.
        view.setId(increaseId);
        // The tag carries the JSON data id, while the numeric id set above is the one that
        // relative rules refer to.
        view.setTag(viewData.getId());

        // Stored on the data so that siblings loaded later can turn this node's data id into an
        // anchor view id.
        viewData.setViewId(increaseId);

        // Rules are computed before this node is registered with its parent, so at that moment the
        // parent holds only the siblings that precede it in childs.
        view.setLayoutParams(getLayoutParams(parentData, viewData));

        if (parentData != null) {
            parentData.addViewData(increaseId, viewData);
        } else {
            // Only a parentless call reaches here, which makes this node the one loadDataToLayout
            // reports.
            rootData = viewData;
        }

        // Incremented only after the id has been used for the view, the data and the registration,
        // so all three agree.
        increaseId++;

        return view;
    }

    //构建imageView
    private ImageView newImage(ImageData imageData) {
        // Background and padding are applied first; src is never loaded here, only handed to the
        // image loader callback.
        ImageView imageView = new ImageView(context);
        setCommonData(imageData, imageView);

        if (!TextUtils.isEmpty(imageData.getSrc())) {
            if (assmblyContext != null && assmblyContext.getLoadImage() != null) {
                assmblyContext.getLoadImage().onLoadImageView(imageView, imageData);
            }
        }
        return imageView;
    }

    //构建相对布局
    private RelativeLayout newRelativeLayout(LayoutData layoutData) {
        // Children are added by loadView after this returns, not here.
        RelativeLayout view = new RelativeLayout(context);
        setCommonData(layoutData, view);
        return view;
    }

    //构建文本
    private TextView newText(TextData textData) {
        //新建一个TextView
        TypefaceTextView textView = new TypefaceTextView(context);
        // Shared background, color and padding are applied before text-specific settings.
        setCommonData(textData, textView);

        //设置文本数据
        if (!TextUtils.isEmpty(textData.getText())) {
            textView.setText(textData.getText());
        }

        //设置文本颜色
        if (!TextUtils.isEmpty(textData.getTextColor())) {
            // Color.parseColor throws IllegalArgumentException for unrecognised strings, so a bad
            // color fails the load; "#FF0000" is accepted.
            textView.setTextColor(Color.parseColor(textData.getTextColor()));
        }

        //设置字体大小
        if (textData.getTextSize() > 0) {
            // The dp size is converted to pixels and set as COMPLEX_UNIT_PX, so no further scaling
            // happens, e.g. 14 becomes dip2px(context, 14) pixels.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.dip2px(context, textData.getTextSize()));
        }

        //设置文字是否加粗
        if (textData.isBold()) {
            // false leaves the typeface untouched; true switches to the default typeface's bold
            // style.
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

        //设置文字对齐方式
        if (!TextUtils.isEmpty(textData.getGravity())) {
            // Unlike layout gravity, only a single token is matched, so "left|top" hits no case
            // and the default gravity stays.
            switch (textData.getGravity()) {
                case "left":
                    textView.setGravity(Gravity.LEFT);
                    break;
                case "right":
                    textView.setGravity(Gravity.RIGHT);
                    break;
                case "h_center":
                    textView.setGravity(Gravity.CENTER_HORIZONTAL);
                    break;
                case "top":
                    textView.setGravity(Gravity.TOP);
                    break;
                case "bottom":
                    textView.setGravity(Gravity.BOTTOM);
                    break;
                case "v_center":
                    textView.setGravity(Gravity.CENTER_VERTICAL);
                    break;
                case "center":
                    textView.setGravity(Gravity.CENTER);
                    break;
            }
        }

        //设置最大显示行数
        if (textData.getMaxLines() != 0) {
            // 0, the value when the field is absent, keeps the TextView's default line limit.
            textView.setMaxLines(textData.getMaxLines());
        }

        //设置省略号规则
        if (!TextUtils.isEmpty(textData.getEllipsize())) {
            // Values other than start, middle and end set no truncation.
            switch (textData.getEllipsize()) {
                case "start":
                    textView.setEllipsize(TextUtils.TruncateAt.START);
                    break;
                case "middle":
                    textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                    break;
                case "end":
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    break;
            }
        }

        return textView;
    }

    /**
     * 设置公共数据
     */
    private void setCommonData(BaseViewData baseViewData, View view) {
        //设置图片背景
        if (!TextUtils.isEmpty(baseViewData.getBackground())) {
            // The image loader decides how and when the background image is applied.
            if (assmblyContext != null && assmblyContext.getLoadImage() != null) {
                assmblyContext.getLoadImage().onLoadViewBackground(view, baseViewData);
            }
        }

        //设置背景颜色
        if (!TextUtils.isEmpty(baseViewData.getBackgroundColor())) {
            // Runs after the image callback returns; setBackgroundColor replaces the background,
            // so one set synchronously by the callback is overwritten.
            view.setBackgroundColor(Color.parseColor(baseViewData.getBackgroundColor()));
        }

        //设置内边距
        view.setPadding(baseViewData.getPaddingLeft(),
                baseViewData.getPaddingTop(),
                baseViewData.getPaddingRight(),
                baseViewData.getPaddingBottom());
    }

    /**
     * Must be called before loadDataToLayout.
     */
    public void init(Context context) {
        this.context = context;
    }

    /**
     * 加载布局数据
     */
    public LoadData loadDataToLayout(String layoutPath) {
        // The argument is parsed directly as JSON layout text; nothing here reads a file.
        View resultView = loadView(layoutPath, null);

        LoadData loadData = new LoadData();
        // rootData was just set by the parentless loadView call above.
        loadData.setBaseViewData(rootData);
        loadData.setView(resultView);

        return loadData;
    }

    /**
     * Can be null; image callbacks are then skipped during loading.
     */
    public void setAssmblyContext(AssmblyViewManager.AssmblyContext assmblyContext) {
        this.assmblyContext = assmblyContext;
    }

    /**
     * Pairs the root view with its root data, as returned by loadDataToLayout.
     */
    public static class LoadData {
        private BaseViewData baseViewData;
        private View view;

        public BaseViewData getBaseViewData() {
            return baseViewData;
        }

        public View getView() {
            return view;
        }

        public void setBaseViewData(BaseViewData baseViewData) {
            this.baseViewData = baseViewData;
        }

        public void setView(View view) {
            this.view = view;
        }

        @Override
        public String toString() {
            return "LoadData{" +
                    "view=" + view +
                    ", baseViewData=" + baseViewData +
                    '}';
        }
    }


}
