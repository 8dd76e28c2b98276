/*
 * Holds one page of withdrawal records, the isNextPage paging flag and a float money value. Each
 * record keeps its time as a String, its status as an int and its amount as a double.
 */
package com.weldeza.exercise.bean;

import java.util.List;

/**
 * 提现记录，分页
 */
public class WithDrawRecordBean {

    private List<WithdrawRecordListBean> withdrawRecordList;
    private int isNextPage;
    /**
     * A float carries only about seven significant digits, fewer than the double money of each
     * record, so the two can differ in their last digits; for example, 0.1f widens to
     * 0.10000000149011612.
     */
    private float money;

    public List<WithdrawRecordListBean> getWithdrawRecordList() {
        return withdrawRecordList;
    }

    public void setWithdrawRecordList(List<WithdrawRecordListBean> withdrawRecordList) {
        this.withdrawRecordList = withdrawRecordList;
    }

    public int getIsNextPage() {
        return isNextPage;
    }

    public void setIsNextPage(int isNextPage) {
        this.isNextPage = isNextPage;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    /**
     * 一条提现记录；
     * status 0 提现中，1 成功
     */
    public static class WithdrawRecordListBean {

        private String time;
        /**
         * Stored as given; values other than those in the class comment are kept without a check.
         */
        private int status;
        private double money;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }
    }
}
