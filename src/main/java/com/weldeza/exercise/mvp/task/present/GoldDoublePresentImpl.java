package com.weldeza.exercise.mvp.task.present;

import com.weldeza.exercise.base.BaseView;
import com.weldeza.exercise.base.OnLoadDataListListener;
import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.mvp.task.model.GoldDoubleModel;

/**
 * Uses the generic BaseView and OnLoadDataListListener instead of a screen-specific pair.
 */
public class GoldDoublePresentImpl implements OnLoadDataListListener<GoldBean> {

    BaseView<GoldBean> splashView;
    GoldDoubleModel goldDoubleModel;
    public GoldDoublePresentImpl(BaseView<GoldBean> splashView){
        this.splashView=splashView;
        goldDoubleModel=new GoldDoubleModel();
    }


    /**
     * Both requests end in the same newDatas, so the view cannot tell a getGoldDouble reply from a
     * getSigninDouble one.
     */
    public void getGoldDouble(String body) {
        splashView.showProgress();
        goldDoubleModel.getGoldDouble(body,this);
    }
    public void getSigninDouble(String body) {
        splashView.showProgress();
        goldDoubleModel.getSigninDouble(body,this);
    }

    /**
     * Progress is hidden before the view sees the data.
     */
    @Override
    public void onSuccess(GoldBean bean) {
        splashView.hideProgress();
        splashView.newDatas(bean);
    }

    @Override
    public void onFailure(Throwable e) {
        splashView.hideProgress();
        splashView.showLoadFailMsg(e);
    }

}
