/*
 * Shows two step-challenge entries from an index response, lets the user switch between them with
 * two tabs, counts down to each entry's end time and applies for the selected entry. initData asks
 * the presenter for the index, and newDatas stores the result in walkChallengeBean and starts both
 * countdowns. tabSelected refreshes the pool, join count and apply button for the chosen entry.
 * OnClick applies directly, or, when stepSwitch is 1 and the first tab is selected, requests ad
 * place 15, whose video-close callback sends the apply. Each apply path writes appliedDareIndex
 * first, and onSuccess reads it to mark that entry's status 0.
 */
package com.weldeza.exercise.interfaces.home;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weldeza.exercise.R;
import com.weldeza.exercise.base.BaseActivity;
import com.weldeza.exercise.base.MyApplication;
import com.weldeza.exercise.bean.AdvertisingBean;
import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.WalkChallengeBean;
import com.weldeza.exercise.constant.ParamUtil;
import com.weldeza.exercise.constant.SharedPreferenceHelper;
import com.weldeza.exercise.mvp.home.present.WalkChallengePresentImpl;
import com.weldeza.exercise.mvp.home.view.WalkChallengeView;
import com.weldeza.exercise.netdata.httpdata.HttpData;
import com.weldeza.exercise.pangolin.PangolinBanner;
import com.weldeza.exercise.pangolin.PangolinIncentiveVideo;
import com.weldeza.exercise.qqunion.QQIncentiveVideo;
import com.weldeza.exercise.qqunion.QQNativeBanner;
import com.weldeza.exercise.utils.LogUtil;
import com.xutli.cn.RxToast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import rx.Observer;

/**
 * Des : 挑战赛
 */

public class WalkChallengeActivity extends BaseActivity implements WalkChallengeView {
    /**
     * The selected state of this tab and mChalleng8000 is the only record of the current entry:
     * this one selected means list index 0, otherwise index 1.
     */
    @BindView(R.id.challenge_3000_tv)
    TextView mChalleng3000;
    @BindView(R.id.challenge_8000_tv)
    TextView mChalleng8000;
    @BindView(R.id.walk_banner)
    ImageView mWalkBanner;
    @BindView(R.id.walk_banner_layout)
    RelativeLayout relativeLayout;
    @BindView(R.id.my_challenge_gold_number)
    TextView mGoldNumber;
    @BindView(R.id.my_challenge_gold)
    TextView my_challenge_gold;
    @BindView(R.id.apply_person_number)
    TextView mApplyPersonNumber;
    @BindView(R.id.count_down_1)
    TextView mCountDown1;
    @BindView(R.id.count_down_2)
    TextView mCountDown2;
    @BindView(R.id.walk_immediate_challenges_btn)
    TextView walk_immediate_challenges_btn;//立即挑战

    @BindView(R.id.my_challenge_tv)
    ImageView my_challenge_tv;

    WalkChallengePresentImpl walkChallengePresent;

    /**
     * Null until newDatas runs, so the apply button ignores clicks until the index has loaded, or
     * for good if the load fails.
     */
    WalkChallengeBean walkChallengeBean ;

    //腾讯激励视频
    QQIncentiveVideo qqIncentiveVideo;


    QQNativeBanner qqNativeBanner;

    @BindView(R.id.express_container)
    FrameLayout mExpressContainer;
    /**
     * Always 0 or 1, written just before each getApply call and read by onSuccess to pick the list
     * entry to update.
     */
    private int appliedDareIndex;
    PangolinIncentiveVideo pangolinIncentiveVideo;
    /**
     * Created only in newDatas after a non-empty list arrives; both stay null if the list is null
     * or empty.
     */
    CountDownTimer countDownTimer1, countDownTimer2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_walk_challenge;
    }

    @Override
    protected void initData() {
        // Selecting the first tab up front makes index 0 the default entry, matching the values
        // newDatas fills in first.
        mChalleng3000.setSelected(true);

        walkChallengePresent = new WalkChallengePresentImpl(this, this);

        Map<String, String> maps = new HashMap<>();
        maps.put("userId", MyApplication.userBean.getUserId());
        // The response arrives asynchronously in newDatas or showLoadFailMsg.
        walkChallengePresent.index(ParamUtil.getParam(maps));
        //获得广告开关
        if (MyApplication.userBean.getStepSwitch() == 0) {
            // With stepSwitch 0, the ad container, banner, gold label, pool number and record
            // entry are hidden, and no ad objects are created.
            mExpressContainer.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.GONE);
            my_challenge_gold.setText("达标赛总奖池（积分）");
            my_challenge_gold.setVisibility(View.GONE);
            my_challenge_tv.setVisibility(View.INVISIBLE);
            mGoldNumber.setVisibility(View.INVISIBLE);
        } else {
            // Place 19 fills mExpressContainer with a banner. Both reward-video objects are built
            // here so that a later place-15 response can start either one.
            getAdvertising(19);
            relativeLayout.setVisibility(View.GONE);
            mExpressContainer.setVisibility(View.VISIBLE);
            my_challenge_gold.setText("达标赛总奖池（金币）");

            pangolinIncentiveVideo = new PangolinIncentiveVideo(this, "PANGOLIN_REWARD_VIDEO_ID", 1, new PangolinIncentiveVideo.GiftRainListener() {
                @Override
                public void onAdClose() {
                    // The apply is sent from onAdClose. The complete and error callbacks do
                    // nothing, so no other path of this video applies.
                    Map<String, String> map = new HashMap<>();
                    // The tab selected at close time picks the entry, and appliedDareIndex records it
                    // for onSuccess.
                    if (mChalleng3000.isSelected()){
                        appliedDareIndex=0;
                        map.put("stepDareId", walkChallengeBean.getStepDareList().get(0).getStepDareId());
                    }else {
                        appliedDareIndex=1;
                        map.put("stepDareId", walkChallengeBean.getStepDareList().get(1).getStepDareId());
                    }
                    map.put("userId", SharedPreferenceHelper.getUerID(WalkChallengeActivity.this));
                    walkChallengePresent.getApply(ParamUtil.getParam(map));
                }

                @Override
                public void onVideoComplete() {

                }

                @Override
                public void onVideoError() {

                }
            });
            //激励视频
            qqIncentiveVideo = new QQIncentiveVideo("QQ_REWARD_VIDEO_ID",this, new QQIncentiveVideo.GiftRainListener() {
                @Override
                public void onAdClose() {
                    // Same apply logic as the other video's close callback, so either platform
                    // leads to the same getApply request.
                    Map<String, String> map = new HashMap<>();
                    if (mChalleng3000.isSelected()){
                        appliedDareIndex=0;
                        map.put("stepDareId", walkChallengeBean.getStepDareList().get(0).getStepDareId());
                    }else {
                        appliedDareIndex=1;
                        map.put("stepDareId", walkChallengeBean.getStepDareList().get(1).getStepDareId());
                    }
                    map.put("userId", SharedPreferenceHelper.getUerID(WalkChallengeActivity.this));
                    walkChallengePresent.getApply(ParamUtil.getParam(map));
                }

                @Override
                public void onVideoComplete() {

                }




            });

        }


    }

    /**
     * Receives every click wired by the binding class. The Intent is only used by the description
     * and record branches.
     */
    @OnClick({R.id.challenge_3000_tv, R.id.challenge_8000_tv, R.id.walk_description
            , R.id.walk_immediate_challenges_btn, R.id.title_layout_back, R.id.my_challenge_tv, R.id.walk_close})
    void OnClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.challenge_3000_tv:
                tabSelected(mChalleng3000);
                break;
            case R.id.challenge_8000_tv:
                tabSelected(mChalleng8000);
                break;
            case R.id.walk_close:
                //关闭横幅
                relativeLayout.setVisibility(View.GONE);
                break;
            case R.id.walk_description:
                //说明
                intent.setClass(this, DescriptionActivity.class);
                startActivity(intent);
                break;
            case R.id.walk_immediate_challenges_btn:
                //立即挑战按钮 依据后台设置为广告或者立即支付挑战赛
                if (walkChallengeBean == null) {
                    // Before the index loads there is nothing to apply for.
                    break;
                }
                // With stepSwitch 1, the first tab goes through ad place 15 and applies only when
                // the video closes. The second tab applies at once with index 1. Any other switch
                // value applies directly for whichever tab is selected.
                if (MyApplication.userBean.getStepSwitch() == 1) {
                    //获得广告
                    if (mChalleng3000.isSelected()) {
                        // If the ad request fails or returns an unknown platform, no apply is
                        // sent.
                        getAdvertising(15);
                    } else {
                        appliedDareIndex=1;
                        Map<String, String> maps = new HashMap<>();
                        maps.put("stepDareId", walkChallengeBean.getStepDareList().get(1).getStepDareId());
                        maps.put("userId", SharedPreferenceHelper.getUerID(this));
                        walkChallengePresent.getApply(ParamUtil.getParam(maps));
                    }
                } else {
                    //立即报名
                    Map<String, String> maps = new HashMap<>();
                    if (mChalleng3000.isSelected()){
                        appliedDareIndex=0;
                        maps.put("stepDareId", walkChallengeBean.getStepDareList().get(0).getStepDareId());
                    }else {
                        appliedDareIndex=1;
                        maps.put("stepDareId", walkChallengeBean.getStepDareList().get(1).getStepDareId());
                    }
                    maps.put("userId", SharedPreferenceHelper.getUerID(this));
                    walkChallengePresent.getApply(ParamUtil.getParam(maps));
                }
                break;
            case R.id.my_challenge_tv:
                //我的挑战
                intent.setClass(this, MyChallengeRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.title_layout_back:
                finish();
                break;
            default:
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
    public void newDatas(WalkChallengeBean walkChallengeBean) {
        // Stored before the empty check, so OnClick sees a non-null bean even when the list is
        // empty and the button is hidden.
        this.walkChallengeBean = walkChallengeBean;
        if (walkChallengeBean.getStepDareList()==null||walkChallengeBean.getStepDareList().size()==0){
            walk_immediate_challenges_btn.setVisibility(View.GONE);
            return;
        }
        LogUtil.i(walkChallengeBean.getStepDareList().get(0).getTitle());
        mGoldNumber.setText("" + this.walkChallengeBean.getStepDareList().get(0).getBonusPool());
        // The views show index 0 first because the first tab is selected by default.
        mApplyPersonNumber.setText("" + this.walkChallengeBean.getStepDareList().get(0).getJoinNum());

        //3000步挑战赛
        if (this.walkChallengeBean.getStepDareList().get(0).getStatus() == 1 || this.walkChallengeBean.getStepDareList().get(0).getStatus() == 0) {
            // Status 0 or 1 hides the button. onSuccess sets status 0, so an applied entry keeps
            // it hidden.
            walk_immediate_challenges_btn.setVisibility(View.GONE);
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // getEndTime is in seconds. Multiplying by 1000L gives milliseconds in long arithmetic,
        // e.g. 3600 becomes 3,600,000. Each countdown uses its own entry's end time.
        long firstEndMillis = this.walkChallengeBean.getStepDareList().get(0).getEndTime() * 1000L;
        // Reads index 1 as well, so a non-empty list must hold both entries here too.
        long secondEndMillis = this.walkChallengeBean.getStepDareList().get(1).getEndTime() * 1000L;


        Date firstEndDate = new Date(firstEndMillis);
        Date secondEndDate = new Date(secondEndMillis);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String firstEndText = sdf.format(firstEndDate);
        //挑战赛结束时间
        String secondEndText = sdf.format(secondEndDate);

        // The end times and the current time all pass through the same text format, which drops
        // milliseconds. Example: a current time of 12:00:00.700 parses back as 12:00:00.000, so
        // both remaining values are whole seconds.
        String nowTime = format.format(new Date());

        // If parsing fails, the remaining time stays 0 and the timer goes straight to onFinish.
        long firstLeft = 0, secondLeft = 0;

        try {
            long firstEnd = format.parse(firstEndText).getTime();
            long now = format.parse(nowTime).getTime();
            firstLeft = firstEnd - now;
            long secondEnd = format.parse(secondEndText).getTime();
            secondLeft = secondEnd - now;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A zero or negative duration makes CountDownTimer call onFinish straight away, showing
        // the closed text. onDestroy cancels both timers.
        countDownTimer1 = new CountDownTimer(firstLeft, 1000) {
            // Whole seconds are taken by integer division. Example: 3,599,400 ms becomes 3599 s,
            // shown as 00:59:59.
            @Override
            public void onTick(long millisUntilFinished) {
                //每隔1000 毫秒执行一次
                mCountDown1.setText(convertSecToTimeString(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                mCountDown1.setText("报名结束");
            }
        }.start();
        countDownTimer2 = new CountDownTimer(secondLeft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                //每隔1000 毫秒执行一次
                mCountDown2.setText(convertSecToTimeString(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                mCountDown2.setText("报名结束");
            }
        }.start();
    }

    @Override
    public void showLoadFailMsg(Throwable throwable) {
        // Only logged. walkChallengeBean keeps its previous value, null on the first load, so the
        // apply button does nothing.
        LogUtil.i(throwable.getMessage());
    }

    /**
     * tab 选中触发
     *
     * @param textView 选中的 tab
     */
    private void tabSelected(TextView textView) {
        // Clearing both tabs first keeps exactly one tab selected, which OnClick and the ad
        // callbacks rely on.
        mChalleng3000.setSelected(false);
        mChalleng8000.setSelected(false);
        textView.setSelected(true);
        // A non-empty list is assumed to hold both entries, since the 8000 branch reads index 1.
        // Before the index response, or with no list, only the tab changes.
        if (walkChallengeBean == null || walkChallengeBean.getStepDareList() == null
                || walkChallengeBean.getStepDareList().size() == 0) {
            return;
        }
        if (mChalleng3000.isSelected()) {
            mGoldNumber.setText("" + walkChallengeBean.getStepDareList().get(0).getBonusPool());
            mApplyPersonNumber.setText("" + walkChallengeBean.getStepDareList().get(0).getJoinNum());
            // Only the chosen entry's countdown is shown. Both timers keep running in the
            // background.
            mCountDown1.setVisibility(View.VISIBLE);
            mCountDown2.setVisibility(View.GONE);
            //3000步挑战赛
            if (walkChallengeBean.getStepDareList().get(0).getStatus() == 1 || walkChallengeBean.getStepDareList().get(0).getStatus() == 0) {
                walk_immediate_challenges_btn.setVisibility(View.GONE);
            } else {
                // Size 19 fits the one-line label. The second tab uses size 15 for its two-line
                // label when stepSwitch is 1.
                walk_immediate_challenges_btn.setTextSize(19);
                walk_immediate_challenges_btn.setVisibility(View.VISIBLE);
                walk_immediate_challenges_btn.setText("立即挑战");
            }
        } else {
            mGoldNumber.setText("" + walkChallengeBean.getStepDareList().get(1).getBonusPool());
            mApplyPersonNumber.setText("" + walkChallengeBean.getStepDareList().get(1).getJoinNum());
            mCountDown2.setVisibility(View.VISIBLE);
            mCountDown1.setVisibility(View.GONE);
            //8000步挑战赛
            if (walkChallengeBean.getStepDareList().get(1).getStatus() == 1 || walkChallengeBean.getStepDareList().get(1).getStatus() == 0) {

                walk_immediate_challenges_btn.setVisibility(View.GONE);
            } else {
                //获得广告开关
                if (MyApplication.userBean.getStepSwitch() == 1) {
                    // The two-line label applies only to the second tab, which OnClick always
                    // applies for directly.
                    walk_immediate_challenges_btn.setText("1000金币 立即报名 \n参赛满8000步瓜分奖金");
                    walk_immediate_challenges_btn.setTextSize(15);
                    walk_immediate_challenges_btn.setVisibility(View.VISIBLE);
                } else {
                    walk_immediate_challenges_btn.setTextSize(19);
                    walk_immediate_challenges_btn.setVisibility(View.VISIBLE);
                    walk_immediate_challenges_btn.setText("立即挑战");
                }
            }
        }
    }


    /**
     * 倒计时间设置
     *
     * @param time 秒数
     * @return HH:mm:ss 格式的时间
     */
    public static String convertSecToTimeString(long time) {
        // Hours are not wrapped at 24. Example: 3725 gives 1, 2 and 5, which prints as "01:02:05",
        // and 90000 gives "25:00:00".
        long hour = time / 3600;
        long minute = time % 3600 / 60;
        long second = time % 60;
        return String.format("%02d:%02d:%02d", hour, minute, second);
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        // Setting status 0 means that switching tabs away and back keeps the button hidden for
        // this entry, since tabSelected hides it for status 0.
        walkChallengeBean.getStepDareList().get(appliedDareIndex).setStatus(0);
        walk_immediate_challenges_btn.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the ticks from writing to the TextViews after the activity is gone.
        super.onDestroy();
        if (countDownTimer1 != null) {
            countDownTimer1.cancel();
            countDownTimer2.cancel();
        }
    }

    /**
     * Place 19 fills the banner container and place 15 plays a reward video. Platform 1 uses
     * Pangolin and 2 uses QQ. Any other platform, or an error, shows nothing (an error at place 15
     * its message), so a place-15 apply never happens.
     */
    private void getAdvertising(int PlaceId) {
        // The place id and userId go through ParamUtil like the other requests.
        Map<String, Object> maps = new HashMap<>();
        maps.put("adPlaceId", PlaceId);
        maps.put("userId", SharedPreferenceHelper.getUerID(this));
        HttpData.getInstance().getAdvertising(ParamUtil.getParam(maps), new Observer<AdvertisingBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Only place 15 shows the error, because it follows a button press. A banner
                // failure at place 19 is silent.
                if (PlaceId == 15) {
                    RxToast.info(e.getMessage());
                }
            }

            @Override
            public void onNext(AdvertisingBean advertisingBean) {
                // The place is checked first, then the platform, which picks which SDK object
                // handles the response.
                if (PlaceId == 19) {
                    if (advertisingBean.getAdPlatform() == 1) {
                        //穿山甲
                        //横向banner展示
                        new PangolinBanner(WalkChallengeActivity.this, 0,
                                mExpressContainer, "PANGOLIN_BANNER_ID");

                    } else if (advertisingBean.getAdPlatform() == 2) {
                        qqNativeBanner = new QQNativeBanner(WalkChallengeActivity.this,
                                mExpressContainer);
                        qqNativeBanner.refreshAd("QQ_NATIVE_BANNER_ID");
                    }

                } else if (PlaceId == 15) {
                    if (advertisingBean.getAdPlatform() == 1) {
                        //穿山甲激励视频
                        pangolinIncentiveVideo.starte();
                    } else if (advertisingBean.getAdPlatform() == 2) {
                        // The video objects exist only when initData ran with stepSwitch not 0.
                        // OnClick requests place 15 only when stepSwitch is 1.
                        qqIncentiveVideo.start();
                    }
                }
            }
        });
    }


}
