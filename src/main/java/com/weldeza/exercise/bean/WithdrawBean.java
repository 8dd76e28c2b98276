/*
 * Holds the withdrawal page: two binding flags, the coin count and withdrawable balance, the list
 * of withdrawal tiers, and an appID/appSecret pair like the one in ServiceBean. Each tier carries
 * its own coin cost and money amount plus a client-side selected flag. Nothing in the bean keeps
 * only one tier selected, so clearing the others is left to the code that calls setSelected.
 */
package com.weldeza.exercise.bean;

import java.util.List;

/**
 * 提现
 */
public class WithdrawBean {

    /**
     * isBindAli and isBindWx are int flags, 0 by default and stored as given.
     */
    private int isBindAli;
    private int isBindWx;
    private int coin;
    /**
     * withdrawBalance is a double and coin an int; no conversion between them is done here.
     */
    private double withdrawBalance;
    private List<WithdrawListBean> withdrawList;
    private String appID;
    private String appSecret;

    public int getIsBindAli() {
        return isBindAli;
    }

    public void setIsBindAli(int isBindAli) {
        this.isBindAli = isBindAli;
    }

    public int getIsBindWx() {
        return isBindWx;
    }

    public void setIsBindWx(int isBindWx) {
        this.isBindWx = isBindWx;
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

    public List<WithdrawListBean> getWithdrawList() {
        return withdrawList;
    }

    public void setWithdrawList(List<WithdrawListBean> withdrawList) {
        this.withdrawList = withdrawList;
    }

    public String getAppID() {
        return appID;
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    /**
     * 一个提现档位；
     * selected 只在客户端使用
     */
    public static class WithdrawListBean {

        private int withdrawId;
        /**
         * coin and money are separate values for each tier; their ratio is not computed or checked
         * here.
         */
        private int coin;
        private double money;
        private int type;
        /**
         * Defaults to false, so a freshly built list has no tier selected until setSelected(true)
         * is called.
         */
        private boolean selected;

        public int getWithdrawId() {
            return withdrawId;
        }

        public void setWithdrawId(int withdrawId) {
            this.withdrawId = withdrawId;
        }

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
