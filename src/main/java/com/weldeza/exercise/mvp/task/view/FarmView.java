/*
 * Fruit-tree (果树) screen contract; onSuccess and onSuccess1 both take GoldBean, and onSuccess2 and
 * onSuccess3 both take BaseBean, so results within a pair differ only by method.
 */
package com.weldeza.exercise.mvp.task.view;

import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.FarmBean;
import com.weldeza.exercise.bean.GoldBean;

/**
 * 果树模块
 */

public interface FarmView {
    void newDatas(FarmBean farmBean);

    void onSuccess(GoldBean goldBean);

    void onSuccess1(GoldBean goldBean);

    void onSuccess2(BaseBean baseBean);

    void onSuccess3(BaseBean baseBean);

    void showLoadFailMsg(Throwable e);

    void showProgress();

    void hideProgress();
}
