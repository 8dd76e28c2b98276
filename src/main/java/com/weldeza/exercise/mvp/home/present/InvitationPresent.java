/*
 * Drives an InvitationView through two InvitationModel requests, getInviteRed and
 * getInvitationWithdraw. Each request shows progress and passes this presenter as the
 * InvitationPresentImpl listener. Replies come back through newDatas, onSuccess or
 * showLoadFailMsg, and each of these forwards the bean to the same-named view method before hiding
 * progress.
 */
package com.weldeza.exercise.mvp.home.present;

import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.InviteBean;
import com.weldeza.exercise.mvp.home.model.InvitationModel;
import com.weldeza.exercise.mvp.home.view.InvitationView;

public class InvitationPresent implements InvitationPresentImpl {
    InvitationView invitationView;
    InvitationModel invitationModel;


    public InvitationPresent(InvitationView invitationView) {
        this.invitationView = invitationView;
        invitationModel = new InvitationModel();
    }

    @Override
    public void newDatas(InviteBean inviteBean) {
        invitationView.newDatas(inviteBean);
        invitationView.hideProgress();
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        invitationView.onSuccess(baseBean);
        invitationView.hideProgress();
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        invitationView.showLoadFailMsg(e);
        invitationView.hideProgress();
    }

    public void getInviteRed(String requestBody) {
        invitationView.showProgress();
        invitationModel.getInviteRed(requestBody, this);
    }

    /**
     * Shares the progress state and the callbacks with getInviteRed, so which callback a reply
     * uses is decided in InvitationModel.
     */
    public void getInvitationWithdraw(String requestBody) {
        invitationView.showProgress();
        invitationModel.getInvitationWithdraw(requestBody, this);

    }

}
