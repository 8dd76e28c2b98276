/*
 * Carries the early-rise/early-sleep check-in screen: the check-in's type and status, a countdown,
 * the times, the date parts, the counts and a share link. Every field has a plain getter and
 * setter with no checks. Many of the fields carry the same names as in DifferSoonerBean, which
 * holds the result.
 */
package com.weldeza.exercise.bean;

/**
 * 早起早睡打卡；
 * time 是倒计时秒数
 */
public class DifferClockBean {

    private int type;
    private int status;
    /**
     * Seconds as an int, unlike clockTime and getUpTime, which are kept as text.
     */
    private int time;
    private String clockTime;
    private String getUpTime;
    private String img;
    private String nickName;
    private String title;
    private String desc;
    /**
     * year, day and week are separate strings, so no date is built or validated here.
     */
    private String year;
    private String day;
    /**
     * totalNum and joinNum are independent ints; nothing here keeps joinNum at or below totalNum.
     */
    private int totalNum;
    private int joinNum;
    private String week;
    /**
     * Stored as text and not checked.
     */
    private String shareUrl;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getClockTime() {
        return clockTime;
    }

    public void setClockTime(String clockTime) {
        this.clockTime = clockTime;
    }

    public String getGetUpTime() {
        return getUpTime;
    }

    public void setGetUpTime(String getUpTime) {
        this.getUpTime = getUpTime;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getJoinNum() {
        return joinNum;
    }

    public void setJoinNum(int joinNum) {
        this.joinNum = joinNum;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
