/*
 * Data holder for an answer reward: coin, physical and isAnswerReward. All three are plain ints
 * that read as 0 when never set, so an unset value looks the same as an explicit zero.
 */
package com.weldeza.exercise.bean;

public class AnswerBean {

    private int coin;
    private int physical;
    private int isAnswerReward;

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getPhysical() {
        return physical;
    }

    public void setPhysical(int physical) {
        this.physical = physical;
    }

    public int getIsAnswerReward() {
        return isAnswerReward;
    }

    public void setIsAnswerReward(int isAnswerReward) {
        this.isAnswerReward = isAnswerReward;
    }
}
