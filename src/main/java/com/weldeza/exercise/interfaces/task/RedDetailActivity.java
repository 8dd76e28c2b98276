/*
 * Shows one red-envelope draw, chosen by the "redEnvelopeId" extra, and lets the user sign up or
 * add coupons by watching a rewarded video. The local status starts from the intent. It is
 * replaced by the server's status whenever detail arrives in onSuccess1, which follows every
 * onResume and every successful join, since onSuccess reloads the detail. The state button either
 * joins directly or fetches the ad configuration, which starts one of two video players whose
 * callbacks send a join of type 2 or 3. In the waiting state a countdown runs and closes the
 * screen at zero.
 */
package com.weldeza.exercise.interfaces.task;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weldeza.exercise.R;
import com.weldeza.exercise.adapter.RedDetailAdapter;
import com.weldeza.exercise.base.BaseActivity;
import com.weldeza.exercise.bean.AdvertisingBean;
import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.RedDrawBean;
import com.weldeza.exercise.bean.RedDrawDetailBean;
import com.weldeza.exercise.constant.ParamUtil;
import com.weldeza.exercise.constant.SharedPreferenceHelper;
import com.weldeza.exercise.interfaces.ShareActivity;
import com.weldeza.exercise.mvp.task.present.RedDrawPresent;
import com.weldeza.exercise.mvp.task.view.RedDrawView;
import com.weldeza.exercise.netdata.httpdata.HttpData;
import com.weldeza.exercise.pangolin.PangolinIncentiveVideo;
import com.weldeza.exercise.qqunion.QQIncentiveVideo;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;

public class RedDetailActivity extends BaseActivity implements RedDrawView {
    @BindView(R.id.red_state)
    TextView red_state;
    @BindView(R.id.red_time)
    TextView red_time;
    @BindView(R.id.red_detail_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.red_detail_state)
    TextView mRedDetailState;
    @BindView(R.id.red_detail_number)
    TextView mRedDetailNumber;
    @BindView(R.id.lottery_prize)
    TextView mLotteryPrize;
    @BindView(R.id.lottery_number)
    TextView mLotteryNumber;
    @BindView(R.id.lottery_time)
    TextView mLotteryTime;

    RedDrawPresent redDrawPresent;
    RedDetailAdapter redDetailAdapter;

    /**
     * status matches the labels set below: 0 is the sign-up state, 1 the watch-video state, and
     * any other value the waiting-for-draw state. It also selects the join type that the video
     * callbacks send.
     */
    int status;
    int drawTime;
    /**
     * This field is static, so it is shared by every instance and keeps its value until onDestroy
     * resets it to 0. The ad callbacks read it when they send a join.
     */
    public static int redEnvelopeId;
    RedDrawDetailBean drawDetailBean;
    PangolinIncentiveVideo pangolinIncentiveVideo;
    QQIncentiveVideo qqIncentiveVideo;
    CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_detail;
    }

    @Override
    protected void initData() {
        redDrawPresent = new RedDrawPresent(this);
        redEnvelopeId = getIntent().getIntExtra("redEnvelopeId", 0);
        status = getIntent().getIntExtra("status", 0);
        drawTime = getIntent().getIntExtra("drawTime", 0);
        if (status == 0) {
            mRedDetailState.setText("点击报名");
            red_state.setText("待报名");
        } else {
            if (status == 1) {
                mRedDetailState.setText("观看视频增加福券");
            } else {
                mRedDetailState.setBackgroundResource(R.drawable.shape_home_no_bule);
                mRedDetailState.setText("待开奖");
                red_state.setText("待开奖");
            }
        }
        // onSuccess1 calls loadData on redDetailAdapter, which is assigned only a few lines below
        // this request.
        getRedDetail();

        redDetailAdapter = new RedDetailAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(redDetailAdapter);

        // Finishing a video sends join type 2 while status is 0 and type 3 otherwise, using status
        // as last set by the server.
        pangolinIncentiveVideo = new PangolinIncentiveVideo(this, "PANGOLIN_CODE_ID", 1, new PangolinIncentiveVideo.GiftRainListener() {
            @Override
            public void onVideoError() {

            }

            @Override
            public void onVideoComplete() {
                if (status == 0) {
                    getRedDrawJoin(redEnvelopeId, 2);
                } else {
                    getRedDrawJoin(redEnvelopeId, 3);
                }
            }

            @Override
            public void onAdClose() {

            }
        });

        //QQ广告
        qqIncentiveVideo = new QQIncentiveVideo("QQ_AD_POS_ID", this, new QQIncentiveVideo.GiftRainListener() {
            // This player sends its join when the ad is closed rather than on completion, with the
            // same 2-or-3 choice.
            @Override
            public void onAdClose() {
                if (status == 0) {
                    getRedDrawJoin(redEnvelopeId, 2);
                } else {
                    getRedDrawJoin(redEnvelopeId, 3);
                }
            }

            @Override
            public void onVideoComplete() {

            }
        });
    }

    private void getRedDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("redEnvelopeId", redEnvelopeId);
        redDrawPresent.getRedDetail(ParamUtil.getParam(map));
    }

    @OnClick({R.id.title_layout, R.id.red_detail_state, R.id.red_detail_share})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.red_detail_share:
                // Sharing needs the detail's title, description and url, so nothing happens before
                // the first detail reply.
                if (drawDetailBean == null) return;
                Intent intent = new Intent();
                intent.setClass(this, ShareActivity.class);
                intent.putExtra("type", redEnvelopeId + "");
                intent.putExtra("title", drawDetailBean.getShareTitle());
                intent.putExtra("doc", drawDetailBean.getShareDesc());
                intent.putExtra("url", drawDetailBean.getShareUrl());
                startActivity(intent);
                break;
            case R.id.red_detail_state:
                // Server status 2, or no detail yet, makes the button inert.
                if (drawDetailBean == null || drawDetailBean.getStatus() == 2) return;
                // With status 0 and drawTime 0 the join waits for a video. With a nonzero drawTime
                // it is sent directly as type 1. Every other status also goes through the video.
                if (status == 0) {
                    if (drawTime == 0) {
                        getAdvertising(7);
                    } else {
                        getRedDrawJoin(redEnvelopeId, 1);
                    }
                } else {
                    getAdvertising(7);
                }
                break;
            case R.id.title_layout:
                finish();
                break;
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
    public void newDatas(RedDrawBean bean) {

    }

    /**
     * A successful join reloads the detail, so status, counts and button text follow the server.
     */
    @Override
    public void onSuccess(BaseBean bean) {
        getRedDetail();
    }

    @Override
    public void onSuccess1(RedDrawDetailBean bean) {
        drawDetailBean = bean;
        // Overwriting status here changes the join type that later video callbacks send.
        status = bean.getStatus();
        mRedDetailNumber.setText("参与人数：" + bean.getJoinNum());
        mLotteryPrize.setText("奖品：" + bean.getPrize());
        mLotteryNumber.setText("数量：" + bean.getNumber());
        mLotteryTime.setText("开奖时间：" + bean.getEndTime());
        redDetailAdapter.loadData(bean.getCouponsList());
        if (bean.getStatus() == 0) {
            mRedDetailState.setText("点击报名");
            red_state.setText("待报名");
            red_time.setVisibility(View.GONE);
            red_state.setText("待报名");
        } else if (bean.getStatus() == 1) {
            mRedDetailState.setText("观看视频增加福券");
            red_time.setVisibility(View.GONE);
            red_state.setText("待分享");
        } else {
            mRedDetailState.setBackgroundResource(R.drawable.shape_home_no_bule);
            mRedDetailState.setText("待开奖");
            red_state.setText("待开奖");
            // time is in seconds, e.g. 3600 gives a 3600000 ms timer ticking each second. The
            // screen closes when it ends. A timer from an earlier load is cancelled first, and a load
            // answered after the screen is gone starts none.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            if (isDestroyed()) {
                return;
            }
            countDownTimer = new CountDownTimer(bean.getTime() * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // The remaining whole seconds are formatted by
                    // SportsActivity.convertSecToTimeString.
                    red_time.setText("(距离开奖还剩：(" + SportsActivity.convertSecToTimeString(millisUntilFinished / 1000) + ")");
                }

                @Override
                public void onFinish() {
                    finish();
                }
            }.start();
        }

    }

    /**
     * Requesting on every resume refreshes the draw after returning from another screen such as
     * ShareActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getRedDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resetting the shared static id means a later instance does not start with this draw's id
        // before it reads its own extra.
        redEnvelopeId = 0;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * @param redEnvelopeId 红包id
     * @param type          1为报名，2、3为看完视频后参与
     */
    public void getRedDrawJoin(int redEnvelopeId, int type) {
        // The request carries the stored user id, the envelope id and the join type. The
        // presenter's success leads to onSuccess and a detail reload.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("redEnvelopeId", redEnvelopeId);
        map.put("type", type);
        redDrawPresent.getRedDrawJoin(ParamUtil.getParam(map));
    }

    /**
     * 拉取广告平台配置，按平台播放激励视频
     */
    private void getAdvertising(int value) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("adPlaceId", 7);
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
                // Platform 1 plays through pangolinIncentiveVideo and platform 2 through
                // qqIncentiveVideo. Any other value, or an error, plays nothing, so no join is
                // sent.
                if (bean.getAdPlatform() == 1) {
                    pangolinIncentiveVideo.starte();
                } else if (bean.getAdPlatform() == 2) {
                    qqIncentiveVideo.start();
                }
            }
        });
    }
}
