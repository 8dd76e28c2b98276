/*
 * Data holder for the result of answering a question: isTrue, an ident string, the nickname and
 * avatar, trueNum and coins gained. The int fields read as 0 and the strings as null when never
 * set. It has no logic, only getters and setters.
 */
package com.weldeza.exercise.bean;

public class AnswerResultBean {

    /**
     * isTrue is an int rather than a boolean, so callers compare it to a number instead of testing
     * it directly.
     */
    private int isTrue;
    private String ident;
    private String nickName;
    private String avatar;
    private int trueNum;
    private int getCoin;

    public int getIsTrue() {
        return isTrue;
    }

    public void setIsTrue(int isTrue) {
        this.isTrue = isTrue;
    }

    public String getIdent() {
        return ident;
    }

    public void setIdent(String ident) {
        this.ident = ident;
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

    public int getTrueNum() {
        return trueNum;
    }

    public void setTrueNum(int trueNum) {
        this.trueNum = trueNum;
    }

    public int getGetCoin() {
        return getCoin;
    }

    public void setGetCoin(int getCoin) {
        this.getCoin = getCoin;
    }
}
