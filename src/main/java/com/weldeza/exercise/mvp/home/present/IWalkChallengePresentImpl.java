/*
 * Callbacks WalkChallengeModel uses: newDatas after getIndex, onSuccess after getStpsApply, and
 * showLoadFailMsg on either's error.
 */
package com.weldeza.exercise.mvp.home.present;

import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.WalkChallengeBean;

public interface IWalkChallengePresentImpl {
    void newDatas(WalkChallengeBean walkChallengeBean);

    void onSuccess(BaseBean baseBean);

    void showLoadFailMsg(Throwable t);
}
