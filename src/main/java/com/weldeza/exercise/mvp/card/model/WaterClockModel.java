/*
 * Fetches target detail and target clock results through HttpData for an IWaterClockImpl listener.
 * Each emitted value goes to newDatas (CardDetailBean) or onSuccess (GoldBean), and every error
 * goes to showLoadFailMsg. Because onCompleted does nothing, a stream that ends with no value
 * leaves the listener uncalled.
 */
package com.weldeza.exercise.mvp.card.model;

import com.weldeza.exercise.bean.CardDetailBean;
import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.mvp.card.present.IWaterClockImpl;
import com.weldeza.exercise.netdata.httpdata.HttpData;

import rx.Observer;

/**
 * WaterClockModel
 */

public class WaterClockModel {
    public WaterClockModel() {
        //TODO NOT NEED CONSTRUCT
    }

    /**
     * The listener is captured as final so the anonymous Observer can reach it once the response
     * comes back.
     */
    public void getTargetDetail(String params, final IWaterClockImpl listener) {
        HttpData.getInstance().getTargetDetail(params, new Observer<CardDetailBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
              listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(CardDetailBean data) {
              listener.newDatas(data);
            }
        });
    }
    /**
     * The clock result is a GoldBean routed to onSuccess, so it stays separate from the detail
     * callback.
     */
    public void getTargetClock(String params, final IWaterClockImpl listener) {
        HttpData.getInstance().getTargetClock(params, new Observer<GoldBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(GoldBean data) {
                listener.onSuccess(data);
            }
        });
    }
}
