/*
 * Builds the sub-project presenter by loading a class by name, chosen by the module configured as
 * "COE" or "POI". The instance is created lazily under double-checked locking and is then reused.
 * If no module matches or loading fails, it stays null, and every later call tries again.
 */
package com.solvevex.commonLibrary.ptrFactory;

import com.solvevex.commonLibrary.init.ProjectModuleConfig;

/**
 * 主要用于创建子项目逻辑处理类
 */
public class ChildModuleFactory {

    /**
     * coe 模块类名
     */
    private static final String COE_PKG = "com.talvilin.chatcoe.CoeChildPtr";

    /**
     * poi 模块类名
     */
    private static final String POI_PKG = "com.talvilin.chatpoi.PoiChildPtr";

    /**
     * childPresenter
     */
    private ChildPresenter childPresenter;

    /**
     * 获取单例
     * @return
     */
    public static ChildModuleFactory getInstance() {
        return ChildModuleFactory.ChildModuleFactoryHolder.CHILD_PTR_FACTORY;
    }

    /**
     * 单例实现
     */
    private static final class ChildModuleFactoryHolder {
        private static final ChildModuleFactory CHILD_PTR_FACTORY = new ChildModuleFactory();
    }

    private ChildPresenter newChildPtr(String pkg){
        ChildPresenter presenter = null;
        try {
            Class<?> clazz = Class.forName(pkg);
            // Needs an accessible no-argument constructor; init() runs before the presenter is
            // handed out. Reflection errors are only printed, and null is returned.
            presenter = (ChildPresenter) clazz.newInstance();
            presenter.init();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }

        return presenter;
    }

    public ChildPresenter getChildPresenter() {
        if(childPresenter == null){
            synchronized (this){
                if(childPresenter == null){
                    if(ProjectModuleConfig.getInstance().getModule().equals("COE")){
                        childPresenter = newChildPtr(COE_PKG);
                    }else if(ProjectModuleConfig.getInstance().getModule().equals("POI")){
                        childPresenter = newChildPtr(POI_PKG);
                    }

                }
            }
        }

        return childPresenter;
    }
}
