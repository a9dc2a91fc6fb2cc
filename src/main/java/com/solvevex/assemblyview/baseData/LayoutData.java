/*
 * Builds a tree of view data: each LayoutData holds its direct children by data id plus an
 * integer-view-id to data-id map, and nested LayoutData children form subtrees. Lookups check the
 * current level first, then search nested layouts depth first in HashMap order, returning null, or
 * an empty string for the private id lookup, when nothing matches.
 */
package com.solvevex.assemblyview.baseData;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LayoutData extends BaseViewData{

    private static final String TAG = "LayoutData";

    /**
     * Direct children keyed by viewData.getId(); a second child with the same id replaces the
     * first.
     */
    private Map<String,BaseViewData> childDatas = new HashMap<>();

    private Map<Integer,String> strIdToIntId = new HashMap<>();

    public LayoutData(){
    }

    private String getViewDataIdByViewId(int viewId){
        String viewDataId  = strIdToIntId.get(viewId);
        if (TextUtils.isEmpty(viewDataId)){
            for (BaseViewData viewData : childDatas.values()){
                if (viewData instanceof LayoutData){
                    viewDataId = ((LayoutData) viewData).getViewDataIdByViewId(viewId);
                    if (!TextUtils.isEmpty(viewDataId)){return viewDataId;}
                }
            }
        }else {
            return viewDataId;
        }
        return "";
    }

    /**
     * Fills both maps together; a repeated viewId is rebound to the new data id, leaving any
     * earlier data under its own id in childDatas.
     */
    public void addViewData(int viewId,BaseViewData viewData){
        childDatas.put(viewData.getId(),viewData);
        strIdToIntId.put(viewId,viewData.getId());
    }

    public List<BaseViewData> getAllViewData(){
        // New list of direct children only, in HashMap order rather than insertion order.
        List<BaseViewData> list = new ArrayList<>(childDatas.values());
        return list;
    }

    public BaseViewData getViewDataByDataId(String id){
        // Matching the layout's own id returns this layout before any child is consulted.
        if (getId().equals(id)){
            return LayoutData.this;
        }else {
            BaseViewData viewData = childDatas.get(id);
            if (viewData == null){
                for (BaseViewData viewData2 :childDatas.values()){
                    if (viewData2 instanceof LayoutData){
                        viewData = ((LayoutData) viewData2).getViewDataByDataId(id);
                        if (viewData != null){return viewData;}
                    }
                }
            }else {
                return viewData;
            }
            return null;
        }
    }

    public BaseViewData getViewDataByViewId(int viewId){
        String dataId  = strIdToIntId.get(viewId);
        if (TextUtils.isEmpty(dataId)){
            for (BaseViewData viewData : childDatas.values()){
                if (viewData instanceof LayoutData){
                    viewData = ((LayoutData) viewData).getViewDataByViewId(viewId);
                    if (viewData != null){return viewData;}
                }
            }
        }else {
            return childDatas.get(dataId);
        }
        return null;
    }

    @Override
    public String toString() {
        return "LayoutData{" +
                "childDatas=" + childDatas +
                ", strIdToIntId=" + strIdToIntId +
                '}';
    }
}
