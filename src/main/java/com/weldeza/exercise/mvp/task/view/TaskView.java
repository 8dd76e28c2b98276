/*
 * Task (任务) screen contract used by TaskPresentImpl; onSuccess and onSuccess2 both take GoldBean
 * and differ only by which presenter callback fires.
 */
package com.weldeza.exercise.mvp.task.view;

import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.bean.ServiceBean;

/**
 * 任务
 */

public interface TaskView {
    void newDatas(ServiceBean result);

    void onSuccess(GoldBean result);

    void onSuccess2(GoldBean goldBean);

    void showLoadFailMsg(Throwable e);

    void showProgress();

    void hideProgress();
}
