/*
 * Two token requests through HttpData, each yielding a GoldBean that goes to the listener's
 * onSuccess, with errors going to onFailure. Unlike most of the other models, it reports through
 * the generic OnLoadDataListListener instead of a screen-specific presenter interface. The
 * listener is declared without a type argument.
 */
package com.weldeza.exercise.mvp.task.model;

import com.weldeza.exercise.base.OnLoadDataListListener;
import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.netdata.httpdata.HttpData;

import rx.Observer;

public class GoldDoubleModel {
    public void getGoldDouble(String token, final OnLoadDataListListener listener) {
        HttpData.getInstance().getGoldDouble(token, new Observer<GoldBean>() {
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
     * Identical to getGoldDouble except for the HttpData call, so a listener serving both cannot
     * tell which one answered.
     */
    public void getSigninDouble(String token, final OnLoadDataListListener listener) {
        HttpData.getInstance().getSigninDouble(token, new Observer<GoldBean>() {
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
