/*
 * Loads a MyChallengeBean into a BaseView<MyChallengeBean>. index shows progress and passes the
 * body to MyChallengeModel.getIndex, with this presenter as the listener. The model's onSuccess or
 * onFailure call then updates the view and hides progress, in that order.
 */
package com.weldeza.exercise.mvp.home.present;

import android.content.Context;

import com.weldeza.exercise.base.BaseView;
import com.weldeza.exercise.base.OnLoadDataListListener;
import com.weldeza.exercise.bean.MyChallengeBean;
import com.weldeza.exercise.mvp.home.model.MyChallengeModel;

public class MyChallengePresentImpl implements OnLoadDataListListener {

    BaseView<MyChallengeBean> myChallengeView;
    Context context;
    MyChallengeModel myChallengeModel;

    public MyChallengePresentImpl(BaseView<MyChallengeBean> myChallengeView, Context context) {
        this.myChallengeView = myChallengeView;
        this.context = context;
        myChallengeModel = new MyChallengeModel();
    }

    @Override
    public void onSuccess(Object object) {
        // The reply arrives as an Object through the raw listener type and must be a
        // MyChallengeBean. Otherwise ClassCastException stops the method before hideProgress.
        myChallengeView.newDatas((MyChallengeBean) object);
        myChallengeView.hideProgress();
    }


    @Override
    public void onFailure(Throwable e) {
        myChallengeView.showLoadFailMsg(e);
        myChallengeView.hideProgress();
    }


    public void index(String body) {
        myChallengeView.showProgress();
        myChallengeModel.getIndex(body, this);
    }
}
