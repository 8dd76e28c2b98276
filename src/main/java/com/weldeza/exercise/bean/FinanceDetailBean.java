/*
 * Carries one page of account entries together with today's balance and the total balance, as
 * fields with getters and setters.
 */
package com.weldeza.exercise.bean;

import java.util.List;

/**
 * 收支明细，分页
 */
public class FinanceDetailBean {

    private List<DetailsListBean> detailsList;
    /**
     * An int flag for whether another page follows; its values are not checked here.
     */
    private int isNextPage;
    /**
     * Balances are doubles and entry amounts are ints; nothing here converts between them.
     */
    private double todayBalance;
    private double totalBalance;

    public List<DetailsListBean> getDetailsList() {
        return detailsList;
    }

    public void setDetailsList(List<DetailsListBean> detailsList) {
        this.detailsList = detailsList;
    }

    public int getIsNextPage() {
        return isNextPage;
    }

    public void setIsNextPage(int isNextPage) {
        this.isNextPage = isNextPage;
    }

    public double getTodayBalance() {
        return todayBalance;
    }

    public void setTodayBalance(double todayBalance) {
        this.todayBalance = todayBalance;
    }

    public double getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(double totalBalance) {
        this.totalBalance = totalBalance;
    }

    /**
     * 一条明细；
     * coin 为正是收入，为负是支出
     */
    public static class DetailsListBean {

        private String title;
        /**
         * Display text, not parsed.
         */
        private String time;
        /**
         * Signed: -50 records 50 going out, and 50 records 50 coming in.
         */
        private int coin;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }
    }
}
