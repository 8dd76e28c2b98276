/*
 * Sends the add-code request through HttpData. It reports the BaseBean result to onSuccess, or any
 * error to onFailure, of an OnLoadDataListListener.
 */
package com.weldeza.exercise.mvp.home.model;

import com.weldeza.exercise.base.OnLoadDataListListener;
import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.netdata.httpdata.HttpData;

import rx.Observer;

/**
 * AddCodeModel
 */

public class AddCodeModel {
    public AddCodeModel() {
        //TODO NOT NEED CONSTRUCT
    }

    /**
     * The listener is a raw OnLoadDataListListener, so the BaseBean is passed without a
     * compile-time check against its type parameter.
     */
    public void getIndex(String params, final OnLoadDataListListener listener) {
        HttpData.getInstance().getAddCode(params, new Observer<BaseBean>() {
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
