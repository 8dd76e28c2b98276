/*
 * Holds a picture location and its text, read-only through getters since there are no setters.
 */
package com.weldeza.exercise.bean;

/**
 * 早起早睡换背景: the picture offered for a check-in type (2 night, else morning), with its text.
 */
public class DifferChangeBean {
    private String img;
    private String desc;

    public String getImg() {
        return img;
    }

    public String getDesc() {
        return desc;
    }
}
