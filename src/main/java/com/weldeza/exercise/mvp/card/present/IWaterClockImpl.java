/*
 * Callback contract WaterClockModel uses to report target detail, a GoldBean clock result or a
 * request failure.
 */
package com.weldeza.exercise.mvp.card.present;

import com.weldeza.exercise.bean.CardDetailBean;
import com.weldeza.exercise.bean.GoldBean;

/**
 * IWaterClockImpl
 */

public interface IWaterClockImpl {
    void newDatas(CardDetailBean data);
    void onSuccess(GoldBean data);
    void showLoadFailMsg(Throwable e);
}
