/*
 * Callback contract that SportsPresent implements and hands to SportsModel; each method mirrors a
 * SportsView method of the same name and argument type.
 */
package com.weldeza.exercise.mvp.task.present;

import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.bean.SportsBean;

/**
 * 运动
 */

public interface SportsPresentImpl {
    void newDatas(SportsBean sportsBean);

    void onSuccess(BaseBean baseBean);

    void onSuccess1(BaseBean baseBean);

    void onSuccess2(GoldBean goldBean);

    void showLoadFailMsg(Throwable e);
}
