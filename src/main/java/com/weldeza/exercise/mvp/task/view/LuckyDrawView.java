/*
 * Lucky wheel (幸运大转盘) screen contract: newDatas gets the LuckyBean data, onSuccess a DialBeginBean
 * and onSuccess1 a GoldBean, plus failure and progress hooks.
 */
package com.weldeza.exercise.mvp.task.view;

import com.weldeza.exercise.bean.DialBeginBean;
import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.bean.LuckyBean;

/**
 * 幸运大转盘
 */

public interface LuckyDrawView {
    void newDatas(LuckyBean luckyBean);

    void onSuccess(DialBeginBean dialBeginBean);

    void onSuccess1(GoldBean goldBean);

    void showLoadFailMsg(Throwable e);

    void showProgress();

    void hideProgress();
}
