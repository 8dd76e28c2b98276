/*
 * Pairs a name with an int resId in public fields set by the constructor; it extends the empty
 * BaseBean.
 */
package com.weldeza.exercise.bean;

public class ShareLayoutBean extends BaseBean {

    public String name;
    public int resId;

    public ShareLayoutBean(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }
}
