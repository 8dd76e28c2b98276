/*
 * Callbacks AnswerModel uses to return results to a presenter. Each reply type has its own method:
 * numbered onSuccess variants separate the QuestionsBean, AnswerResultBean, GoldBean and BaseBean
 * replies, and showLoadFailMsg handles any failure.
 */
package com.weldeza.exercise.mvp.task.present;

import com.weldeza.exercise.bean.AnswerBean;
import com.weldeza.exercise.bean.AnswerResultBean;
import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.bean.QuestionsBean;

public interface IAnswerPresentImpl {
    void newDatas(AnswerBean bean);

    void onSuccess(QuestionsBean bean);

    void onSuccess1(AnswerResultBean bean);

    void onSuccess2(GoldBean bean);

    void onSuccess3(BaseBean bean);

    void showLoadFailMsg(Throwable e);
}
