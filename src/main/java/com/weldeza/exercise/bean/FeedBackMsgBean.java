/*
 * Carries a user's feedback messages and their replies as one list of entries, with getters and
 * setters.
 */
package com.weldeza.exercise.bean;

import java.util.List;

/**
 * 意见反馈的回复
 */
public class FeedBackMsgBean {

    /**
     * Null until set and returned as the same list.
     */
    private List<FeedbackListBean> feedbackList;

    public List<FeedbackListBean> getFeedbackList() {
        return feedbackList;
    }

    public void setFeedbackList(List<FeedbackListBean> feedbackList) {
        this.feedbackList = feedbackList;
    }

    /**
     * 一条反馈；
     * reply 为空表示还没有回复
     */
    public static class FeedbackListBean {

        /**
         * Kept as text and not parsed; the class does no sorting by it.
         */
        private String time;
        private String content;
        /**
         * Starts null and may be set to an empty string, so both can mean no reply yet.
         */
        private String reply;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getReply() {
            return reply;
        }

        public void setReply(String reply) {
            this.reply = reply;
        }
    }
}
