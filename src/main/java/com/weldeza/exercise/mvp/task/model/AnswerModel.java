/*
 * Issues five requests through the shared HttpData instance and routes each outcome to an
 * IAnswerPresentImpl. Every method builds an RxJava Observer whose onError calls showLoadFailMsg
 * and whose onNext calls a listener method chosen per request: newDatas, onSuccess, onSuccess1,
 * onSuccess2 or onSuccess3. That choice of method is how the listener tells the five responses
 * apart. onCompleted does nothing, so no callback marks the end of a request.
 */
package com.weldeza.exercise.mvp.task.model;

import com.weldeza.exercise.bean.AnswerBean;
import com.weldeza.exercise.bean.AnswerResultBean;
import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.bean.QuestionsBean;
import com.weldeza.exercise.mvp.task.present.IAnswerPresentImpl;
import com.weldeza.exercise.netdata.httpdata.HttpData;

import rx.Observer;

public class AnswerModel {
    /**
     * The token is passed to HttpData unchanged, and an AnswerBean response reaches newDatas.
     */
    public void getAnswer(String token, final IAnswerPresentImpl listener) {
        HttpData.getInstance().getAnswer(token, new Observer<AnswerBean>() {
            @Override
            public void onCompleted() {

            }

            // Under RxJava's Observer contract onError ends the stream, so a failed request
            // reaches the listener only through showLoadFailMsg.
            @Override
            public void onError(Throwable e) {
                listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(AnswerBean data) {
                listener.newDatas(data);
            }
        });

    }

    public void getAnswerData(String token, final IAnswerPresentImpl listener) {
        HttpData.getInstance().getAnswerData(token, new Observer<QuestionsBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(QuestionsBean data) {
                listener.onSuccess(data);
            }
        });

    }

    public void getAnswerResult(String token, final IAnswerPresentImpl listener) {
        HttpData.getInstance().getAnswerResult(token, new Observer<AnswerResultBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(AnswerResultBean data) {
                // Result beans go to differently numbered methods so that one listener can receive
                // all five request types; swapping these names would deliver data to a different
                // handler.
                listener.onSuccess1(data);
            }

        });

    }

    public void getAnswerReward(String token, final IAnswerPresentImpl listener) {
        HttpData.getInstance().getAnswerReward(token, new Observer<GoldBean>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(GoldBean data) {
                listener.onSuccess2(data);
            }

        });

    }

    /**
     * Same pattern as the other four methods; only the HttpData call and the listener slot,
     * onSuccess3, differ.
     */
    public void getAnswerPhysical(String token, final IAnswerPresentImpl listener) {
        HttpData.getInstance().getAnswerPhysical(token, new Observer<BaseBean>() {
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
