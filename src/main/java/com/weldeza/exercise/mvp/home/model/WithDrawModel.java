/*
 * Fetches withdrawal data for a withdraw presenter through HttpData. getWithdraw answers through
 * newDatas with a WithdrawBean, and getUserWithDraw answers through onSuccess with a GoldBean.
 * Both report errors through the same showLoadFailMsg, so an error does not say which request
 * failed.
 */
package com.weldeza.exercise.mvp.home.model;

import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.bean.WithdrawBean;
import com.weldeza.exercise.mvp.home.present.IWithDrawPresentImpl;
import com.weldeza.exercise.netdata.httpdata.HttpData;

import rx.Observer;

public class WithDrawModel {

    public void getWithdraw(String body, final IWithDrawPresentImpl listener) {

        HttpData.getInstance().getWithdraw(body, new Observer<WithdrawBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(WithdrawBean data) {
                listener.newDatas(data);
            }

        });
    }

    public void getUserWithDraw(String body, final IWithDrawPresentImpl listener) {

        // Only onNext and onError reach the listener; a stream that completes without a value
        // produces no callback at all.
        HttpData.getInstance().getUserWithDraw(body, new Observer<GoldBean>() {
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
