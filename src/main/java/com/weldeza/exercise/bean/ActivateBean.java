/*
 * Holds the profile that activation returns as plain fields, each with a getter and a setter and
 * no checks or logic.
 */
package com.weldeza.exercise.bean;

/**
 * 激活（登录）返回的用户信息，保存在 MyApplication.userBean
 */
public class ActivateBean {

    /**
     * Kept as a String; fields stay null, and stepSwitch stays 0, until set.
     */
    private String userId;
    /**
     * An int flag; no range is enforced here.
     */
    private int stepSwitch;
    /**
     * baseurl and shareUrl are held as text and are neither parsed nor checked.
     */
    private String baseurl;
    private String shareUrl;
    private String inviteCode;
    private String nickName;
    private String avatar;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getStepSwitch() {
        return stepSwitch;
    }

    public void setStepSwitch(int stepSwitch) {
        this.stepSwitch = stepSwitch;
    }

    public String getBaseurl() {
        return baseurl;
    }

    public void setBaseurl(String baseurl) {
        this.baseurl = baseurl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
