/*
 * Makes two token-based requests through HttpData and reports them to an IFriendPresentImpl:
 * getInviteWakeup sends its BaseBean to onSuccess and getMyFriend sends its FriendBean to
 * newDatas. Both route errors to showLoadFailMsg and ignore completion.
 */
package com.weldeza.exercise.mvp.task.model;

import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.FriendBean;
import com.weldeza.exercise.mvp.task.present.IFriendPresentImpl;
import com.weldeza.exercise.netdata.httpdata.HttpData;

import rx.Observer;

public class FriendModel {
    /**
     * The anonymous Observer captures the listener, which is why the parameter is final; the
     * listener stays referenced for as long as the Observer is held.
     */
    public void getInviteWakeup(String token, final IFriendPresentImpl listener) {
        HttpData.getInstance().getInviteWakeup(token, new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(BaseBean data) {
                listener.onSuccess(data);
            }
        });

    }

    public void getMyFriend(String token, final IFriendPresentImpl listener) {
        HttpData.getInstance().getMyFriend(token, new Observer<FriendBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.showLoadFailMsg(e);
            }

            @Override
            public void onNext(FriendBean data) {
                listener.newDatas(data);
            }

        });

    }
}
