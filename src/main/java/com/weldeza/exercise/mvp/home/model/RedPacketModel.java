/*
 * Requests a red packet through HttpData and relays the GoldBean, or the error, to a typed
 * OnLoadDataListListener<GoldBean>.
 */
package com.weldeza.exercise.mvp.home.model;

import com.weldeza.exercise.base.OnLoadDataListListener;
import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.netdata.httpdata.HttpData;

import rx.Observer;

/**
 * RedPacketModel
 */

public class RedPacketModel {
    public RedPacketModel() {
        //TODO NOT NEED CONSTRUCT
    }

    /**
     * The listener's type parameter matches the Observer's GoldBean, so the onSuccess call is
     * type-checked. Completion alone calls nothing.
     */
    public void getRedPacket(String params, final OnLoadDataListListener<GoldBean> listener) {

        HttpData.getInstance().getRedPacket(params, new Observer<GoldBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(e);
            }

            @Override
            public void onNext(GoldBean data) {
                listener.onSuccess(data);
            }
        });
    }


}
