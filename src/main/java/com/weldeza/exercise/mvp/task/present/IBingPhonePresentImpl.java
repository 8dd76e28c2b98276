/*
 * Callbacks for BingPhoneModel; newDatas and onSuccess both take a BaseBean, so only the method
 * called tells the replies apart.
 */
package com.weldeza.exercise.mvp.task.present;

import com.weldeza.exercise.bean.BaseBean;

public interface IBingPhonePresentImpl {
    void newDatas(BaseBean bean);

    void onSuccess(BaseBean bean);

    void showLoadFailMsg(Throwable e);
}
