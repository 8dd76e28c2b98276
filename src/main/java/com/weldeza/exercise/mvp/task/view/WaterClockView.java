/*
 * Water check-in (喝水打卡) screen contract; WaterClockImpl calls hideProgress before each of the
 * result and failure methods.
 */
package com.weldeza.exercise.mvp.task.view;

import com.weldeza.exercise.bean.CardDetailBean;
import com.weldeza.exercise.bean.GoldBean;

/**
 * 喝水打卡
 */

public interface WaterClockView {
    void newDatas(CardDetailBean cardDetailBean);

    void onSuccess(GoldBean goldBean);

    void showLoadFailMsg(Throwable e);

    void showProgress();

    void hideProgress();
}
