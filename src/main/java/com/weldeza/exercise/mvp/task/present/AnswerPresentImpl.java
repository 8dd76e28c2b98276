/*
 * Presenter for the answer screen. Each public get method first shows the view's progress
 * indicator, then asks AnswerModel to run a request with this presenter as the listener. When the
 * model reports back, the matching IAnswerPresentImpl callback forwards the bean to the same-named
 * AnswerView method and then hides progress; failures follow the same path through
 * showLoadFailMsg. The model is created in the constructor and reused for every request.
 */
package com.weldeza.exercise.mvp.task.present;

import android.content.Context;

import com.weldeza.exercise.bean.AnswerBean;
import com.weldeza.exercise.bean.AnswerResultBean;
import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.bean.QuestionsBean;
import com.weldeza.exercise.mvp.task.model.AnswerModel;
import com.weldeza.exercise.mvp.task.view.AnswerView;

public class AnswerPresentImpl implements IAnswerPresentImpl{

    AnswerView answerView;
    AnswerModel answerModel;
    Context context;
    public AnswerPresentImpl(AnswerView answerView, Context context){
        this.answerView=answerView;
        this.answerModel=new AnswerModel();
        this.context=context;

    }


    /**
     * Data is delivered before hideProgress, so the view draws the new content while the indicator
     * is still showing.
     */
    @Override
    public void newDatas(AnswerBean bean) {

        answerView.newDatas(bean);
        answerView.hideProgress();
    }

    @Override
    public void onSuccess(QuestionsBean bean) {
        answerView.onSuccess(bean);
        answerView.hideProgress();
    }

    @Override
    public void onSuccess1(AnswerResultBean bean) {
        answerView.onSuccess1(bean);
        answerView.hideProgress();
    }

    @Override
    public void onSuccess2(GoldBean bean) {
        answerView.onSuccess2(bean);
        answerView.hideProgress();
    }

    @Override
    public void onSuccess3(BaseBean bean) {
        answerView.onSuccess3(bean);
        answerView.hideProgress();
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        answerView.showLoadFailMsg(e);
        answerView.hideProgress();
    }
    /**
     * showProgress comes before the model call so the indicator is already on if the reply arrives
     * quickly; each callback in this class hides it again.
     */
    public void getAnswer(String token) {
        answerView.showProgress();
        answerModel.getAnswer(token,this);

    }
    public void getAnswerData(String token) {
        answerView.showProgress();
        answerModel.getAnswerData(token,this);
    }
    /**
     * Unlike getAnswer and getAnswerData, this method takes a body string, which is handed to the
     * model unchanged.
     */
    public void getAnswerResult(String body) {
        answerView.showProgress();
        answerModel.getAnswerResult(body,this);
    }
    public void getAnswerReward(String token) {
        answerView.showProgress();
        answerModel.getAnswerReward(token,this);
    }

    public void getAnswerPhysical(String body) {
        answerView.showProgress();
        answerModel.getAnswerPhysical(body,this);
    }

}
