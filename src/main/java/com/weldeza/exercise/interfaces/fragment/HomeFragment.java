/*
 * Shows the home screen: today's step count, walking stats from the server, and buttons that claim
 * coin or point rewards. initData binds the step-counting service and starts a 3-second Handler
 * loop that copies the latest count into mStepSum. onResume calls getWalk, which sends mStepSum to
 * the server and shows or hides the reward buttons from the reply. Ad-gated rewards first call
 * getAdvertising to pick an ad platform and play its rewarded video; on close, mGoldType picks the
 * reward request. Every successful reward request calls getWalk again, and a timer reloads the
 * banner ad every 180 seconds while stepSwitch is 1.
 */
package com.weldeza.exercise.interfaces.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.today.step.lib.ISportStepInterface;
import com.today.step.lib.TodayStepManager;
import com.today.step.lib.TodayStepService;
import com.weldeza.exercise.R;
import com.weldeza.exercise.base.BaseFragment;
import com.weldeza.exercise.base.MyApplication;
import com.weldeza.exercise.bean.AdvertisingBean;
import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.bean.HomeBean;
import com.weldeza.exercise.constant.ParamUtil;
import com.weldeza.exercise.constant.SharedPreferenceHelper;
import com.weldeza.exercise.interfaces.DoubleAwardActivity;
import com.weldeza.exercise.interfaces.home.DifferClockActivity;
import com.weldeza.exercise.interfaces.home.RedPacketActivity;
import com.weldeza.exercise.interfaces.home.WalkChallengeActivity;
import com.weldeza.exercise.interfaces.me.InviteFriendsActivity;
import com.weldeza.exercise.interfaces.task.LuckyDrawActivity;
import com.weldeza.exercise.netdata.httpdata.HttpData;
import com.weldeza.exercise.pangolin.PangolinBanner;
import com.weldeza.exercise.pangolin.PangolinIncentiveVideo;
import com.weldeza.exercise.qqunion.QQBanner;
import com.weldeza.exercise.qqunion.QQIncentiveVideo;
import com.weldeza.exercise.qqunion.QQNativeBanner;
import com.weldeza.exercise.utils.AnimationUtil;
import com.weldeza.exercise.utils.DateUtil;
import com.weldeza.exercise.utils.NumAnim;
import com.weldeza.exercise.utils.PollingUtil;
import com.weldeza.exercise.utils.Utils;
import com.xutli.cn.RxToast;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import rx.Observer;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.draw_gold)
    TextView draw_gold;
    /**
     * Seconds until the banner ad is reloaded, taken from HomeBean in getWalk; onFinish of the
     * countdown resets it to 180.
     */
    private int advertTime;
    /**
     * Only 0 lets the rotating image open the red packet screen; onResume sets -1, so taps are
     * refused until getWalk's reply sets the server value.
     */
    private int lastRedPacketTime;
    /**
     * At most one banner countdown runs, because startAdvertCountdown cancels the previous timer
     * before making a new one.
     */
    CountDownTimer countDownTimer;
    @BindView(R.id.home_mileage)
    TextView home_mileage;
    @BindView(R.id.home_hour)
    TextView mHomeHour;
    @BindView(R.id.home_minute)
    TextView home_minute;
    @BindView(R.id.home_kilocalorie)
    TextView home_kilocalorie;
    @BindView(R.id.exchangeCoin)
    TextView exchangeCoin;
    @BindView(R.id.shuffling_iv)
    ImageView shuffling_iv;
    @BindView(R.id.random_iv)
    ImageView random_iv;
    @BindView(R.id.walk_convert)
    ImageView walk_convert;
    @BindView(R.id.steps_tip)
    TextView steps_tip;
    @BindView(R.id.home_take_phone)
    LinearLayout home_take_phone;
    @BindView(R.id.home_circle)
    ImageView home_circle;
    @BindView(R.id.invite_friends)
    ImageView invite_friends;
    @BindView(R.id.red_envelope)
    ImageView red_envelope;
    @BindView(R.id.express_container)
    FrameLayout mExpressContainer;
    @BindView(R.id.express_container2)
    FrameLayout mExpressContainer2;
    PangolinBanner pangolinBanner;
    PangolinIncentiveVideo pangolinIncentiveVideo;
    /**
     * Written by getWalk and the countdown: true when no countdown was started or one has just
     * finished.
     */
    private boolean isAdvertTime;

    /**
     * The order matters because OnClick on shuffling_iv branches on resIndex: 0 opens invite friends,
     * 1 opens the red packet, 2 does nothing, 3 opens the lucky draw.
     */
    private int[] res = new int[]{
            R.mipmap.walk_invite_friends_icon,
            R.mipmap.icon_red_envelope,
            R.mipmap.walk_sign,
            R.mipmap.walk_take_phone_icon
    };
    /**
     * Index into res for the image shown on shuffling_iv; the polling in initData advances it and
     * OnClick reads it.
     */
    int resIndex = 0;
    /**
     * Set by OnClick just before a rewarded video is requested: 1 means random gold, 2 means step
     * exchange; both video listeners read it in onAdClose to pick the reward call.
     */
    private int mGoldType;
    @BindView(R.id.home_step_challenge_iv)
    ImageView home_step_challenge_iv;
    /**
     * Message code used by the step refresh loop, both to post and to remove its messages.
     */
    private static final int REFRESH_STEP_WHAT = 0;
    //循环取当前时刻的步数中间的间隔时间
    private long TIME_INTERVAL_REFRESH = 3000;
    /**
     * Latest step count from the service; the home, award and exchange requests send it.
     */
    private int mStepSum;
    /**
     * Messages posted here are handled by TodayStepCounterCall, which reposts itself, so this
     * handler carries the whole step refresh loop.
     */
    private Handler mDelayHandler = new Handler(new TodayStepCounterCall());
    private ISportStepInterface iSportStepInterface;
    /**
     * Kept so onDestroyView can unbind the same connection initData bound.
     */
    private ServiceConnection mStepConnection;
    /**
     * Runs the shuffling image's polling, so onDestroyView can stop it.
     */
    private Handler mPollingHandler = new Handler(Looper.getMainLooper());
    @BindView(R.id.stepTextView)
    TextView stepTextView;

    QQIncentiveVideo qqIncentiveVideo;

    QQBanner qqBanner;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {
        // Starts the rotate animation on the circle image as soon as the view is set up.
        Animation operatingAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_anim);
        home_circle.startAnimation(operatingAnim);
        // stepSwitch 0 hides the reward entrances and skips all ad setup, so both video wrappers
        // stay null in that mode; this line needs MyApplication.userBean to be non-null.
        if (MyApplication.userBean.getStepSwitch() == 0) {
            shuffling_iv.setVisibility(View.GONE);
            home_take_phone.setVisibility(View.GONE);
            invite_friends.setVisibility(View.GONE);
            red_envelope.setVisibility(View.GONE);
            draw_gold.setVisibility(View.INVISIBLE);
            home_step_challenge_iv.setImageResource(R.mipmap.home_step_challenge1);
        } else {
            getAdvertising(3);
            home_step_challenge_iv.setImageResource(R.mipmap.home_step_challenge);
            // Every 10 minutes (10 * 60 * 1000 ms) moves to the next image in res; for example, at
            // index 3 the increment gives 4, which wraps back to 0.
            new PollingUtil(mPollingHandler).startPolling(new Runnable() {
                @Override
                public void run() {
                    resIndex++;
                    if (resIndex > 3) {
                        resIndex = 0;
                    }
                    shuffling_iv.setImageResource(res[resIndex]);
                    Log.e("MainActivity", resIndex + "----------handler 定时轮询任务----------");
                }
            }, 10 * 60 * 1000, false);
            // Both video listeners share the same onAdClose dispatch, so a reward is requested
            // whichever platform played the ad; mGoldType values other than 1 and 2 request
            // nothing.
            qqIncentiveVideo = new QQIncentiveVideo("YOUR_QQ_REWARD_VIDEO_ID", getActivity(), new QQIncentiveVideo.GiftRainListener() {
                @Override
                public void onVideoComplete() {
                }

                @Override
                public void onAdClose() {
                    if (mGoldType == 1) {
                        getRandom();
                    } else if (mGoldType == 2) {
                        // The exchange sends the step count as it is when the ad closes, which may
                        // be higher than when the button was tapped.
                        Map<String, Object> map = new HashMap<>();
                        map.put("steps", mStepSum);
                        map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
                        getExchange(ParamUtil.getParam(map));
                    }
                }
            });
            pangolinIncentiveVideo = new PangolinIncentiveVideo(getActivity(), "YOUR_PANGOLIN_REWARD_VIDEO_ID", 1, new PangolinIncentiveVideo.GiftRainListener() {
                @Override
                public void onVideoError() {

                }

                @Override
                public void onAdClose() {
                    if (mGoldType == 1) {
                        getRandom();
                    } else if (mGoldType == 2) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("steps", mStepSum);
                        map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
                        getExchange(ParamUtil.getParam(map));
                    }
                }

                @Override
                public void onVideoComplete() {

                }
            });
        }
        // The service is started through the manager and with startService, then bound; binding is
        // what gives access to the step interface.
        TodayStepManager.startTodayStepService(getActivity().getApplication());
        Intent intent = new Intent(getActivity(), TodayStepService.class);
        getActivity().startService(intent);
        getActivity().bindService(intent, mStepConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // Reads the count once right away so the text is filled before the first 3-second
                // refresh; a RemoteException leaves mStepSum at its previous value.
                iSportStepInterface = ISportStepInterface.Stub.asInterface(service);
                try {
                    mStepSum = iSportStepInterface.getCurrentTimeSportStep();
                    stepTextView.setText(mStepSum + "");
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                // Posts the first refresh message; after this, TodayStepCounterCall reposts every
                // 3000 ms until onDestroyView removes the messages.
                mDelayHandler.sendEmptyMessageDelayed(REFRESH_STEP_WHAT, TIME_INTERVAL_REFRESH);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        }, Context.BIND_AUTO_CREATE);
    }

    @OnClick({R.id.zao_wan_iv, R.id.walk_convert, R.id.draw_gold,
            R.id.home_take_phone, R.id.home_step_challenge_iv, R.id.invite_friends, R.id.exchangeCoin, R.id.random_iv, R.id.shuffling_iv, R.id.red_envelope})
    void OnClick(View view) {
        // The map and intent are built up front, but only some branches use them.
        Map<String, Object> map = new HashMap<>();
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.red_envelope:
                // Each guarded branch goes on only when Utils.isFastClick returns true; the
                // exchangeCoin branch has no guard.
                if (!Utils.isFastClick()) {
                    return;
                }
                intent.setClass(getActivity(), RedPacketActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.shuffling_iv:
                if (!Utils.isFastClick()) {
                    return;
                }
                // resIndex matches the image on screen, so the tap follows the order of res; index
                // 2 does nothing.
                if (resIndex == 0) {
                    intent.setClass(getActivity(), InviteFriendsActivity.class);
                    startActivity(intent);
                } else if (resIndex == 1) {
                    if (lastRedPacketTime == 0) {
                        intent.setClass(getActivity(), RedPacketActivity.class);
                        getActivity().startActivity(intent);
                    } else {
                        RxToast.normal("红包雨还未准备好");
                    }
                } else if (resIndex == 2) {

                } else {
                    intent.setClass(getActivity(), LuckyDrawActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.home_take_phone:
                if (!Utils.isFastClick()) {
                    return;
                }
                intent.setClass(getActivity(), LuckyDrawActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.home_step_challenge_iv:
                if (!Utils.isFastClick()) {
                    return;
                }
                intent.setClass(getActivity(), WalkChallengeActivity.class);
                startActivity(intent);
                break;
            case R.id.invite_friends:
                if (!Utils.isFastClick()) {
                    return;
                }
                intent.setClass(getActivity(), InviteFriendsActivity.class);
                startActivity(intent);
                break;
            case R.id.exchangeCoin:
                getHomeLottery();
                break;
            case R.id.zao_wan_iv:
                if (!Utils.isFastClick()) {
                    return;
                }
                intent.setClass(getActivity(), DifferClockActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.walk_convert:
                if (!Utils.isFastClick()) {
                    return;
                }
                // At 1500 steps or fewer the exchange is sent at once; above that it waits for a
                // rewarded video from ad place 2. For example, 1500 steps exchange directly, while
                // 1501 steps show an ad first.
                if (mStepSum <= 1500) {
                    map.put("steps", mStepSum);
                    map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
                    getExchange(ParamUtil.getParam(map));
                } else {
                    mGoldType = 2;
                    getAdvertising(2);
                }
                break;
            case R.id.random_iv:
                if (!Utils.isFastClick()) {
                    return;
                }
                if (MyApplication.userBean == null) {
                    return;
                }
                // The random reward always goes through a rewarded video from ad place 4, and
                // getRandom runs only when that ad closes.
                mGoldType = 1;
                getAdvertising(4);
                break;
            case R.id.draw_gold:
                if (!Utils.isFastClick()) {
                    return;
                }
                if (MyApplication.userBean == null) {
                    return;
                }
                // Claims the step reward directly, without an ad; getAward refreshes the screen
                // when it succeeds.
                map.put("steps", mStepSum);
                map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
                getAward(ParamUtil.getParam(map));
                break;
        }
    }

    private void getWalk() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
        map.put("steps", mStepSum);
        // Errors and completion are ignored, so a failed request leaves the screen as it was,
        // including lastRedPacketTime at -1 after onResume.
        HttpData.getInstance().getHome(ParamUtil.getParam(map), new Observer<HomeBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HomeBean entity) {
                steps_tip.setText(entity.getStepAwardDes() + "");
                // For each server flag, 1 shows the button and any other value hides it with
                // INVISIBLE, which keeps its layout space.
                if (entity.getIsLottery() == 1) {
                    exchangeCoin.setVisibility(View.VISIBLE);
                    exchangeCoin.setText(entity.getLotteryCoin() + "");
                } else {
                    exchangeCoin.setVisibility(View.INVISIBLE);
                }
                if (entity.getIsRandom() == 1) {
                    random_iv.setVisibility(View.VISIBLE);
                } else {
                    random_iv.setVisibility(View.INVISIBLE);
                }
                if (entity.getIsExchange() == 1) {
                    walk_convert.setVisibility(View.VISIBLE);
                } else {
                    walk_convert.setVisibility(View.INVISIBLE);
                }
                lastRedPacketTime = entity.getLastRedPacketTime();
                home_mileage.setText(entity.getMileage() + "");

                // A coinGetStatus of 0 makes the claim button unclickable and changes its look;
                // any other value enables it.
                if (entity.getCoinGetStatus() == 0) {
                    draw_gold.setText("步数不达标请努力");
                    draw_gold.setBackgroundResource(R.drawable.shape_home_no_bule);
                    draw_gold.setClickable(false);
                } else {
                    draw_gold.setText("领取金币");
                    draw_gold.setBackgroundResource(R.drawable.shape_home_bule);
                    draw_gold.setClickable(true);
                }

                home_kilocalorie.setText(entity.getCalorie() + "");
                // Splits walking time in minutes into hours and minutes. Hours are the digits
                // before the point of the formatted DateUtil.div result, and minutes are the
                // remainder; for 135 minutes the remainder is 15. Locale.US keeps the separator a
                // dot, so indexOf(".") finds it.
                if (entity.getWalkingTime() >= 60) {
                    String walkingHours = String.format(Locale.US, "%.2f", DateUtil.div(entity.getWalkingTime(), 60, 2));
                    String hours = walkingHours.substring(0, walkingHours.indexOf("."));//点前面代表的是小时
                    String minutes = "" + entity.getWalkingTime() % 60;//不足一小时的分钟
                    NumAnim.startAnim(mHomeHour, Float.parseFloat(hours), 1000, 0);
                    NumAnim.startAnim(home_minute, Float.parseFloat(minutes), 1000, 0);
                } else {
                    mHomeHour.setText("0");
                    home_minute.setText(entity.getWalkingTime() + "");
                }
                // The float animations start even on buttons that were just hidden.
                AnimationUtil.floatAnim(exchangeCoin, 100);
                AnimationUtil.floatAnim(random_iv, 100);
                AnimationUtil.floatAnim(walk_convert, 100);
                // stepSwitch 0 overrides the server flags above and hides all three buttons and
                // the tip.
                if (MyApplication.userBean.getStepSwitch() == 0) {
                    exchangeCoin.setVisibility(View.INVISIBLE);
                    random_iv.setVisibility(View.INVISIBLE);
                    walk_convert.setVisibility(View.INVISIBLE);
                    steps_tip.setVisibility(View.INVISIBLE);
                }
                advertTime = entity.getAdvertTime();
                if (MyApplication.userBean.getStepSwitch() == 1) {

                    // A countdown starts when the server gives a positive time or a banner is
                    // already loaded. With advertTime 0 and a loaded banner, the timer ends at
                    // once, and onFinish sets 180 and reloads the banner.
                    if (advertTime > 0 || mExpressContainer.getChildCount() > 0) {
                        isAdvertTime = false;
                        startAdvertCountdown();
                    } else {
                        isAdvertTime = true;
                    }
                }
            }
        });
    }

    private void getHomeLottery() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
        HttpData.getInstance().getHomeLottery(ParamUtil.getParam(map), new Observer<GoldBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(GoldBean entity) {
                // Refreshes the home data before opening the double-award screen; the label and
                // last argument depend on stepSwitch.
                getWalk();
                if (MyApplication.userBean.getStepSwitch() == 1) {
                    DoubleAwardActivity.start(entity, getActivity(), "抽奖金币", "1");
                } else {
                    DoubleAwardActivity.start(entity, getActivity(), "抽奖积分", null);
                }
            }
        });
    }

    private void getAward(String param) {
        HttpData.getInstance().getAward(param, new Observer<GoldBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(GoldBean entity) {
                // Shows a success toast and then calls getWalk, so the claim button picks up its
                // new state from the server.
                RxToast.normal("领取步数奖励成功");
                getWalk();
            }
        });
    }

    private void getExchange(String param) {
        HttpData.getInstance().getExchange(param, new Observer<GoldBean>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(GoldBean entity) {
                // The toast names coins when stepSwitch is 1 and points otherwise, then getWalk
                // updates the buttons and stats.
                if (MyApplication.userBean.getStepSwitch() == 1) {
                    RxToast.normal("恭喜获得" + entity.getGetCoin() + "金币");
                } else {
                    RxToast.normal("恭喜获得" + entity.getGetCoin() + "积分");
                }
                getWalk();
            }
        });
    }

    private void getRandom() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
        HttpData.getInstance().getRandom(ParamUtil.getParam(map), new Observer<GoldBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(GoldBean entity) {
                // Same wording rule as getExchange; after refreshing, it also opens the
                // double-award screen with "0" as the last argument.
                if (MyApplication.userBean.getStepSwitch() == 1) {
                    RxToast.normal("恭喜获得" + entity.getGetCoin() + "金币");
                } else {
                    RxToast.normal("恭喜获得" + entity.getGetCoin() + "积分");
                }
                getWalk();
                DoubleAwardActivity.start(entity, getActivity(), "抽奖奖励", "0");
            }
        });
    }

    /**
     * Place 3 is the banner, and places 2 and 4 are rewarded videos. The reply's adPlatform picks
     * the SDK: 1 for Pangolin, 2 for QQ, and any other value does nothing.
     */
    private void getAdvertising(int adPlaceId) {
        Map<String, Object> map = new HashMap<>();
        map.put("adPlaceId", adPlaceId);
        map.put("userId", SharedPreferenceHelper.getUerID(getActivity()));
        HttpData.getInstance().getAdvertising(ParamUtil.getParam(map), new Observer<AdvertisingBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(AdvertisingBean entity) {
                if (adPlaceId == 3) {
                    if (entity.getAdPlatform() == 1) {
                        // The old Pangolin banner is destroyed before either replacement, so
                        // repeated reloads do not stack live banners; each platform has its own
                        // container and only one is visible.
                        if (pangolinBanner != null) {
                            pangolinBanner.onDestroy();
                        }
                        mExpressContainer2.setVisibility(View.GONE);
                        mExpressContainer.setVisibility(View.VISIBLE);
                        pangolinBanner = new PangolinBanner(getActivity(), 0, mExpressContainer, "YOUR_PANGOLIN_BANNER_ID");
                    } else if (entity.getAdPlatform() == 2) {
                        if (pangolinBanner != null) {
                            pangolinBanner.onDestroy();
                        }
                        mExpressContainer.setVisibility(View.GONE);
                        mExpressContainer2.setVisibility(View.VISIBLE);
                        new QQNativeBanner(getActivity(), mExpressContainer2).refreshAd("YOUR_QQ_NATIVE_BANNER_ID");
                    }
                } else {
                    if (entity.getAdPlatform() == 1) {
                        // Uses the wrappers made in initData, which exist only when stepSwitch was
                        // non-zero at setup.
                        pangolinIncentiveVideo.starte();
                    } else if (entity.getAdPlatform() == 2) {
                        qqIncentiveVideo.start();
                    }
                }
            }
        });
    }

    /**
     * Each REFRESH_STEP_WHAT message reads the service count, updates the text only when the count
     * changed, and posts the next message 3000 ms later. It reposts even before the service is
     * bound, so the loop keeps running until onDestroyView removes it.
     */
    class TodayStepCounterCall implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == REFRESH_STEP_WHAT) {
                //定时获取一次计步数据刷新UI
                if (iSportStepInterface != null) {
                    // Starting from mStepSum means a RemoteException keeps the old count, and
                    // nothing is redrawn.
                    int step = mStepSum;
                    try {
                        step = iSportStepInterface.getCurrentTimeSportStep();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    if (mStepSum != step) {
                        stepTextView.setText(step + "");
                        mStepSum = step;
                    }
                }
                mDelayHandler.sendEmptyMessageDelayed(REFRESH_STEP_WHAT, TIME_INTERVAL_REFRESH);
            }
            // Returning false lets the Handler also run its own handleMessage.
            return false;
        }
    }

    // 广告逻辑 倒计时
    private void startAdvertCountdown() {
        // Cancels any running timer first so that only one countdown exists.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // advertTime is in seconds and the timer works in milliseconds, ticking once a second; for
        // example, 30 becomes 30000 ms.
        countDownTimer = new CountDownTimer(advertTime * 1000, 1000) {
            @Override
            public void onTick(long l) {
                isAdvertTime = false;
            }

            @Override
            public void onFinish() {
                // Restarting with 180 makes the banner reload every 3 minutes after the first
                // server-given delay; for example, with 30 the reloads come at 30 s, 210 s, 390 s,
                // and so on.
                advertTime = 180;
                startAdvertCountdown();
                isAdvertTime = true;
                getAdvertising(3);
            }
        }.start();
    }

    /**
     * Stops what initData and getWalk started for this view: the step poll and its service binding,
     * the shuffling image's polling and the banner countdown.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mDelayHandler.removeMessages(REFRESH_STEP_WHAT);
        // Unbinding needs the bind from initData to have run, so this method relies on initData
        // having run for the same view.
        getActivity().unbindService(mStepConnection);
        mPollingHandler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Blocks red packet entry through the rotating image until the fresh getWalk reply
        // arrives.
        lastRedPacketTime = -1;
        getWalk();
    }
}
