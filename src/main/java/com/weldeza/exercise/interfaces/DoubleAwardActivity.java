/*
 * Shows the coins earned for a finished task and, when the user's step switch is 1 and codeId is
 * not "0", offers to double them by watching a reward video. start packs the GoldBean as JSON with
 * the task type and codeId; initData reads them back, fills the texts and builds one reward video
 * object per ad platform. Tapping draw_gold asks the server for placement 5, whose platform value
 * picks the video; closing it sends the doubling request. Placement 4 fills the banner when the
 * switch is on.
 */
package com.weldeza.exercise.interfaces;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.weldeza.exercise.R;
import com.weldeza.exercise.base.BaseActivity;
import com.weldeza.exercise.base.BaseView;
import com.weldeza.exercise.base.MyApplication;
import com.weldeza.exercise.bean.AdvertisingBean;
import com.weldeza.exercise.bean.GoldBean;
import com.weldeza.exercise.constant.ParamUtil;
import com.weldeza.exercise.constant.SharedPreferenceHelper;
import com.weldeza.exercise.mvp.home.present.GoldDoublePresentImpl;
import com.weldeza.exercise.netdata.httpdata.HttpData;
import com.weldeza.exercise.pangolin.PangolinBanner;
import com.weldeza.exercise.pangolin.PangolinIncentiveVideo;
import com.weldeza.exercise.qqunion.QQBanner;
import com.weldeza.exercise.qqunion.QQIncentiveVideo;
import com.weldeza.exercise.qqunion.QQNativeBanner;
import com.weldeza.exercise.utils.Utils;
import com.xutli.cn.RxToast;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;

/**
 * 任务金币翻倍
 */

public class DoubleAwardActivity extends BaseActivity implements BaseView<GoldBean> {
    @BindView(R.id.coinToBalance)
    TextView coinToBalance;
    @BindView(R.id.my_gold_layout)
    LinearLayout my_gold_layout;
    @BindView(R.id.abandon)
    TextView abandon;
    @BindView(R.id.draw_gold)
    TextView draw_gold;
    @BindView(R.id.express_container)
    FrameLayout mExpressContainer;
    @BindView(R.id.double_layout)
    RelativeLayout double_layout;
    @BindView(R.id.share_double_layout)
    LinearLayout share_double_layout;
    @BindView(R.id.award_gold_numebr_tv)
    TextView award_gold_numebr_tv;
    @BindView(R.id.award_gold_type)
    TextView award_gold_type;
    @BindView(R.id.gold)
    TextView gold;
    private int advertising=0;

    QQIncentiveVideo qqIncentiveVideo;
    PangolinIncentiveVideo pangolinIncentiveVideo;

    private boolean IsClick = false;
  int layout=0;
    GoldBean goldBean;
    private String types,codeId;

    /**
     * The bean is sent as a Gson JSON string and parsed back in initData; codeIds must not be
     * null, because with the switch at 1 initData calls equals on it.
     */
    public static void start(GoldBean bean, Context context, String type,String codeIds) {
        Intent intent = new Intent(context, DoubleAwardActivity.class);
        intent.putExtra("bean", new Gson().toJson(bean));
        intent.putExtra("type", type);
        intent.putExtra("codeId", codeIds);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_double_award;
    }

    @Override
    protected void initData() {
            // A failure to set the orientation is swallowed so setup still continues.
            try {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //强制为竖屏
            }catch (Exception e){}
        goldBean = new Gson().fromJson(getIntent().getStringExtra("bean"), GoldBean.class);
        types = getIntent().getStringExtra("type");
        codeId = getIntent().getStringExtra("codeId");

        // A step switch of 1 enables the coin display, the abandon button and doubling; any other
        // value hides them and makes draw_gold a plain confirm that closes the activity.
        if (MyApplication.userBean.getStepSwitch() == 1) {
            //开关开启
            my_gold_layout.setVisibility(View.VISIBLE);
            abandon.setVisibility(View.VISIBLE);
            // For codeId "0" the coins show as already claimed and no video objects are built; the
            // click handler also just finishes for "0", so those null fields are never used.
            if(codeId.equals("0")){
                award_gold_type.setText("恭喜您完成" + types+" 获得");
                award_gold_numebr_tv.setText(goldBean.getGetCoin() + "");
                draw_gold.setText("已领取成功");
            }else {
                award_gold_type.setText("恭喜您完成" + types+" 获得");
                award_gold_numebr_tv.setText(goldBean.getGetCoin() + "");
                draw_gold.setText("点击领取 x2 倍");

                // Both platform listeners end the same way: closing the ad sends the sign-in type
                // "签到" to getSigninDouble and every other type to getSubmit.
                qqIncentiveVideo = new QQIncentiveVideo("YOUR_QQ_REWARD_VIDEO_POS_ID", this,
                        new QQIncentiveVideo.GiftRainListener() {
                            @Override
                            public void onAdClose() {
                                if (types.equals("签到")) {
                                    getSigninDouble();
                                } else {
                                    getSubmit();
                                }
                            }

                            @Override
                            public void onVideoComplete() {


                            }
                        });
                pangolinIncentiveVideo = new PangolinIncentiveVideo(this, "YOUR_PANGOLIN_REWARD_VIDEO_CODE_ID", 1, new PangolinIncentiveVideo.GiftRainListener() {
                    @Override
                    public void onAdClose() {
                        if (types.equals("签到")) {
                            getSigninDouble();
                        } else {
                            getSubmit();
                        }
                    }


                    @Override
                    public void onVideoError() {
                        advertising = advertising + 1;
                    }

                    @Override
                    public void onVideoComplete() {


                    }
                });
            }
            getAdvertising(4);
            coinToBalance.setText(goldBean.getCoin() + "≈" + goldBean.getCoinToBalance() + "元");
        } else {
            //开关关闭
            award_gold_type.setText("恭喜您完成" + types);
            award_gold_numebr_tv.setText("");
            gold.setText("");
            my_gold_layout.setVisibility(View.GONE);
            abandon.setVisibility(View.GONE);
            coinToBalance.setVisibility(View.GONE);
            draw_gold.setText("确认");


        }
        // The presenter is created last; its only users are the video close callbacks, which can
        // only follow a draw_gold tap after initData has returned.
        goldDoublePresent = new GoldDoublePresentImpl(this);

    }

    GoldDoublePresentImpl goldDoublePresent;

    /**
     * Sends the earned amount from getGetCoin, not a doubled one, with the user id; a task worth
     * 50 coins sends coin 50, and the map passes through ParamUtil.getParam first.
     */
    public void getSubmit() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("coin", goldBean.getGetCoin());
        goldDoublePresent.getGoldDouble(ParamUtil.getParam(map));

    }

    public void getSigninDouble() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferenceHelper.getUerID(this));
        map.put("coin", goldBean.getGetCoin());
        goldDoublePresent.getSigninDouble(ParamUtil.getParam(map));

    }


    /**
     * Only the native banner is kept in a field, so it is the only ad torn down here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        goldBean = null;
        types = null;
        codeId = null;
        if(qqNativeBanner!=null) {
            qqNativeBanner.onDestroy();
        }
    }

    @OnClick({R.id.abandon,R.id.close, R.id.draw_gold})
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.abandon:
                finish();
                break;
            case R.id.close:
                finish();
                break;
            case R.id.draw_gold:
                // The tap goes on only when Utils.isFastClick returns true; otherwise it is
                // ignored.
                if (!Utils.isFastClick()) {
                    return;
                }
                // Repeats the checks made in initData, so only the doubling mode requests
                // placement 5 and every other case just closes.
                if (MyApplication.userBean.getStepSwitch() == 1) {
                    if(codeId.equals("0")){
                        finish();
                    }else {
                        getAdvertising(5);
                    }
                } else {
                    finish();
                }

                break;
        }

    }

    QQBanner qqBanner;
    QQNativeBanner qqNativeBanner;
    /**
     * Asks which ad platform serves a placement: 4 is the banner, 5 the reward video. Platforms 1
     * and 2 pick the two ad wrappers, and any other value shows nothing. Errors are toasted only
     * for placement 5, the one a tap triggers.
     */
    private void getAdvertising(int PlaceId) {
        Map<String, Object> map = new HashMap<>();
        map.put("adPlaceId", PlaceId);
        map.put("userId", SharedPreferenceHelper.getUerID(this));

        HttpData.getInstance().getAdvertising(ParamUtil.getParam(map), new Observer<AdvertisingBean>() {
            @Override
            public void onCompleted() {


            }

            @Override
            public void onError(Throwable e) {
                if (PlaceId == 5) {
                    RxToast.info(e.getMessage());
                }
            }

            @Override
            public void onNext(AdvertisingBean advertisingBean) {
                if(PlaceId==4){
                    if (advertisingBean.getAdPlatform() == 1) {

                        new PangolinBanner(DoubleAwardActivity.this,0,mExpressContainer,"YOUR_PANGOLIN_BANNER_CODE_ID");

                    } else if (advertisingBean.getAdPlatform() == 2) {

                        qqNativeBanner=new QQNativeBanner(DoubleAwardActivity.this,mExpressContainer);
                        qqNativeBanner.refreshAd("YOUR_QQ_NATIVE_BANNER_POS_ID");
                    }
                }else if(PlaceId==5){

                    // The video objects exist here because placement 5 is requested only when
                    // codeId is not "0", the case in which initData built them.
                    if (advertisingBean.getAdPlatform() == 1) {
                        pangolinIncentiveVideo.starte();
                    } else if (advertisingBean.getAdPlatform() == 2) {
                        qqIncentiveVideo.start();
                    }
                }
            }
        });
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

    /**
     * On success the toast appears and the activity finishes one second later, so the message
     * shows before the screen closes.
     */
    @Override
    public void newDatas(GoldBean bean) {
        RxToast.normal("领取成功");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }
}
