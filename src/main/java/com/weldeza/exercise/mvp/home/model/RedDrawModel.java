/*
 * Wraps four red-draw requests through HttpData. Three of them report to one IReaDrawPresentImpl:
 * draw data goes to newDatas, the join reply to onSuccess, draw detail to onSuccess1, and errors
 * to showLoadFailMsg. The fourth, getMyDaw, reports instead to a typed
 * OnLoadDataListListener<MyDrawBean> through onSuccess and onFailure, so it can serve a different
 * caller from the other three.
 */
package com.weldeza.exercise.mvp.home.model;

import com.weldeza.exercise.base.OnLoadDataListListener;
import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.MyDrawBean;
import com.weldeza.exercise.bean.RedDrawBean;
import com.weldeza.exercise.bean.RedDrawDetailBean;
import com.weldeza.exercise.mvp.home.present.IReaDrawPresentImpl;
import com.weldeza.exercise.netdata.httpdata.HttpData;

import rx.Observer;

/**
 * RedDrawModel
 */

public class RedDrawModel {
    public RedDrawModel() {
        //TODO NOT NEED CONSTRUCT
    }

    /**
     * This is the main draw load, and its RedDrawBean goes to newDatas.
     */
    public void getRedDraw(String params, final IReaDrawPresentImpl redDrawPresent) {
        HttpData.getInstance().getRedDraw(params, new Observer<RedDrawBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                redDrawPresent.showLoadFailMsg(e);
            }

            @Override
            public void onNext(RedDrawBean data) {
                redDrawPresent.newDatas(data);
            }
        });
    }

    /**
     * Joining returns only a BaseBean, which is delivered through onSuccess.
     */
    public void getRedDrawJoin(String params, final IReaDrawPresentImpl redDrawPresent) {
        HttpData.getInstance().getRedDrawJoin(params, new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                redDrawPresent.showLoadFailMsg(e);
            }

            @Override
            public void onNext(BaseBean data) {
                redDrawPresent.onSuccess(data);
            }
        });
    }

    /**
     * Detail results use onSuccess1, so the presenter can keep them apart from the join reply on
     * onSuccess.
     */
    public void getRedDetail(String params, final IReaDrawPresentImpl redDrawPresent) {
        HttpData.getInstance().getRedDetail(params, new Observer<RedDrawDetailBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                redDrawPresent.showLoadFailMsg(e);
            }

            @Override
            public void onNext(RedDrawDetailBean data) {
                redDrawPresent.onSuccess1(data);
            }
        });
    }
    /**
     * Unlike the other three methods, the listener here is typed as
     * OnLoadDataListListener<MyDrawBean>, so the compiler checks the payload type. Errors go to
     * onFailure, not to showLoadFailMsg.
     */
    public void getMyDaw(String params, final OnLoadDataListListener<MyDrawBean> listener) {
        HttpData.getInstance().getMyDaw(params, new Observer<MyDrawBean>() {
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
