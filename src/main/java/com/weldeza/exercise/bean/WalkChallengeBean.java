/*
 * Holds the list of step challenges, each with an id, title, bonus pool, join count, status and
 * end time, all read and written through plain accessors. The list is held by reference and is
 * null until set.
 */
package com.weldeza.exercise.bean;

import java.util.List;

/**
 * 步数挑战
 */
public class WalkChallengeBean {

    private List<StepDareListBean> stepDareList;

    public List<StepDareListBean> getStepDareList() {
        return stepDareList;
    }

    public void setStepDareList(List<StepDareListBean> stepDareList) {
        this.stepDareList = stepDareList;
    }

    /**
     * 一场挑战；
     * endTime 是报名截止时间（秒）
     */
    public static class StepDareListBean {

        /**
         * stepDareId is a String, unlike the int ids in the other beans, so two ids are compared
         * with equals rather than ==.
         */
        private String stepDareId;
        private String title;
        private int bonusPool;
        private int joinNum;
        private int status;
        /**
         * endTime is a long in seconds, so turning it into Java milliseconds means multiplying by
         * 1000; for example, 60 becomes 60000.
         */
        private long endTime;

        public String getStepDareId() {
            return stepDareId;
        }

        public void setStepDareId(String stepDareId) {
            this.stepDareId = stepDareId;
        }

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

        public int getJoinNum() {
            return joinNum;
        }

        public void setJoinNum(int joinNum) {
            this.joinNum = joinNum;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }
    }
}
