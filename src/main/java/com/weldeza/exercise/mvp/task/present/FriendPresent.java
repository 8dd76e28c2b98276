package com.weldeza.exercise.mvp.task.present;

import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.FriendBean;
import com.weldeza.exercise.mvp.task.model.FriendModel;
import com.weldeza.exercise.mvp.task.view.FriendView;

/**
 * Replies arrive as a FriendBean through newDatas or a BaseBean through onSuccess. Failures go to
 * showLoadFailMsg.
 */
public class FriendPresent implements IFriendPresentImpl {
    FriendView splashView;
    FriendModel prenticeModel;
    public FriendPresent(FriendView splashView){
        this.splashView=splashView;
        prenticeModel=new FriendModel();
    }


    /**
     * Progress shown here is hidden by whichever callback runs first.
     */
    public void getInviteWakeup(String body) {
        splashView.showProgress();
        prenticeModel.getInviteWakeup(body,this);
    }

    public void getMyFriend(String body) {
        splashView.showProgress();
        prenticeModel.getMyFriend(body,this);
    }

    @Override
    public void newDatas(FriendBean bean) {
        splashView.newDatas(bean);
        splashView.hideProgress();
    }

    @Override
    public void onSuccess(BaseBean bean) {
        splashView.onSuccess(bean);
        splashView.hideProgress();
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        splashView.showLoadFailMsg(e);
        splashView.hideProgress();
    }
}
