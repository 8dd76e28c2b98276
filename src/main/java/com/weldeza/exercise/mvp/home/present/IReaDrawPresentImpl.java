/*
 * Callbacks for RedDrawBean data, a BaseBean result, RedDrawDetailBean details and errors, each
 * delivered through its own method.
 */
package com.weldeza.exercise.mvp.home.present;

import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.RedDrawBean;
import com.weldeza.exercise.bean.RedDrawDetailBean;

public interface IReaDrawPresentImpl {

    void newDatas(RedDrawBean redDrawBean);

    void onSuccess(BaseBean bean);

    void onSuccess1(RedDrawDetailBean redDrawDetailBean);

    void showLoadFailMsg(Throwable t);
}
