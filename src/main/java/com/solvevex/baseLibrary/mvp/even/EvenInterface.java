package com.solvevex.baseLibrary.mvp.even;

/**
 * view 发给 presenter 的事件
 */
public interface EvenInterface {
}
