/*
 * Wraps one error text, set by the constructor and returned unchanged by getMessage.
 */
package com.weldeza.exercise.event;

/**
 * @desc: 接口返回错误时发送，message 是服务端的提示
 */
public class ExceptionEvent {

    private String message;

    public ExceptionEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
