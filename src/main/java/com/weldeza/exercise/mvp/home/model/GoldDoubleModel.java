/*
 * Issues two GoldBean requests through HttpData, gold-double and signin-double. Both report to the
 * same OnLoadDataListListener methods.
 */
package com.weldeza.exercise.mvp.home.model;

import com.weldeza.exercise.base.OnLoadDataListListener;
import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.netdata.httpdata.HttpData;

import rx.Observer;

/**
 * GoldDoubleModel
 */

public class GoldDoubleModel {
    public GoldDoubleModel() {
        //TODO NOT NEED CONSTRUCT
    }

    /**
     * Results from this method and from getSigninDouble both arrive at onSuccess as a GoldBean. A
     * listener shared by both calls therefore cannot tell them apart by type alone.
     */
    public void getGoldDouble(String params, final OnLoadDataListListener listener) {
        HttpData.getInstance().getGoldDouble(params, new Observer<GoldBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(GoldBean data) {
                listener.onSuccess(data);
            }
        });
    }

    /**
     * Same wiring as getGoldDouble, pointed at the getSigninDouble request.
     */
    public void getSigninDouble(String params, final OnLoadDataListListener listener) {
        HttpData.getInstance().getSigninDouble(params, new Observer<GoldBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(GoldBean data) {
                listener.onSuccess(data);
            }
        });
    }
}
