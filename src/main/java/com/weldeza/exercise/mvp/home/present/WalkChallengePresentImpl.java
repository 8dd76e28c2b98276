package com.weldeza.exercise.mvp.home.present;

import android.content.Context;

import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.WalkChallengeBean;
import com.weldeza.exercise.mvp.home.model.WalkChallengeModel;
import com.weldeza.exercise.mvp.home.view.WalkChallengeView;

/**
 * Presenter for the walk challenge screen. It is also the listener the model calls back, so every
 * outcome first reaches the view and then hides the progress that index or getApply started.
 */
public class WalkChallengePresentImpl implements IWalkChallengePresentImpl {
    Context context;
    WalkChallengeModel homeModel;
    WalkChallengeView splashView;

    public WalkChallengePresentImpl(WalkChallengeView splashView, Context context) {
        this.splashView = splashView;
        this.context = context;
        homeModel = new WalkChallengeModel();
    }

    public void index(String token) {
        // Progress is shown before the request starts. Each callback below hides it again once it
        // has forwarded its result.
        splashView.showProgress();
        homeModel.getIndex(token, this);
    }

    public void getApply(String token) {
        splashView.showProgress();
        homeModel.getStpsApply(token, this);
    }

    @Override
    public void newDatas(WalkChallengeBean forecast) {
        // Data goes to the view first and progress is hidden after. If both requests are in
        // flight, the first reply hides the shared indicator.
        splashView.newDatas(forecast);
        splashView.hideProgress();
    }

    @Override
    public void onSuccess(BaseBean weatherBean) {
        splashView.onSuccess(weatherBean);
        splashView.hideProgress();
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        splashView.showLoadFailMsg(e);
        splashView.hideProgress();
    }

}
