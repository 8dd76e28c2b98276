/*
 * Holds one spin's result with getters only.
 */
package com.weldeza.exercise.bean;

/**
 * 转盘抽奖: the result of one spin.
 */
public class DialBeginBean {
    /**
     * Index of the prize won in LuckyBean's prize list.
     */
    private int index;
    /**
     * With no setters or constructor, the fields can change only by reflection, such as when the
     * response is parsed.
     */
    private String title;
    /**
     * Coins won, and the balance after them.
     */
    private int getCoin;
    private int coin;
    /**
     * A double, unlike the int coin counts beside it.
     */
    private double coinToBalance;

    public int getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }

    public int getGetCoin() {
        return getCoin;
    }

    public int getCoin() {
        return coin;
    }

    public double getCoinToBalance() {
        return coinToBalance;
    }
}
