/*
 * Loads the me index data through HttpData and hands the MeBean, or the error, to an
 * OnLoadDataListListener.
 */
package com.weldeza.exercise.mvp.home.model;

import com.weldeza.exercise.base.OnLoadDataListListener;
import com.weldeza.exercise.bean.MeBean;
import com.weldeza.exercise.netdata.httpdata.HttpData;

import rx.Observer;

/**
 * MeModel
 */

public class MeModel {
    public MeModel() {
        //TODO NOT NEED CONSTRUCT
    }

    /**
     * onSuccess runs once for each emitted MeBean and onFailure runs on error. Completion without
     * a value leaves the listener uncalled.
     */
    public void getMeIndex(String params, final OnLoadDataListListener listener) {
        HttpData.getInstance().getMeIndex(params, new Observer<MeBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(MeBean data) {
                listener.onSuccess(data);
            }
        });
    }


}
