/*
 * Presenter for the sports (运动) screen, pairing SportsView with a SportsModel it creates itself.
 * The four get methods each show progress and pass the params string plus this presenter to the
 * model. Results come back through the SportsPresentImpl callbacks, and each one forwards to the
 * same-named view method before hiding progress.
 */
package com.weldeza.exercise.mvp.task.present;

import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.bean.SportsBean;
import com.weldeza.exercise.mvp.task.model.SportsModel;
import com.weldeza.exercise.mvp.task.view.SportsView;

/**
 * 运动
 */

public class SportsPresent implements SportsPresentImpl {
    SportsView sportsView;
    SportsModel sportsModel;

    public SportsPresent(SportsView sportsView) {
        this.sportsView = sportsView;
        sportsModel = new SportsModel();
    }

    @Override
    public void newDatas(SportsBean sportsBean) {
        sportsView.newDatas(sportsBean);
        sportsView.hideProgress();
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        sportsView.onSuccess(baseBean);
        sportsView.hideProgress();
    }

    /**
     * Takes the same BaseBean type as onSuccess, so the view tells the two results apart only by
     * which method the model calls.
     */
    @Override
    public void onSuccess1(BaseBean baseBean) {
        sportsView.onSuccess1(baseBean);
        sportsView.hideProgress();
    }

    @Override
    public void onSuccess2(GoldBean goldBean) {
        sportsView.onSuccess2(goldBean);
        sportsView.hideProgress();
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        sportsView.showLoadFailMsg(e);
        sportsView.hideProgress();
    }

    public void getSports(String params) {
        sportsView.showProgress();
        sportsModel.getSports(params, this);
    }

    /**
     * As with every request here, showProgress comes first so that the callback's hideProgress has
     * an indicator to clear.
     */
    public void getUpdateSex(String params) {
        sportsView.showProgress();
        sportsModel.getUpdateSex(params, this);
    }

    public void getSportsApply(String params) {
        sportsView.showProgress();
        sportsModel.getSportsApply(params, this);
    }

    public void getSportsGather(String params) {
        sportsView.showProgress();
        sportsModel.getSportsGather(params, this);
    }
}
