/*
 * Wraps three HttpData requests for an ILuckyDrawPresentImpl, each keyed by the caller's token.
 * Responses are routed by type and slot: LuckyBean to newDatas, DialBeginBean to onSuccess and
 * GoldBean to onSuccess1. Each error goes to showLoadFailMsg, and completion is ignored.
 */
package com.weldeza.exercise.mvp.task.model;

import com.weldeza.exercise.bean.DialBeginBean;
import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.bean.LuckyBean;
import com.weldeza.exercise.mvp.task.present.ILuckyDrawPresentImpl;
import com.weldeza.exercise.netdata.httpdata.HttpData;

import rx.Observer;

public class LuckyDrawModel {
    /**
     * Nothing is returned; the caller learns the outcome only through the listener.
     */
    public void getLucky(String token, final ILuckyDrawPresentImpl listener) {
        HttpData.getInstance().getLucky(token, new Observer<LuckyBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(LuckyBean data) {
                listener.newDatas(data);
            }

        });

    }

    /**
     * Keeps the DialBeginBean in onSuccess, leaving onSuccess1 for the GoldBean from
     * getLuckyExtra.
     */
    public void getLuckyData(String token, final ILuckyDrawPresentImpl listener) {
        HttpData.getInstance().getLuckyData(token, new Observer<DialBeginBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(DialBeginBean data) {
                listener.onSuccess(data);
            }

        });

    }

    public void getLuckyExtra(String token, final ILuckyDrawPresentImpl listener) {
        HttpData.getInstance().getLuckyExtra(token, new Observer<GoldBean>() {
            @Override
            public void onCompleted() {

            }

            // Errors from all three requests share showLoadFailMsg, so the method called does not
            // identify which request failed.
            @Override
            public void onError(Throwable e) {
                listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(GoldBean data) {
                listener.onSuccess1(data);
            }

        });

    }
}
