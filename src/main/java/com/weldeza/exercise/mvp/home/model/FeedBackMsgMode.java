/*
 * Loads feedback messages through HttpData and passes the FeedBackMsgBean, or the error, to an
 * OnLoadDataListListener.
 */
package com.weldeza.exercise.mvp.home.model;

import com.weldeza.exercise.base.OnLoadDataListListener;
import com.weldeza.exercise.bean.FeedBackMsgBean;
import com.weldeza.exercise.netdata.httpdata.HttpData;

import rx.Observer;

/**
 * FeedBackMsgMode
 */

public class FeedBackMsgMode {
    public FeedBackMsgMode() {
        //TODO NOT NEED CONSTRUCT
    }

    /**
     * The raw listener type accepts the FeedBackMsgBean without checking it against the listener's
     * type parameter. onCompleted does nothing, so only onNext and onError reach the listener.
     */
    public void getFeedBackMsg(String params, final OnLoadDataListListener listener) {
        HttpData.getInstance().getFeedBackMsg(params, new Observer<FeedBackMsgBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(FeedBackMsgBean data) {
                listener.onSuccess(data);
            }
        });
    }
}
