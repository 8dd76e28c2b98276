/*
 * Three token requests are sent through HttpData, with results routed to an IMoreTaskpRresentImpl.
 * MoreTaskBean goes to newDatas, and the BaseBean answers of getMoreTaskDetail and getUpdateTask
 * go to onSuccess and onSuccess1. Each uses a fresh Observer that reports errors via
 * showLoadFailMsg and does nothing on completion.
 */
package com.weldeza.exercise.mvp.task.model;

import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.MoreTaskBean;
import com.weldeza.exercise.mvp.task.present.IMoreTaskpRresentImpl;
import com.weldeza.exercise.netdata.httpdata.HttpData;

import rx.Observer;

public class MoreTaskModel {


    /**
     * MoreTaskBean is the only non-BaseBean result in this class and the only one sent to
     * newDatas.
     */
    public void getMoreTask(String token, final IMoreTaskpRresentImpl listener) {
        HttpData.getInstance().getMoreTask(token, new Observer<MoreTaskBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(MoreTaskBean data) {
                listener.newDatas(data);
            }
        });

    }

    public void getMoreTaskDetail(String token, final IMoreTaskpRresentImpl listener) {
        HttpData.getInstance().getMoreTaskDetail(token, new Observer<BaseBean>() {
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

    /**
     * Returns the same BaseBean type as getMoreTaskDetail; the separate onSuccess1 slot is what
     * lets the listener tell the two responses apart.
     */
    public void getUpdateTask(String token, final IMoreTaskpRresentImpl listener) {
        HttpData.getInstance().getUpdateTask(token, new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(BaseBean data) {
                listener.onSuccess1(data);
            }
        });

    }

}
