/*
 * Requests a red packet through RedPacketModel for a BaseView<GoldBean>. getRedPacket shows
 * progress and passes this presenter as the typed listener. The GoldBean reply or the error comes
 * back through onSuccess or onFailure.
 */
package com.weldeza.exercise.mvp.home.present;

import com.weldeza.exercise.base.BaseView;
import com.weldeza.exercise.base.OnLoadDataListListener;
import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.mvp.home.model.RedPacketModel;

public class RedPacketPresent implements OnLoadDataListListener<GoldBean> {
    BaseView<GoldBean> redPacketView;
    RedPacketModel redPacketModel;


    public RedPacketPresent(BaseView<GoldBean> redPacketView) {
        this.redPacketView = redPacketView;
        redPacketModel = new RedPacketModel();
    }

    @Override
    public void onSuccess(GoldBean object) {
        redPacketView.hideProgress();
        redPacketView.newDatas(object);
    }

    @Override
    public void onFailure(Throwable e) {
        // Both outcomes hide progress first and only then update the view.
        redPacketView.hideProgress();
        redPacketView.showLoadFailMsg(e);
    }


    public void getRedPacket(String requestBody) {
        redPacketView.showProgress();
        redPacketModel.getRedPacket(requestBody, this);
    }

}
