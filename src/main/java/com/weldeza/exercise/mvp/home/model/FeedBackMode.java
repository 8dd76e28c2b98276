/*
 * Submits feedback through HttpData and reports the BaseBean response, or the error, to an
 * OnLoadDataListListener.
 */
package com.weldeza.exercise.mvp.home.model;

import com.weldeza.exercise.base.OnLoadDataListListener;
import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.netdata.httpdata.HttpData;

import rx.Observer;

/**
 * FeedBackMode
 */

public class FeedBackMode {
    public FeedBackMode() {
        //TODO NOT NEED CONSTRUCT
    }

    /**
     * Although it is named getIndex, this method calls getFeedBack. onSuccess receives each
     * emitted BaseBean and onFailure receives any Throwable.
     */
    public void getIndex(String params, final OnLoadDataListListener listener) {
        HttpData.getInstance().getFeedBack(params, new Observer<BaseBean>() {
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
