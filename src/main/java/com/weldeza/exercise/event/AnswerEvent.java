/*
 * Holds an int and an AnswerResultBean, both fixed at construction and read back only through the
 * two getters.
 */
package com.weldeza.exercise.event;

import com.weldeza.exercise.bean.AnswerResultBean;

/**
 * @desc: 答完一题。message 是下一页的下标（等于题数时表示答完），trueNum 是这题的结果
 */
public class AnswerEvent {

    private int message;
    private AnswerResultBean trueNum;

    public AnswerEvent(int message, AnswerResultBean trueNum) {
        this.message = message;
        this.trueNum = trueNum;
    }

    public int getMessage() {
        return message;
    }

    public AnswerResultBean getTrueNum() {
        return trueNum;
    }
}
