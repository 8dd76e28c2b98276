/*
 * Presenter for WithDrawRecordBean results that acts as its own OnLoadDataListListener.
 * getWithDrawRecord shows progress and hands the token and this object to a WithDrawRecordModel.
 * onSuccess becomes the SplashView's newDatas and onFailure becomes showLoadFailMsg, each followed
 * by hideProgress.
 */
package com.weldeza.exercise.mvp.home.present;

import android.content.Context;

import com.weldeza.exercise.base.OnLoadDataListListener;
import com.weldeza.exercise.bean.WithDrawRecordBean;
import com.weldeza.exercise.mvp.home.model.WithDrawRecordModel;
import com.weldeza.exercise.mvp.home.view.SplashView;

public class WithDrawRecordPresentImpl implements OnLoadDataListListener<WithDrawRecordBean> {
    Context context;
    WithDrawRecordModel withDrawRecordModel;
    /**
     * Typed with WithDrawRecordBean, so the generic SplashView receives the bean in newDatas
     * without a cast.
     */
    SplashView<WithDrawRecordBean> splashView;

    public WithDrawRecordPresentImpl(SplashView<WithDrawRecordBean> splashView, Context context) {
        this.splashView = splashView;
        this.context = context;
        withDrawRecordModel = new WithDrawRecordModel();
    }

    public void getWithDrawRecord(String token) {
        splashView.showProgress();
        withDrawRecordModel.getWithDrawRecord(token, this);
    }

    @Override
    public void onSuccess(WithDrawRecordBean bean) {
        splashView.newDatas(bean);
        splashView.hideProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        splashView.showLoadFailMsg(e);
        splashView.hideProgress();
    }

}
