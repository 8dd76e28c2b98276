/*
 * Carries a coin-scratch board: the users placed on it and a coin amount, as fields with getters
 * and setters.
 */
package com.weldeza.exercise.bean;

import java.util.List;

/**
 * 刮金币
 */
public class CarveBean {

    private List<CarveUserBean> carveUserList;
    /**
     * A whole number of coins.
     */
    private int coin;

    public List<CarveUserBean> getCarveUserList() {
        return carveUserList;
    }

    public void setCarveUserList(List<CarveUserBean> carveUserList) {
        this.carveUserList = carveUserList;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    /**
     * 一个刮奖位
     */
    public static class CarveUserBean {

        private String avatar;
        /**
         * uid is an int here while ActivateBean.userId is a String, so comparing the two needs a
         * conversion.
         */
        private int uid;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
