/*
 * Callback contract CardModel uses to report card data, a GoldBean result or a request failure.
 */
package com.weldeza.exercise.mvp.card.present;

import com.weldeza.exercise.bean.CardBean;
import com.weldeza.exercise.bean.GoldBean;

/**
 * ICardImpl
 */

public interface ICardImpl {
    void newDatas(CardBean data);
    void onSuccess(GoldBean data);
    void showLoadFailMsg(Throwable e);
}
