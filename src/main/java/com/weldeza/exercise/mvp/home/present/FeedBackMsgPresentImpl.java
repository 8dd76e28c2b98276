/*
 * Loads feedback messages into a BaseView<FeedBackMsgBean>. index shows progress and calls
 * FeedBackMsgMode with this presenter as the listener. Its onSuccess or onFailure then updates the
 * view and hides progress.
 */
package com.weldeza.exercise.mvp.home.present;

import android.content.Context;

import com.weldeza.exercise.base.BaseView;
import com.weldeza.exercise.base.OnLoadDataListListener;
import com.weldeza.exercise.bean.FeedBackMsgBean;
import com.weldeza.exercise.mvp.home.model.FeedBackMsgMode;

public class FeedBackMsgPresentImpl implements OnLoadDataListListener {

    BaseView<FeedBackMsgBean> feedBackMsgView;
    FeedBackMsgMode feedBackMsgModel;
    Context context;

    public FeedBackMsgPresentImpl(BaseView<FeedBackMsgBean> feedBackMsgView, Context context) {
        this.feedBackMsgView = feedBackMsgView;
        this.context = context;
        feedBackMsgModel = new FeedBackMsgMode();
    }

    @Override
    public void onSuccess(Object object) {
        // Because the listener type is raw, the reply comes in as an Object. It must be a
        // FeedBackMsgBean, or the cast throws ClassCastException and the following hideProgress is
        // not reached.
        feedBackMsgView.newDatas((FeedBackMsgBean) object);
        feedBackMsgView.hideProgress();
    }


    @Override
    public void onFailure(Throwable e) {
        feedBackMsgView.showLoadFailMsg(e);
        feedBackMsgView.hideProgress();
    }


    public void index(String body) {
        feedBackMsgView.showProgress();
        feedBackMsgModel.getFeedBackMsg(body, this);
    }
}
