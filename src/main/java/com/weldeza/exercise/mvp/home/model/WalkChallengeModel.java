/*
 * Carries the walk-challenge requests from a presenter to HttpData and back. Each method passes
 * the request body to HttpData with an RxJava Observer that sends the reply bean to one fixed
 * IWalkChallengePresentImpl callback and any error to showLoadFailMsg. The listener can tell the
 * two requests apart only by which success callback fires.
 */
package com.weldeza.exercise.mvp.home.model;

import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.WalkChallengeBean;
import com.weldeza.exercise.mvp.home.present.IWalkChallengePresentImpl;
import com.weldeza.exercise.netdata.httpdata.HttpData;

import rx.Observer;

public class WalkChallengeModel {

    public void getIndex(String body, final IWalkChallengePresentImpl listener) {

        // Replies arrive through newDatas. onCompleted does nothing, so the listener hears about
        // data or an error but not about the stream ending.
        HttpData.getInstance().getSteps(body, new Observer<WalkChallengeBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(WalkChallengeBean data) {
                listener.newDatas(data);
            }

        });
    }

    public void getStpsApply(String body, final IWalkChallengePresentImpl listener) {

        HttpData.getInstance().getStpsApply(body, new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(BaseBean data) {
                listener.onSuccess(data);
            }

        });
    }


}
