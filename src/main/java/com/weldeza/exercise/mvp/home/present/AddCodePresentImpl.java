/*
 * Connects a BaseView<BaseBean> to AddCodeModel. index shows progress and hands the body to the
 * model, with this presenter as the listener. The model's reply comes back through onSuccess or
 * onFailure, which update the view and end the progress.
 */
package com.weldeza.exercise.mvp.home.present;

import android.content.Context;

import com.weldeza.exercise.base.BaseView;
import com.weldeza.exercise.base.OnLoadDataListListener;
import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.mvp.home.model.AddCodeModel;

public class AddCodePresentImpl implements OnLoadDataListListener {

    BaseView<BaseBean> addCodeView;
    AddCodeModel addCodeModel;
    Context context;

    public AddCodePresentImpl(BaseView<BaseBean> addCodeView, Context context) {
        this.addCodeView = addCodeView;
        this.context = context;
        addCodeModel = new AddCodeModel();
    }

    @Override
    public void onSuccess(Object object) {
        // Requires a BaseBean; any other reply type throws ClassCastException here, before
        // progress is hidden.
        addCodeView.newDatas((BaseBean) object);
        addCodeView.hideProgress();
    }


    @Override
    public void onFailure(Throwable e) {
        addCodeView.showLoadFailMsg(e);
        addCodeView.hideProgress();
    }


    public void index(String body) {
        addCodeView.showProgress();
        addCodeModel.getIndex(body, this);
    }
}
