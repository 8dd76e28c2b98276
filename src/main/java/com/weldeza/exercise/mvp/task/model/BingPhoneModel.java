/*
 * Sends two phone-number requests through HttpData, both returning BaseBean, and reports them to
 * an IBingPhonePresentImpl. Because the response types match, the listener method is what
 * separates them: getCode delivers to onSuccess and getData to newDatas. Both report errors
 * through showLoadFailMsg.
 */
package com.weldeza.exercise.mvp.task.model;

import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.mvp.task.present.IBingPhonePresentImpl;
import com.weldeza.exercise.netdata.httpdata.HttpData;

import rx.Observer;

public class BingPhoneModel {
    public void getCode(String phone, final IBingPhonePresentImpl listener) {
        HttpData.getInstance().getCode(phone, new Observer<BaseBean>() {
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
     * Takes the phone number, not a token, and calls HttpData's getBingPhone rather than a method
     * named like this one.
     */
    public void getData(String phone, final IBingPhonePresentImpl listener) {
        HttpData.getInstance().getBingPhone(phone, new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(BaseBean data) {
                listener.newDatas(data);
            }

        });

    }
}
