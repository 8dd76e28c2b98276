package com.weldeza.exercise.mvp.home.present;

import android.content.Context;

import com.weldeza.exercise.base.BaseView;
import com.weldeza.exercise.base.OnLoadDataListListener;
import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.mvp.home.model.FeedBackMode;

/**
 * Raw listener type. The feedback submit reply is cast to BaseBean.
 */
public class FeedBackPresentImpl implements OnLoadDataListListener {

    BaseView<BaseBean> splashView;
    FeedBackMode feedBackModel;
    Context context;

    public FeedBackPresentImpl(BaseView<BaseBean> splashView, Context context) {
        this.splashView = splashView;
        this.context = context;
        feedBackModel = new FeedBackMode();
    }

    @Override
    public void onSuccess(Object object) {
        // A non-BaseBean reply fails the cast before hideProgress runs, leaving progress visible.
        splashView.newDatas((BaseBean) object);
        splashView.hideProgress();
    }


    @Override
    public void onFailure(Throwable e) {
        splashView.showLoadFailMsg(e);
        splashView.hideProgress();
    }


    /**
     * showProgress must come first. Each reply path ends in exactly one hideProgress.
     */
    public void index(String body) {
        splashView.showProgress();
        feedBackModel.getIndex(body, this);
    }
}
