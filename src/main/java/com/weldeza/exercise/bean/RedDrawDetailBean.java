/*
 * Holds one red envelope's detail: share texts, status, join count, prize, number, an end time, a
 * list of coupon Strings and a countdown. All fields are set and read through plain accessors that
 * store values as given.
 */
package com.weldeza.exercise.bean;

import java.util.List;

/**
 * 红包详情；
 * time 是倒计时秒数
 */
public class RedDrawDetailBean {

    private String shareTitle;
    private String shareDesc;
    private String shareUrl;
    private int status;
    /**
     * joinNum and number are both ints that default to 0; no relation between them is enforced.
     */
    private int joinNum;
    private String prize;
    private int number;
    /**
     * endTime is kept as a String and is not parsed here, while time is a separate int count. This
     * class does not keep the two in step.
     */
    private String endTime;
    /**
     * Held by reference, so edits made through the list returned by getCouponsList change this
     * bean's data.
     */
    private List<String> couponsList;
    private int time;

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getJoinNum() {
        return joinNum;
    }

    public void setJoinNum(int joinNum) {
        this.joinNum = joinNum;
    }

    public String getPrize() {
        return prize;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<String> getCouponsList() {
        return couponsList;
    }

    public void setCouponsList(List<String> couponsList) {
        this.couponsList = couponsList;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
