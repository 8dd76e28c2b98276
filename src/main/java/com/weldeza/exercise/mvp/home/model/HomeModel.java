/*
 * Issues six HttpData requests for the home screen and reports each to its own callback on one
 * IHomePresentImpl. Home data goes to newDatas. Lottery, random, exchange and award each return a
 * GoldBean, but they go to onSuccess, onSuccess1, onSuccess2 and onSuccess3 respectively. Steps
 * update returns a BaseBean to onSuccess4, and errors from any of the six go to showLoadFailMsg.
 */
package com.weldeza.exercise.mvp.home.model;

import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.bean.HomeBean;
import com.weldeza.exercise.mvp.home.present.IHomePresentImpl;
import com.weldeza.exercise.netdata.httpdata.HttpData;

import rx.Observer;

/**
 * HomeModel
 */

public class HomeModel {
    public HomeModel() {
        //TODO NOT NEED CONSTRUCT
    }

    /**
     * This is the main home load, and its HomeBean goes to newDatas.
     */
    public void getHomeData(String params, final IHomePresentImpl homePresent) {
        HttpData.getInstance().getHome(params, new Observer<HomeBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                homePresent.showLoadFailMsg(e);
            }

            @Override
            public void onNext(HomeBean data) {
                homePresent.newDatas(data);
            }
        });
    }

    /**
     * Four methods here share the GoldBean type, so the presenter learns which request answered
     * from the callback name, not the payload type. Adding a request means choosing a callback
     * that no other request uses.
     */
    public void getHomeLottery(String params, final IHomePresentImpl homePresent) {
        HttpData.getInstance().getHomeLottery(params, new Observer<GoldBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                homePresent.showLoadFailMsg(e);
            }

            @Override
            public void onNext(GoldBean data) {
                homePresent.onSuccess(data);
            }
        });
    }

    /**
     * The random result is routed to onSuccess1. Pointing it at a different numbered callback
     * would make the presenter treat it as another request's GoldBean.
     */
    public void getRandom(String params, final IHomePresentImpl homePresent) {
        HttpData.getInstance().getRandom(params, new Observer<GoldBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                homePresent.showLoadFailMsg(e);
            }

            @Override
            public void onNext(GoldBean data) {
                homePresent.onSuccess1(data);
            }
        });
    }

    /**
     * The exchange result goes to onSuccess2, keeping it apart from the other GoldBean replies.
     */
    public void getExchange(String params, final IHomePresentImpl homePresent) {
        HttpData.getInstance().getExchange(params, new Observer<GoldBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                homePresent.showLoadFailMsg(e);
            }

            @Override
            public void onNext(GoldBean data) {
                homePresent.onSuccess2(data);
            }
        });
    }

    /**
     * The award result goes to onSuccess3.
     */
    public void getAward(String params, final IHomePresentImpl homePresent) {
        HttpData.getInstance().getAward(params, new Observer<GoldBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                homePresent.showLoadFailMsg(e);
            }

            @Override
            public void onNext(GoldBean data) {
                homePresent.onSuccess3(data);
            }
        });
    }
    /**
     * The steps update returns only a BaseBean, delivered through onSuccess4. A failure here is
     * reported through the same showLoadFailMsg as the home load.
     */
    public void getStepsUpdate(String params, final IHomePresentImpl homePresent) {
        HttpData.getInstance().getStepsUpdate(params, new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                homePresent.showLoadFailMsg(e);
            }

            @Override
            public void onNext(BaseBean data) {
                homePresent.onSuccess4(data);
            }
        });
    }
}
