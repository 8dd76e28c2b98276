/*
 * Presenter that connects a WalkChallengeView to a WalkChallengeModel it builds itself. Each
 * request method shows the view's progress indicator, then passes the token to the model along
 * with this presenter as listener. The three overridden callbacks pass a data bean, a BaseBean or
 * an error on to the matching view method and then hide the indicator.
 */
package com.weldeza.exercise.mvp.home.present;

import android.content.Context;

import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.WalkChallengeBean;
import com.weldeza.exercise.mvp.home.model.WalkChallengeModel;
import com.weldeza.exercise.mvp.home.view.WalkChallengeView;

public class WalkChallengePresentImpl implements IWalkChallengePresentImpl {
    Context context;
    WalkChallengeModel walkChallengeModel;
    WalkChallengeView walkChallengeView;

    public WalkChallengePresentImpl(WalkChallengeView walkChallengeView, Context context) {
        this.walkChallengeView = walkChallengeView;
        this.context = context;
        walkChallengeModel = new WalkChallengeModel();
    }

    public void index(String token) {
        walkChallengeView.showProgress();
        walkChallengeModel.getIndex(token, this);
    }

    public void getApply(String token) {
        walkChallengeView.showProgress();
        walkChallengeModel.getStpsApply(token, this);
    }

    @Override
    public void newDatas(WalkChallengeBean walkChallengeBean) {
        // The view gets the data before progress is hidden, so its update runs while the indicator
        // is still showing.
        walkChallengeView.newDatas(walkChallengeBean);
        walkChallengeView.hideProgress();
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        walkChallengeView.onSuccess(baseBean);
        walkChallengeView.hideProgress();
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        walkChallengeView.showLoadFailMsg(e);
        walkChallengeView.hideProgress();
    }

}
