/*
 * Presenter for the target-steps (目标步数) screen: index, setting and getAwardSteps each show
 * progress and send the params string with this presenter to StepsNumberModel. The model's results
 * return through the callbacks, which forward to StepsNumberView and then hide progress.
 */
package com.weldeza.exercise.mvp.task.present;

import android.content.Context;

import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.StepsAwardBean;
import com.weldeza.exercise.bean.StepsNumberBean;
import com.weldeza.exercise.mvp.task.model.StepsNumberModel;
import com.weldeza.exercise.mvp.task.view.StepsNumberView;

/**
 * 目标步数
 */

public class StepsNumbePresentImpl implements IStepsNumbePresentImpl {
    StepsNumberView stepsNumberView;
    StepsNumberModel stepsNumberModel;
    Context context;

    public StepsNumbePresentImpl(StepsNumberView stepsNumberView, Context context) {
        this.stepsNumberView = stepsNumberView;
        stepsNumberModel = new StepsNumberModel();
        this.context = context;
    }


    @Override
    public void newDatas(StepsNumberBean stepsNumberBean) {
        stepsNumberView.newDatas(stepsNumberBean);
        stepsNumberView.hideProgress();
    }

    @Override
    public void onSuccess(BaseBean result) {
        stepsNumberView.onSuccess(result);
        stepsNumberView.hideProgress();
    }

    /**
     * The award result arrives as onSuccess1 but is delivered through the view's onSuccess2, the
     * only StepsAwardBean method StepsNumberView declares.
     */
    @Override
    public void onSuccess1(StepsAwardBean result) {
        stepsNumberView.onSuccess2(result);
        stepsNumberView.hideProgress();
    }


    @Override
    public void showLoadFailMsg(Throwable e) {
        stepsNumberView.showLoadFailMsg(e);
        stepsNumberView.hideProgress();
    }


    /**
     * index loads the current target via the model's getTargetStep, while setting below saves one
     * via getSettingSteps.
     */
    public void index(String params) {
        stepsNumberView.showProgress();
        stepsNumberModel.getTargetStep(params, this);
    }

    public void setting(String params) {
        stepsNumberView.showProgress();
        stepsNumberModel.getSettingSteps(params, this);
    }

    public void getAwardSteps(String params) {
        stepsNumberView.showProgress();
        stepsNumberModel.getAwardSteps(params, this);
    }

}
