/*
 * Carries one page of invited friends and a flag for whether another page follows, as fields with
 * getters and setters.
 */
package com.weldeza.exercise.bean;

import java.util.List;

/**
 * 我的好友，分页
 */
public class FriendBean {

    /**
     * Null until set; the getter returns the same list, so appending to it changes this bean's
     * list.
     */
    private List<InviteFriendsListBean> inviteFriendsList;
    /**
     * An int flag like FinanceDetailBean.isNextPage; its values are not checked here.
     */
    private int isNextPage;

    public List<InviteFriendsListBean> getInviteFriendsList() {
        return inviteFriendsList;
    }

    public void setInviteFriendsList(List<InviteFriendsListBean> inviteFriendsList) {
        this.inviteFriendsList = inviteFriendsList;
    }

    public int getIsNextPage() {
        return isNextPage;
    }

    public void setIsNextPage(int isNextPage) {
        this.isNextPage = isNextPage;
    }

    /**
     * 一个好友
     */
    public static class InviteFriendsListBean {

        private String avatar;
        private String nickName;
        /**
         * Kept as text; nothing here parses it or orders by it.
         */
        private String time;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
