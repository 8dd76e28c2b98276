/*
 * Runs six HttpData requests, each with the caller's token, and reports results to one
 * IFarmPresentImpl. Each request gets its own RxJava Observer: errors go to showLoadFailMsg,
 * responses go to a listener method picked per request, and onCompleted is left empty. getFarmSow
 * and getFarmMature both deliver a GoldBean to onSuccess, so the listener cannot tell those two
 * apart from the callback alone.
 */
package com.weldeza.exercise.mvp.task.model;

import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.FarmBean;
import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.mvp.task.present.IFarmPresentImpl;
import com.weldeza.exercise.netdata.httpdata.HttpData;

import rx.Observer;

public class FarmModel {
    /**
     * A FarmBean response goes to newDatas, the only method in this class that uses it.
     */
    public void getFarmList(String token, final IFarmPresentImpl listener) {
        HttpData.getInstance().getFarmList(token, new Observer<FarmBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(FarmBean data) {
                listener.newDatas(data);
            }

        });

    }

    public void getFarmSow(String token, final IFarmPresentImpl listener) {
        HttpData.getInstance().getFarmSow(token, new Observer<GoldBean>() {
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

    /**
     * Shares onSuccess with getFarmSow, so a listener that needs to know which of the two finished
     * must track that itself.
     */
    public void getFarmMature(String token, final IFarmPresentImpl listener) {
        HttpData.getInstance().getFarmMature(token, new Observer<GoldBean>() {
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

    /**
     * The GoldBean here goes to onSuccess1, not onSuccess, which keeps it apart from the
     * getFarmSow and getFarmMature results.
     */
    public void getFarmProp(String token, final IFarmPresentImpl listener) {
        HttpData.getInstance().getFarmProp(token, new Observer<GoldBean>() {
            @Override
            public void onCompleted() {

            }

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

    /**
     * getFarmGather and getFarmSeed both return BaseBean but use onSuccess2 and onSuccess3, so
     * each has its own slot.
     */
    public void getFarmGather(String token, final IFarmPresentImpl listener) {
        HttpData.getInstance().getFarmGather(token, new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(BaseBean data) {
                listener.onSuccess2(data);
            }

        });

    }

    /**
     * Same shape as getFarmGather; only the HttpData call and the onSuccess3 slot differ.
     */
    public void getFarmSeed(String token, final IFarmPresentImpl listener) {
        HttpData.getInstance().getFarmSeed(token, new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(BaseBean data) {
                listener.onSuccess3(data);
            }

        });

    }
}
