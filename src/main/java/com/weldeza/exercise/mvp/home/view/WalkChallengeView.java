/*
 * Implemented by the screen that WalkChallengePresentImpl drives: progress show and hide, errors,
 * a WalkChallengeBean via newDatas and a BaseBean via onSuccess.
 */
package com.weldeza.exercise.mvp.home.view;

import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.WalkChallengeBean;

public interface WalkChallengeView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg(Throwable e);

    void newDatas(WalkChallengeBean walkChallengeBean);

    void onSuccess(BaseBean baseBean);

}
