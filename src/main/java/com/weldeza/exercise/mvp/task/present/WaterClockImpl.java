/*
 * Presenter for water-drinking check-in (喝水打卡): getTargetDetail and getTargetClock show progress
 * and hand the params string with this presenter to WaterClockModel, which replies through the
 * three callbacks.
 */
package com.weldeza.exercise.mvp.task.present;

import com.weldeza.exercise.bean.CardDetailBean;
import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.mvp.task.model.WaterClockModel;
import com.weldeza.exercise.mvp.task.view.WaterClockView;

/**
 * 喝水打卡
 */

public class WaterClockImpl implements IWaterClockImpl {
    WaterClockView waterClockView;
    WaterClockModel waterClockModel;

    public WaterClockImpl(WaterClockView waterClockView) {
        this.waterClockView = waterClockView;
        waterClockModel = new WaterClockModel();
    }

    @Override
    public void newDatas(CardDetailBean cardDetailBean) {
        // Unlike the other presenters, this one hides progress before the view gets its data, so a
        // view handler that calls showProgress for a follow-up request keeps its indicator.
        waterClockView.hideProgress();
        waterClockView.newDatas(cardDetailBean);
    }

    @Override
    public void onSuccess(GoldBean goldBean) {
        waterClockView.hideProgress();
        waterClockView.onSuccess(goldBean);
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        waterClockView.hideProgress();
        waterClockView.showLoadFailMsg(e);
    }

    public void getTargetDetail(String params) {
        waterClockView.showProgress();
        waterClockModel.getTargetDetail(params, this);
    }

    public void getTargetClock(String params) {
        waterClockView.showProgress();
        waterClockModel.getTargetClock(params, this);
    }
}
