/*
 * Drives a DifferClockView through four DifferClockModel requests. Each request method shows
 * progress and passes this presenter as the IDifferClockPresentImpl listener. The model answers
 * through one of five callbacks, and each callback hides progress and then forwards the bean
 * unchanged to the view method of the same name. Which request maps to which callback is set in
 * DifferClockModel.
 */
package com.weldeza.exercise.mvp.home.present;

import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.DifferChangeBean;
import com.weldeza.exercise.bean.DifferClockBean;
import com.weldeza.exercise.bean.DifferSoonerBean;
import com.weldeza.exercise.mvp.home.model.DifferClockModel;
import com.weldeza.exercise.mvp.home.view.DifferClockView;

public class DifferClockPresentImpl implements IDifferClockPresentImpl {
    DifferClockView clockView;
    DifferClockModel differClockModel;

    public DifferClockPresentImpl(DifferClockView clockView) {
        this.clockView = clockView;
        differClockModel = new DifferClockModel();
    }

    @Override
    public void newDatas(DifferClockBean differClockBean) {
        // Progress is hidden before the view gets the data, so a view handler that starts another
        // request here leaves the new progress showing.
        clockView.hideProgress();
        clockView.newDatas(differClockBean);
    }

    @Override
    public void onSuccess(DifferSoonerBean differSoonerBean) {
        clockView.hideProgress();
        clockView.onSuccess(differSoonerBean);
    }

    @Override
    public void onSuccess1(DifferChangeBean differChangeBean) {
        clockView.hideProgress();
        clockView.onSuccess1(differChangeBean);
    }

    @Override
    public void onSuccess2(BaseBean baseBean) {
        clockView.hideProgress();
        clockView.onSuccess2(baseBean);
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        clockView.hideProgress();
        clockView.showLoadFailMsg(e);
    }


    /**
     * All four request methods drive the same view progress state, and a reply to any of them
     * hides it.
     */
    public void getDifferSooner(String body) {
        clockView.showProgress();
        differClockModel.getDifferSooner(body, this);
    }

    public void getDifferClock(String body) {
        clockView.showProgress();
        differClockModel.getDifferClock(body, this);
    }

    public void getDifferReplace(String body) {
        clockView.showProgress();
        differClockModel.getDifferReplace(body, this);
    }

    public void getDifferSaveImage(String body) {
        clockView.showProgress();
        differClockModel.getDifferSaveImage(body, this);
    }

}
