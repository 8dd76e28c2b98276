/*
 * Issues three step-related requests through the shared HttpData instance and routes each reply to
 * one callback of an IStepsNumbePresentImpl listener. Each method builds its own anonymous rx
 * Observer. A value from onNext goes to newDatas, onSuccess or onSuccess1 depending on the
 * request, and any error goes to showLoadFailMsg. The class holds no state, so calls can be made
 * in any order, and each reply reaches only the listener passed with that call.
 */
package com.weldeza.exercise.mvp.task.model;

import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.StepsAwardBean;
import com.weldeza.exercise.bean.StepsNumberBean;
import com.weldeza.exercise.mvp.task.present.IStepsNumbePresentImpl;
import com.weldeza.exercise.netdata.httpdata.HttpData;

import rx.Observer;

public class StepsNumberModel {

    /**
     * Nothing is returned here; the outcome arrives later, only through newDatas or
     * showLoadFailMsg on the given listener.
     */
    public void getTargetStep(String token, final IStepsNumbePresentImpl listener) {
        HttpData.getInstance().getTargetStep(token,new Observer<StepsNumberBean>() {
            // onCompleted is left empty, so a listener that needs to end a loading state must do
            // it in its data and failure callbacks.
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable e) {
                listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(StepsNumberBean bean) {
                listener.newDatas(bean);
            }
        });

    }

    /**
     * The target string goes to HttpData unchanged; the plain BaseBean reply is routed to
     * onSuccess, which keeps it apart from the StepsNumberBean and StepsAwardBean replies.
     */
    public void getSettingSteps(String targetSteps, final IStepsNumbePresentImpl listener) {
        HttpData.getInstance().getSettingSteps(targetSteps,new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable e) {
                listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(BaseBean bean) {
                listener.onSuccess(bean);
            }
        });

    }

    /**
     * The token is only passed straight through, and the StepsAwardBean reply goes to onSuccess1.
     */
    public void getAwardSteps(final String token, final IStepsNumbePresentImpl listener) {
        HttpData.getInstance().getAwardSteps(token,new Observer<StepsAwardBean>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable e) {
                listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(StepsAwardBean bean) {
                listener.onSuccess1(bean);
            }
        });
    }
}
