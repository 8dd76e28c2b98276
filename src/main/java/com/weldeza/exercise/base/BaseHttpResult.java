/*
 * Wraps every response in a code, a message and a payload of type T, as plain fields with getters
 * and setters.
 */
package com.weldeza.exercise.base;

/**
 * @desc: 接口返回的统一外层：code 为 200 时 attr 是数据，否则 msg 是服务端的提示
 */
public class BaseHttpResult<T> {

    private int code;
    private String msg;
    /**
     * Its type is the T chosen where the response is parsed; it is not checked against code here.
     */
    private T attr;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getAttr() {
        return attr;
    }

    public void setAttr(T attr) {
        this.attr = attr;
    }

    @Override
    public String toString() {
        // attr is printed by its own toString, which the beans here do not override.
        return "BaseHttpResult{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", attr=" + attr +
                '}';
    }
}
