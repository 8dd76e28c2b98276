/*
 * Fetches a CardBean through HttpData with the given token and passes it to an ICardImpl: newDatas
 * on a response, showLoadFailMsg on error, and nothing on completion.
 */
package com.weldeza.exercise.mvp.task.model;

import com.weldeza.exercise.bean.CardBean;
import com.weldeza.exercise.mvp.task.present.ICardImpl;
import com.weldeza.exercise.netdata.httpdata.HttpData;

import rx.Observer;

public class CardModel {
    public void getHomeCard(String token, final ICardImpl listener) {
        HttpData.getInstance().getHomeCard(token, new Observer<CardBean>() {

            @Override
            public void onCompleted() {

            }

            // An error ends the Observer, so after a failure the listener hears only
            // showLoadFailMsg and never newDatas.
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

}
