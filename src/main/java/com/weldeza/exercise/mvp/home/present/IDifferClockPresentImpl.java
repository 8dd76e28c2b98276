/*
 * Callbacks through which a DifferClock model reports back: newDatas for a DifferClockBean,
 * onSuccess, onSuccess1 and onSuccess2 for the other three reply types, and showLoadFailMsg for
 * errors.
 */
package com.weldeza.exercise.mvp.home.present;

import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.DifferChangeBean;
import com.weldeza.exercise.bean.DifferClockBean;
import com.weldeza.exercise.bean.DifferSoonerBean;

public interface IDifferClockPresentImpl {
    void newDatas(DifferClockBean differClockBean);

    void onSuccess(DifferSoonerBean differSoonerBean);

    void onSuccess1(DifferChangeBean differChangeBean);

    void onSuccess2(BaseBean baseBean);

    void showLoadFailMsg(Throwable t);
}
