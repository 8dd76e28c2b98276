/*
 * More-tasks (更多任务) screen contract; onSuccess and onSuccess1 both take BaseBean, so which result
 * arrived is known only from the method called.
 */
package com.weldeza.exercise.mvp.task.view;

import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.MoreTaskBean;

/**
 * 更多任务
 */

public interface MoreTaskView {
    void newDatas(MoreTaskBean moreTaskBean);

    void onSuccess(BaseBean baseBean);

    void onSuccess1(BaseBean baseBean);

    void showLoadFailMsg(Throwable e);

    void showProgress();

    void hideProgress();
}
