/*
 * Callbacks through which CardModel reports a CardBean, a GoldBean or a failure back to its
 * presenter.
 */
package com.weldeza.exercise.mvp.task.present;

import com.weldeza.exercise.bean.CardBean;
import com.weldeza.exercise.bean.GoldBean;

public interface ICardImpl {
    void newDatas(CardBean bean);

    void onSuccess(GoldBean bean);

    void showLoadFailMsg(Throwable e);
}
