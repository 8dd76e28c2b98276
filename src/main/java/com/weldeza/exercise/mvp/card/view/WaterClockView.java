/*
 * View contract for the water-clock screen, called by WaterClockImpl to toggle progress and to
 * show target detail, a GoldBean result or an error.
 */
package com.weldeza.exercise.mvp.card.view;

import com.weldeza.exercise.bean.CardDetailBean;
import com.weldeza.exercise.bean.GoldBean;

/**
 * WaterClockView
 */

public interface WaterClockView {
    void showProgress();
    void hideProgress();
    void newDatas(CardDetailBean data);
    void onSuccess(GoldBean data);
    void showLoadFailMsg(Throwable e);
}
