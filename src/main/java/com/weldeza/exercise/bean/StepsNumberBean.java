/*
 * Holds the target step count with two int flags, todayIsSet and status. All three are plain ints,
 * set and read without checks, and default to 0.
 */
package com.weldeza.exercise.bean;

/**
 * 目标步数
 */
public class StepsNumberBean {

    private int steps;
    private int todayIsSet;
    private int status;

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public int getTodayIsSet() {
        return todayIsSet;
    }

    public void setTodayIsSet(int todayIsSet) {
        this.todayIsSet = todayIsSet;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
