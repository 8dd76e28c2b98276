/*
 * Wraps four HttpData requests, each taking the caller's token. The first three report to an
 * IReaDrawPresentImpl, routing RedDrawBean to newDatas, BaseBean to onSuccess, RedDrawDetailBean
 * to onSuccess1 and errors to showLoadFailMsg. getMyDaw instead reports to a typed
 * OnLoadDataListListener<MyDrawBean> through onSuccess and onFailure, so its caller need not
 * implement the presenter interface. No Observer does anything on completion.
 */
package com.weldeza.exercise.mvp.task.model;

import com.weldeza.exercise.base.OnLoadDataListListener;
import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.MyDrawBean;
import com.weldeza.exercise.bean.RedDrawBean;
import com.weldeza.exercise.bean.RedDrawDetailBean;
import com.weldeza.exercise.mvp.task.present.IReaDrawPresentImpl;
import com.weldeza.exercise.netdata.httpdata.HttpData;

import rx.Observer;

public class RedDrawModel {
    public void getRedDraw(String token, final IReaDrawPresentImpl listener) {
        HttpData.getInstance().getRedDraw(token, new Observer<RedDrawBean>() {
            @Override
            public void onCompleted() {

            }

            // onError is terminal for an RxJava Observer, so no newDatas follows a reported
            // failure.
            @Override
            public void onError(Throwable e) {
                listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(RedDrawBean data) {
                listener.newDatas(data);
            }
        });

    }

    public void getRedDrawJoin(String token, final IReaDrawPresentImpl listener) {
        HttpData.getInstance().getRedDrawJoin(token, new Observer<BaseBean>() {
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
     * Uses onSuccess1 so the detail bean does not collide with the BaseBean that getRedDrawJoin
     * sends to onSuccess.
     */
    public void getRedDetail(String token, final IReaDrawPresentImpl listener) {
        HttpData.getInstance().getRedDetail(token, new Observer<RedDrawDetailBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(RedDrawDetailBean data) {
                listener.onSuccess1(data);
            }
        });

    }

    /**
     * The MyDrawBean type argument lets onSuccess take the bean directly; failures use onFailure
     * rather than showLoadFailMsg, as that interface defines.
     */
    public void getMyDaw(String token, final OnLoadDataListListener<MyDrawBean> listener) {
        HttpData.getInstance().getMyDaw(token, new Observer<MyDrawBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(MyDrawBean data) {
                listener.onSuccess(data);
            }
        });

    }


}
