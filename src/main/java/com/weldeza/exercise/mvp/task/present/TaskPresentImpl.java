/*
 * Presenter for the task (任务) screen, created with TaskView and a Context, and owning a TaskMode
 * it builds itself. index, getClock and getTaskGather show progress and pass the params string
 * with this presenter to the model. The model's callbacks forward the result to TaskView and then
 * hide progress.
 */
package com.weldeza.exercise.mvp.task.present;

import android.content.Context;

import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.bean.ServiceBean;
import com.weldeza.exercise.mvp.task.model.TaskMode;
import com.weldeza.exercise.mvp.task.view.TaskView;

/**
 * 任务
 */

public class TaskPresentImpl implements ITaskPresentImpl {
    TaskView taskView;
    TaskMode taskMode;
    Context context;

    public TaskPresentImpl(TaskView taskView, Context context) {
        this.taskView = taskView;
        taskMode = new TaskMode();
        this.context = context;
    }


    @Override
    public void newDatas(ServiceBean result) {
        taskView.newDatas(result);
        taskView.hideProgress();
    }

    @Override
    public void onSuccess(GoldBean result) {
        taskView.onSuccess(result);
        taskView.hideProgress();
    }

    /**
     * Carries the same GoldBean type as onSuccess; which of the two the model calls decides which
     * view handler sees the result.
     */
    @Override
    public void onSuccess2(GoldBean goldBean) {
        taskView.onSuccess2(goldBean);
        taskView.hideProgress();
    }


    @Override
    public void showLoadFailMsg(Throwable e) {
        taskView.showLoadFailMsg(e);
        taskView.hideProgress();
    }


    public void index(String params) {
        taskView.showProgress();
        taskMode.getHomeData(params, this);
    }


    public void getClock(String params) {
        taskView.showProgress();
        taskMode.getClock(params, this);
    }

    public void getTaskGather(String params) {
        taskView.showProgress();
        taskMode.getTaskGather(params, this);
    }

}
