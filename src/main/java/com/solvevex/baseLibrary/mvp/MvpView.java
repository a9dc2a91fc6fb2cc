package com.solvevex.baseLibrary.mvp;

/**
 * mvp 的 view 端: 按键取出 view 绑定的结果回调
 */
public interface MvpView {

    <T> PresenterInterface.EvenChangeData<T> getViewEven(String key);
}
