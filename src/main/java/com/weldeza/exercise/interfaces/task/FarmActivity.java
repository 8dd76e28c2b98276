/*
 * Shows a fruit tree whose state comes from the server as a FarmBean and offers the actions valid
 * in that state. Each button calls one FarmPresentImpl method. The presenter answers through
 * onSuccess, onSuccess1, onSuccess2 or onSuccess3, and each of these reloads through getFarmList,
 * whose result newDatas applies. While the tree grows, a local one-second Handler countdown runs
 * and reloads at zero, so the screen moves on without a tap.
 */
package com.weldeza.exercise.interfaces.task;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weldeza.exercise.R;
import com.weldeza.exercise.base.BaseActivity;
import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.FarmBean;
import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.constant.ParamUtil;
import com.weldeza.exercise.constant.SharedPreferenceHelper;
import com.weldeza.exercise.mvp.task.present.FarmPresentImpl;
import com.weldeza.exercise.mvp.task.view.FarmView;
import com.weldeza.exercise.utils.Utils;
import com.xutli.cn.RxToast;

import java.util.HashMap;
import java.util.Map;

/**
 * Fruit-tree farm (果树): get a seed, sow it, let the tree grow (a prop shortens the wait, coins
 * ripen it at once) and harvest it for coins. Every action reloads the tree (getFarmList).
 */
public class FarmActivity extends BaseActivity implements FarmView {
    @BindView(R.id.title_tv_title)
    TextView mTitle;
    @BindView(R.id.farm_state)
    TextView mState;
    @BindView(R.id.farm_progress)
    ProgressBar mProgress;
    @BindView(R.id.farm_time)
    TextView mTime;
    @BindView(R.id.farm_seed_num)
    TextView mSeedNum;
    @BindView(R.id.farm_prop_num)
    TextView mPropNum;
    @BindView(R.id.farm_seed_btn)
    TextView mSeedBtn;
    @BindView(R.id.farm_sow_btn)
    TextView mSowBtn;
    @BindView(R.id.farm_prop_btn)
    TextView mPropBtn;
    @BindView(R.id.farm_mature_btn)
    TextView mMatureBtn;
    @BindView(R.id.farm_gather_btn)
    TextView mGatherBtn;

    FarmPresentImpl farmPresent;
    /**
     * The last FarmBean applied. onSuccess2 reads its harvest coins, so it uses the amount from
     * before the harvest.
     */
    FarmBean farmBean;
    /**
     * getFarmSow and getFarmMature both answer through onSuccess; this tells them apart.
     */
    private boolean sowing;
    /**
     * Seconds to maturity. Each reload in state 1 sets it from FarmBean.getTime, and tickRunnable
     * counts it down.
     */
    private int timeLeft;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            // Decrements before showing, so a time of 3 shows 00:00:02 and then 00:00:01. At 0 it
            // asks the server for the new state instead of changing the screen itself.
            timeLeft--;
            if (timeLeft > 0) {
                mTime.setText("距离成熟 " + formatTime(timeLeft));
                mHandler.postDelayed(this, 1000);
            } else {
                getFarmList();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_farm;
    }

    @Override
    protected void initData() {
        mTitle.setText("果树农场");
        farmPresent = new FarmPresentImpl(this, this);
        getFarmList();
    }

    /**
     * Builds a fresh map per request, since each call hands its own map to ParamUtil.getParam.
     */
    private Map<String, Object> userMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        return map;
    }

    private void getFarmList() {
        farmPresent.getFarmList(ParamUtil.getParam(userMap()));
    }

    @OnClick({R.id.title_layout_back, R.id.farm_seed_btn, R.id.farm_sow_btn, R.id.farm_prop_btn,
            R.id.farm_mature_btn, R.id.farm_gather_btn})
    void OnClick(View view) {
        // Every action except back goes through Utils.isFastClick first and returns early when it
        // does not approve.
        if (view.getId() != R.id.title_layout_back && !Utils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.farm_seed_btn:
                farmPresent.getFarmSeed(ParamUtil.getParam(userMap()));
                break;
            case R.id.farm_sow_btn:
                // Set before the request because the reply arrives later through the shared
                // onSuccess. The mature button sets it back to false.
                sowing = true;
                farmPresent.getFarmSow(ParamUtil.getParam(userMap()));
                break;
            case R.id.farm_prop_btn:
                farmPresent.getFarmProp(ParamUtil.getParam(userMap()));
                break;
            case R.id.farm_mature_btn:
                sowing = false;
                farmPresent.getFarmMature(ParamUtil.getParam(userMap()));
                break;
            case R.id.farm_gather_btn:
                farmPresent.getFarmGather(ParamUtil.getParam(userMap()));
                break;
        }
    }

    @Override
    public void newDatas(FarmBean bean) {
        farmBean = bean;
        // Stops any running countdown before the new state is applied, so repeated reloads never
        // stack tick chains.
        mHandler.removeCallbacks(tickRunnable);
        mSeedNum.setText("种子 " + bean.getSeedNum());
        mPropNum.setText("道具 " + bean.getPropNum());
        mProgress.setProgress(bean.getProgress());
        // isSeed 1 offers the seed. Any other value shows 今日已领 with the other background.
        mSeedBtn.setText(bean.getIsSeed() == 1 ? "领种子" : "今日已领");
        mSeedBtn.setBackgroundResource(bean.getIsSeed() == 1 ? R.drawable.shape_yellow_btn : R.drawable.shape_home_no_bule);
        // Status picks the buttons: sow on 0, prop and instant maturity on 1, harvest on 2. Any
        // other value hides all four and falls into the ripe branch below.
        mSowBtn.setVisibility(bean.getStatus() == 0 ? View.VISIBLE : View.GONE);
        mPropBtn.setVisibility(bean.getStatus() == 1 ? View.VISIBLE : View.GONE);
        mMatureBtn.setVisibility(bean.getStatus() == 1 ? View.VISIBLE : View.GONE);
        mGatherBtn.setVisibility(bean.getStatus() == 2 ? View.VISIBLE : View.GONE);
        mMatureBtn.setText(bean.getMatureCoin() + "金币立即成熟");
        if (bean.getStatus() == 0) {
            mState.setText("空地，播下种子吧");
            mTime.setText("");
        } else if (bean.getStatus() == 1) {
            mState.setText("果树成长中 " + bean.getProgress() + "%");
            timeLeft = bean.getTime();
            mTime.setText("距离成熟 " + formatTime(timeLeft));
            // The first tick comes a second after the reload, matching the time just shown.
            mHandler.postDelayed(tickRunnable, 1000);
        } else {
            mState.setText("果子成熟啦");
            mTime.setText("收获可得" + bean.getGatherCoin() + "金币");
        }
    }

    /**
     * Sowing or ripening at once.
     */
    @Override
    public void onSuccess(GoldBean bean) {
        RxToast.info(sowing ? "播种成功" : "果树已成熟");
        getFarmList();
    }

    /**
     * A prop used.
     */
    @Override
    public void onSuccess1(GoldBean bean) {
        RxToast.info("使用道具成功");
        getFarmList();
    }

    /**
     * Harvested: the coins of the ripe tree were paid.
     */
    @Override
    public void onSuccess2(BaseBean bean) {
        RxToast.info("收获成功，获得" + farmBean.getGatherCoin() + "金币");
        getFarmList();
    }

    /**
     * A seed got.
     */
    @Override
    public void onSuccess3(BaseBean bean) {
        RxToast.info("领取种子成功");
        getFarmList();
    }

    /**
     * Splits seconds into hours, minutes and seconds, so 3725 becomes 01:02:05. Hours are not
     * capped at 24, so 90000 shows 25:00:00.
     */
    private static String formatTime(int seconds) {
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        RxToast.normal(e.getMessage());
    }

    /**
     * Left empty, so farm requests run without a loading dialog.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so it cannot trigger a reload after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
