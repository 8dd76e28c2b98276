package com.weldeza.exercise.mvp.task.present;

import android.content.Context;

import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.FarmBean;
import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.mvp.task.model.FarmModel;
import com.weldeza.exercise.mvp.task.view.FarmView;

/**
 * Six requests share five result callbacks and one failure callback, all going to FarmView.
 */
public class FarmPresentImpl implements IFarmPresentImpl {

    FarmView luckyDrawView;
    FarmModel luckyDrawModel;
    Context context;
    public FarmPresentImpl(FarmView luckyDrawView, Context context){
        this.luckyDrawView=luckyDrawView;
        this.luckyDrawModel=new FarmModel();
        this.context=context;

    }


    /**
     * The view gets the data before progress is hidden, as in every callback here.
     */
    @Override
    public void newDatas(FarmBean bean) {

        luckyDrawView.newDatas(bean);
        luckyDrawView.hideProgress();
    }

    /**
     * onSuccess and onSuccess1 both take a GoldBean, and onSuccess2 and onSuccess3 both take a
     * BaseBean. Only the callback name tells the view which request replied.
     */
    @Override
    public void onSuccess(GoldBean bean) {
        luckyDrawView.onSuccess(bean);
        luckyDrawView.hideProgress();
    }

    @Override
    public void onSuccess1(GoldBean bean) {
        luckyDrawView.onSuccess1(bean);
        luckyDrawView.hideProgress();
    }

    @Override
    public void onSuccess2(BaseBean bean) {
        luckyDrawView.onSuccess2(bean);
        luckyDrawView.hideProgress();
    }

    @Override
    public void onSuccess3(BaseBean bean) {
        luckyDrawView.onSuccess3(bean);
        luckyDrawView.hideProgress();
    }


    @Override
    public void showLoadFailMsg(Throwable e) {
        luckyDrawView.showLoadFailMsg(e);
        luckyDrawView.hideProgress();
    }


    /**
     * Every request shows progress first. The first reply hides it, even while another request is
     * still pending.
     */
    public void getFarmList(String bean) {
        luckyDrawView.showProgress();
        luckyDrawModel.getFarmList(bean,this);
    }
    public void getFarmSow(String bean) {
        luckyDrawView.showProgress();
        luckyDrawModel.getFarmSow(bean,this);
    }
    public void getFarmMature(String bean) {
        luckyDrawView.showProgress();
        luckyDrawModel.getFarmMature(bean,this);
    }
    public void getFarmProp(String bean) {
        luckyDrawView.showProgress();
        luckyDrawModel.getFarmProp(bean,this);
    }
    public void getFarmSeed(String bean) {
        luckyDrawView.showProgress();
        luckyDrawModel.getFarmSeed(bean,this);
    }
    /**
     * Passes a token, where the other requests pass a string named bean.
     */
    public void getFarmGather(String token) {
        luckyDrawView.showProgress();
        luckyDrawModel.getFarmGather(token,this);
    }

}
