/*
 * Carries one boolean, set at construction and read back through isLand.
 */
package com.weldeza.exercise.event;

/**
 * @desc: 意见消息页返回，通知“我的”页刷新
 */
public class FeedBackEvent {

    private boolean land;

    public FeedBackEvent(boolean land) {
        this.land = land;
    }

    public boolean isLand() {
        return land;
    }
}
