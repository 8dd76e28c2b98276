/*
 * Loads the withdrawal record through HttpData, forwarding the WithDrawRecordBean to onSuccess and
 * any error to onFailure.
 */
package com.weldeza.exercise.mvp.home.model;

import com.weldeza.exercise.base.OnLoadDataListListener;
import com.weldeza.exercise.bean.WithDrawRecordBean;
import com.weldeza.exercise.netdata.httpdata.HttpData;

import rx.Observer;

public class WithDrawRecordModel {

    /**
     * The listener is taken as a raw OnLoadDataListListener, so nothing here checks that it
     * expects a WithDrawRecordBean.
     */
    public void getWithDrawRecord(String body, final OnLoadDataListListener listener) {

        HttpData.getInstance().getWithDrawRecord(body, new Observer<WithDrawRecordBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(WithDrawRecordBean data) {
                listener.onSuccess(data);
            }

        });
    }

}
