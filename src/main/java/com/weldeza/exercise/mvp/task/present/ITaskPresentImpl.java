/*
 * Callbacks that TaskMode invokes: getHomeData feeds newDatas, getClock feeds onSuccess,
 * getTaskGather feeds onSuccess2, and errors feed showLoadFailMsg.
 */
package com.weldeza.exercise.mvp.task.present;

import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.bean.ServiceBean;

public interface ITaskPresentImpl {
    void newDatas(ServiceBean bean);

    void onSuccess(GoldBean bean);

    void onSuccess2(GoldBean bean);

    void showLoadFailMsg(Throwable e);
}
