/*
 * Sports (运动) screen contract mirroring SportsPresentImpl's callbacks; SportsPresent shows
 * progress before each request and hides it after forwarding any result or failure here.
 */
package com.weldeza.exercise.mvp.task.view;

import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.bean.SportsBean;

/**
 * 运动
 */

public interface SportsView {
    void newDatas(SportsBean sportsBean);

    void onSuccess(BaseBean baseBean);

    void onSuccess1(BaseBean baseBean);

    void onSuccess2(GoldBean goldBean);

    void showLoadFailMsg(Throwable e);

    void showProgress();

    void hideProgress();
}
