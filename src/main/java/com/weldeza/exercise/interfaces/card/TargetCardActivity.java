/*
 * Shows one check-in target, chosen by the "type" extra, and lets the user check in or make up a
 * missed day. initData asks WaterClockImpl for the target's detail, which returns in newDatas and
 * sets the button text, style, countdown and images. A button tap either checks in directly or
 * first plays a rewarded video whose close callback checks in. A successful check-in arrives in
 * onSuccess, which reloads the detail and opens DoubleAwardActivity. Network errors come through
 * EventBus, so the activity registers in initData and unregisters in onDestroy.
 */
package com.weldeza.exercise.interfaces.card;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.weldeza.exercise.R;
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

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

public class TargetCardActivity extends BaseActivity implements WaterClockView {


    @BindView(R.id.target_clock_btn)
    TextView mClockTv;
    @BindView(R.id.target_all_iv)
    ImageView mAllIv;
    @BindView(R.id.target_center_iv)
    ImageView mCenterIv;
    @BindView(R.id.title_tv_title)
    TextView mTitle;
    private String title;
    /**
     * Target id from the intent, 2 when absent. It is sent as targetId and picks the colours and
     * image layout.
     */
    private int type;
    /**
     * Last loaded detail; onSuccess reads its status.
     */
    CardDetailBean cardDetailBean;
    public WaterClockImpl waterClock;
    /**
     * Countdown for status 4; each status-4 reload replaces it.
     */
    CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_target_card;
    }

    @Override
    protected void initData() {
        // Registered before any request is sent, so onNetworkEvent can receive errors from it.
        EventBus.getDefault().register(this);
        type = this.getIntent().getIntExtra("type", 2);
        title = this.getIntent().getStringExtra("title");
        waterClock = new WaterClockImpl(this);
        getTargetDetail();
        mTitle.setText(title);
        // Both rewarded videos call getTargetClock when closed, so the check-in happens after the
        // ad.
        pangolinIncentiveVideo = new PangolinIncentiveVideo(this, "945671639", 1, new PangolinIncentiveVideo.GiftRainListener() {
            @Override
            public void onVideoError() {

            }

            @Override
            public void onAdClose() {
                getTargetClock();
            }

            @Override
            public void onVideoComplete() {

            }
        });
        // The QQ listener gets the same close handling as the Pangolin one.
        qqIncentiveVideo = new QQIncentiveVideo("2051743628565442", this, new QQIncentiveVideo.GiftRainListener() {

            @Override
            public void onAdClose() {
                getTargetClock();
            }

            @Override
            public void onVideoComplete() {

            }
        });
    }

    public void getTargetDetail() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", SharedPreferenceHelper.getUerID(this));
        params.put("targetId", type);
        waterClock.getTargetDetail(ParamUtil.getParam(params));
    }

    public void getTargetClock() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", SharedPreferenceHelper.getUerID(this));
        params.put("targetId", type);
        waterClock.getTargetClock(ParamUtil.getParam(params));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(ExceptionEvent event) {
        // Shows the error message and closes any loading dialog, on the main thread.
        RxToast.info(event.getMessage());
        dismissLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelling stops a pending onFinish from reloading the detail after the activity is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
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
    public void newDatas(CardDetailBean cardDetailBean) {
        // Any status other than 1 to 4 leaves the title as the button text.
        mClockTv.setText(title);
        this.cardDetailBean = cardDetailBean;
        // Status 1 uses the active background and every other status uses the inactive one; type 5
        // has its own pair of backgrounds.
        if (cardDetailBean.getStatus() == 1) {
            mClockTv.setText("立即打卡");
            if (type == 5) {
                mClockTv.setBackgroundResource(R.drawable.shape_tagert_clock_yoga_yes);
            } else {
                mClockTv.setBackgroundResource(R.drawable.shape_home_bule);
            }
        } else {
            if (cardDetailBean.getStatus() == 2) {
                mClockTv.setText("立即补签");
            }
            if (cardDetailBean.getStatus() == 3) {
                mClockTv.setText("打卡成功");
            }
            if (cardDetailBean.getStatus() == 4) {
                // getTime() is in seconds. For example, 90 gives a 90000 ms countdown ticking
                // every second, then reloads the detail. Each reload that still returns status 4
                // starts another timer. onDestroy cancels the last one.
                countDownTimer = new CountDownTimer(cardDetailBean.getTime() * 1000, 1000L) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        mClockTv.setText("距离打卡(" + CountdownTextView.convertSecToTimeString(millisUntilFinished / 1000) + ")");
                    }

                    @Override
                    public void onFinish() {
                        getTargetDetail();
                    }
                }.start();
            }
            if (type == 5) {
                mClockTv.setBackgroundResource(R.drawable.shape_tagert_clock_yoga_no);
            } else {
                mClockTv.setBackgroundResource(R.drawable.shape_home_no_bule);
            }
        }
        // Types 2 to 5 load the remote image into the centre view over a solid colour. Types 6 to
        // 8 hide the centre view and load the image full size, and other types load no image. The
        // URL is MyApplication.userBean's base URL plus the image path, so SplashActivity must
        // have set userBean.
        switch (type) {
            case 2:
            case 3:
                Glide.with(this).load(MyApplication.userBean.getBaseurl() + cardDetailBean.getImg()).into(mCenterIv);
                mAllIv.setImageResource(R.color.target_card_23);
                break;
            case 4:
                Glide.with(this).load(MyApplication.userBean.getBaseurl() + cardDetailBean.getImg()).into(mCenterIv);
                mAllIv.setImageResource(R.color.white);
                break;
            case 5:
                Glide.with(this).load(MyApplication.userBean.getBaseurl() + cardDetailBean.getImg()).into(mCenterIv);
                mAllIv.setImageResource(R.color.target_card_5);
                break;
            case 6:
            case 7:
            case 8:
                mCenterIv.setVisibility(View.GONE);
                Glide.with(this).load(MyApplication.userBean.getBaseurl() + cardDetailBean.getImg()).into(mAllIv);
                break;
        }
    }

    @Override
    public void onSuccess(GoldBean bean) {
        // Uses the status from before the reload below to choose the toast; with no detail loaded
        // yet it is a check-in.
        if (cardDetailBean != null && cardDetailBean.getStatus() == 2) {
            RxToast.info("补卡成功");
        } else {
            RxToast.info("打卡成功");
        }
        // The reload updates the button to the new status.
        getTargetDetail();
        DoubleAwardActivity.start(bean, this, title, "0");
    }


    @OnClick({R.id.target_clock_btn, R.id.title_layout_back})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.target_clock_btn:
                // Continues only when Utils.isFastClick returns true.
                if (!Utils.isFastClick())
                    return;
                // With step switch 1 and the button reading 立即补签 (status 2), a rewarded video
                // plays first and its close handler checks in. Every other case checks in
                // directly.
                if (MyApplication.userBean.getStepSwitch() == 1) {
                    if (mClockTv.getText().toString().equals("立即补签")) {
                        getAdvertising(8);
                    } else {
                        getTargetClock();
                    }
                } else {
                    getTargetClock();
                }
                break;
        }
    }

    PangolinIncentiveVideo pangolinIncentiveVideo;
    QQIncentiveVideo qqIncentiveVideo;

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 获取广告配置
     */
    private void getAdvertising(int adPlaceId) {
        // Requests the ad config for place 8 and starts the Pangolin video for platform 1 or the
        // QQ video for platform 2. Other platforms and errors start nothing, so no check-in
        // follows.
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
                if (bean.getAdPlatform() == 1) {
                    pangolinIncentiveVideo.starte();
                } else if (bean.getAdPlatform() == 2) {
                    qqIncentiveVideo.start();
                }
            }
        });
    }
}
