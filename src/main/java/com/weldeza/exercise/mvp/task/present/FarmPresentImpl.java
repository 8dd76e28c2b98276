/*
 * Presenter for the farm screen that wraps six FarmModel requests, each preceded by showProgress.
 * It receives five kinds of success callback plus a failure callback from the model. Every
 * callback forwards its bean to the same-named FarmView method and then hides progress. Two
 * callbacks share GoldBean and two share BaseBean, so the numbered names, not the types, decide
 * which view handler runs. No per-request state is kept, so with overlapping requests the first
 * reply hides the indicator while another request is still pending.
 */
package com.weldeza.exercise.mvp.task.present;

import android.content.Context;

import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.FarmBean;
import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.mvp.task.model.FarmModel;
import com.weldeza.exercise.mvp.task.view.FarmView;

public class FarmPresentImpl implements IFarmPresentImpl {

    FarmView farmView;
    FarmModel farmModel;
    Context context;
    public FarmPresentImpl(FarmView farmView, Context context){
        this.farmView=farmView;
        this.farmModel=new FarmModel();
        this.context=context;

    }


    @Override
    public void newDatas(FarmBean bean) {

        farmView.newDatas(bean);
        farmView.hideProgress();
    }

    @Override
    public void onSuccess(GoldBean bean) {
        farmView.onSuccess(bean);
        farmView.hideProgress();
    }

    @Override
    public void onSuccess1(GoldBean bean) {
        farmView.onSuccess1(bean);
        farmView.hideProgress();
    }

    @Override
    public void onSuccess2(BaseBean bean) {
        farmView.onSuccess2(bean);
        farmView.hideProgress();
    }

    @Override
    public void onSuccess3(BaseBean bean) {
        farmView.onSuccess3(bean);
        farmView.hideProgress();
    }


    @Override
    public void showLoadFailMsg(Throwable e) {
        farmView.showLoadFailMsg(e);
        farmView.hideProgress();
    }


    /**
     * The parameter is named bean but is a String passed straight to the model.
     */
    public void getFarmList(String bean) {
        farmView.showProgress();
        farmModel.getFarmList(bean,this);
    }
    public void getFarmSow(String bean) {
        farmView.showProgress();
        farmModel.getFarmSow(bean,this);
    }
    public void getFarmMature(String bean) {
        farmView.showProgress();
        farmModel.getFarmMature(bean,this);
    }
    public void getFarmProp(String bean) {
        farmView.showProgress();
        farmModel.getFarmProp(bean,this);
    }
    public void getFarmSeed(String bean) {
        farmView.showProgress();
        farmModel.getFarmSeed(bean,this);
    }
    /**
     * This method takes a token where the other five take a string named bean; both are handed to
     * the model unchanged.
     */
    public void getFarmGather(String token) {
        farmView.showProgress();
        farmModel.getFarmGather(token,this);
    }

}
