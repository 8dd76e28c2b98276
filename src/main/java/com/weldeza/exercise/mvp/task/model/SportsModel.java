/*
 * Sends four token requests through HttpData and reports each result to a SportsPresentImpl, which
 * is the concrete presenter class rather than an interface. SportsBean goes to newDatas, the
 * BaseBean results of getUpdateSex and getSportsApply go to onSuccess and onSuccess1, and the
 * GoldBean from getSportsGather goes to onSuccess2. Errors from all four go to showLoadFailMsg,
 * and completion is ignored.
 */
package com.weldeza.exercise.mvp.task.model;

import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.bean.SportsBean;
import com.weldeza.exercise.mvp.task.present.SportsPresentImpl;
import com.weldeza.exercise.netdata.httpdata.HttpData;

import rx.Observer;

public class SportsModel {
    /**
     * Depends on the concrete SportsPresentImpl, so another listener type cannot be passed without
     * changing this signature.
     */
    public void getSports(String token,final SportsPresentImpl sportsPresent) {
        HttpData.getInstance().getSports(token,new Observer<SportsBean>() {
            @Override
            public void onNext(SportsBean data) {
                 sportsPresent.newDatas(data);
            }
            @Override
            public void onError(Throwable e) {
                sportsPresent.showLoadFailMsg(e);
            }

            @Override
            public void onCompleted() {

            }
        });

    }

    public void getUpdateSex(String token, final SportsPresentImpl sportsPresent) {
        HttpData.getInstance().getUpdateSex(token, new Observer<BaseBean>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                sportsPresent.showLoadFailMsg(e);
            }

            @Override
            public void onNext(BaseBean data) {
                sportsPresent.onSuccess(data);
            }
        });

    }

    /**
     * Same BaseBean type as getUpdateSex; the onSuccess1 slot keeps the two responses apart.
     */
    public void getSportsApply(String token, final SportsPresentImpl sportsPresent) {
        HttpData.getInstance().getSportsApply(token, new Observer<BaseBean>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                sportsPresent.showLoadFailMsg(e);
            }

            @Override
            public void onNext(BaseBean data) {
                sportsPresent.onSuccess1(data);
            }
        });

    }


    /**
     * The only GoldBean request in this class, delivered through onSuccess2.
     */
    public void getSportsGather(String token, final SportsPresentImpl sportsPresent) {
        HttpData.getInstance().getSportsGather(token, new Observer<GoldBean>() {

            @Override
            public void onCompleted() {

            }

            // A failed gather reaches the presenter through the same showLoadFailMsg as the other
            // three requests.
            @Override
            public void onError(Throwable e) {
                sportsPresent.showLoadFailMsg(e);
            }

            @Override
            public void onNext(GoldBean data) {
                sportsPresent.onSuccess2(data);
            }
        });

    }
}
