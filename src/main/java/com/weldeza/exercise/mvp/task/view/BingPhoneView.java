/*
 * Phone-binding (绑定手机) screen contract; newDatas and onSuccess both take a BaseBean, told apart
 * only by the method called.
 */
package com.weldeza.exercise.mvp.task.view;

import com.weldeza.exercise.bean.BaseBean;

/**
 *  绑定手机
 */

public interface BingPhoneView {
    void newDatas(BaseBean baseBean);

    void onSuccess(BaseBean baseBean);

    void showLoadFailMsg(Throwable e);

    void showProgress();

    void hideProgress();
}
