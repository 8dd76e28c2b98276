/*
 * View contract with progress show and hide, an error callback and newDatas for a HomeBean. It has
 * four GoldBean methods told apart only by name, onSuccess to onSuccess3, and onSuccess4 for a
 * BaseBean.
 */
package com.weldeza.exercise.mvp.home.view;

import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.bean.HomeBean;

public interface HomeView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg(Throwable e);

    void newDatas(HomeBean bean);

    void onSuccess(GoldBean bean);

    void onSuccess1(GoldBean bean);

    void onSuccess2(GoldBean bean);

    void onSuccess3(GoldBean bean);

    void onSuccess4(BaseBean bean);
}
