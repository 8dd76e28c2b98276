/*
 * Implemented by the screen that WithDrawPresentImpl drives: progress, errors, a WithdrawBean via
 * newDatas and a GoldBean via onSuccess.
 */
package com.weldeza.exercise.mvp.home.view;

import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.bean.WithdrawBean;

public interface WithDrawView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg(Throwable e);

    void newDatas(WithdrawBean withdrawBean);

    void onSuccess(GoldBean goldBean);

}
