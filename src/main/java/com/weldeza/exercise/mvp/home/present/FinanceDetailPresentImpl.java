/*
 * Loads account details for a BaseView<FinanceDetailBean>. index shows progress and calls
 * FinanceDetailModel.getAccountDetails with this presenter as the listener. Because the listener
 * is typed as OnLoadDataListListener<FinanceDetailBean>, onSuccess receives the bean without a
 * cast.
 */
package com.weldeza.exercise.mvp.home.present;

import android.content.Context;

import com.weldeza.exercise.base.BaseView;
import com.weldeza.exercise.base.OnLoadDataListListener;
import com.weldeza.exercise.bean.FinanceDetailBean;
import com.weldeza.exercise.mvp.home.model.FinanceDetailModel;

public class FinanceDetailPresentImpl implements OnLoadDataListListener<FinanceDetailBean> {

    BaseView<FinanceDetailBean> financeDetailView;
    FinanceDetailModel financeDetailModel;
    Context context;

    public FinanceDetailPresentImpl(BaseView<FinanceDetailBean> financeDetailView, Context context) {
        this.financeDetailView = financeDetailView;
        this.context = context;
        financeDetailModel = new FinanceDetailModel();
    }

    @Override
    public void onSuccess(FinanceDetailBean object) {
        // The view receives the data while progress is still shown, and hideProgress follows, the
        // same order used after an error. A request started from the view's handler therefore has
        // its progress hidden when that handler returns.
        financeDetailView.newDatas(object);
        financeDetailView.hideProgress();
    }


    @Override
    public void onFailure(Throwable e) {
        financeDetailView.showLoadFailMsg(e);
        financeDetailView.hideProgress();
    }


    public void index(String body) {
        financeDetailView.showProgress();
        financeDetailModel.getAccountDetails(body, this);
    }
}
