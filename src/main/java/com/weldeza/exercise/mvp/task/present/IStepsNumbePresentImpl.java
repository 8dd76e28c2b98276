/*
 * Callbacks that StepsNumberModel invokes: getTargetStep feeds newDatas, getSettingSteps feeds
 * onSuccess, getAwardSteps feeds onSuccess1, and errors from any of them feed showLoadFailMsg.
 */
package com.weldeza.exercise.mvp.task.present;

import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.StepsAwardBean;
import com.weldeza.exercise.bean.StepsNumberBean;

public interface IStepsNumbePresentImpl {
    void newDatas(StepsNumberBean bean);

    void onSuccess(BaseBean bean);

    void onSuccess1(StepsAwardBean bean);

    void showLoadFailMsg(Throwable e);
}
