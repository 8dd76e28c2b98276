/*
 * Callbacks WithDrawModel uses: newDatas after getWithdraw, onSuccess after getUserWithDraw, and
 * showLoadFailMsg on either error.
 */
package com.weldeza.exercise.mvp.home.present;

import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.bean.WithdrawBean;

public interface IWithDrawPresentImpl {
    void newDatas(WithdrawBean withdrawBean);

    void onSuccess(GoldBean goldBean);

    void showLoadFailMsg(Throwable t);
}
