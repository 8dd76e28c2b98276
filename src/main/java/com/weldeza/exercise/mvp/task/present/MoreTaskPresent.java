/*
 * Presenter for MoreTaskView that starts three requests through MoreTaskModel and relays each
 * reply to the view before hiding progress.
 */
package com.weldeza.exercise.mvp.task.present;

import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.MoreTaskBean;
import com.weldeza.exercise.mvp.task.model.MoreTaskModel;
import com.weldeza.exercise.mvp.task.view.MoreTaskView;

public class MoreTaskPresent implements IMoreTaskpRresentImpl {

    MoreTaskView moreTaskView;
    MoreTaskModel moreTaskModel;
    public MoreTaskPresent(MoreTaskView moreTaskView){
        this.moreTaskView=moreTaskView;
        moreTaskModel=new MoreTaskModel();
    }


    @Override
    public void newDatas(MoreTaskBean moreTaskBean) {

        moreTaskView.newDatas(moreTaskBean);
        moreTaskView.hideProgress();
    }
    /**
     * onSuccess and onSuccess1 both carry a BaseBean; which one the model calls decides which view
     * handler runs.
     */
    @Override
    public void onSuccess(BaseBean bean) {

        moreTaskView.onSuccess(bean);
        moreTaskView.hideProgress();
    }

    @Override
    public void onSuccess1(BaseBean bean) {
        moreTaskView.onSuccess1(bean);
        moreTaskView.hideProgress();
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        moreTaskView.showLoadFailMsg(e);
        moreTaskView.hideProgress();
    }
    /**
     * index starts the model's getMoreTask request and shares the progress and callback handling
     * of the other two methods.
     */
    public void index(String body) {
        moreTaskView.showProgress();
        moreTaskModel.getMoreTask(body,this);
    }
    public void getMoreTaskDetail(String body) {
        moreTaskView.showProgress();
        moreTaskModel.getMoreTaskDetail(body,this);
    }
    public void getUpdateTask(String body) {
        moreTaskView.showProgress();
        moreTaskModel.getUpdateTask(body,this);
    }

}
