/*
 * Presenter linking a WithDrawView to a WithDrawModel it creates. The index and getUserWithDraw
 * requests both show progress, then give the model the token plus this presenter as listener.
 * newDatas, onSuccess and showLoadFailMsg relay a WithdrawBean, a GoldBean or an error to the view
 * and hide progress afterwards.
 */
package com.weldeza.exercise.mvp.home.present;

import android.content.Context;

import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.bean.WithdrawBean;
import com.weldeza.exercise.mvp.home.model.WithDrawModel;
import com.weldeza.exercise.mvp.home.view.WithDrawView;

public class WithDrawPresentImpl implements IWithDrawPresentImpl {
    Context context;
    WithDrawModel withDrawModel;
    WithDrawView withDrawView;

    public WithDrawPresentImpl(WithDrawView withDrawView, Context context) {
        this.withDrawView = withDrawView;
        this.context = context;
        withDrawModel = new WithDrawModel();
    }

    public void index(String token) {
        withDrawView.showProgress();
        withDrawModel.getWithdraw(token, this);
    }

    /**
     * Both requests use the same show and hide calls on the view and keep no count, so with both
     * pending the first callback already calls hideProgress.
     */
    public void getUserWithDraw(String token) {
        withDrawView.showProgress();
        withDrawModel.getUserWithDraw(token, this);
    }

    @Override
    public void newDatas(WithdrawBean withdrawBean) {
        withDrawView.newDatas(withdrawBean);
        withDrawView.hideProgress();
    }

    @Override
    public void onSuccess(GoldBean goldBean) {
        withDrawView.onSuccess(goldBean);
        withDrawView.hideProgress();
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        withDrawView.showLoadFailMsg(e);
        withDrawView.hideProgress();
    }

}
