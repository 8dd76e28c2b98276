/*
 * Wraps four HttpData requests for the differ-clock feature and routes each to its own callback on
 * one IDifferClockPresentImpl listener. The clock request delivers a DifferClockBean to newDatas,
 * the sooner request a DifferSoonerBean to onSuccess, the replace request a DifferChangeBean to
 * onSuccess1, and the save-image request a BaseBean to onSuccess2. All four share showLoadFailMsg
 * for errors, so that call alone does not tell the listener which request failed.
 */
package com.weldeza.exercise.mvp.home.model;

import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.DifferChangeBean;
import com.weldeza.exercise.bean.DifferClockBean;
import com.weldeza.exercise.bean.DifferSoonerBean;
import com.weldeza.exercise.mvp.home.present.IDifferClockPresentImpl;
import com.weldeza.exercise.netdata.httpdata.HttpData;

import rx.Observer;

/**
 * DifferClockModel
 */

public class DifferClockModel {
    public DifferClockModel() {
        //TODO NOT NEED CONSTRUCT
    }

    /**
     * This is the main data load, so its result goes to newDatas rather than to one of the
     * numbered success callbacks.
     */
    public void getDifferClock(String params, final IDifferClockPresentImpl listener) {
        HttpData.getInstance().getDifferClock(params, new Observer<DifferClockBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
               listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(DifferClockBean data) {
                listener.newDatas(data);
            }
        });
    }
    public void getDifferSooner(String params, final IDifferClockPresentImpl listener) {
        HttpData.getInstance().getDifferSooner(params, new Observer<DifferSoonerBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
               listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(DifferSoonerBean data) {
             listener.onSuccess(data);
            }
        });
    }
    /**
     * The response type is DifferChangeBean and the callback is onSuccess1. The numeric suffixes
     * are what keep these results apart on the shared listener.
     */
    public void getDifferReplace(String params, final IDifferClockPresentImpl listener) {
        HttpData.getInstance().getDifferReplace(params, new Observer<DifferChangeBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(DifferChangeBean data) {
                listener.onSuccess1(data);
            }
        });
    }
    /**
     * The save-image call returns only a BaseBean, which is delivered through onSuccess2.
     */
    public void getDifferSaveImage(String params, final IDifferClockPresentImpl listener) {
        HttpData.getInstance().getDifferSaveImage(params, new Observer<BaseBean>() {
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
}
