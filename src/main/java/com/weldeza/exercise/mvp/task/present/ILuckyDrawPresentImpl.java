/*
 * Callbacks for LuckyDrawModel results: a LuckyBean goes to newDatas, a DialBeginBean to
 * onSuccess, a GoldBean to onSuccess1 and any failure to showLoadFailMsg.
 */
package com.weldeza.exercise.mvp.task.present;

import com.weldeza.exercise.bean.DialBeginBean;
import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.bean.LuckyBean;

public interface ILuckyDrawPresentImpl {
    void newDatas(LuckyBean bean);

    void onSuccess(DialBeginBean bean);

    void onSuccess1(GoldBean bean);

    void showLoadFailMsg(Throwable e);
}
