/*
 * Wraps a single nested type, MoreTask; the outer class has no fields or methods of its own and
 * serves only as its namespace. MoreTask carries one extra task's display and reward data through
 * plain getters and setters. Its field names match those in ServiceBean.MoreTaskListBean, except
 * that it has no status field.
 */
package com.weldeza.exercise.bean;

/**
 * 更多任务
 */
public class MoreTaskBean {

    /**
     * 任务详情页读取的一个任务，由 ServiceBean.MoreTaskListBean 的 JSON 解析而来，字段同名；
     * time 是倒计时秒数，exampleImgs 是逗号分隔的图片路径
     */
    public static class MoreTask {

        private String icon;
        private String title;
        private int time;
        private String flow;
        /**
         * Kept as one String. Splitting it, for example "a.png,b.png" into two paths, is left to
         * whoever reads this bean.
         */
        private String exampleImgs;
        private int coin;
        private String url;
        /**
         * The task's id, an int that stays 0 until set.
         */
        private int taskMoreId;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public String getFlow() {
            return flow;
        }

        public void setFlow(String flow) {
            this.flow = flow;
        }

        public String getExampleImgs() {
            return exampleImgs;
        }

        public void setExampleImgs(String exampleImgs) {
            this.exampleImgs = exampleImgs;
        }

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getTaskMoreId() {
            return taskMoreId;
        }

        public void setTaskMoreId(int taskMoreId) {
            this.taskMoreId = taskMoreId;
        }
    }
}
