/*
 * Callbacks for FarmModel results: one FarmBean delivery, two GoldBean and two BaseBean variants
 * told apart by their numbered names, and a failure callback.
 */
package com.weldeza.exercise.mvp.task.present;

import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.FarmBean;
import com.weldeza.exercise.bean.GoldBean;

public interface IFarmPresentImpl {
    void newDatas(FarmBean bean);

    void onSuccess(GoldBean bean);

    void onSuccess1(GoldBean bean);

    void onSuccess2(BaseBean bean);

    void onSuccess3(BaseBean bean);

    void showLoadFailMsg(Throwable e);
}
