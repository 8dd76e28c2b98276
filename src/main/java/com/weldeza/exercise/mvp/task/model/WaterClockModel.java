/*
 * Requests card detail and a clock result through HttpData and passes the results to an
 * IWaterClockImpl listener. A CardDetailBean reaches newDatas, the GoldBean from getTargetClock
 * reaches onSuccess, and failures from either reach showLoadFailMsg. No fields are kept, so every
 * call is independent.
 */
package com.weldeza.exercise.mvp.task.model;

import com.weldeza.exercise.bean.CardDetailBean;
import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.mvp.task.present.IWaterClockImpl;
import com.weldeza.exercise.netdata.httpdata.HttpData;

import rx.Observer;

public class WaterClockModel {
    /**
     * Nothing is returned; the listener learns the outcome only through newDatas or
     * showLoadFailMsg, and onCompleted adds no further signal.
     */
    public void getTargetDetail(String token, final IWaterClockImpl listener) {
        HttpData.getInstance().getTargetDetail(token,new Observer<CardDetailBean>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable e) {
                listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(CardDetailBean cardDetailBean) {
                listener.newDatas(cardDetailBean);
            }
        });


    }

    /**
     * The reply goes to onSuccess.
     */
    public void getTargetClock(String token, final IWaterClockImpl listener) {
        HttpData.getInstance().getTargetClock(token,new Observer<GoldBean>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable e) {
                listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(GoldBean goldBean) {
                listener.onSuccess(goldBean);
            }
        });

    }
}
