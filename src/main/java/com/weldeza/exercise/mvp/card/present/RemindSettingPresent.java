/*
 * Forwards generic BaseBean load results to a BaseView. It hides the view's progress indicator
 * before passing on either the data or the error.
 */
package com.weldeza.exercise.mvp.card.present;

import com.weldeza.exercise.base.BaseView;
import com.weldeza.exercise.base.OnLoadDataListListener;
import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.mvp.card.model.RemindSettingModel;

/**
 * RemindSettingPresent
 */

public class RemindSettingPresent implements OnLoadDataListListener<BaseBean> {
    BaseView<BaseBean> remindSettingView;
    RemindSettingModel remindSettingModel;
    /**
     * Keeps the given view for all later callbacks and creates its own RemindSettingModel. Nothing
     * in this class shows progress, so the caller decides when it appears.
     */
    public RemindSettingPresent(BaseView<BaseBean> remindSettingView) {
        this.remindSettingView = remindSettingView;
        this.remindSettingModel = new RemindSettingModel();
    }

    @Override
    public void onSuccess(BaseBean data) {
        remindSettingView.hideProgress();
        remindSettingView.newDatas(data);
    }

    /**
     * Failures hide progress the same way successes do, then pass the Throwable on to the view.
     */
    @Override
    public void onFailure(Throwable e) {
        remindSettingView.hideProgress();
        remindSettingView.showLoadFailMsg(e);
    }
}
