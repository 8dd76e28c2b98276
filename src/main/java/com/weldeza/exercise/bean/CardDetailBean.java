/*
 * Carries one check-in's detail: its status, the seconds left, an image and the drinking cups,
 * with getters and setters only.
 */
package com.weldeza.exercise.bean;

import java.util.List;

/**
 * 打卡详情；
 * time 是倒计时秒数
 */
public class CardDetailBean {

    private int status;
    /**
     * Seconds as an int, while DrinkListBean.time is display text; the two are not
     * interchangeable.
     */
    private int time;
    private String img;
    /**
     * Null until set and returned as the same list, not a copy.
     */
    private List<DrinkListBean> drinkList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public List<DrinkListBean> getDrinkList() {
        return drinkList;
    }

    public void setDrinkList(List<DrinkListBean> drinkList) {
        this.drinkList = drinkList;
    }

    /**
     * 喝水打卡的一杯；
     * status 1 已完成，time 是这杯的时间文字
     */
    public static class DrinkListBean {

        /**
         * num is the cup's number; status values other than 1 are not told apart here.
         */
        private int num;
        private int status;
        private String time;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
