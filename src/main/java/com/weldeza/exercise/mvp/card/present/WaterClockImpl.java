/*
 * Presenter for the water-clock screen, pairing WaterClockView with WaterClockModel. The two
 * request methods show progress and pass this presenter as the model's listener. The three
 * callbacks hide progress and forward the result or error to the view.
 */
package com.weldeza.exercise.mvp.card.present;

import com.weldeza.exercise.bean.CardDetailBean;
import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.mvp.card.model.WaterClockModel;
import com.weldeza.exercise.mvp.card.view.WaterClockView;

/**
 * WaterClockImpl
 */

public class WaterClockImpl implements IWaterClockImpl {
    WaterClockView waterClockView;
    WaterClockModel waterClockModel;

    /**
     * Creates its own WaterClockModel, so the view is the only dependency supplied from outside.
     */
    public WaterClockImpl(WaterClockView waterClockView) {
        this.waterClockView = waterClockView;
        waterClockModel = new WaterClockModel();
    }

    @Override
    public void newDatas(CardDetailBean data) {
        waterClockView.hideProgress();
        waterClockView.newDatas(data);
    }

    @Override
    public void onSuccess(GoldBean data) {
        waterClockView.hideProgress();
        waterClockView.onSuccess(data);
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        waterClockView.hideProgress();
        waterClockView.showLoadFailMsg(e);
    }
    /**
     * showProgress runs before the model call, so the matching hideProgress in any callback comes
     * after it.
     */
    public void getTargetDetail(String params) {
        waterClockView.showProgress();
        waterClockModel.getTargetDetail(params, this);

    }
    public void getTargetClock(String params) {
        waterClockView.showProgress();
        waterClockModel.getTargetClock(params, this);

    }
}
