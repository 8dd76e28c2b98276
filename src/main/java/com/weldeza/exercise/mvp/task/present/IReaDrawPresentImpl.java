/*
 * Callbacks for a model that delivers a RedDrawBean, a RedDrawDetailBean or a BaseBean, plus a
 * failure callback; each reply type has its own method.
 */
package com.weldeza.exercise.mvp.task.present;

import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.RedDrawBean;
import com.weldeza.exercise.bean.RedDrawDetailBean;

public interface IReaDrawPresentImpl {
    void newDatas(RedDrawBean bean);

    void onSuccess(BaseBean bean);

    void onSuccess1(RedDrawDetailBean bean);

    void showLoadFailMsg(Throwable e);
}
