/*
 * Sends the splash request through HttpData and passes the ActivateBean, or the error, to an
 * OnLoadDataListListener.
 */
package com.weldeza.exercise.mvp.home.model;

import com.weldeza.exercise.base.OnLoadDataListListener;
import com.weldeza.exercise.bean.ActivateBean;
import com.weldeza.exercise.netdata.httpdata.HttpData;

import rx.Observer;

/**
 * SplashModel
 */

public class SplashModel {
    public SplashModel() {
        //TODO NOT NEED CONSTRUCT
    }

    /**
     * Although it is named login, this method calls getSplash. The ActivateBean is handed to a raw
     * listener's onSuccess, and any Throwable goes to onFailure.
     */
    public void login(String params, final OnLoadDataListListener listener) {
        HttpData.getInstance().getSplash(params, new Observer<ActivateBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(ActivateBean data) {
                listener.onSuccess(data);
            }
        });
    }


}
