/*
 * Fetches step data through HttpData.getMySteps and relays the MyChallengeBean, or the error, to
 * an OnLoadDataListListener.
 */
package com.weldeza.exercise.mvp.home.model;

import com.weldeza.exercise.base.OnLoadDataListListener;
import com.weldeza.exercise.bean.MyChallengeBean;
import com.weldeza.exercise.netdata.httpdata.HttpData;

import rx.Observer;

/**
 * MyChallengeModel
 */

public class MyChallengeModel {

    public MyChallengeModel() {
        //TODO NOT NEED CONSTRUCT
    }

    /**
     * Although it is named getIndex, this method calls getMySteps. Results reach onSuccess through
     * a raw listener, so no type check ties MyChallengeBean to that listener.
     */
    public void getIndex(String params, final OnLoadDataListListener listener) {
        HttpData.getInstance().getMySteps(params, new Observer<MyChallengeBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(MyChallengeBean data) {
                listener.onSuccess(data);
            }
        });
    }
}
