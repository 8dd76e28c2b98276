/*
 * Turns a server result that is not a success into an unchecked exception that carries the
 * server's message.
 */
package com.weldeza.exercise.netdata.retrofit;

import com.weldeza.exercise.base.BaseHttpResult;
import com.weldeza.exercise.event.ExceptionEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc: 服务端返回 code 不是 200 时抛出，message 是服务端的 msg。
 * The message is also posted as an ExceptionEvent, which the screens with an empty
 * showLoadFailMsg use to show the error.
 */
public class ApiException extends RuntimeException {

    public ApiException(BaseHttpResult httpResult) {
        super(httpResult.getMsg());
        // Posted from the constructor, so the event goes out even if the exception is later caught
        // or never thrown.
        EventBus.getDefault().post(new ExceptionEvent(httpResult.getMsg()));
    }
}
