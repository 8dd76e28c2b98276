package com.weldeza.exercise.mvp.task.present;

import android.content.Context;

import com.weldeza.exercise.bean.AnswerBean;
import com.weldeza.exercise.bean.AnswerResultBean;
import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.bean.QuestionsBean;
import com.weldeza.exercise.mvp.task.model.AnswerModel;
import com.weldeza.exercise.mvp.task.view.AnswerView;

/**
 * Sits between AnswerView and AnswerModel. It passes itself as the listener, so every model reply
 * comes back through one of the callbacks below.
 */
public class AnswerPresentImpl implements IAnswerPresentImpl{

    AnswerView taskView;
    AnswerModel taskMode;
    Context context;
    public AnswerPresentImpl(AnswerView taskView, Context context){
        this.taskView=taskView;
        this.taskMode=new AnswerModel();
        this.context=context;

    }


    /**
     * Each callback updates the view first and hides progress after. A request started from inside
     * a view callback therefore has its progress hidden by this call.
     */
    @Override
    public void newDatas(AnswerBean bean) {

        taskView.newDatas(bean);
        taskView.hideProgress();
    }

    @Override
    public void onSuccess(QuestionsBean bean) {
        taskView.onSuccess(bean);
        taskView.hideProgress();
    }

    @Override
    public void onSuccess1(AnswerResultBean bean) {
        taskView.onSuccess1(bean);
        taskView.hideProgress();
    }

    @Override
    public void onSuccess2(GoldBean bean) {
        taskView.onSuccess2(bean);
        taskView.hideProgress();
    }

    @Override
    public void onSuccess3(BaseBean bean) {
        taskView.onSuccess3(bean);
        taskView.hideProgress();
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        taskView.showLoadFailMsg(e);
        taskView.hideProgress();
    }
    /**
     * Each request shows progress before calling the model. No count of pending requests is kept,
     * so the first reply hides progress even while another request is running.
     */
    public void getAnswer(String token) {
        taskView.showProgress();
        taskMode.getAnswer(token,this);

    }
    public void getAnswerData(String token) {
        taskView.showProgress();
        taskMode.getAnswerData(token,this);
    }
    /**
     * Sends a request body rather than a token, as getAnswerPhysical also does.
     */
    public void getAnswerResult(String body) {
        taskView.showProgress();
        taskMode.getAnswerResult(body,this);
    }
    public void getAnswerReward(String token) {
        taskView.showProgress();
        taskMode.getAnswerReward(token,this);
    }

    public void getAnswerPhysical(String body) {
        taskView.showProgress();
        taskMode.getAnswerPhysical(body,this);
    }

}
