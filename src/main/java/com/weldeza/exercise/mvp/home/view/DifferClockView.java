/*
 * Callbacks a screen implements to receive progress show and hide, a load error, and four kinds of
 * result, each through its own method: newDatas or one of the numbered onSuccess variants.
 */
package com.weldeza.exercise.mvp.home.view;

import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.DifferChangeBean;
import com.weldeza.exercise.bean.DifferClockBean;
import com.weldeza.exercise.bean.DifferSoonerBean;

public interface DifferClockView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg(Throwable e);

    void onSuccess1(DifferChangeBean bean);

    void newDatas(DifferClockBean bean);

    void onSuccess(DifferSoonerBean bean);

    void onSuccess2(BaseBean bean);
}
