/*
 * Runs SplashModel.login for a BaseView<ActivateBean>. login shows progress and passes this
 * presenter as the listener. The reply or error then reaches the view before progress is hidden.
 */
package com.weldeza.exercise.mvp.home.present;

import android.content.Context;

import com.weldeza.exercise.base.BaseView;
import com.weldeza.exercise.base.OnLoadDataListListener;
import com.weldeza.exercise.bean.ActivateBean;
import com.weldeza.exercise.mvp.home.model.SplashModel;

public class SplashPresentImpl implements OnLoadDataListListener {
    Context  context;
    BaseView<ActivateBean> splashView;
    SplashModel splashModel;
    public SplashPresentImpl(BaseView<ActivateBean>  splashView, Context context) {
        this.context =context;
        this.splashView = splashView;
        splashModel = new SplashModel();
    }

    @Override
    public void onSuccess(Object object) {
        // The raw listener type passes an Object, which must be an ActivateBean; any other type
        // throws ClassCastException and skips hideProgress.
        splashView.newDatas((ActivateBean) object);
        splashView.hideProgress();
    }


    @Override
    public void onFailure(Throwable e) {
         splashView.showLoadFailMsg(e);
        splashView.hideProgress();
    }


    public void login(String body) {
         splashView.showProgress();
        splashModel.login(body,this);
    }
}
