/*
 * Requests account details through HttpData and hands the FinanceDetailBean, or any error, to an
 * OnLoadDataListListener.
 */
package com.weldeza.exercise.mvp.home.model;

import com.weldeza.exercise.base.OnLoadDataListListener;
import com.weldeza.exercise.bean.FinanceDetailBean;
import com.weldeza.exercise.netdata.httpdata.HttpData;

import rx.Observer;

/**
 * FinanceDetailModel
 */

public class FinanceDetailModel {
    public FinanceDetailModel() {
        //TODO NOT NEED CONSTRUCT
    }

    /**
     * Each emitted FinanceDetailBean triggers one onSuccess call. An error ends the stream with a
     * single onFailure, and plain completion calls nothing.
     */
    public void getAccountDetails(String params, final OnLoadDataListListener listener) {

        HttpData.getInstance().getAccountDetails(params, new Observer<FinanceDetailBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(FinanceDetailBean data) {
                listener.onSuccess(data);
            }
        });
    }
}
