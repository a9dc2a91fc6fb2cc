/*
 * Contract between a view and a presenter: events come in through accept, and results go back
 * through key-named EvenChangeData channels, while bindView, unBindView and onDestroy let
 * PtrFactory move a presenter between views.
 */
package com.solvevex.baseLibrary.mvp;

/**
 * presenter 的约定: view 用 sendEven 把事件交给 accept, 结果通过 view 用 bindViewEven 绑定的通道回到 view
 */
public interface PresenterInterface<E> {

    /**
     * PtrFactory 把每个新的 view (及交还时仍打开的 view) 绑定到它
     */
    void bindView(MvpView view);

    /**
     * view 发来的事件
     */
    void accept(E even) throws Exception;

    /**
     * Called by PtrFactory when no open view of this presenter remains.
     */
    void unBindView();

    /**
     * Called by PtrFactory only when closeView is asked to end.
     */
    void onDestroy();

    /**
     * 结果通道: presenter 调用 setValue, view 在同名键下绑定的回调收到数据
     */
    interface EvenChangeData<T> {
        void setValue(T data);
    }
}
