/*
 * Generic view contract: progress and error callbacks plus newDatas for one bean type T.
 */
package com.weldeza.exercise.mvp.home.view;

public interface SplashView<T> {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg(Throwable e);

    void newDatas(T bean);

}
