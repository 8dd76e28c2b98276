/*
 * Loads a MyDrawBean through RedDrawModel.getMyDaw for a BaseView<MyDrawBean>. This presenter is
 * the typed listener that receives the reply or the error.
 */
package com.weldeza.exercise.mvp.home.present;

import com.weldeza.exercise.base.BaseView;
import com.weldeza.exercise.base.OnLoadDataListListener;
import com.weldeza.exercise.bean.MyDrawBean;
import com.weldeza.exercise.mvp.home.model.RedDrawModel;

public class MyDrawPresent implements OnLoadDataListListener<MyDrawBean> {

    BaseView<MyDrawBean> myDrawView;
    RedDrawModel redDrawModel;

    public MyDrawPresent(BaseView<MyDrawBean> myDrawView) {
        this.myDrawView = myDrawView;
        redDrawModel = new RedDrawModel();
    }

    @Override
    public void onSuccess(MyDrawBean object) {
        // Progress is hidden before the data is delivered, so a request started from newDatas
        // keeps its own progress showing.
        myDrawView.hideProgress();
        myDrawView.newDatas(object);
    }

    @Override
    public void onFailure(Throwable e) {
        myDrawView.hideProgress();
        myDrawView.showLoadFailMsg(e);
    }


    public void getMyDaw(String requestBody) {
        myDrawView.showProgress();
        redDrawModel.getMyDaw(requestBody, this);
    }

}
