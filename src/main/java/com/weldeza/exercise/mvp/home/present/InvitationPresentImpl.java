/*
 * Callbacks for an invitation model: newDatas with an InviteBean, onSuccess with a BaseBean, and
 * showLoadFailMsg on error.
 */
package com.weldeza.exercise.mvp.home.present;

import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.InviteBean;

public interface InvitationPresentImpl {
    void newDatas(InviteBean inviteBean);

    void onSuccess(BaseBean baseBean);

    void showLoadFailMsg(Throwable e);
}
