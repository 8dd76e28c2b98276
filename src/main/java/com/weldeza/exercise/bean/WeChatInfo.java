/*
 * Holds a user's head image URL and nickname as two plain Strings, each null until set; the
 * lowercase names headimgurl and nickname are kept as they stand.
 */
package com.weldeza.exercise.bean;

/**
 * 微信用户信息
 */
public class WeChatInfo {

    private String headimgurl;
    private String nickname;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
