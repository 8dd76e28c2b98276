/*
 * Callbacks for MoreTaskModel; onSuccess and onSuccess1 both take a BaseBean, so the method name
 * alone separates the two replies.
 */
package com.weldeza.exercise.mvp.task.present;

import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.MoreTaskBean;

public interface IMoreTaskpRresentImpl {
    void newDatas(MoreTaskBean bean);

    void onSuccess(BaseBean bean);

    void onSuccess1(BaseBean bean);


    void showLoadFailMsg(Throwable e);
}
