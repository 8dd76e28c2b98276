/*
 * Carries the check-in home page: a perfect-day flag, the check-in items and the banners. Both
 * lists are null until set, and the getters return the same list objects, not copies.
 */
package com.weldeza.exercise.bean;

import java.util.List;

/**
 * 打卡首页
 */
public class CardBean {

    /**
     * An int flag rather than a boolean; its values are not checked here.
     */
    private int isPerfectDay;
    private List<TargetListBean> targetList;
    private List<BannerListBean> bannerList;

    public int getIsPerfectDay() {
        return isPerfectDay;
    }

    public void setIsPerfectDay(int isPerfectDay) {
        this.isPerfectDay = isPerfectDay;
    }

    public List<TargetListBean> getTargetList() {
        return targetList;
    }

    public void setTargetList(List<TargetListBean> targetList) {
        this.targetList = targetList;
    }

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerListBean> bannerList) {
        this.bannerList = bannerList;
    }

    /**
     * 一个打卡项，type 1 喝水，2 到 8 其他打卡
     */
    public static class TargetListBean {

        /**
         * The image location is held as text and is not loaded or checked here.
         */
        private String icon;
        private String title;
        private int type;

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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * 轮播图，type 同 TargetListBean
     */
    public static class BannerListBean {

        /**
         * Banners carry no title, only an image location and a type.
         */
        private String icon;
        private int type;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
