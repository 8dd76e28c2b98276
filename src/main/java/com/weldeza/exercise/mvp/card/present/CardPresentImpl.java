/*
 * Presenter for the card screen. Each public request shows the view's progress indicator and
 * passes this presenter to CardModel as the ICardImpl listener. On every callback it hides
 * progress before forwarding the result or error to CardView.
 */
package com.weldeza.exercise.mvp.card.present;

import com.weldeza.exercise.bean.CardBean;
import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.mvp.card.model.CardModel;
import com.weldeza.exercise.mvp.card.view.CardView;

/**
 * CardPresentImpl
 */

public class CardPresentImpl implements ICardImpl {
    CardView cardView;
    CardModel cardModel;

    /**
     * Creates its own CardModel here, so only the view is supplied from outside.
     */
    public CardPresentImpl(CardView cardView) {
        this.cardView = cardView;
        this.cardModel = new CardModel();
    }

    public void getHomeCard(String params) {
        cardView.showProgress();
        cardModel.getHomeCard(params, this);
    }
    public void getTargetPerfect(String params) {
        cardView.showProgress();
        cardModel.getTargetPerfect(params, this);
    }

    /**
     * Each of the three callbacks hides progress first, whichever result arrives.
     */
    @Override
    public void newDatas(CardBean data) {
        cardView.hideProgress();
        cardView.newDatas(data);
    }

    @Override
    public void onSuccess(GoldBean data) {
        cardView.hideProgress();
        cardView.onSuccess(data);
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        cardView.hideProgress();
        cardView.showLoadFailMsg(e);
    }
}
