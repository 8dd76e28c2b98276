/*
 * Carries an early-rise/early-sleep result with the same field names as DifferClockBean, less the
 * countdown, status and clock fields. Each field has a getter and a setter and no logic, so its
 * content is whatever the caller or parser puts in.
 */
package com.weldeza.exercise.bean;

/**
 * 早起早睡打卡结果，以 JSON 传给分享页
 */
public class DifferSoonerBean {

    private String img;
    /**
     * Date parts stay strings, as in DifferClockBean, and are passed through unformatted.
     */
    private String day;
    private String desc;
    private String getUpTime;
    /**
     * Counts are ints with no bounds enforced.
     */
    private int joinNum;
    private String shareUrl;
    private int totalNum;
    private String week;
    private String year;
    /**
     * An int code whose values are not checked here.
     */
    private int type;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getGetUpTime() {
        return getUpTime;
    }

    public void setGetUpTime(String getUpTime) {
        this.getUpTime = getUpTime;
    }

    public int getJoinNum() {
        return joinNum;
    }

    public void setJoinNum(int joinNum) {
        this.joinNum = joinNum;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
