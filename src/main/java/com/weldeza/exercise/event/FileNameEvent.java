/*
 * Holds one file name string, set at construction and read through getName.
 */
package com.weldeza.exercise.event;

/**
 * @desc: 分享图片已生成，name 是图片的文件名
 */
public class FileNameEvent {

    private String name;

    public FileNameEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
