/*
 * Requests invite data and invitation withdrawals through HttpData, reporting to the concrete
 * InvitationPresentImpl class rather than to an interface. The InviteBean goes to newDatas, the
 * withdrawal's BaseBean goes to onSuccess, and errors from either request go to showLoadFailMsg.
 */
package com.weldeza.exercise.mvp.home.model;

import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.InviteBean;
import com.weldeza.exercise.mvp.home.present.InvitationPresentImpl;
import com.weldeza.exercise.netdata.httpdata.HttpData;

import rx.Observer;

/**
 * InvitationModel
 */

public class InvitationModel {
    public InvitationModel() {
        //TODO NOT NEED CONSTRUCT
    }

    /**
     * Because the parameter is the InvitationPresentImpl class itself, only that presenter type
     * can receive these results.
     */
    public void getInviteRed(String params, final InvitationPresentImpl invitationPresent) {
        HttpData.getInstance().getInviteRed(params, new Observer<InviteBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                invitationPresent.showLoadFailMsg(e);
            }

            @Override
            public void onNext(InviteBean data) {
                invitationPresent.newDatas(data);
            }
        });
    }
    /**
     * The withdrawal reply is a BaseBean passed to onSuccess. At showLoadFailMsg, a failure here
     * cannot be told apart from an invite-load failure.
     */
    public void getInvitationWithdraw(String params, final InvitationPresentImpl invitationPresent) {
        HttpData.getInstance().getInvitationWithdraw(params, new Observer<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
              invitationPresent.showLoadFailMsg(e);
            }

            @Override
            public void onNext(BaseBean baseBean) {
             invitationPresent.onSuccess(baseBean);
            }
        });
    }
}
