/*
 * Data holder for the home screen. It covers walking stats (mileage, walking time, calorie,
 * steps), coin and lottery values, exchange and red-packet fields, a freeze state with its cause,
 * a contact string, and a list of adverts with a display time. It has no logic, only getters and
 * setters. Primitive fields read as 0 when never set, while the boxed Integer fields and the
 * strings stay null.
 */
package com.weldeza.exercise.bean;

import java.util.List;

/**
 * @desc: 首页
 */
public class HomeBean {

    /**
     * mileage and calorie are doubles, so they keep fractional values, while walkingTime and the
     * other counters are ints.
     */
    private double mileage;
    private int walkingTime;
    private double calorie;
    private int coin;
    /**
     * isLottery, isRandom, isExchange and isRedPacket are ints, not booleans, so callers test them
     * against numbers.
     */
    private int isLottery;
    private int lotteryCoin;
    private int isRandom;
    private String stepAwardDes;
    private int coinGetStatus;
    private int isExchange;
    private int exchangeCoin;
    /**
     * Both red-packet timing values are plain ints that default to 0, so an unset value cannot be
     * told apart from zero.
     */
    private int redPacketCoolingTime;
    private int lastRedPacketTime;
    private int isRedPacket;
    /**
     * steps, isFreeze, redPrompt and advertTime are boxed and can be null. Assigning one of their
     * getters to an int while it is null throws a NullPointerException.
     */
    private Integer steps;
    private Integer isFreeze;
    private String freezeCause;
    private String qq;
    private Integer redPrompt;
    /**
     * Null until set, so callers should check before iterating. Each entry pairs an image string
     * with a link string.
     */
    private List<AdvertListBean> advertList;
    private Integer advertTime;

    public double getMileage() {
        return mileage;
    }

    public void setMileage(double mileage) {
        this.mileage = mileage;
    }

    public int getWalkingTime() {
        return walkingTime;
    }

    public void setWalkingTime(int walkingTime) {
        this.walkingTime = walkingTime;
    }

    public double getCalorie() {
        return calorie;
    }

    public void setCalorie(double calorie) {
        this.calorie = calorie;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getIsLottery() {
        return isLottery;
    }

    public void setIsLottery(int isLottery) {
        this.isLottery = isLottery;
    }

    public int getLotteryCoin() {
        return lotteryCoin;
    }

    public void setLotteryCoin(int lotteryCoin) {
        this.lotteryCoin = lotteryCoin;
    }

    public int getIsRandom() {
        return isRandom;
    }

    public void setIsRandom(int isRandom) {
        this.isRandom = isRandom;
    }

    public String getStepAwardDes() {
        return stepAwardDes;
    }

    public void setStepAwardDes(String stepAwardDes) {
        this.stepAwardDes = stepAwardDes;
    }

    public int getCoinGetStatus() {
        return coinGetStatus;
    }

    public void setCoinGetStatus(int coinGetStatus) {
        this.coinGetStatus = coinGetStatus;
    }

    public int getIsExchange() {
        return isExchange;
    }

    public void setIsExchange(int isExchange) {
        this.isExchange = isExchange;
    }

    public int getExchangeCoin() {
        return exchangeCoin;
    }

    public void setExchangeCoin(int exchangeCoin) {
        this.exchangeCoin = exchangeCoin;
    }

    public int getRedPacketCoolingTime() {
        return redPacketCoolingTime;
    }

    public void setRedPacketCoolingTime(int redPacketCoolingTime) {
        this.redPacketCoolingTime = redPacketCoolingTime;
    }

    public int getLastRedPacketTime() {
        return lastRedPacketTime;
    }

    public void setLastRedPacketTime(int lastRedPacketTime) {
        this.lastRedPacketTime = lastRedPacketTime;
    }

    public int getIsRedPacket() {
        return isRedPacket;
    }

    public void setIsRedPacket(int isRedPacket) {
        this.isRedPacket = isRedPacket;
    }

    public List<AdvertListBean> getAdvertList() {
        return advertList;
    }

    public void setAdvertList(List<AdvertListBean> advertList) {
        this.advertList = advertList;
    }

    public Integer getSteps() {
        return steps;
    }

    public void setSteps(Integer steps) {
        this.steps = steps;
    }

    public Integer getIsFreeze() {
        return isFreeze;
    }

    public void setIsFreeze(Integer isFreeze) {
        this.isFreeze = isFreeze;
    }

    public String getFreezeCause() {
        return freezeCause;
    }

    public void setFreezeCause(String freezeCause) {
        this.freezeCause = freezeCause;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public Integer getRedPrompt() {
        return redPrompt;
    }

    public void setRedPrompt(Integer redPrompt) {
        this.redPrompt = redPrompt;
    }

    public Integer getAdvertTime() {
        return advertTime;
    }

    public void setAdvertTime(Integer advertTime) {
        this.advertTime = advertTime;
    }

    /**
     * Static, so entries can be created without an enclosing HomeBean instance.
     */
    public static class AdvertListBean {

        private String img;
        private String link;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
