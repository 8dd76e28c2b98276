/*
 * Holds the data of the welfare red-envelope page: the draw count, a title, a list of plain-String
 * win notices, the list of envelopes, and the share title, description and URL. Every value goes
 * in and out through plain getters and setters with no checks. The lists are stored and returned
 * as the same references, so changes made through a returned list show in the bean.
 */
package com.weldeza.exercise.bean;

import java.util.List;

/**
 * 福利红包
 */
public class RedDrawBean {

    /**
     * drawTimes is an unchecked int, so a negative or zero count is stored as given.
     */
    private int drawTimes;
    private String title;
    private List<String> winNoticeList;
    private List<RedEnvelopeListBean> redEnvelopeList;
    /**
     * The three share fields are independent Strings; each stays null until set, and nothing here
     * ties them together.
     */
    private String shareTitle;
    private String shareDesc;
    private String shareUrl;

    public int getDrawTimes() {
        return drawTimes;
    }

    public void setDrawTimes(int drawTimes) {
        this.drawTimes = drawTimes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getWinNoticeList() {
        return winNoticeList;
    }

    public void setWinNoticeList(List<String> winNoticeList) {
        this.winNoticeList = winNoticeList;
    }

    public List<RedEnvelopeListBean> getRedEnvelopeList() {
        return redEnvelopeList;
    }

    public void setRedEnvelopeList(List<RedEnvelopeListBean> redEnvelopeList) {
        this.redEnvelopeList = redEnvelopeList;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * 一个红包；
     * time 是开奖倒计时秒数
     */
    public static class RedEnvelopeListBean {

        private int redEnvelopeId;
        private String title;
        private String prize;
        /**
         * status is a bare int whose meaning is not fixed in this class; it defaults to 0.
         */
        private int status;
        private int time;

        public int getRedEnvelopeId() {
            return redEnvelopeId;
        }

        public void setRedEnvelopeId(int redEnvelopeId) {
            this.redEnvelopeId = redEnvelopeId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrize() {
            return prize;
        }

        public void setPrize(String prize) {
            this.prize = prize;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }
    }
}
