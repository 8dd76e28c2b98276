/*
 * Loads the MeBean for a BaseView<MeBean>. index shows progress and calls MeModel.getMeIndex with
 * this presenter as the listener. The reply or error then updates the view and hides progress.
 */
package com.weldeza.exercise.mvp.home.present;

import android.content.Context;

import com.weldeza.exercise.base.BaseView;
import com.weldeza.exercise.base.OnLoadDataListListener;
import com.weldeza.exercise.bean.MeBean;
import com.weldeza.exercise.mvp.home.model.MeModel;

public class MePresentImpl implements OnLoadDataListListener {

    BaseView<MeBean> meView;
    MeModel meModel;
    Context context;

    public MePresentImpl(BaseView<MeBean> meView, Context context) {
        this.meView = meView;
        this.context = context;
        meModel = new MeModel();
    }

    @Override
    public void onSuccess(Object object) {
        // The raw listener delivers an Object; anything other than a MeBean throws
        // ClassCastException before hideProgress.
        meView.newDatas((MeBean) object);
        meView.hideProgress();
    }


    @Override
    public void onFailure(Throwable e) {
        meView.showLoadFailMsg(e);
        meView.hideProgress();
    }


    public void index(String body) {
        meView.showProgress();
        meModel.getMeIndex(body, this);
    }
}
