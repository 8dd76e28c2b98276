/*
 * Both values are fixed at construction; only trueNum has a getter, so finish is stored but
 * nothing can read it back.
 */
package com.weldeza.exercise.event;

import com.weldeza.exercise.bean.AnswerResultBean;

/**
 * @desc: 答题弹窗关闭，trueNum 是最后一题的结果（未答完时为 null）
 */
public class AnswerFinishEvent {

    private boolean finish;
    private AnswerResultBean trueNum;

    public AnswerFinishEvent(boolean finish, AnswerResultBean trueNum) {
        this.finish = finish;
        this.trueNum = trueNum;
    }

    public AnswerResultBean getTrueNum() {
        return trueNum;
    }
}
