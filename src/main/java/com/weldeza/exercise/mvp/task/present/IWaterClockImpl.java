/*
 * Callbacks that WaterClockModel invokes: the card detail goes to newDatas, the clock GoldBean to
 * onSuccess and errors to showLoadFailMsg.
 */
package com.weldeza.exercise.mvp.task.present;

import com.weldeza.exercise.bean.CardDetailBean;
import com.weldeza.exercise.bean.GoldBean;

public interface IWaterClockImpl {
    void newDatas(CardDetailBean bean);

    void onSuccess(GoldBean bean);

    void showLoadFailMsg(Throwable e);
}
