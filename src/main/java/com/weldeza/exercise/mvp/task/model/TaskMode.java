/*
 * Fetches task-screen data and two kinds of gold results through HttpData, forwarding each result
 * to an ITaskPresentImpl listener. getHomeData delivers a ServiceBean to newDatas. getClock and
 * getTaskGather both receive a GoldBean and are kept apart only by the callback they call,
 * onSuccess versus onSuccess2. Errors from all three go to showLoadFailMsg, and onCompleted does
 * nothing.
 */
package com.weldeza.exercise.mvp.task.model;

import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.bean.ServiceBean;
import com.weldeza.exercise.mvp.task.present.ITaskPresentImpl;
import com.weldeza.exercise.netdata.httpdata.HttpData;

import rx.Observer;

public class TaskMode {

    public void getHomeData(String token, final ITaskPresentImpl listener) {
        HttpData.getInstance().getTask(token,new Observer<ServiceBean>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable e) {
                listener.showLoadFailMsg(e);
            }
            @Override
            public void onNext(ServiceBean data) {
                listener.newDatas(data);
            }
        });

    }


    /**
     * This request shares the GoldBean reply type with getTaskGather, so swapping the two
     * callbacks would make the listener treat one reply as the other without any type error.
     */
    public void getClock(String token, final ITaskPresentImpl listener) {
        HttpData.getInstance().getClock(token,new Observer<GoldBean>() {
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

    /**
     * The reply is routed to onSuccess2 rather than onSuccess; the callback name here must match
     * the one declared in ITaskPresentImpl.
     */
    public void getTaskGather(String token, final ITaskPresentImpl listener) {
        HttpData.getInstance().getTaskGather(token,new Observer<GoldBean>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable e) {
                listener.showLoadFailMsg(e);
            }
            @Override
            public void onNext(GoldBean goldBean) {
                listener.onSuccess2(goldBean);
            }
        });

    }
}
