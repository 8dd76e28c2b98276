/*
 * Holds the farm state with getters only, so the rest of the app reads these values through this
 * class but cannot change them.
 */
package com.weldeza.exercise.bean;

/**
 * 农场: the state of the user's fruit tree.
 */
public class FarmBean {
    /**
     * 0 nothing planted, 1 growing, 2 ripe.
     */
    private int status;
    /**
     * Growth in percent, and seconds left until ripe while growing.
     */
    private int progress;
    /**
     * A whole number of seconds; progress and time are stored separately, and neither is worked
     * out from the other here.
     */
    private int time;
    /**
     * Counts of seeds and props held; no bound is kept.
     */
    private int seedNum;
    private int propNum;
    /**
     * 1 when today's free seed can still be got.
     */
    private int isSeed;
    /**
     * Coins a ripe tree gives, and coins it costs to ripen the tree at once.
     */
    private int gatherCoin;
    private int matureCoin;

    public int getStatus() {
        return status;
    }

    public int getProgress() {
        return progress;
    }

    public int getTime() {
        return time;
    }

    public int getSeedNum() {
        return seedNum;
    }

    public int getPropNum() {
        return propNum;
    }

    public int getIsSeed() {
        return isSeed;
    }

    public int getGatherCoin() {
        return gatherCoin;
    }

    public int getMatureCoin() {
        return matureCoin;
    }
}
