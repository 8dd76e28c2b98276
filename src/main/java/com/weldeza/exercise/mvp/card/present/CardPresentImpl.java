package com.weldeza.exercise.mvp.card.present;

import com.weldeza.exercise.bean.CardBean;
import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.mvp.card.model.CardModel;
import com.weldeza.exercise.mvp.card.view.CardView;

/**
 * CardPresentImpl
 */

public class CardPresentImpl implements ICardImpl {
    CardView splashView;
    CardModel cardModel;

    public CardPresentImpl(CardView splashView) {
        this.splashView = splashView;
        // Each presenter creates and keeps its own model.
        this.cardModel = new CardModel();
    }

    /**
     * Progress is shown before the request starts, so a callback that fires at once still hides it
     * afterwards.
     */
    public void getHomeCard(String params) {
        splashView.showProgress();
        cardModel.getHomeCard(params, this);
    }
    public void getTargetPerfect(String params) {
        splashView.showProgress();
        cardModel.getTargetPerfect(params, this);
    }

    /**
     * Every callback hides progress first, whether the request succeeded or failed.
     */
    @Override
    public void newDatas(CardBean data) {
        splashView.hideProgress();
        splashView.newDatas(data);
    }

    @Override
    public void onSuccess(GoldBean data) {
        splashView.hideProgress();
        splashView.onSuccess(data);
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        splashView.hideProgress();
        splashView.showLoadFailMsg(e);
    }
}
