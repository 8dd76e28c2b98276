/*
 * load has no getter, so receivers cannot read the value back.
 */
package com.weldeza.exercise.event;

/**
 * @desc: 上传完成，通知任务详情页关闭
 */
public class LoadEvent {

    private boolean load;

    public LoadEvent(boolean load) {
        this.load = load;
    }
}
