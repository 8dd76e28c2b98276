/*
 * Issues the home card and target-perfect requests through HttpData and relays each outcome to an
 * ICardImpl listener. Each emitted value goes to newDatas or onSuccess, and any error goes to
 * showLoadFailMsg. onCompleted does nothing, so a request that finishes without a value produces
 * no listener call.
 */
package com.weldeza.exercise.mvp.card.model;

import com.weldeza.exercise.bean.CardBean;
import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.mvp.card.present.ICardImpl;
import com.weldeza.exercise.netdata.httpdata.HttpData;

import rx.Observer;

/**
 * CardModel
 */

public class CardModel {
    public CardModel() {
        //TODO NOT NEED CONSTRUCT
    }

    /**
     * The listener is declared final so the anonymous Observer can call it when the response
     * arrives. The CardBean is passed as received to newDatas.
     */
    public void getHomeCard(String params, final ICardImpl listener) {
        HttpData.getInstance().getHomeCard(params, new Observer<CardBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
             listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(CardBean data) {
                listener.newDatas(data);
            }
        });
    }
    /**
     * Same pattern as getHomeCard, but the GoldBean result goes to onSuccess instead of newDatas.
     */
    public void getTargetPerfect(String params, final ICardImpl listener) {
        HttpData.getInstance().getTargetPerfect(params, new Observer<GoldBean>() {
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
