/*
 * Data holder for a user's step challenges. It holds totals (coins gained, a count, and maximum
 * coin and step values), an isNextPage flag, and a list of StepsDareListBean entries. Each entry
 * has a title, bonus pool, status, coin value and target number. It has no logic, only getters and
 * setters, and unset ints read as 0.
 */
package com.weldeza.exercise.bean;

import java.util.List;

public class MyChallengeBean {

    private int totalGetCoin;
    private int num;
    private int maxCoin;
    private int maxStep;
    /**
     * An int rather than a boolean, so callers compare it to a number.
     */
    private int isNextPage;
    /**
     * Null until set, so callers iterating it should check first; it can also be empty.
     */
    private List<StepsDareListBean> stepsDareList;

    public int getTotalGetCoin() {
        return totalGetCoin;
    }

    public void setTotalGetCoin(int totalGetCoin) {
        this.totalGetCoin = totalGetCoin;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getMaxCoin() {
        return maxCoin;
    }

    public void setMaxCoin(int maxCoin) {
        this.maxCoin = maxCoin;
    }

    public int getMaxStep() {
        return maxStep;
    }

    public void setMaxStep(int maxStep) {
        this.maxStep = maxStep;
    }

    public int getIsNextPage() {
        return isNextPage;
    }

    public void setIsNextPage(int isNextPage) {
        this.isNextPage = isNextPage;
    }

    public List<StepsDareListBean> getStepsDareList() {
        return stepsDareList;
    }

    public void setStepsDareList(List<StepsDareListBean> stepsDareList) {
        this.stepsDareList = stepsDareList;
    }

    /**
     * Static, so entries can be created without a MyChallengeBean. All fields except title are
     * ints defaulting to 0.
     */
    public static class StepsDareListBean {

        private String title;
        private int bonusPool;
        private int status;
        private int coin;
        private int targetNum;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getBonusPool() {
            return bonusPool;
        }

        public void setBonusPool(int bonusPool) {
            this.bonusPool = bonusPool;
        }

        public int getTargetNum() {
            return targetNum;
        }

        public void setTargetNum(int targetNum) {
            this.targetNum = targetNum;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }
    }
}
