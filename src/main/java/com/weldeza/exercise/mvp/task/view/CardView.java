/*
 * Check-in (打卡) screen contract: newDatas receives the CardBean data and onSuccess a GoldBean,
 * plus failure and progress hooks.
 */
package com.weldeza.exercise.mvp.task.view;

import com.weldeza.exercise.bean.CardBean;
import com.weldeza.exercise.bean.GoldBean;

/**
 *   打卡
 */

public interface CardView {
    void newDatas(CardBean cardBean);

    void onSuccess(GoldBean goldBean);

    void showLoadFailMsg(Throwable e);

    void showProgress();

    void hideProgress();
}
