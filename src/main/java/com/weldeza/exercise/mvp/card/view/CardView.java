/*
 * View contract for the card screen, called by CardPresentImpl to toggle progress and to show card
 * data, a GoldBean result or an error.
 */
package com.weldeza.exercise.mvp.card.view;

import com.weldeza.exercise.bean.CardBean;
import com.weldeza.exercise.bean.GoldBean;

/**
 * CardView
 */

public interface CardView {
    void showProgress();
    void hideProgress();
    void newDatas(CardBean lists);
    void onSuccess(GoldBean data);
    void showLoadFailMsg(Throwable e);
}
