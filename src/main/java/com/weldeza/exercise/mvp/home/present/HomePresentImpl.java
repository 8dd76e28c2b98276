/*
 * Drives the HomeView through six HomeModel requests. Each public request method shows progress
 * and hands its body to the model, with this presenter as the IHomePresentImpl listener. The model
 * answers through newDatas, one of the numbered onSuccess callbacks, or showLoadFailMsg. Each
 * callback passes the bean unchanged to the HomeView method of the same name and then hides
 * progress. Which request answers through which callback is decided in HomeModel.
 */
package com.weldeza.exercise.mvp.home.present;

import android.content.Context;

import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.bean.HomeBean;
import com.weldeza.exercise.mvp.home.model.HomeModel;
import com.weldeza.exercise.mvp.home.view.HomeView;

public class HomePresentImpl implements IHomePresentImpl {
    HomeView homeView;
    Context context;
    HomeModel homeModel;

    public HomePresentImpl(HomeView homeView, Context context) {
        this.homeView = homeView;
        this.context = context;
        homeModel = new HomeModel();
    }

    /**
     * This method and the five other request methods all drive the same view progress state, and
     * any reply hides it.
     */
    public void index(String body) {
        homeView.showProgress();
        homeModel.getHomeData(body, this);
    }

    public void getHomeLottery(String requestBody) {
        homeView.showProgress();
        homeModel.getHomeLottery(requestBody, this);
    }

    public void getRandom(String requestBody) {
        homeView.showProgress();
        homeModel.getRandom(requestBody, this);
    }

    public void getExchange(String requestBody) {
        homeView.showProgress();
        homeModel.getExchange(requestBody, this);
    }

    public void getAward(String requestBody) {
        homeView.showProgress();
        homeModel.getAward(requestBody, this);
    }

    public void getStepsUpdate(String requestBody) {
        homeView.showProgress();
        homeModel.getStepsUpdate(requestBody, this);
    }


    @Override
    public void newDatas(HomeBean homeBean) {
        // The view handles the data first and hideProgress runs afterwards. A request started from
        // a view handler therefore has its progress hidden as soon as that handler returns.
        homeView.newDatas(homeBean);
        homeView.hideProgress();
    }

    @Override
    public void onSuccess(GoldBean goldBean) {
        homeView.onSuccess(goldBean);
        homeView.hideProgress();
    }

    @Override
    public void onSuccess1(GoldBean goldBean) {
        homeView.onSuccess1(goldBean);
        homeView.hideProgress();
    }

    @Override
    public void onSuccess2(GoldBean goldBean) {
        homeView.onSuccess2(goldBean);
        homeView.hideProgress();
    }

    @Override
    public void onSuccess3(GoldBean goldBean) {
        homeView.onSuccess3(goldBean);
        homeView.hideProgress();
    }

    @Override
    public void onSuccess4(BaseBean baseBean) {
        homeView.onSuccess4(baseBean);
        homeView.hideProgress();
    }


    @Override
    public void showLoadFailMsg(Throwable e) {
        homeView.showLoadFailMsg(e);
        homeView.hideProgress();
    }
}
