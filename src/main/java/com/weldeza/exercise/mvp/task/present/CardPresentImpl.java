/*
 * Presenter for CardView that starts the home-card request through CardModel and relays the
 * CardBean, GoldBean or error back to the view.
 */
package com.weldeza.exercise.mvp.task.present;

import com.weldeza.exercise.bean.CardBean;
import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.mvp.task.model.CardModel;
import com.weldeza.exercise.mvp.task.view.CardView;

public class CardPresentImpl implements ICardImpl {
    CardView cardView;
    CardModel cardModel;
    public CardPresentImpl(CardView cardView){
        this.cardView=cardView;
        cardModel=new CardModel();
    }


    public void getTargetPerfect(String body) {
    }

    public void getHomeCard(String body) {
        cardView.showProgress();
        cardModel.getHomeCard(body,this);
    }

    /**
     * Unlike the other presenters here, progress is hidden before the view receives data, so
     * anything the view shows from newDatas or onSuccess appears after the indicator is gone.
     */
    @Override
    public void newDatas(CardBean bean) {
        cardView.hideProgress();
        cardView.newDatas(bean);
    }

    @Override
    public void onSuccess(GoldBean bean) {
        cardView.hideProgress();
        cardView.onSuccess(bean);
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        cardView.hideProgress();
        cardView.showLoadFailMsg(e);
    }


}
