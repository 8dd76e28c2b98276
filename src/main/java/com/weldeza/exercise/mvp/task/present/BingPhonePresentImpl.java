package com.weldeza.exercise.mvp.task.present;

import android.content.Context;

import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.mvp.task.model.BingPhoneModel;
import com.weldeza.exercise.mvp.task.view.BingPhoneView;

/**
 * newDatas and onSuccess both carry a BaseBean. The callback used, not the type, tells
 * BingPhoneView which request replied.
 */
public class BingPhonePresentImpl implements IBingPhonePresentImpl{

    BingPhoneView taskView;
    BingPhoneModel taskMode;
    Context context;
    public BingPhonePresentImpl(BingPhoneView taskView, Context context){
        this.taskView=taskView;
        this.taskMode=new BingPhoneModel();
        this.context=context;

    }


    @Override
    public void newDatas(BaseBean goldBean) {

        taskView.newDatas(goldBean);
        taskView.hideProgress();
    }

    @Override
    public void onSuccess(BaseBean bean) {
        taskView.onSuccess(bean);
        taskView.hideProgress();
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        taskView.showLoadFailMsg(e);
        taskView.hideProgress();
    }
    /**
     * index sends its body through the model's getData.
     */
    public void index(String body) {
        taskView.showProgress();
        taskMode.getData(body,this);
    }
    public void getCode(String body) {
        taskView.showProgress();
        taskMode.getCode(body,this);
    }

}
