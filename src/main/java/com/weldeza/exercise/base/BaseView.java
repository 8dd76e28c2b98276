/*
 * Generic view contract for showing and hiding progress, reporting a load failure, and receiving
 * new data of type T.
 */
package com.weldeza.exercise.base;

/**
 * @desc: 顶层基类
 */
public interface BaseView<T> {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg(Throwable t);

    void newDatas(T t);

}
