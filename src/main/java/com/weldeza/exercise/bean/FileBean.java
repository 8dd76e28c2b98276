/*
 * Holds an upload response with its own code and data fields rather than BaseHttpResult's code,
 * msg and attr.
 */
package com.weldeza.exercise.bean;

/**
 * 文件上传的返回（不经过 BaseHttpResult）
 */
public class FileBean {

    private int code;
    /**
     * Null until set, so it must be set before filePath can be read through it.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 上传后的服务端路径
     */
    public static class DataBean {

        private String filePath;

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }
    }
}
