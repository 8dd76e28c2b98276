/*
 * Presenter that loads a MyDrawBean through RedDrawModel's getMyDaw and reports it to a generic
 * BaseView, using OnLoadDataListListener for the reply.
 */
package com.weldeza.exercise.mvp.task.present;

import com.weldeza.exercise.base.BaseView;
import com.weldeza.exercise.base.OnLoadDataListListener;
import com.weldeza.exercise.bean.MyDrawBean;
import com.weldeza.exercise.mvp.task.model.RedDrawModel;

public class MyDrawPresent implements OnLoadDataListListener<MyDrawBean> {

    BaseView<MyDrawBean> myDrawView;
    RedDrawModel redDrawModel;
    public MyDrawPresent(BaseView<MyDrawBean> myDrawView){
        this.myDrawView=myDrawView;
        redDrawModel=new RedDrawModel();
    }


    public void getMyDaw(String body) {
        myDrawView.showProgress();
        redDrawModel.getMyDaw(body,this);
    }



    /**
     * Progress is hidden first, then the bean is handed to newDatas; onFailure follows the same
     * order with showLoadFailMsg.
     */
    @Override
    public void onSuccess(MyDrawBean bean) {
        myDrawView.hideProgress();
        myDrawView.newDatas(bean);
    }

    @Override
    public void onFailure(Throwable e) {
        myDrawView.hideProgress();
        myDrawView.showLoadFailMsg(e);
    }

}
