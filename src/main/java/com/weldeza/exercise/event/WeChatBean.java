/*
 * Stores one flag, bind, that no getter exposes; only the type itself can be told apart.
 */
package com.weldeza.exercise.event;

/**
 * @desc: 微信绑定成功
 */
public class WeChatBean {

    private boolean bind;

    public WeChatBean(boolean bind) {
        this.bind = bind;
    }
}
