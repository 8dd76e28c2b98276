/*
 * Red-packet (红包) screen contract matched one-to-one by RedDrawPresent, which forwards each result
 * here and then calls hideProgress.
 */
package com.weldeza.exercise.mvp.task.view;

import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.RedDrawBean;
import com.weldeza.exercise.bean.RedDrawDetailBean;

/**
 * 红包
 */

public interface RedDrawView {
    void newDatas(RedDrawBean redDrawBean);

    void onSuccess(BaseBean baseBean);

    void onSuccess1(RedDrawDetailBean redDrawDetailBean);

    void showLoadFailMsg(Throwable e);

    void showProgress();

    void hideProgress();
}
