/*
 * Binds an Alipay account for a BaseView<BaseBean>. getBindAli shows progress and sends the body
 * through AlipayAccountModel.getBindAli, with this presenter as a listener typed to BaseBean, so
 * no cast is needed. The reply or the error comes back through onSuccess or onFailure.
 */
package com.weldeza.exercise.mvp.home.present;

import android.content.Context;

import com.weldeza.exercise.base.BaseView;
import com.weldeza.exercise.base.OnLoadDataListListener;
import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.mvp.home.model.AlipayAccountModel;

public class IAlipayAccountPresentImpl implements OnLoadDataListListener<BaseBean> {
    BaseView<BaseBean> alipayAccountView;
    AlipayAccountModel alipayAccountModel;
    Context context;

    public IAlipayAccountPresentImpl(BaseView<BaseBean> alipayAccountView, Context context) {
        this.alipayAccountView = alipayAccountView;
        alipayAccountModel = new AlipayAccountModel();
        this.context = context;

    }


    public void getBindAli(String requestBody) {
        alipayAccountView.showProgress();
        alipayAccountModel.getBindAli(requestBody, this);
    }

    @Override
    public void onSuccess(BaseBean object) {
        // Data reaches the view before progress is hidden, the same order used on failure.
        alipayAccountView.newDatas(object);
        alipayAccountView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        alipayAccountView.showLoadFailMsg(e);
        alipayAccountView.hideProgress();
    }
}
