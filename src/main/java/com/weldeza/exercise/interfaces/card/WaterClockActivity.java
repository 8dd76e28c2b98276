/*
 * Shows a grid of drink entries for target 1 and lets the user clock in against it through the
 * presenter WaterClockImpl. initData registers with EventBus, builds the presenter, requests the
 * detail and sets up the grid. Each detail reply lands in newDatas, which refills beans and the
 * adapter, sets the button state and may start a countdown that asks for the detail again when it
 * ends. A clock request comes from the button, from a tapped grid item, or, when the user's step
 * switch is 1, from an incentive video's close callback chosen by getAdvertising. Num carries the
 * tapped item's value from the tap to that later callback.
 */
package com.weldeza.exercise.interfaces.card;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weldeza.exercise.R;
import com.weldeza.exercise.adapter.DialogScheduleAdapter;
import com.weldeza.exercise.adapter.WaterClockAdapter;
import com.weldeza.exercise.base.BaseActivity;
import com.weldeza.exercise.base.MyApplication;
import com.weldeza.exercise.bean.AdvertisingBean;
import com.weldeza.exercise.bean.CardDetailBean;
import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.constant.ParamUtil;
import com.weldeza.exercise.constant.SharedPreferenceHelper;
import com.weldeza.exercise.event.ExceptionEvent;
import com.weldeza.exercise.interfaces.DoubleAwardActivity;
import com.weldeza.exercise.mvp.card.present.WaterClockImpl;
import com.weldeza.exercise.mvp.card.view.WaterClockView;
import com.weldeza.exercise.netdata.httpdata.HttpData;
import com.weldeza.exercise.pangolin.PangolinIncentiveVideo;
import com.weldeza.exercise.qqunion.QQIncentiveVideo;
import com.weldeza.exercise.utils.Utils;
import com.weldeza.exercise.view.CountdownTextView;
import com.xutli.cn.RxToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

public class WaterClockActivity extends BaseActivity implements WaterClockView {
    @BindView(R.id.title_tv_title)
    TextView mTitle;
    @BindView(R.id.title_iv_right)
    ImageView mTitleIv;
    @BindView(R.id.water_clock_recycler)
    RecyclerView mWaterClockRecycler;
    @BindView(R.id.water_clock_btn)
    TextView mWaterClock;
    @BindView(R.id.title_layout_right)
    RelativeLayout relativeLayout;
    @BindView(R.id.water_titles)
    TextView titles;
    WaterClockAdapter waterClockAdapter;
    PangolinIncentiveVideo pangolinIncentiveVideo;
    QQIncentiveVideo qqIncentiveVideo;
    /**
     * Set to true only when the latest detail reply has status 1, and to false for any other
     * status.
     */
    private boolean isClock = false;
    /**
     * The num of the most recently tapped grid item; it stays 0 until an item is tapped and is
     * read later by both onAdClose callbacks.
     */
    private int Num;
    public WaterClockImpl waterClock;
    /**
     * Copy of the latest drinkList, so a grid position indexes the same entry the adapter shows;
     * the schedule dialog also reads it.
     */
    List<CardDetailBean.DrinkListBean> beans = new ArrayList<>();
    /**
     * The single active countdown; newDatas replaces it and onDestroy cancels it.
     */
    CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_water_clock;
    }
    @OnClick({R.id.android_water_clock, R.id.water_clock_btn, R.id.title_layout_right, R.id.title_layout_back})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_back:
                this.finish();
                break;
            case R.id.android_water_clock:
                // The click proceeds only when Utils.isFastClick() returns true; otherwise it is
                // ignored.
                if (!Utils.isFastClick())
                    return;
                showScheduleDialog();
                break;
            case R.id.water_clock_btn:
                if (!Utils.isFastClick())
                    return;
                getTargetClock();
                break;
        }
    }
    /**
     * Latest detail reply, stored by newDatas.
     */
    CardDetailBean cardDetailBean;

    @Override
    protected void initData() {
        // Needed so onNetworkEvent receives ExceptionEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // The same step-switch value later decides whether an item tap plays a video before
        // clocking.
        if(MyApplication.userBean.getStepSwitch() == 1){
            titles.setText("喝水赚金币");
        }else{
            titles.setText("每天八杯水");
        }
        mTitle.setText("");
        relativeLayout.setVisibility(View.VISIBLE);
        // The button starts with the inactive background until newDatas reports status 1.
        mWaterClock.setBackgroundResource(R.drawable.shape_water_clock_no);
        // The presenter must exist before getTargetDetail runs, because that method calls it.
        waterClock = new WaterClockImpl(this);
        getTargetDetail();
        waterClockAdapter = new WaterClockAdapter(this);
        // Eight grid columns per row.
        GridLayoutManager manager = new GridLayoutManager(this,8);
        mWaterClockRecycler.setLayoutManager(manager);
        mWaterClockRecycler.setNestedScrollingEnabled(false);
        mWaterClockRecycler.setAdapter(waterClockAdapter);
        // The clock request is sent when the video closes, with the stored Num; the completion and
        // error callbacks do nothing, so closing alone triggers it.
        pangolinIncentiveVideo = new PangolinIncentiveVideo(this, "PANGOLIN_REWARD_AD_ID", 1, new PangolinIncentiveVideo.GiftRainListener() {
            @Override
            public void onAdClose() {

                Map<String, Object> map = new HashMap<>();
                map.put("userId", SharedPreferenceHelper.getUerID(WaterClockActivity.this));
                map.put("num", Num);
                map.put("targetId", 1);

                waterClock.getTargetClock(ParamUtil.getParam(map));
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError() {
            }
        });
        // Same flow as the other helper: closing the video sends the clock request with Num and
        // target 1.
        qqIncentiveVideo = new QQIncentiveVideo("QQ_REWARD_AD_ID", this, new QQIncentiveVideo.GiftRainListener() {
            @Override
            public void onAdClose() {
                Map<String, Object> map = new HashMap<>();
                map.put("userId", SharedPreferenceHelper.getUerID(WaterClockActivity.this));
                map.put("num", Num);
                map.put("targetId", 1);

                waterClock.getTargetClock(ParamUtil.getParam(map));
            }

            @Override
            public void onVideoComplete() {
            }
        });
        waterClockAdapter.setOnItemClickListener(new WaterClockAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Num is saved before branching so the video callbacks can read it after the video
                // plays.
                Num = beans.get(position).getNum();
                if(MyApplication.userBean.getStepSwitch() == 1){
                    // With the switch on, the clock request is deferred to onAdClose; otherwise it
                    // goes out at once below.
                    getAdvertising(8);
                }else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("userId", SharedPreferenceHelper.getUerID(WaterClockActivity.this));
                    map.put("num", Num);
                    map.put("targetId", 1);

                    waterClock.getTargetClock(ParamUtil.getParam(map));
                }
            }
        });
    }

    /**
     * Requests the detail of target 1 for the current user; the reply arrives in newDatas. It runs
     * from initData, onResume, onSuccess and when the countdown finishes.
     */
    public void getTargetDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("targetId", 1);
        waterClock.getTargetDetail(ParamUtil.getParam(map));
    }

    /**
     * Button path: the same clock request as an item tap, but without a num entry.
     */
    public void getTargetClock() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("targetId", 1);

        waterClock.getTargetClock(ParamUtil.getParam(map));
    }

    @Override
    public void newDatas(CardDetailBean cardDetailBean) {
        // Clearing first keeps beans from growing across replies.
        beans.clear();
        this.cardDetailBean = cardDetailBean;
        beans.addAll(cardDetailBean.getDrinkList());
        waterClockAdapter.loadData(cardDetailBean.getDrinkList());
        // Status 1 makes the button active, status 4 starts a countdown, and any other status only
        // shows the inactive look.
        if (cardDetailBean.getStatus() == 1) {
            isClock = true;
            mWaterClock.setText("立即打卡");
            mWaterClock.setBackgroundResource(R.drawable.shape_water_clock_yes);
        } else {
            if (cardDetailBean.getStatus() == 4) {
                // For example, a time of 90 gives 90000 ms, with a text update every 1000 ms. It
                // replaces the timer of an earlier response; onDestroy cancels it.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                countDownTimer = new CountDownTimer(cardDetailBean.getTime() * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // For example, 3725000 ms left gives 3725 seconds, which CountdownTextView
                        // formats into the button text.
                        mWaterClock.setText("距离打卡(" + CountdownTextView.convertSecToTimeString(millisUntilFinished / 1000) + ")");
                    }

                    @Override
                    public void onFinish() {
                        // When the countdown ends the detail is reloaded, so a new status 1 turns
                        // the button active.
                        getTargetDetail();
                    }
                }.start();
            }

            mWaterClock.setBackgroundResource(R.drawable.shape_water_clock_no);
            isClock = false;
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showLoadFailMsg(Throwable e) {

    }

    @Override
    public void onSuccess(GoldBean bean) {
        // Opens the reward screen with the returned gold data.
        DoubleAwardActivity.start(bean, this, "喝水打卡","0");
        // Both videos are loaded again so a later tap can play one.
        qqIncentiveVideo.loadAD("QQ_REWARD_AD_ID");
        pangolinIncentiveVideo.loadAd("PANGOLIN_REWARD_AD_ID", 1);
        // Refreshes the grid and button after a successful clock.
        getTargetDetail();
    }

    /**
     * Shows the current beans in a vertical list inside a full-screen dialog with a transparent
     * background.
     */
    private void showScheduleDialog() {
        final Dialog scheduleDialog = new Dialog(this, R.style.HelpDialog);
        RelativeLayout root = (RelativeLayout) LayoutInflater.from(this).inflate(
                R.layout.dialog_water_clock_layout, null);
        RecyclerView view = root.findViewById(R.id.dialog_recycle);

        DialogScheduleAdapter adapter = new DialogScheduleAdapter(this);
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        view.setLayoutManager(manager);
        view.setNestedScrollingEnabled(false);
        view.setAdapter(adapter);

        // The list shows beans as they were when the dialog opened; later replies do not update
        // it.
        adapter.loadData(beans);
        root.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭Dialog
                scheduleDialog.dismiss();
            }
        });
        scheduleDialog.setContentView(root);

        Window dialogWindow = scheduleDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The back key and outside touches do not dismiss the dialog; only the close view does.
        scheduleDialog.setCancelable(false);
        scheduleDialog.setCanceledOnTouchOutside(false);
        scheduleDialog.show();
    }

    /**
     * Delivered on the main thread so the toast and the dialog change can touch the UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(ExceptionEvent event) {
        RxToast.normal(event.getMessage());
        dismissLoadingDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the detail on every resume, for example after returning from the reward screen.
        getTargetDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelling stops onFinish from calling the presenter after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
    /**
     * Asks HttpData which platform should play the video for place 8. Platform 1 starts one helper
     * and 2 starts the other; any other value, or an error, plays nothing, so no clock request is
     * sent.
     */
    private void getAdvertising(int adPlaceId) {
        Map<String, Object> map = new HashMap<>();
        map.put("adPlaceId", 8);
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        HttpData.getInstance().getAdvertising(ParamUtil.getParam(map), new Observer<AdvertisingBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(AdvertisingBean bean) {
                if( bean.getAdPlatform() == 1){
                    pangolinIncentiveVideo.starte();
                } else if (bean.getAdPlatform() == 2){
                    qqIncentiveVideo.start();
                }

            }
        });
    }
}
