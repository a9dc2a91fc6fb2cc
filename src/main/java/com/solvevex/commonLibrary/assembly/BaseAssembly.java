package com.solvevex.commonLibrary.assembly;

import android.content.Context;
import android.view.View;

import com.solvevex.assemblyview.baseData.action.ActionData;

/**
 * Contract each business module implements: build a view for a raw message and sender, bind the
 * message onto that view, and handle click actions.
 */
public abstract class BaseAssembly {

    public abstract void assemblyOnClick(ActionData actionData);

    /**
     * 绑定组件view和originMessage
     */
    public abstract void bindView(View rootView, String originMessage);

    public abstract View getView(Context context, String originMessage, int sender);
}
