/*
 * Holds one page of draw records: drawList holds the page's entries and isNextPage is the paging
 * flag, each set and read through plain accessors. Each DrawListBean keeps a record's title, code
 * and prize as Strings.
 */
package com.weldeza.exercise.bean;

import java.util.List;

/**
 * 我的抽奖记录，分页
 */
public class MyDrawBean {

    private List<DrawListBean> drawList;
    /**
     * An int flag rather than a boolean; the value is stored as given and defaults to 0.
     */
    private int isNextPage;

    public List<DrawListBean> getDrawList() {
        return drawList;
    }

    public void setDrawList(List<DrawListBean> drawList) {
        this.drawList = drawList;
    }

    public int getIsNextPage() {
        return isNextPage;
    }

    public void setIsNextPage(int isNextPage) {
        this.isNextPage = isNextPage;
    }

    /**
     * 一条抽奖记录
     */
    public static class DrawListBean {

        private String title;
        private String code;
        private String prize;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getPrize() {
            return prize;
        }

        public void setPrize(String prize) {
            this.prize = prize;
        }
    }
}
