/*
 * Presenter for LuckyDrawView. getLucky, getLuckyData and getLuckyExtra each show progress and
 * hand their body string to the matching LuckyDrawModel method, with this presenter as the
 * listener. Results come back as a LuckyBean, DialBeginBean or GoldBean through the
 * ILuckyDrawPresentImpl callbacks, which forward to the view's same-named methods and then hide
 * progress.
 */
package com.weldeza.exercise.mvp.task.present;

import android.content.Context;

import com.weldeza.exercise.bean.DialBeginBean;
import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.bean.LuckyBean;
import com.weldeza.exercise.mvp.task.model.LuckyDrawModel;
import com.weldeza.exercise.mvp.task.view.LuckyDrawView;

public class LuckyDrawPresentImpl implements ILuckyDrawPresentImpl {

    LuckyDrawView luckyDrawView;
    LuckyDrawModel luckyDrawModel;
    Context context;
    public LuckyDrawPresentImpl(LuckyDrawView luckyDrawView,Context context){
        this.luckyDrawView=luckyDrawView;
        this.luckyDrawModel=new LuckyDrawModel();
        this.context=context;

    }


    @Override
    public void newDatas(LuckyBean luckyBean) {

        luckyDrawView.newDatas(luckyBean);
        luckyDrawView.hideProgress();
    }

    @Override
    public void onSuccess(DialBeginBean bean) {
        luckyDrawView.onSuccess(bean);
        luckyDrawView.hideProgress();
    }


    @Override
    public void onSuccess1(GoldBean bean) {
        luckyDrawView.onSuccess1(bean);
        luckyDrawView.hideProgress();
    }

    /**
     * Failures also hide progress, so the indicator does not stay up after an error, provided the
     * model reports its errors here.
     */
    @Override
    public void showLoadFailMsg(Throwable e) {
        luckyDrawView.showLoadFailMsg(e);
        luckyDrawView.hideProgress();
    }


    public void getLucky(String body) {
        luckyDrawView.showProgress();
        luckyDrawModel.getLucky(body,this);
    }
    public void getLuckyData(String body) {
        luckyDrawView.showProgress();
        luckyDrawModel.getLuckyData(body,this);
    }
    public void getLuckyExtra(String body) {
        luckyDrawView.showProgress();
        luckyDrawModel.getLuckyExtra(body,this);
    }



}
