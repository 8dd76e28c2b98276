/*
 * Invite-friends (邀请好友) screen contract: FriendBean data comes through newDatas and a BaseBean
 * result through onSuccess, plus failure and progress hooks.
 */
package com.weldeza.exercise.mvp.task.view;

import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.FriendBean;

/**
 * 邀请好友
 */

public interface FriendView {
    void newDatas(FriendBean friendBean);

    void onSuccess(BaseBean baseBean);

    void showLoadFailMsg(Throwable e);

    void showProgress();

    void hideProgress();
}
