/*
 * Holds the profile and balance data of the 我的 page in one mutable bean. Each private field has a
 * plain getter and setter that store and return the value with no checks or conversion. Numbers
 * start at 0 and Strings at null until a setter is called or the field is filled by reflection.
 */
package com.weldeza.exercise.bean;

/**
 * 我的
 */
public class MeBean {

    private String nickName;
    private String inviteCode;
    /**
     * coin is a whole-number int while withdrawBalance is a double, so the balance can carry
     * fractions that coin cannot. A double holds decimal amounts such as 0.1 only approximately.
     */
    private int coin;
    private double withdrawBalance;
    private int todayCoin;
    private int receiveCoin;
    /**
     * fromInviteCode and inviteCode are separate Strings; nothing here links or compares them, and
     * each stays null until set.
     */
    private String fromInviteCode;
    private String qq;
    private String avatar;
    /**
     * isRead is an int flag, not a boolean, so any int is stored as given; it is 0 by default.
     */
    private int isRead;
    private int advertTime;
    private String businessContacts;
    /**
     * steps is an int with no range check in its setter, so a negative count is kept as given.
     */
    private int steps;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public double getWithdrawBalance() {
        return withdrawBalance;
    }

    public void setWithdrawBalance(double withdrawBalance) {
        this.withdrawBalance = withdrawBalance;
    }

    public int getTodayCoin() {
        return todayCoin;
    }

    public void setTodayCoin(int todayCoin) {
        this.todayCoin = todayCoin;
    }

    public int getReceiveCoin() {
        return receiveCoin;
    }

    public void setReceiveCoin(int receiveCoin) {
        this.receiveCoin = receiveCoin;
    }

    public String getFromInviteCode() {
        return fromInviteCode;
    }

    public void setFromInviteCode(String fromInviteCode) {
        this.fromInviteCode = fromInviteCode;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getAdvertTime() {
        return advertTime;
    }

    public void setAdvertTime(int advertTime) {
        this.advertTime = advertTime;
    }

    public String getBusinessContacts() {
        return businessContacts;
    }

    public void setBusinessContacts(String businessContacts) {
        this.businessContacts = businessContacts;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }
}
