/*
 * Lets the user pick a daily step target from a wheel of 1000 to 30000 in steps of 1000, and claim
 * a step award. initData sends an index request through StepsNumbePresentImpl, and the presenter
 * answers through the StepsNumberView callbacks. newDatas sets the shown steps, the save button's
 * visibility and the award button's state. Saving posts the last wheel value as "steps", claiming
 * posts only the user id, and the award button is visible only when the user's stepSwitch is 1.
 */
package com.weldeza.exercise.interfaces.me;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.weldeza.exercise.R;
import com.weldeza.exercise.base.BaseActivity;
import com.weldeza.exercise.base.MyApplication;
import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.StepsAwardBean;
import com.weldeza.exercise.bean.StepsNumberBean;
import com.weldeza.exercise.constant.ParamUtil;
import com.weldeza.exercise.constant.SharedPreferenceHelper;
import com.weldeza.exercise.mvp.task.present.StepsNumbePresentImpl;
import com.weldeza.exercise.mvp.task.view.StepsNumberView;
import com.weldeza.exercise.utils.NumAnim;
import com.xutli.cn.RxToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TargetStepsNumberActivity extends BaseActivity implements StepsNumberView {

    @BindView(R.id.wheelview)    WheelView wheelView;
    @BindView(R.id.title_tv_title)     TextView mTitle;

    @BindView(R.id.title_layout_right)     RelativeLayout title_layout_right;
    @BindView(R.id.title_tv_right)     TextView title_tv_right;
    @BindView(R.id.steps)     TextView steps;
    @BindView(R.id.bing_phone)     TextView mAwardTv;

    StepsNumbePresentImpl stepsNumbePresent ;
    /**
     * Equals stepValues[15]. This value is sent as-is if the wheel is never scrolled.
     */
    int stepsNumber =16000;
    @Override
    protected void initData() {
        mTitle.setText("目标设置");
        title_layout_right.setVisibility(View.VISIBLE);
        title_tv_right.setText("保存");
        title_tv_right.setTextColor(Color.parseColor("#0085FE"));
        wheelView.setTextXOffset(5);
        // The activity is passed twice, and as the StepsNumberView it receives the presenter's
        // replies in newDatas, onSuccess and onSuccess2.
        stepsNumbePresent =new StepsNumbePresentImpl(this,this);

        Map<String,Object> map = new HashMap<>();
        // The index request takes the user id from MyApplication.userBean, while save and claim
        // read it from SharedPreferenceHelper.
        map.put("userId", MyApplication.userBean.getUserId());
        stepsNumbePresent.index(ParamUtil.getParam(map));

        // stepValues is initialized at construction, so it is already filled here even though it is
        // declared below. Index i maps to (i + 1) * 1000, e.g. index 4 gives "5000".
        for (int i=0;i<stepValues.length;i++){
            mOptionsItems.add(stepValues[i]+"");
        }
        // The wheel shows the strings in list order, so wheel index i corresponds to
        // stepValues[i].
        wheelView.setAdapter(new ArrayWheelAdapter<>(mOptionsItems));
        wheelView.invalidate();
        // When a selection settles, its label is parsed back to an int, for example index 9 gives
        // "10000" and then 10000. The steps label shows it at once, before anything is saved.
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                stepsNumber =Integer.parseInt(mOptionsItems.get(index));
                steps.setText(stepsNumber+"");
            }
        });


        // Any stepSwitch other than 1 hides the award button.
        if (MyApplication.userBean.getStepSwitch()==1){
            mAwardTv.setVisibility(View.VISIBLE);
        }else {
            mAwardTv.setVisibility(View.GONE);
        }
    }


    List<String> mOptionsItems = new ArrayList<>();
    /**
     * Thirty entries, from 1000 to 30000 in steps of 1000.
     */
    int[] stepValues = {1000,2000,3000,4000,5000,6000,7000,8000,9000,10000,11000,12000,13000,14000,15000,16000,17000,18000,19000,20000,21000,22000,23000,24000,25000,26000,27000,28000,29000,30000};
    @Override
    public void newDatas(StepsNumberBean bean) {
        // A null bean is ignored, leaving the screen as initData set it.
        if (bean!=null)
        {
            steps.setText(bean.getSteps()+"");
            // A todayIsSet of 0 shows the save button, and any other value hides it.
            if (bean.getTodayIsSet()==0){
                title_tv_right.setVisibility(View.VISIBLE);
            }else {
                title_tv_right.setVisibility(View.GONE);
            }

            // Status 1 and status 0 share the same background but differ in text and clickability.
            // Any other status switches to the other drawable and disables clicks but keeps
            // whatever text the button already had.
            if (bean.getStatus()==1){
                mAwardTv.setBackgroundResource(R.drawable.shape_home_bule);
                mAwardTv.setText("已领取");
                mAwardTv.setClickable(false);
            }else if (bean.getStatus()==0){
                mAwardTv.setBackgroundResource(R.drawable.shape_home_bule);
                mAwardTv.setText("领取奖励");
                mAwardTv.setClickable(true);
            }else {
                mAwardTv.setBackgroundResource(R.drawable.shape_home_no_bule);
                mAwardTv.setClickable(false);
            }

        }
    }

    @Override
    public void onSuccess(BaseBean bean) {
        RxToast.info("设置步数成功");
        // Hides the save button after a successful save, so it stays hidden until a later newDatas
        // shows it again.
        NumAnim.startAnim(steps,stepsNumber, 1000,0);
        title_tv_right.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess2(StepsAwardBean bean) {
        RxToast.info("领取奖励成功");
    }

    @Override
    public void showLoadFailMsg(Throwable e) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @OnClick({ R.id.title_layout_back, R.id.title_tv_right,R.id.bing_phone })
    void OnClick(View v) {
        // A fresh parameter map is built on every click. The back case never uses it.
        Map<String,Object> map = new HashMap<>();
        switch (v.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.title_tv_right:

                map.put("userId", SharedPreferenceHelper.getUerID(this));
                // The value sent is whatever the wheel last reported, not the step count newDatas
                // showed from the server.
                map.put("steps", stepsNumber);
                stepsNumbePresent.setting(ParamUtil.getParam(map));

                break;
            case R.id.bing_phone:
                map.put("userId", SharedPreferenceHelper.getUerID(this));
                stepsNumbePresent.getAwardSteps(ParamUtil.getParam(map));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_target_steps_number;
    }

}
