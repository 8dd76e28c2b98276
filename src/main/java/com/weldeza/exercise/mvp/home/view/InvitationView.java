/*
 * View contract: progress show and hide, a load error, an InviteBean through newDatas and a
 * BaseBean through onSuccess.
 */
package com.weldeza.exercise.mvp.home.view;

import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.InviteBean;

public interface InvitationView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg(Throwable e);

    void newDatas(InviteBean bean);

    void onSuccess(BaseBean bean);
}
