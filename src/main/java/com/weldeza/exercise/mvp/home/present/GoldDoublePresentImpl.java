/*
 * Sends getGoldDouble and getSigninDouble requests through GoldDoubleModel for a
 * BaseView<GoldBean>. Both request methods register this presenter as the same listener. A
 * GoldBean reply or an error reaches the view through one pair of callbacks, so the view cannot
 * tell from them which request answered.
 */
package com.weldeza.exercise.mvp.home.present;

import com.weldeza.exercise.base.BaseView;
import com.weldeza.exercise.base.OnLoadDataListListener;
import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.mvp.home.model.GoldDoubleModel;

public class GoldDoublePresentImpl implements OnLoadDataListListener<GoldBean> {
    BaseView<GoldBean> goldDoubleView;
    GoldDoubleModel goldDoubleModel;


    public GoldDoublePresentImpl(BaseView<GoldBean> goldDoubleView) {
        this.goldDoubleView = goldDoubleView;
        goldDoubleModel = new GoldDoubleModel();
    }

    @Override
    public void onSuccess(GoldBean object) {
        // Progress is hidden before the data is handed on, so a request started from newDatas
        // keeps its own progress showing.
        goldDoubleView.hideProgress();
        goldDoubleView.newDatas(object);
    }

    @Override
    public void onFailure(Throwable e) {
        goldDoubleView.hideProgress();
        goldDoubleView.showLoadFailMsg(e);
    }


    public void getGoldDouble(String requestBody) {
        goldDoubleView.showProgress();
        goldDoubleModel.getGoldDouble(requestBody, this);
    }

    public void getSigninDouble(String requestBody) {
        goldDoubleView.showProgress();
        goldDoubleModel.getSigninDouble(requestBody, this);
    }


}
