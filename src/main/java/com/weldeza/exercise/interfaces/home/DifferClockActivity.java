/*
 * Shows one daily check-in card and runs its check-in, make-up and share flows. getDifferClock
 * asks the presenter for a card, and newDatas renders it by type and status and stores it in
 * differClockBean, which every click handler then reads. A tap on the clock button calls
 * getDifferSooner directly. When the user's step switch is on, a make-up tap instead fetches an ad
 * placement and plays an incentive video, and closing that video calls getDifferSooner. onSuccess
 * then opens the share screen. After each response the type field is set to the other card's type,
 * so the title-right button loads that card.
 */
package com.weldeza.exercise.interfaces.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.weldeza.exercise.R;
import com.weldeza.exercise.base.BaseActivity;
import com.weldeza.exercise.base.MyApplication;
import com.weldeza.exercise.bean.AdvertisingBean;
import com.weldeza.exercise.bean.BaseBean;
import com.weldeza.exercise.bean.DifferChangeBean;
import com.weldeza.exercise.bean.DifferClockBean;
import com.weldeza.exercise.bean.DifferSoonerBean;
import com.weldeza.exercise.constant.ParamUtil;
import com.weldeza.exercise.constant.SharedPreferenceHelper;
import com.weldeza.exercise.mvp.home.present.DifferClockPresentImpl;
import com.weldeza.exercise.mvp.home.view.DifferClockView;
import com.weldeza.exercise.netdata.httpdata.HttpData;
import com.weldeza.exercise.pangolin.PangolinIncentiveVideo;
import com.weldeza.exercise.qqunion.QQIncentiveVideo;
import com.weldeza.exercise.view.CountdownTextView;
import com.xutli.cn.RxToast;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;

/**
 * Implements DifferClockView, and the presenter is built with this activity, so newDatas and
 * onSuccess are the points where requested data comes back into the screen.
 */
public class DifferClockActivity extends BaseActivity implements DifferClockView {

    @BindView(R.id.differ_bg_layout)
    LinearLayout mBgLayout;
    @BindView(R.id.title_iv_right)
    ImageView mRightIv;
    @BindView(R.id.title_tv_title)
    TextView mTitle;

    @BindView(R.id.differ_iv)
    ImageView mDifferIv;
    @BindView(R.id.differ_name)
    TextView mName;
    @BindView(R.id.differ_tip)
    TextView mNameBottom;
    @BindView(R.id.differ_bottom_tip)
    TextView differ_bottom_tip;
    @BindView(R.id.differ_good_iv)
    ImageView mDifferGoodIv;
    @BindView(R.id.differ_year_tv)
    TextView mYearDay;
    @BindView(R.id.differ_day)
    TextView mDay;
    @BindView(R.id.differ_clock)
    CountdownTextView countdownTextView;
    @BindView(R.id.clock_tip)
    TextView mTip;

    @BindView(R.id.differ_hour)
    TextView differ_hour;
    @BindView(R.id.differ_title)
    TextView differ_title;
    @BindView(R.id.differ_day_tv)
    TextView mDayNumber;

    @BindView(R.id.differ_data_layout)
    RelativeLayout mDataLayout;
    @BindView(R.id.differ_replace)
    TextView mReplace;


    /**
     * Created in initData, so getDifferClock and getDifferSooner can only work once initData has
     * run.
     */
    DifferClockPresentImpl differClockPresent;
    /**
     * Holds the last card received in newDatas and stays null until the first response, which is
     * why the clock tap and the long press check it first.
     */
    DifferClockBean differClockBean;


    /**
     * Both video wrappers exist only when the step switch was 1 during initData; getAdvertising,
     * which starts them, is likewise reached only with the switch on.
     */
    PangolinIncentiveVideo pangolinIncentiveVideo;
    QQIncentiveVideo qqIncentiveVideo;

    /**
     * Type sent by getDifferClock. It starts at 0. newDatas sets it to the opposite of the shown
     * card: shown 2 gives 1, and any other type gives 2. onResume resets it to the shown card's
     * type. Example: the first response is type 2, so this becomes 1, and a title-right tap then
     * requests type 1.
     */
    private int type = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_differ_clock;
    }


    /**
     * Set to 0 by aTob and to 1 by bToa, so it records which background fade ran last.
     */
    int lastBackground = 1;

    @Override
    protected void initData() {
        // bg_a and bg_b must be loaded before the first newDatas call, because aTob and bToa build
        // their fades from them.
        bg_a = getResources().getDrawable(R.mipmap.differ_bg);
        bg_b = getResources().getDrawable(R.mipmap.differ_bg_3);
        differClockPresent = new DifferClockPresentImpl(this);
        getDifferClock();

        if (MyApplication.userBean.getStepSwitch() == 1){
            // Only closing either video triggers the check-in; an error or a completion callback
            // alone sends nothing.
            pangolinIncentiveVideo = new PangolinIncentiveVideo(this, "PANGOLIN_REWARD_VIDEO_ID", 1, new PangolinIncentiveVideo.GiftRainListener() {
                @Override
                public void onVideoError() {

                }

                @Override
                public void onVideoComplete() {

                }

                @Override
                public void onAdClose() {
                    getDifferSooner();
                }
            });

            qqIncentiveVideo = new QQIncentiveVideo("QQ_REWARD_VIDEO_ID", this, new QQIncentiveVideo.GiftRainListener() {
                @Override
                public void onVideoComplete() {

                }

                @Override
                public void onAdClose() {
                    getDifferSooner();
                }
            });
        }

    }

    /**
     * Requests the card for the current type field; the answer comes back through newDatas.
     */
    private void getDifferClock() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("type", type);
        differClockPresent.getDifferClock(ParamUtil.getParam(map));
    }

    @OnClick({ R.id.title_layout_right, R.id.title_layout_back, R.id.differ_clock, R.id.differ_replace})
    void OnClick(View view) {
        switch (view.getId()) {
            // Status 1 checks in directly. Status 2 (make-up) first plays an ad when the step
            // switch is on, and the check-in then comes from onAdClose. Statuses 3 and 4, and a tap
            // before the first response, do nothing.
            case R.id.differ_clock:
                if (differClockBean == null) {
                    break;
                }
                if (differClockBean.getType() == 2) {
                    if (differClockBean.getStatus() == 1) {
                        getDifferSooner();
                    } else if (differClockBean.getStatus() == 2) {
                        if (MyApplication.userBean.getStepSwitch() == 1){
                            getAdvertising(8);
                        }else {
                            getDifferSooner();
                        }

                    }
                } else {
                    if (differClockBean.getStatus() == 1) {
                        getDifferSooner();
                    } else if (differClockBean.getStatus() == 2) {
                        if (MyApplication.userBean.getStepSwitch() == 1){
                            getAdvertising(8);
                        }else {
                            getDifferSooner();
                        }
                    }
                }


                break;
            case R.id.differ_replace:
                Intent intent = new Intent(this, DifferChangeBgActivity.class);
                // Type is sent as a String while status stays an int, so the receiving screen has
                // to read each extra with the matching getter.
                intent.putExtra("type", differClockBean.getType() + "");
                intent.putExtra("status", differClockBean.getStatus());
                intent.putExtra("time", differClockBean.getTime());
                intent.putExtra("desc", differClockBean.getDesc());
                intent.putExtra("ShareUrl", differClockBean.getShareUrl());
                startActivity(intent);
                break;
            case R.id.title_layout_back:
                finish();
                break;
            case R.id.title_layout_right:
                // Reloads using the type field, which newDatas has already set to the other card,
                // so repeated taps alternate between the two cards.
                getDifferClock();
                break;
            default:
                break;
        }
    }

    /**
     * Only a finished check-in (status 3) can be shared. Returning false otherwise, or before the
     * first response, leaves the long press unconsumed.
     */
    @OnLongClick(R.id.differ_iv)
    boolean OnLongClick() {
        if (differClockBean != null && differClockBean.getStatus() == 3) {
            Intent intent = new Intent();
            intent.setClass(DifferClockActivity.this, DifferShareActivity.class);
            // Copies the card into the same bean type that onSuccess receives, so the share screen
            // gets one JSON shape from both paths.
            DifferSoonerBean differSoonerBean = new DifferSoonerBean();
            differSoonerBean.setImg(differClockBean.getImg());
            differSoonerBean.setDay(differClockBean.getDay());
            differSoonerBean.setDesc(differClockBean.getDesc());
            differSoonerBean.setGetUpTime(differClockBean.getGetUpTime());
            differSoonerBean.setJoinNum(differClockBean.getJoinNum());
            differSoonerBean.setShareUrl(differClockBean.getShareUrl());
            differSoonerBean.setTotalNum(differClockBean.getTotalNum());
            differSoonerBean.setWeek(differClockBean.getWeek());
            differSoonerBean.setYear(differClockBean.getYear());
            differSoonerBean.setType(differClockBean.getType());
            intent.putExtra("share", new Gson().toJson(differSoonerBean));
            // The card image is the shared element under the name testImg; the share screen's view
            // needs the same transition name for the image to animate across.
            ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.
                    makeSceneTransitionAnimation(DifferClockActivity.this, mDifferIv, "testImg");
            this.startActivity(intent, optionsCompat.toBundle());
            return true;
        } else {
            return false;
        }

    }

    /**
     * Renders one card. The type chooses the title, greeting image and background fade. The status
     * chooses the button: 1 checks in at once, 2 is a make-up, 3 is done and shows the data layout
     * with the share tip, and 4 counts down to the check-in time. The fields after the status
     * branches are filled the same way for every type. A status outside 1 to 4 leaves the button,
     * tip and layouts as the previous card set them.
     */
    @Override
    public void newDatas(DifferClockBean dataBean) {
        differClockBean = dataBean;
        if (dataBean.getType() == 2) {
            type = 1;
            aTob();
            // stop runs for every card before the status is looked at; only status 4 then calls
            // Differinit.
            countdownTextView.stop();
            mTitle.setText("早睡打卡");
            mDifferGoodIv.setImageResource(R.mipmap.differ_good_night);
            if (dataBean.getStatus() == 1) {
                // The replace link is hidden only for status 1 and shown for 2, 3 and 4.
                mDataLayout.setVisibility(View.GONE);
                mTip.setText(dataBean.getClockTime());
                countdownTextView.setText("立即打卡");
                countdownTextView.setTextSize(19);
                countdownTextView.setBackgroundResource(R.drawable.shape_home_bule);
                mReplace.setVisibility(View.GONE);
            } else if (dataBean.getStatus() == 2) {
                mDataLayout.setVisibility(View.GONE);
                mTip.setText(dataBean.getClockTime());
                countdownTextView.setTextSize(19);
                countdownTextView.setText("立即补签");
                countdownTextView.setBackgroundResource(R.drawable.shape_differ_clock_yellow_yes2);
                mReplace.setVisibility(View.VISIBLE);
            } else if (dataBean.getStatus() == 3) {
                mDataLayout.setVisibility(View.VISIBLE);
                mTip.setText("长按图片分享给好友");
                differ_hour.setText(dataBean.getGetUpTime());
                differ_title.setText("今日早睡");
                countdownTextView.setTextSize(19);
                countdownTextView.setText("打卡成功");
                countdownTextView.setBackgroundResource(R.drawable.shape_differ_clock_yellow_yes);
                mReplace.setVisibility(View.VISIBLE);
            } else if (dataBean.getStatus() == 4) {
                mDataLayout.setVisibility(View.GONE);
                mTip.setText(dataBean.getClockTime());
                countdownTextView.Differinit("距离早睡打卡", dataBean.getTime());
                // Status 4 uses size 15 for the countdown text; the other statuses set 19 again
                // each time, so switching back restores it.
                countdownTextView.setTextSize(15);
                countdownTextView.setBackgroundResource(R.drawable.shape_differ_clock_yellow_yes);
                mReplace.setVisibility(View.VISIBLE);
            }
        } else {
            type = 2;
            mTitle.setText("早起打卡");
            countdownTextView.stop();
            mDifferGoodIv.setImageResource(R.mipmap.differ_good_morning);
            if (dataBean.getStatus() == 1) {
                mDataLayout.setVisibility(View.GONE);
                mTip.setText(dataBean.getClockTime());
                countdownTextView.setTextSize(19);
                countdownTextView.setText("立即打卡");
                countdownTextView.setBackgroundResource(R.drawable.shape_home_bule);
                mReplace.setVisibility(View.GONE);
            } else if (dataBean.getStatus() == 2) {
                mDataLayout.setVisibility(View.GONE);
                mTip.setText(dataBean.getClockTime());
                countdownTextView.setTextSize(19);
                countdownTextView.setText("立即补签");
                countdownTextView.setBackgroundResource(R.drawable.shape_differ_clock_yellow_yes2);
                mReplace.setVisibility(View.VISIBLE);
            } else if (dataBean.getStatus() == 3) {
                mDataLayout.setVisibility(View.VISIBLE);
                differ_hour.setText(dataBean.getGetUpTime());
                differ_title.setText("今日早起");
                mTip.setText("长按图片分享给好友");
                countdownTextView.setTextSize(19);
                countdownTextView.setText("打卡成功");
                countdownTextView.setBackgroundResource(R.drawable.shape_differ_clock_yellow_yes);
                mReplace.setVisibility(View.VISIBLE);
            } else if (dataBean.getStatus() == 4) {
                mDataLayout.setVisibility(View.GONE);
                mTip.setText(dataBean.getClockTime());
                countdownTextView.Differinit("距离早起打卡", dataBean.getTime());
                countdownTextView.setTextSize(15);
                countdownTextView.setBackgroundResource(R.drawable.shape_differ_clock_yellow_yes);
                mReplace.setVisibility(View.VISIBLE);
            }
            // bToa runs after the status branch here, while aTob runs before it in the type 2
            // branch; both set mTitle again to the same text set above.
            bToa();
        }

        // The image URL is the user's base URL with the card's image path appended; the
        // placeholder shows while it loads.
        Glide.with(this)
                .load(MyApplication.userBean.getBaseurl() + dataBean.getImg())
                .placeholder(R.mipmap.differ_default_icon)
                .into(mDifferIv);

        mName.setText("Hi," + dataBean.getNickName());
        mNameBottom.setText(dataBean.getTitle());
        differ_bottom_tip.setText(dataBean.getDesc());
        mYearDay.setText(dataBean.getYear());
        mDay.setText(dataBean.getDay());
        // Concatenation makes the value a String, so setText never takes the int overload, which
        // treats its argument as a resource id.
        mDayNumber.setText(dataBean.getTotalNum() + "");

    }

    /**
     * Receives the check-in result and opens the share screen with it as JSON, animating the card
     * image across.
     */
    @Override
    public void onSuccess(DifferSoonerBean differSoonerBean) {
        Intent intent = new Intent();
        intent.setClass(DifferClockActivity.this, DifferShareActivity.class);
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.
                makeSceneTransitionAnimation(DifferClockActivity.this, mDifferIv, "testImg");
        intent.putExtra("share", new Gson().toJson(differSoonerBean));
        startActivity(intent, optionsCompat.toBundle());
    }


    /**
     * Progress and failure callbacks do nothing here, so a failure reported through them changes
     * nothing on screen.
     */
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
    public void onSuccess1(DifferChangeBean differChangeBean) {

    }

    @Override
    public void onSuccess2(BaseBean baseBean) {

    }


    /**
     * The two backgrounds for the cross-fade; aTob uses them in one order and bToa in the reverse.
     */
    private Drawable bg_a, bg_b;

    /**
     * Fades the page background from bg_a to bg_b over 1000 ms and sets the right-hand icon for a
     * type 2 card. The plain resource set first is replaced at once by the TransitionDrawable,
     * whose first layer is the same image, so the fade starts from what was just shown.
     */
    private void aTob() {
        mTitle.setText("早睡打卡");
        mBgLayout.setBackgroundResource(R.mipmap.differ_bg);
        mRightIv.setBackgroundResource(R.mipmap.differ_white_icon);
        final TransitionDrawable drawable = new TransitionDrawable(new Drawable[]{bg_a, bg_b});
        mBgLayout.setBackgroundDrawable(drawable);
        drawable.startTransition(1000);
        lastBackground = 0;
    }

    /**
     * Mirror of aTob: fades from bg_b to bg_a over 1000 ms with the other icon, and runs for every
     * card whose type is not 2.
     */
    private void bToa() {
        mTitle.setText("早起打卡");
        mBgLayout.setBackgroundResource(R.mipmap.differ_bg_3);
        mRightIv.setBackgroundResource(R.mipmap.differ_night_icon);
        final TransitionDrawable drawable = new TransitionDrawable(new Drawable[]{bg_b, bg_a});
        mBgLayout.setBackgroundDrawable(drawable);
        drawable.startTransition(1000);
        lastBackground = 1;
    }

    /**
     * Reloads on every return, for example from the share or change-background screen, so the
     * status and button reflect the latest check-in. It reloads the check-in on screen, not the
     * toggled type.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Example: a type 2 card is shown, so newDatas left type at 1. This line sets it back to
        // 2, and the reload returns the same card. Before any card arrives, the current value is
        // kept.
        type = differClockBean == null ? type : differClockBean.getType();
        getDifferClock();
    }


    /**
     * Sends the check-in for the shown card's type, not the type field, which by now points at the
     * other card. It reads differClockBean, so a card must already be loaded.
     */
    private void getDifferSooner() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("type", differClockBean.getType());
        differClockPresent.getDifferSooner(ParamUtil.getParam(map));
    }


    /**
     * Asks the server which ad network serves placement 8. adPlatform 1 starts
     * pangolinIncentiveVideo and 2 starts qqIncentiveVideo. Any other value plays nothing, and
     * since the check-in is sent only from a video's close callback, no check-in is sent either.
     */
    private void getAdvertising(int adPlaceId) {
        Map<String, Object> map = new HashMap<>();
        map.put("adPlaceId", 8);
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        HttpData.getInstance().getAdvertising(
                ParamUtil.getParam(map),
                new Observer<AdvertisingBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // On failure its message is shown and no check-in is sent.
                    @Override
                    public void onError(Throwable throwable) {
                        RxToast.info(throwable.getMessage());
                    }

                    @Override
                    public void onNext(AdvertisingBean advertisingBean) {
                        if (advertisingBean.getAdPlatform() == 1) {
                            pangolinIncentiveVideo.starte();
                        } else if (advertisingBean.getAdPlatform() == 2) {
                            qqIncentiveVideo.start();
                        }
                    }
                }
        );
    }

}
