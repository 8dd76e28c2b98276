package com.weldeza.exercise.mvp.home.present;

import android.content.Context;

import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.bean.WithdrawBean;
import com.weldeza.exercise.mvp.home.model.WithDrawModel;
import com.weldeza.exercise.mvp.home.view.WithDrawView;

/**
 * Presenter for the withdraw screen, and the listener WithDrawModel calls back. newDatas,
 * onSuccess and showLoadFailMsg each forward to the view, then hide progress.
 */
public class WithDrawPresentImpl implements IWithDrawPresentImpl {
    Context context;
    WithDrawModel homeModel;
    WithDrawView splashView;

    public WithDrawPresentImpl(WithDrawView splashView, Context context) {
        this.splashView = splashView;
        this.context = context;
        homeModel = new WithDrawModel();
    }

    public void index(String token) {
        // index and getUserWithDraw share one progress indicator. If both run at once, whichever
        // answers first hides it.
        splashView.showProgress();
        homeModel.getWithdraw(token, this);
    }

    public void getUserWithDraw(String token) {
        splashView.showProgress();
        homeModel.getUserWithDraw(token, this);
    }

    @Override
    public void newDatas(WithdrawBean forecast) {
        splashView.newDatas(forecast);
        splashView.hideProgress();
    }

    @Override
    public void onSuccess(GoldBean weatherBean) {
        splashView.onSuccess(weatherBean);
        splashView.hideProgress();
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        splashView.showLoadFailMsg(e);
        splashView.hideProgress();
    }

}
