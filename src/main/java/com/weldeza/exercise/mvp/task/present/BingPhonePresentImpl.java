/*
 * Presenter that drives BingPhoneView. index and getCode show progress, then start BingPhoneModel
 * requests with this object as the listener. Each callback forwards its BaseBean or error to the
 * view before hiding progress. Because newDatas and onSuccess both carry a BaseBean, the view
 * tells the two replies apart only by which method is called.
 */
package com.weldeza.exercise.mvp.task.present;

import android.content.Context;

import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.mvp.task.model.BingPhoneModel;
import com.weldeza.exercise.mvp.task.view.BingPhoneView;

public class BingPhonePresentImpl implements IBingPhonePresentImpl{

    BingPhoneView bingPhoneView;
    BingPhoneModel bingPhoneModel;
    Context context;
    public BingPhonePresentImpl(BingPhoneView bingPhoneView, Context context){
        this.bingPhoneView=bingPhoneView;
        this.bingPhoneModel=new BingPhoneModel();
        this.context=context;

    }


    @Override
    public void newDatas(BaseBean bean) {

        bingPhoneView.newDatas(bean);
        bingPhoneView.hideProgress();
    }

    @Override
    public void onSuccess(BaseBean bean) {
        bingPhoneView.onSuccess(bean);
        bingPhoneView.hideProgress();
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        bingPhoneView.showLoadFailMsg(e);
        bingPhoneView.hideProgress();
    }
    /**
     * index starts the model's getData request, not a model method named index.
     */
    public void index(String body) {
        bingPhoneView.showProgress();
        bingPhoneModel.getData(body,this);
    }
    public void getCode(String body) {
        bingPhoneView.showProgress();
        bingPhoneModel.getCode(body,this);
    }

}
