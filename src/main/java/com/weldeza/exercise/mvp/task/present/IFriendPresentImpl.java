/*
 * Callbacks for FriendModel, which delivers a FriendBean, a plain BaseBean or a failure.
 */
package com.weldeza.exercise.mvp.task.present;

import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.FriendBean;

public interface IFriendPresentImpl {
    void newDatas(FriendBean bean);
    void onSuccess(BaseBean bean);
    void showLoadFailMsg(Throwable e);
}
