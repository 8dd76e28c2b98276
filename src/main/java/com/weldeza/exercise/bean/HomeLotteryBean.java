/*
 * Data holder for a lottery result with the same three fields as GoldBean: coins, coins gained,
 * and coinToBalance as a double. The int fields default to 0 when never set.
 */
package com.weldeza.exercise.bean;

public class HomeLotteryBean {

    private int coin;
    private int getCoin;
    private double coinToBalance;

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getGetCoin() {
        return getCoin;
    }

    public void setGetCoin(int getCoin) {
        this.getCoin = getCoin;
    }

    public double getCoinToBalance() {
        return coinToBalance;
    }

    public void setCoinToBalance(double coinToBalance) {
        this.coinToBalance = coinToBalance;
    }
}
