/*
 * Holds the sports page: the user's sex, an image path, a sportsId, a time text, a calorie count,
 * the list of available sports and the list of entered ones. SportsApplyListBean items point back
 * to SportsListBean items only through sportsId. Nothing here links them, so matching an entry to
 * its sport means comparing those ints.
 */
package com.weldeza.exercise.bean;

import java.util.List;

/**
 * 运动
 */
public class SportsBean {

    /**
     * sex is an int code with no values fixed in this class; it defaults to 0.
     */
    private int sex;
    private String sportImg;
    /**
     * The top-level sportsId is an int of its own; nothing here checks that it appears in
     * sportsList.
     */
    private int sportsId;
    /**
     * time here is a String, while SportsApplyListBean.time is an int count of seconds, so the two
     * cannot be used interchangeably.
     */
    private String time;
    private int calorie;
    private List<SportsListBean> sportsList;
    /**
     * Both lists are stored and returned by reference and stay null until set, so iterating one
     * while it is unset throws NullPointerException.
     */
    private List<SportsApplyListBean> sportsApplyList;

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSportImg() {
        return sportImg;
    }

    public void setSportImg(String sportImg) {
        this.sportImg = sportImg;
    }

    public int getSportsId() {
        return sportsId;
    }

    public void setSportsId(int sportsId) {
        this.sportsId = sportsId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public List<SportsListBean> getSportsList() {
        return sportsList;
    }

    public void setSportsList(List<SportsListBean> sportsList) {
        this.sportsList = sportsList;
    }

    public List<SportsApplyListBean> getSportsApplyList() {
        return sportsApplyList;
    }

    public void setSportsApplyList(List<SportsApplyListBean> sportsApplyList) {
        this.sportsApplyList = sportsApplyList;
    }

    /**
     * 一项运动
     */
    public static class SportsListBean {

        private int sportsId;
        private String icon;
        private String title;
        private int coin;
        /**
         * status is an unchecked int and defaults to 0.
         */
        private int status;

        public int getSportsId() {
            return sportsId;
        }

        public void setSportsId(int sportsId) {
            this.sportsId = sportsId;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * 已报名的运动；
     * time 是倒计时秒数
     */
    public static class SportsApplyListBean {

        /**
         * The same int key as SportsListBean.sportsId. An entry with no matching sport is kept as
         * given.
         */
        private int sportsId;
        private int coin;
        private int status;
        private int time;

        public int getSportsId() {
            return sportsId;
        }

        public void setSportsId(int sportsId) {
            this.sportsId = sportsId;
        }

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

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
    }
}
