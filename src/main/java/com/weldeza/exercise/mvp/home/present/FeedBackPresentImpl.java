/*
 * Submits feedback through FeedBackMode for a BaseView<BaseBean>. index shows progress and
 * registers this presenter as the listener. Whichever of onSuccess or onFailure the model calls
 * updates the view and then hides progress.
 */
package com.weldeza.exercise.mvp.home.present;

import android.content.Context;

import com.weldeza.exercise.base.BaseView;
import com.weldeza.exercise.base.OnLoadDataListListener;
import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.mvp.home.model.FeedBackMode;

public class FeedBackPresentImpl implements OnLoadDataListListener {

    BaseView<BaseBean> feedBackView;
    FeedBackMode feedBackModel;
    Context context;

    public FeedBackPresentImpl(BaseView<BaseBean> feedBackView, Context context) {
        this.feedBackView = feedBackView;
        this.context = context;
        feedBackModel = new FeedBackMode();
    }

    @Override
    public void onSuccess(Object object) {
        // A reply that is not a BaseBean throws ClassCastException here, before hideProgress runs.
        feedBackView.newDatas((BaseBean) object);
        feedBackView.hideProgress();
    }


    @Override
    public void onFailure(Throwable e) {
        feedBackView.showLoadFailMsg(e);
        feedBackView.hideProgress();
    }


    public void index(String body) {
        feedBackView.showProgress();
        feedBackModel.getIndex(body, this);
    }
}
