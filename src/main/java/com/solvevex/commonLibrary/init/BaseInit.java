/*
 * Abstract hook set for project startup: subclasses react to module init success or failure,
 * socket disconnection and account login events, and create, show and hide their view.
 */
package com.solvevex.commonLibrary.init;

import com.solvevex.commonLibrary.event.CommonEventData;

/**
 * 项目初始化
 */
public abstract class BaseInit {
    protected abstract void onInitModuleSuccess();

    protected abstract void onInitModuleError();

    protected abstract void onScoketDisconnected(CommonEventData eventData);

    protected abstract void onAccoutLogin(CommonEventData eventData);

    /**
     * 创建界面
     */
    public abstract void createView();

    /**
     * 显示界面
     */
    public abstract void showView();

    /**
     * 隐藏界面
     */
    public abstract void hideView();
}
