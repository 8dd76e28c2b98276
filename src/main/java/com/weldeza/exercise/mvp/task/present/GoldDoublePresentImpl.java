/*
 * Presenter that uses the generic BaseView and OnLoadDataListListener pair for GoldBean results,
 * so the gold-double and sign-in-double requests share one success path and one failure path. The
 * view therefore cannot tell which request produced a given GoldBean.
 */
package com.weldeza.exercise.mvp.task.present;

import com.weldeza.exercise.base.BaseView;
import com.weldeza.exercise.base.OnLoadDataListListener;
import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.mvp.task.model.GoldDoubleModel;

public class GoldDoublePresentImpl implements OnLoadDataListListener<GoldBean> {

    BaseView<GoldBean> goldDoubleView;
    GoldDoubleModel goldDoubleModel;
    public GoldDoublePresentImpl(BaseView<GoldBean> goldDoubleView){
        this.goldDoubleView=goldDoubleView;
        goldDoubleModel=new GoldDoubleModel();
    }


    public void getGoldDouble(String body) {
        goldDoubleView.showProgress();
        goldDoubleModel.getGoldDouble(body,this);
    }
    public void getSigninDouble(String body) {
        goldDoubleView.showProgress();
        goldDoubleModel.getSigninDouble(body,this);
    }

    /**
     * The model reports through onSuccess, which the presenter turns into the view's newDatas
     * after hiding progress.
     */
    @Override
    public void onSuccess(GoldBean bean) {
        goldDoubleView.hideProgress();
        goldDoubleView.newDatas(bean);
    }

    @Override
    public void onFailure(Throwable e) {
        goldDoubleView.hideProgress();
        goldDoubleView.showLoadFailMsg(e);
    }

}
