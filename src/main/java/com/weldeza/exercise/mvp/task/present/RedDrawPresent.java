/*
 * Presenter for the red-packet (红包) screen. Each public get method shows the view's progress
 * indicator, then hands its params string and this presenter to RedDrawModel, which reports back
 * through one of the four callbacks. Each callback passes its result to the same-named RedDrawView
 * method and then hides progress, so the indicator stays up until the model calls one of them.
 */
package com.weldeza.exercise.mvp.task.present;

import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.RedDrawBean;
import com.weldeza.exercise.bean.RedDrawDetailBean;
import com.weldeza.exercise.mvp.task.model.RedDrawModel;
import com.weldeza.exercise.mvp.task.view.RedDrawView;

/**
 * 红包
 */

public class RedDrawPresent implements IReaDrawPresentImpl {
    RedDrawView redDrawView;
    RedDrawModel redDrawModel;

    public RedDrawPresent(RedDrawView redDrawView) {
        this.redDrawView = redDrawView;
        // The model is built here rather than passed in, so each presenter owns its own.
        redDrawModel = new RedDrawModel();
    }

    @Override
    public void newDatas(RedDrawBean redDrawBean) {
        redDrawView.newDatas(redDrawBean);
        redDrawView.hideProgress();
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        redDrawView.onSuccess(baseBean);
        redDrawView.hideProgress();
    }

    @Override
    public void onSuccess1(RedDrawDetailBean redDrawDetailBean) {
        redDrawView.onSuccess1(redDrawDetailBean);
        redDrawView.hideProgress();
    }


    @Override
    public void showLoadFailMsg(Throwable e) {
        redDrawView.showLoadFailMsg(e);
        redDrawView.hideProgress();
    }

    public void getRedDraw(String params) {
        redDrawView.showProgress();
        redDrawModel.getRedDraw(params, this);
    }


    public void getRedDrawJoin(String params) {
        redDrawView.showProgress();
        redDrawModel.getRedDrawJoin(params, this);
    }

    public void getRedDetail(String params) {
        redDrawView.showProgress();
        redDrawModel.getRedDetail(params, this);
    }
}
