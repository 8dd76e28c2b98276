/*
 * Presenter for FriendView that starts two requests through FriendModel and relays the results. A
 * FriendBean goes to newDatas, a BaseBean to onSuccess and an error to showLoadFailMsg, each
 * followed by hideProgress.
 */
package com.weldeza.exercise.mvp.task.present;

import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.FriendBean;
import com.weldeza.exercise.mvp.task.model.FriendModel;
import com.weldeza.exercise.mvp.task.view.FriendView;

public class FriendPresent implements IFriendPresentImpl {
    FriendView friendView;
    FriendModel friendModel;
    public FriendPresent(FriendView friendView){
        this.friendView=friendView;
        friendModel=new FriendModel();
    }


    /**
     * Progress is shown first; the model calls back into this object, which both delivers the
     * outcome and clears the indicator.
     */
    public void getInviteWakeup(String body) {
        friendView.showProgress();
        friendModel.getInviteWakeup(body,this);
    }

    public void getMyFriend(String body) {
        friendView.showProgress();
        friendModel.getMyFriend(body,this);
    }

    @Override
    public void newDatas(FriendBean bean) {
        friendView.newDatas(bean);
        friendView.hideProgress();
    }

    @Override
    public void onSuccess(BaseBean bean) {
        friendView.onSuccess(bean);
        friendView.hideProgress();
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        friendView.showLoadFailMsg(e);
        friendView.hideProgress();
    }
}
