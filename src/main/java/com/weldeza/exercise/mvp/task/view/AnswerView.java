/*
 * Screen contract for the answer (答题) feature: the AnswerBean arrives through newDatas, four typed
 * results through onSuccess to onSuccess3, and failures through showLoadFailMsg, with showProgress
 * and hideProgress toggling the indicator.
 */
package com.weldeza.exercise.mvp.task.view;

import com.weldeza.exercise.bean.AnswerBean;
import com.weldeza.exercise.bean.AnswerResultBean;
import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.bean.QuestionsBean;

/**
 * 答题
 */

public interface AnswerView {
    void newDatas(AnswerBean answerBean);

    void onSuccess(QuestionsBean questionsBean);

    void onSuccess1(AnswerResultBean answerResultBean);

    void onSuccess2(GoldBean goldBean);

    void onSuccess3(BaseBean baseBean);

    void showLoadFailMsg(Throwable e);

    void showProgress();

    void hideProgress();
}
