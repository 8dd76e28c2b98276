/*
 * Callbacks a home model reports through: newDatas for a HomeBean, onSuccess to onSuccess3 for
 * GoldBean replies, onSuccess4 for a BaseBean, and showLoadFailMsg for errors.
 */
package com.weldeza.exercise.mvp.home.present;

import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.bean.HomeBean;

public interface IHomePresentImpl {
    void newDatas(HomeBean homeBean);

    void onSuccess(GoldBean goldBean);

    void onSuccess1(GoldBean goldBean);

    void onSuccess2(GoldBean goldBean);

    void onSuccess3(GoldBean goldBean);

    void onSuccess4(BaseBean baseBean);

    void showLoadFailMsg(Throwable t);
}
