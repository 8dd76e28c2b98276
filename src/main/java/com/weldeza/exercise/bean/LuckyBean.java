/*
 * Holds the lucky-wheel state as read-only data. Every field is private and has only a getter,
 * with no setter or constructor, so values can be set only by reflection, for example by a JSON
 * parser. Until then they stay at 0 or null.
 */
package com.weldeza.exercise.bean;

import java.util.List;

/**
 * 抽奖: the lucky wheel's prizes and today's spins.
 */
public class LuckyBean {
    /**
     * Spins left today.
     */
    private int times;
    /**
     * Spins made today, and how many give the extra reward.
     */
    private int drawNum;
    private int extraNum;
    /**
     * Extra reward: 0 not reached yet, 1 can be claimed, 2 claimed.
     */
    private int isExtra;
    /**
     * The wheel's prizes in order (eight).
     */
    private List<PrizeListBean> prizeList;

    public int getTimes() {
        return times;
    }

    public int getDrawNum() {
        return drawNum;
    }

    public int getExtraNum() {
        return extraNum;
    }

    public int getIsExtra() {
        return isExtra;
    }

    public List<PrizeListBean> getPrizeList() {
        return prizeList;
    }

    /**
     * One wheel slot; the title is the only value it carries.
     */
    public static class PrizeListBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
