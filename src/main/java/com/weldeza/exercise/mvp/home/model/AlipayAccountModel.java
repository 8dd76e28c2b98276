/*
 * Sends the bind-Alipay request through HttpData and relays the BaseBean response to the
 * listener's onSuccess, or an error to onFailure.
 */
package com.weldeza.exercise.mvp.home.model;

import com.weldeza.exercise.base.OnLoadDataListListener;
import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.netdata.httpdata.HttpData;

import rx.Observer;

/**
 * AlipayAccountModel
 */

public class AlipayAccountModel {
    public AlipayAccountModel() {
        //TODO NOT NEED CONSTRUCT
    }

    /**
     * Completion is ignored, so the listener hears nothing if the call ends without emitting a
     * response.
     */
    public void getBindAli(String params, final OnLoadDataListListener listener) {

        HttpData.getInstance().getBindAli(params, new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(BaseBean data) {
                listener.onSuccess(data);
            }
        });
    }
}
