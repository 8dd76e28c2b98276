package com.weldeza.exercise.mvp.home.present;

import com.weldeza.exercise.base.BaseView;
import com.weldeza.exercise.base.OnLoadDataListListener;
import com.weldeza.exercise.bean.MyDrawBean;
import com.weldeza.exercise.mvp.home.model.RedDrawModel;

/**
 * Typed listener. MyDrawBean arrives without a cast through RedDrawModel.getMyDaw.
 */
public class MyDrawPresent implements OnLoadDataListListener<MyDrawBean> {

    BaseView<MyDrawBean> splashView;
    RedDrawModel redDrawModel;

    public MyDrawPresent(BaseView<MyDrawBean> splashView) {
        this.splashView = splashView;
        redDrawModel = new RedDrawModel();
    }

    @Override
    public void onSuccess(MyDrawBean object) {
        // Progress is hidden before the data is passed on, so a throwing view cannot leave it
        // showing.
        splashView.hideProgress();
        splashView.newDatas(object);
    }

    @Override
    public void onFailure(Throwable e) {
        splashView.hideProgress();
        splashView.showLoadFailMsg(e);
    }


    /**
     * The name getMyDaw is kept as RedDrawModel declares it.
     */
    public void getMyDaw(String requestBody) {
        splashView.showProgress();
        redDrawModel.getMyDaw(requestBody, this);
    }

}
