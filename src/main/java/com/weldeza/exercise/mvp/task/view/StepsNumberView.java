/*
 * Target-steps (目标步数) screen contract; it has no onSuccess1, so StepsNumbePresentImpl routes its
 * award result to onSuccess2.
 */
package com.weldeza.exercise.mvp.task.view;

import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.StepsAwardBean;
import com.weldeza.exercise.bean.StepsNumberBean;

/**
 * 目标步数
 */

public interface StepsNumberView {
    void newDatas(StepsNumberBean stepsNumberBean);

    void onSuccess(BaseBean result);

    void onSuccess2(StepsAwardBean result);

    void showLoadFailMsg(Throwable e);

    void showProgress();

    void hideProgress();
}
